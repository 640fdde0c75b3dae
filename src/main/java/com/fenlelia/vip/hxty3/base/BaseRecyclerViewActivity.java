/*
 * Activity base for a titled, pull-to-refresh list page built on activity_base_recycler_view.
 * findViews binds the title bar, list, placeholder and refresh layout, wires the refresh callbacks
 * and installs the adapter from createAdapter. initAll then runs initViewModel, which shows the
 * loading placeholder and calls refreshData, and after that initData2 hooks the title, retry and
 * item events to subclass methods. Pull-to-refresh leads to refreshData, and load-more leads to
 * onLoadMore2.
 */
package com.fenlelia.vip.hxty3.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import res2.ViewIds;
import res2.LayoutIds;

/**
 * Abstract base class for e-sports recycler view pages.
 */
public abstract class BaseRecyclerViewActivity extends BaseRefreshESportsActivity {

    protected CommonTitleBar titleBar;
    protected LinearLayout contentLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    protected SmartRefreshLayout refreshLayout;
    protected BaseQuickAdapter adapter;
    /**
     * Starts at 1. getCurrentPage returns this value instead of the parent's counter, so the
     * parent's page-1 checks in showError read it.
     */
    private int pageIndex = 1;

    @Override
    protected void initData2() {
        // Runs after findViews, so titleBar, placeholderView and adapter are already assigned.
        titleBar.setListener((v, action, entity) -> this.onTitleBarClick(v, action, entity));
        placeholderView.setPageErrorRetryListener(v -> this.onRetryClick(v));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_base_recycler_view;
    }

    /**
     * Called when the user taps retry.
     */
    private void onRetryClick(View v) {
        onRetry();
    }

    @Override
    protected int getCurrentPage() {
        return pageIndex;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Called when the user taps retry.
     */
    protected abstract void onRetry();

    protected abstract String getTitleText();

    @Override
    protected void onRefresh() {
        refreshData();
    }

    @Override
    protected void onLoadMore() {
        onLoadMore2();
    }


    @Override
    protected void initViewModel() {
        showPlaceholderLoading();
        refreshData();
    }

    /**
     * Called when the title bar is clicked.
     */
    private void onTitleBarClick(View v, int action, String obj) {
        // Only action 2 closes the page; every other title-bar action is ignored.
        if (action == 2) {
            finishSelf();
        }
    }

    @Override
    protected void findViews() {
        titleBar = this.findView(ViewIds.title_bar);
        // getTitleText is called during findViews, so subclasses must be able to answer it before
        // their own data setup runs.
        titleBar.setCenterTitle(getTitleText());

        contentLayout = this.findView(ViewIds.content_layout);
        recyclerView = this.findView(ViewIds.recycler_view);
        placeholderView = this.findView(ViewIds.placeholder_view);
        refreshLayout = this.findView(ViewIds.refresh_layout);

        // Called only after refreshLayout is assigned, because initRefreshListeners returns early
        // when the layout is null.
        initRefreshListeners();

        // Load-more starts off; the parent's onDataLoaded turns it on or off according to the page
        // counts.
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);
        recyclerView.setLayoutManager(createLayoutManager());

        // The adapter is created after the layout manager is set and attached right away, so
        // initData2 can register its click hooks.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

    }

    protected abstract BaseQuickAdapter createAdapter();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getBaseContext());
    }

    protected abstract void refreshData();

    protected abstract void onLoadMore2();

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    private void finishSelf() {
        getSelf().finish();
    }

    @Override
    public void onBackPressed() {
        // The activity is finished through getSelf() before the default back handling runs.
        finishSelf();
        super.onBackPressed();
    }
}
