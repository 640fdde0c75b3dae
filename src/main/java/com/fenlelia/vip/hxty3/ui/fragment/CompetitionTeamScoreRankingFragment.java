/*
 * Shows a paged ranking of teams for one game, switching between two ranking kinds, world and
 * team, each with its own list of selectable types. initData asks the view model for type lists;
 * the teamTypes observer stores them and starts the first ranking page, and the worldRanking
 * observer binds each returned page into the shared adapter. For DOTA the type request runs twice:
 * the first result fills worldList, and the second fills teamList and reveals the tab switch.
 * Tabs, the type picker and the paging callbacks all rebuild the same loadWorldRanking call from
 * isWorldMode and the selected index of the matching list.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.data.PageResponse;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.xpopup.XPopup;
import com.fenlelia.vip.common.widget.xpopup.core.BasePopupView;
import com.fenlelia.vip.hxty3.base.BaseRecyclerViewFragment;
import com.fenlelia.vip.hxty3.model.CompetitionTeamWorldRanking;
import com.fenlelia.vip.hxty3.model.CompetitionTeamWorldRankingType;
import com.fenlelia.vip.hxty3.ui.adapter.CompetitionScoreRankingRcvAdapter;
import com.fenlelia.vip.hxty3.ui.dialog.ScoreRankingSelectBottomDialog;
import com.fenlelia.vip.hxty3.vm.CompetitionTeamScoreRankingVM;

import router.Router;

import app.common2.ClickThrottle;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import java.util.ArrayList;
import java.util.List;

import codec.StringDecoder;

/**
 * 赛事战队积分排名
 */
public class CompetitionTeamScoreRankingFragment extends BaseRecyclerViewFragment {
    /**
     * Assigned in onPrepareData; the observers in onPrepare and the request in initData use it, so
     * it must be set before either of them runs.
     */
    private CompetitionTeamScoreRankingVM viewModel;
    private CompetitionScoreRankingRcvAdapter rankingAdapter;
    private TextView sortLabel;
    private TextView valueText;
    private TextView firstTab;
    private TextView secondTab;
    /**
     * Decides which list and index drive each ranking request; it starts true only for DOTA and is
     * then changed by the two tabs.
     */
    private boolean isWorldMode;
    private int gameCode;
    /**
     * Selected positions in worldList and teamList; both start at 0, the first type of each list,
     * and change only through the select dialog.
     */
    private int worldIndex;
    private int teamIndex;

    /**
     * Type lists are filled from teamTypes results and never cleared; the observers check whether
     * both are empty to decide whether to show the error placeholder.
     */
    private final List<CompetitionTeamWorldRankingType> teamList = new ArrayList<>();
    private final List<CompetitionTeamWorldRankingType> worldList = new ArrayList<>();

    /**
     * Both are built on the first showSelectDialog call and reused afterwards, so the item
     * listener is attached once.
     */
    private ScoreRankingSelectBottomDialog selectDialog;
    private BasePopupView popupView;

