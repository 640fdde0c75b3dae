/*
 * Base for single-list screens: it inflates fragment_rv_base and binds the header, recycler,
 * placeholder and refresh layout in initViews. The first load, pull-to-refresh and the
 * placeholder's retry button all go to the subclass's loadData. Subclasses supply the adapter
 * through createAdapter, which is called once per initViews and attached to the recycler.
 */
package com.fenlelia.vip.hxty1.ui.profile.view.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import resources.IdRes;
import resources.LayoutRes;

public abstract class RvBaseFragment extends BaseRefreshFragment{
    protected SmartRefreshLayout refreshLayout;
    protected PlaceholderView placeholderView;
    protected RecyclerView recyclerView;
    protected RelativeLayout headerLayout;
    protected BaseQuickAdapter adapter;

    /**
     * Target of the placeholder's error-retry listener, so a retry repeats the same request as the
     * first load.
     */
    private void onRetry(View v) {
        loadData();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_rv_base;
    }

    /**
     * Called from initViews, after the views are bound; the result is stored in adapter and set on
     * recyclerView.
     */
    protected abstract BaseQuickAdapter createAdapter();

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    protected abstract void loadData();

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initViews() {
        headerLayout = findView(IdRes.header_layout);
        recyclerView = findView(IdRes.recycler_view);
        placeholderView = findView(IdRes.placeholder_view);
        refreshLayout = findView(IdRes.refresh_layout);
        // Runs after refreshLayout is found, because getRefreshLayout returns that field.
        initRefresh();
        // Load-more is turned off, so the refresh gesture and retry are the only ways a reload
        // starts here.
        setLoadMoreEnabled(false);
        setNestedScrollingEnabled2(true);
        placeholderView.setPageErrorRetryListener((v) -> this.onRetry(v));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }
}
