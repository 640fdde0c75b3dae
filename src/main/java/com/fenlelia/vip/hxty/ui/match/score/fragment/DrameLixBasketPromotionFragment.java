/*
 * Shows a league's basketball playoff brackets as one or more charts stacked vertically, along
 * with the competition rules text. initData requests the bracket charts, the rules and the
 * promotions, while onRefresh and retry repeat only part of this. When basketballPromotionLive
 * delivers charts, renderCharts removes the extra chart views left by earlier renders. It then
 * sizes the container and each chart from their rounds and matches, and hands each chart its data
 * 500 ms later through the lifecycle handler. basketballExtendLive fills the rules text,
 * preferring Chinese.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.BasketBallExendBean;
import com.fenlelia.vip.baselib.api.data.BasketballPromotionChart;
import com.fenlelia.vip.baselib.api.data.BasketballPromotionEntity;
import com.fenlelia.vip.baselib.api.data.Promotion;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixIntegralVM;
import com.fenlelia.vip.hxty.ui.match.widget.PromotionChartBasketballView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.DisplayUtils;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class DrameLixBasketPromotionFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private PromotionChartBasketballView chartView;
    private TextView rulesText;
    private RecyclerView recyclerView;
    private RelativeLayout chartContainer;

    private String groupId;
    private String leagueId;

    private DrameLixIntegralVM viewModel;

    /**
     * Stays null until onPrepareData runs, and while it is null renderCharts sizes the charts but
     * never gives them data.
     */
    private LifecycleHandler handler = null;

    /**
     * Returns the highest round order in the list, or 0 for a null or empty list. For example,
     * round orders 1, 1, 2, 3 give 3.
     */
    private int getMaxRoundOrder(List<BasketballPromotionEntity> promotionEntities) {
        if (promotionEntities == null) {
            return 0;
        }

        int result = 0;
        List<BasketballPromotionEntity> sameRoundOOrder = new ArrayList<>();
        for (BasketballPromotionEntity promotionEntity : promotionEntities) {

            int temp = promotionEntity.getRoundOrder();
            if (temp > result) {
                result = temp;
            }
        }

        return result;
    }

    /**
     * Counts the entries in the given round and needs a non-null list. With round orders 1, 1, 2,
     * 3 and maxRoundOrder 3 it returns 1.
     */
    private int countRoundMatches(List<BasketballPromotionEntity> promotionEntities, int maxRoundOrder) {
        int count = 0;
        for (BasketballPromotionEntity promotionEntity : promotionEntities) {
            if (promotionEntity.getRoundOrder() == maxRoundOrder) {
                count++;
            }
        }

        return count;
    }

    /**
     * Called with one chart description per bracket. The chart declared in the layout always stays
     * and is reused for the first bracket, and every other chart view is created again on each
     * call.
     */
    private void renderCharts(final List<BasketballPromotionChart> chartList) {

        ViewGroup chartParent = (ViewGroup) chartView.getParent();
        // Iterates backwards so removing a child does not shift the indices still to be visited.
        for (int j = chartParent.getChildCount() - 1; j >= 0; j--) {
            View child = chartParent.getChildAt(j);
            if (child instanceof PromotionChartBasketballView && child != chartView) {
                chartParent.removeView(child);
            }
        }

        // An empty list stops after the cleanup and leaves only the layout's chart, with whatever
        // data it had before.
        if (chartList.size() == 0) {
            return;
        }

        int top = 0;
        int maxWidth = 0;
        for (int i = 0; i < chartList.size(); i++) {

            final BasketballPromotionChart promotionChart = chartList.get(i);
            final int roundOffset = 26;

            final int maxRoundOrder = getMaxRoundOrder(promotionChart.getPromotionList());
            final int matchGap = 156;
            final int maxRowMatchCount = countRoundMatches(promotionChart.getPromotionList(), maxRoundOrder);

            // Each round takes 149 dp of width and each pair of matches in the last round takes
            // 156 dp of height, with 26 dp added to both. For example, 3 rounds and 4 final
            // matches give 473 × 338 dp. With 3 matches, integer division gives 1 × 156 + 26 = 182
            // dp.
            int defaultWidth = DisplayUtils.dipToPx(maxRoundOrder * 149 + roundOffset);
            int defaultHeight = DisplayUtils.dipToPx(maxRowMatchCount / 2 * matchGap + roundOffset);

            // The container is resized on every pass, so it ends fitting all charts.
            ViewGroup.LayoutParams containerLayout = chartContainer.getLayoutParams();
            // The container takes the width of the widest chart so far and a height reaching the
            // bottom of the current chart.
            maxWidth = Math.max(maxWidth, defaultWidth);
            containerLayout.width = maxWidth;
            containerLayout.height = top + defaultHeight;

            PromotionChartBasketballView itemChart = new PromotionChartBasketballView(context);

            if (i == 0) {
                // the first chart reuses the view from the layout
                itemChart = chartView;
            } else {
                // A generated id gives the added chart its own identity inside the RelativeLayout.
                itemChart.setId(View.generateViewId());
                // Each later chart is pushed down by a top margin equal to the summed heights of
                // the charts before it. For example, after charts of 338 and 182 dp the third one
                // starts at 520 px of margin, since the values are already in px.
                ((RelativeLayout) chartView.getParent()).addView(itemChart);
                ((ViewGroup.MarginLayoutParams) itemChart.getLayoutParams()).topMargin = top;
            }

            // These parameters are changed after requestLayout, which only schedules a pass, so
            // the new width and height still apply in it.
            ViewGroup.LayoutParams itemLayout = itemChart.getLayoutParams();

            chartContainer.requestLayout();
            itemLayout.width = defaultWidth;
            itemLayout.height = defaultHeight;

            // The next chart starts where this one ends.
            top += defaultHeight;
            itemChart.setSize(defaultWidth, defaultHeight);

            if (handler != null) {
                // itemChart is reassigned in the loop, so the anonymous Runnable needs this final
                // copy of it.
                final PromotionChartBasketballView targetChart = itemChart;
                // Each chart gets its round list and max round order 500 ms after the sizing
                // above, with another requestLayout just before.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        targetChart.requestLayout();
                        targetChart.setData(promotionChart.getPromotionList(), maxRoundOrder);
                    }
                }, 500L);
            }
        }
    }

    /**
     * These argument keys must match the ones read in onPrepareData.
     */
    public static DrameLixBasketPromotionFragment newInstance(String groupId, String leagueId) {

        Bundle args = new Bundle();

        args.putString("MATCH_LIB_GROUP_ID", groupId);
        args.putString("MATCH_LIB_LEAGUE_ID", leagueId);

        DrameLixBasketPromotionFragment fragment = new DrameLixBasketPromotionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Reloads the brackets and the rules but not the promotions that initData also requests.
     */
    @Override
    protected void onRefresh() {
        showPlaceholderDefault();

        viewModel.loadBasketballPromotion(groupId, leagueId);
        //查看规则顶部文字
        viewModel.loadBasketballExtend(leagueId);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_basket_promotion;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        viewModel.loadBasketballPromotion(groupId, leagueId);
        //查看规则顶部文字
        viewModel.loadBasketballExtend(leagueId);
        viewModel.loadPromotions(groupId, leagueId, 1);
    }

    /**
     * Runs before data is loaded. It creates the handler that renderCharts needs to deliver chart
     * data.
     */
    @Override
    protected void onPrepareData() {
        super.onPrepareData();

        viewModel = getViewModel2(DrameLixIntegralVM.class);
        groupId = getArguments().getString("MATCH_LIB_GROUP_ID");
        leagueId = getArguments().getString("MATCH_LIB_LEAGUE_ID");
        handler = new LifecycleHandler(this);
    }

    @Override
    protected void initViews() {

        refreshLayout = findViewOrNull(IdRes2.refresh_layout);
        chartContainer = findViewOrNull(IdRes2.chart_container);
        chartView = findViewOrNull(IdRes2.promotion_chart);
        rulesText = findViewOrNull(IdRes2.rule_text);
        recyclerView = findViewOrNull(IdRes2.bottom_list);
        placeholderView = findViewOrNull(IdRes2.placeholder);

        // Retry reloads only the brackets.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaceholderDefault();
                viewModel.loadBasketballPromotion(groupId, leagueId);
            }
        });

        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(false);
    }

    @Override
    protected void initObservers() {
        super.initObservers();

        viewModel.basketballPromotionLive.observe(this, new LiveDataObserver<List<BasketballPromotionChart>>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                showPlaceholderContent();
                refreshLayout.finishLoadMore();
                showPlaceholderLoading(msg);
            }

            @Override
            public void onSuccess(List<BasketballPromotionChart> data) {
                showPlaceholderContent();
                refreshLayout.finishLoadMore();

                // A null or empty list shows the default error placeholder and leaves any charts
                // from an earlier render in place.
                if (data == null || data.size() == 0) {
                    showPlaceholderErrorDefault();
                    return;
                }

                renderCharts(data);

            }
        });

        viewModel.basketballExtendLive.observe(this, new Observer<BasketBallExendBean>() {
            @Override
            public void onChanged(BasketBallExendBean bean) {
                if (bean == null) {
                    return;
                }
                // Chinese rules are preferred, and English is the fallback when the Chinese text
                // is null or empty. A null result renders as empty HTML.
                String ruleText = bean.getCnRankingRule();
                if (TextUtils.isEmpty(ruleText)) {
                    ruleText = bean.getEnRankingRule();
                }
                rulesText.setText(Html.fromHtml(ruleText == null ? "" : ruleText));
            }
        });
    }

    /**
     * Binds one promotion per row, tinting its line from the promotion colour and showing the
     * Chinese name. This matches the footer rows in DrameLixBasketIntegralFragment.
     */
    public class BottomDataAdapter extends BaseQuickAdapter<Promotion, BaseViewHolder> {

        protected BottomDataAdapter() {
            super(0);
        }

        @Override
        protected void convert(BaseViewHolder helper, Promotion item, int position) {

            ImageView promotionLine = helper.getView(IdRes2.promotion_line);

            try {
                // An unreadable colour string is caught and logged, and the row's line keeps its
                // existing tint.
                promotionLine.setColorFilter(Color.parseColor(item.getPromotionColour()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            TextView promotionName = helper.getView(IdRes2.promotion_name);
            promotionName.setText(item.getPromotionCnName());
        }
    }

}
