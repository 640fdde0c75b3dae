/*
 * Lists a team's fixtures for one season, using the same argument, view-model and observer flow as
 * PlayerFragment but with RaceVM and agendaData. newInstance packs the team and season ids into
 * arguments, and initData restores them before the base class calls loadData. The observer
 * registered in initEvents stops the load-more indicator and then either replaces adapter4's rows
 * or switches the placeholder. viewModel is created in onPrepareData, which must run before
 * initEvents or loadData use it.
 */
package com.fenlelia.vip.hxty1.ui.profile.view.fragments;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty1.ui.profile.adapter.RaceAdapter;
import com.fenlelia.vip.hxty1.ui.profile.data.ClubSeasonAgendaBean;
import com.fenlelia.vip.hxty1.ui.profile.presenter.RaceVM;

import java.util.ArrayList;
import java.util.List;

public class RaceFragment extends RvBaseFragment {
    private RaceVM viewModel;
    private String teamId, seasonId;
    private RaceAdapter adapter4 = new RaceAdapter(new ArrayList<ClubSeasonAgendaBean>());
    public static RaceFragment newInstance(String teamId, String seassionId) {
        RaceFragment fragment = new RaceFragment();
        Bundle b = new Bundle();
        b.putString("teamId", teamId);
        b.putString("seasonId", seassionId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initEvents() {
        viewModel.agendaData.observe(this, new LiveDataObserver<List<ClubSeasonAgendaBean>>() {
            @Override
            public void onError(int code, String msg) {
                finishLoadMore();
                // The error message in msg is not shown; the loading placeholder gets an empty
                // string.
                showPlaceholderLoading("");
            }

            @Override
            public void onSuccess(List<ClubSeasonAgendaBean> data) {
                finishLoadMore();
                // Both null and empty lists show the error placeholder, and setNewData is skipped,
                // so adapter4 keeps whatever rows it held before.
                if (data != null && data.size() > 0) {
                    showPlaceholderContent();
                    adapter4.setNewData(data);
                } else {
                    showPlaceholderError("");
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return adapter4;
    }

    @Override
    protected void loadData() {
        viewModel.loadSeasonAgenda(teamId, seasonId);
    }

    @Override
    protected void initData() {
        // Missing arguments leave both ids null, and they reach loadSeasonAgenda that way.
        Bundle bundle = getArguments();
        if (bundle != null) {
            teamId = bundle.getString("teamId");
            seasonId = bundle.getString("seasonId");
        }
        // The ids must be set first, since the base initData triggers loadData.
        super.initData();
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel(RaceVM.class);
    }
}
