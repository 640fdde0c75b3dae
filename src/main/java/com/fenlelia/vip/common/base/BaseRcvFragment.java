/*
 * List page on a fixed layout holding a refresh layout, RecyclerView and placeholder. initViews
 * binds the views and creates the subclass adapter, then initEvents wires the placeholder retry
 * and item clicks to it, relying on BaseFragment running initViews first. The first load and
 * pull-to-refresh both call loadData, load-more calls loadMoreData, and subclasses call
 * resetPageState when a load ends.
 */
package com.fenlelia.vip.common.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import resources.IdResources;
import resources.LayoutResources;

public abstract class BaseRcvFragment extends BaseRefreshFragment {
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter adapter;
    protected LinearLayout contentLayout;
    protected PlaceholderView placeholderView;
    protected SmartRefreshLayout refreshLayout;

    /**
     * Retry from the placeholder switches it back to loading before reloading.
     */
    private void onPlaceholderRetry(View view) {
        showPlaceholderDefault();
        loadData();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(this::onPlaceholderRetry);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void onLoadMore() {
        loadMoreData();
    }

    @Override
    protected void onRefresh() {
        loadData();
    }

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    protected int getLayoutId() {
        return LayoutResources.fragment_base_rcv;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        loadData();
    }

    protected abstract void loadData();

    @Override
    protected void initViews() {
        contentLayout = findView(IdResources.content_layout);
        recyclerView = findView(IdResources.recycler_view);
        placeholderView = findView(IdResources.placeholder_view);
        // refreshLayout must be assigned before initRefresh, because getRefreshLayout returns this
        // field and every refresh helper does nothing while it is null.
        refreshLayout = findView(IdResources.refresh_layout);
        initRefresh();
        setLoadMoreEnabled(false);
        setNestedScrollingEnabled2(true);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void loadMoreData();

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Hides the placeholder and stops both the refresh and load-more indicators.
     */
    protected void resetPageState() {
        showPlaceholderContent();
        finishRefresh();
        finishLoadMore();
    }

    @Override
    protected void onViewClicked(View v) {

    }
}
