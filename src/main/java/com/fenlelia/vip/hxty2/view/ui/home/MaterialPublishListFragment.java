/*
 * Lists the material items published by one user; that user's id from params becomes the view
 * model's focus user. Each reload reads the zone and filter indexes from the parent
 * MaterialPublishFragment into the view model before refreshing. Reloads come from initData,
 * retries, material changes, the parent's tab-switch event and follow changes for that same user.
 * Refresh results drop header views and post completion events before the base class handles them,
 * and a header spacer view resizes with the app bar offset sent over the bus.
 */
package com.fenlelia.vip.hxty2.view.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livedata.LiveDataResult;
import res.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;
import com.fenlelia.vip.hxty2.model.vm.MaterialPublishListVM;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialAdapter;
import com.fenlelia.vip.hxty2.view.ui.fragemnt.MaterialPublishFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MaterialPublishListFragment extends BaseMaterialListFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private MaterialPublishListVM publishListViewModel;

    public static MaterialPublishListFragment newInstance(MaterialParams params) {
        MaterialPublishListFragment fragment = new MaterialPublishListFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
        FollowState.registerFollowChangeEvent(this, followState -> onFollowStateChanged(followState));
        // The key ends with the parent fragment's hashCode, so only lists under that parent react;
        // this call needs a non-null parent.
        LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + getParentFragment().hashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showLoadingDialog();
                refreshPublishList();
            }
        });
        View view = findView(R.id.view_header_space);
        // The spacer view is looked up once here and reused by every later offset event.
        LiveEventBus.get("KEY_PERSION_ACTIVITY_APP_BAR_STATE", Integer.class).observe(this, verticalOffset -> applyAppBarHeight(view, verticalOffset));

    }

    private void onRetryClick(View view) {
        initData();
    }

    private void onFollowStateChanged(FollowState followState) {
        // Only a follow change for the user whose list this is triggers a reload; params and its
        // user id must be non-null.
        if (followState != null && this.params.getUserId().equals(followState.getUserId())) {
            initData();
        }
    }

    private static void applyAppBarHeight(View view, Integer verticalOffset) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The height is the absolute value of the offset plus 608: an offset of -200 gives 408,
        // -700 gives 92, and 0 gives 608.
        layoutParams.height = Math.abs(verticalOffset + 608);
        view.setLayoutParams(layoutParams);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_publish_list;
    }

    @Override
    protected String getEmptyHint() {
        return getString(R.string.material_publish_empty);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return this.publishListViewModel;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected void onRefreshResult(LiveDataResult<List<MaterialData>> dataResult) {
        // Header views are dropped before the base handling; setHeaderView can add one again
        // because it adds only when none is present.
        this.adapter.removeAllHeaderView();
        // The completion key ends with the parent hash code carried in params, so only a listener
        // keyed to that value receives it.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(), Integer.class).post(1);
        LiveEventBus.get("KEY_FINISH_REFRESH", Boolean.class).post(Boolean.TRUE);
        super.onRefreshResult(dataResult);
    }

    @Override
    protected void onMaterialChanged(String actionCode, int type) {
        refreshPublishList();
    }

    public void setHeaderView(View view) {
        BaseQuickAdapter<MaterialData, BaseViewHolder> adapter = this.adapter;
        // Adds a header only when the adapter has none, so repeated calls keep a single header;
        // with no adapter the call does nothing.
        if (adapter != null && adapter.getHeaderLayoutCount() == 0) {
            this.adapter.removeAllHeaderView();
            this.adapter.addHeaderView(view);
        }
    }

    @Override
    protected void initData() {
        this.showLoadingDialog();
        refreshPublishList();
    }


    @Override
    public void onPrepareData() {
        super.onPrepareData();
        this.publishListViewModel = getViewModel2(MaterialPublishListVM.class);
        this.publishListViewModel.setFocusUserId(this.params.getUserId());
    }

    protected BaseQuickAdapter<MaterialData, BaseViewHolder> createAdapter() {
        return new MaterialAdapter();
    }

    public void clearList() {
        adapter.removeAllHeaderView();
        adapter.removeAllFooterView();
        // Empties rows, headers and footers in place and redraws; the view model is not touched.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        this.refreshLayout = (SmartRefreshLayout) findViewOrNull(R.id.refresh_layout);
        this.placeholderView = findView(R.id.placeholder_view);
        this.recyclerView = findView(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.adapter = createAdapter();
        ((MaterialAdapter) this.getAdapter()).setShowExtras(false);
        this.recyclerView.setAdapter(this.adapter);
        this.initRefresh();
        this.setNestedScrollingEnabled2(false);
        // Load-more is enabled from the start in this list.
        this.setLoadMoreEnabled(true);
        this.setNoMoreText(getString(R.string.no_more_content));
    }

    private void refreshPublishList() {
        if (getParentFragment() != null && getParentFragment() instanceof MaterialPublishFragment) {
            int zoneIndex = ((MaterialPublishFragment) getParentFragment()).getZoneSelectedIndex();
            int filterIndex = ((MaterialPublishFragment) getParentFragment()).getFilterSelectedIndex();
            // A negative index from the parent skips the request. The zone index is passed as is,
            // while the sport type is one-based: filter index 0 sends 1 and index 2 sends 3.
            if (zoneIndex >= 0 && filterIndex >= 0) {
                this.publishListViewModel.setPlayType(zoneIndex);
                this.publishListViewModel.setSportType(filterIndex + 1);
                this.publishListViewModel.refresh();
            }
        }
    }
}
