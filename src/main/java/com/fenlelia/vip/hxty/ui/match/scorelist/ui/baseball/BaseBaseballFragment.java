/*
 * Shared base for the baseball schedule tabs. It builds the ScoreBaseballAdapter, loads and saves
 * the match filter per tab type and sport type, and turns that filter into request parameters.
 * initViewModel subscribes to LiveEventBus channels for filter changes, setting changes,
 * followed-match updates, single-item match updates, a refresh trigger and score pushes, and
 * onDestroy removes the three observeForever subscriptions again. Single-item updates rewrite the
 * matching row's match in place and notify the adapter, while score pushes inflate a floating
 * notification through a ScoreNotifier that is created on first use.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;

import app.match.scoreview.ScoreAdapterHelper;

import match.ScoreNotifier;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.NotifyItemChangedEvent;
import com.fenlelia.vip.baselib.data.MatchItem;
import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.common.im.entity.PsScoreTennis;
import com.fenlelia.vip.hxty.data.MatchEventFilterLeagueConfig;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseScoreListFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.MatchCollectionManager;

import app.util.DebouncedClickListener;

import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import filterutil.MatchFilterUtils;

import app.event.SelectionEvent;
import app.event.LanguageEvent;

import app.link.MatchNavigator;

import app.state2.StateHolder;

import scorelist.MatchScoreUtils;
import scorelist.LoadingType;

import skin.ColorUtils;

import adapter.ListItem;

/**
 * 棒球赛程 Fragment 基类
 *
 * 子类共享：
 * - 筛选配置更新→重新请求; 注册事件总线
 * - 接收 PsScoreTennis 比分推送并弹出悬浮通知
 */
public abstract class BaseBaseballFragment extends BaseScoreListFragment{

    /**
     * initViews fills this with a default when nothing is stored, and buildRequestParams reassigns
     * it from storage before each request.
     */
    protected MatchFilterConfig filterConfig;
    /**
     * The subclasses set this in onResume and clear it in onPause; the KEY_DataRefresh observer
     * ignores events while it is false.
     */
    protected boolean isResumed = false;
    /**
     * Created in initViews around the adapter, and used to apply a pushed status to row i when the
     * event flags a status change.
     */
    private ScoreAdapterHelper statusHelper;

