/*
 * Supplies a fixed list of fragments to ViewPager2. The page count is the list size, and page n is
 * the list element at n, fetched through ListUtils.get. The constructor stores the list reference
 * as given.
 */
package com.fenlelia.vip.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenlelia.vip.baselib.utils.ListUtils;

import java.util.List;

public class ViewPager2FragmentStateAdapter extends FragmentStateAdapter
{

    List<Fragment> fragments;

    public ViewPager2FragmentStateAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments)
    {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position)
    {
        return ListUtils.get(fragments, position);
    }

    @Override
    public int getItemCount()
    {
        return fragments.size();
    }

}
