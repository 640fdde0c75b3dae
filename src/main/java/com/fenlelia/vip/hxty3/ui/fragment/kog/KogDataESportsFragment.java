/*
 * Shows a list of match data for the match returned by getMatchInfo() and opens a detail screen
 * when a row is tapped. KogDetailVM is fetched in onPrepareData, its dataList is observed in
 * onPrepare, and onRefresh asks it to load match history, so results arrive only through that
 * observer. Each success replaces all rows, and the placeholder shows content, or its error state
 * when the list is null or empty.
 */
package com.fenlelia.vip.hxty3.ui.fragment.kog;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.model.kog.KogData;
import com.fenlelia.vip.hxty3.ui.activity.KogDetailActivity;
import com.fenlelia.vip.hxty3.ui.adapter.kog.KogDataRcvAdapter;
import com.fenlelia.vip.hxty3.ui.fragment.BaseMatchESportsFragment;
import com.fenlelia.vip.hxty3.vm.kog.KogDetailVM;

import app.common2.ClickThrottle;

import java.util.List;

import app.res2.LayoutIds;

import app.config2.AppCounters;

import app.util.ErrorMessages;

/**
 * 王者荣耀数据列表Fragment
 */
@Route(path = "/E_MATCH/KOG_DATA_FRAGMENT")
public class KogDataESportsFragment extends BaseMatchESportsFragment {

    private KogDataRcvAdapter adapter;
    private KogDetailVM viewModel;

    @Override
    protected int getLayoutId() {
        return LayoutIds.recyclerview_keep;
    }

    @Override
    protected void onPrepareData() {
        // Must run before onPrepare and onRefresh, since both dereference viewModel.
        viewModel = getViewModel(KogDetailVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupRecyclerView();
    }

    @Override
    protected void initContentView() {
        // Retry reruns initData, which resets the placeholder to default and requests the load
        // again.
        getPlaceholderView().setPageErrorRetryListener(this::onRetryClick);
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        onRefresh();
    }

    @Override
    protected void onPrepare() {
        viewModel.dataList.observe(this, new LiveDataObserver<List<KogData>>() {
            @Override
            public void onSuccess(List<KogData> data) {
                finishLoadMore();
                showPlaceholderContent();
                // Old rows are cleared before adding, so a refresh replaces instead of appending:
                // three old rows and two new ones leave two. A null list, or an adapter not yet
                // built, goes to the error placeholder.
                if (data != null && adapter != null) {
                    adapter.getData().clear();
                    adapter.addData(data);
                    if (adapter.getData().isEmpty()) {
                        showPlaceholderErrorDefault();
                    }
                } else {
                    showPlaceholderErrorDefault();
                }
            }

            @Override
            public void onError(int code, @Nullable String message) {
                finishLoadMore();
                // Load-more is ended on failure too, and the text shown comes from
                // ErrorMessages.getOrDefaultError(message).
                showPlaceholderLoading(ErrorMessages.getOrDefaultError(message));
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new KogDataRcvAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        if (ClickThrottle.isRapidClick()) {
            // 防重复点击
            return;
        }
        // An out-of-range position is ignored before getItem is called, and items whose type
        // equals AppCounters.retryLimit open nothing.
        if (position >= 0 && position < adapter.getData().size()) {
            KogData item = adapter.getItem(position);
            if (item != null && item.getItemType() != AppCounters.retryLimit) {
                KogDetailActivity.startKogDetail(getActivity2(), item.getMatchId());
            }
        }
    }

    private void onRetryClick(View view) {
        initData();
    }

    @Override
    protected void onRefresh() {
        viewModel.loadMatchHistory(getMatchInfo());
    }
}
