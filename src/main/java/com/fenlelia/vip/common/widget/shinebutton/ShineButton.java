package com.fenlelia.vip.common.widget.shinebutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The follow star of the score rows: checked (followed) or not, shown by its selected state. Without
 * an image in the layout it draws a filled square, orange when checked and grey when not.
 */
public class ShineButton extends AppCompatImageView {
    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(Color.parseColor("#FE9100")));
            states.addState(new int[0], new ColorDrawable(Color.parseColor("#C8CCD4")));
            setImageDrawable(states);
        }
        setMinimumWidth(dp(20));
        setMinimumHeight(dp(20));
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
