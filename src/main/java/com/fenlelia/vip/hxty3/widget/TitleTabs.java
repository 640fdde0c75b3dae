package com.fenlelia.vip.hxty3.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

/**
 * Gives a SlidingTabLayout a row of titles that switch no pages: the tab bar takes its titles from
 * a pager, so a pager that is never shown holds one empty page per title; a click on a tab then
 * selects it and reaches the tab bar's OnTabSelectListener.
 */
public final class TitleTabs {

    private TitleTabs() {
    }

    public static void setTitles(SlidingTabLayout tabLayout, List<String> titles) {
        if (titles.isEmpty()) {
            ((ViewGroup) tabLayout.getChildAt(0)).removeAllViews();
            return;
        }
        final int count = titles.size();
        ViewPager pager = new ViewPager(tabLayout.getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        tabLayout.setViewPager(pager, titles.toArray(new String[0]));
    }
}
