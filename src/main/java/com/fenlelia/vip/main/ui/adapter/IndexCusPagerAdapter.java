/*
 * Backs a fragment pager with two parallel lists, one fragment and one title per page. Both lists
 * must match in length and order: the page count follows fragments, while titles are looked up by
 * the same index.
 */
package com.fenlelia.vip.main.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class IndexCusPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    protected IndexCusPagerAdapter() {
        super(null);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
