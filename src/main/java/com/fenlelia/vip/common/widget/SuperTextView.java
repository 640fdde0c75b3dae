/*
 * Builds a horizontal row in code: a label that takes the spare width, then a wrapping value text.
 * The switch is not made up front. The first call to either switch setter creates it, hides the
 * value text and appends the switch, so a row shows either a value or a switch. The text setters
 * replace the shown content at once.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.fenlelia.vip.R;

/**
 * A settings row: a label on the left (app:sLeftTextString) and a value on the right, or a switch on the right.
 */
public class SuperTextView extends LinearLayout {
    private final TextView leftTextView;
    private final TextView rightTextView;
    private Switch switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTextView = new TextView(context);
        rightTextView = new TextView(context);
        // Zero width with weight 1 gives the label all the leftover room, which pushes the value
        // or switch to the right edge.
        addView(leftTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The label is read once, at construction. A missing attribute yields null, which leaves
        // the label empty, and recycle releases the array after the read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftTextView.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        a.recycle();
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    public void setLeftString(String text) {
        setLeftText(text);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public void setRightString(String text) {
        setRightText(text);
    }

    /**
     * Creates the switch only once; later calls return the same instance, and from then on the
     * value text stays gone.
     */
    private Switch switchView() {
        if (switchView == null) {
            switchView = new Switch(getContext());
            rightTextView.setVisibility(GONE);
            addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return switchView;
    }

    /** Sets the state of the switch on the right. */
    public SuperTextView setSwitchIsChecked(boolean checked) {
        switchView().setChecked(checked);
        return this;
    }

    /** Sets the listener of the switch on the right. */
    public SuperTextView setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView().setOnCheckedChangeListener(listener);
        return this;
    }
}