    /**
     * Puts the game code into the arguments bundle so onPreInit can read it back, including when
     * the fragment is recreated.
     */
    public static CompetitionTeamScoreRankingFragment newInstance(int gameCode) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode("", ""), gameCode);
        CompetitionTeamScoreRankingFragment fragment = new CompetitionTeamScoreRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPreInit() {
        // Defaults to 0 when the key is absent; only the DOTA code turns on world mode at start.
        gameCode = getArguments().getInt(StringDecoder.decode("", ""), 0);
        if (gameCode == MatchEnum.DOTA.code) {
            isWorldMode = true;
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_competition_team_score_ranking;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Clicking select_type goes to onRetryClick, which opens the type picker dialog.
        findView(ViewIds.select_type).setOnClickListener(this::onRetryClick);
        firstTab.setOnClickListener(this::onFirstTabClick);
        secondTab.setOnClickListener(this::onSecondTabClick);
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        // For DOTA the second argument is false and the world types come back first; the observer
        // then asks again with true. Other games ask once with true.
        viewModel.loadTeamTypes(gameCode, gameCode != MatchEnum.DOTA.code);
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void onPrepare() {
        viewModel.teamTypes.observe(this, new LiveDataObserver<List<CompetitionTeamWorldRankingType>>() {
            // Errors and empty results both end refresh and load-more, show the content and hide
            // the loading dialog, then show the error placeholder only when neither list has data,
            // so a failed second DOTA request leaves the world ranking on screen.
            @Override
            public void onError(int code, @Nullable String error) {
                super.onError(code, error);
                finishLoadMore();
                finishRefresh();
                showPlaceholderContent();
                hideLoadingDialog();
                if (teamList.size() == 0 && worldList.size() == 0) {
                    showPlaceholderErrorDefault();
                }
            }

            @Override
            public void onSuccess(List<CompetitionTeamWorldRankingType> data) {
                if (data == null || data.size() <= 0) {
                    finishLoadMore();
                    finishRefresh();
                    showPlaceholderContent();
                    hideLoadingDialog();
                    if (teamList.size() == 0 && worldList.size() == 0) {
                        showPlaceholderErrorDefault();
                    }
                    return;
                }
                // First DOTA result: worldList is still empty, so the data becomes the world
                // types, the first type's page is requested with 0 as the second argument, the
                // type id as the fourth and false, and the team types are requested next. Second
                // result: the data becomes teamList and the tab switch appears.
                if (gameCode == MatchEnum.DOTA.code) {
                    if (worldList.size() == 0) {
                        worldList.addAll(data);
                        valueText.setText(data.get(0).value);
                        viewModel.loadWorldRanking(gameCode, 0, resetPageIndex(), data.get(0).id, false);

                        viewModel.loadTeamTypes(gameCode, true);
                    } else {
                        teamList.addAll(data);
                        findView(ViewIds.tab_switch).setVisibility(View.VISIBLE);
                    }
                } else {
                    // Non-DOTA games use only team types; the first one is shown and its page
                    // requested with the type id as the second argument and true.
                    teamList.addAll(data);
                    valueText.setText(data.get(0).value);
                    viewModel.loadWorldRanking(gameCode, data.get(0).id, resetPageIndex(), 0, true);
                }
            }
        });
        viewModel.worldRanking.observe(this, new LiveDataObserver<PageResponse<CompetitionTeamWorldRanking>>() {
            @Override
            public void onError(int code, @Nullable String error) {
                // showRequestError and bindPageData receive the adapter that createAdapter
                // returns, so these pages land in the list this fragment shows.
                showRequestError(error, rankingAdapter);
            }

            @Override
            public void onSuccess(PageResponse<CompetitionTeamWorldRanking> data) {
                bindPageData(data, rankingAdapter);

            }
        });

    }

    @Override
    protected void onPrepareData() {
        viewModel = getViewModel(CompetitionTeamScoreRankingVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        sortLabel = (TextView) findView(ViewIds.sort_label);
        valueText = (TextView) findView(ViewIds.value_text);
        firstTab = (TextView) findView(ViewIds.first_tab);
        secondTab = (TextView) findView(ViewIds.second_tab);
        // Paints the label and tabs for the starting mode without loading, since the type lists
        // are still empty at this point.
        refreshTabs(false);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Created once and reused, so repeated createAdapter calls and the page observers share
        // one adapter.
        if (rankingAdapter == null) {
            rankingAdapter = new CompetitionScoreRankingRcvAdapter();
        }
        return rankingAdapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the team detail route with the clicked row's teamId and the current game code.
        CompetitionTeamWorldRanking item = (CompetitionTeamWorldRanking) adapter.getItem(position);
        Router.getInstance().build(StringDecoder.decode("", ""))
                .withInt(StringDecoder.decode("", ""), item.teamId)
                .withInt(StringDecoder.decode("", ""), gameCode)
                .navigation();
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void loadFirstPage() {
        // Restarts paging at the first page for the type selected in the active mode; loadMoreData
        // below differs only in asking for the next page index.
        if (isWorldMode) {
            viewModel.loadWorldRanking(gameCode, 0, resetPageIndex(), worldList.get(worldIndex).id, false);
        } else {
            viewModel.loadWorldRanking(gameCode, teamList.get(teamIndex).id, resetPageIndex(), 0, true);
        }
    }

    @Override
    protected void loadMoreData() {
        if (isWorldMode) {
            viewModel.loadWorldRanking(gameCode, 0, getNextPage(), worldList.get(worldIndex).id, false);
        } else {
            viewModel.loadWorldRanking(gameCode, teamList.get(teamIndex).id, getNextPage(), 0, true);
        }
    }

    @Override
    protected void onRetry() {
    }

    private void refreshTabs(boolean doLoad) {
        // Label text, tab colors and selected states are picked from isWorldMode; the first tab is
        // selected in world mode, the second in team mode.
        sortLabel.setText(isWorldMode ? StringDecoder.decode("", "")
                : StringDecoder.decode("", ""));
        secondTab.setTextColor(Color.parseColor(isWorldMode ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        secondTab.setSelected(!isWorldMode);
        firstTab.setTextColor(Color.parseColor(isWorldMode ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        firstTab.setSelected(isWorldMode);

        // Without doLoad only the look changes; with it, the current mode's list must already hold
        // the selected index, because that type is read to request page one and to fill valueText.
        if (!doLoad) {
            return;
        }
        String text;
        if (isWorldMode) {
            text = worldList.get(worldIndex).value;
            viewModel.loadWorldRanking(gameCode, 0, resetPageIndex(), worldList.get(worldIndex).id, false);
        } else {
            text = teamList.get(teamIndex).value;
            viewModel.loadWorldRanking(gameCode, teamList.get(teamIndex).id, resetPageIndex(), 0, true);
        }
        valueText.setText(text);
    }

    private void onFirstTabClick(View view) {
        // Returns early when ClickThrottle reports a repeat click on this view within 1000 ms, so
        // a fast double tap sends one ranking request.
        if (ClickThrottle.isRepeatClick(view.getId(), 1000L)) {
            return;
        }
        // Switching keeps each mode's own selected index, so returning to a tab restores the type
        // chosen there before.
        isWorldMode = true;
        refreshTabs(true);
    }

    private void onSecondTabClick(View view) {
        if (ClickThrottle.isRepeatClick(view.getId(), 1000L)) {
            return;
        }
        isWorldMode = false;
        refreshTabs(true);
    }

    private void onRetryClick(View view) {
        showSelectDialog();
    }

    private void showSelectDialog() {
        // popupView serves as the built-once check; selectDialog is created together with it.
        if (popupView == null) {
            selectDialog = new ScoreRankingSelectBottomDialog(getActivity2());
            popupView = new XPopup.Builder(getActivity2())
                    .asCustom(selectDialog);
            selectDialog.setListener(new ScoreRankingSelectBottomDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // Positions outside the active list, negative ones and the already selected
                    // one are ignored, so picking the current type does not reload; otherwise the
                    // index is stored, page one for that type is requested and its value shown.
                    int id;
                    String text;
                    if (isWorldMode) {
                        if (position >= worldList.size()) {
                            return;
                        }
                        if (position == worldIndex) {
                            return;
                        }
                        if (position < 0) {
                            return;
                        }
                        worldIndex = position;
                        text = worldList.get(worldIndex).value;
                        id = worldList.get(worldIndex).id;
                        viewModel.loadWorldRanking(gameCode, 0, resetPageIndex(), id, false);
                    } else {
                        if (position >= teamList.size()) {
                            return;
                        }
                        if (position == teamIndex) {
                            return;
                        }
                        if (position < 0) {
                            return;
                        }
                        teamIndex = position;
                        text = teamList.get(teamIndex).value;
                        id = teamList.get(teamIndex).id;
                        viewModel.loadWorldRanking(gameCode, id, resetPageIndex(), 0, true);
                    }
                    valueText.setText(text);
                }
            });
        }
        // bindData receives the active list and index on every open, so the picker matches the
        // current mode; the popup is shown only when it is not already showing and bindData
        // returned false.
        boolean isAdd = selectDialog.bindData(isWorldMode ? worldList : teamList, isWorldMode ? worldIndex : teamIndex, isWorldMode);
        if (!popupView.isShow() && !isAdd) {
            popupView.show();
        }
    }

}
