/*
 * A FrameLayout that neither intercepts nor consumes touches, so gestures pass through to its
 * children or to views beneath it.
 */
package com.fenlelia.vip.hxty.ui.match.score.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 透传触屏事件的FrameLayout，自身不拦截也不消费触屏事件
 */
public class PenetrateFrameLayout extends FrameLayout {
    private TouchEventListener touchEventListener = null;

    public PenetrateFrameLayout(@NonNull Context context) {
        super(context);
    }

    public PenetrateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PenetrateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false leaves every event with the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * False on ACTION_DOWN leaves the touch unhandled, so the parent offers it to views beneath
     * and this layout gets no later events of that gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void setTouchEventListener(TouchEventListener touchEventListener) {
        this.touchEventListener = touchEventListener;
    }

    public interface TouchEventListener {
    }
}
