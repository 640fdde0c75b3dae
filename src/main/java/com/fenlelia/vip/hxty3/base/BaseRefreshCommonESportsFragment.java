/*
 * Fragment base for a refreshable list built on fragment_base_refresh_common, whose adapter and
 * optional header come from subclass hooks. initViews finds the views, binds the refresh
 * listeners, sets up the list and inserts any header at the top of the content layout. initData
 * shows the default placeholder and triggers onRefresh. The placeholder's retry button runs
 * initData again.
 */
package com.fenlelia.vip.hxty3.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common2.ClickThrottle;

import res2.ViewIds;
import res2.LayoutIds;

public abstract class BaseRefreshCommonESportsFragment extends BaseRefreshESportsFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;

    private LinearLayout contentLayout;


    protected abstract BaseQuickAdapter createAdapter();

    protected View createHeaderView() {
        return null;
    }

    /**
     * Always uses a vertical LinearLayoutManager. When createAdapter returns null, the list is
     * left without an adapter.
     */
    protected void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (createAdapter() != null) {
            recyclerView.setAdapter(createAdapter());
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_base_refresh_common;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initContentView() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns initData, which resets the placeholder and refreshes.
                initData();
            }
        });
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout2() {
        return refreshLayout;
    }

    /**
     * No view-model setup at this level; subclasses can override this.
     */
    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        // Every call, first load or retry, goes through onRefresh with the default placeholder
        // shown first.
        onRefresh();
    }

    @Override
    protected void initViews() {
        refreshLayout = findViewOrNull(ViewIds.common_refresh_layout);
        placeholderView = findViewOrNull(ViewIds.common_placeholder_view);
        recyclerView = findViewOrNull(ViewIds.common_recycler_view);
        contentLayout = findViewOrNull(ViewIds.common_content_layout);
        bindRefreshListeners();
        initRecyclerView();
        // The header is requested after the list is set up; null means no header.
        View headerView = this.createHeaderView();
        if (headerView != null) {
            this.addHeaderView(headerView);
        }
    }

    /**
     * Does nothing for a null view or a missing content layout. Index 0 places the view before the
     * existing children.
     */
    protected void addHeaderView(View view) {
        if (view != null && contentLayout != null) {
            ClickThrottle.removeFromParent(view);
            contentLayout.addView(view, 0);
        }
    }
}
