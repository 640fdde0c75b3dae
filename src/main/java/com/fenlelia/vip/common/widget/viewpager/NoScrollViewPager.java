/*
 * Lets swiping between pages be switched off at run time while leaving programmatic page changes
 * alone.
 */
package com.fenlelia.vip.common.widget.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping setScroll(false) turns off; pages still change through setCurrentItem. */
public class NoScrollViewPager extends ViewPager {
    private boolean scroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false when swiping is off means the pager never takes a gesture away from its
        // children.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // It also does not consume touches that reach it directly, so no drag ever starts.
        return scroll && super.onTouchEvent(ev);
    }
}
