/*
 * Hosts two tabbed data pages for one match. onPreInit reads the match from the arguments,
 * replacing a missing match with an empty MatchInfo when a bundle exists. initViews finds the tab
 * strip and the pager, and setupTabs then builds a history page and a recent page for the same
 * match. It puts those pages in a state pager adapter on the child fragment manager and binds the
 * tab titles in the same order. The remaining lifecycle hooks do nothing.
 */
package com.fenlelia.vip.hxty3.ui.fragment.dota;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.hxty3.base.BaseESportsFragment;
import com.fenlelia.vip.hxty3.ui.adapter.CommonVpStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import codec.StringDecoder;

/**
 * The router path lets this fragment be created by path as well as through newInstance.
 */
@Route(path = "/E_MATCH/DOTA_DATA_FRAGMENT")
public class DotaDataESportsFragment extends BaseESportsFragment {

    /**
     * Null only when no arguments bundle was set; otherwise onPreInit leaves it non-null.
     */
    private MatchInfo matchInfo;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    public static DotaDataESportsFragment newInstance(MatchInfo matchInfo) {

        DotaDataESportsFragment fragment = new DotaDataESportsFragment();

        Bundle args = new Bundle();
        args.putParcelable(StringDecoder.decode("", ""), matchInfo);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupTabs() {
        // Title order must match fragmentList order, because tab i labels page i.
        String[] titles = new String[]{
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        };

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(DotaDataHistoryESportsFragment.newInstance(matchInfo));
        fragmentList.add(DotaDataRecentESportsFragment.newInstance(matchInfo));

        // The child fragment manager ties both pages to this fragment's own lifecycle.
        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), fragmentList));
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setSnapOnTabClick(true);
        // The limit equals the page count (2), so neither page is torn down when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_dota_data;
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPrepareData() {

    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initViews() {
        // Both views must be found before setupTabs, which uses them directly.
        tabLayout = (SlidingTabLayout) findView(ViewIds.tab_layout);
        viewPager = (ViewPager) findView(ViewIds.view_pager);

        setupTabs();
    }

    @Override
    protected void onPreInit() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        matchInfo = bundle.getParcelable(StringDecoder.decode("", ""));
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }
}
