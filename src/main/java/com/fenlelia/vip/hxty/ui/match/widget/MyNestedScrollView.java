/*
 * NestedScrollView that stops intercepting a gesture once the finger has moved sideways further
 * than the system touch slop, leaving horizontal gestures to its children, and otherwise keeps the
 * normal vertical interception.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 已忽略同级容器滑动事件
 */
public class MyNestedScrollView extends NestedScrollView {

    // 记录手指按下时的位置
    private int downX, downY, moveX, moveY, touchSlop;

    /**
     * touchSlop comes from ViewConfiguration and is already scaled to the screen density.
     */
    public MyNestedScrollView(@NonNull Context context) {
        super(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        // 读取滚动的最小距离
        touchSlop = vc.getScaledTouchSlop();
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        // 读取滚动的最小距离
        touchSlop = vc.getScaledTouchSlop();
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(context);
        // 读取滚动的最小距离
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so the measured distance does not shift when
                // this view scrolls during the gesture.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getRawX();
                moveY = (int) ev.getRawY();
                // Only horizontal distance is checked. With a slop of 8 px, a move of 20 px
                // sideways and 3 px down returns false, so a horizontally scrolling child keeps
                // the gesture, while smaller sideways moves fall through to the parent's logic.
                int diffX = Math.abs(moveX - downX);
                // 忽略同级容器事件
                if (diffX > touchSlop) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
