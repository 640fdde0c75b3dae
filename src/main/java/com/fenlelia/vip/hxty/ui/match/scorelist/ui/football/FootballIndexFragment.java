/*
 * Football home pager. It builds the live, schedule, result and follow tabs, each behind a feature
 * flag, with titles checked against the same flags in the same order. ScoreEventHub is started in
 * onCreate and reset in onDestroy, so the hub's data lives as long as this fragment.
 * FootBallIndexNoHotFragment inherits that lifecycle.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.football;

import android.os.Bundle;

import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseIndexFragment;

import java.util.ArrayList;
import java.util.List;

import app.sport.flags.ScoreFeatureFlags;
import app.match.score.ScoreEventHub;

/**
 * 足球 首页
 */
public class FootballIndexFragment extends BaseIndexFragment {


    public static FootballIndexFragment newInstance() {
        return new FootballIndexFragment();
    }


    @Override
    protected List<BaseRefreshFragment> createFragments() {
        // Each tab index is fixed by the tab's role, not by its position: with the live tab
        // disabled, the first fragment still gets index 2. No league filter is used here.
        List<BaseRefreshFragment> fragments = new ArrayList<>();
        if (ScoreFeatureFlags.isGoingTabEnabled()) {
            fragments.add(GoingFootballFragment.newLeagueFilterInstance(1, false));
        }

        if (ScoreFeatureFlags.isScheduleTabEnabled()) {
            fragments.add(OtherFootballFragment.newLeagueFilterInstance(2, false));
        }
        if (ScoreFeatureFlags.isResultTabEnabled()) {
            fragments.add(OtherFootballFragment.newLeagueFilterInstance(3, false));
        }
        if (ScoreFeatureFlags.isFollowTabEnabled()) {
            fragments.add(CollectionFootballFragment.newInstanceWithFilter(4, false));
        }
        return fragments;
    }

    @Override
    protected int getMatchType() {
        // Same value that BaseFootballFragment returns as its tab type.
        return 1;
    }

    @Override
    protected List<String> createTitles() {
        List<String> titles = new ArrayList<>();
        if (ScoreFeatureFlags.isGoingTabEnabled()) {
            titles.add("即时");
        }

        if (ScoreFeatureFlags.isScheduleTabEnabled()) {
            titles.add("赛程");
        }
        if (ScoreFeatureFlags.isResultTabEnabled()) {
            titles.add("赛果");
        }
        if (ScoreFeatureFlags.isFollowTabEnabled()) {
            titles.add("关注");
        }
        return titles;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Started after super.onCreate and reset after super.onDestroy; AllFootballFragment reads
        // its list from this hub.
        ScoreEventHub.getInstance().start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        ScoreEventHub.getInstance().reset();
    }
}
