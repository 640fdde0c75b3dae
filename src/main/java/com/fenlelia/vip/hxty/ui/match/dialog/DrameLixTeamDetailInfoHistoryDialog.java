/*
 * Shows a team's historical honors in a vertical list, with the team logo from the host activity's
 * view model above it. initArguments builds the adapter on an empty list and attaches it to the
 * RecyclerView. initViews then loads the honors given to the constructor, so it relies on
 * initArguments having run first.
 */
package com.fenlelia.vip.hxty.ui.match.dialog;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.api.data.HistoryHonor;
import com.fenlelia.vip.common.base.BaseDialogFragment;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixTeamDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixTeamDetailInfoHisteryDialogAdapter;

import java.util.ArrayList;
import java.util.List;

import res.IdRes;
import res.LayoutRes;
import app.util.ImageLoader;

/**
 * Must be shown from DrameLixTeamDetailActivity after its view model's teamInfo holds a value,
 * because the header logo is read from there.
 */
public class DrameLixTeamDetailInfoHistoryDialog extends BaseDialogFragment {
    RecyclerView recyclerView;
    List<HistoryHonor> honors;

    /**
     * The honors list is stored as given and only read later by initViews.
     */
    public DrameLixTeamDetailInfoHistoryDialog(List<HistoryHonor> honors) {
        this.honors = honors;
    }

    DrameLixTeamDetailInfoHisteryDialogAdapter adapter;

    @Override
    protected int getLayoutId() {
        return LayoutRes.m8v;
    }

    @Override
    protected void initViews() {
        adapter.setNewData(honors);
    }

    @Override
    protected void initArguments() {
        adapter = new DrameLixTeamDetailInfoHisteryDialogAdapter(new ArrayList<HistoryHonor>());
        recyclerView = (RecyclerView) findView(IdRes.jvg);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The logo URL comes from the host's baseInfo data through a cast to
        // DrameLixTeamDetailActivity, so any other host fails with a ClassCastException.
        ImageLoader.displayUrlNoFade(getContext(),((DrameLixTeamDetailActivity)getActivity()).getViewModel().baseInfo.getData().getLogoUrl(),(ImageView) findView(IdRes.jvd));
    }

    @Override
    protected void initListeners() {
    }

}
