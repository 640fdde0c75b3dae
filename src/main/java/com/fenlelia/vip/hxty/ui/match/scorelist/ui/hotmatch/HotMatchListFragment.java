/*
 * Shows a list of hot matches with sticky date headers and keeps it current. HotMatchVM loads the
 * list on first show, on retry, on pull-to-refresh, on timer events from the event bus and on
 * login or logout. Later period/stats and odds responses patch the loaded rows on a background
 * task. Live status events and follow/unfollow events, which are posted after FollowedVM calls,
 * also update rows in place. isLoaded blocks event-driven reloads until the first list response
 * arrives. isPullRefresh chooses between a full refresh that jumps to today's row and a rebind of
 * only the visible rows.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.hotmatch;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.match.FollowedResultBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.drag.DrameLix;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.widget.WrapContentLinearLayoutManager;
import com.fenlelia.vip.common.widget.sticky.PowerfulStickyDecoration;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListOdsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.FollowedVM;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.HotMatchVM;
import com.fenlelia.vip.widget.DividerItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common2.FastClickGuard;
import app.event.MatchCollectEvent;
import density.DensityUtils;
import adapter.ListItem;
import capture.store.ExecutorHolder;
import app.match.score.CurrMatchBean;
import app.match.score.MatchFilterStore;
import app.log.Logger;
import app.link.MatchNavigator;
import event.RefreshEvent;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import router.Router;
import rxutil.RxJavaUtils;
import scorelist.LoadingType;
import scorelist.MatchDataBinder;
import ui.view.ItemViewProvider;
import ui.view.ViewHelper;
import task.AsyncLoadTask;
import toast.ToastUtils;
import app.util.DateUtils;
import app.util.DisplayUtils;
import app.util.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门比赛
 */

