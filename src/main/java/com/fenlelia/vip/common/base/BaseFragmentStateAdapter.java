/*
 * State-saving pager adapter over a caller-supplied fragment list and optional titles; unlike
 * BaseFragmentAdapter it has no method to replace the list.
 */
package com.fenlelia.vip.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.CollectionUtils;

public class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    private List<String> titles;

    public BaseFragmentStateAdapter(FragmentManager fm,List<Fragment> fragmentArrayList) {
        super(fm);
        this.fragments = fragmentArrayList;
    }

    /**
     * Both lists are stored as given, not copied.
     */
    public BaseFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Non-empty titles must cover every fragment position, otherwise get throws
        // IndexOutOfBoundsException.
        return !CollectionUtils.isEmpty(titles) ? titles.get(position) : "";
    }
}
