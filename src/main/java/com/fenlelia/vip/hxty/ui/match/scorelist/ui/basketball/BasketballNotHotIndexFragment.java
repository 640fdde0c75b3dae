package com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball;

import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.FootBallIndexNoHotFragment;

import java.util.ArrayList;
import java.util.List;

import app.sport.flags.ScoreFeatureFlags;

/**
 * The basketball page shown for a chosen league tab: the football "not hot" index (完整/进行中/
 * 赛程/赛果, league filter on) with the basketball lists.
 */
public class BasketballNotHotIndexFragment extends FootBallIndexNoHotFragment {

    public static BasketballNotHotIndexFragment newInstance() {
        return new BasketballNotHotIndexFragment();
    }

    @Override
    protected List<BaseRefreshFragment> createFragments() {
        // Same flags in the same order as the inherited createTitles.
        List<BaseRefreshFragment> fragments = new ArrayList<>();
        if (ScoreFeatureFlags.isAllTabEnabled()) {
            fragments.add(AllBasketballFragment.newInstanceWithFilter(0, true));
        }
        if (ScoreFeatureFlags.isGoingTabEnabled()) {
            fragments.add(GoingBasketballFragment.newLeagueFilterInstance(1, true));
        }
        if (ScoreFeatureFlags.isScheduleTabEnabled()) {
            fragments.add(OtherBasketballFragment.newLeagueFilterInstance(2, true));
        }
        if (ScoreFeatureFlags.isResultTabEnabled()) {
            fragments.add(OtherBasketballFragment.newLeagueFilterInstance(3, true));
        }
        return fragments;
    }

    @Override
    protected int getMatchType() {
        return 2;
    }
}
