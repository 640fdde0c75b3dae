/*
 * Lists one sport's followed matches for a chosen day and lets the user follow or unfollow them.
 * sportType, read from the SPORT_TYPE extra in onPreInit, picks the adapter, so it must be set
 * before findViews. The view models come from onPostPresenterInit and must exist before
 * initViewModel and initEvents use them. Every load goes through FollowedVM for selectedDate.
 * Results come back on its LiveData, are sorted off the main thread, filtered to the day and given
 * to the adapter, while match ids and counts go out on the event bus. Login, logout and a periodic
 * refresh event start further loads.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.match.score.MatchFilterStore;
import pe.BaseLiveManager;
import app.event.MatchCollectEvent;
import app.event.MatchCountEvent;
import app.event.SelectionEvent;
import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.state2.AppSettings;
import app.util.DisplayUtils;
import app.util.MmkvUtils;
import rxutil.RxJavaUtils;
import task.AsyncLoadTask;
import scorelist.LoadingType;
import scorelist.MatchListHolder;
import scorelist.MatchScoreUtils;
import router.Router;
import adapter.ListItem;
import event.RefreshEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.match.FollowedResultBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.Utils;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.FilterHeaderView;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball.ScoreBaseballAdapter;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball.ScoreBasketballAdapter;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.ScoreFootballAdapter;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis.ScoreTennisballAdapter;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.FollowedVM;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.ScoreListVM;
import com.fenlelia.vip.widget.DividerItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 赛事列表页面
 *
 */
