package com.fenlelia.vip.hxty.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A lineup event of a player: its icon with a short text after it ("x2", "75'"). */
public class ThisFieldPerformanceTextView extends AppCompatTextView {
    public ThisFieldPerformanceTextView(Context context) {
        this(context, null);
    }

    public ThisFieldPerformanceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(10);
    }

    /** iconRes -1 (or 0) shows the text alone. */
    public void setData(String text, int iconRes) {
        setText(text);
        setCompoundDrawablesWithIntrinsicBounds(iconRes > 0 ? iconRes : 0, 0, 0, 0);
    }
}
