/*
 * Shows the standings of one group: it requests scores and ranking-rule text through
 * DrameLixIntegralVM, fills the score list with a group-name header row before each score row, and
 * fills the promotion list from the first score's promotions. Ids arrive through newInstance
 * arguments read in onPreInit; the parent reuses an instance by calling updateArgs followed by
 * initData, and float-tab changes arrive through reloadWithType. Every score result also posts
 * KEY_HIDE_LAST_PAGE_LOADING so the parent clears its loading state.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livedata.LiveDataResult;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import app.util.MmkvUtils;

import com.fenlelia.vip.baselib.api.data.HidePageLoading;
import com.fenlelia.vip.baselib.api.data.IntegralAppendInfo;
import com.fenlelia.vip.baselib.api.data.Promotion;
import com.fenlelia.vip.baselib.api.data.ScoreData;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.ui.match.score.adapter.IntegralScoreAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.IntegralScoreBottomAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixIntegralVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class DrameLixIntegralFragmentNewSub extends BaseRefreshFragment {
    private DrameLixIntegralVM viewModel;

    private LinearLayout contentLayout;
    private RecyclerView scoreList;
    private RecyclerView bottomList;
    private IntegralScoreBottomAdapter bottomAdapter;
    private IntegralScoreAdapter scoreAdapter;
    private TextView titleView;
    private TextView rulesView;

    private PlaceholderView placeholderView;

    /**
     * The load guards test these empty-string defaults; a load runs only when groupId and seasonId
     * are both non-empty.
     */
    private String groupId = "";
    private String seasonId = "";
    private String recentlySeasonId = "";
    private int type = 0;
    private String tabName = "";
    private int sportType = 0;
    /**
     * Float-tab type code, handed to the score adapter each time scores are shown.
     */
    private int tabTypeId = 1;

    public DrameLixIntegralFragmentNewSub() {
    }

    public static DrameLixIntegralFragmentNewSub newInstance(String groupId, String seasonId, String recentlySeasonId, int type, String tabName, int sportType) {
        DrameLixIntegralFragmentNewSub fragment = new DrameLixIntegralFragmentNewSub();
        Bundle bundle = new Bundle();
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_GroupId", groupId);
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_seasonId", seasonId);
        bundle.putString("recentlySeasonId", recentlySeasonId);
        bundle.putInt("MATCH_LIB_INTEGRAL_TAB_Type", type);
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_TabName", tabName);
        bundle.putInt("MATCH_LIB_INTEGRAL_TAB_sportType", sportType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The title comes from the value stored in MMKV under that key, not from the promotion data.
     */
    private void showPromotions(List<Promotion> promotions) {
        bottomAdapter.setNewData(promotions);
        titleView.setText(MmkvUtils.getString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME"));
    }

    private void showScores(List<ScoreData> scores) {
        scoreAdapter.setFloatTabType(tabTypeId);
        scoreAdapter.setNewData(scores);
    }

    @Override
    protected void initEvents() {
        // Content is made visible and the parent notified before any checks, so every result, even
        // an empty or failed one, clears the parent's loading state.
        viewModel.scoreLive.observe(this, new Observer<LiveDataResult<List<ScoreData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ScoreData>> listLiveDataResult) {
                showPlaceholderContent();
                contentLayout.setVisibility(View.VISIBLE);
                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).post(new HidePageLoading());
                if (listLiveDataResult != null && listLiveDataResult.getData() != null) {
                    List<ScoreData> scores = listLiveDataResult.getData();
                    List<ScoreData> scoreList = new ArrayList<>();
                    // Each score is marked indexType 2 and preceded by a new header row (index
                    // type 1) carrying its group name; three scores become six rows: header,
                    // score, header, score, header, score.
                    if (scores.size() > 0) {
                        for (int i = 0; i < scores.size(); i++) {
                            ScoreData score = scores.get(i);
                            score.setIndexType(2);
                            ScoreData groupScore = new ScoreData(score.groupName, 1);
                            scoreList.add(groupScore);
                            scoreList.add(score);
                        }
                        showScores(scoreList);
                        // Promotions come from the first score only; a null list leaves the
                        // previously shown promotions in place.
                        List<Promotion> promotions = scores.get(0).getPromotions();
                        if (promotions != null) {
                            showPromotions(promotions);
                        }
                    } else {
                        contentLayout.setVisibility(View.GONE);
                        showPlaceholderErrorDefault();
                    }
                } else {
                    contentLayout.setVisibility(View.GONE);
                    showPlaceholderErrorDefault();
                }

            }
        });

        // The rule text is set once: after rulesView holds any non-blank text, later results are
        // ignored.
        viewModel.appendInfoLive.observe(this, new Observer<LiveDataResult<IntegralAppendInfo>>() {
            @Override
            public void onChanged(LiveDataResult<IntegralAppendInfo> integralAppendInfoLiveDataResult) {
                if (!TextUtils.isEmpty(rulesView.getText().toString().trim())) {
                    return;
                }
                if (integralAppendInfoLiveDataResult != null && integralAppendInfoLiveDataResult.getData() != null) {
                    // The Chinese ranking rule wins, then gameMode, then the English rule; the
                    // gameMode branch returns before the log line.
                    if (!integralAppendInfoLiveDataResult.getData().cnRankingRule.isEmpty()) {
                        rulesView.setText(integralAppendInfoLiveDataResult.getData().cnRankingRule);
                    } else if (!integralAppendInfoLiveDataResult.getData().gameMode.isEmpty()) {
                        rulesView.setText(integralAppendInfoLiveDataResult.getData().gameMode);
                        return;
                    } else if (!integralAppendInfoLiveDataResult.getData().enRankingRule.isEmpty()) {
                        rulesView.setText(integralAppendInfoLiveDataResult.getData().enRankingRule);
                    }
                    Log.d("赛事规则", integralAppendInfoLiveDataResult.getData().toString());
                }
            }
        });
    }

    /**
     * Refresh reloads with the argument type, not tabTypeId; seasonId is parsed without a catch,
     * so it must hold a decimal long here.
     */
    @Override
    protected void onRefresh() {
        if (!groupId.isEmpty() && !seasonId.isEmpty()) {
            showPlaceholderDefault();
            viewModel.loadScores(groupId, Long.parseLong(seasonId), type);
        } else {
            contentLayout.setVisibility(View.GONE);
            showPlaceholderErrorDefault();
        }
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void onPreInit() {
        // Without arguments every field keeps its default, so the load guards fail and the
        // placeholder error is shown.
        if (getArguments() == null) {
            return;
        }
        groupId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_GroupId");
        seasonId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_seasonId");
        recentlySeasonId = getArguments().getString("recentlySeasonId");
        type = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_Type");
        tabName = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_TabName");
        sportType = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_sportType");
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_integral_new_sub;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Only the group, season, type and sport are replaced; recentlySeasonId and tabName keep their
     * first values, and the caller must call initData to reload.
     */
    void updateArgs(String groupId, String seasonId, int type, int sportType) {
        this.groupId = groupId;
        this.seasonId = seasonId;
        this.type = type;
        this.sportType = sportType;
    }

    /**
     * The new code is stored before loading, so showScores hands the same type to the adapter that
     * the request used.
     */
    public void reloadWithType(int tabTypeId) {
        this.tabTypeId = tabTypeId;
        if (!groupId.isEmpty() && !seasonId.isEmpty()) {
            showPlaceholderDefault();
            viewModel.loadScores(groupId, Long.parseLong(seasonId), tabTypeId);
        } else {
            contentLayout.setVisibility(View.GONE);
            showPlaceholderErrorDefault();
        }
    }

    @Override
    protected void initData() {
        if (!groupId.isEmpty() && !seasonId.isEmpty()) {
            showPlaceholderDefault();

            // Both ids are parsed in one try block: with seasonId "123" and a null
            // recentlySeasonId, scores load for 123 and append info for 0; if seasonId fails, both
            // requests use 0.
            long seasonIdL = 0L;
            long recentSeasonId = 0L;
            try {
                seasonIdL = Long.parseLong(seasonId);
                recentSeasonId = Long.parseLong(recentlySeasonId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewModel.loadScores(groupId, seasonIdL, type);
            viewModel.loadAppendInfo(recentSeasonId);
        } else {
            contentLayout.setVisibility(View.GONE);
            showPlaceholderErrorDefault();
        }
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(DrameLixIntegralVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = findViewOrNull(IdRes2.integral_sub_placeholder);
        scoreList = findViewOrNull(IdRes2.integral_score_list);
        // Nested scrolling is off so the parent's NestedScrollView scrolls the whole page instead
        // of the list.
        scoreList.setNestedScrollingEnabled(false);
        contentLayout = findViewOrNull(IdRes2.integral_content_layout);
        // Rows get match-parent width and wrap-content height by default, so items fill the list's
        // width.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scoreList.setLayoutManager(layoutManager);
        scoreAdapter = new IntegralScoreAdapter(new ArrayList<ScoreData>());
        scoreList.setAdapter(scoreAdapter);

        bottomList = findViewOrNull(IdRes2.integral_promotion_list);
        bottomList.setNestedScrollingEnabled(false);
        bottomAdapter = new IntegralScoreBottomAdapter(new ArrayList<Promotion>());
        bottomList.setAdapter(bottomAdapter);

        titleView = findViewOrNull(IdRes2.integral_match_name);
        rulesView = findViewOrNull(IdRes2.integral_ranking_rule);
        // Load-more is disabled, so the list shows one full result with no paging.
        setLoadMoreEnabled(false);
    }

    @Override
    protected void onViewClicked(View v) {

    }

}
