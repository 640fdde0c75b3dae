/*
 * Hosts three LiveRankFansDataFragment pages in a ViewPager under a sliding tab strip: weekly
 * (loadType 2), monthly (3) and total (0), in that order. Tab titles and pages are built as
 * parallel lists, so their indexes must stay aligned. A page-change listener shows one marker view
 * for the weekly page and another for the total page, and the monthly page hides both.
 */
package com.fenlelia.vip.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;

import res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：直播间排行榜-粉丝榜
 */
public class LiveRankFansFragment extends BaseFragment {

    private View weeklyRankMarker;
    private View totalRankMarker;
    private ViewPager pager;

    public static LiveRankFansFragment newInstance() {
        Bundle args = new Bundle();
        LiveRankFansFragment fragment = new LiveRankFansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEvents() {
        //翻页之后调整榜情况-2=总榜，0=周榜
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the pageItems order, so reordering the pages means changing
                // these indices too.
                boolean totalIsSelect = position == 2;
                boolean weeklyIsSelect = position == 0;
                totalRankMarker.setVisibility(totalIsSelect ? View.VISIBLE : View.GONE);
                // GONE removes the marker from the layout entirely, unlike the INVISIBLE used for
                // the countdown row in the data page.
                weeklyRankMarker.setVisibility(weeklyIsSelect ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onViewClicked(View view) {
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_live_rank_fans;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        SlidingTabLayout tabLayout = findView(ViewIds.tab_layout);
        totalRankMarker = findViewOrNull(ViewIds.total_rank_marker);
        weeklyRankMarker = findViewOrNull(ViewIds.weekly_rank_marker);
        pager = findView(ViewIds.view_pager);

        List<String> tabItems = new ArrayList<>();
        List<Fragment> pageItems = new ArrayList<>();

        tabItems.add("周榜");
        tabItems.add("月榜");
        tabItems.add("总榜");

        pageItems.add(LiveRankFansDataFragment.newInstance(2));//周榜
        pageItems.add(LiveRankFansDataFragment.newInstance(3));//月榜
        pageItems.add(LiveRankFansDataFragment.newInstance(0));//总榜

        // The child fragment manager ties the three pages to this fragment's lifecycle instead of
        // the activity's.
        pager.setAdapter(new BaseFragmentStateAdapter(getChildFragmentManager(), pageItems));
        tabLayout.setViewPager(pager, tabItems.toArray(new String[0]));
        tabLayout.setSnapOnTabClick(false);
    }
}
