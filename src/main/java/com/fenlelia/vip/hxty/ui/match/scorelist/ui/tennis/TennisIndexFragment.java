/*
 * Hosts the tennis score tabs (live, schedule, results and followed), each included only when its
 * feature flag is on. createFragments and createTitles test the same flags in the same order, so
 * page and title positions line up. A league filter is passed in through the arguments and
 * restored in onPreInit, and when a filter is set the followed tab is left out. onCreate starts
 * the shared TennisScoreManager with an activity-bound notifier, and onDestroy stops it.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis;

import android.os.Bundle;
import android.text.TextUtils;

import match.ScoreNotifier;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseIndexFragment;

import java.util.ArrayList;
import java.util.List;

import app.match.score.TennisScoreManager;
import app.sport.flags.PlayerFeatureFlags;

public class TennisIndexFragment extends BaseIndexFragment {

    /**
     * -1 means no league filter; newInstance sets 0 when a tournament id is present.
     */
    protected int leagueId = -1;
    protected String leagueIds = null;


    /**
     * A tab with tournament id "12" gives leagueId 0 and leagueIds "12", while an empty id gives
     * -1 and the raw id. Both values go into the arguments so they survive the fragment being
     * recreated.
     */
    public static TennisIndexFragment newInstance(ScoreLeagueTabBean tabBean) {
        int leagueId = -1;
        if (!TextUtils.isEmpty(tabBean.getTournamentId())) {
            leagueId = 0;
        }
        TennisIndexFragment fragment = new TennisIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("league_id", leagueId);
        bundle.putString("league_ids", tabBean.getTournamentId());
        fragment.setArguments(bundle);
        fragment.leagueId = leagueId;
        return fragment;
    }


    @Override
    protected int getBadgeTabIndex() {
        return 4;
    }

    @Override
    protected List<BaseRefreshFragment> createFragments() {
        // Pages are added in the same order as createTitles; a flag checked differently in one of
        // them would put titles on the wrong pages.
        List<BaseRefreshFragment> list = new ArrayList<>();

        if(PlayerFeatureFlags.isLiveTabEnabled()){
            list.add(GoingTennisFragment.newInstance(1 , leagueId, leagueIds));
        }
        if(PlayerFeatureFlags.isScheduleTabEnabled()){
            list.add(OtherTennisFragment.newInstance(2 , leagueId, leagueIds));
        }
        if(PlayerFeatureFlags.isResultTabEnabled()){
            list.add(OtherTennisFragment.newInstance(3 , leagueId, leagueIds));
        }
        // The followed tab is not tied to a league, so it is left out whenever a filter is set.
        if (PlayerFeatureFlags.isFocusTabEnabled() && !hasLeagueFilter()) {
            list.add(CollectionTennisFragment.newInstance(4));
        }


        return list;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Bundle args = getArguments();
        if (args != null) {
            // Falls back to the current field value if the key is missing.
            leagueId = args.getInt("league_id", leagueId);
            leagueIds = args.getString("league_ids", null);
        }
    }

    @Override
    protected int getMatchType() {
        return 5;
    }

    @Override
    public String getCurrentTitle() {
        return MatchEnum.TENNIS_BALL.desc + "-" +super.getCurrentTitle();
    }

    @Override
    protected List<String> createTitles() {
        ArrayList<String> titles = new ArrayList<>();
        if (PlayerFeatureFlags.isLiveTabEnabled()) {
            titles.add("即时");
        }
        if (PlayerFeatureFlags.isScheduleTabEnabled()) {
            titles.add("赛程");
        }
        if (PlayerFeatureFlags.isResultTabEnabled()) {
            titles.add("赛果");
        }
        if (PlayerFeatureFlags.isFocusTabEnabled() && !hasLeagueFilter()) {
            titles.add("关注");
        }
        return titles;
    }

    @Override
    protected int getHotTabIndex() {
        return 4;
    }


    public boolean hasLeagueFilter() {
        // True when a league id other than -1 is set or the id string is non-empty; the value 0
        // from newInstance counts as a filter.
        return leagueId != -1 || !TextUtils.isEmpty(leagueIds);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The notifier is handed to the shared manager before start(), so score alerts have a
        // target from the first update.
        ScoreNotifier manager = new ScoreNotifier(getActivity());
        TennisScoreManager.getInstance().setRemindManager(manager);
        TennisScoreManager.getInstance().start();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the shared manager, which was started in onCreate.
        TennisScoreManager.getInstance().stop();
    }
}
