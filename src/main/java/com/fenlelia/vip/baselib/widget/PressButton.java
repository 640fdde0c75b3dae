/*
 * Button that shows its state through opacity: full when enabled, 0.8 while pressed, and 0.5 when
 * disabled. Each constructor and every setEnabled call restore the resting value through
 * updateAlpha.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class PressButton extends AppCompatButton {
    public PressButton(Context context) {
        super(context);
        updateAlpha();
    }

    public PressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateAlpha();
    }

    public PressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateAlpha();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateAlpha();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button skips the press feedback, so the 0.5 alpha set by updateAlpha is kept.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                setAlpha(0.80f);
                break;
            }
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so a gesture taken over by a parent does not leave the
            // button dimmed.
            case MotionEvent.ACTION_CANCEL: {
                setAlpha(1.0f);
                break;
            }
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    private void updateAlpha() {
        setAlpha(isEnabled() ? 1.0f : 0.5f);
    }
}
