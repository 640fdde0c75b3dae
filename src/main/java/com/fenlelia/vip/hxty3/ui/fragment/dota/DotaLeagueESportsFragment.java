/*
 * Lists the leagues of a match in a vertical RecyclerView, fed by KogDetailVM. onPrepareData
 * fetches the view model, initViews builds the adapter, onPrepare subscribes to leagueList, and
 * initData shows the loading placeholder before onRefresh asks the view model to load. The
 * observer then swaps the rows in or shows an error state. The placeholder's retry button reruns
 * initData.
 */
package com.fenlelia.vip.hxty3.ui.fragment.dota;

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

@Route(path = "/E_MATCH/DOTA_LEAGUE_FRAGMENT")
public class DotaLeagueESportsFragment extends BaseMatchESportsFragment {

    private KogLeagueRcvAdapter leagueAdapter;
    private KogDetailVM detailVM;


    private void initRecyclerView() {
        leagueAdapter = new KogLeagueRcvAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(leagueAdapter);
    }

    private void onRetryClick(View view) {
        initData();
    }

    @Override
    protected void onRefresh() {
        // Nothing is returned here; the result arrives through the leagueList observer registered
        // in onPrepare.
        detailVM.loadLeagues(getMatchInfo(), StringDecoder.decode("", ""));
    }

    @Override
    protected void onPrepare() {
        detailVM.leagueList.observe(this, new LiveDataObserver<List<KogLeague>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                finishLoadMore();
                showPlaceholderLoading(ErrorMessages.getOrDefaultError(msg));
            }

            @Override
            public void onSuccess(List<KogLeague> data) {
                showPlaceholderContent();
                finishLoadMore();
                // A null list, or data that arrives before initRecyclerView has made the adapter,
                // falls to the error state.
                if (data != null && leagueAdapter != null) {
                    // Clearing first makes each refresh replace the rows instead of appending
                    // duplicates, so an empty reply leaves no rows and shows the error state.
                    leagueAdapter.getData().clear();
                    leagueAdapter.addData(data);
                    if (leagueAdapter.getData().isEmpty()) {
                        showPlaceholderErrorDefault();
                    }
                } else {
                    showPlaceholderErrorDefault();
                }
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_dota_league;
    }

    @Override
    protected void initContentView() {
        getPlaceholderView().setPageErrorRetryListener(v -> onRetryClick(v));
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        onRefresh();
    }


    @Override
    protected void onPrepareData() {
        // onRefresh and onPrepare both dereference detailVM, so this must run before either of
        // them.
        detailVM = getViewModel2(KogDetailVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initRecyclerView();
    }
}
