/*
 * Holds a player's statistics behind three sub-tabs. Each sub-tab is a DataSubTotalFragment given
 * the same player id and a different view model class: total, league or cup. initViews builds
 * everything: it reads the id from the arguments, adds the titles and pages in matching order, and
 * wires the pager and tab strip to them.
 */
package com.fenlelia.vip.hxty1.ui.profile.view.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.hxty1.ui.profile.presenter.DataCupVM;
import com.fenlelia.vip.hxty1.ui.profile.presenter.DataLeagueVM;
import com.fenlelia.vip.hxty1.ui.profile.presenter.DataTotalVM;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

/**
 * 数据
 */
public class DataFragment extends BaseFragment {
    public static DataFragment newInstance(String playerId) {
        // The player id travels in the arguments so it survives fragment recreation.
        DataFragment fragment = new DataFragment();
        Bundle b = new Bundle();
        b.putString("playerId", playerId);
        fragment.setArguments(b);
        return fragment;
    }

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private String playerId;
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.m3k;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        Bundle b = getArguments();
        // Missing arguments fall back to an empty bundle, and a missing id falls back to an empty
        // string.
        b = b == null ? new Bundle() : b;
        playerId = b.getString("playerId", "");

        tabLayout = findViewOrNull(IdRes2.lup);
        viewPager = findViewOrNull(IdRes2.lk);

        tabTitles.add(ResourceUtils.getString(StringRes2.ub));
        tabTitles.add(ResourceUtils.getString(StringRes2.uz));
        tabTitles.add(ResourceUtils.getString(StringRes2.uv));

        fragments.add(DataSubTotalFragment.newInstance(DataTotalVM.class, playerId));
        fragments.add(DataSubTotalFragment.newInstance(DataLeagueVM.class, playerId));
        fragments.add(DataSubTotalFragment.newInstance(DataCupVM.class, playerId));


        // Uses the child fragment manager because these pages live inside this fragment. The
        // titles go to the tab strip below rather than to the adapter.
        BaseFragmentStateAdapter pagerAdapter = new BaseFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // All three pages stay alive, so switching sub-tabs keeps their loaded data.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);
    }

}
