/*
 * Shared base for the football score tabs. It builds the adapter and registers LiveEventBus
 * observers for filter changes, settings, follow state, per-item score updates and refresh
 * requests. filterConfig is loaded from the saved per-tab config in initViews, replaced when a
 * matching filter event arrives, and read again by buildRequestParams before each request.
 * Observers registered with observeForever are removed in onDestroy, and the refresh observer is
 * also replaced on each initViewModel call. The visible flag is set by subclasses in onResume and
 * onPause.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.football;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;

import app.event.LanguageEvent;
import app.event.SelectionEvent;
import filterutil.MatchFilterUtils;
import app.format2.ScoreLeagueCache;
import adapter.ListItem;
import app.match.score.MatchFilterStore;
import scorelist.LoadingType;
import scorelist.MatchScoreUtils;
import app.match.scoreview.FilterHintHelper;
import app.state2.AppSettings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.NotifyItemChangedEvent;
import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.common.widget.FilterHeaderView;
import com.fenlelia.vip.hxty.data.MatchEventFilterLeagueConfig;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseScoreListFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.Map;

public abstract class BaseFootballFragment extends BaseScoreListFragment {
    /**
     * Only a visible fragment reacts to KEY_DataRefresh.
     */
    protected boolean visible = false;
    /**
     * Current filter; initViews, applyFilterConfig, getFilterConfig and buildRequestParams
     * overwrite it.
     */
    protected MatchFilterConfig filterConfig;
    protected FilterHintHelper cache = new FilterHintHelper();
    /**
     * Created lazily by createHeaderView and reused after that.
     */
    private FilterHeaderView headerView;
    /**
     * Kept so the same instance can be removed on re-registration and in onDestroy.
     */
    private Observer<Boolean> refreshObserver;


    @Override
    protected BaseQuickAdapter<ListItem, BaseViewHolder> createAdapter() {
        // The adapter gets the tab index, the shared data list and the league id.
        return new ScoreFootballAdapter(tabIndex, getDataList(), getContext(), leagueId);
    }

    @CallSuper
    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Filter and settings observers follow this fragment's lifecycle; the follow, item-change
        // and refresh observers use observeForever and stay registered until onDestroy.
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).observe(this, this.filterConfigObserver);
        LiveEventBus.get("key_setting_event_football", LanguageEvent.class).observe(this, settingObserver);
        //关注
        LiveEventBus.get("KEY_MatchAttDatas", SelectionEvent.class).observeForever(matchAttObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observeForever(notifyItemChangedObserver);

        // Removes the earlier refresh observer first, so a repeated initViewModel does not leave
        // two observers that both auto-refresh.
        if (refreshObserver != null) {
            LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(refreshObserver);
        }
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observeForever(refreshObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Scrolls to the top only when the list is not already there, then starts a pull
                // refresh; errors are printed and ignored.
                if (visible && getRecyclerView() != null) {
                    try {
                        if (getRecyclerView().canScrollVertically(-1)) {
                            getRecyclerView().scrollToPosition(0);
                        }
                        getRefreshLayout().autoRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Forever observers must be removed by hand; the lifecycle-bound filter and settings
        // observers detach themselves.
        LiveEventBus.get("KEY_MatchAttDatas", SelectionEvent.class).removeObserver(matchAttObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).removeObserver(notifyItemChangedObserver);
        if (refreshObserver != null) {
            LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(refreshObserver);
        }
        super.onDestroy();
    }

    private void onSettingChanged(LanguageEvent languageEvent) {
        // Events for other sport types are ignored. Display keys only redraw the list; sort and
        // odds company changes reload it.
        if (languageEvent != null && languageEvent.getSportType() == this.getTabType()) {
            String key = languageEvent.getKey();
            switch (key) {
                case "f_matchRedYellowShow":
                case "f_language":
                case "f_matchRankShow":
                    try {
                        this.getAdapter().notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                case "f_odd_company_id":
                    // Index type is tabIndex, so only tabs 0 and 2 react. Example:
                    // f_odd_company_id on tab 3 returns here, while on tab 2 it falls through to
                    // the reload.
                    if (this.getIndexType() != 0 && 2 != this.getIndexType()) {
                        return;
                    }
                    // falls through to refresh
                case "f_matchSort":
                    this.refreshIfInitialized(LoadingType.NO_LOADING);
                    return;
                case "f_index_type":
                    if (this.getIndexType() != 0 && 2 != this.getIndexType()) {
                        return;
                    }
                    try {
                        this.getAdapter().notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                default:
            }
        }
    }

    private MatchFilterConfig createDefaultFilter() {
        // Saved config keyed by tab type and sport type.
        return MatchFilterUtils.loadFilterConfig(this.getTabType(), this.getSportType());
    }


    @Override
    public void applyFilterConfig(MatchEventFilterLeagueConfig config, boolean saveHistory) {
        super.applyFilterConfig(config, saveHistory);
        // A config is applied only when this fragment's status name matches the config's status
        // name and the fragment is not logout-refreshable. In that case the config is stored,
        // shared through MatchFilterStore with a timestamp for sport types 0 and 2, and persisted
        // before the reload. On a mismatch, only the "going" tab reloads, and it keeps its own
        // filter.
        if (getTabType() == config.getSportType()) {
            String statusToName = MatchScoreUtils.statusCodeToName(getIndexType());
            if (statusToName.equals(MatchScoreUtils.statusKeyToName(config.getMacthFilterConfig().getStatus())) && !isLogoutRefreshable()) {
                filterConfig = config.getMacthFilterConfig();
                if (getSportType() == 0 || 2 == getSportType()) {
                    MatchFilterStore.getInstance().setFilterConfig(filterConfig, System.currentTimeMillis());
                }
                MatchFilterUtils.saveFilterConfig(getTabType(), getSportType(), filterConfig);
            } else {
                if (!"going".equals(statusToName)) {
                    return;
                }
            }
            loadData(LoadingType.FILTER_LOADING);
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        // The saved filter is loaded once the views exist, so the first request has a config.
        filterConfig = createDefaultFilter();
    }


    //处理关注返回 事件
    Observer<SelectionEvent> matchAttObserver = new Observer<SelectionEvent>() {
        @Override
        public void onChanged(SelectionEvent data) {
            // Runs only for this tab type, and never on logout-refreshable fragments. It sets
            // focus to 1 for each listed match id and to 0 for every other match, then redraws the
            // whole list once.
            if (null != data &&
                    data.position == getTabType() &&
                    !isLogoutRefreshable()) {
                BaseQuickAdapter adapter = getAdapter();
                if (adapter == null) {
                    return;
                }
                List<ListItem> datas = adapter.getData();
                for (ListItem item : datas) {
                    if (item instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean info = (MatchScheduleScoreBean) item;
                        if (data.selectedIds.contains(info.getMatch().matchId)) {
                            info.getMatch().focus = 1;
                        } else {
                            info.getMatch().focus = 0;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Reacts only when the event's sport type is this tab type and that sport is the one selected
     * in MatchFilterStore. updateItemsForEvent picks the matching items from the data list, and
     * applyItemChange updates each one.
     */
    Observer<NotifyItemChangedEvent> notifyItemChangedObserver = new Observer<NotifyItemChangedEvent>() {

        // Copies the scores, normal-time scores and both statuses from the event's bean onto the
        // item's match; a null bean leaves the item as it was.
        private static void applyItemChange(NotifyItemChangedEvent data, MatchScheduleScoreBean item, NotifyItemChangedEvent compareData, int position) {
            MatchScheduleListItemBean bean = data.getMatchListItemBean();
            if (bean != null) {
                item.match.hostTeamScore = bean.hostTeamScore;
                item.match.guestTeamScore = bean.guestTeamScore;
                item.match.homeTeamNormalScore = bean.homeTeamNormalScore;
                item.match.awayTeamNormalScore = bean.awayTeamNormalScore;
                item.match.setAwayStatus(bean.getAwayStatus());
                item.match.setHostStatus(bean.getHostStatus());
            }
        }

        @Override
        public void onChanged(NotifyItemChangedEvent data) {
            if (null != data && data.getSportType() == getTabType() && getTabType() == MatchFilterStore.getInstance().getSelectedSport()) {
                List<ListItem> dataList = getDataList();
                if (dataList == null) {
                    return;
                }
                updateItemsForEvent(dataList, data, (item, compareData, position) -> applyItemChange(data, item, compareData, position));
            }
        }
    };


    //切换设置内容变化
    private Observer<LanguageEvent> settingObserver = languageEvent -> onSettingChanged(languageEvent);


    protected int getIndexType() {
        // Index type equals the tab index that the factory methods pass in.
        return this.tabIndex;
    }


    @Override
    public FilterHeaderView createHeaderView() {
        // Built once with its hint on but hidden; later calls return the same view.
        if (headerView == null) {
            headerView = new FilterHeaderView(getContext());
            headerView.showHint();
            headerView.setVisibility(View.GONE);
        }
        return headerView;
    }

    protected void initView(View view) {
    }


    public MatchFilterConfig getFilterConfig() {
        // Reloads the saved config on every call and overwrites filterConfig, so in-memory changes
        // that were not saved are dropped.
        filterConfig = createDefaultFilter();
        return filterConfig;
    }

    @Override
    protected Map<String, Object> buildRequestParams() {
        // A shared config in MatchFilterStore takes precedence; otherwise the saved per-tab config
        // is used. League params are added only when needLeagueFilter is set.
        filterConfig = MatchFilterStore.getInstance().getFilterConfig() != null ? MatchFilterStore.getInstance().getFilterConfig() : getFilterConfig();
        Map<String, Object> params = MatchScoreUtils.buildFragmentParams(this, filterConfig);
        //处理赛程联赛
        if (needLeagueFilter) {
            ScoreLeagueCache.INSTANCE.applyScoreLeagueFilter(params);
        }
        return params;
    }

    @Override
    public int getPageType() {
        // Page type 1 in the new style, otherwise 2; AllFootballFragment shows its filter only for
        // page type 2.
        if (AppSettings.instance.isNewStyle()) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getTabType() {
        // Events compare their sport type or position with this value to decide whether they
        // belong to these tabs.
        return 1;
    }

    @Override
    public int getSportType() {
        // Base sport type; AllFootballFragment overrides it by tab index.
        return 0;
    }

}
