/*
 * Builds the basketball index page by reusing the football index and replacing only its child list
 * fragments and match type.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball;

import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.FootballIndexFragment;

import java.util.ArrayList;
import java.util.List;

import app.sport.flags.ScoreFeatureFlags;

/**
 * 篮球 首页: the football index page's tabs (即时/赛程/赛果/关注, same flags and titles) with the
 * basketball lists.
 */
public class BasketballIndexFragment extends FootballIndexFragment {

    public static BasketballIndexFragment newInstance() {
        return new BasketballIndexFragment();
    }

    @Override
    protected List<BaseRefreshFragment> createFragments() {
        // Same flags in the same order as the inherited createTitles.
        List<BaseRefreshFragment> fragments = new ArrayList<>();
        // Tab indices are fixed per kind, not list positions. With the live tab turned off, the
        // schedule fragment sits at position 0 but still gets index 2.
        if (ScoreFeatureFlags.isGoingTabEnabled()) {
            fragments.add(GoingBasketballFragment.newLeagueFilterInstance(1, false));
        }
        if (ScoreFeatureFlags.isScheduleTabEnabled()) {
            fragments.add(OtherBasketballFragment.newLeagueFilterInstance(2, false));
        }
        if (ScoreFeatureFlags.isResultTabEnabled()) {
            fragments.add(OtherBasketballFragment.newLeagueFilterInstance(3, false));
        }
        if (ScoreFeatureFlags.isFollowTabEnabled()) {
            // The followed tab is the only one built through newInstanceWithFilter. All four pass
            // false, so none of them asks for the league filter.
            fragments.add(CollectionBasketballFragment.newInstanceWithFilter(4, false));
        }
        return fragments;
    }

    @Override
    protected int getMatchType() {
        // Matches the tab type 2 that each basketball list fragment reports.
        return 2;
    }
}
