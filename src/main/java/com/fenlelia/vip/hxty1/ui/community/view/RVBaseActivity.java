/*
 * Abstract base screen that binds a title bar, a pull-to-refresh layout, a recycler list and a
 * placeholder from one shared layout, and leaves the adapter and the data loading to subclasses.
 * loadData is started from three places: view-model setup, pull-to-refresh and the placeholder's
 * error retry. Load-more is switched off and refresh switched on once the views are found.
 */
package com.fenlelia.vip.hxty1.ui.community.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

public abstract class RVBaseActivity extends BaseRefreshActivity {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    protected CommonTitleBar titleBar;
    protected BaseQuickAdapter adapter;

    private void onPageErrorRetry(View v) {
        loadData();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_rv_base;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onRefresh() {
        loadData();
    }

    @Override
    protected void initViewModel() {
        loadData();
    }

    @Override
    protected void findViews() {
        titleBar =findViewById(IdRes2.title_bar);
        refreshLayout = findViewById(IdRes2.refresh_layout);
        recyclerView = findViewById(IdRes2.recycler_view);
        placeholderView = findViewById(IdRes2.placeholder_view);

        // Runs after the lookups, so getRefreshLayout and getPlaceholderView return the bound
        // views rather than null from this point on.
        initRefresh();
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);
        placeholderView.setPageErrorRetryListener(this::onPageErrorRetry);

        // createAdapter may return null, in which case nothing is bound and the adapter field
        // stays null for subclasses.
        adapter = createAdapter();
        if (adapter != null) {
            adapter.bindToRecyclerView(recyclerView);
        }
    }

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void loadData();

    /**
     * Nothing loads here; the first load comes from initViewModel instead.
     */
    @Override
    protected void initData() {

    }

}
