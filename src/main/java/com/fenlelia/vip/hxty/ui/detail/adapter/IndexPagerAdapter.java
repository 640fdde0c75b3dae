/*
 * Serves a fixed list of pre-built fragments to a pager, pairing each with the title at the same
 * index in a parallel list that must be at least as long.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenlelia.vip.hxty.ui.detail.fragment.IndexSubFragment;

import java.util.List;

public class IndexPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public IndexPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Each fragment must be an IndexSubFragment that already has an arguments Bundle; the
        // matching title is written into it under "title" before the fragment is returned.
        Bundle bundle = ((IndexSubFragment)fragments.get(i)).getArguments();
        bundle.putString("title", titles.get(i));
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }



}
