/*
 * Lists the leagues for the match from getMatchInfo(), using the KogDetailVM view model and the
 * KogLeagueRcvAdapter adapter. onPrepareData obtains the view model, onPrepare subscribes to its
 * leagueList, and onRefresh calls loadLeagues, whose result reaches the screen only through that
 * subscription. A success swaps in the new rows, and a null or empty list leads to the error
 * placeholder, whose retry runs initData again.
 */
package com.fenlelia.vip.hxty3.ui.fragment.lol;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.model.kog.KogLeague;
import com.fenlelia.vip.hxty3.ui.adapter.kog.KogLeagueRcvAdapter;
import com.fenlelia.vip.hxty3.ui.fragment.BaseMatchESportsFragment;
import com.fenlelia.vip.hxty3.vm.kog.KogDetailVM;

import java.util.List;

import app.res2.LayoutIds;

import app.util.ErrorMessages;

import codec.StringDecoder;

/**
 * 英雄联盟联赛ESportsFragment
 */
@Route(path = "/E_MATCH/LOL_LEAGUE_FRAGMENT")
public class LolLeagueESportsFragment extends BaseMatchESportsFragment {

    private KogLeagueRcvAdapter adapter;
    private KogDetailVM viewModel;

    @Override
    protected int getLayoutId() {
        return LayoutIds.recyclerview_keep;
    }

    @Override
    protected void onPrepareData() {
        // Must run before onPrepare and onRefresh, which both use viewModel.
        viewModel = getViewModel(KogDetailVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupRecyclerView();
    }

    @Override
    protected void initContentView() {
        getPlaceholderView().setPageErrorRetryListener(this::onRetryClick);
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        onRefresh();
    }

    @Override
    protected void onPrepare() {
        viewModel.leagueList.observe(this, new LiveDataObserver<List<KogLeague>>() {
            @Override
            public void onSuccess(List<KogLeague> data) {
                showPlaceholderContent();
                finishLoadMore();
                // The placeholder is switched to content before this check, and is then switched
                // to the error state if the list is null, the adapter is missing, or the added
                // list is empty.
                if (data != null && adapter != null) {
                    // Clearing first means a reload of four leagues over an old list of six leaves
                    // exactly four rows.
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
                // Failure also ends load-more; the message passed on is whatever
                // ErrorMessages.getOrDefaultError(message) returns.
                showPlaceholderLoading(ErrorMessages.getOrDefaultError(message));
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new KogLeagueRcvAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void onRetryClick(View view) {
        initData();
    }

    @Override
    protected void onRefresh() {
        // Serves both the first load from initData and later refreshes.
        viewModel.loadLeagues(getMatchInfo(), StringDecoder.decode("", ""));
    }
}
