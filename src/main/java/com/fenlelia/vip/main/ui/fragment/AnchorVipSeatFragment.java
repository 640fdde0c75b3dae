/*
 * Shows an anchor's VIP seat list in pages. onPrepareData reads "anchorId" from the arguments and
 * hands it to the view model. loadData and loadMoreData start requests whose results come back
 * through refreshLiveData, which replaces the rows in onSeatsLoaded, and through loadMoreLiveData,
 * which appends them in onMoreSeatsLoaded.
 */
package com.fenlelia.vip.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.common.base.BaseRcvFragment;
import com.fenlelia.vip.main.ui.adapter.AnchorVipSeatAdapter;
import com.fenlelia.vip.main.vm.AnchorVipSeatVM;

import java.util.ArrayList;
import java.util.List;

import app.livedata.LiveDataResult;

import app.state.AppGlobals;

import app.util.NetworkUtils;

public class AnchorVipSeatFragment extends BaseRcvFragment {

    private AnchorVipSeatAdapter adapter = new AnchorVipSeatAdapter(new ArrayList<>());
    private AnchorVipSeatVM viewModel;
    private String anchorId;

    @Override
    protected BaseQuickAdapter createAdapter() {
        return adapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void loadData() {
        viewModel.refresh();
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(AnchorVipSeatVM.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            anchorId = bundle.getString("anchorId", "");
        }
        // Without arguments, anchorId stays null and is still passed on.
        viewModel.setAnchorId(anchorId);
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
    }

    private void onSeatsLoaded(LiveDataResult listLiveDataResult) {
        resetPageState();
        if (listLiveDataResult == null) {
            return;
        }
        if (listLiveDataResult.isSuccessed()) {
            List data = (List) listLiveDataResult.getData();
            // A non-empty first page replaces the rows; an empty success only disables load-more
            // and keeps the previous rows with no placeholder.
            if (data != null && data.size() > 0) {
                adapter.setNewData(data);
                setLoadMoreEnabled(true);
                return;
            }
            setLoadMoreEnabled(false);
            return;
        }

        // The Integer.MIN_VALUE error code clears the rows and shows an empty error placeholder,
        // whatever the network state.
        if (listLiveDataResult.getErrorCode() == Integer.MIN_VALUE) {
            adapter.setNewData(new ArrayList<>());
            setLoadMoreEnabled(false);
            showPlaceholderError("");
            return;
        }
        // Without a network, the old rows stay and the loading placeholder shows the error
        // message.
        if (!NetworkUtils.isNetworkAvailable(AppGlobals.getContext())) {
            showPlaceholderLoading(listLiveDataResult.getErrorMsg());
        } else {
            adapter.setNewData(new ArrayList<>());
            setLoadMoreEnabled(false);
            showPlaceholderError("");
        }
    }

    private void onMoreSeatsLoaded(LiveDataResult listLiveDataResult) {
        resetPageState();
        if (listLiveDataResult != null) {
            if (listLiveDataResult.isSuccessed()) {
                List data = (List) listLiveDataResult.getData();
                if (data != null && data.size() > 0) {
                    // New items are appended to the existing list, followed by a full redraw.
                    if (adapter.getData() == null) {
                        adapter.replaceData(data);
                    } else {
                        adapter.getData().addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        viewModel.refreshLiveData.observe(this, listLiveDataResult -> onSeatsLoaded(listLiveDataResult));
        viewModel.loadMoreLiveData.observe(this, listLiveDataResult -> onMoreSeatsLoaded(listLiveDataResult));
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }
}
