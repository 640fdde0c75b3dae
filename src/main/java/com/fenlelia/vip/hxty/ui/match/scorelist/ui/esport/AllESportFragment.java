/*
 * Hosts five hot-match e-sports list tabs in a pager and keeps them in step with pushed events.
 * initEvents subscribes to attention-jump and score-push messages. A jump whose match type equals
 * -2 sends the pager back to the first tab, and a score push is merged into the matching row of
 * the visible tab's adapter. onLazyLoad wires tab-data, collection, login and logout events to
 * updateAttentionCount, which shows the collected-match count for type -2 on the badge, or 0 when
 * logged out.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.esport;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.common.MatchCollectionManager;
import app.state2.LeagueTabSource;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class AllESportFragment extends BaseIndexFragment {

    /**
     * Stays -1 when there are no arguments or no "leagueId" key; it is forwarded unchanged to each
     * tab fragment.
     */
    private int leagueId = -1;
    /**
     * Holds the same instances that createFragments returns, so applyPushScore can find the
     * visible tab by pager index.
     */
    private List<BaseRefreshFragment> tabFragments = new ArrayList<>();

    private void refreshOnAttentionChange(Integer matchType) {
        if (getMatchType() == matchType.intValue()) {
            // Switches to the first tab without animation.
            getViewPager().setCurrentItem(0, false);
        }
    }

    // 将推送的比分与事件更新到当前页列表中对应的比赛
    private void applyPushScore(ESportPush push) {
        // Only a MatchListESportsFragment tab has an adapter reachable here; for any other tab, or
        // a null adapter, the push is dropped.
        BaseESportsFragment fragment = (BaseESportsFragment) tabFragments.get(getCurrentIndex());
        BaseQuickAdapter adapter = fragment instanceof MatchListESportsFragment
                ? ((MatchListESportsFragment) fragment).getAdapter()
                : null;
        if (adapter == null) {
            return;
        }
        List data = adapter.getData();
        List<ESportPushEvent> events = push.getEvents();
        // Only the first event of a push is applied, so the push must carry at least one event.
        ESportPushEvent event = events.get(0);
        String matchId = push.getMatchId();
        for (int i = 0; i < data.size(); i++) {
            Object o = data.get(i);
            MatchItem item = o instanceof MatchItem ? (MatchItem) o : null;
            // Skips rows that are not MatchItem and rows with another match id. Only the first
            // matching row is updated, and then the loop stops.
            if (item == null || !matchId.equals(item.getMatchId())) {
                continue;
            }
            item.isScorePush = true;
            item.teamChange = event.getTeam();
            // Battle scores are replaced only when the push carries battle data; otherwise the row
            // keeps its old values.
            if (push.getBattle() != null) {
                item.setHostBattleScore(push.getBattle().getHostScore());
                item.setAwayBattleScore(push.getBattle().getAwayScore());
            }
            // Team 1 is the host, and any other team value is credited to the away side. The event
            // type is appended, so a repeated push adds a duplicate entry.
            if (event.getTeam() == 1) {
                List<Integer> hostAchieveList = item.getHostAchieveList();
                hostAchieveList.add(event.getType());
                item.setHostAchieveList(hostAchieveList);
            } else {
                List<Integer> awayAchieveList = item.getAwayAchieveList();
                awayAchieveList.add(event.getType());
                item.setAwayAchieveList(awayAchieveList);
            }
            // Refreshes only that row instead of the whole list.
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
        // Tabs are created in type order 0, 2, 1, 3, 4. The position in this list is the pager
        // index, so badge index 4 falls on the type 4 tab.
        tabFragments.add(MatchListESportsFragment.newInstance(0, leagueId));
        tabFragments.add(MatchListESportsFragment.newInstance(2, leagueId));
        tabFragments.add(MatchListESportsFragment.newInstance(1, leagueId));
        tabFragments.add(MatchListESportsFragment.newInstance(3, leagueId));
        tabFragments.add(MatchListESportsFragment.newInstance(4, leagueId));
        return tabFragments;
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
        // Fixed type -2, used both to filter attention jumps and as the key for collection counts.
        return -2;
    }

    @Override
    protected List<String> createTitles() {
        List<String> list = new ArrayList<>();
        // Five blank titles, one for each fragment created in createFragments.
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        return list;
    }

    @Override
    public boolean isHotMatchOnly() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onLazyLoad() {
        // The badge observers are registered here rather than in initEvents, so the badge is first
        // computed on lazy load.
        super.onLazyLoad();
        updateAttentionCount();
        LeagueTabSource.tabData.getLiveData().observe(this, new Observer<ScoreLeagueTabBean>() {
            @Override
            public void onChanged(ScoreLeagueTabBean tabBean) {
                Log.e("TAG", "onChanged: " + tabBean.getSportId());
                // Any change in tab data recomputes the badge; the bean's own contents are used
                // only for logging.
                updateAttentionCount();
            }
        });

        LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE", Boolean.class).observe(this, this::onCollectionNumChanged);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, this::onLogout2);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::onUserLogin);
    }

    private void onCollectionNumChanged(Boolean b) {
        updateAttentionCount();
    }

    private void onLogout2(LogoutEvent ev) {
        updateAttentionCount();
    }

    private void onUserLogin(UserInfo u) {
        updateAttentionCount();
    }

    private void updateAttentionCount() {
        // Returns early until some tab data has been published, even though the count itself does
        // not use it.
        ScoreLeagueTabBean bean = LeagueTabSource.tabData.getLiveData().getValue();

        if (bean == null) {
            return;
        }

        int matchType = MatchCollectionManager.getInstance().getCount(getMatchType());

        // 未登录时不显示关注数量
        if (!UserSession.isLoggedIn()) {
            // A logged-out user always sees 0, whatever the manager still holds.
            matchType = 0;
        }
        updateBadgeCount(matchType);
    }

    /**
     * Left empty; the badge is driven by updateAttentionCount and the events observed in
     * onLazyLoad.
     */
    @Override
    protected void loadAttentionCount() {
    }
}
