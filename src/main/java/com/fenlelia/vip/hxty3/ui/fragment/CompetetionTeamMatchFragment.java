/*
 * Hosts two CompetetionTeamRecentMatchFragment pages for one team in a NoScrollViewPager driven by
 * two tab views; the first page is built with enableFollow true and the second with false.
 * initViews finds the tabs and the pager, then initData builds the pager and styles the first tab
 * as active. Each tab click vibrates, moves the pager to its page and swaps the tabs' backgrounds
 * and text colors so that only the chosen tab looks active.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.TouchFeedback;

import com.fenlelia.vip.common.widget.viewpager.NoScrollViewPager;
import com.fenlelia.vip.hxty3.base.BaseESportsFragment;
import com.fenlelia.vip.hxty3.ui.adapter.CommonVpStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.res2.ColorRes2;
import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import codec.StringDecoder;

import skin.ColorUtils;

/**
 * 赛事 - 战队 - 比赛
 **/
public class CompetetionTeamMatchFragment extends BaseESportsFragment {

    private NoScrollViewPager viewPager;
    private TextView recentTab;
    private TextView upcomingTab;

    private int teamId;
    private int matchType;


    /**
     * Needs the views found in initViews, and is called from initData after them.
     */
    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // Page 0 is built with enableFollow true and page 1 with false; both get the same team and
        // match type.
        fragments.add(CompetetionTeamRecentMatchFragment.newInstance(teamId,
                                                                     matchType,
                                                                     true));
        fragments.add(CompetetionTeamRecentMatchFragment.newInstance(teamId,
                                                                     matchType,
                                                                     false));
        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), fragments));
        // The limit equals the page count of 2, so both pages stay loaded once they have been
        // created.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setScroll(false);
        // The tab listeners drive page changes.
        recentTab.setOnClickListener(this::onRecentTabClick);
        upcomingTab.setOnClickListener(this::onUpcomingTabClick);
    }

    /**
     * Shows page 0 and gives the recent tab the active background and white text, while the
     * upcoming tab gets the inactive ones.
     */
    private void onRecentTabClick(View v) {
        TouchFeedback.INSTANCE.vibrate();
        viewPager.setCurrentItem(0);
        recentTab.setBackground(ColorUtils.getDrawable(context,
                                                       DrawableRes2.common_indicator_gradient_4));
        upcomingTab.setBackground(ColorUtils.getDrawable(context,
                                                         DrawableRes2.common_indicator_gradient_4_un));
        recentTab.setTextColor(getResources().getColor(ColorRes2.white));
        upcomingTab.setTextColor(getResources().getColor(ColorRes2.color_959db0));
    }

    /**
     * Mirrors onRecentTabClick for page 1, and also moves the selected flag to the upcoming tab.
     */
    private void onUpcomingTabClick(View v) {
        TouchFeedback.INSTANCE.vibrate();
        recentTab.setBackground(ColorUtils.getDrawable(context,
                                                       DrawableRes2.common_indicator_gradient_4_un));
        upcomingTab.setBackground(ColorUtils.getDrawable(context,
                                                         DrawableRes2.common_indicator_gradient_4));
        viewPager.setCurrentItem(1);
        recentTab.setSelected(false);
        upcomingTab.setSelected(true);
        recentTab.setTextColor(getResources().getColor(ColorRes2.color_959db0));
        upcomingTab.setTextColor(getResources().getColor(ColorRes2.white));
    }

    /**
     * teamId and matchType are stored in the arguments, read back in onPreInit and passed on to
     * both child pages.
     */
    public static CompetetionTeamMatchFragment newInstance(int teamId,
                                                           int matchType) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode("", ""), teamId);
        args.putInt(StringDecoder.decode("", ""), matchType);
        CompetetionTeamMatchFragment fragment = new CompetetionTeamMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        teamId = getArguments().getInt(StringDecoder.decode("", ""));
        matchType = getArguments().getInt(StringDecoder.decode("", ""));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_competetion_team_match;
    }

    @Override
    protected void initViews() {
        // The findViewOrNull results are used without checks, so the layout must contain all three
        // ids.
        recentTab = (TextView) findViewOrNull(ViewIds.tv_recent);
        upcomingTab = (TextView) findViewOrNull(ViewIds.tv_upcoming);
        viewPager = (NoScrollViewPager) findViewOrNull(ViewIds.view_pager);
        // The initial styling marks the recent tab active, matching page 0, which the pager shows
        // first.
        recentTab.setBackground(ColorUtils.getDrawable(context,
                                                       DrawableRes2.common_indicator_gradient_4));
        upcomingTab.setBackground(ColorUtils.getDrawable(context,
                                                         DrawableRes2.common_indicator_gradient_4_un));
    }

    @Override
    protected void initData() {
        // Text colors and selected flags are set here to match the backgrounds set in initViews.
        setupViewPager();
        recentTab.setSelected(true);
        upcomingTab.setSelected(false);
        recentTab.setTextColor(getResources().getColor(ColorRes2.white));
        upcomingTab.setTextColor(getResources().getColor(ColorRes2.color_959db0));
    }

    @Override
    protected void onPrepareData() {

    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initContentView() {
    }
}
