/*
 * Lets this ScrollView take over a touch gesture from its children once the finger has moved
 * vertically beyond the system touch slop from where the gesture began. Taps and smaller movements
 * still reach the children.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class CustomerScrollView extends ScrollView {
    private int downY;
    private int touchSlop;

    public CustomerScrollView(Context context) {
        super(context);
        // The slop is read once per instance, already scaled for the device's screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only single-pointer down and move actions are matched here; every other action,
        // including extra-finger events, goes straight to the superclass.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates keep the reference point fixed even while the content scrolls
                // under the finger.
                this.downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // take over the gesture once the vertical drag exceeds the touch slop
                if (Math.abs(moveY - downY) > touchSlop)
                    return true;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
