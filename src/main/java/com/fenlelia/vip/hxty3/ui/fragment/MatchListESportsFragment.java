/*
 * Loads and shows a refreshable list of e-sports matches for one page type, fetching through
 * MatchListVM and following or unfollowing through CommonMatchVM. newInstance packs the arguments,
 * onPreInit reads them back, initViews binds the views and the date header, and initData calls
 * onRefresh, which goes to loadData. The observer set up in onPrepare puts each result into
 * matchList and into whichever of two lazily built adapters getAdapter returns, chosen by
 * isAdapterSelected. A follow tap with no signed-in user is held in pendingFollowItem and replayed
 * after a user-change event, and LiveEventBus channels both trigger reloads and announce changes.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import router.Router;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.MatchCollectionManager;
import app.common.NoticeConfigs;
import app.common.TouchFeedback;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.data.MatchItem;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.vm.CommonMatchVM;
import com.fenlelia.vip.common.widget.FilterHeaderView;
import com.fenlelia.vip.common.widget.calendar.CalendarDialog;
import com.fenlelia.vip.common.widget.xpopup.XPopup;
import com.fenlelia.vip.hxty3.base.BaseRefreshESportsFragment;
import com.fenlelia.vip.hxty3.ui.activity.CsDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.DotaDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.KogDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.LolMatchDetailActivity;
import com.fenlelia.vip.hxty3.ui.adapter.MatchListRcvAdapter;
import com.fenlelia.vip.hxty3.vm.MatchListVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common2.ClickThrottle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import res.ConfigResponse;
import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import res.ViewIds;

import app.state2.LeagueTabSource;

import app.util.DateUtils;
import app.util.ErrorMessages;
import app.util.MmkvUtils;

import app.sportpush.MatchFilterCache;

import codec.StringDecoder;

/**
 * 电竞赛事列表 Fragment
 */

public class MatchListESportsFragment extends BaseRefreshESportsFragment {

    private MatchListVM matchListVM;

    private CommonMatchVM commonMatchVM;
    /**
     * Picks the adapter getAdapter returns. It is set in initViews from NoticeConfigs and changed
     * later by onModeChanged.
     */
    private boolean isAdapterSelected;

    private MatchListRcvAdapter adapter;
    private MatchListRcvAdapter selectedAdapter;
    /**
     * Holds the last list given to setMatchList and stays null until the first successful load.
     * handleFavoriteClick, updateFollowState and the unfollow observer look items up in it by
     * position or id.
     */
    private List<MatchItem> matchList;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;

    /**
     * Default used only when the fragment has no arguments. onPreInit overwrites it otherwise.
     */
    private int matchType = MatchEnum.E_SPORT.code;
    /**
     * 1 and 3 show the date header, with the picker opening forward for 1 and backward for 3. 4
     * loads without a date and hides follow buttons. Any other value loads today's date.
     */
    private int pageType = 0;
    /**
     * Formatted date sent to loadMatchesFiltered. Filled with today's date whenever it is empty.
     */
    private String selectedDate;
    private FilterHeaderView filterHeaderView;
    /**
     * Match whose follow tap waited for sign-in. performPendingFollow replays it once and then
     * clears it.
     */
    private MatchItem pendingFollowItem = null;
    /**
     * -1 means no tournament. It is the same fallback onPreInit passes to getInt.
     */
    private int tournamentId = -1;

    /**
     * hasFollow 0 means not followed, so the call follows. Any other value unfollows. The outcome
     * comes back through the followMatchLive or unfollowMatchLive observers in onPrepare.
     */
    private void toggleFollow(MatchItem item) {
        if (item.getHasFollow() == 0) {
            commonMatchVM.followMatch(item.getMatchType(), item.getMatchId());
        } else {
            commonMatchVM.unfollowMatch(item.getMatchType(), item.getMatchId());
        }
    }

