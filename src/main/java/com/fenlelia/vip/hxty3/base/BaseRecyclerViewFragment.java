/*
 * Fragment base for a list page built on fragment_base_recycler_view, with a placeholder and
 * pull-to-refresh. In the initViewData chain, initViews finds the views and builds the adapter.
 * initData then shows the default placeholder and calls loadFirstPage. initEvents reaches
 * initContentView, which wires retry and item clicks. Refresh leads to loadFirstPage and load-more
 * leads to loadMoreData.
 */
package com.fenlelia.vip.hxty3.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import res2.ViewIds;
import res2.LayoutIds;

/**
 * Base fragment for recycler-view based pages.
 */
public abstract class BaseRecyclerViewFragment extends BaseRefreshESportsFragment {

    protected LinearLayout contentLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    protected SmartRefreshLayout refreshLayout;
    protected BaseQuickAdapter adapter;

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_base_recycler_view;
    }

    /**
     * Called when the user taps retry.
     */
    private void onRetryClick(View v) {
        onRetry();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Called when the user taps retry.
     */
    protected abstract void onRetry();

    @Override
    protected void onRefresh() {
        loadFirstPage();
    }

    @Override
    protected void onLoadMore() {
        loadMoreData();
    }

    protected abstract void loadFirstPage();

    protected abstract void loadMoreData();

    @Override
    protected void initContentView() {
        // Runs after initViews and initData, so these listeners are attached after the first page
        // request has already been made.
        placeholderView.setPageErrorRetryListener(v -> this.onRetryClick(v));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout2() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        // The first page is requested as soon as the views exist, after the default placeholder is
        // shown.
        showPlaceholderDefault();
        loadFirstPage();
    }

    @Override
    protected void initViews() {

        // The layout has to provide recycler_view, since recyclerView is used below without a null
        // check.
        contentLayout = findViewOrNull(ViewIds.content_layout);
        recyclerView = findViewOrNull(ViewIds.recycler_view);
        placeholderView = findViewOrNull(ViewIds.placeholder_view);
        refreshLayout = findViewOrNull(ViewIds.refresh_layout);

        // Bound after refreshLayout is assigned, so the refresh callbacks attach to the found
        // layout.
        bindRefreshListeners();

        // Load-more starts disabled, and nested scrolling is turned on for the refresh container.
        setLoadMoreEnabled(false);
        setNestedScrollingEnabled2(true);
        recyclerView.setLayoutManager(createLayoutManager());

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * Called once per initViews, after the layout manager is set; the result is stored in adapter
     * for the click wiring.
     */
    protected abstract BaseQuickAdapter createAdapter();
}
