/*
 * Shows a league list for a match using KogDetailVM and KogLeagueRcvAdapter on the recyclerView
 * and placeholder inherited from BaseMatchESportsFragment. viewModel is set in onPrepareData and
 * must exist before onPrepare and onRefresh run. initData shows the default placeholder and calls
 * onRefresh, which requests leagues for the current match. The leagueList observer replaces the
 * adapter's contents and shows the error placeholder when the result is null or empty.
 */
package com.fenlelia.vip.hxty3.ui.fragment.cs;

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

@Route(path = "/E_MATCH/CSGO_LEAGUE_FRAGMENT")
public class CsgoLeagueESportsFragment extends BaseMatchESportsFragment {

    private KogDetailVM viewModel;

    private KogLeagueRcvAdapter leagueAdapter;

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_csgo_league;
    }

    @Override
    protected void onPrepareData() {
        viewModel = getViewModel2(KogDetailVM.class);
    }

    @Override
    protected void initViews() {
        // Base setup runs first; initLeagueList then configures the inherited recyclerView.
        super.initViews();
        initLeagueList();
    }

    private void initLeagueList() {
        leagueAdapter = new KogLeagueRcvAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(leagueAdapter);
    }

    @Override
    protected void initContentView() {
        getPlaceholderView().setPageErrorRetryListener(this::onPlaceholderRetry);
    }

    /**
     * Retry goes back through initData, so the default placeholder shows again before reloading.
     */
    private void onPlaceholderRetry(View view) {
        initData();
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
            public void onError(int errCode, @Nullable String errMsg) {
                finishLoadMore();
                showPlaceholderLoading(ErrorMessages.getOrDefaultError(errMsg));
            }

            @Override
            public void onSuccess(List<KogLeague> data) {
                showPlaceholderContent();
                finishLoadMore();
                // Null data and an adapter that has not been created yet both end in the default
                // error placeholder, which follows the content state just shown.
                if (data == null || leagueAdapter == null) {
                    showPlaceholderErrorDefault();
                    return;
                }
                // Clears and then adds the new leagues, so a refresh replaces the previous list
                // instead of appending to it.
                leagueAdapter.getData().clear();
                leagueAdapter.addData(data);

                // Checks after the replacement, so an empty response both clears the old leagues
                // and shows the error placeholder.
                if (leagueAdapter.getData().isEmpty()) {
                    showPlaceholderErrorDefault();
                }
            }
        });
    }

    @Override
    protected void onRefresh() {
        viewModel.loadLeagues(getMatchInfo(), StringDecoder.decode("", ""));
    }
}
