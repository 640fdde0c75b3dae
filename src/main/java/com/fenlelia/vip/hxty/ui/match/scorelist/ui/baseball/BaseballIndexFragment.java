/*
 * Hosts the baseball tabs and builds its child fragments from four feature flags and from whether
 * a league filter is present. Each child that takes league arguments gets the same league id and
 * league id string. createTitles and createFragments apply the same checks in the same order, so
 * title i always belongs to fragment i. onCreate gives a new ScoreNotifier to the LiveScoreManager
 * singleton and starts it, and onDestroy releases it.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball;

import android.os.Bundle;
import android.text.TextUtils;

import match.ScoreNotifier;

import app.match.score.LiveScoreManager;

import app.sport.flags.BasicFeatureFlags;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseIndexFragment;

import java.util.ArrayList;
import java.util.List;

public class BaseballIndexFragment extends BaseIndexFragment {

    /**
     * -1 means no league id; newInstanceFromTab sets 0 when the tab has a tournament id.
     */
    protected int leagueId = -1;
    protected String leagueIds = null;

    /**
     * 标准入口：带 Tab 信息（来自 ScoreLeagueTabBean）
     */
    public static BaseballIndexFragment newInstanceFromTab(ScoreLeagueTabBean tabBean) {
        BaseballIndexFragment fragment = new BaseballIndexFragment();
        Bundle bundle = new Bundle();
        // A non-empty tournament id gives 0, with the id string stored as league_ids. An empty one
        // gives -1, so hasLeagueFilter then depends on leagueIds alone.
        int leagueId = !TextUtils.isEmpty(tabBean.getTournamentId()) ? 0 : -1;
        String leagueIds = tabBean.getTournamentId();
        bundle.putInt("league_id", leagueId);
        bundle.putString("league_ids", leagueIds);
        fragment.setArguments(bundle);
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments override the fields. league_id falls back to the current field value, and
            // league_ids falls back to null.
            leagueId = bundle.getInt("league_id", leagueId);
            leagueIds = bundle.getString("league_ids", null);
        }
    }

    @Override
    protected int getMatchType() {
        return 3;
    }

    @Override
    protected int getHotTabIndex() {

        return 4;
    }

    @Override
    public String getCurrentTitle() {
        return MatchEnum.BASE_BALL.desc + "-" + super.getCurrentTitle();
    }

    @Override
    protected int getBadgeTabIndex() {
        return 4;
    }

    public boolean hasLeagueFilter() {
        // True when leagueId is anything but -1 or leagueIds is non-empty; a league filter removes
        // the followed tab.
        return leagueId != -1 || !TextUtils.isEmpty(leagueIds);
    }

    @Override
    protected List<String> createTitles() {
        ArrayList<String> titles = new ArrayList<>();
        if (BasicFeatureFlags.isBasicFeature7()) {
            titles.add("即时");
        }
        if (BasicFeatureFlags.isBasicFeature8()) {
            titles.add("赛程");
        }
        if (BasicFeatureFlags.isBasicFeature6()) {
            titles.add("赛果");
        }
        if (BasicFeatureFlags.isBasicFeature5() && !hasLeagueFilter()) {
            titles.add("关注");
        }
        return titles;
    }

    @Override
    protected List<BaseRefreshFragment> createFragments() {
        List<BaseRefreshFragment> fragments = new ArrayList<>();
        if (BasicFeatureFlags.isBasicFeature7()) {
            // Child indexes stay fixed whichever flags are on: the live tab is 1, the schedule and
            // results tabs both use OtherBaseballFragment with 2 and 3, and the followed tab is 4.
            fragments.add(GoingBaseballFragment.newInstance(1, this.leagueId, this.leagueIds));
        }
        if (BasicFeatureFlags.isBasicFeature8()) {
            fragments.add(OtherBaseballFragment.newInstance(2, this.leagueId, this.leagueIds));
        }
        if (BasicFeatureFlags.isBasicFeature6()) {
            fragments.add(OtherBaseballFragment.newInstance(3, this.leagueId, this.leagueIds));
        }
        if (BasicFeatureFlags.isBasicFeature5() && !hasLeagueFilter()) {
            // The followed tab gets only index 4 and no league arguments.
            fragments.add(CollectionBaseballFragment.newInstance(4));
        }
        return fragments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScoreNotifier pushPopup = new ScoreNotifier(getActivity());
        // The notifier is set before start is called; the release in onDestroy matches this start.
        LiveScoreManager.getInstance().setRemindManager(pushPopup);
        LiveScoreManager.getInstance().start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveScoreManager.getInstance().release();
    }
}
