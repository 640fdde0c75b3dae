/*
 * Shows a player's profile header and career statistics, with two tabs that switch the statistic
 * type between 1 and 2. onPreInit reads playerId and teamId from the arguments, and onPrepareData
 * obtains the BasketBallPlayerDetailVM. initViews inflates the header into the list, initEvents
 * observes careerStatsLive and wires the tabs, and initData asks the view model for the first
 * load. Each tab click reloads through loadCareerStats, and the observer fills the summary row and
 * the career table from the result. bindPlayerInfo is called from outside with the player's
 * profile.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.BasketBallPlayerCareerStat;
import com.fenlelia.vip.baselib.api.data.BasketBallPlayerInfo;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.ui.detail.adapter.BasketBallPlayerCareerStatAadapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.BasketBallPlayerDetailVM;

import skin.ColorUtils;

import java.util.List;

import app.util.ImageLoader;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class BasketballPlayerGernalFragment extends BaseRefreshFragment {

    private String playerId;
    private String teamId;
    // 球队logo
    private ImageView teamLogoView;
    // 国家logo
    private ImageView countryLogoView;

    private TextView birthdateText;
    private TextView heightWeightText;
    private TextView draftPickText;
    private TextView salaryText;
    private TextView seasonTitleText;
    private TextView pointsText;
    private TextView reboundsText;
    private TextView assistsText;
    private TextView blocksText;
    private TextView stealsText;
    private TextView turnoversText;
    private TextView foulsText;
    private TextView playTimeText;
    private TextView firstTabText;
    private TextView secondTabText;
    private RecyclerView recyclerView;
    private RecyclerView careerStatRecyclerView;
    // 球员详情
    private BasketBallPlayerDetailVM viewModel;
    private BasketBallPlayerCareerStatAadapter careerStatAdapter;
    // 当前选中的数据类型（1 或 2）
    private int statType = 1;
    private void initHeader() {
        // The header is inflated with no parent and handed to the adapter as a header view. Every
        // view field assigned below therefore lives inside the list's first row and stays null
        // until this method runs.
        View header = LayoutInflater.from(getContext()).inflate(LayoutRes2.msr, null);
        teamLogoView = header.findViewById(IdRes2.g5);
        countryLogoView = header.findViewById(IdRes2.g3);
        birthdateText = header.findViewById(IdRes2.c0);
        heightWeightText = header.findViewById(IdRes2.c8);
        draftPickText = header.findViewById(IdRes2.m9d);
        salaryText = header.findViewById(IdRes2.ci);
        seasonTitleText = header.findViewById(IdRes2.u1);
        pointsText = header.findViewById(IdRes2.ls1);
        reboundsText = header.findViewById(IdRes2.ls9);
        assistsText = header.findViewById(IdRes2.lsm);
        blocksText = header.findViewById(IdRes2.lsy);
        stealsText = header.findViewById(IdRes2.ls5);
        turnoversText = header.findViewById(IdRes2.ls2);
        foulsText = header.findViewById(IdRes2.ls7);
        playTimeText = header.findViewById(IdRes2.l5x);
        firstTabText = header.findViewById(IdRes2.lss);
        secondTabText = header.findViewById(IdRes2.lse);
        careerStatRecyclerView = header.findViewById(IdRes2.lsr);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        careerStatRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The outer list's adapter holds the header. Career rows are delivered to
        // careerStatAdapter, which sits on the list nested inside the header.
        BaseQuickAdapter<BasketBallPlayerCareerStat, BaseViewHolder> adapter = new BasketBallPlayerCareerStatAadapter(true);
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);
        careerStatAdapter = new BasketBallPlayerCareerStatAadapter(true);
        careerStatRecyclerView.setAdapter(careerStatAdapter);
        selectTab(true);
        // Both clickable views open the same team detail route with sportId 2. teamId must parse
        // as an int, or Integer.parseInt throws NumberFormatException on click.
        header.findViewById(IdRes2.cl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/SCORE/DrameLixDetailTeamActivity").withSerializable("sportId", 2)
                        .withSerializable("teamId", Integer.parseInt(teamId)).navigation(context);
            }
        });
        header.findViewById(IdRes2.ck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/SCORE/DrameLixDetailTeamActivity").withSerializable("sportId", 2)
                        .withSerializable("teamId", Integer.parseInt(teamId)).navigation(context);
            }
        });
    }
    public static BasketballPlayerGernalFragment newInstance(String playerId, String teamId) {
        Bundle bundle = new Bundle();
        bundle.putString("playerId", playerId);
        bundle.putString("teamId", teamId);
        BasketballPlayerGernalFragment fragment = new BasketballPlayerGernalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void bindCareerStat(BasketBallPlayerCareerStat stat) {
        if(null != stat) {
            // Null or empty strings show as "-", since TextUtils.isEmpty covers both cases.
            pointsText.setText(TextUtils.isEmpty(stat.points) ? "-" : stat.points);
            reboundsText.setText(TextUtils.isEmpty(stat.rebounds) ? "-" : stat.rebounds);
            assistsText.setText(TextUtils.isEmpty(stat.assists) ? "-" : stat.assists);
            blocksText.setText(TextUtils.isEmpty(stat.blocks) ? "-" : stat.blocks);
            stealsText.setText(TextUtils.isEmpty(stat.steals) ? "-" : stat.steals);
            turnoversText.setText(TextUtils.isEmpty(stat.turnovers) ? "-" : stat.turnovers);
            foulsText.setText(TextUtils.isEmpty(stat.personalFouls) ? "-" : stat.personalFouls);
            // Zero playing time shows "-"; any other value is cast to int and then turned into
            // text.
            playTimeText.setText(stat.playerTime == 0 ? "-" : (int)stat.playerTime + "");
            // The season name gets the suffix "赛季数据概况". With no name the title is cleared, so the
            // suffix never appears alone.
            seasonTitleText.setText(TextUtils.isEmpty(stat.seasonName) ? "" : stat.seasonName + "赛季数据概况");
        }else{
            // A null stat resets every summary field, so values from the previously shown
            // statistic type do not remain on screen.
            pointsText.setText("-");
            reboundsText.setText("-");
            assistsText.setText("-");
            blocksText.setText("-");
            stealsText.setText("-");
            turnoversText.setText("-");
            foulsText.setText("-");
            playTimeText.setText("-");
            seasonTitleText.setText("");
        }
    }

    private void selectTab(boolean tabStar) {
        // true highlights the first tab and false the second. Passing 0 to setBackgroundResource
        // removes the background from the unselected tab.
        firstTabText.setBackgroundResource(tabStar ? DrawableIds.shape_match_event_filter_item : 0);
        secondTabText.setBackgroundResource(!tabStar ? DrawableIds.shape_match_event_filter_item : 0);
        firstTabText.setTextColor(ColorUtils.getColor(getContext(), tabStar ? ColorRes2.color_theme_color : ColorRes2.color_skin_mine_tip_msg));
        secondTabText.setTextColor(ColorUtils.getColor(getContext(), !tabStar ? ColorRes2.color_theme_color : ColorRes2.color_skin_mine_tip_msg));
    }
    @Override
    protected void initEvents() {
        viewModel.careerStatsLive.observe(this, new LiveDataObserver<List<BasketBallPlayerCareerStat>>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                hideLoadingDialog();
                // On error the table is emptied and the summary is reset, and the loading dialog
                // shown by a tab click is dismissed.
                careerStatAdapter.setNewData(null);
                bindCareerStat(null);
            }
            @Override
            public void onSuccess(List<BasketBallPlayerCareerStat> data) {
                hideLoadingDialog();
                if(data != null && data.size() > 0){
                    // The summary row is bound from the first element before the extra entry is
                    // inserted. Swapping these steps would bind the empty entry instead.
                    bindCareerStat(data.get(0));
                    // An empty entry with itemType 1 is put at index 0, so the adapter gets one
                    // more item than was returned; for example, 3 seasons give 4 rows. This
                    // changes the list that the view model delivered.
                    BasketBallPlayerCareerStat temp = new BasketBallPlayerCareerStat();
                    temp.itemType = 1;
                    data.add(0, temp);
                    careerStatAdapter.setNewData(data);
                }else{
                    careerStatAdapter.setNewData(null);
                    bindCareerStat(null);
                }
            }
        });
        firstTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the tab that is already selected returns early, so no duplicate request
                // or loading dialog occurs. statType is updated before the load because
                // loadCareerStats receives it.
                if(statType == 1) return;
                statType = 1;
                selectTab(true);
                showLoadingDialog();
                viewModel.loadCareerStats(playerId, true, statType);
            }
        });
        secondTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(statType == 2) return;
                statType = 2;
                selectTab(false);
                showLoadingDialog();
                viewModel.loadCareerStats(playerId, true, statType);
            }
        });
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Without arguments, both ids stay null.
        if(getArguments() != null){
            playerId = getArguments().getString("playerId");
            teamId = getArguments().getString("teamId");
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.ms4;
    }

    @Override
    protected void initData() {
        // The initial load uses statType 1, which matches the first tab highlighted in initHeader.
        viewModel.loadCareerStats(playerId, true, statType);
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // initEvents and initData both dereference viewModel, so it has to be obtained here first.
        viewModel = getViewModel2(BasketBallPlayerDetailVM.class);
    }

    @Override
    protected void initViews() {
        recyclerView = findViewOrNull(IdRes2.ls4);
        initHeader();
    }
    /**
     * Fills the profile part of the header; a null info leaves the current views unchanged. A
     * draft pick of 0 shows "-", and the height/weight and salary text come preformatted from the
     * info object.
     */
    public void bindPlayerInfo(BasketBallPlayerInfo info) {
        if (null != info) {
            ImageLoader.displayMdp(getContext(), info.teamLogo, teamLogoView);
            ImageLoader.displayNoPlaceholder(getContext(), info.countryLogo, countryLogoView);
            birthdateText.setText(TextUtils.isEmpty(info.birthdate) ? "-" : info.birthdate);
            heightWeightText.setText(info.getBodyHeightOrBodyWeight());
            draftPickText.setText(info.draftPick == 0 ? "-" : info.draftPick + "");
            salaryText.setText(info.getSalary());
        }
    }

    @Override
    protected void onViewClicked(View view) {

    }
}
