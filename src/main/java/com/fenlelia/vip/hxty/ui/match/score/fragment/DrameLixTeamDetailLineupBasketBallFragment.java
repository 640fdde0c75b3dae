/*
 * Shows a basketball team's coach card and player list, both loaded through the hosting activity's
 * shared view model. initData requests the coach by teamType and dataScope, and the players by
 * teamType and the activity's season id. The observers registered in initEvents then fill the
 * coach views and feed the list adapter. newInstance stores its arguments, onPreInit reads them
 * back, and onPrepareData must supply the view model before the load and observe calls run.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.api.data.Coach;
import com.fenlelia.vip.baselib.api.data.TeamDataBasketPlayer;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixTeamDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixTeamDetailLineupBasketBallAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixTeamDetailVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

import app.util.ImageLoader;

import app.livedata.LiveDataResult;

import res.LayoutIds;
import res.ViewIds;

import app.strings.StringConstants;

public class DrameLixTeamDetailLineupBasketBallFragment extends BaseRefreshIntervalFragment {
    private int teamType;
    private int dataScope;
    private String seasonId = "";

    RecyclerView recyclerView;
    PlaceholderView placeholderView;

    private DrameLixTeamDetailVM viewModel;

    /**
     * Created with no data and attached to the RecyclerView in initViews. Its contents are
     * replaced wholesale through setNewData.
     */
    DrameLixTeamDetailLineupBasketBallAdapter lineupAdapter = new DrameLixTeamDetailLineupBasketBallAdapter(null);

    /**
     * Fills the coach card, or hides the whole card when there is no coach or the coach has no
     * Chinese name.
     */
    private void renderCoach(LiveDataResult result) {
        Coach coach = (Coach) result.getData();

        if (coach == null || TextUtils.isEmpty(coach.getCnName())) {
            findView(ViewIds.jvb).setVisibility(View.GONE);
            return;
        }
        findView(ViewIds.jvb).setVisibility(View.VISIBLE);

        // The picture is loaded only for a non-empty URL. Otherwise the image view keeps whatever
        // it showed before.
        if (!TextUtils.isEmpty(coach.getPicUrl())) {
            ImageLoader.displayUrlNoFade(context, coach.getPicUrl(), (ImageView) findView(ViewIds.jvz));
        }

        ((TextView) findView(ViewIds.jvv)).setText(coach.getCnName());

        // Age and nationality are joined with "、", so age 45 with a nationality reads "45岁、" plus
        // the nationality. A null age with a nationality yields text that starts with "、".
        String extra = coach.getAge() == null ? "" : coach.getAge() + "岁";

        if (coach.getNationality() != null) {
            extra += "、" + coach.getNationality();
        }
        ((TextView) findView(ViewIds.jva)).setText(extra);

        // Keeps only the text before the first space of the start value. An empty value shows
        // "--".
        String startDate = TextUtils.isEmpty(coach.getStart()) ? "--" : coach.getStart().split(" ")[0];
        ((TextView) findView(ViewIds.jvw)).setText(startDate + "起执教");
        ((TextView) findView(ViewIds.jvt)).setText(StringConstants.winRatePrefix + coach.getWRate() + "%");
    }

    /**
     * Shows the player list, or an empty notice when the list is null or empty.
     */
    private void renderPlayers(LiveDataResult result) {
        if (result.getData() != null) {
            // An empty list still reaches the adapter below, holding just the leading item, while
            // the RecyclerView stays hidden.
            if (((List<TeamDataBasketPlayer>) result.getData()).size() == 0) {
                recyclerView.setVisibility(View.GONE);
                placeholderView.showEmpty("暂无数据");
            } else {
                placeholderView.hide();
                recyclerView.setVisibility(View.VISIBLE);
            }

            // A fresh list is built, so the adapter never holds the list delivered by the view
            // model.
            List<TeamDataBasketPlayer> players = new LinkedList<>();

            // A blank player with item type 1 is placed first, ahead of the delivered players.
            TeamDataBasketPlayer fieldPlayerTitle = new TeamDataBasketPlayer();
            fieldPlayerTitle.setItemType(1);
            players.add(fieldPlayerTitle);
            players.addAll(((List<TeamDataBasketPlayer>) result.getData()));
            lineupAdapter.setNewData(players);
        } else {
            // With null data the adapter keeps its previous contents and only the visibility
            // changes.
            recyclerView.setVisibility(View.GONE);
            placeholderView.showEmpty("暂无数据");
        }
    }

    public static DrameLixTeamDetailLineupBasketBallFragment newInstance(int teamType, String seasonId, int dataScope) {
        DrameLixTeamDetailLineupBasketBallFragment fr = new DrameLixTeamDetailLineupBasketBallFragment();
        fr.teamType = teamType;
        fr.seasonId = seasonId;
        fr.dataScope = dataScope;
        Bundle args = new Bundle();
        args.putInt("teamType", teamType);
        args.putString("seasonId", seasonId);
        args.putInt("dataScope", dataScope);
        fr.setArguments(args);
        return fr;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.m8x;
    }

    @Override
    protected void initData() {
        // The activity's current season replaces the one from the arguments before the players are
        // requested.
        seasonId = ((DrameLixTeamDetailActivity) getActivity()).getSeasonId();

        // The coach request uses dataScope but no season, while the player request below uses the
        // season but no dataScope.
        viewModel.loadCoach(teamType, dataScope);
        viewModel.loadBasketPlayers(teamType, seasonId);
    }

    @Override
    protected void initViews() {
        ((SmartRefreshLayout) findView(ViewIds.jbe)).setRefreshHeader(createHeader());
        ((SmartRefreshLayout) findView(ViewIds.jbe)).setRefreshFooter(createFooter());

        recyclerView = (RecyclerView) findView(ViewIds.jbk);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(lineupAdapter);
        placeholderView = (PlaceholderView) findView(ViewIds.l9);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEvents() {
        viewModel.coach.observe(this, this::renderCoach);
        viewModel.basketPlayers.observe(this, this::renderPlayers);
    }

    @Override
    public void onPrepareData() {
        viewModel = ((DrameLixTeamDetailActivity) getActivity()).getViewModel();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return (SmartRefreshLayout) findView(ViewIds.jbe);
    }

    @Override
    protected void onPreInit() {
        Bundle args = getArguments();
        if (args != null) {
            // The current field values serve as defaults, so values set in newInstance survive
            // when a key is missing.
            teamType = args.getInt("teamType", teamType);
            seasonId = args.getString("seasonId", seasonId);
            dataScope = args.getInt("dataScope", dataScope);
        }
    }
}
