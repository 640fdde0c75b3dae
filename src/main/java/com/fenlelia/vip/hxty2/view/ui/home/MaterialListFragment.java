/*
 * Shows a list of material items whose query filter comes from the enclosing MaterialHomeFragment.
 * Loading starts in applyParentFilter, which is reached from initData, retry clicks, material
 * changes and a bus event; it copies the parent's filter into MaterialListVM, refreshes it and
 * shows a loading dialog. This class handles the refresh result itself rather than passing it to
 * the base class: it replaces the adapter's rows in place and switches load-more on or off.
 * Load-more runs through the base class, with a start post before it and an end post after it.
 * viewModel must be set in onPrepareData before any request can start.
 */
package com.fenlelia.vip.hxty2.view.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livedata.LiveDataResult;
import res.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;
import com.fenlelia.vip.hxty2.model.entity.SelectorFilter;
import com.fenlelia.vip.hxty2.model.vm.MaterialListVM;
import com.fenlelia.vip.hxty2.view.ui.adapter.FlyCakeMaterialAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialListFragment extends BaseMaterialListFragment {

    private MaterialListVM viewModel;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    /**
     * Set when applyParentFilter takes its one-second retry; nothing in this class clears it, so a
     * fragment instance posts at most one delayed retry.
     */
    private boolean retryScheduled;

    public static MaterialListFragment newInstance(MaterialParams params) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps the result's extra tag to the adapter's rate mode: only the String "2" gives 1, while
     * null, any other string or a non-String gives 0.
     */
    private int parseStatusCode(Object tag) {
        return tag != null && tag instanceof String && ((String) tag).equals("2") ? 1 : 0;
    }

    private void applyParentFilter() {
        Fragment parent = getParentFragment();
        // Returns without effect unless the parent is a MaterialHomeFragment and both params and
        // viewModel exist, so calls made before onPrepareData do nothing.
        if (parent != null && parent instanceof MaterialHomeFragment && params != null && viewModel != null) {
            SelectorFilter filter = ((MaterialHomeFragment) parent).getCurrentFilter();
            if (filter != null) {
                // The filter is set first, then the refresh is issued and the loading dialog
                // shown; onRefreshResult hides that dialog.
                viewModel.setFilter(filter);
                viewModel.refresh();
                showLoadingDialog();
            } else if (!retryScheduled) {
                // The parent's filter is not ready yet: try once more a second later
                retryScheduled = true;
                // retryScheduled is already true at this point, so when recyclerView is still null
                // no retry is posted now and none can be later.
                if (recyclerView != null) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            applyParentFilter();
                        }
                    }, 1000L);
                }
            }
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        this.placeholderView.setPageErrorRetryListener(vx -> onRetryClick(vx));
        // Only the value 0 on this key starts a reload; any other value is ignored.
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 0) {
                    applyParentFilter();
                }
            }
        });
        LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Jumps to the first row when the bus asks for it; any exception is printed
                // instead of reaching the observer.
                try {
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Empty body: this class issues no request of its own here, and requests start only through
     * applyParentFilter.
     */
    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onLoadMore() {
        // The start event is posted before the base class loads the next page, and
        // onLoadMoreResult posts the matching end event, so listeners see each page load
        // bracketed.
        LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX", Integer.class).post(1);
        super.onLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_list;
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return this.viewModel;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected void onLoadMoreResult(LiveDataResult<List<MaterialData>> dataResult) {
        LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX", Integer.class).post(1);
        super.onLoadMoreResult(dataResult);
    }

    @Override
    protected void onMaterialChanged(String actionCode, int type) {
        applyParentFilter();
    }

    @Override
    protected void onRefreshResult(LiveDataResult<List<MaterialData>> dataResult) {
        // Replaces the base handling entirely. The end event, placeholder, dialog and
        // refresh-layout states are reset before the result is examined, so they are cleared even
        // when dataResult or adapter is null.
        LiveEventBus.get("KEY_REFRESH_EVENT_END_XX", Integer.class).post(1);
        this.showPlaceholderContent();
        hideLoadingDialog();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();
        getRefreshLayout().resetNoMoreData();
        if (dataResult != null && adapter != null) {
            if (dataResult.isSuccess()) {
                ((FlyCakeMaterialAdapter) adapter).setRateMode(parseStatusCode(dataResult.getExtra()));
                // The adapter's own list is cleared and then refilled, so the later
                // notifyDataSetChanged shows only the new rows; a result of three items leaves
                // exactly those three.
                List<MaterialData> list = adapter.getData();
                if (list != null) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    list = new ArrayList<>();
                }
                list.addAll(dataResult.getData());
                if (!list.isEmpty()) {
                    adapter.notifyDataSetChanged();
                } else {
                    showPlaceholderError(this.getEmptyHint());
                }
                // Load-more is turned on only when the refresh returned rows; initViews starts
                // with it off.
                getRefreshLayout().setEnableLoadMore(!list.isEmpty());
            } else {
                adapter.setNewData(new ArrayList<>());
                getRefreshLayout().setEnableLoadMore(false);
                // A failure code of Integer.MIN_VALUE shows the empty hint and any other code
                // shows the load-failed text; the list is emptied in both cases.
                showPlaceholderError(dataResult.getCode() == Integer.MIN_VALUE ? getEmptyHint() : this.getString(R.string.load_failed));
            }
        }
    }

    @Override
    protected void initData() {
        applyParentFilter();
    }


    @Override
    public void onPrepareData() {
        super.onPrepareData();
        this.viewModel = getViewModel2(MaterialListVM.class);
    }


    protected BaseQuickAdapter<MaterialData, BaseViewHolder> createAdapter() {
        return new FlyCakeMaterialAdapter();
    }

    @Override
    protected void initViews() {
        this.refreshLayout = (SmartRefreshLayout) findViewOrNull(R.id.refresh_layout);
        this.placeholderView = findView(R.id.placeholder_view);
        this.recyclerView = findView(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.adapter = createAdapter();
        this.recyclerView.setAdapter(this.adapter);
        this.initRefresh();
        setNestedScrollingEnabled2(false);
        // Starts with load-more off; onRefreshResult enables it once a refresh returns rows.
        this.setLoadMoreEnabled(false);
        this.setNoMoreText("暂无更多内容");
    }

    private void onRetryClick(View v) {
        this.initData();
    }


}
