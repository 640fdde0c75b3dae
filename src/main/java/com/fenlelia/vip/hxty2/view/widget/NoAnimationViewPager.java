/*
 * Sends the one-argument setCurrentItem to ViewPager's two-argument form with smoothScroll false,
 * so such page changes snap without animation. The two-argument override passes the caller's flag
 * through unchanged.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 功能描述：setCurrentItem(int) 切换页面时不带动画的 ViewPager
 */
public class NoAnimationViewPager extends ViewPager {

    public NoAnimationViewPager(Context context) {
        super(context);
    }

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false); // false = 无动画
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
