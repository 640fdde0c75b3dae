/*
 * Feeds a ViewPager from a given fragment list with optional titles, letting off-screen pages be
 * destroyed while their state is saved.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonVpStateAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private String[] titles;

    public CommonVpStateAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // Only the page on screen reaches RESUMED; the other pages stay STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public CommonVpStateAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments, String[] titles) {
        super(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks getItem for a position.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null || titles.length == 0) {
            return "";
        }
        // Titles are matched by index, so a non-empty array needs an entry for every page
        // position.
        return titles[position];
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // Exceptions from restoring saved fragment state are printed and dropped, so the pager
            // carries on without that state instead of crashing.
            super.restoreState(state, loader);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
