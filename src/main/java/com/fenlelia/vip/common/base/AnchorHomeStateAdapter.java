/*
 * Supplies a ViewPager with a fixed list of page fragments and looks up each tab title in a
 * separate list of label/count pairs, where the count field holds the page index. Both lists are
 * kept as the references passed to the constructor. A failure while restoring saved pager state is
 * printed rather than thrown.
 */
package com.fenlelia.vip.common.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import app.widget.LabelCount;

public class AnchorHomeStateAdapter extends FragmentStatePagerAdapter {


    private List<LabelCount> titles;
    private List<Fragment> fragments;


    protected AnchorHomeStateAdapter(FragmentManager fm, List<Fragment> fragments, List<LabelCount> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages, so the pager has no positions to request from
        // getItem, which does not check for null itself.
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

        // A null or empty title list gives every page an empty title.
        if (titles == null || titles.size() == 0) {
            return "";
        }
        // Linear search for the first entry whose count equals the position; with
        // [("Home",0),("Live",1)], position 1 gives "Live", and a position with no entry gives an
        // empty title.
        for (LabelCount labelCount : titles) {
            if (labelCount.count == position) {
                return labelCount.label;
            }
        }
        return "";
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // An exception from the superclass restore is printed and goes no further, so the host
            // keeps running.
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
