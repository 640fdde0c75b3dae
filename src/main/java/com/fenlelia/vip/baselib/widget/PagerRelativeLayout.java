/*
 * A RelativeLayout whose touch dispatch can be switched off. While touchEnable is false,
 * dispatchTouchEvent returns true for every event without calling super, so neither the children
 * nor this layout's own touch handling see the event. The flag starts as true and changes only
 * through setTouchEnable.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class PagerRelativeLayout extends RelativeLayout {

    public PagerRelativeLayout(Context context) {
        super(context);
    }

    public PagerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean touchEnable = true;

    public boolean isTouchEnable() {
        return touchEnable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isTouchEnable()) {
            return super.dispatchTouchEvent(ev);
        }
        // Returning true marks the event as handled here, so the parent keeps routing the rest of
        // the gesture to this view, where it is also swallowed.
        return true;
    }

    /**
     * 设置是否正常分发触摸事件
     *
     * @param touchEnable true(默认) 还是原生的滑动流程，false 直接消耗事件，不向下传递
     */
    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }


}