    /**
     * 将 matchList 中指定 matchId 的条目的 {@code hasFollow} 字段更新为目标状态，并刷新适配器
     * 同时通过 LiveEventBus 通知其他页面收藏状态已改变
     */
    private void updateFollowState(String matchId, boolean follow) {
        // Stays -1 when no item carries the id.
        int targetPosition = -1;
        for (int i = 0, count = matchList.size(); i < count; i++) {
            MatchItem match = matchList.get(i);
            // An empty id never matches, so the loop runs to the end without changing anything.
            if (!TextUtils.isEmpty(matchId) && matchId.equals(match.getMatchId())) {
                match.setHasFollow(follow ? 1 : 0);
                targetPosition = i;
                break;
            }
        }
        getAdapter().notifyItemChanged(targetPosition);
        // Posts true on a decoded key so that other screens learn the follow state changed.
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).post(true);
    }

    /** 获取当前联赛 Tab 的运动 ID，无有效值时返回 -2 */
    private int getSportIdValue() {
        ScoreLeagueTabBean tabBean = LeagueTabSource.INSTANCE.getLiveTab().getValue();
        // A tab with sport id "5" yields 5, and a null tab or null id yields -2. Integer.parseInt
        // throws NumberFormatException for a non-numeric id.
        return tabBean != null && tabBean.getSportId() != null ? Integer.parseInt(tabBean.getSportId()) : -2;
    }

    /** 更新比赛列表数据并刷新适配器 */
    private void setMatchList(List<MatchItem> matchList) {
        this.matchList = matchList;
        // An empty result shows the empty state but still falls through, so the adapter is cleared
        // as well.
        if (matchList.isEmpty()) {
            showEmptyState();
        }
        // Replaces the adapter's contents instead of appending to them.
        getAdapter().getData().clear();
        getAdapter().addData(this.matchList);
    }

    /** pageType 为 1 或 3 时注册日期选择监听 */
    private void initDateHeader() {
        // Skips setup when the fragment is not attached to a context.
        if (getContext() == null) {
            return;
        }
        if (pageType != 1 && pageType != 3) {
            return;
        }
        filterHeaderView.setOnDateItemClickListener((dateItem, index) -> {
            onDateItemSelected(dateItem, index);
        });
        filterHeaderView.setSelectDateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchFeedback.INSTANCE.vibrate();
                // Vibrates, then opens the calendar with a future range for pageType 1 and a past
                // range for pageType 3.
                showDatePicker(pageType == 1);
            }
        });
    }

    /** 初始化比赛列表 RecyclerView：设置适配器、布局、分割线和滚动监听 */
    private void initRecyclerView() {
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Glide requests resume when scrolling stops and pause while dragging or flinging.
                // Each non-idle state also posts an empty string on a decoded key.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity2()).resumeRequests();
                } else {
                    LiveEventBus.get(StringDecoder.decode("", ""), String.class).post("");
                    Glide.with(getActivity2()).pauseRequests();
                }
            }
        });
    }


    /** 处理子项按钮点击：收藏按钮未登录先登录再收藏，已登录则切换；详情按钮跳转详情 */
    private void handleFavoriteClick(View view, int position) {
        // Checks the position against matchList, not against the adapter that raised the click.
        if (position < 0 || position >= matchList.size()) {
            return;
        }
        MatchItem item = matchList.get(position);
        if (item == null) {
            return;
        }
        // Any child other than the follow button ends here. The detail button opens the detail
        // screen with a decoded tab value, and other children are ignored.
        if (view.getId() != ViewIds.follow_btn) {
            // 跳转比赛详情页
            if (view.getId() == ViewIds.detail_btn) {
                openMatchDetailByType(item.getMatchId(), item.getMatchType(), StringDecoder.decode("", ""));
            }
            return;
        }

        // With no signed-in user, the item is kept and the login route opens with request code
        // 3003. The follow is replayed later through onUserChanged and performPendingFollow.
        if (UserManager.getUserInfo() == null) {
            pendingFollowItem = item;
            Router.getInstance().build(StringDecoder.decode("", "")).navigation(getActivity(), 3003);
            return;
        }

        toggleFollow(item);
    }

    /** 点击普通项打开赛事详情，itemType 为 2 时跳过 */
    private void onItemClick(BaseQuickAdapter _adapter, View _view, int position) {
        // Checks the position against the clicking adapter's own data. Rows whose itemType is 2 do
        // nothing on tap.
        if (position >= 0 && position < _adapter.getData().size()) {
            MatchItem item = (MatchItem) _adapter.getData().get(position);
            if (item.getItemType() == 2) {
                return;
            }
            openMatchDetail(item.getMatchId(), item.getMatchType());
        }
    }

    /** selectedAdapter 的子项点击：收藏/详情按钮处理 */
    private void onSelectedItemChildClick(BaseQuickAdapter _adapter, View view, int position) {
        handleFavoriteClick(view, position);
    }

    /** 普通 adapter 的子项点击：收藏/详情按钮处理 */
    private void onItemChildClick(BaseQuickAdapter _adapter, View view, int position) {
        handleFavoriteClick(view, position);
    }

    /** 用户点击日期后：更新选中日期并刷新列表 */
    private void onDateItemSelected(FilterHeaderView.DateItem item, int cur) {
        // The chosen date is formatted and passed, with the current sport id, to
        // MatchFilterCache.retainLeague before the list reloads.
        selectedDate = DateUtils2.formatDate(item.getDate());
        MatchFilterCache.getInstance().retainLeague(getSportIdValue(), selectedDate);
        showPlaceholderDefault();
        onRefresh();
    }

    /** 收到事件且已保存的页面标识匹配时，显示默认占位图并重新加载列表 */
    private void onFollowEvent(Boolean it) {
        // This handler and the two below act only while the fragment is resumed and the stored
        // MMKV value equals a decoded constant, so other instances ignore the event.
        String savedPageType = MmkvUtils.getString(StringDecoder.decode("", ""));
        boolean matchesCurrent = StringDecoder.decode("", "").equals(savedPageType);
        if (isResumed() && matchesCurrent) {
            showPlaceholderDefault();
            // Passes true for isloadMore, unlike onRefresh, which passes false.
            loadData(true);
        }
    }

    /** 收到事件且已保存的页面标识匹配时，重新加载列表 */
    private void onReloadEvent(Boolean it) {
        String savedPageType = MmkvUtils.getString(StringDecoder.decode("", ""));
        boolean matchesCurrent = StringDecoder.decode("", "").equals(savedPageType);
        if (isResumed() && matchesCurrent) {
            loadData(true);
        }
    }

    /** 收到当前运动的刷新事件且已保存的页面标识匹配时，刷新列表 */
    private void onTabRefreshEvent(Boolean it) {
        String savedPageType = MmkvUtils.getString(StringDecoder.decode("", ""));
        boolean matchesCurrent = StringDecoder.decode("", "").equals(savedPageType);
        if (isResumed() && matchesCurrent) {
            onRefresh();
        }
    }

    /** 列表模式切换：重新设置对应的适配器 */
    private void onModeChanged(Boolean simple) {
        // The adapter being switched in is built empty on first use and shows only what it last
        // held until the next load fills it.
        isAdapterSelected = simple;
        recyclerView.setAdapter(getAdapter());
    }

    /** 执行待处理的收藏操作 */
    private void performPendingFollow() {
        // The null check and the reset after the toggle make each pending follow run at most once.
        if (pendingFollowItem == null) {
            return;
        }
        toggleFollow(pendingFollowItem);
        pendingFollowItem = null;
    }

    /** 用户信息变化：延迟 1s 后执行挂起的收藏操作 */
    private void onUserChanged(UserInfo info) {
        // Waits 1000 ms before replaying the pending follow. The task is posted through the
        // refresh layout's view handler, so it runs on the main thread.
        refreshLayout.postDelayed(this::performPendingFollow, 1000L);
    }

    private void onRetryClick(View v) {
        // When the button shows retry_text on pageType 4 (the text onPrepare sets for that page),
        // the tap posts matchType on a decoded key instead of reloading. Any other tap resets the
        // placeholder and refreshes.
        boolean isCollection = getString(ConfigResponse.retry_text).equals(((TextView) v).getText().toString()) && pageType == 4;
        if (isCollection) {
            LiveEventBus.get(StringDecoder.decode("", ""), Integer.class).post(matchType);
        } else {
            showPlaceholderDefault();
            onRefresh();
        }

    }

    /** 用户选择日期后：格式化日期并刷新 */
    private void onDateSelected(int y, int m, int d, int f) {
        // A single-digit month or day gets a decoded prefix. The parts are then joined with
        // decoded separators, and the string is parsed back into a Date for the header.
        String month = String.valueOf(m);
        String date2 = String.valueOf(d);
        if (m < 10) {
            month = StringDecoder.decode("", "") + m;
        }
        if (d < 10) {
            date2 = StringDecoder.decode("", "") + d;
        }
        selectedDate = y + StringDecoder.decode("", "") + month + StringDecoder.decode("", "") + date2;
        Date parseDate = DateUtils2.parseDate(selectedDate);

        MatchFilterCache.getInstance().retainLeague(getSportIdValue(), selectedDate);

        // The header jumps to the picked date only when the picked date differs from today's date
        // string.
        if (!DateUtils2.getCurrentDate().equals(selectedDate)) {
            filterHeaderView.toggleDate(parseDate);
        }

        showPlaceholderDefault();
        onRefresh();
    }

    public static MatchListESportsFragment newInstance(int matchType, int pageType) {
        Bundle args = new Bundle();
        // Both values are stored under decoded keys that onPreInit reads back.
        args.putInt(StringDecoder.decode("", ""), matchType);
        args.putInt(StringDecoder.decode("", ""), pageType);

        MatchListESportsFragment fragment = new MatchListESportsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static MatchListESportsFragment newInstance(int matchType, int pageType, int tournamentId) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode("", ""), matchType);
        args.putInt(StringDecoder.decode("", ""), pageType);
        // Adds tournamentId. Without it, onPreInit falls back to -1.
        args.putInt(StringDecoder.decode("", ""), tournamentId);

        MatchListESportsFragment fragment = new MatchListESportsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /** 打开赛事详情页（不带初始 Tab） */
    private void openMatchDetail(String matchId, int matchType){
        openMatchDetailByType(matchId,matchType,null);
    }

    /** 根据赛事类型打开对应的赛事详情页，支持防快速点击 */
    private void openMatchDetailByType(String matchId, int matchType,String type){
        // Returns before starting anything while ClickThrottle reports a rapid click.
        if (ClickThrottle.isRapidClick()){
            return;
        }
        // Only the CS, DOTA, KOG and LOL codes open a screen. Any other match type opens nothing.
        if(matchType == MatchEnum.CS.code){
            CsDetailActivity.start(getActivity2(),matchId, type);
        }else if(matchType == MatchEnum.DOTA.code){
            DotaDetailActivity.startDotaDetailWithTab(getActivity2(),matchId, type);
        }else if(matchType == MatchEnum.KOG.code){
            KogDetailActivity.startKogDetailWithTab(getActivity2(),matchId, type);
        }else if(matchType == MatchEnum.LOL.code){
            LolMatchDetailActivity.startWithExtra(getActivity2(),matchId, type);
        }
    }

    /** 构建日期页签列表：pageType=1 从今天往后 count 天，pageType=3 从今天往前 count 天 */
    public List<FilterHeaderView.DateItem> buildDateList(int count) {
        // With count 7 and pageType 1, the list runs from today to today plus 6, and the first
        // item (today) is selected. With pageType 3, it runs from today minus 6 up to today, and
        // the last item is selected because i reaches 0 last. Any other pageType returns an empty
        // list.
        Date now = new Date(System.currentTimeMillis());
        List<FilterHeaderView.DateItem> dateItems = new ArrayList<>();
        int pt = pageType;
        if (pt == 1) {
            for (int i = 0; i < count; i++) {
                Date d = DateUtils2.addDays(now, i);
                dateItems.add(new FilterHeaderView.DateItem(d, i == 0));
            }
        } else if (pt == 3) {
            for (int i = count - 1; i >= 0; i--) {
                Date d = DateUtils2.addDays(now, -i);
                dateItems.add(new FilterHeaderView.DateItem(d, i == 0));
            }
        }
        return dateItems;
    }

    /** 根据 isAdapterSelected 返回当前使用的 Adapter，首次使用时创建 */
    public BaseQuickAdapter getAdapter() {
        // Each adapter is built once, on first request, and gets its click listeners and its
        // follow-hidden flag (true for pageType 4) at that time. Only the selected variant
        // receives pageType.
        if (isAdapterSelected) {
            if (selectedAdapter == null) {
                selectedAdapter = new MatchListRcvAdapter(getContext(), true, pageType);
                selectedAdapter.setOnItemClickListener(this::onItemClick);
                selectedAdapter.setFollowHidden(pageType == 4);
                selectedAdapter.setOnItemChildClickListener(this::onSelectedItemChildClick);
            }
           return selectedAdapter;
        }
        if (adapter == null) {
            adapter = new MatchListRcvAdapter(getContext());
            adapter.setOnItemClickListener(this::onItemClick);
            adapter.setFollowHidden(pageType == 4);
            adapter.setOnItemChildClickListener(this::onItemChildClick);
        }
        return adapter;
    }

    @Override
    protected void onRefresh() {
        // A plain refresh always passes false for isloadMore.
        loadData(false);
    }

    /** 初始化阶段：从 Bundle 读取 matchType、pageType 和 tournamentId 参数 */
    @Override
    protected void onPreInit() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys give getInt's default of 0 for matchType and pageType.
            matchType = arguments.getInt(StringDecoder.decode("", ""));
            pageType = arguments.getInt(StringDecoder.decode("", ""));
            tournamentId = arguments.getInt(StringDecoder.decode("", ""), -1);
        }
    }

    /** 绑定 ViewModel 数据监听：matchListVM + commonMatchVM */
    @Override
    protected void onPrepare() {
        // On error, load-more and the loading dialog are always finished. A placeholder is shown
        // only when getValue() is Boolean false. pageType 4 then gets the empty tip, retry text
        // and image, and other pages get the server message or a default error.
        matchListVM.matchItemsLive.observe(this, new LiveDataObserver<List<MatchItem>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                finishLoadMore();
                hideLoadingDialog();
                boolean isBoolean = getValue() instanceof Boolean && !((Boolean) getValue());
                if (isBoolean) {
                    if (pageType == 4) {
                        showPlaceholderLoading(getString(ConfigResponse.empty_tip));
                        placeholderView.setRetryTVText(getString(ConfigResponse.retry_text));
                        placeholderView.setErrorImage(DrawableRes2.wushuju_01);
                    } else {
                        showPlaceholderLoading(ErrorMessages.getOrDefaultError(message));
                    }
                }
            }

            @Override
            public void onSuccess(List<MatchItem> matchItems) {
                finishLoadMore();
                showPlaceholderContent();
                hideLoadingDialog();
                // A Boolean false getValue() with an empty result on pageType 4 shows the same
                // empty placeholder as the error path. Every other success replaces the list.
                if (getValue() instanceof Boolean && matchItems.isEmpty() && !((Boolean) getValue()).booleanValue() && pageType == 4) {
                    showPlaceholderLoading(getString(ConfigResponse.empty_tip));
                    placeholderView.setRetryTVText(getString(ConfigResponse.retry_text));
                    placeholderView.setErrorImage(DrawableRes2.wushuju_01);
                } else {
                    setMatchList(matchItems);
                }
            }
        });

        commonMatchVM.followMatchLive.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, @Nullable String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String id) {
                // Marks the returned match id as followed in matchList and refreshes that row.
                updateFollowState(id, true);
            }
        });

        commonMatchVM.unfollowMatchLive.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, @Nullable String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String id) {
                // Unfollow removes the first adapter row whose id matches, lowers the stored
                // count, and posts on a decoded key suffixed with matchType. onRefresh runs
                // afterward whether or not a row matched.
                int i = 0;
                int matchListSize = matchList.size();
                while (true) {
                    if (i >= matchListSize) {
                        break;
                    }
                    MatchItem matchItem = matchList.get(i);
                    if (TextUtils.isEmpty(id) || !id.equals(matchItem.getMatchId())) {
                        i++;
                    } else {
                        getAdapter().remove(i);
                        // The count is floored at zero, so 3 becomes 2 and 0 stays 0.
                        int matchCount = MatchCollectionManager.getInstance().getCount(matchType);
                        if (matchCount > 0) {
                            matchCount--;
                        }
                        MatchCollectionManager.getInstance().setCount(matchType, matchCount);
                        LiveEventBus.get(StringDecoder.decode("", "") + matchType, Boolean.class).post(true);
                        break;
                    }
                }
                onRefresh();
            }
        });
    }

    /** 布局资源 ID */
    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_match_list;
    }

    /** 占位图视图引用 */
    @Override
    public PlaceholderView getPlaceholderView( ) {
        return placeholderView;
    }

    /** 页面错误重试回调 */
    @Override
    protected void initContentView() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    /** 加载赛事数据 */
    public void loadData(boolean isloadMore) {
        // For a non-e-sport matchType, a tab whose sport id differs and whose tournament id is
        // empty stops the load. For E_SPORT, any tab with an empty tournament id stops it. In both
        // cases the dialog is hidden and content is shown. A null tab always proceeds.
        ScoreLeagueTabBean tab = LeagueTabSource.INSTANCE.getLiveTab().getValue();
        if (matchType != MatchEnum.E_SPORT.code) {
            if (tab != null && !TextUtils.equals(tab.getSportId(), String.valueOf(matchType))) {
                if (TextUtils.isEmpty(tab.getTournamentId())) {
                    hideLoadingDialog();
                    showPlaceholderContent();
                    return;
                }
            }
        } else if (tab != null && TextUtils.isEmpty(tab.getTournamentId())) {
            hideLoadingDialog();
            showPlaceholderContent();
            return;
        }
        // pageType 4 loads without a date. Pages 1 and 3 use selectedDate, or today's date if it
        // is empty, and post that date. Other pages always use today's date and ignore
        // selectedDate.
        if (pageType == 4) {
            matchListVM.loadMatches(getSportIdValue(), isloadMore);

        } else if (pageType == 1 || pageType == 3) {
            if (TextUtils.isEmpty(selectedDate)) {
                selectedDate = DateUtils.formatNow(StringDecoder.decode("", ""));
            }
            matchListVM.loadMatchesFiltered(selectedDate, getSportIdValue(), pageType, isloadMore,tournamentId);
            LiveEventBus.get(StringDecoder.decode("", ""), String.class).post(selectedDate);
        } else {
            String format = DateUtils.formatNow(StringDecoder.decode("", ""));
            matchListVM.loadMatchesFiltered(format, getSportIdValue(), pageType, isloadMore,tournamentId);
            LiveEventBus.get(StringDecoder.decode("", ""), String.class).post(format);
        }
    }

    /** 显示日历日期选择弹窗，可选范围为当前时间前或后 90 天 */
    public void showDatePicker(boolean isschedule) {
        CalendarDialog calendarDialog = new CalendarDialog(getActivity2());
        calendarDialog.setOnDateSelectListener(this::onDateSelected);
        long currentTimeMillis = System.currentTimeMillis();
        if (isschedule) {
            // 7776000000 ms is 90 × 86,400,000, so each range spans 90 days measured from the
            // current moment.
            calendarDialog.setDateRange(currentTimeMillis, currentTimeMillis + 7776000000L);
        } else {
            calendarDialog.setDateRange(currentTimeMillis - 7776000000L, currentTimeMillis);
        }
        // Shows the calendar through XPopup with a shadow background.
        new XPopup.Builder(getActivity2()).hasShadowBg(Boolean.TRUE).asCustom(calendarDialog).show();
    }

    /** 刷新布局视图 */
    @Override
    protected SmartRefreshLayout getRefreshLayout2() {
        return refreshLayout;
    }

    /** 初始化数据：显示默认占位图并触发刷新 */
    @Override
    protected void initData() {
        // Resets the placeholder before the first load.
        showPlaceholderDefault();
        onRefresh();
    }

    /** 初始化 ViewModel 引用 */
    @Override
    protected void onPrepareData() {
        // onPrepare, toggleFollow and loadData all dereference these two fields, so they must be
        // assigned before any of those run.
        matchListVM = getViewModel2(MatchListVM.class);
        commonMatchVM = getViewModel2(CommonMatchVM.class);
    }

    /** 初始化视图：RecyclerView、刷新布局和日期头部 */
    @Override
    protected void initViews() {
        // Read before initRecyclerView, because that method calls getAdapter, which builds the
        // matching adapter.
        isAdapterSelected = NoticeConfigs.isListTypesetting();
        refreshLayout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
        recyclerView = (RecyclerView) findView(ViewIds.recycler_view);
        placeholderView = (PlaceholderView) findView(ViewIds.placeholder_view);
        filterHeaderView = (FilterHeaderView) findView(ViewIds.filter_header_view);
        filterHeaderView.showContent();

        // The header is made visible only for pages 1 and 3. On other pages it keeps the
        // visibility set by the layout.
        if (pageType == 1 || pageType == 3) {
            filterHeaderView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(selectedDate)) {
            selectedDate = DateUtils.formatNow(StringDecoder.decode("", ""));
        }
        // Seven date tabs are always built, and the list is empty outside pages 1 and 3.
        List<FilterHeaderView.DateItem> data = buildDateList(7);
        filterHeaderView.setData(data, selectedDate);
        bindRefreshListeners();
        initRecyclerView();
        // Load-more stays off. Loading goes only through refresh and events.
        setLoadMoreEnabled(false);
        initDateHeader();
    }

    /** 重新加载数据 */
    @Override
    protected void onResumeReload() {
        // Every resume reloads with isloadMore false.
        onRefresh();
    }

    /** 注册 LiveEventBus 事件监听 */
    @Override
    protected void initViewModel() {
        // The follow event is observed forever, not tied to the lifecycle. The other four
        // observers stop with the fragment. The tab-refresh key uses the sport id read at
        // registration, so a later tab change does not move it.
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).observeForever(this::onFollowEvent);
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).observe(this, this::onReloadEvent);
        LiveEventBus.get(StringDecoder.decode("", "") + getSportIdValue(), Boolean.class).observe(this, this::onTabRefreshEvent);
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).observe(this, this::onModeChanged);
        LiveEventBus.get(StringDecoder.decode("", ""), UserInfo.class).observe(this, this::onUserChanged);
    }

    /** 页面恢复时广播当前 pageType 是否为 4 */
    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts whether this page is pageType 4 on a decoded key.
        boolean isOnly = pageType == 4;
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).post(isOnly);
    }
}
