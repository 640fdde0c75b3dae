/*
 * Hot-match-only variant of the football index, with an extra full tab at index 0 and no follow
 * tab. Child fragments and titles come from the same feature flags checked in the same order, so
 * the n-th title labels the n-th fragment. All children are created with the league filter turned
 * on.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.football;

import com.fenlelia.vip.common.base.BaseRefreshFragment;

import java.util.ArrayList;
import java.util.List;

import app.sport.flags.ScoreFeatureFlags;

public class FootBallIndexNoHotFragment extends FootballIndexFragment {

    public static FootBallIndexNoHotFragment newNoHotInstance() {
        return new FootBallIndexNoHotFragment();
    }

    @Override
    public boolean isHotMatchOnly() {
        return true;
    }


    @Override
    protected List<BaseRefreshFragment> createFragments() {
        List<BaseRefreshFragment> fragments = new ArrayList<>();
        if (ScoreFeatureFlags.isAllTabEnabled()) {
            // The full tab uses index 0, so AllFootballFragment reports sport type 0 here, while
            // the other tabs report 5.
            fragments.add(AllFootballFragment.newInstanceWithFilter(0, true));
        }
        if (ScoreFeatureFlags.isGoingTabEnabled()) {
            fragments.add(GoingFootballFragment.newLeagueFilterInstance(1, true));
        }

        if (ScoreFeatureFlags.isScheduleTabEnabled()) {
            fragments.add(OtherFootballFragment.newLeagueFilterInstance(2, true));
        }
        if (ScoreFeatureFlags.isResultTabEnabled()) {
            fragments.add(OtherFootballFragment.newLeagueFilterInstance(3, true));
        }

        return fragments;
    }

    @Override
    protected List<String> createTitles() {
        // The flag checks must match createFragments exactly; a tab added to only one of them
        // shifts every later label.
        List<String> titles = new ArrayList<>();
        if (ScoreFeatureFlags.isAllTabEnabled()) {
            titles.add("完整");
        }
        if (ScoreFeatureFlags.isGoingTabEnabled()) {
            titles.add("进行中");
        }

        if (ScoreFeatureFlags.isScheduleTabEnabled()) {
            titles.add("赛程");
        }
        if (ScoreFeatureFlags.isResultTabEnabled()) {
            titles.add("赛果");
        }
        return titles;
    }
}
