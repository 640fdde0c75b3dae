/*
 * Shows a football knockout bracket for one group and season. The arguments supply the group,
 * season and latest-season ids, and initData asks the view model for the bracket charts and the
 * rules text. Two LiveData observers handle the replies: for each chart the bracket entities are
 * grouped by depth below the root match into a TreeMap. The first chart is then sized from its
 * last round and match count and handed to the chart view after a 500 ms delay. The rules text is
 * set once, and a placeholder view shows loading, content or error states throughout.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.api.data.FootballPromotionChart;
import com.fenlelia.vip.baselib.api.data.FootballPromotionEntity;
import com.fenlelia.vip.baselib.api.data.IntegralAppendInfo;
import com.fenlelia.vip.baselib.api.data.Promotion;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.hxty.ui.match.score.adapter.IntegralScoreBottomAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixIntegralVM;
import com.fenlelia.vip.hxty.ui.match.widget.PromotionChartFootballView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.util.MmkvUtils;
import app.util.DisplayUtils;

import app.livedata.LiveDataResult;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class DrameLixIntegralFragmentNewTaoTai extends BaseRefreshFragment {
    private IntegralScoreBottomAdapter adapter;
    private RecyclerView recyclerView;
    private DrameLixIntegralVM viewModel;
    private RelativeLayout reltTotal;
    /**
     * Created in onPrepareData; while it is null, renderChart sizes the outer container but never
     * draws the chart.
     */
    private LifecycleHandler handler = null;
    private PromotionChartFootballView promotionChartView;
    private PlaceholderView placeholderView;
    private TextView tvRules;
    /**
     * GroupId and seasonId must both be non-empty before anything is loaded, and seasonId and
     * recentlySeasonId are passed through Long.parseLong, so they must hold numeric text.
     */
    private String GroupId = "";
    private String seasonId = "";
    private String recentlySeasonId = "";
    private int Type = 0;
    private String TabName = "";
    private int sportType = 0;
    /**
     * Holds one TreeMap per chart that has a root, mapping depth (0 for the root) to the entities
     * at that depth in the order collectChildren finds them; maps are appended on every promotion
     * update.
     */
    List<Map<Integer, List<FootballPromotionEntity>>> List = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }


    @Override
    protected void onViewClicked(View view) {

    }


    @Override
    protected void initEvents() {

        // Builds the depth maps and then draws the first chart; any exception, for example from an
        // empty chart list reaching renderChart's get(0), ends in the error placeholder.
        viewModel.footballPromotionLive.observe(this, new Observer<LiveDataResult<List<FootballPromotionChart>>>() {
            @Override
            public void onChanged(LiveDataResult<List<FootballPromotionChart>> data) {
                try {
                    // Content is shown before parsing, so the catch below can still replace it
                    // with the error state.
                    showPlaceholderContent();
                    if (data != null && data.getData() != null) {
                        List<FootballPromotionChart> promotionChartList = data.getData();
                        for (int j = 0; j < promotionChartList.size(); j++) {
                            Map<Integer, List<FootballPromotionEntity>> map = new TreeMap<>();
                            List<FootballPromotionEntity> promotionStageList = promotionChartList.get(j).getPromotionList();
                            FootballPromotionEntity rootNode = findRootEntity(promotionStageList);
                            List<FootballPromotionEntity> list = new ArrayList<>();
                            // The root goes in at depth 0 before the null check, but the map is
                            // only kept when a root was found.
                            list.add(rootNode);
                            map.put(0, list);
                            if (rootNode != null) {
                                collectChildren(1, map, promotionStageList, rootNode.getId());
                                List.add(map);
                            }
                        }
                        renderChart(promotionChartList);
                    } else {
                        showPlaceholderErrorDefault();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showPlaceholderErrorDefault();
                }

            }
        });

        viewModel.appendInfoLive.observe(this, new Observer<LiveDataResult<IntegralAppendInfo>>() {
            @Override
            public void onChanged(LiveDataResult<IntegralAppendInfo> data) {
                // Once the rules view holds non-blank text, later replies are ignored, so the
                // first usable reply wins.
                if (!TextUtils.isEmpty(tvRules.getText().toString().trim())) {
                    return;
                }
                if (data != null && data.getData() != null) {
                    // Priority is cnRankingRule, then gameMode, then enRankingRule; if all three
                    // are empty the text stays blank and a later reply can still fill it.
                    if (!data.getData().cnRankingRule.isEmpty()) {
                        tvRules.setText(data.getData().cnRankingRule);
                    } else if (!data.getData().gameMode.isEmpty()) {
                        tvRules.setText(data.getData().gameMode);
                    } else if (!data.getData().enRankingRule.isEmpty()) {
                        tvRules.setText(data.getData().enRankingRule);
                    }
                }
            }
        });


    }

    @Override
    protected void onRefresh() {
        // Only switches the placeholder state here; no request is sent.
        if (GroupId.isEmpty() || seasonId.isEmpty()) {
            showPlaceholderErrorDefault();
        } else {
            showPlaceholderDefault();
        }
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    public static DrameLixIntegralFragmentNewTaoTai newInstance(String GroupId, String seasonId, String recentlySeasonId, int Type, String TabName, int sportType) {
        Bundle bundle = new Bundle();
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_GroupId", GroupId);
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_seasonId", seasonId);
        bundle.putString("recentlySeasonId", recentlySeasonId);
        bundle.putInt("MATCH_LIB_INTEGRAL_TAB_Type", Type);
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_TabName", TabName);
        bundle.putInt("MATCH_LIB_INTEGRAL_TAB_sportType", sportType);
        DrameLixIntegralFragmentNewTaoTai drameLixIntegralFragment = new DrameLixIntegralFragmentNewTaoTai();
        drameLixIntegralFragment.setArguments(bundle);
        return drameLixIntegralFragment;
    }

    @Override
    protected void onPreInit() {
        if (getArguments() == null) {
            return;
        }

        GroupId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_GroupId");
        seasonId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_seasonId");
        recentlySeasonId = getArguments().getString("recentlySeasonId");
        Type = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_Type");
        TabName = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_TabName");
        sportType = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_sportType");
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.mix;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        if (GroupId.isEmpty() || seasonId.isEmpty()) {
            showPlaceholderErrorDefault();
        } else {
            showPlaceholderDefault();
            viewModel.loadFootballPromotion(GroupId, Long.parseLong(seasonId));
            // The rules come from the latest season id, while the bracket above uses seasonId.
            viewModel.loadAppendInfo(Long.parseLong(recentlySeasonId));
        }
    }


    /**
     * 查询最大轮次序号
     *
     * @param list 淘汰赛数据
     * @return 最大轮次序号
     */
    public int maxRoundOrder(List<FootballPromotionEntity> list) {
        // Starts at 0, so a null list, or one with no positive round order, gives 0; for rounds 1,
        // 1, 2, 3 the result is 3.
        int result = 0;
        if (list == null) {
            return result;
        }
        for (FootballPromotionEntity entity : list) {
            if (entity.getRoundOrder() > result) {
                result = entity.getRoundOrder();
            }
        }
        return result;
    }

    /**
     * 根据轮次序号获取该轮次比赛场次数量
     *
     * @param list       淘汰赛数据
     * @param roundOrder 轮次序号
     * @return 该轮次比赛场次数量
     */
    public int countRoundMatches(List<FootballPromotionEntity> list, int roundOrder) {
        // Unlike maxRoundOrder there is no null check, so a null list throws here.
        int result = 0;
        for (FootballPromotionEntity entity : list) {
            if (entity.getRoundOrder() == roundOrder) {
                result++;
            }
        }
        return result;
    }

    /**
     * Takes the first entity whose parentId is 0 as the root; any later ones are ignored, and null
     * is returned when there is none.
     */
    private FootballPromotionEntity findRootEntity(List<FootballPromotionEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getParentId() == 0) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Walks depth first: it finds every entity whose parentId matches and stores them at depth
     * floor, then recurses for each of them at floor + 1, and it stops when a node has no
     * children.
     */
    private void collectChildren(int floor, Map<Integer, List<FootballPromotionEntity>> result, List<FootballPromotionEntity> promotionList, int parentId) {
        List<FootballPromotionEntity> list = new ArrayList<>();
        for (int i = 0; i < promotionList.size(); i++) {
            if (promotionList.get(i).getParentId() == parentId) {
                list.add(promotionList.get(i));
            }
        }
        if (list.size() > 0) {
            // Siblings are sorted by the entity's own ordering, so within a level one parent's
            // children keep that order.
            Collections.sort(list);
            // A level can already exist from an earlier parent. For example, if root 1 has
            // children 2 and 3, the children of 2 fill depth 2 first and the children of 3 are
            // appended after them.
            if (result.containsKey(floor)) {
                List<FootballPromotionEntity> itemList = result.get(floor);
                itemList.addAll(list);
                result.put(floor, itemList);
            } else {
                result.put(floor, list);
            }
            // Incremented once, so every sibling's children go into the same next level.
            floor = floor + 1;
            for (int i = 0; i < list.size(); i++) {
                collectChildren(floor, result, promotionList, list.get(i).getId());
            }
        }
    }

    @Override
    public void onPrepareData() {
        // The view model and handler must exist before initEvents and initData dereference them.
        viewModel = getViewModel2(DrameLixIntegralVM.class);
        handler = new LifecycleHandler(this);
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewOrNull(IdRes2.refresh_layout);
        reltTotal = (RelativeLayout) findViewOrNull(IdRes2.relt_total);
        promotionChartView = (PromotionChartFootballView) findViewOrNull(IdRes2.promotion_chart_view);
        tvRules = (TextView) findViewOrNull(IdRes2.tv_rules);
        titleTextView = (TextView) findViewOrNull(IdRes2.tv_title);
        placeholderView = (PlaceholderView) findViewOrNull(IdRes2.placeholder_view);
        // Retry reloads only the bracket; the rules text is not requested again.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaceholderDefault();
                viewModel.loadFootballPromotion(GroupId, Long.parseLong(seasonId));
            }
        });
        recyclerView = (RecyclerView) findViewOrNull(IdRes2.recycler_view);
        // Legend entries for the bottom list: codes P, A and O for penalty shootout, extra time
        // and away-goals advantage, all in the same red.
        List<Promotion> list = new ArrayList<>();
        list.add(new Promotion("P", "点球大战", "#ff5858"));
        list.add(new Promotion("A", "加时赛", "#ff5858"));
        list.add(new Promotion("O", "客场进球优势", "#ff5858"));
        adapter = new IntegralScoreBottomAdapter(list);
        recyclerView.setAdapter(adapter);
        // The title comes from a value stored under this key, not from the arguments.
        titleTextView.setText(MmkvUtils.getString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME"));
        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(false);
    }

    /**
     * Overwrites four of the argument fields; recentlySeasonId and TabName stay as they were, and
     * no load is started.
     */
    void setParams(String GroupId, String seasonId, int Type, int sportType) {
        this.GroupId = GroupId;
        this.seasonId = seasonId;
        this.Type = Type;
        this.sportType = sportType;
    }


    private TextView titleTextView;

    /**
     * 渲染数据
     *
     * @param promotionChartList
     */
    private void renderChart(final List<FootballPromotionChart> promotionChartList) {
        // Only the first chart is drawn, and its entity list also sets the size.
        final FootballPromotionChart footballPromotionChart = promotionChartList.get(0);
        final int roundOrder = maxRoundOrder(footballPromotionChart.getPromotionList());
        int matchCount = countRoundMatches(footballPromotionChart.getPromotionList(), roundOrder);
        // Each round gets 179 dp plus a 26 dp margin; with last round 4 the width is 4 * 179 + 26
        // = 742 dp.
        final int width = DisplayUtils.dipToPx(roundOrder * 179 + 26);
        // Integer division pairs matches: 8 matches in the last round give 8 / 2 * 156 + 26 = 650
        // dp, while 1 match gives 0 * 156 + 26 = 26 dp.
        final int height = DisplayUtils.dipToPx(matchCount / 2 * 156 + 26);

        // 为图表容器宽高赋值
        ViewGroup.LayoutParams layoutParams = reltTotal.getLayoutParams();
        // The outer container is sized at once; the chart view inside only receives the same size
        // in the delayed task.
        layoutParams.width = width;
        layoutParams.height = height;
        // 延迟500毫秒后设置图表尺寸与数据
        if (handler != null) {
            // After 500 ms the chart view gets its size and data, and requestLayout applies the
            // new layout params.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = promotionChartView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    promotionChartView.setSize(width, height);
                    promotionChartView.requestLayout();
                    promotionChartView.setData(footballPromotionChart.getPromotionList(), roundOrder);
                    // The refresh layout is hidden when the chart view reports no root node after
                    // setData.
                    refreshLayout.setVisibility(promotionChartView.getRootNode() == null ? View.GONE : View.VISIBLE);
                }
            }, 500);
        }
    }
}
