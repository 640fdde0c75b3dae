/*
 * Shows a refreshable list of horn items backed by HornVM. findViews builds the list, adapter and
 * refresh layout, and onPostPresenterInit fetches the view model. initData wires the placeholder
 * retry, the title-bar back action and two LiveData observers, and it needs viewModel to be set by
 * then. Pull-to-refresh and load-more call refresh and loadMore on the view model. Their results
 * come back through refreshLiveData to handleListResult, which replaces the list, and through
 * loadMoreLiveData to handleMoreResult, which appends to it. Load-more stays off until a refresh
 * returns a non-empty page.
 */
package com.fenlelia.vip.main.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.data.live.data.itemdata.TheHornItem;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.main.ui.adapter.TheHornAdapter;
import com.fenlelia.vip.main.vm.HornVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.livedata.LiveDataResult;
import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Route(path = "/LIVE/QQH")
public class HornListActivity extends BaseRefreshActivity {
    private HornVM viewModel;
    private PlaceholderView placeholderView;
    private CommonTitleBar titleBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TheHornAdapter adapter;

    /**
     * Retry repeats the first-load path: loading placeholder, then a refresh request.
     */
    private void onRetryClick(final View v) {
        initViewModel();
    }

    /**
     * Each refresh result first stops both refresh and load-more indicators and clears any
     * no-more-data state, so a new first page can load more even after the previous one reached
     * its end.
     */
    private void handleListResult(LiveDataResult liveDataResult) {
        hidePlaceholder();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();
        getRefreshLayout().resetNoMoreData();

        // A null result leaves the list unchanged but the placeholder is already hidden and the
        // indicators already stopped.
        if (liveDataResult == null) return;

        if (liveDataResult.isSuccessed()) {
            // The adapter's backing list is cleared in place and refilled below, so the adapter
            // keeps drawing from the same list object.
            List<TheHornItem> list = adapter.getData();
            if (list != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                list = new ArrayList<>();
            }
            // The result data is cast to a collection of TheHornItem; a null collection would make
            // addAll throw.
            list.addAll((Collection<? extends TheHornItem>) liveDataResult.getData());

            // A successful but empty page shows the no-data text in the error-style placeholder.
            if (!list.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                showPlaceholderError("暂无数据");
            }

            // Load-more is offered only when the refreshed page has at least one item.
            getRefreshLayout().setEnableLoadMore(!list.isEmpty());
        } else {
            // On failure the list is emptied and load-more switched off before the placeholder is
            // chosen.
            adapter.setNewData(new ArrayList<>());

            getRefreshLayout().setEnableLoadMore(false);
            // An error code of Integer.MIN_VALUE gets the no-data text; any other code gets the
            // connection-failure text in the empty-style placeholder.
            if (liveDataResult.getErrorCode() == Integer.MIN_VALUE) {
                showPlaceholderError("暂无数据");
            } else {
                showPlaceholderEmpty("网络出小差，连接失败～");
            }
        }
    }

    /**
     * Unlike handleListResult this does not reset the no-more-data state, so once set it lasts
     * until the next refresh result.
     */
    private void handleMoreResult(LiveDataResult liveDataResult) {
        hidePlaceholder();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();

        if (liveDataResult == null) return;

        if (liveDataResult.isSuccessed()) {
            // With no backing list the page becomes the whole list; otherwise it is appended and
            // the whole list redrawn.
            if (adapter.getData() == null) {
                adapter.setNewData((List<TheHornItem>) liveDataResult.getData());
            } else {
                adapter.getData().addAll((Collection<? extends TheHornItem>) liveDataResult.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            // Only error code Integer.MAX_VALUE marks the end of the data; other failures just
            // stop the indicator so load-more can be tried again.
            if (liveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Title-bar action 2 closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        // Both observers are bound to this activity's lifecycle.
        viewModel.refreshLiveData.observe(this, liveDataResult -> handleListResult(liveDataResult));
        viewModel.loadMoreLiveData.observe(this, liveDataResult -> handleMoreResult(liveDataResult));
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_horn_list;
    }

    @Override
    protected void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onRefresh() {
        viewModel.refresh();
    }

    @Override
    protected void initViewModel() {
        // The loading placeholder stays until the first refresh result calls hidePlaceholder.
        showPlaceholderLoading();
        viewModel.refresh();
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        viewModel = getViewModel(HornVM.class);
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(ViewIds.title_bar);
        refreshLayout = findViewById(ViewIds.refresh_layout);
        placeholderView = findViewById(ViewIds.placeholder_view);
        recyclerView = findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // The adapter starts with an empty list, so handleListResult takes its in-place clear
        // path.
        adapter = new TheHornAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        initRefresh();
        setRefreshEnabled(true);
        // Load-more starts disabled; handleListResult enables it after a non-empty refresh.
        setLoadMoreEnabled(false);
        setNoMoreText("暂无更多内容");
    }

    @Override
    protected void onViewClick(View v) {

    }
}