    // ===== 事件监听 =====
    private Observer<LanguageEvent> settingObserver = this::onSettingEvent;
    private Observer<SelectionEvent> attDataObserver = this::onAttDataEvent;
    private Observer<Boolean> refreshObserver;
    /**
     * Registered with observeForever, so it keeps receiving events until onDestroy removes it. It
     * scans every list row, and for each score bean whose match id equals the event's, it swaps in
     * the event's new match bean and refreshes that row.
     */
    Observer<NotifyItemChangedEvent> notifyItemObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(NotifyItemChangedEvent event) {
            if (null == event) {
                return;
            }
            // 只处理棒球的事件
            if (event.getSportType() != getTabType()) {
                return;
            }
            if (getDataList() == null) {
                return;
            }
            for (int i = 0; i < getDataList().size(); i++) {
                ListItem item = getDataList().get(i);
                if (item instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean oldMatchModel = (MatchScheduleScoreBean) item;
                    // Rows without a match are skipped, so the matchId read below never meets a
                    // null.
                    if (null == oldMatchModel || null == oldMatchModel.match) {
                        continue;
                    }
                    int matchId = oldMatchModel.match.matchId;
                    if (event.getMatchId() == matchId) {
                        // Any exception while replacing or notifying is printed, and the loop
                        // continues with the next row.
                        try {
                            MatchScheduleListItemBean newModel = event.getMatchListItemBean();
                            oldMatchModel.match = newModel;
                            getAdapter().notifyItemChanged(i);

                            // A status change is applied only when the event flags it; otherwise
                            // only the row redraw above happens.
                            if (event.isStatus()) {
                                statusHelper.changeMatchStatus(i, newModel.getStatus());
                            }
                            if (oldMatchModel.match.getStatus() != newModel.getStatus()) {
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
    };

    /**
     * Reacts only to events whose type equals this tab type (3). A language change redraws every
     * row, a sort change reloads with NO_LOADING, and any other key is ignored.
     */
    private void onSettingEvent(LanguageEvent tsSettingEvent) {
        if (null != tsSettingEvent && tsSettingEvent.getType() == getTabType()) {
            String key = tsSettingEvent.getKey();
            switch (key) {
                case "base_t_language_Base":
                    getAdapter().notifyDataSetChanged();
                    break;
                case "base_t_matchSort_Base":
                    refreshIfInitialized(LoadingType.NO_LOADING);
                    break;
            }
        }
    }

    /**
     * 处理关注数据变更事件
     */
    private void onAttDataEvent(SelectionEvent attDataEvent) {
        if (null == attDataEvent || attDataEvent.position != getTabType()) {
            return;
        }
        // The followed tab returns true here, so it ignores this event.
        if (isLogoutRefreshable()) {
            return;
        }
        List<ListItem> dataList = getAdapter().getData();
        for (ListItem data : dataList) {
            if (data instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean model = (MatchScheduleScoreBean) data;
                if (model.getMatch() == null) {
                    continue;
                }
                // Recomputes each match's focus from the event's selected ids: 1 if its matchId is
                // in the set, else 0. For example, with selectedIds {12, 40}, match 40 gets 1 and
                // match 7 gets 0.
                model.getMatch().focus = attDataEvent.selectedIds.contains(model.getMatch().matchId) ? 1 : 0;
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    // 比分推送悬浮通知
    ScoreNotifier pushPopup = null;

    /** 判断是否为默认标签 */
    protected boolean isDefaultTab() {
        // Sport type 0 marks the default tab. The live tab returns 2, so it gets no default
        // fallback in loadFilterConfig.
        return getSportType() == 0;
    }

    /** 获取联赛角标 tab 索引，默认为 tabIndex */
    protected int getLeagueIndex() {
        return tabIndex;
    }

    /**
     * Builds the default filter: dated today, named 棒球-全部, with an empty list, and with the other
     * constructor arguments fixed.
     */
    private MatchFilterConfig createDefaultFilterConfig() {
        return new MatchFilterConfig(true, "", DateUtils2.getCurrentDate(),
                Integer.valueOf(0), "棒球-全部",
                new ArrayList<>());
    }

    /**
     * Returns the stored filter for this tab and sport type, renamed 棒球-全部. On the default tab, a
     * missing config, or one whose date differs from getDefaultLabel, is replaced by a fresh
     * default. On other tabs a missing config stays null.
     */
    private MatchFilterConfig loadFilterConfig() {
        MatchFilterConfig config = MatchFilterUtils.loadFilterConfig(getTabType(), getSportType());
        if (config == null && isDefaultTab()) {
            return createDefaultFilterConfig();
        }
        if (config != null) {
            config.setName("棒球-全部");
            if (!config.getDate().equals(getDefaultLabel()) && isDefaultTab()) {
                config = createDefaultFilterConfig();
            }
        }
        return config;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // initViews falls back to the default on every tab, so filterConfig is non-null once init
        // finishes.
        filterConfig = loadFilterConfig();
        if (filterConfig == null) {
            filterConfig = createDefaultFilterConfig();
        }
        filterConfig.setName("棒球-全部");
        // Created after super.initViews, so it wraps the adapter that getAdapter returns at that
        // point.
        statusHelper = new ScoreAdapterHelper(getAdapter());
    }

    @Override
    protected BaseQuickAdapter<ListItem, BaseViewHolder> createAdapter() {
        return new ScoreBaseballAdapter(tabIndex, getDataList());
    }

    @Override
    @CallSuper
    protected void initViewModel() {
        super.initViewModel();
        // The observers bound with observe(this, ...) follow the fragment's lifecycle; the
        // observeForever ones below do not, and onDestroy removes them.
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).observe(this, filterConfigObserver);
        LiveEventBus.get("key_setting_event_baseball", LanguageEvent.class).observe(this, settingObserver);
        LiveEventBus.get("KEY_MatchAttDatas", SelectionEvent.class).observeForever(attDataObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observeForever(notifyItemObserver);
        // 订阅刷新事件
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observeForever(refreshObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // Only a resumed tab with a RecyclerView reacts. It scrolls to the top if it is
                // not already there, then starts the refresh layout's auto refresh.
                if (!isResumed || getRecyclerView() == null) {
                    return;
                }
                try {
                    if (getRecyclerView().canScrollVertically(-1)) {
                        getRecyclerView().scrollToPosition(0);
                    }
                    getRefreshLayout().autoRefresh();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // 收到比分推送时弹出悬浮通知
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASE", PsScoreTennis.class)
                .observe(this, new Observer<PsScoreTennis>() {
                    @Override
                    public void onChanged(PsScoreTennis tennis) {
                        // sharedStringMap is static. A match id already in it is skipped, and the
                        // id is recorded before the other checks, so later pushes for it are
                        // skipped even when this one is not shown.
                        if (ScoreNotifier.sharedStringMap.containsKey(tennis.getMatchId() + "")) {
                            return;
                        }
                        ScoreNotifier.sharedStringMap.put(tennis.getMatchId() + "", "");
                        // Followed matches of type 3 are compared to the push by string, since the
                        // push id is turned into text with String.valueOf.
                        List<MatchItem> attentionMatch = MatchCollectionManager.getInstance().getMatches(3);
                        boolean isCollection = false;  //是否自选赛程
                        for (MatchItem item : attentionMatch) {
                            if (item.getMatchId().equals(String.valueOf(tennis.getMatchId()))) {
                                isCollection = true;
                            }
                        }
                        // ScoreNotifier.canShow gives the final decision from the match id, type
                        // 3, the followed flag and the activity.
                        if (!ScoreNotifier.canShow(tennis.getMatchId(), 3, isCollection, getActivity())) {
                            return;
                        }
                        showPushView(tennis, 3);
                    }
                });
    }

    @Override
    protected void onViewClicked(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveEventBus.get("KEY_MatchAttDatas", SelectionEvent.class).removeObserver(attDataObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).removeObserver(notifyItemObserver);
        if (refreshObserver != null) {
            LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(refreshObserver);
        }
    }

    /**
     * 外部通过 LiveEventBus 设置 filterConfig 后触发刷新
     */
    @Override
    public void applyFilterConfig(MatchEventFilterLeagueConfig config, boolean z) {
        // super runs first; the rest applies only when the config's sport type equals this tab
        // type.
        super.applyFilterConfig(config, z);
        if (this.getTabType() == config.getSportType()) {
            MatchScoreUtils.statusCodeToName(this.getLeagueIndex());
            MatchScoreUtils.statusKeyToName(config.getMacthFilterConfig().getStatus());
            // The followed tab returns here, so it neither saves nor reloads with the new filter.
            if (isLogoutRefreshable()) {
                return;
            }
            filterConfig = config.getMacthFilterConfig();
            // 保存筛选配置（按 tab+sport 区分）
            MatchFilterUtils.saveFilterConfig(getTabType(), getSportType(), filterConfig);
            loadData(LoadingType.FILTER_LOADING);
        }
    }

    @Override
    protected Map<String, Object> buildRequestParams() {
        // Reloads the stored filter first so that the parameters reflect the latest saved config.
        // The isAll entry that MatchScoreUtils builds is then removed before the map is returned.
        filterConfig = loadFilterConfig();
        Map<String, Object> params = MatchScoreUtils.buildFragmentParams(this, filterConfig);
        params.remove("isAll");
        return params;
    }

    @Override
    public int getPageType() {
        // Page type (the sort sent with the list) is 1 when the baseball sort setting is on, otherwise 2.
        return StateHolder.settings.isEnabled() ? 1 : 2;
    }

    @Override
    public int getTabType() {
        // Tab type 3 is what the event handlers above compare against, and it is the key passed to
        // BaseLiveManager and the followed-match loader.
        return 3;
    }

    @Override
    public int getSportType() {
        return 0;
    }

    // ===== 比分推送悬浮通知 =====

    private void removePushView(View view, PsScoreTennis pst) {
        // Shared by the 5 s timer: it removes the view with animation and drops its match id from
        // pushPopup.matchScores.
        pushPopup.removeWithAnimation(view);
        pushPopup.matchScores.remove(Integer.valueOf(pst.pushScore.getMatchId()));
    }

    private void showPushView(final PsScoreTennis pst, final int type) {
        if (null == pushPopup) {
            // Created on the first push and reused for later ones.
            pushPopup = new ScoreNotifier(getActivity());
        }
        LayoutInflater infalter = getActivity().getLayoutInflater();
        View pushView = infalter.inflate(LayoutRes2.item_score_push,null);
        View rlRoot = pushView.findViewById(IdRes2.rl_root);
        rlRoot.setBackground(ColorUtils.getDrawable(context,DrawableIds.bg_score_push));
        TextView tvNotify = pushView.findViewById(IdRes2.tv_notify);
        tvNotify.setText(pst.chapterDes+"");
        pushPopup.bindFootballItem(pst.pushScore, pushView);
        // Dismisses the popup automatically after 5000 ms (5 s) unless the close button removes it
        // first.
        ResourceUtils.runDelayed(() -> removePushView(pushView, pst), 5000L);
        pushPopup.pushView(pushView);
        View imgMute = pushView.findViewById(IdRes2.ll_push_content);
        imgMute.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the match with the type given to showPushView, which is 3 from the push
                // observer.
                MatchNavigator.openMatchTab(getContext(),pst.matchId,type);
            }
        });
        View imgClose = pushView.findViewById(IdRes2.img_close);
        imgClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                pushPopup.removeWithAnimation(pushView);
                pushPopup.matchScores.remove(Integer.valueOf(pst.pushScore.getMatchId()));
            }
        });
    }
}