public class ScoreListActivity extends BaseRefreshActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private CommonTitleBar titleBar;
    private FilterHeaderView filterHeader;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HomePlaceholderView placeholderView;

    /**
     * Sport code from SPORT_TYPE, default 1. createAdapter maps 1 to football, 2 to basketball, 5
     * to tennis and 3 to baseball, and any other value falls back to football.
     */
    private int sportType;
    /**
     * Day on screen, in DateUtils2.formatDate form. It is sent with every dated load and used to
     * keep only matches whose matchTime formats to the same string.
     */
    private String selectedDate;
    /**
     * rangeStart and rangeEnd are passed to MatchScoreUtils.buildDateFilters for the date strip,
     * and rangeStart is also handed to every adapter.
     */
    private int rangeStart = 4;
    private int rangeEnd = 7;

    private BaseQuickAdapter<ListItem, BaseViewHolder> adapter;
    /**
     * Backing list passed to the adapter through getAdapterItems.
     */
    private List<ListItem> items = new ArrayList<>();

    protected ScoreListVM scoreListVm;
    protected FollowedVM followedVm;

    /**
     * Time of the last timer-driven reload, compared in shouldRefresh against a 20000 ms window.
     * It starts at creation time, so the first timer reload can come no earlier than 20 s after
     * the activity is created.
     */
    protected long lastRefreshTime = System.currentTimeMillis();

    protected LifecycleHandler handler;

    /**
     * Divider 5 dp tall in the bg_f8faff colour, drawn before the first row and after the last,
     * with an offset under the last row as well.
     */
    private RecyclerView.ItemDecoration createItemDecoration() {
        int color = ResourceUtils.getColor(ColorIds.bg_f8faff);
        int dividerHeight = DisplayUtils.dipToPx(5.0F);
        return new DividerItemDecoration(color, dividerHeight, 0, 0, 0).setDrawFirst(true).setOffsetLast(true).setDrawLast(true);
    }

    /**
     * After the session changes, reloads the followed matches with NO_LOADING, so no loading
     * indicator appears.
     */
    private void onLogout(LogoutEvent event) {
        followedVm.loadFollowed(sportType, getSportTypeParam(), -1, LoadingType.NO_LOADING);
    }

    private void onLoginSuccess(UserInfo userInfo) {
        followedVm.loadFollowed(sportType, getSportTypeParam(), -1, LoadingType.NO_LOADING);
    }

    /**
     * Both dates go through formatDate/parseDate, so today is compared at day precision. A future
     * day only shows a toast and an unchanged day does nothing. Any other day updates
     * selectedDate, reloads and moves the date strip to it.
     */
    private void onDateSelected(String date) {
        Date selectedDate = DateUtils2.parseDate(date);
        String todayStr = DateUtils2.formatDate(new Date());
        Date today = DateUtils2.parseDate(todayStr);
        if (selectedDate.after(today)) {
            showLongToast("当天没有任何比赛");
        } else if (!getSelectedDate().equals(date)) {
            setSelectedDate(date);
            DateUtils2.isBeforeDaysFromNow(selectedDate.getTime(), 5L);
            reloadByDate();
            filterHeader.toggleDate(selectedDate);
        }
    }

    /**
     * sportType travels as the SPORT_TYPE extra that onPreInit reads.
     */
    public static void start(Context context, int sportType) {
        Intent intent = new Intent(context, ScoreListActivity.class);
        intent.putExtra("SPORT_TYPE", sportType);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        this.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 from the title bar is handled, and it closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });
        this.filterHeader.setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
            @Override
            public void onItemClick(FilterHeaderView.DateItem item, int position) {
                // A strip tap sets selectedDate directly and reloads with no equality check, so
                // tapping the current day loads it again.
                String date = DateUtils2.formatDate(item.getDate());
                selectedDate = date;
                reloadByDate();
            }
        });
        this.filterHeader.setSelectDateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchScoreUtils.showCalendarDialog(ScoreListActivity.this, false, new Utils.DateCallback<String>() {
                    @Override
                    public void onCall(String result) {
                        onDateSelected(result);
                    }
                });
            }
        });
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // createAdapter depends on this value, so it must be set before findViews runs. A missing
        // extra gives 1.
        this.sportType = getIntent().getIntExtra("SPORT_TYPE", 1);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_score_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh reloads the same day with PULL_LOADING. The result arrives through
        // scheduleLiveData like any other load.
        followedVm.loadFollowedMatches(sportType, getSportTypeParam(), -1, LoadingType.PULL_LOADING, selectedDate);
    }

    @Override
    protected void initViewModel() {
        // On the first load, today is both the requested day and the highlighted entry in the
        // strip built from rangeStart and rangeEnd.
        showPlaceholderLoading();
        String today = DateUtils2.getCurrentDate();
        selectedDate = today;
        followedVm.loadFollowedMatches(sportType, getSportTypeParam(), -1, LoadingType.LOADING, selectedDate);
        filterHeader.setData(MatchScoreUtils.buildDateFilters(rangeStart, rangeEnd), selectedDate);
    }

    @Override
    protected void onPostPresenterInit() {
        // Both view models get this activity as lifecycle owner. Every later load and observer
        // goes through followedVm.
        scoreListVm = getViewModel(ScoreListVM.class);
        followedVm = getViewModel(FollowedVM.class);
        scoreListVm.setLifecycleOwner(this);
        followedVm.setLifecycleOwner(this);
    }

    /**
     * Handles only the collect icon of a match row, and keeps the tapped bean in the static
     * selectedMatch. A signed-out user goes to the login screen with request code 3003 when focus
     * is 0 and 3004 otherwise. A signed-in user sees a loading dialog, then an add call when focus
     * is 0 or a cancel call otherwise, answered on followedLiveData or cancelLiveData.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof MatchScheduleScoreBean) {
            MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
            selectedMatch = bean;
            if (view.getId() == ViewIds.iv_collect) {
                if (UserSession.getUserInfo() == null) {
                    int flag = selectedMatch.getMatch().getFocus() == 0 ? 3003 : 3004;
                    Router.getInstance().build("/USER/LoginRegisterActivity").navigation(this, flag);
                    return;
                }
                showLoading();
                if (bean.getMatch().focus == 0) {
                    followedVm.addFollowed(bean.getMatch().matchId, bean.getMatch().sportType, String.valueOf(bean.getMatch().leagueId), bean.getMatch().getMatchTime(), bean.getMatch().getStatus());
                } else {
                    followedVm.cancelFollowed(bean.getMatch().matchId, bean.getMatch().sportType);
                }
            }
        }
    }

    @Override
    protected void findViews() {
        this.titleBar = (CommonTitleBar) findViewById(ViewIds.title_bar);
        this.filterHeader = (FilterHeaderView) findViewById(ViewIds.filter_header);
        this.filterHeader.showContent();
        this.refreshLayout = (SmartRefreshLayout) findViewById(ViewIds.refresh_layout);
        this.recyclerView = (RecyclerView) findViewById(ViewIds.recycler_view);
        // Turns off the cross-fade that RecyclerView plays on changed rows.
        if (this.recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        this.placeholderView = (HomePlaceholderView) findViewById(ViewIds.placeholder_view);
        // sportType must already be set here, because createAdapter picks the adapter from it.
        this.adapter = createAdapter();
        this.adapter.setOnItemChildClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setVerticalScrollBarEnabled(true);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.addItemDecoration(createItemDecoration());
        this.recyclerView.setAdapter(adapter);
        this.handler = new LifecycleHandler(this);
    }

    protected BaseQuickAdapter<ListItem, BaseViewHolder> createAdapter() {
        if (this.sportType == 1) {
            return new ScoreFootballAdapter(rangeStart, getAdapterItems(), getActivityContext());
        }
        if (sportType == 2) {
            return new ScoreBasketballAdapter(rangeStart, getAdapterItems());
        }
        if (sportType == 5) {
            return new ScoreTennisballAdapter(rangeStart, getAdapterItems());
        }
        if (sportType == 3) {
            return new ScoreBaseballAdapter(rangeStart, getAdapterItems());
        }
        return new ScoreFootballAdapter(rangeStart, getAdapterItems(), getActivityContext());
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // These bus observers follow the activity's lifecycle and cover the periodic refresh,
        // logout and login.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshEvent.class).observe(this, timerObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginObserver);
        // Both branches first stop any pending load-more and clear the placeholder. Errors then
        // show the error placeholder with the server message, and successes go to showMatches.
        followedVm.scheduleLiveData.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().finishLoadMore();
                }
                hidePlaceholder();
                showDefaultError();
                showPlaceholderError(message);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> beans) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().finishLoadMore();
                }
                hidePlaceholder();
                showMatches(beans);
            }
        });
        followedVm.followedLiveData.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onError(int code, @Nullable String message) {
                dismissLoading();
                showLongToast("收藏失败");
            }

            @Override
            public void onSuccess(FollowedResultBean bean) {
                dismissLoading();
                // Tells other screens that the match is now followed (1), using the match id and
                // sport the server returned.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(bean.matchId, 1, bean.sportType));
            }
        });
        followedVm.cancelLiveData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onError(int code, @Nullable String message) {
                dismissLoading();
                showLongToast("取消失败");
            }

            @Override
            public void onSuccess(Integer result) {
                dismissLoading();
                // The returned Integer is used as the match id with 0 for unfollowed. This
                // screen's sportType is sent because the result carries no sport.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(result, 0, sportType));
            }
        });
    }

    /**
     * Allows a timer reload only while KEY_MAIN_TBA_SELECTED holds 0, so a missing key (-1) blocks
     * it, and more than 20000 ms have passed since lastRefreshTime. For example, with the last
     * refresh at t, an event at t+15 s returns false and one at t+25 s returns true.
     */
    protected boolean shouldRefresh() {
        if (MmkvUtils.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1) != 0) {
            return false;
        } else if (this.lastRefreshTime == 0) {
            return true;
        } else {
            return System.currentTimeMillis() - lastRefreshTime > 20000;
        }
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    protected List<ListItem> getAdapterItems() {
        return items;
    }

    /**
     * 1 in the app's default mode and 2 otherwise; sent with every load.
     */
    protected int getSportTypeParam() {
        return AppSettings.INSTANCE.isDefaultMode() ? 1 : 2;
    }

    /**
     * MatchScoreUtils.sortMatchesByStatus runs in the background, building the list items and
     * filling matchIds. The result replaces the adapter data with only the MatchScheduleScoreBean
     * rows whose matchTime formats to selectedDate, and drops other item kinds. For example, with
     * today selected, a match that starts tomorrow is left out.
     */
    @SuppressLint("CheckResult")
    protected void processScheduleData(List<MatchScheduleListItemBean> beans) {
        RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<List<MatchScheduleListItemBean>, MatchListHolder>(beans) {
            @Override
            public MatchListHolder doInBackground(List<MatchScheduleListItemBean> beans) {
                ArrayList<Integer> list = new ArrayList<>();
                MatchListHolder holder = new MatchListHolder();
                holder.matchIds = list;
                holder.matches = MatchScoreUtils.sortMatchesByStatus(beans, list);
                return holder;
            }

            @Override
            public void onResult(MatchListHolder holder) {
                showDefaultError();
                adapter.getData().clear();
                if (holder.matches != null) {
                    List<ListItem> filteredList = new ArrayList<>();
                    for (ListItem item : holder.matches) {
                        if (item instanceof MatchScheduleScoreBean) {
                            MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
                            if (!(bean == null || bean.match == null)) {
                                String date = DateUtils2.formatDate(new Date(bean.match.matchTime));
                                if (getSelectedDate().equalsIgnoreCase(date)) {
                                    filteredList.add(item);
                                }
                            }
                        }
                    }
                    adapter.getData().addAll(filteredList);
                    adapter.notifyDataSetChanged();
                }
                updateEmptyState();
                // Sets the hot flag for this sport after every non-empty result.
                BaseLiveManager.createForType(sportType).setHotEnabled(true);
                // The ids and the count come from the sorted list before the date filter, so they
                // can be larger than the number of rows shown.
                LiveEventBus.get("KEY_MatchAttDatas", SelectionEvent.class).post(new SelectionEvent(sportType, holder.matchIds));
                LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", MatchCountEvent.class).post(new MatchCountEvent(holder.matches.size(), sportType, -1));
            }
        });
    }

    /**
     * A null or empty result skips the background work. It clears the list, shows the default
     * error view and posts a count of 0 on the same event that processScheduleData posts for
     * non-empty results.
     */
    protected void showMatches(List<MatchScheduleListItemBean> beans) {
        if (beans == null || beans.size() == 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            showDefaultError();
            int size = beans != null ? beans.size() : 0;
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", MatchCountEvent.class).post(new MatchCountEvent(size, sportType, -1));
            return;
        }
        processScheduleData(beans);
    }

    protected void reloadByDate() {
        // Shows the loading placeholder and fetches again for selectedDate, which callers set
        // first.
        showPlaceholderLoading();
        followedVm.loadFollowedMatches(sportType, getSportTypeParam(), -1, LoadingType.LOADING, selectedDate);
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    /**
     * Empty adapter data shows the empty placeholder with no message; otherwise the placeholder is
     * hidden.
     */
    protected void updateEmptyState() {
        if (adapter.getData().isEmpty()) {
            showPlaceholderEmpty("");
        } else {
            hidePlaceholder();
        }
    }

    protected Observer<RefreshEvent> timerObserver = new Observer<RefreshEvent>() {
        @Override
        public void onChanged(RefreshEvent refreshEvent) {
            // Reloads only when the event is non-null, shouldRefresh allows it and
            // MatchFilterStore's sport equals this screen's. lastRefreshTime is updated before the
            // TIMER_LOADING request, which loads without a date.
            if (refreshEvent != null && shouldRefresh()) {
                if (MatchFilterStore.getInstance().getFilterState().sportType == sportType) {
                    lastRefreshTime = System.currentTimeMillis();
                    followedVm.loadFollowed(sportType, getSportTypeParam(), -1, LoadingType.TIMER_LOADING);
                }
            }
        }
    };

    private Observer<LogoutEvent> logoutObserver = this::onLogout;

    private Observer<UserInfo> loginObserver = this::onLoginSuccess;
    /**
     * Last match whose collect icon was tapped, set in onItemChildClick. Being static, it is
     * shared by every instance of this activity.
     */
    static MatchScheduleScoreBean selectedMatch;
}
