package com.fenlelia.vip.hxty.ui.match.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

/**
 * Gives a SlidingTabLayout titles of tabs that switch no pages of their own (the screen listens
 * with OnTabSelectListener): the library takes titles only with a ViewPager, so a detached one
 * with one empty page per title carries them.
 */
public final class TabTitles {
    private TabTitles() {}

    public static void set(SlidingTabLayout tabLayout, List<String> titles) {
        ViewPager pager = new ViewPager(tabLayout.getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        tabLayout.setViewPager(pager, titles.toArray(new String[0]));
    }
}
