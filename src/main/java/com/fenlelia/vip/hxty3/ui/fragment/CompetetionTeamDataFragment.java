/*
 * Shows a team's match data as a list under a member header, and lets the header's selector reload
 * the data for all events or for one tournament. initData requests team data with tournament -1
 * and index 1, and it also requests the tournament list, whose observer stores the beans and their
 * names for the header. The first successful team data response adds the header once and fills
 * adapter6 with rows for teamId; later responses only replace the rows. Header selections go
 * through onPlayerSelected, which checks the cached tournaments before calling loadTeamData again.
 * viewModel is assigned in onPrepareData and used by onPrepare and initData, so that hook has to
 * run first.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.CompetetionDataBean;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.base.BaseRecyclerViewFragment;
import com.fenlelia.vip.hxty3.model.TeamtournamentBean;
import com.fenlelia.vip.hxty3.ui.adapter.CompetetionTeamDataFrgAdapter;
import com.fenlelia.vip.hxty3.vm.CompetitionTeamVM;
import com.fenlelia.vip.hxty3.widget.CompetetionTeamDataMemberHeadLayout;

import java.util.ArrayList;
import java.util.List;

import res.LayoutIds;
import app.res2.ViewIds;
import codec.StringDecoder;
import toast.ToastUtils;

public class CompetetionTeamDataFragment extends BaseRecyclerViewFragment {

    /**
     * newInstance puts both IDs into the Bundle that onPreInit reads back.
     */
    private int matchId,teamId;
    private CompetitionTeamVM viewModel;
    private CompetetionTeamDataFrgAdapter adapter6;
    private List<TeamtournamentBean> teamTournaments;
    /**
     * Names are appended in the order of each response, so after the first load index i here
     * matches teamTournaments.get(i).
     */
    private List<String> tournamentNames = new ArrayList<>();

    public static CompetetionTeamDataFragment newInstance(int matchId,int teamId){
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode("",""),matchId);
        bundle.putInt(StringDecoder.decode("",""),teamId);
        CompetetionTeamDataFragment competetionTeamDataFragment = new CompetetionTeamDataFragment();
        competetionTeamDataFragment.setArguments(bundle);
        return competetionTeamDataFragment;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // getArguments() is dereferenced without a check, so the fragment should be created
        // through newInstance.
        matchId = getArguments().getInt(StringDecoder.decode("",""));
        teamId = getArguments().getInt(StringDecoder.decode("",""));
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        viewModel.teamData.observe(this, new LiveDataObserver<CompetetionDataBean>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
                hideLoadingDialog();
                // With no header yet, the whole screen shows an error. Once the header exists,
                // only the rows are cleared and a toast is shown, so the header's selector stays
                // usable.
                if(adapter.getHeaderLayoutCount() == 0){
                    showPlaceholderError(StringDecoder.decode("",""));
                }else {
                    adapter6.setNewData(null);
                    ToastUtils.show(getContext(),StringDecoder.decode("",""));
                }
            }

            @Override
            public void onSuccess(CompetetionDataBean competetionDataBean) {
                hideLoadingDialog();
                // A null bean with no error is treated as empty and shows the default placeholder.
                if(competetionDataBean == null){
                    showPlaceholderErrorDefault();
                    return;
                }
                // addMemberHeader returns early when a header already exists, so only the first
                // success builds it.
                addMemberHeader(competetionDataBean.getHeadViewData());
                adapter6.setNewData(competetionDataBean.getRcvDataType(teamId));
            }
        });
        viewModel.tournaments.observe(this, new LiveDataObserver<List<TeamtournamentBean>>() {
            @Override
            public void onSuccess(List<TeamtournamentBean> teamtournamentBeans) {
                teamTournaments = teamtournamentBeans;
                // A null or empty response leaves the name list unchanged.
                if(teamtournamentBeans != null && teamtournamentBeans.size()>0){
                    for (TeamtournamentBean tr :
                            teamtournamentBeans) {
                        tournamentNames.add(tr.tournamentName);
                    }
                }
            }
        });
    }


    /**
     * Returns false when it refuses a selection and true once a reload has started. everything
     * selects the all-events mode, and rcvPosition -1 means no specific row was chosen.
     */
    private boolean onPlayerSelected(CompetetionTeamDataMemberHeadLayout competetionTeamDataMemberHeadLayout,boolean everything,int rcvPosition,String text) {
        // In all-events mode, with no row chosen and no tournament names loaded, nothing is
        // requested.
        if(rcvPosition == -1 && everything && tournamentNames.size() == 0){
            return false;
        }
        if(!everything){
            if(tournamentNames == null || tournamentNames.isEmpty()){
                showToast(StringDecoder.decode("",""));
                return false;
            }
            // Guards the teamTournaments.get calls below. For example, with 2 tournaments,
            // rcvPosition 2 is refused, and -1 reads index 0, which the emptiness check keeps
            // valid.
            if(teamTournaments == null || teamTournaments.isEmpty() || teamTournaments.size() <= rcvPosition){
                showToast(StringDecoder.decode("",""));
                return false;
            }
            // Pushes the current tournament names back into the header before reloading in
            // tournament mode.
            competetionTeamDataMemberHeadLayout.setHeaderData(tournamentNames,teamId);
        }
        // In tournament mode, the third argument is the tournament id at rcvPosition (or the first
        // id for -1) and the fourth is -1. In all-events mode, the third is -1 and the fourth is
        // rcvPosition + 1: position 2 sends 3, and -1 sends 1, which matches initData's first
        // load.
        showLoadingDialog();
        // tournamentId 为 -1 表示全部赛事
        viewModel.loadTeamData(teamId,matchId,!everything? (rcvPosition == -1? teamTournaments.get(0).tournamentId:teamTournaments.get(rcvPosition).tournamentId):-1,everything? (rcvPosition == -1? 1: rcvPosition + 1):-1);
        return true;
    }

    private void addMemberHeader(CompetetionDataBean.DataType dataType){
        BaseQuickAdapter baseQuickAdapter = adapter;
        // The header is added at most once; a missing adapter or an existing header stops the
        // method here.
        if(baseQuickAdapter == null || baseQuickAdapter.getHeaderLayoutCount()>0){
            return;
        }
        View headView = LayoutInflater.from(getContext()).inflate(LayoutIds.headerTeamDataMember, null);
        CompetetionTeamDataMemberHeadLayout competetionTeamDataMemberHeadLayout = headView.findViewById(ViewIds.memberHeadLayout);
        competetionTeamDataMemberHeadLayout.setHeaderData(tournamentNames,teamId);
        // A null dataType passes null players to the header.
        competetionTeamDataMemberHeadLayout.bindPlayers(teamId,dataType != null?dataType.players:null);

        // The header's selector calls onPlayerSelected, and the boolean it returns goes back to
        // the selector.
        competetionTeamDataMemberHeadLayout.getPlayerExt().setOnSelectListener((b, i, s) -> onPlayerSelected(competetionTeamDataMemberHeadLayout,b,i,s));
        adapter.addHeaderView(headView);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void initData() {
        // -1 and 1 are the all-events defaults, the same values onPlayerSelected sends for
        // rcvPosition -1.
        viewModel.loadTeamData(teamId,matchId,-1,1);
        viewModel.loadTournaments(teamId,String.valueOf(matchId));
    }

    @Override
    protected void onPrepareData() {
        viewModel = getViewModel2(CompetitionTeamVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setNestedScrollingEnabled2(false);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Keeps a typed reference so the observers can call setNewData on it directly.
        adapter6 = new CompetetionTeamDataFrgAdapter(teamId);
        return adapter6;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void loadFirstPage() {

    }

    @Override
    protected void onRetry() {

    }
}
