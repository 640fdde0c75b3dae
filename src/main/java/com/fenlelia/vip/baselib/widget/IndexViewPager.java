/*
 * Overrides two ViewPager behaviours. canScrollHorizontally answers false for both directions, so
 * callers asking about horizontal scroll see a fixed view. The one-argument setCurrentItem
 * forwards to the two-argument form with smoothScroll false.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 对外报告不可横向滚动、切换页面无动画的 ViewPager
 */
public class IndexViewPager extends ViewPager {
    public IndexViewPager(@NonNull Context context) {
        super(context);
    }

    public IndexViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

}
