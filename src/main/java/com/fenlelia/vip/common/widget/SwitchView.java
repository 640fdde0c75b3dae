package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** An on/off switch that tells a listener when the user flips it (not when setChecked is called). */
public class SwitchView extends SwitchCompat {
    public interface OnClickCheckedListener {
        void onClick();
    }

    private OnClickCheckedListener listener;

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickCheckedListener(OnClickCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onClick();
        }
        return handled;
    }
}
