/*
 * Shows a team's player statistics for one season in the list that RvBaseFragment sets up.
 * newInstance stores the team and season ids as arguments. initData reads them back before the
 * base class calls loadData, which asks PlayerVM to fetch the stats. Results come back through the
 * playerStatsData observer registered in initEvents, which stops the load-more indicator and then
 * either fills adapter3 or switches the placeholder. viewModel is only assigned in onPrepareData,
 * so initEvents and loadData depend on that callback running first.
 */
package com.fenlelia.vip.hxty1.ui.profile.view.fragments;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty1.ui.profile.adapter.PlayerAdapter;
import com.fenlelia.vip.hxty1.ui.profile.data.PlayerStat;
import com.fenlelia.vip.hxty1.ui.profile.presenter.PlayerVM;

import java.util.ArrayList;
import java.util.List;

public class PlayerFragment extends RvBaseFragment {

    private PlayerVM viewModel;
    private String teamId, seasonId;
    /**
     * Built together with the fragment, so createAdapter hands out this same instance and each
     * result replaces its rows through setNewData.
     */
    private PlayerAdapter adapter3 = new PlayerAdapter(new ArrayList<PlayerStat>());
    public static PlayerFragment newInstance(String teamId, String seassionId) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle b = new Bundle();
        b.putString("teamId", teamId);
        b.putString("seasonId", seassionId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initEvents() {
        viewModel.playerStatsData.observe(this, new LiveDataObserver<List<PlayerStat>>() {
            @Override
            public void onError(int code, String msg) {
                finishLoadMore();
                showPlaceholderLoading(msg);
            }

            @Override
            public void onSuccess(List<PlayerStat> data) {
                finishLoadMore();
                // Only null counts as failure here; an empty non-null list shows content and
                // clears the list to zero rows.
                if (data != null) {
                    showPlaceholderContent();
                    adapter3.setNewData(data);
                } else {
                    showPlaceholderError("");
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return adapter3;
    }

    @Override
    protected void loadData() {
        viewModel.loadPlayerStats(teamId, seasonId);
    }

    @Override
    protected void initData() {
        // Without arguments both ids stay null and are passed to loadPlayerStats as null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            teamId = bundle.getString("teamId");
            seasonId = bundle.getString("seasonId");
        }
        // Must come after the ids are read, because the base initData calls loadData, which sends
        // them.
        super.initData();
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel(PlayerVM.class);
    }
}
