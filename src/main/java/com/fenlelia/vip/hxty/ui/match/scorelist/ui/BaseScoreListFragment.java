/*
 * Base for a match score list page: it loads a schedule through ScoreListVM, shows it in a
 * RecyclerView whose adapter a subclass supplies, and patches rows when static info, period/stats,
 * odds and extends responses arrive through MatchListUpdater. initViewModel reads scoreListVM and
 * followedVM, so onPrepareData must have run before it. Every load goes through loadNetData into
 * loadData with a LoadingType, and the schedule observer reads that type back to choose how
 * success or failure is shown. Following a match goes through FollowedVM; when logged out, the
 * match is parked in AppGlobals and PendingFollowTask replays the follow after login.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.state.AppGlobals;

import app.state.AppFrontBack;

import app.match.scoreview.MatchListGrouper;

import app.match.scoreview.ScheduleViewUtils;

import app.common2.FastClickGuard;

import app.util.DisplayUtils;

import app.util.MmkvUtils;

import app.log.Logger;

import app.link.MatchNavigator;

import app.event.MatchCollectEvent;

import app.match.score.CurrMatchBean;

import app.match.score.MatchFilterStore;

import res.Ids;

import res.Layouts;

import res.Strings;

import shared.SharedIds;

import rxutil.RxJavaUtils;

import task.AsyncLoadTask;

import adapter.ListItem;

import event.RefreshEvent;

import scorelist.LoadingType;

import toast.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.NotifyItemChangedEvent;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.match.FollowedResultBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.api.ResultDispatcher;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.FilterHeaderView;
import com.fenlelia.vip.common.widget.refresh.RecyclerViewNoBugLinearLayoutManager;
import com.fenlelia.vip.common.widget.shinebutton.ShineButton;
import com.fenlelia.vip.hxty.data.MatchEventFilterLeagueConfig;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchEventListResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListOdsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListStaticInfoResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.ScoreFootballAdapter;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.FollowedVM;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.ScoreListVM;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreModelItemDataView;
import com.fenlelia.vip.widget.DividerItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseScoreListFragment extends BaseRefreshFragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Static, so shared by every instance: the follow button and row bean from the last follow tap
     * in onItemChildClick; the button reference is cleared in onDestroyView.
     */
    static MatchScheduleScoreBean clickedScoreBean;
    static ShineButton clickedShineButton;

    private LinearLayout headerContainer;
    private SmartRefreshLayout refreshLayout;
    private HomePlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Comes from createHeaderView in initViews; it stays null by default, and the header container
     * is then left as laid out.
     */
    private FilterHeaderView filterHeaderView = null; //筛选下拉框

    /**
     * Set true in onResume and false in onStop.
     */
    private boolean resumed3;
    /**
     * Despite the name, initViews fills this with DisplayUtils.getScreenHeight.
     */
    protected int statusBarHeight = 0;
    /**
     * Set from the "index" argument; it is compared with the global filter's currIndex to tell
     * whether this tab is the current one, and getMatchStatus returns it.
     */
    protected int tabIndex = 0;
    /**
     * -1 means no single league; onPreInit keeps -1 when the argument is absent.
     */
    protected int leagueId = -1;
    protected String leagueIds = null;
    protected boolean needLeagueFilter = false;
    protected ScoreListVM scoreListVM;
    protected FollowedVM followedVM;
    private boolean initialized = false;
    /**
     * Returned by getDataList and scanned by updateItemsForEvent; updateList fills the adapter's
     * own data list, not this field.
     */
    private List<ListItem> dataList = new ArrayList<>();
    private BaseQuickAdapter<ListItem, BaseViewHolder> adapter;
    /**
     * LoadingType of the last successful schedule response, handed to onDataLoaded.
     */
    private LoadingType refreshType = null;         //刷新类型

    /**
     * Visible row window, updated on every scroll; lastVisiblePosition is one past the last
     * visible row, and these defaults hold until the first scroll.
     */
    protected int firstVisiblePosition = 0;
    protected int lastVisiblePosition = 10;
    private long lastLoadTime = 0;

    /**
     * Starts at creation time, not 0, so a timer event in the first 15 s after creation is ignored
     * by shouldRefreshOnResume.
     */
    protected long lastRefreshTime = System.currentTimeMillis();
    //刷新数据请求
    Observer<RefreshEvent> refreshObserver = new Observer<RefreshEvent>() {
        @Override
        public void onChanged(RefreshEvent refreshEvent) {
            if (refreshEvent != null) {
                if (!shouldRefreshOnResume()) return;

                CurrMatchBean currMatchBean = MatchFilterStore.getInstance().getFilterState();
                if (currMatchBean.sportType == getTabType() && tabIndex == currMatchBean.currIndex) {
                    lastRefreshTime = System.currentTimeMillis();
                    refreshIfInitialized(LoadingType.TIMER_LOADING);
                }
            }
        }
    };

    /**
     * Gate for timer refreshes: false unless the stored main tab selection is 0 (a missing key
     * reads as -1, giving false); then true when lastRefreshTime is 0 or more than 15000 ms old.
     * Example: last refresh at t, an event at t+14 s gives false and at t+16 s gives true.
     */
    protected boolean shouldRefreshOnResume() {
        if (MmkvUtils.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1) != 0) {
            return false;
        }

        if (lastRefreshTime == 0) return true;
        long deltaT = System.currentTimeMillis() - lastRefreshTime;
        return deltaT > 15000L;
    }



    private Observer<LogoutEvent> logoutObserver = event -> onLogout(event);

    //用户登录
    private Observer<UserInfo> userInfoObserver = userinfo -> onUserLogin(userinfo);

    /**
     * Defaults to false, so login and logout do not reload the list unless a subclass returns
     * true.
     */
    protected boolean isLogoutRefreshable() {
        return false;
    }

    private void onLogout(LogoutEvent event) {
        CurrMatchBean currMatchBean = MatchFilterStore.getInstance().getFilterState();

        // Reloads silently, and only when this tab index is the one the global filter state marks
        // as current.
        if (isLogoutRefreshable() && tabIndex == currMatchBean.currIndex) {
            refreshIfInitialized(LoadingType.NO_LOADING);
        }
    }

    /**
     * Supplies the observer for follow-change bus events, loads follow lists for
     * collectFollowList, and owns subscriptions that onDestroyView disposes.
     */
    private ScoreListHelper collectHandler = new ScoreListHelper(this);

    private void onUserLogin(UserInfo userInfo) {
        CurrMatchBean currMatchBean = MatchFilterStore.getInstance().getFilterState();

        if (isLogoutRefreshable() && tabIndex == currMatchBean.currIndex) {
            refreshIfInitialized(LoadingType.NO_LOADING);
        }

        // After 1500 ms, PendingFollowTask replays a follow that followMatch parked in AppGlobals
        // before sending the user to login; onDestroy removes the pending task if the fragment
        // goes away first.
        lifecycleHandler.postDelayed(new PendingFollowTask(this), 1500);
    }

    /**
     * Calls are dropped until the first schedule response, success or error, has called
     * markInitialized. FILTER_LOADING first resets the placeholder to its default state.
     */
    @CallSuper
    public void refreshIfInitialized(LoadingType type) {
        if (isInitialized()) {
            if (type == LoadingType.FILTER_LOADING) {
                showPlaceholderDefault();
            }
            loadNetData(type);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * -1 is the "no league" value from onPreInit. Either a single id or a non-empty id list
     * counts as a filter.
     */
    public boolean hasLeagueFilter() {
        return leagueId != -1 || !TextUtils.isEmpty(leagueIds);
    }


    /**
     * Wired to the placeholder's error retry button in initEvents; it resets the placeholder and
     * does a full LOADING reload.
     */
    public void onRetry() {
        showPlaceholderDefault();
        loadNetData(LoadingType.LOADING);
    }

    /**
     * Called by the schedule observer on both success and error, which unlocks
     * refreshIfInitialized.
     */
    public void markInitialized() {
        this.initialized = true;
    }

    /**
     * Empty hook for subclasses.
     */
    public void onFilterChanged(boolean needsScrollToTop) {
    }

    @Override
    public void showPlaceholderLoading(String message) {
        // Hides the list as INVISIBLE; the schedule success path makes it VISIBLE again.
        // handleLoadError also routes failures here with the error message.
        recyclerView.setVisibility(View.INVISIBLE);
        super.showPlaceholderLoading(message);
    }

    @Override
    public void showPlaceholderError(String message) {
        super.showPlaceholderError(message);
    }

    /**
     * Shows content first, then switches to the error placeholder with an empty message only when
     * the adapter holds no rows.
     */
    protected void showEmptyIfNoData() {
        showPlaceholderContent();
        if (getAdapter().getData().isEmpty()) {
            showPlaceholderError("");
        }
    }

    /**
     * Overridable hooks; each default hands the response and this fragment to MatchListUpdater to
     * patch the rows already shown.
     */
    protected void applyStaticInfoResponse(MatchListStaticInfoResponse response) {
        MatchListUpdater.refreshWithStaticInfo(this, response);
    }

    protected void applyPeriodAndStatsResponse(MatchListPeriodAndStatsResponse response) {
        MatchListUpdater.refreshWithPeriodAndStats(this, response);
    }

    protected void applyOdsResponse(MatchListOdsResponse response) {
        MatchListUpdater.refreshWithOds(this, response);
    }

    protected void applyExtendsResponse(MatchListExtendsResponse response) {
        MatchListUpdater.refreshWithExtends(this, response);
    }

    /**
     * Called once in initViews; a click listener is set on the result right away, so it must not
     * be null.
     */
    protected abstract BaseQuickAdapter<ListItem, BaseViewHolder> createAdapter();


    @Override
    protected int getLayoutId() {
        return Layouts.fragment_score_list;
    }

    /**
     * With no arguments bundle the defaults stay: tab 0, league -1, no league list, no league
     * filter. A missing "index" key also reads as 0.
     */
    @Override
    protected void onPreInit() {
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            tabIndex = arguments.getInt("index");
            leagueId = arguments.getInt("league_id", -1);
            leagueIds = arguments.getString("league_ids", null);
            needLeagueFilter = arguments.getBoolean("isNeedLeagueFilter", false);
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }


    /**
     * Replaces the adapter's rows wholesale (a null list leaves it empty), redraws the whole list,
     * then shows the error placeholder if nothing remains. It touches the adapter, hence main
     * thread only.
     */
    @MainThread
    protected void updateList(List<ListItem> dataList, LoadingType type) {
        getAdapter().getData().clear();
        if (dataList != null) {
            getAdapter().getData().addAll(dataList);
        }

        refreshAdapter();

        showEmptyIfNoData();
    }

    /**
     * Groups the rows by league through MatchListGrouper, which is also given this fragment.
     */
    protected List<ListItem> filterList(List<ListItem> list) {
        return matchListGrouper.groupByLeague(this, list);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * When true, initData calls onCustomRefresh instead of loading, and initObservers hides the
     * shared placeholder.
     */
    protected boolean needsCustomRefresh() {
        return false;
    }

    private MatchListGrouper matchListGrouper = new MatchListGrouper();

    /**
     * RecycleView item点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Quick repeated taps are dropped before either branch runs.
        if (FastClickGuard.isFastClick()) return;
        // Follow tap: it records the button and the row bean in the static fields, then follows or
        // unfollows the row's match.
        if (view.getId() == Ids.btn_follow) { //关注和取消关注
            if (view instanceof ShineButton) {
                BaseScoreListFragment.clickedShineButton = (ShineButton) view;
            }
            ListItem o = getAdapter().getItem(position);
            if (o instanceof MatchScheduleScoreBean) {
                BaseScoreListFragment.clickedScoreBean = (MatchScheduleScoreBean) o;
                if (view.getId() == Ids.btn_follow) {
                    followMatch(clickedScoreBean.getMatch());
                }

            }
        } else if (view.getId() == Ids.layout_match_item && baseQuickAdapter.getItem(position) instanceof MatchScheduleScoreBean) { //进入赛事详情
            MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) baseQuickAdapter.getItem(position);
            MatchNavigator.openMatchTab(getActivity(), matchScheduleScoreBean.match.matchId, getTabType());
            if (getTabType() == 1) {
                ScheduleViewUtils.postScoreEvent(matchScheduleScoreBean.match);
            }
        }
    }


    /**
     * Logged out: it routes to login with request code 3003 when the match is not followed (focus
     * 0) and 3004 otherwise, then parks the match for PendingFollowTask. Logged in: it shows a
     * loading dialog and adds or cancels the follow by focus; the FollowedVM observers hide the
     * dialog on success or error.
     */
    private void followMatch(MatchScheduleListItemBean matchScheduleListItemBean) {
        if (UserSession.getUserInfo() == null) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), matchScheduleListItemBean.getFocus() == 0 ? 3003 : 3004);
            AppGlobals.setMatchBean(matchScheduleListItemBean);
        } else {
            showLoadingDialog();
            //关注比赛
            if (matchScheduleListItemBean.focus == 0) {
                followedVM.addFollowed(matchScheduleListItemBean.matchId, matchScheduleListItemBean.sportType, String.valueOf(matchScheduleListItemBean.leagueId), matchScheduleListItemBean.getMatchTime(), matchScheduleListItemBean.getStatus());
            } else {
                //取消关注比赛
                followedVM.cancelFollowed(matchScheduleListItemBean.matchId, matchScheduleListItemBean.sportType); //取消关注
            }
        }
    }

    /**
     * Final so that every first load goes through this choice; subclasses steer it with
     * needsCustomRefresh and onCustomRefresh.
     */
    @Override
    protected final void initData() {
        if (!needsCustomRefresh()) {
            showPlaceholderDefault();
            loadNetData(LoadingType.LOADING);
        } else {
            onCustomRefresh();
        }
    }

    protected void onCustomRefresh() {
    }

    /**
     * NO_LOADING reload: no placeholder is shown, and a failure only surfaces if the list is empty
     * and the placeholder is already in error.
     */
    @Override
    public void onResumeReload() {
        super.onResumeReload();

        loadNetData(LoadingType.NO_LOADING);
    }

    @CallSuper
    @Override
    protected void onPrepareData() {
        // The handler is created here because onUserLogin posts PendingFollowTask on it.
        this.lifecycleHandler = new LifecycleHandler(this);
        this.scoreListVM = getViewModel2(ScoreListVM.class);
        this.followedVM = getViewModel2(FollowedVM.class);
        this.scoreListVM.setLifecycleOwner(this); // 绑定 UI 控制器实现类
        this.followedVM.setLifecycleOwner(this); // 绑定 UI 控制器实现类
    }

    protected void reloadSilently() {
        loadNetData(LoadingType.NO_LOADING);
    }




    protected LifecycleHandler lifecycleHandler;
    @CallSuper
    @Override
    protected void initViewModel() {
        // All bus subscriptions use this fragment as owner, so they follow its lifecycle.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshEvent.class).observe(this, refreshObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfoObserver);

        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, collectHandler.getObserver()); //关注比赛

        // The league filter config from the bus goes to the reloading observer; the public
        // filterConfigObserver is not registered here.
        LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class).observe(this, this.filterConfigRefreshObserver);

        //回到前台立即更新数据
        LiveEventBus.get("key_app_front_or_back", AppFrontBack.class).observe(this, new Observer<AppFrontBack>() {
            @Override
            public void onChanged(AppFrontBack appFrontBack) {
                if (appFrontBack.isFront()) {
                    loadNetData(LoadingType.NO_LOADING);
                }
            }
        });

        //排序变化时只刷新类型为1的列表
        LiveEventBus.get("key_home_sort_event", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (getTabType() == 1) {
                    loadNetData(LoadingType.FILTER_LOADING);
                }
            }
        });

        // getValue() is taken as the LoadingType the request was made with; null or any other
        // value falls back to LOADING.
        scoreListVM.scheduleData.observe(this, new LiveDataObserver<MatchScheduleTodayResponse>() {

            @Override
            public void onError(int httpCode, @Nullable String errorMsg) {
                // On failure it shows content, ends load-more, marks the list initialized, then
                // lets handleLoadError pick the placeholder by loading type.
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                markInitialized();
                LoadingType loadingType = (getValue() == null) ? LoadingType.LOADING : ((getValue() instanceof LoadingType) ? (LoadingType) getValue() : LoadingType.LOADING);
                handleLoadError(errorMsg, loadingType);
            }

            @Override
            public void onSuccess(MatchScheduleTodayResponse matchScheduleScoreListResponse) {
                getRefreshLayout().finishLoadMore();
                markInitialized();
                // Stamps the time that the 15 s timer gate measures from.
                BaseScoreListFragment.this.lastRefreshTime = System.currentTimeMillis();

                // Undoes the INVISIBLE set by showPlaceholderLoading.
                recyclerView.setVisibility(View.VISIBLE);
                if (!(getValue().toString().equals(LoadingType.PULL_LOADING.toString())) && !getValue().toString().equals(LoadingType.FILTER_LOADING.toString())) {

                }
                refreshType = (getValue() == null) ? LoadingType.LOADING : ((getValue() instanceof LoadingType) ? (LoadingType) getValue() : LoadingType.LOADING);
                // The base onDataLoaded only shows content; subclasses build the rows from the
                // response.
                onDataLoaded(matchScheduleScoreListResponse, refreshType);
            }
        });

        //关注、取消关注
        followedVM.followedLiveData.observe(this, new LiveDataObserver<FollowedResultBean>() {

            @Override
            public void onError(int httpCode, @Nullable String errorMsg) {
                hideLoadingDialog();
                showToast("关注失败");
            }

            @Override
            public void onSuccess(FollowedResultBean followedResultBean) {
                // The default success text becomes the reminder string when the match status is 1,
                // the start is more than 5 minutes away and the sport type is 1 or 2. Example: a
                // start 10 min ahead gives 600000 > 300000, so the reminder; 3 min ahead gives the
                // default text.
                hideLoadingDialog();
                String followedToast = "关注成功";
                int matchStatus = followedResultBean.matchStatus;
                if (matchStatus == 1) {
                    long machTime = followedResultBean.machtTime;
                    long cha = machTime - System.currentTimeMillis();
                    if (cha > 5 * 60 * 1000) {
                        int buttonText = followedResultBean.sportType;
                        if (buttonText == 1 || buttonText == 2) {
                            followedToast = getString(Strings.follow_success_reminder);
                        }
                    }

                }
                ToastUtils.show(followedToast);
                // State 1 with the response's sport type, so every list observing follow changes
                // can update this match's button.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(followedResultBean.matchId, 1, followedResultBean.sportType)); //关注比赛
            }
        });

        followedVM.cancelLiveData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onError(int httpCode, @Nullable String errorMsg) {
                hideLoadingDialog();
                showToast("取消失败");
            }


            @Override
            public void onSuccess(Integer matchId) {
                hideLoadingDialog();
                // State 0; the sport type sent is this tab's getTabType, not a value from the
                // response.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(matchId, 0, getTabType())); //取消关注比赛
            }
        });

        // Errors from the supplementary requests are ignored, so rows keep their earlier values.
        scoreListVM.staticInfoData.observe(this, new LiveDataObserver<MatchListStaticInfoResponse>() {

            @Override
            public void onError(int httpCode, @Nullable String errorMsg) {
            }

            @Override
            public void onSuccess(MatchListStaticInfoResponse response) {
                applyStaticInfoResponse(response);
            }

        });

        scoreListVM.periodAndStatsData.observe(this, new LiveDataObserver<MatchListPeriodAndStatsResponse>() {

            @Override
            public void onError(int httpCode, @Nullable String errorMsg) {
            }

            @Override
            public void onSuccess(MatchListPeriodAndStatsResponse response) {
                applyPeriodAndStatsResponse(response);
            }

        });

        scoreListVM.oddsData.observe(this, new LiveDataObserver<MatchListOdsResponse>() {

            @Override
            public void onError(int httpCode, @Nullable String errorMsg) {
            }

            @Override
            public void onSuccess(MatchListOdsResponse response) {
                applyOdsResponse(response);
            }

        });

        scoreListVM.extendsData.observe(this, new LiveDataObserver<MatchListExtendsResponse>() {

            @Override
            public void onError(int httpCode, @Nullable String errorMsg) {
            }

            @Override
            public void onSuccess(MatchListExtendsResponse response) {
                applyExtendsResponse(response);
            }

        });

        //更新赛事事件数据
        scoreListVM.eventListData.observe(this, new LiveDataObserver<MatchEventListResponse>() {
            @Override
            public void onError(int httpCode, @Nullable String errorMsg) {
            }

            @Override
            public void onSuccess(MatchEventListResponse response) {
                // The response itself is not applied here; the list is only redrawn, and only when
                // it has rows.
                if (getAdapter() != null && getAdapter().getData().size() > 0) { //更新赛事事件数据
                    refreshAdapter();
                }
            }
        });
    }

    /**
     * Redraws every row with notifyDataSetChanged.
     */
    protected void refreshAdapter() {
        if (layoutManager != null) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
        }

        getAdapter().notifyDataSetChanged();
    }

    @CallSuper
    @Override
    protected void initViews() {
        statusBarHeight = DisplayUtils.getScreenHeight(getContext());
        headerContainer = (LinearLayout) findView(Ids.ll_header);
        this.refreshLayout = (SmartRefreshLayout) findView(Ids.refresh_layout);
        this.placeholderView = (HomePlaceholderView) findView(Ids.placeholder_view);

        // An optional header replaces whatever the container holds; any exception while swapping
        // it is swallowed.
        filterHeaderView = createHeaderView();
        if (filterHeaderView != null) {
            try {
                headerContainer.removeAllViews();
                headerContainer.addView(filterHeaderView);
            } catch (Exception e) {

            }
        }
        initRefresh();

        this.recyclerView = (RecyclerView) findView(Ids.recycler_view);
        // Change animations are turned off so rows updated in place by notifyItemChanged or
        // notifyDataSetChanged do not cross-fade on each score update.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        this.adapter = createAdapter();
        adapter.setOnItemChildClickListener(this);
        // Football rows report follow taps through their own listener straight into followMatch,
        // so the static clicked fields are not set on that path.
        if (adapter instanceof ScoreFootballAdapter) {
            ((ScoreFootballAdapter) adapter).setOnFollowedClickListener(new ScoreModelItemDataView.OnFollowedClickListener() {
                @Override
                public void onFollowedClick(View view, MatchScheduleListItemBean matchBean) {
                    followMatch(matchBean);
                }
            });
        }

        // Kept in a field because the scroll listener and refreshAdapter read visible positions
        // from it.
        this.layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setVerticalScrollBarEnabled(true);

        recyclerView.setHasFixedSize(true);

        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }

        recyclerView.setAdapter(adapter);
        if (placeholderView != null) {
            placeholderView.setBackgroundColor(Color.TRANSPARENT);
        }

    }

    /**
     * Null until initViews has run, so updateList, showEmptyIfNoData and handleLoadError need the
     * views built first.
     */
    protected BaseQuickAdapter<ListItem, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public abstract int getTabType();

    public String getDefaultLabel() {
        return DateUtils2.getCurrentDate();
    }

    /** The status the list asks the server for: its tab index (0 all, 1 going, 2 schedule, 3 result, 4 followed). */
    public int getMatchStatus() {
        return tabIndex;
    }

    protected List<ListItem> getDataList() {
        return dataList;
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
    }

    protected void onDataLoaded(MatchScheduleTodayResponse matchScheduleTodayResponse, LoadingType refreshType) {
        showPlaceholderContent();
    }

    @SuppressLint("CheckResult")
    protected void collectFollowList(List<MatchScheduleListItemBean> matchScheduleListItemBeans) {
        this.collectHandler.loadMatchList(this, matchScheduleListItemBeans);
    }

    public FilterHeaderView createHeaderView() {
        return null;
    }

    /**
     * A 4 dp divider drawn before the first row and after the last; a subclass returning null adds
     * no decoration.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(0, DisplayUtils.dipToPx(4.0F), 0, 0, 0)
                .setDrawFirst(true)
                .setOffsetLast(true)
                .setDrawLast(true);
    }

    //选择联赛数据,不重新加载
    public Observer<MatchEventFilterLeagueConfig> filterConfigObserver = new Observer<MatchEventFilterLeagueConfig>() {
        @Override
        public void onChanged(MatchEventFilterLeagueConfig matchEventFilterLeagueConfig) {
            if (matchEventFilterLeagueConfig != null) {
                applyFilterConfig(matchEventFilterLeagueConfig, false);
            }
        }
    };
    //选择联赛数据,重新加载
    Observer<MatchEventFilterLeagueConfig> filterConfigRefreshObserver = new Observer<MatchEventFilterLeagueConfig>() {
        @Override
        public void onChanged(MatchEventFilterLeagueConfig matchEventFilterLeagueConfig) {
            if (matchEventFilterLeagueConfig != null) {
                applyFilterConfig(matchEventFilterLeagueConfig, true);
            }
        }
    };

    public int pageIndex = 1;

    /**
     * 应用当前设置的筛选条件,并决定是否重新加载数据
     */
    public void applyFilterConfig(MatchEventFilterLeagueConfig config, boolean needLoadNewData) {
    }

    @Override
    protected void initObservers() {
        if (needsCustomRefresh()) {
            View v = findViewOrNull(SharedIds.placeholder_view);
            if (v != null && v instanceof PlaceholderView) {
                ((PlaceholderView) v).hide();
            }
        }
    }

    @Override
    protected void initEvents() {
        // Updates the visible window on every scroll. Example: rows 3 to 12 on screen give
        // firstVisiblePosition 3 and lastVisiblePosition 13.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                getScrollOffset();
                int statusHeight = statusBarHeight;
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition() + 1;
            }
        });

        // A bus message whose payload equals "overRefresh" ends the load-more state.
        LiveEventBus.get("overRefresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.equals("overRefresh")) {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRetry();
            }
        });
    }

    public int getLeagueId() {
        return leagueId;
    }

    @Override
    protected void onLazyLoad() {
        // Shows a loading state on the shared placeholder with a transparent background.
        View v = findViewOrNull(SharedIds.placeholder_view);
        if (v != null && v instanceof PlaceholderView) {
            v.setBackgroundColor(Color.TRANSPARENT);
            ((PlaceholderView) v).showLoading();
        }
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh; on failure handleLoadError always shows the placeholder with the
        // message.
        loadNetData(LoadingType.PULL_LOADING);
    }

    public String getLeagueIds() {
        return leagueIds;
    }

    /**
     * A non-empty league list wins; otherwise the single id as text, "-1" when neither is set.
     * Example: leagueIds "5,8" gives "5,8"; null with leagueId 12 gives "12".
     */
    @NonNull
    public String getLeagueKey() {
        if (!TextUtils.isEmpty(leagueIds)) {
            return leagueIds;
        }
        return String.valueOf(leagueId);
    }

    /**
     * Empty by default; subclasses add request parameters. A fresh map is built for each request.
     */
    protected Map<String, Object> buildRequestParams() {
        return new HashMap<>();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The single entry point for every reload in this class; it forwards to loadData.
     */
    protected void loadNetData(LoadingType loadingType) {
        loadData(loadingType);
    }

    /**
     * The list's load; subclasses that load otherwise (followed matches, a pending tab result)
     * override it, and every load of the base goes through it.
     */
    protected void loadData(LoadingType loadingType) {
        //筛选加载数据
        if (loadingType == LoadingType.FILTER_LOADING) {
            showPlaceholderDefault();
        }
        this.lastLoadTime = System.currentTimeMillis();
        Logger.debug("scorelist--> loadNetData, leagueId:" + leagueId + ", refreshType:" + loadingType + ", isInit:" + initialized);

        // Exceptions thrown while starting the request are caught here, so the caller carries on.
        try {
            scoreListVM.loadMatchList(buildRequestParams(), loadingType, getSportType());
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Requests period/stats and odds, each with a fresh parameter map.
     */
    protected void refreshScoreData(LoadingType loadingType) {
        this.scoreListVM.loadPeriodStats(buildRequestParams(), loadingType);
        this.scoreListVM.loadOdds(buildRequestParams(), loadingType);
    }

    public int getPageType() {
        return 0;
    }

    public abstract int getSportType();

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }


    /**
     * Estimates the scrolled distance as if every row had the first visible row's height: height ×
     * index − top. Example: 100 px rows, first visible index 5, top −30 give 500 − (−30) = 530. It
     * returns 0 when that row has no view.
     */
    protected int getScrollOffset() {

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        //获取第一个可见view的位置
        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View view = linearLayoutManager.findViewByPosition(firstItemPosition);
        if (view != null) {
            //获取view的高度 * (当前view位于数据的第几个)
            int itemHeight = view.getHeight() * firstItemPosition;
            //获取当前item距离父控件顶部的偏移量
            int itemTop = view.getTop();
            //二者相减，得出RecyclerView 被滚过的距离
            int scrollY = itemHeight - itemTop;

            return scrollY;
        }

        return 0;
    }


    @Override
    public void onResume() {
        super.onResume();
        resumed3 = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed3 = false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.lifecycleHandler != null) {
            this.lifecycleHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the static button so it does not outlive this view, and disposes the helper's
        // subscriptions.
        super.onDestroyView();
        clickedShineButton = null;

        if (this.collectHandler != null && this.collectHandler.getDisposables() != null) {
            this.collectHandler.getDisposables().dispose();
        }
    }

    /**
     * Scans getDataList in the background for score rows whose match id equals the event's. Each
     * match is passed to the dispatcher with its index and the index is kept, so several rows for
     * the same match all update. A dispatcher that throws leaves that index out. onResult then
     * calls notifyItemChanged on the adapter for each kept index.
     */
    public void updateItemsForEvent(List<ListItem> dataList, final NotifyItemChangedEvent changedEvent, final ResultDispatcher<MatchScheduleScoreBean, NotifyItemChangedEvent> dispatcher) {
        RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<List<ListItem>, List<Integer>>(dataList) {
            @Override
            public List<Integer> doInBackground(List<ListItem> itemList) {
                List<Integer> positionList = new ArrayList<>();
                for (int i = 0; i < getDataList().size(); i++) {
                    ListItem item = getDataList().get(i);
                    if (item instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
                        if (bean != null && bean.match != null && changedEvent.getMatchId() == bean.match.matchId) {
                            try {
                                if (dispatcher != null) {
                                    dispatcher.dispatch(bean, changedEvent, i);
                                }
                                positionList.add(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return positionList;
            }

            @Override
            public void onResult(List<Integer> positions) {
                if (getAdapter() != null) {
                    for (int i : positions) {
                        getAdapter().notifyItemChanged(i);
                    }
                }
            }
        });
    }

    /**
     * A null type is only logged. LOADING, FILTER_LOADING and PULL_LOADING always show the
     * placeholder with the message. NO_LOADING and TIMER_LOADING do so only when the list is empty
     * and the placeholder is already in error, so background reloads never cover rows still on
     * screen.
     */
    protected void handleLoadError(String errorMsg, LoadingType refreshType) {
        Logger.debug("scorelist--> errorMsg=" + errorMsg + ", refreshType=" + refreshType);
        if (refreshType == null) {
            return;
        }
        switch (refreshType) {
            case LOADING:
                showPlaceholderLoading(errorMsg);
                break;
            case NO_LOADING:
                if (getAdapter().getData().isEmpty() && getPlaceholderView().isErrorState()) {
                    showPlaceholderLoading(errorMsg);
                }
                break;
            case FILTER_LOADING:
                showPlaceholderLoading(errorMsg);
                break;
            case PULL_LOADING:
                if (getAdapter().getData().isEmpty()) {
                    getPlaceholderView().isErrorState();
                }
                showPlaceholderLoading(errorMsg);
                break;
            case TIMER_LOADING:
                if (getAdapter().getData().isEmpty() && getPlaceholderView().isErrorState()) {
                    showPlaceholderLoading(errorMsg);
                }
                break;
        }

    }

}
