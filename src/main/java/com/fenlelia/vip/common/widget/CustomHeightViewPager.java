package com.fenlelia.vip.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomHeightViewPager extends ViewPager {
    private boolean scrollable = true;
    private int measuredHeight = 0;
    private int currentIndex;
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();

    public CustomHeightViewPager(Context context) {
        super(context);
    }

    public CustomHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The height follows the page stored under currentIndex, measured with unbounded height. With
     * no such page, the last measured height is reused, which is 0 until one is measured.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pageViews.size() > currentIndex) {
            View view = pageViews.get(currentIndex);
            if (view != null) {
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                measuredHeight = view.getMeasuredHeight();
            }
        }
        // EXACTLY makes the pager take this height and ignore the height spec its parent passed
        // in.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is off, touches are consumed here, so the pager never pages on a swipe.
        if (!scrollable) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, touches are left to the children and the pager never starts a drag.
        if (!scrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * Keeps the view of the page at position; its height is the pager's while it is current.
     */
    public void setPageView(int position, View view) {
        pageViews.put(position, view);
    }

    /**
     * Makes the page at index the one whose height the pager takes, and measures again.
     */
    public void setCurrentIndex(int index) {
        this.currentIndex = index;
        requestLayout();
    }
}
