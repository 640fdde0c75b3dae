/*
 * Hosts hot-match e-sports list tabs for one sport id, and optionally one tournament id, in a
 * pager. Both ids come from newInstance arguments and are read lazily by their getters.
 * getMatchType turns the sport id into the type that each tab receives and that keys the
 * collection count. Score pushes and attention jumps are handled as on the all-sports page. The
 * fourth tab, its title and all badge observers exist only when hasTournamentId() returns true,
 * and updateAttentionCount writes the badge only when the selected top-level sport equals this
 * fragment's sport.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.esport;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.common.MatchCollectionManager;
import app.state2.LeagueTabSource;
import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.data.MatchItem;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.im.entity.ESportPush;
import com.fenlelia.vip.common.im.entity.ESportPushEvent;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseIndexFragment;
import com.fenlelia.vip.hxty3.base.BaseESportsFragment;
import com.fenlelia.vip.hxty3.ui.fragment.MatchListESportsFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class ESportIndexFragment extends BaseIndexFragment {

    /**
     * Stays -1 when there are no arguments or no "leagueId" key; every tab fragment receives it
     * unchanged.
     */
    private int leagueId = -1;
    private List<BaseRefreshFragment> tabFragments = new ArrayList<>();
    /**
     * Cached from arguments on the first non-empty read; see getTournamentId.
     */
    private String tournamentId;
    private String sportId;

    private void refreshOnAttentionChange(Integer matchType) {
        if (getMatchType() == matchType.intValue()) {
            getViewPager().setCurrentItem(0, false);
        }
    }

    // 将推送的比分与事件更新到当前页列表中对应的比赛
    private void applyPushScore(ESportPush push) {
        // Only a MatchListESportsFragment tab exposes an adapter here; otherwise the push is
        // ignored.
        BaseESportsFragment fragment = (BaseESportsFragment) tabFragments.get(getCurrentIndex());
        BaseQuickAdapter adapter = fragment instanceof MatchListESportsFragment
                ? ((MatchListESportsFragment) fragment).getAdapter()
                : null;
        if (adapter == null) {
            return;
        }
        List data = adapter.getData();
        List<ESportPushEvent> events = push.getEvents();
        // Only the first event is applied, so the push must contain at least one event.
        ESportPushEvent event = events.get(0);
        String matchId = push.getMatchId();
        for (int i = 0; i < data.size(); i++) {
            Object o = data.get(i);
            MatchItem item = o instanceof MatchItem ? (MatchItem) o : null;
            // Skips non-MatchItem rows and other match ids, and stops after the first match.
            if (item == null || !matchId.equals(item.getMatchId())) {
                continue;
            }
            item.isScorePush = true;
            item.teamChange = event.getTeam();
            if (push.getBattle() != null) {
                item.setHostBattleScore(push.getBattle().getHostScore());
                item.setAwayBattleScore(push.getBattle().getAwayScore());
            }
            // Team 1 credits the host list and any other value goes to the away list. The event
            // type is appended even if it is already present.
            if (event.getTeam() == 1) {
                List<Integer> hostAchieveList = item.getHostAchieveList();
                hostAchieveList.add(event.getType());
                item.setHostAchieveList(hostAchieveList);
            } else {
                List<Integer> awayAchieveList = item.getAwayAchieveList();
                awayAchieveList.add(event.getType());
                item.setAwayAchieveList(awayAchieveList);
            }
            adapter.notifyItemChanged(i);
            break;
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        LiveEventBus.get("MATCH_ESPORTS_GO_ATTENTION", Integer.class)
                .observe(this, this::refreshOnAttentionChange);
        LiveEventBus.get("MATCH_PUSH_SCORE", ESportPush.class)
                .observe(this, this::applyPushScore);
    }

    @Override
    protected int getBadgeTabIndex() {
        return 4;
    }

    //不同类型的 MatchListESportsFragment
    @Override
    protected List<BaseRefreshFragment> createFragments() {
        // Creates tabs of types 2, 1, 3 and optionally 4, each tagged with this fragment's match
        // type. List position equals pager index for applyPushScore.
        tabFragments.add(MatchListESportsFragment.newInstance(getMatchType(), 2, leagueId));
        tabFragments.add(MatchListESportsFragment.newInstance(getMatchType(), 1, leagueId));
        tabFragments.add(MatchListESportsFragment.newInstance(getMatchType(), 3, leagueId));
        // The type 4 tab is added only when the tournament id is null or empty. createTitles uses
        // the same test, so the title and tab lists stay the same length.
        if (hasTournamentId()) {
            tabFragments.add(MatchListESportsFragment.newInstance(getMatchType(), 4, leagueId));
        }
        return tabFragments;
    }

    /**
     * TournamentId 为空时返回 true
     */
    private boolean hasTournamentId() {
        return TextUtils.isEmpty(getTournamentId());
    }

    @Override
    protected void onPreInit() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        leagueId = bundle.getInt("leagueId", -1);
    }

    @Override
    protected int getMatchType() {
        // A null or empty sportId falls back to the E_SPORT code; otherwise the id string is
        // parsed.
        if (TextUtils.isEmpty(getSportId())) {
            return MatchEnum.E_SPORT.code;
        }
        return StringUtils.parseIntOrZero(getSportId());
    }

    @Override
    protected List<String> createTitles() {
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        // Mirrors createFragments: 3 titles when a tournament id is set, 4 when it is not.
        if (hasTournamentId()) {
            list.add("");
        }
        return list;
    }

    @Override
    public boolean isHotMatchOnly() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // When a tournament id is set, no badge observers are registered and the badge is never
        // updated from here.
        if (hasTournamentId()) {
            updateAttentionCount();
            LeagueTabSource.tabData.getLiveData().observe(this, this::onSportTabChanged);

            // The event key carries the match type, so only collection changes for this sport
            // refresh the count.
            LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + getMatchType(), Boolean.class).observe(this, this::onCollectionNumChanged);
            LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, this::onLogout3);
            LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::onUserLogin);
        }
    }

    private void onSportTabChanged(ScoreLeagueTabBean tabBean) {
        Log.e("TAG", "onChanged: " + tabBean.getSportId());
        updateAttentionCount();
    }

    private void onCollectionNumChanged(Boolean b) {
        updateAttentionCount();
    }

    private void onLogout3(LogoutEvent ev) {
        updateAttentionCount();
    }

    private void onUserLogin(UserInfo u) {
        updateAttentionCount();
    }

    private void updateAttentionCount() {
        ScoreLeagueTabBean bean = LeagueTabSource.tabData.getLiveData().getValue();
        // Default used when no tab data has been published yet. The badge then updates only if
        // this fragment's type is the E_SPORT code.
        int sportType = MatchEnum.E_SPORT.code;

        // 仅当选中的首层tab所代表的体育类型与该Fragment所持有的体育类型相同时，才更新数量
        if (null != bean) {
            // TextUtils.equals treats two nulls as equal but a null and an empty id as different.
            if (!TextUtils.equals(bean.getSportId(), this.getSportId())) {
                return;
            }

            sportType = StringUtils.parseIntOrZero(bean.getSportId());
        }

        // When the tab's sportId equals this fragment's non-empty sportId, both sides parse the
        // same string, so this check passes.
        if (sportType != getMatchType()) {
            return;
        }

        int matchType = MatchCollectionManager.getInstance().getCount(getMatchType());

        // 未登录时不显示关注数量
        if (!UserSession.isLoggedIn()) {
            // Logged-out users always see 0.
            matchType = 0;
        }
        updateBadgeCount(matchType);
    }

    /**
     * Either id may be null, in which case getMatchType and hasTournamentId take their empty-id
     * branches.
     */
    public static ESportIndexFragment newInstance(String sportId, String tournamentId) {
        Bundle bundle = new Bundle();
        bundle.putString("sportId", sportId);
        bundle.putString("tournamentId", tournamentId);
        ESportIndexFragment fragment = new ESportIndexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadAttentionCount() {
    }

    public String getSportId() {
        // Re-reads the arguments on every call while the cached value is null or empty, and keeps
        // the value once it is non-empty.
        if (TextUtils.isEmpty(sportId)) {
            Bundle bundle = getArguments();
            if (null != bundle) {
                sportId = bundle.getString("sportId", null);
            }
        }
        return sportId;
    }

    public String getTournamentId() {
        // Uses the same lazy caching as getSportId.
        if (TextUtils.isEmpty(tournamentId)) {
            Bundle bundle = getArguments();
            if (null != bundle) {
                tournamentId = bundle.getString("tournamentId", null);
            }
        }
        return tournamentId;
    }
}
