/*
 * Shows a pull-to-refresh, paged list of video news items and plays a video inline in one row. The
 * filter arguments from newInstance are read into fields. Before each viewModel.refresh() or
 * loadMore(), requestList packs those filters and lastNewsId into an InfoListParam. The results
 * come back through two LiveData observers: one replaces the adapter data, the other appends to
 * it, and each then tells the player which row to play. LiveEventBus events from elsewhere in the
 * app bump like or comment counts, gray out an item, or reload the list after login, logout or tab
 * reselection. The player is released on pause and replays playPosition on resume, and a result
 * from the detail screen resumes that row at the returned time.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.ui.community.bean.InfoPlayInfoCache;
import com.fenlelia.vip.hxty1.ui.home.adapter.InfoVideoListAdapter;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoListParam;
import com.fenlelia.vip.hxty1.ui.home.vm.InfoVideoListVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.state.AppGlobals;

import helper.LoginHelper;

import app.livedata.LiveDataResult;

import app.util.NetworkUtils;

import app.request.ApiRequester;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import toast.ToastUtils;

import app.video.SimpleModeVideoHelper;

import java.util.ArrayList;
import java.util.List;

public class InfoVideoListFragment extends BaseRefreshFragment {
    /**
     * Obtained in onPrepareData; every observer and reload path dereferences it, so it must be set
     * before initEvents and initData run.
     */
    private InfoVideoListVM viewModel;
    private PlaceholderView placeholderView;
    private String tabId;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private InfoVideoListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String categoryId;
    private String sportType;
    private String mediaType;
    /**
     * Id of the first item of the last non-empty refresh, sent with every request; it stays empty
     * until such a refresh arrives.
     */
    private String lastNewsId = "";
    /**
     * True only until the first requestList call, which passes it to setLoaded and clears it.
     */
    private boolean firstLoad = true;
    /**
     * Set through setPlayerVisible from onResume and onPause; it gates the tab-reselect handlers
     * and the autoplay after a refresh.
     */
    private boolean visible;
    private SimpleModeVideoHelper playerHelper;
    /**
     * Row whose video is replayed on resume and matched against the detail screen's result. It is
     * set by player row clicks and openVideo, and reset to 0 when a tab reselect scrolls to the
     * top.
     */
    private int playPosition = 0;
    /**
     * Row the player moves to once a load-more page arrives: the last row before loading, or 0
     * after a refresh.
     */
    private int pageIndex;
    /**
     * Sends like requests; it is created in initItemListeners, so likes need initEvents to have
     * run.
     */
    private ApiRequester newsLikeManager;

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void initEvents() {
        // These helpers dereference viewModel, placeholderView and adapter, so onPrepareData and
        // initViews must already have assigned them.
        observeViewModel();
        setRetryListener();
        observeEvents();
        initItemListeners();
    }

    @Override
    protected void onLoadMore() {
        if (adapter != null) {
            // Points at the current last row, e.g. 20 rows give pageIndex 19. With an empty list,
            // the previous value is kept.
            if (adapter.getData().size() >= 1) {
                pageIndex = adapter.getData().size() - 1;
            }
        }
        // The parameters are rebuilt first, so the next page uses the current filters and
        // lastNewsId.
        requestList();
        viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        // After a refresh, the player is moved to the top row once a load-more page arrives, until
        // the next load more sets a new index.
        pageIndex = 0;
        requestList();
        viewModel.refresh();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_info_video_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // The initial load uses the same pairing as a pull refresh: parameters first, then
        // refresh.
        requestList();
        viewModel.refresh();
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel2(InfoVideoListVM.class);
    }

    private void initItemListeners() {
        newsLikeManager = new ApiRequester(getActivity());
        // Like taps go to onItemChildClick; play-button taps go to onPlayItemChildClick.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setOnPlayItemChildClickListener(position -> onPlayItemChildClick(position));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A whole-row tap opens the detail screen with type 1 and remembers the row as
                // playPosition; any exception, such as a stale position, is swallowed.
                try {
                    InfoNews news = InfoVideoListFragment.this.adapter.getData().get(position);
                    String newsId = news.getId();
                    openVideo(newsId, 1, position);
                } catch (Exception e) {

                }
            }
        });
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Without arguments, all four filter fields stay null and requests are sent with null
        // filters.
        if (args == null) {
            return;
        }
        // These keys must match the ones written by newInstance.
        tabId = args.getString("TAB_ID");
        categoryId = args.getString("CATEGORYID");
        sportType = args.getString("SPORTTYPE");
        mediaType = args.getString("MEDIATYPE");
    }

    private void observeViewModel() {
        // Refresh results replace the list, and load-more results append to it.
        viewModel.refreshLiveData.observe(this, (LiveDataResult result) -> onNewsListResult(result));
        viewModel.loadMoreLiveData.observe(this, (LiveDataResult result) -> onNewsMoreResult(result));
    }

    private void observeEvents() {
        // For a comment event, the first row whose id matches gets its commentCount raised by one
        // (e.g. 5 becomes 6), and only that row is redrawn.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newsId) {
                try {
                    // Empty ids and an empty list are ignored, and any exception is logged rather
                    // than thrown.
                    if (TextUtils.isEmpty(newsId)) {
                        return;
                    }
                    if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
                        return;
                    }
                    List<InfoNews> strings = adapter.getData();
                    int count = strings.size();
                    for (int i = 0; i < count; i++) {
                        InfoNews st = strings.get(i);
                        String id = st.getId();
                        int commentCount = st.getCommentCount();
                        if (newsId.equals(id)) {
                            st.setCommentCount(++commentCount);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same lookup as the comment event, but the matching row's likeCount rises by one and it
        // is marked as liked.
        LiveEventBus.get("KEY_NEWS_LIKE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newsId) {
                try {
                    //点赞
                    if (TextUtils.isEmpty(newsId)) {
                        return;
                    }
                    if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
                        return;
                    }
                    List<InfoNews> strings = adapter.getData();
                    int count = strings.size();
                    for (int i = 0; i < count; i++) {
                        InfoNews st = strings.get(i);
                        String id = st.getId();
                        int likeCount = st.getLikeCount();
                        if (newsId.equals(id)) {
                            st.setLikeCount(++likeCount);
                            st.setIsLike(true);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // After a login, the list reloads with the current parameters; a null payload or a view
        // model not yet created is ignored.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo == null) {
                    return;
                }
                if (viewModel == null) {
                    return;
                }
                requestList();
                viewModel.refresh();
            }
        });
        // After a logout, the list reloads in the same way as after a login.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logout) {
                if (logout == null) {
                    return;
                }
                if (viewModel == null) {
                    return;
                }
                requestList();
                viewModel.refresh();
            }
        });
        // Marks the row with the posted id as gray.
        LiveEventBus
                .get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class)
                .observe(this, (newsId) -> {
                    markNewsGray(newsId);
                });
        // Only the visible page reacts. If it is not at the top, it scrolls up, plays item 0 and
        // resets playPosition; refreshLayout.autoRefresh() runs either way.
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean integer) {
                if (!visible) {
                    return;
                }
                try {
                    if (recyclerView != null) {
                        boolean top = recyclerView.canScrollVertically(-1);
                        boolean bottom = recyclerView.canScrollVertically(1);
                        if (top) {
                            recyclerView.scrollToPosition(0);
                            if (playerHelper != null) {
                                playerHelper.play(0);
                            }
                            playPosition = 0;
                        }
                        refreshLayout.autoRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same behavior as the tab-selected event above, but with an explicit early return when
        // recyclerView is null.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer event) {
                if (!visible) {
                    return;
                }
                if (recyclerView == null) {
                    return;
                }
                try {

                    // True when the list can still scroll upward, meaning it is not showing its
                    // first row.
                    boolean r = recyclerView.canScrollVertically(-1);
                    if (r) {
                        recyclerView.scrollToPosition(0);
                        if (playerHelper != null) {
                            playerHelper.play(0);
                        }
                        playPosition = 0;
                    }
                    refreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setRetryListener() {
        // The retry button on the error placeholder reruns the full reload.
        placeholderView.setPageErrorRetryListener((v) -> onRetryClick(v));
    }

    @Override
    protected void initViews() {
        // The filters are read before the views are built, so every later requestList sees them.
        readArguments();
        initViews5();
    }

    private void initViews5() {
        // initRefresh is called only after refreshLayout is assigned, and the adapter and player
        // are set up before the recycler view is used.
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        initRefresh();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InfoVideoListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The player is bound to the recycler view; its row clicks report back through the
        // listener and update playPosition.
        playerHelper = new SimpleModeVideoHelper(new InfoPlayInfoCache());
        playerHelper.attach(getActivity(), recyclerView);
        playerHelper.setListener(new SimpleModeVideoHelper.PositionListener() {
            @Override
            public void onPositionClick(int position) {
                playPosition = position;
            }
        });
    }

    /**
     * Handles like taps. A user who is not logged in is sent to the login screen, and an offline
     * device gets a toast; both leave the item unchanged.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        try {
            InfoNews news = this.adapter.getData().get(position);
            int id = v.getId();
            if (id == IdRes2.ll_like) {
                if (UserManager.getUserInfo() == null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .navigation(getContext());
                    return;
                }
                if (!NetworkUtils.isConnected(AppGlobals.getContext())) {
                    ToastUtils.show(getString(StringRes2.network_error));
                    return;
                }
                String newsId = news.getId();
                boolean isLike = news.isIsLike();
                int likeCount = news.getLikeCount();
                // Optimistic update: the count and liked flag change before the request is sent,
                // e.g. 12 becomes 13. The server reply is ignored through EmptyCallback.
                if (!isLike) {
                    //request
                    RecyclerView.ViewHolder vh = recyclerView.findViewHolderForLayoutPosition(position);
                    news.setLikeCount(likeCount + 1);
                    news.setIsLike(true);
                    // If the row is on screen, only its like view is redrawn; otherwise the whole
                    // row is marked changed.
                    if (vh != null) {
                        this.adapter.updateLikeView(((BaseViewHolder) vh), news);
                    } else {
                        adapter.notifyItemChanged(position);
                    }
                    LoginHelper.playLikeAnimation(AppGlobals.getContext(), v.findViewById(IdRes2.iv_like));
                    newsLikeManager.requestData(newsId, new EmptyCallback(this));
                } else {
                    //已点赞
                    if (v.getId() == IdRes2.fl_video) {
                        //点击视频
                        openVideo(news.getId(), 1, position);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the row so onActivityResult can match the returned news id, and passes the player's
     * current time so the detail screen can continue from it; type 1 becomes true.
     */
    public void openVideo(String id, int type, int position) {
        playPosition = position;
        LoginHelper.openVideoDetail(this, id, type == 1, getPlayerCurrentPosition(), 0);
    }

    /**
     * Returns 0 when no player exists yet.
     */
    private long getPlayerCurrentPosition() {
        if (playerHelper != null) {
            return playerHelper.getPlayPosition();
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code Integer.MAX_VALUE with an Intent is handled; a missing
        // CurrentPosition defaults to -1.
        if (resultCode == Integer.MAX_VALUE && data != null) {
            try {
                long curPlayTime = data.getLongExtra("CurrentPosition", -1);
                String playUrl = data.getStringExtra("KEY_PLAYER_URL_");
                String newsId = data.getStringExtra("KEY_PLAYER_NEWS_ID");
                // Both the URL and the news id are needed, and playPosition must index an existing
                // row.
                if (TextUtils.isEmpty(playUrl) || TextUtils.isEmpty(newsId)) {
                    return;
                }
                if (adapter == null || playPosition == -1 || playPosition >= adapter.getData().size()) {
                    return;
                }

                InfoNews news = adapter.getData().get(playPosition);
                if (news == null) {
                    return;
                }
                String nid = news.getId();
                if (TextUtils.isEmpty(nid)) {
                    return;
                }
                // Playback resumes only if the row is still the same news item. For example, row 3
                // with id "a" and a returned id "a" at 15000 gives playAt(3, 15000).
                if (newsId.equals(nid)) {
                    if (playerHelper != null) {
                        playerHelper.playAt(playPosition, curPlayTime);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onPlayItemChildClick(int position) {
        if (playerHelper != null) {
            playerHelper.play(position);
        }
    }

    private void onNewsListResult(LiveDataResult result) {
        // Spinners stop first, so they end on every outcome, including a null result.
        finishLoading();
        if (result == null)
            return;
        if (result.isSuccessed()) {
            List<InfoNews> list = (List<InfoNews>) result.getData();
            boolean enable = false;
            // A non-empty list replaces the data and sets lastNewsId to its first id; load more is
            // enabled only in this case.
            if (list != null && list.size() > 0) {
                enable = true;
                lastNewsId = list.get(0).getId();
                adapter.setNewData(list);
            }
            refreshLayout.setEnableLoadMore(enable);
            // An empty success shows the no-data placeholder but leaves the previous adapter rows
            // in place.
            if (!enable) {
                showPlaceholderError(getString(StringRes2.no_data));
            }
        } else {
            // Integer.MIN_VALUE clears the list and shows no data. For other errors, when offline
            // the loading placeholder shows the error message and the old rows stay; when online
            // the list is cleared.
            if (result.getErrorCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                refreshLayout.setEnableLoadMore(false);
                showPlaceholderError(getString(StringRes2.no_data));
            } else {
                boolean hasNetwork = NetworkUtils.isConnected(AppGlobals.getContext());
                if (!hasNetwork) {
                    showPlaceholderLoading(result.getErrorMsg());
                } else {
                    adapter.setNewData(new ArrayList<>());
                    refreshLayout.setEnableLoadMore(false);
                    showPlaceholderError(getString(StringRes2.no_data));
                }
            }
        }
        // After a refresh, only a visible page autoplays its first row.
        if (playerHelper != null && visible) {
            playerHelper.play(0);
        }
    }


    /**
     * Appends the next page. Error code Integer.MAX_VALUE triggers
     * refreshLayout.finishLoadMoreWithNoMoreData(). The player then moves to pageIndex, regardless
     * of visibility.
     */
    private void onNewsMoreResult(LiveDataResult result) {
        finishLoading();
        if (result == null)
            return;
        if (result.isSuccessed()) {
            List<InfoNews> list = (List<InfoNews>) result.getData();
            // A non-empty page is appended in place to the adapter's list, and then every row is
            // redrawn; an empty page changes nothing.
            if (list != null && list.size() > 0) {
                if (adapter.getData() == null) {
                    adapter.setNewData(list);
                } else {
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (result.getErrorCode() == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (playerHelper != null) {
            playerHelper.play(pageIndex);
        }
    }

    private void markNewsGray(String newsId) {
        try {
            // Only the first row whose id matches is grayed, and then every row is redrawn; if
            // nothing matches, nothing changes.
            if (adapter == null || adapter.getData() == null || adapter.getData().size() < 1) {
                return;
            }
            List<InfoNews> strings = adapter.getData();
            int index = -1;
            int count = strings.size();
            for (int i = 0; i < count; i++) {
                InfoNews st = strings.get(i);
                String nid = st.getId();
                if (newsId.equals(nid)) {
                    index = i;
                    break;
                }
            }
            if (index != -1 && index < strings.size()) {
                strings.get(index).setGray(true);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onRetryClick(View v) {
        // The placeholder is reset to its default state before the reload, so the error view goes
        // away while the request runs.
        showPlaceholderDefault();
        requestList();
        viewModel.refresh();
    }

    /**
     * Stores the four filters under the keys that readArguments reads back.
     */
    public static InfoVideoListFragment newInstance(String tabId, String categoryId, String mediaType, String sportType) {
        InfoVideoListFragment frag = new InfoVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TAB_ID", tabId);
        bundle.putString("CATEGORYID", categoryId);
        bundle.putString("MEDIATYPE", mediaType);
        bundle.putString("SPORTTYPE", sportType);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Both the refresh and load-more spinners are stopped, whichever one was running.
     */
    private void finishLoading() {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * visible is recorded even without a player. Hiding releases the player; showing replays
     * playPosition.
     */
    private void setPlayerVisible(boolean visible) {
        this.visible = visible;
        if (playerHelper == null) {
            return;
        }
        if (!visible) {
            //隐藏
            playerHelper.release();
        } else {
            playerHelper.play(playPosition);
        }
    }

    @Override
    public void onDestroy() {
        // The player is stopped before the base class tears the fragment down.
        if (playerHelper != null) {
            playerHelper.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        setPlayerVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setPlayerVisible(true);
    }

    /**
     * A fresh parameter object is built on each call. setLoaded receives true only on the very
     * first call, and false from then on.
     */
    private void requestList() {
        InfoListParam param = new InfoListParam(tabId, categoryId, sportType, lastNewsId, mediaType);
        viewModel.setListParam(param);
        viewModel.setLoaded(firstLoad);
        firstLoad = false;
    }

}
