/*
 * Hosts the anchor ranking tabs: weekly, monthly and total boards, each a
 * LiveRankAnchorDataFragment created with load type 2, 3 and 0. A BaseFragmentStateAdapter feeds
 * the ViewPager, and the SlidingTabLayout is bound to that pager with the tab titles, so the title
 * and fragment lists must stay in the same order. A page listener shows the first-edge indicator
 * only on page 0 and the last-edge indicator only on page 2.
 */
package com.fenlelia.vip.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;

import app.res.ViewIds;
import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class LiveRankAnchorFragment extends BaseFragment {

    private ViewPager viewPager;

    private View lastTabIndicator;
    private View firstTabIndicator;

    public static LiveRankAnchorFragment newInstance() {
        Bundle args = new Bundle();
        LiveRankAnchorFragment fragment = new LiveRankAnchorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.dl_frag_live_rank_anchor;
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void initViews() {
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findView(ViewIds.sliding_tab_layout);
        lastTabIndicator = findViewOrNull(ViewIds.view_last_indicator);
        firstTabIndicator = findViewOrNull(ViewIds.view_first_indicator);
        viewPager = (ViewPager) findView(ViewIds.viewpager);

        List<String> tabNames = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        tabNames.add("周榜");
        tabNames.add("月榜");
        tabNames.add("总榜");
        fragments.add(LiveRankAnchorDataFragment.newInstance(2));
        fragments.add(LiveRankAnchorDataFragment.newInstance(3));
        fragments.add(LiveRankAnchorDataFragment.newInstance(0));

        // The child fragment manager is used because the pages live inside this fragment.
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        slidingTabLayout.setViewPager(viewPager, tabNames.toArray(new String[0]));
        // With snapping off, a tab click scrolls the pager smoothly instead of jumping.
        slidingTabLayout.setSnapOnTabClick(false);
    }

    @Override
    protected void initEvents() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only positions 0 and 2 turn an indicator on; page 1 hides both.
                boolean isThird = i == 2;
                boolean isFirst = i == 0;
                lastTabIndicator.setVisibility(isThird ? View.VISIBLE : View.GONE);
                firstTabIndicator.setVisibility(isFirst ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {

    }
}
