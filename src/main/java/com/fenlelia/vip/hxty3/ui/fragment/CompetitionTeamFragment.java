/*
 * Shows a competition's team members in a three-column grid, with a checkbox that tells the
 * adapter whether to show players. newInstance stores the competition id and match type in the
 * fragment arguments, and onPreInit reads them back. onPrepareData gets the view model and
 * onPrepare subscribes to its members LiveData. initViews binds the views and builds the adapter,
 * and initData starts the load. The code relies on the view model existing before onPrepare and
 * initData run, and on the adapter existing before a result reaches onSuccess.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.base.BaseESportsFragment;
import com.fenlelia.vip.hxty3.model.CompetitionTeamMemberBean;
import com.fenlelia.vip.hxty3.ui.adapter.CompetitionTeamRcvAdapter;
import com.fenlelia.vip.hxty3.vm.CompetitionTeamVM;

import java.util.List;

import app.res2.ViewIds;
import app.res2.LayoutIds;

import codec.StringDecoder;

/**
 * @name CompetitionTeamFragment
 * @description 赛事队员列表
 */
public class CompetitionTeamFragment extends BaseESportsFragment {

    private CheckBox checkBox;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;

    /**
     * Created in initRecyclerView with no data and the match type, so the match type must already
     * have been read from the arguments.
     */
    private CompetitionTeamRcvAdapter adapter;
    private CompetitionTeamVM viewModel;

    private long competitionId;
    private int matchType;

    /* =============== creator =============== */

    public static CompetitionTeamFragment newInstance(
            long competitionId, int matchType
    ) {
        Bundle bundle = new Bundle();
        // These keys must be the same ones onPreInit reads, or the fragment gets 0 for the id and
        // the type.
        bundle.putLong(StringDecoder.decode("", ""), competitionId);
        bundle.putInt(StringDecoder.decode("", ""), matchType);
        CompetitionTeamFragment fragment = new CompetitionTeamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /* =============== override =============== */

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_competition_team;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // getArguments is only filled when the fragment is built through newInstance.
        competitionId = getArguments().getLong(StringDecoder.decode("", ""));
        matchType = getArguments().getInt(StringDecoder.decode("", ""));
    }

    @Override
    protected void onPrepareData() {
        viewModel = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // The fragment is the lifecycle owner, so updates are delivered only while it is active.
        viewModel.members.observe(this, new LiveDataObserver<List<CompetitionTeamMemberBean>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
                // The error code and message are ignored and the placeholder always shows the same
                // text.
                showPlaceholderError(StringDecoder.decode("", ""));
            }

            @Override
            public void onSuccess(List<CompetitionTeamMemberBean> value) {
                // On a null or empty list the adapter is not touched, so any rows it already holds
                // stay under the default placeholder.
                if (value == null || value.size() == 0) {
                    showPlaceholderErrorDefault();
                } else {
                    adapter.setNewData(value);
                }
            }
        });
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initViews() {
        checkBox = (CheckBox) findView(ViewIds.cb_show_players);
        recyclerView = (RecyclerView) findView(ViewIds.rv_content);
        placeholderView = (PlaceholderView) findView(ViewIds.pv_state);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // The result comes back through the members observer registered in onPrepare, not as a
        // return value.
        viewModel.loadMembers(competitionId, matchType);
    }

    @Override
    protected void initContentView() {
        // The adapter receives each change of the checkbox's checked state; the initial state is
        // not pushed to it.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                onCheckChanged(buttonView, isChecked));
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /* =============== event =============== */

    private void initRecyclerView() {
        // With 3 spans, 7 members take 3 rows: 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new CompetitionTeamRcvAdapter(null, matchType);
        recyclerView.setAdapter(adapter);
    }

    private void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.setShowPlayers(isChecked);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null if onResume runs before initViews; otherwise every visible cell is
        // redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