public class HotMatchListFragment extends BaseRefreshFragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Holds the default, error, loading and content states; its retry button reruns initData.
     */
    private HomePlaceholderView placeholderView;
    private RecyclerView recyclerView; //比赛列表
    protected ImageView hideImage;
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<ListItem, BaseViewHolder> adapter;
    /**
     * Given to the adapter in initViews; updateMatchStatus and findMatchPositions read rows
     * through getDataList().
     */
    private List<ListItem> dataList = new ArrayList<>();
    /**
     * Read from the "drameLix" argument and passed unchanged to every hot-match request.
     */
    private DrameLix drameLix;
    private HotMatchVM hotMatchVM;
    /**
     * Read from the "index" argument; event handlers compare it with MatchFilterStore's currIndex
     * so only the tab being shown reacts.
     */
    protected int tabIndex = 0;
    protected FollowedVM followedVM;
    /**
     * Stays false until the first hot-list response, success or error, arrives; refreshIfNeeded
     * ignores every call before then.
     */
    private boolean isLoaded = false;
    private LinearLayoutManager layoutManager;
    /**
     * Row to scroll to for today; -1 means none, which scrollToToday rejects.
     */
    private int todayPosition = -1;
    /**
     * Created in onPrepareData; until then locateTodayPosition does nothing.
     */
    private LifecycleHandler handler = null;
    /**
     * Set by onRefresh and initData and cleared only by renderList on a non-empty list, so an
     * empty or failed result leaves the next non-empty list treated as a full load.
     */
    private boolean isPullRefresh = false;
    /**
     * Last value posted on "SCORE_HOT_TODAY_FLAG".
     */
    private boolean showTodayButton = false;


    /**
     * Picks the first row dated today with status 2. Failing that, it picks the last today row
     * with status 3, and failing that row 0. It then scrolls there. For example, today rows with
     * status 3 at 1 and 4 and status 2 at 6 give 6; without the status-2 row they give 4; with no
     * today rows they give 0.
     */
    private void locateTodayPosition() {
        if (handler == null) {
            return;
        }
        // Posting the scan delays it until after renderList's notifyDataSetChanged call has
        // returned.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null && !adapter.getData().isEmpty()) {
                    todayPosition = -1;
                    int index = 0;
                    int position2 = 0;
                    for (ListItem listItem : adapter.getData()) {
                        MatchScheduleListItemBean match = ((HotMatchScoreBean) listItem).match;
                        // Rows without a match are still counted, so index stays equal to the
                        // adapter position.
                        if (match == null) {
                            index++;
                            continue;
                        }

                        long time = match.matchTime;
                        // Days are compared as "yyyy-MM-dd" strings, so a match counts as today
                        // when both instants format to the same date.
                        String today = DateUtils.formatMillis(System.currentTimeMillis(),
                                "yyyy-MM-dd");
                        String t = DateUtils.formatMillis(time, "yyyy-MM-dd");
                        // This keeps being overwritten, so the last status-3 row before the scan
                        // stops wins.
                        if (today.equals(t) && match.status == 3) {
                            position2 = index;
                        }

                        if (today.equals(t) && match.status == 2) {
                            todayPosition = index;
                            break;
                        }
                        index++;
                    }

                    // position2 starts at 0, so with no suitable row the list scrolls to the top.
                    if (todayPosition == -1) {
                        todayPosition = position2;
                    }
                }
                scrollToToday();
            }
        }, 60);
    }

    /**
     * Rows are grouped into 30 dp headers by the date string from getLabel, and each header view
     * is inflated from getItemView.
     */
    private PowerfulStickyDecoration createStickyDecoration() {
        return PowerfulStickyDecoration.Builder.init(new ItemViewProvider() {
            @Override
            public void bindItemView(View itemView, int position, View nextItemView) {
                ViewHelper.bindView(this, itemView, position, nextItemView);
            }

            @Override
            public View getFooterView(int position) {
                return ViewHelper.findView(this, position);
            }

            // Returns an empty label for out-of-range positions or non-HotMatchScoreBean rows;
            // exceptions are printed and the empty label is kept.
            @Override
            public String getLabel(int position) {
                String result = "";
                if (position < 0 || adapter == null || position >= adapter.getData().size()) {
                    return result;
                }
                try {
                    if (adapter.getData().get(position) instanceof HotMatchScoreBean) {
                        result = ((HotMatchScoreBean) adapter.getData().get(position)).getMatchDate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            public View getItemView(int position) {
                // The header layout's root view is used directly as the date TextView;
                // out-of-range positions get a header with no text.
                View p = getLayoutInflater().inflate(LayoutRes2.item_sticky_date_header, null, false);
                if (position < 0 || adapter == null || position >= adapter.getData().size()) {
                    return p;
                }
                try {
                    ListItem listItem = adapter.getData().get(position);
                    if (listItem instanceof HotMatchScoreBean) {
                        String date = ((HotMatchScoreBean) listItem).getMatchDate();
                        ((TextView) p).setText(date);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return p;
            }
        }).setGroupHeight(DensityUtils.dip2px(getContext(), 30)).setCacheEnable(false).build();
    }

    private RecyclerView.ItemDecoration createDividerDecoration() {
        // Draws 6 dp gaps in the bg_f8faff colour between rows.
        return new DividerItemDecoration(
                ResourceUtils.getColor(ColorRes2.bg_f8faff),
                DisplayUtils.dp2px(6), 0, 0, 0).setDrawFirst(true).setOffsetLast(true).setDrawLast(true);
    }

    /**
     * A non-empty list replaces every adapter row. A null or empty list leaves the old rows,
     * resets todayPosition and shows the error placeholder.
     */
    @SuppressLint("CheckResult")
    private void renderList(List<HotMatchScoreBean> list) {
        if (list != null && list.size() > 0) {
            adapter.getData().clear();
            adapter.getData().addAll(list);
            // A background update only rebinds the visible rows with the "preload" payload, so the
            // scroll position is kept. For example, first visible 3 and last visible 9 notify 7
            // items starting at 3. With one row or no rows laid out, it falls back to a full
            // refresh.
            if (!isPullRefresh) {
                if ((layoutManager != null)) {
                    int startIndex = layoutManager.findFirstVisibleItemPosition();
                    int endIndex = layoutManager.findLastVisibleItemPosition();
                    if (startIndex == endIndex || endIndex == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRangeChanged(startIndex, endIndex - startIndex + 1, "preload");
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Clearing the flag here sends later timer, login and logout reloads down the
                // range-rebind path, which keeps the scroll position.
                isPullRefresh = false;
                adapter.notifyDataSetChanged();
                locateTodayPosition();
            }
        } else {
            todayPosition = -1;
            showPlaceholderErrorDefault();
        }
    }

    /**
     * Handles "KEY_TimeToRefreshScoreData" ticks. It reloads only when shouldRefresh passes, the
     * filter's sportType is -1 and this tab is current. lastRefreshTime is set before the request,
     * so extra ticks inside 20 s are dropped. For example, with the last refresh at 0 s, a tick at
     * 25 s reloads and a tick at 30 s is ignored.
     */
    Observer<RefreshEvent> refreshObserver = new Observer<RefreshEvent>() {
        @Override
        public void onChanged(RefreshEvent refreshEvent) {
            if (refreshEvent != null) {
                if (shouldRefresh()) {
                    CurrMatchBean tab = MatchFilterStore.getInstance().getFilterState();
                    if (tab.sportType == -1 && HotMatchListFragment.this.tabIndex == tab.currIndex) {
                        lastRefreshTime = System.currentTimeMillis();
                        refreshIfNeeded(LoadingType.TIMER_LOADING);
                    }
                }
            }
        }
    };

    private Observer<LogoutEvent> logoutObserver = this::onLogout;

    /**
     * Reloads without a loading indicator, and only on the tab that is currently selected.
     */
    private void onLogout(LogoutEvent event) {
        CurrMatchBean tab = MatchFilterStore.getInstance().getFilterState();
        if (this.tabIndex == tab.currIndex) {
            refreshIfNeeded(LoadingType.NO_LOADING);
        }
    }

    private Observer<UserInfo> loginObserver = this::onUserLogin;

    /**
     * Same tab check and silent reload as onLogout, but triggered by a successful login.
     */
    private void onUserLogin(UserInfo userInfo) {
        CurrMatchBean tab = MatchFilterStore.getInstance().getFilterState();
        if (this.tabIndex == tab.currIndex) {
            refreshIfNeeded(LoadingType.NO_LOADING);
        }
    }

    /**
     * Emits every index whose match id equals matchId, then -1. Because no completion is
     * signalled, the subscription lives until disposables is cleared.
     */
    private Observable<Integer> findMatchPositions(final long matchId) {
        // The list is copied when the call is created, so later changes to dataList are not seen
        // during iteration.
        final List list = new ArrayList<>(getDataList());
        return Observable.create(e -> emitMatchPositions(list, matchId, e));
    }

    private static void emitMatchPositions(List list, long matchId, ObservableEmitter e) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            Object obj = list.get(i);
            if (obj instanceof HotMatchScoreBean) {
                if (((HotMatchScoreBean) obj).getMatch().matchId == matchId) {
                    e.onNext(i);
                }
            }
        }
        // -1 marks the end of the scan; updateFocus ignores negative indexes.
        e.onNext(-1);
    }

    private Observer<PsStatus> psStatusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus psStatus) {
            if (psStatus != null) {
                updateMatchStatus(psStatus);
            }
        }
    };

    /**
     * Updates only the first row with the event's match id, then returns. Fields are copied only
     * when the event's timePlayed is at least the stored one, so an older event cannot rewind the
     * clock. For example, stored 45 and event 44 leave the fields as they are. The row is rebound
     * either way.
     */
    private void updateMatchStatus(PsStatus psStatus) {
        if (psStatus == null) {
            return;
        }
        if (getDataList() != null) {
            for (int i = 0; i < getDataList().size(); i++) {
                Object obj = getDataList().get(i);
                if (obj instanceof HotMatchScoreBean) {
                    HotMatchScoreBean bean = (HotMatchScoreBean) obj;
                    if (bean != null && bean.match != null) {
                        if (psStatus.getMatchId() == bean.match.matchId) {
                            try {
                                if (bean.match.timePlayed <= psStatus.getTimePlayed()) {
                                    bean.match.timePlayed = psStatus.getTimePlayed();
                                    bean.match.statusCode = psStatus.getStatusCode();
                                    bean.match.statusLable = psStatus.getStatusDesc();
                                    bean.match.status = psStatus.getStatus();
                                }
                                adapter.notifyItemChanged(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                }
            }
        }
    }


    /**
     * Static, so it holds the last clicked row across every instance of this fragment; it is read
     * for the login request code and for anchor navigation.
     */
    static HotMatchScoreBean clickedBean;


    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Null until initViews has run.
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        //比赛场次点击重试
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Retry goes through the same full load as the first show, including the jump to
                // today.
                initData();
            }
        });
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        Logger.debug("hot--> onRefreshData");
        // Set before the request so the response's renderList does a full refresh and scrolls to
        // today.
        isPullRefresh = true;
        requestData(LoadingType.PULL_LOADING);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Without arguments, drameLix stays null and tabIndex stays 0.
        if (getArguments() != null) {
            drameLix = getArguments().getParcelable("drameLix");
            tabIndex = getArguments().getInt("index");
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_hot_match_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (FastClickGuard.isFastClick()) {
            return;
        }
        ListItem listItem = (ListItem) adapter.getItem(position);
        if (listItem instanceof HotMatchScoreBean) {
            clickedBean = (HotMatchScoreBean) listItem;
            // Logged-out users are sent to login with request code 3003 when the match isn't
            // followed and 3004 when it is. Otherwise a follow or unfollow call starts, and the
            // row's focus flag changes only later, when a KEY_MatchCollectEvent arrives.
            if (view.getId() == IdRes2.iv_focus) {
                if (UserManager.getUserInfo() == null) {
                    Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(),
                            clickedBean.getMatch().getFocus() == 0 ? 3003 : 3004);
                    return;
                }
                showLoadingDialog();
                if (((HotMatchScoreBean) listItem).getMatch().focus == 0) {
                    followedVM.addFollowed(((HotMatchScoreBean) listItem).getMatch().matchId,
                            ((HotMatchScoreBean) listItem).getMatch().sportType,
                            String.valueOf(((HotMatchScoreBean) listItem).getMatch().leagueId),
                            ((HotMatchScoreBean) listItem).getMatch().getMatchTime(),
                            ((HotMatchScoreBean) listItem).getMatch().getStatus());
                } else {
                    followedVM.cancelFollowed(((HotMatchScoreBean) listItem).getMatch().matchId,
                            ((HotMatchScoreBean) listItem).getMatch().sportType);
                }
            } else if (view.getId() == IdRes2.iv_anchor) {
                // Rows without an anchor image ignore the tap.
                if (TextUtils.isEmpty(((HotMatchScoreBean) listItem).getMatch().getAnchorImg())) {
                    return;
                }
                MatchNavigator.openMatchTabWithName(this.context,
                        HotMatchListFragment.clickedBean.match.matchId,
                        HotMatchListFragment.clickedBean.match.sportType,
                        "直播");
            }
        }
    }

    @Override
    protected void initData() {
        // Shows the default placeholder and takes the full-refresh path, as a pull does.
        showPlaceholderDefault();
        isPullRefresh = true;
        requestData(LoadingType.LOADING);
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // initViewModel reads hotMatchVM and followedVM, so it depends on them being created here
        // first.
        hotMatchVM = getViewModel2(HotMatchVM.class);
        followedVM = getViewModel2(FollowedVM.class);
        followedVM.setLifecycleOwner(this);
        handler = new LifecycleHandler(this);
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        placeholderView = (HomePlaceholderView) findView(IdRes2.placeholder_view);
        initRefresh();

        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations lets in-place updates from status, odds and focus events
        // rebind without a cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // The adapter is built over getDataList(), which a subclass may override.
        adapter = new ScoreHotMatchAdapter(this.getContext(), getDataList());
        adapter.setOnItemChildClickListener(this);
        layoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.addItemDecoration(createStickyDecoration());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(createDividerDecoration());

        recyclerView.setAdapter(adapter);
        hideImage = (ImageView) findView(IdRes2.iv_hide);
        hideImage.setVisibility(View.GONE);
        if (placeholderView != null) {
            placeholderView.setBackgroundColor(Color.TRANSPARENT);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // After each scroll-state change the button flag is recomputed and posted. For
                // example, todayPosition 5 and last visible 20 differ by 15, so the flag is true;
                // last visible 12 gives 7, so it is false.
                if (layoutManager != null) {//滚动不在可视范围内，显示
                    int endIndex = layoutManager.findLastVisibleItemPosition();
                    if (Math.abs(endIndex - todayPosition) > 10) {
                        showTodayButton = true;
                    } else {
                        showTodayButton = false;
                    }

                    LiveEventBus.get("SCORE_HOT_TODAY_FLAG", Boolean.class).post(showTodayButton);
                }
            }
        });
    }

    //点击tab则需要判断是否需要刷新
    protected long lastRefreshTime = System.currentTimeMillis();

    protected boolean shouldRefresh() {
        // A missing key reads as -1, so refresh is refused unless main tab 0 is stored as
        // selected.
        int curr = MmkvUtils.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1);
        if (curr != 0) {
            return false;
        }
        // lastRefreshTime starts at creation time, so this branch is reached only if it is set to
        // 0 elsewhere.
        if (lastRefreshTime == 0) {
            return true;
        }
        //大于20s就刷新一波
        return System.currentTimeMillis() - lastRefreshTime > 20 * 1000;
    }

    @Override
    protected void initViewModel() {
        //刷新事件监听
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshEvent.class).observe(this, refreshObserver);
        //退出登录事件监听
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginObserver);
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class)
                .observe(this, collectObserver);

        // On success this marks the fragment loaded and stamps lastRefreshTime before rendering.
        // On error it also marks the fragment loaded, so event reloads can retry, and it empties
        // the list before showing the message.
        hotMatchVM.hotLiveData.observe(this, new LiveDataObserver<List<HotMatchScoreBean>>() {
            @Override
            public void onSuccess(List<HotMatchScoreBean> data) {
                showPlaceholderContent();
                refreshLayout.finishLoadMore();
                markLoaded();
                lastRefreshTime = System.currentTimeMillis();
                renderList(data);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                showPlaceholderContent();
                markLoaded();
                refreshLayout.finishLoadMore();//结束动画
                //比赛场次请求失败
                adapter.getData().clear();//清空数据
                adapter.notifyDataSetChanged();
                showPlaceholderLoading(msg);
            }
        });

        hotMatchVM.periodAndStatsData.observe(this, new LiveDataObserver<MatchListPeriodAndStatsResponse>() {
            @Override
            public void onSuccess(MatchListPeriodAndStatsResponse data) {
                if (data != null) {
                    // The rows are copied on the main thread, the matches are collected and passed
                    // to the binder off the main thread, then only the visible rows are rebound on
                    // the main thread.
                    final List<ListItem> rows = new ArrayList<>(adapter.getData());
                    RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<String, Void>("") {
                        @Override
                        public Void doInBackground(String s) {
                            List<HotMatchScoreBean> currList = new ArrayList<>();
                            for (ListItem listItem : rows) {
                                if (listItem instanceof HotMatchScoreBean) {
                                    currList.add((HotMatchScoreBean) listItem);
                                }
                            }
                            MatchDataBinder.applyPeriodToHotList(currList, data);
                            return null;
                        }

                        @Override
                        public void onPostExecute(Void unused) {
                            if ((layoutManager != null)) {
                                int startIndex = layoutManager.findFirstVisibleItemPosition();
                                int endIndex = layoutManager.findLastVisibleItemPosition();
                                if (startIndex == endIndex || endIndex == 0) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.notifyItemRangeChanged(startIndex, endIndex - startIndex + 1, "preload");
                                }
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }

            // A failed period/stats request leaves the current rows unchanged.
            @Override
            public void onError(int code, @Nullable String msg) {

            }
        });

        hotMatchVM.oddsData.observe(this, new LiveDataObserver<MatchListOdsResponse>() {
            @Override
            public void onSuccess(MatchListOdsResponse data) {
                if (data != null) {
                    // Guards the snapshot below; the odds are then applied to copied rows off the
                    // main thread, and the visible range is rebound the same way as for period
                    // data.
                    if (adapter.getData() == null) {
                        return;
                    }
                    final List<ListItem> rows = new ArrayList<>(adapter.getData());
                    RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<String, Void>("") {
                        @Override
                        public Void doInBackground(String s) {
                            List<HotMatchScoreBean> currList = new ArrayList<>();
                            for (ListItem listItem : rows) {
                                if (listItem instanceof HotMatchScoreBean) {
                                    currList.add((HotMatchScoreBean) listItem);
                                }
                            }
                            MatchDataBinder.applyOddsToHotList(currList, data);
                            return null;
                        }

                        @Override
                        public void onPostExecute(Void unused) {
                            if ((layoutManager != null)) {
                                int startIndex = layoutManager.findFirstVisibleItemPosition();
                                int endIndex = layoutManager.findLastVisibleItemPosition();
                                if (startIndex == endIndex || endIndex == 0) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.notifyItemRangeChanged(startIndex, endIndex - startIndex + 1, "preload");
                                }
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }

            // A failed odds request leaves the current rows unchanged.
            @Override
            public void onError(int code, @Nullable String msg) {

            }
        });

        followedVM.followedLiveData.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onSuccess(FollowedResultBean data) {
                hideLoadingDialog();
                String msg;
                //距开赛超过5分钟
                if (data.matchStatus == 1 && (data.machtTime - System.currentTimeMillis()) > 5 * 60 * 1000) {
                    if (data.sportType == 1 || data.sportType == 2) {
                        msg = HotMatchListFragment.this.getString(StringRes2.follow_success_remind);
                    } else {
                        msg = "关注成功";
                    }
                } else {
                    msg = "关注成功";
                }
                ToastUtils.show(msg);
                // The row's focus flag is updated when collectObserver receives this event with
                // focus 1.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(data.matchId, 1, data.sportType));
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                hideLoadingDialog();
                showToast("收藏失败");
                // The sport type comes from the observer's getValue(), cast to int.
                int sportType = (int) getValue();
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(code, 0, sportType));
            }
        });


        followedVM.cancelLiveData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                hideLoadingDialog();
                // The posted event carries focus 0, and collectObserver clears the flag on every
                // row of that match.
                int sportType = (int) getValue();
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(data, 0, sportType));
            }
            @Override
            public void onError(int code, @Nullable String msg) {
                hideLoadingDialog();
                showToast("取消失败");
            }
        });

        //vs实时状态监听
        LiveEventBus.get("status_football", PsStatus.class).observeForever(psStatusObserver);
        LiveEventBus.get("status_basketball", PsStatus.class).observeForever(psStatusObserver);
        LiveEventBus.get("status_tennisball", PsStatus.class).observeForever(psStatusObserver);
        LiveEventBus.get("status_baseball", PsStatus.class).observeForever(psStatusObserver);

    }

    /**
     * Subclasses can supply a different backing list; the adapter and the status and focus lookups
     * all read it.
     */
    protected List<ListItem> getDataList() {
        return dataList;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            // clear() disposes pending focus lookups and leaves the container usable if the view
            // is created again.
            disposables.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each key here must match a key registered with observeForever in initViewModel, or
        // psStatusObserver keeps receiving events.
        LiveEventBus.get("status_football", PsStatus.class).removeObserver(psStatusObserver);
        LiveEventBus.get("status_basketball", PsStatus.class).removeObserver(psStatusObserver);
        LiveEventBus.get("status_tennisball", PsStatus.class).removeObserver(psStatusObserver);
        LiveEventBus.get("status_baseball", PsStatus.class).removeObserver(psStatusObserver);
    }

    /**
     * Every load, whatever its LoadingType, is sent through HotMatchVM with this fragment's
     * drameLix.
     */
    protected void requestData(LoadingType loadingType) {
        hotMatchVM.loadHotMatches(drameLix, loadingType);
    }

    /**
     * Before the first response arrives, calls are dropped. FILTER_LOADING also resets the
     * placeholder to its default state before requesting.
     */
    public void refreshIfNeeded(LoadingType loadingType) {
        if (isLoaded) {
            if (loadingType == LoadingType.FILTER_LOADING) {
                showPlaceholderDefault();
            }
            requestData(loadingType);
        }
    }

    /**
     * Puts todayPosition at the top of the list with offset 0. Returns false without scrolling
     * when the view is missing, the list is empty or the position is out of range.
     */
    public boolean scrollToToday() {
        if (recyclerView == null || adapter == null || adapter.getData().isEmpty() ||
                todayPosition < 0 || todayPosition >= adapter.getData().size()) {
            return false;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(todayPosition, 0);
        return true;
    }


    public void markLoaded() {
        // Called on both success and error of the hot list, so refreshIfNeeded starts working
        // after the first response.
        this.isLoaded = true;
    }

    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Finds the rows for a follow change on ExecutorHolder's executor and applies each index on
     * the main thread. Every row holding the match is updated, including duplicates.
     */
    Observer<MatchCollectEvent> collectObserver = new Observer<MatchCollectEvent>() {

        @Override
        public void onChanged(MatchCollectEvent e) {
            try {
                disposables.add(findMatchPositions(e.getMatchId())
                        .subscribeOn(ExecutorHolder.getExecutor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(i -> updateFocus(e, i)));


            } catch (Exception e1) {
                Log.d("robin", "e:" + e1.toString());
            }
        }

        private void updateFocus(MatchCollectEvent e, Integer i) throws Exception {
            // The row is read again from the adapter and its match id checked, because the list
            // may have been reloaded since the snapshot. For example, if index 4 now holds another
            // match, nothing changes.
            if (i >= 0) {
                ListItem item = adapter.getItem(i);
                if (item != null) {
                    if (item instanceof HotMatchScoreBean) {
                        HotMatchScoreBean scoreBean = (HotMatchScoreBean) item;
                        if (scoreBean.getMatch().getMatchId() == e.getMatchId()) {
                            scoreBean.getMatch().focus = e.getFocus();
                            try {
                                adapter.notifyItemChanged(i);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                Log.d("robin", "e-----------:" + e1.toString());
                            }
                        }
                    }

                }
            }
        }
    };
}
