/*
 * Shows a two-column staggered grid of micro videos with pull-to-refresh and load-more, backed by
 * the MicroVideoHomeVM view model. Pull-to-refresh and the error retry both reach
 * viewModel.refresh through initData, while load-more calls viewModel.loadMore; the two LiveData
 * observers then either replace or extend the adapter's list. onPrepareData must run before
 * initViews, and initViews before initEvents, because each uses fields the previous one sets. The
 * visibleToUser flag, kept by onResume, onPause and setUserVisibleHint, decides whether
 * tab-reselect bus events scroll to the top and refresh. Tapping a cell caches the loaded list and
 * opens the detail screen with the current paging state.
 */
package com.fenlelia.vip.micro_video.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.widget.StaggeredDividerItemDecoration;
import com.fenlelia.vip.micro_video.activity.UserVideoDetailActivity;
import com.fenlelia.vip.micro_video.adapter.MicroVideoHomeAapter;
import com.fenlelia.vip.micro_video.bean.MicroVideo;
import com.fenlelia.vip.micro_video.presenter.MicroVideoHomeVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.misc.MicroVideoListHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.resources.DimenRes;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.livedata.LiveDataResult;

public class MicroVideoHomeFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    private PlaceholderView placeholderView;

    /**
     * True while this page is resumed or marked visible; the two tab-select bus observers do
     * nothing while it is false.
     */
    private boolean        visibleToUser;
    private MicroVideoHomeAapter adapter;

    private MicroVideoHomeVM viewModel;

    public static MicroVideoHomeFragment newInstance() {
        return new MicroVideoHomeFragment();
    }


    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onViewClicked(View view) {

    }


    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(view -> onRetryClick(view));

        // Image loading is paused while the list is dragged or flinging and resumed once it
        // settles idle. The activity is checked first because Glide.with on a destroyed activity
        // throws.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                FragmentActivity activity = getActivity();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (activity == null || getActivity().isDestroyed()) {

                    } else {
                        Glide.with(getActivity()).resumeRequests();
                    }
                } else {
                    if (activity == null || getActivity().isDestroyed()) {

                    } else {
                        Glide.with(getActivity()).pauseRequests();
                    }
                }
            }
        });

        viewModel.refreshLiveData.observe(this, new Observer<LiveDataResult<List<MicroVideo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MicroVideo>> videoListLiveDataResult) {
                // Every result, success or failure, ends both the refresh and the load-more
                // animations. Resetting no-more-data lets paging start again after an earlier
                // end-of-list.
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().resetNoMoreData();
                if (videoListLiveDataResult == null) {
                    return;
                }
                if (videoListLiveDataResult.isSuccessed()) {

                    // When the adapter already has a list, the view jumps to the top and is
                    // cleared before refilling, so old cells are not shown under new data.
                    List<MicroVideo> list = adapter.getData();
                    if (list != null) {
                        recyclerView.scrollToPosition(0);
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        list = new ArrayList<>();
                    }
                    // In the normal case list is the adapter's own backing list, so addAll fills
                    // the adapter directly before the notify.
                    list.addAll(videoListLiveDataResult.getData());
                    if (!list.isEmpty()) {
                        adapter.notifyDataSetChanged();
                    } else {
                        showPlaceholderError(ResourceUtils.getString(StringRes2.micro_video_empty));
                    }
                    // Load-more is turned on only when the first page returned items, so an empty
                    // feed cannot page further.
                    getRefreshLayout().setEnableLoadMore(!list.isEmpty());
                } else {
                    // On failure the list is emptied and paging disabled, and the placeholder
                    // shows the load_failed text.
                    adapter.setNewData(new ArrayList<MicroVideo>());
                    getRefreshLayout().setEnableLoadMore(false);
                    showPlaceholderLoading(ResourceUtils.getString(StringRes2.load_failed));
                }
            }
        });

        // Unlike refresh, this observer leaves the no-more-data state alone, so an end-of-list
        // reached while paging stays in place.
        viewModel.loadMoreLiveData.observe(this, new Observer<LiveDataResult<List<MicroVideo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MicroVideo>> videoListLiveDataResult) {
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (videoListLiveDataResult == null) {
                    return;
                }
                if (videoListLiveDataResult.isSuccessed()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(videoListLiveDataResult.getData());
                    } else {
                        // Only the new range is announced. For example, 20 cells already shown
                        // plus 10 new ones gives notifyItemRangeInserted(20, 10), so existing
                        // staggered cells are not rebound.
                        int startIndex = adapter.getData().size();
                        int size = videoListLiveDataResult.getData().size();
                        adapter.getData().addAll(videoListLiveDataResult.getData());
                        adapter.notifyItemRangeInserted(startIndex,size);
                    }
                } else {
                    // An error code of Integer.MAX_VALUE marks the end of the list and shows the
                    // no-more-data footer. Any other error only stops the spinner and keeps the
                    // loaded items.
                    if (videoListLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        // The whole loaded list is cached for the detail screen, and the paging state plus the
        // tapped position are passed as string parameters with request code 10000. Here adapter is
        // the clicked adapter passed in, not the field. Any exception is printed, so a failed tap
        // opens nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    MicroVideoListHelper.cacheVideos(adapter.getData());
                    Map<String,String> params = MicroVideoListHelper.buildParams(
                            "",
                            "",
                            "",
                            "" + viewModel.getPageNum(),
                            "" + viewModel.getPageSize(),
                            "" + viewModel.getTotalCount(),
                            "" + viewModel.getTotalCount(),
                            "" + position
                    );
                    UserVideoDetailActivity.start(MicroVideoHomeFragment.this,params,10000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        subEvent();
    }

    /**
     * Bus subscriptions are bound to this fragment's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private void subEvent(){
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {

            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent event) {

            }
        });

        // A re-selected home tab scrolls the grid to the top only when content lies above, since
        // canScrollVertically(-1) is true then, and then starts the refresh layout's automatic
        // refresh.
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!visibleToUser) {
                    return;
                }
                try {
                    if (recyclerView == null) {
                        return;
                    }
                    if(recyclerView.canScrollVertically(-1)){
                        recyclerView.scrollToPosition(0);
                    }
                    getRefreshLayout().autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // This does the same as the home tab handler for the info tab bar event and ignores the
        // Integer payload; refreshLayout is the same object that getRefreshLayout returns.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (!visibleToUser) {
                    return;
                }
                try {
                    if (recyclerView == null) {
                        return;
                    }
                    if(recyclerView.canScrollVertically(-1)){
                        recyclerView.scrollToPosition(0);
                    }
                    refreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    @Override
    protected void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh reuses initData, so it and the retry button share one reload path.
        initData();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_micro_video_home;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        viewModel.refresh();
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // The view model is fetched here because initViews passes the recycler view to it
        // immediately.
        viewModel = getViewModel2(MicroVideoHomeVM.class);
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        viewModel.setRecyclerView(recyclerView);

        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);

        //瀑布流布局
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);


        // The dp_6 dimension is converted to whole pixels for the gap between staggered cells.
        recyclerView.addItemDecoration(new
                StaggeredDividerItemDecoration(getContext(), (int) getResources().getDimension(DimenRes.dp_6)));


        // The adapter starts with an empty list, so the observers find a list to clear or append
        // to.
        adapter = new MicroVideoHomeAapter(new ArrayList<MicroVideo>(),getActivity());
        recyclerView.setAdapter(adapter);

        initRefresh();

        setNestedScrollingEnabled2(true);
        // Load-more stays off until a refresh returns a non-empty first page.
        setLoadMoreEnabled(false);
        setNoMoreText(ResourceUtils.getString(StringRes2.no_more_data));



    }


    /**
     * The placeholder is put back to its default state before reloading, so the error view does
     * not linger during the request.
     */
    private void onRetryClick(View v){
        //异常重试点击事件
        showPlaceholderDefault();
        initData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onPause() {
        super.onPause();
        visibleToUser = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleToUser = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pagers that use visibility hints update the flag here as well as on resume and pause.
        this.visibleToUser  = isVisibleToUser;
    }
}
