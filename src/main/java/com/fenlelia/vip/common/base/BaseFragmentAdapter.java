/*
 * Pager adapter serving a list of fragments and optional tab titles by position. The
 * three-argument constructor and setFragments swap in a new list after removing the previous
 * fragments from the FragmentManager.
 */
package com.fenlelia.vip.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import app.util.CollectionUtils;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    private List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm,List<Fragment> fragmentArrayList) {
        super(fm);
        this.fragments = fragmentArrayList;
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = new ArrayList<>();
        this.titles = titles;
        setFragments(fm, fragments, titles);
    }

    /**
     * FragmentPagerAdapter reuses fragments it finds in the manager under a tag built from the
     * position, so the old ones are removed and the removal executed at once before the new list
     * is published and notifyDataSetChanged runs.
     */
    public void setFragments(FragmentManager fm,List<Fragment> fragmentArrayList,List<String> titles) {
        this.titles = titles;
        if (this.fragments != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                transaction.remove(f);
            }
            transaction.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        this.fragments = fragmentArrayList;
        notifyDataSetChanged();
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
        // When titles is non-empty it needs an entry for every fragment position, otherwise get
        // throws IndexOutOfBoundsException.
        return !CollectionUtils.isEmpty(titles) ? titles.get(position) : "";
    }
}
