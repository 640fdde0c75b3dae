/*
 * Shows a paged list of wallet recharge records with pull-to-refresh, load-more and an error page
 * with retry. onPrepareData and initViews set the view model, refresh layout, adapter and
 * placeholder that initEvents and initData use, so those two must run first. Loads go through
 * rechargeVM.loadWalletFlow, with true for page one and false for load-more. Every result comes
 * back through the records observer, which fills the adapter and sets the placeholder and
 * load-more state. Tapping a row's copy_order child copies its pay order id, and a matching
 * activity result reloads page one.
 */
package com.fenlelia.vip.user.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.user.adapter.RechargeListAdapter;
import com.fenlelia.vip.user.data.WReData;
import com.fenlelia.vip.user.ui.presenter.RechargeVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.livedata.LiveDataResult;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.util.DebouncedClickListener;

import toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import constants.AppConstants;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class RechargeFragment extends BaseRefreshFragment {
    /**
     * Request code checked in onActivityResult; it is a mutable static shared by all instances.
     */
    public static int requestCode = 1000;

    private RechargeVM rechargeVM;
    private SmartRefreshLayout refreshLayout;
    private RechargeListAdapter adapter;
    private PlaceholderView placeholderView;

    //清除数据
    private void clearAdapterData() {
        if(adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    public static RechargeFragment newInstance() {
        return new RechargeFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_recharge;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onPrepareData() {
        rechargeVM = getViewModel2(RechargeVM.class);
    }

    @Override
    protected void initEvents() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                rechargeVM.loadWalletFlow(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                rechargeVM.loadWalletFlow(true);
                // Refresh turns load-more back on, because the observer switches it off after an
                // error, a null result or an empty list.
                RechargeFragment.this.refreshLayout.setEnableLoadMore(true);
            }
        });

        // The error-page retry resets to the default placeholder, clears the shown rows and
        // reloads page one.
        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPlaceholderDefault();
                clearAdapterData();
                rechargeVM.loadWalletFlow(true);
            }
        });

        // Every emission first shows content and stops both spinners before the result is checked,
        // so no branch leaves a spinner running.
        rechargeVM.records.observe(this, new Observer<LiveDataResult<List<WReData.RecordsBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WReData.RecordsBean>> listLiveDataResult) {
                showPlaceholderContent();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // A null result shows the empty-records page and turns load-more off.
                if (listLiveDataResult == null) {
                    showPlaceholderError("暂无相关记录");
                    refreshLayout.setEnableLoadMore( false);
                    return;
                }
                if (listLiveDataResult.isSuccessed()) {
                    if (listLiveDataResult.getData() != null) {
                        // A successful non-null list replaces the shown rows: clearAdapterData
                        // notifies once, then the rows are refilled and notified again, so the
                        // screen shows exactly the emitted list, also after a load-more.
                        if (adapter.getData() == null) {
                            adapter.setNewData(listLiveDataResult.getData());
                        } else {
                            clearAdapterData();
                            adapter.getData().addAll(listLiveDataResult.getData());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A success without data shows the empty-records page.
                        showPlaceholderError("暂无相关记录");
                    }
                    // Load-more stays on only while rows are listed.
                    refreshLayout.setEnableLoadMore(adapter.getData()!=null&&!adapter.getData().isEmpty());
                } else {
                    //其他错误类型
                    if (listLiveDataResult.getErrorCode() == 101) {
                        if(adapter.getData() != null && adapter.getData().isEmpty()) {
                            showPlaceholderError("暂无相关记录");
                        }
                    } else if (listLiveDataResult.getErrorCode() == 102) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    } else {
                        showPlaceholderLoading(listLiveDataResult.getErrorMsg());
                    }
                    refreshLayout.setEnableLoadMore( false);
                }
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only copy_order taps are handled; the row at position is cast to RecordsBean,
                // and its pay order id goes to the clipboard with a toast.
                if (view.getId() == ViewIds.copy_order) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", ((WReData.RecordsBean) adapter.getItem(position)).getPayOrderId());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.show(AppConstants.COPY_SUCCESS);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // First load: default placeholder, cleared rows, then page one.
        showPlaceholderDefault();
        clearAdapterData();
        rechargeVM.loadWalletFlow(true);
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewOrNull(ViewIds.refresh_layout);
        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(true);
        initRefresh();
        RecyclerView recyclerView = (RecyclerView) findViewOrNull(ViewIds.recycler_view);
        // The adapter starts with an empty list, so getData() is non-null and the observer takes
        // the clear-and-addAll path.
        adapter = new RechargeListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        placeholderView = (PlaceholderView) findViewOrNull(ViewIds.placeholder_view);
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The class name is needed because the parameter of the same name hides the static field;
        // a match reloads page one unless onPrepareData has not yet set the view model.
        if (requestCode == RechargeFragment.requestCode) {
            if (rechargeVM != null) {
                rechargeVM.loadWalletFlow(true);
            }
        }
    }
}
