/*
 * Feeds a ViewPager from two parallel lists by index: page i is fragments entry i with titles
 * entry i as its title, and the page count comes from the fragment list alone.
 */
package com.fenlelia.vip.hxty1.ui.personal.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class UserSpacePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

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
        // titles must be at least as long as fragments, or asking for the title of a valid page
        // index throws.
        return titles.get(position);
    }

    protected UserSpacePagerAdapter() {
        super(null);
    }
}
