/*
 * Shows a match's analysis in four sections, each filled by its own FBProAnaVM load: distribution,
 * trend, bdan with a hot score table, and host and guest goal ring charts with a goal rate table.
 * Each section has a selector, where the first item means "10" and any other "20", and a toggle;
 * changing either reloads only that section. initViewModel routes each LiveData to a loaded or
 * error handler that hides the loading dialog and shows content. The MatchTeamInfo given to
 * newInstance is read in onPrepareData and passed to the view model, and initViews uses its team
 * names, so onPrepareData must run first.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.TouchFeedback;

import com.fenlelia.vip.base.utils.launcher.entity.DrameLixDetailParams;
import com.fenlelia.vip.baselib.api.data.HotScoreBottomData;
import com.fenlelia.vip.baselib.api.entity.BaseGoalInfo;
import com.fenlelia.vip.baselib.api.entity.Bdan;
import com.fenlelia.vip.baselib.api.entity.Distribution;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.api.entity.Trend;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.common.widget.SelectorView;
import com.fenlelia.vip.common.widget.TableList;
import com.fenlelia.vip.hxty.ui.detail.vm.FBProAnaVM;
import com.zalmebex.sncomponent.chartlib.view.piechart.PieChart;

import analysis.ui.HotScoreBottomAdapter;
import analysis.ui.BdanChartAdapter;
import analysis.ui.GoalRateAdapter;
import analysis.ui.DistributionAdapter;
import analysis.ui.TrendAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.NetworkUtils;
import app.util.DisplayUtils;

import app.match.score.ScoreEventHub;

import text.SpanUtils;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import app.strings.StringConstants;

import app.dramelix.nav.DrameLixNavigator;

import chart.PieEntry;

import skin.ColorUtils;

import density.DensityUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FBProAnaFragment extends BaseAnaSubFragment {
    private Selector trendSelector;
    private TableList trendTable;
    private TrendAdapter trendAdapter;
    private SelectorView trendToggle;
    private TextView bdanTitle;
    private Selector bdanSelector;
    private TableList bdanTable;
    private TableList hotScoreTable;
    private SelectorView bdanToggle;
    private HotScoreBottomAdapter hotScoreAdapter;
    private BdanChartAdapter bdanAdapter;
    private TextView goalTitle;
    private Selector goalSelector;
    private TableList goalRateTable;
    private SelectorView goalToggle;
    private GoalRateAdapter goalRateAdapter;
    /**
     * Host and guest each have a ring chart, a centre label for the goal total and a legend label,
     * and all three are written only by fillGoalPie.
     */
    private PieChart hostPieChart;
    private TextView hostPieCenter;
    private TextView hostPieLegend;
    private PieChart guestPieChart;
    private TextView guestPieCenter;
    private TextView guestPieLegend;
    private FBProAnaVM viewModel;
    /**
     * Never null after onPrepareData. It supplies team names in initViews and the league and
     * season ids in the action image click.
     */
    private MatchTeamInfo matchInfo;
    private TextView distributionTitle;
    private Selector distributionSelector;
    private TableList distributionTable;
    private DistributionAdapter distributionAdapter;
    private SelectorView distributionToggle;
    private TextView trendTitle;

    /**
     * Gives both goal charts the same ring look: loading and debug off, zero-valued parts kept,
     * skin background colour and a 10 dp ring width.
     */
    private void styleRingChart(PieChart pieChart) {
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setBackColor(ColorUtils.getColor(getContext(), ColorRes2.skin_bg_FFFFFF_181920));
        pieChart.setRingWidth(DensityUtils.dp2px(context, 10.0f));
    }

    /**
     * Fills one goal chart and its two labels from the scored (str) and lost (str2) totals, given
     * as strings. The chart gets two entries with empty labels, lost first and scored second,
     * alongside a fixed pair of colour triples. The legend shows the scored value after 进 and the
     * lost value after 失, each in its own colour. The centre shows their integer sum above the
     * total label in 8 dp text; for example, "3" and "2" give 5. onGoalError calls it with "0" and
     * "0".
     */
    private void fillGoalPie(TextView textView, TextView textView2, PieChart pieChart, String str, String str2) {
        ArrayList arrayList = new ArrayList();
        PieEntry pieEntry = new PieEntry(NumberUtils.parseFloat(str), "");
        arrayList.add(new PieEntry(NumberUtils.parseFloat(str2), ""));
        arrayList.add(pieEntry);
        pieChart.setArrColorRgb(new int[][]{new int[]{65, 133, 255}, new int[]{255, 96, 96}});
        pieChart.setPieData(arrayList, null);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(SpanUtils.createColorSpan("进" + str, -48317)).append("    ").append(SpanUtils.createColorSpan("失" + str2, -12483073));
        textView.setText(spannableStringBuilder);
        int parseInt = NumberUtils.parseInt(str) + NumberUtils.parseInt(str2);
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        spannableStringBuilder2.append(SpanUtils.createColorSpan("" + parseInt, -48317)).append("\n").append(SpanUtils.createSizeSpan("" + ResourceUtils.getString(StringRes2.goal_total_label), DisplayUtils.dp2px(8.0f)));
        textView2.setText(spannableStringBuilder2);
    }

    /**
     * Stores the match under the "data" key, which onPrepareData reads back.
     */
    public static FBProAnaFragment newInstance(MatchTeamInfo matchTeamInfo) {
        FBProAnaFragment fBProAnaFragment = new FBProAnaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", matchTeamInfo);
        fBProAnaFragment.setArguments(bundle);
        return fBProAnaFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutRes2.fragment_fb_pro_ana;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // The placeholder's background is set to transparent on every call, before it is returned.
        this.placeholderView.setBackgroundResource(ColorRes2.transparent);
        return this.placeholderView;
    }

    @Override
    protected void initData() {
        // Used for the first load and from the retry path. It shows the default placeholder, then
        // loads all four sections with their current selector counts and all flags false.
        showPlaceholderDefault();
        refreshAllFilters();
    }

    @Override
    public void onPrepareData() {
        // A missing match falls back to an empty MatchTeamInfo, so the view model and initViews
        // still receive a non-null object.
        this.matchInfo = (MatchTeamInfo) getArguments().get("data");
        if (this.matchInfo == null) {
            this.matchInfo = new MatchTeamInfo();
        }
        this.viewModel = getViewModel2(FBProAnaVM.class);
        // The view model keeps the match for later loads; the load calls below pass only the count
        // and two flags.
        this.viewModel.setMatchInfo(this.matchInfo);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The header action image is made visible here, and its click handler is set in
        // initEvents.
        this.actionImage.setVisibility(View.VISIBLE);
        // Each section is an included layout that reuses the same inner ids for title, selector
        // and toggle, so those views are looked up inside the section container rather than by
        // findView alone.
        this.distributionTitle = (TextView) findView(IdRes2.section_distribution).findViewById(IdRes2.tv_section_title);
        this.distributionTable = (TableList) findView(IdRes2.table_distribution);
        this.distributionToggle = (SelectorView) findView(IdRes2.section_distribution).findViewById(IdRes2.section_toggle);
        this.distributionSelector = (Selector) findView(IdRes2.section_distribution).findViewById(IdRes2.section_selector);
        // Index 0 is "10场" and index 1 is "20场". The listeners and refreshAllFilters turn index 0
        // into "10" and any other index into "20".
        this.distributionSelector.addItemsWithLayout(LayoutRes2.item_selector, "10场", "20场");
        this.distributionSelector.setSelectItem(0);
        this.distributionTitle.setText(ResourceUtils.getString(StringRes2.title_distribution));
        this.distributionAdapter = new DistributionAdapter();
        this.distributionTable.setAdapter(this.distributionAdapter);
        this.trendTitle = (TextView) findView(IdRes2.section_trend).findViewById(IdRes2.tv_section_title);
        this.trendSelector = (Selector) findView(IdRes2.section_trend).findViewById(IdRes2.section_selector);
        this.trendToggle = (SelectorView) findView(IdRes2.section_trend).findViewById(IdRes2.section_toggle);
        this.trendTable = (TableList) findView(IdRes2.table_trend);
        this.trendTitle.setText(StringConstants.TREND_TITLE);
        this.trendSelector.addItemsWithLayout(LayoutRes2.item_selector, "10场", "20场");
        this.trendSelector.setSelectItem(0);
        // The trend, hot score and goal rate adapters receive the team names once, here at
        // construction.
        this.trendAdapter = new TrendAdapter(this.matchInfo.getHostTeamName(), this.matchInfo.getGuestTeamName());
        this.trendTable.setAdapter(this.trendAdapter);
        this.bdanTitle = (TextView) findView(IdRes2.section_bdan).findViewById(IdRes2.tv_section_title);
        this.bdanSelector = (Selector) findView(IdRes2.section_bdan).findViewById(IdRes2.section_selector);
        this.bdanToggle = (SelectorView) findView(IdRes2.section_bdan).findViewById(IdRes2.section_toggle);
        // The bdan and goal sections each have a team header that uses the same host and guest
        // ids, filled from matchInfo.
        RelativeLayout relativeLayout = (RelativeLayout) findView(IdRes2.header_bdan_teams);
        ((TextView) relativeLayout.findViewById(IdRes2.tv_host_team)).setText(this.matchInfo.getHostTeamName());
        ((TextView) relativeLayout.findViewById(IdRes2.tv_guest_team)).setText(this.matchInfo.getGuestTeamName());
        this.bdanTable = (TableList) findView(IdRes2.table_bdan);
        // The hot score table has no selector or toggle of its own; it is refreshed by the bdan
        // section's load.
        this.hotScoreTable = (TableList) findView(IdRes2.table_hot_score);
        this.bdanTitle.setText(ResourceUtils.getString(StringRes2.title_bdan));
        this.bdanSelector.addItemsWithLayout(LayoutRes2.item_selector, "10场", "20场");
        this.bdanSelector.setSelectItem(0);
        this.bdanAdapter = new BdanChartAdapter();
        this.bdanTable.setAdapter(this.bdanAdapter);
        this.hotScoreAdapter = new HotScoreBottomAdapter(this.matchInfo.getHostTeamName(), this.matchInfo.getGuestTeamName());
        this.hotScoreTable.setAdapter(this.hotScoreAdapter);
        // The host and guest charts come from the same pie layout included twice, which is why
        // their inner ids are shared.
        styleRingChart(this.hostPieChart = (PieChart) findView(IdRes2.host_goal_pie).findViewById(IdRes2.pie_chart));
        this.hostPieCenter = (TextView) findView(IdRes2.host_goal_pie).findViewById(IdRes2.tv_pie_center);
        this.hostPieLegend = (TextView) findView(IdRes2.host_goal_pie).findViewById(IdRes2.tv_pie_legend);
        styleRingChart(this.guestPieChart = (PieChart) findView(IdRes2.guest_goal_pie).findViewById(IdRes2.pie_chart));
        this.guestPieCenter = (TextView) findView(IdRes2.guest_goal_pie).findViewById(IdRes2.tv_pie_center);
        this.guestPieLegend = (TextView) findView(IdRes2.guest_goal_pie).findViewById(IdRes2.tv_pie_legend);
        RelativeLayout relativeLayout2 = (RelativeLayout) findView(IdRes2.header_goal_teams);
        ((TextView) relativeLayout2.findViewById(IdRes2.tv_host_team)).setText(this.matchInfo.getHostTeamName());
        ((TextView) relativeLayout2.findViewById(IdRes2.tv_guest_team)).setText(this.matchInfo.getGuestTeamName());
        this.goalTitle = (TextView) findView(IdRes2.section_goal).findViewById(IdRes2.tv_section_title);
        this.goalSelector = (Selector) findView(IdRes2.section_goal).findViewById(IdRes2.section_selector);
        this.goalToggle = (SelectorView) findView(IdRes2.section_goal).findViewById(IdRes2.section_toggle);
        this.goalRateTable = (TableList) findView(IdRes2.table_goal_rate);
        this.goalTitle.setText(ResourceUtils.getString(StringRes2.title_goal));
        // The goal selector has different labels but the same index mapping to "10" and "20".
        this.goalSelector.addItemsWithLayout(LayoutRes2.item_selector, "近10场", "近20场");
        this.goalSelector.setSelectItem(0);
        this.goalRateAdapter = new GoalRateAdapter(this.matchInfo.getHostTeamName(), this.matchInfo.getGuestTeamName());
        this.goalRateTable.setAdapter(this.goalRateAdapter);
    }

    @Override
    protected void initEvents() {
        this.actionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail page with a fixed first argument of 1 and the match's league
                // and season ids, then zeroes the ScoreEventHub timestamp.
                DrameLixNavigator.openDrameLixDetail(FBProAnaFragment.this.getActivity(), new DrameLixDetailParams(1, FBProAnaFragment.this.matchInfo.getLeagueId(), FBProAnaFragment.this.matchInfo.getSeasonId()));
                ScoreEventHub.getInstance().setTimestamp(0L);
            }
        });
        // Reset every section's filters to their defaults before reloading
        this.placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selectors go back to index 0 through setSelectItemNoAction and toggles go to
                // false, so initData then reloads everything with "10" and all flags false.
                FBProAnaFragment.this.distributionSelector.setSelectItemNoAction(0);
                FBProAnaFragment.this.distributionToggle.setSelected(false);
                FBProAnaFragment.this.goalSelector.setSelectItemNoAction(0);
                FBProAnaFragment.this.goalToggle.setSelected(false);
                FBProAnaFragment.this.bdanSelector.setSelectItemNoAction(0);
                FBProAnaFragment.this.bdanToggle.setSelected(false);
                FBProAnaFragment.this.trendSelector.setSelectItemNoAction(0);
                FBProAnaFragment.this.trendToggle.setSelected(false);
                FBProAnaFragment.this.initData();
            }
        });
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pull-to-refresh does the same reset as retry but calls refreshAllFilters
                // directly, without switching to the default placeholder first.
                FBProAnaFragment.this.distributionSelector.setSelectItemNoAction(0);
                FBProAnaFragment.this.distributionToggle.setSelected(false);
                FBProAnaFragment.this.goalSelector.setSelectItemNoAction(0);
                FBProAnaFragment.this.goalToggle.setSelected(false);
                FBProAnaFragment.this.bdanSelector.setSelectItemNoAction(0);
                FBProAnaFragment.this.bdanToggle.setSelected(false);
                FBProAnaFragment.this.trendSelector.setSelectItemNoAction(0);
                FBProAnaFragment.this.trendToggle.setSelected(false);
                FBProAnaFragment.this.refreshAllFilters();
            }
        });
        this.distributionSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // A selector tap reloads only this section. For distributions the toggle state is
                // the third argument, while the goal, trend and bdan loads take it as the second.
                TouchFeedback.INSTANCE.vibrate();
                // The loading dialog is shown only for single-section reloads here. The first load
                // and pull-to-refresh don't show it, yet every handler still calls
                // hideLoadingDialog.
                FBProAnaFragment.this.showLoadingDialog();
                FBProAnaFragment.this.viewModel.loadDistributions(i == 0 ? "10" : "20", false, FBProAnaFragment.this.distributionToggle.isSelected());
            }
        });
        this.distributionToggle.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean z) {
                TouchFeedback.INSTANCE.vibrate();
                FBProAnaFragment.this.showLoadingDialog();
                // A toggle change keeps the count from the section's current selector and reloads
                // with the new toggle value z.
                FBProAnaFragment.this.viewModel.loadDistributions(FBProAnaFragment.this.distributionSelector.getCurrentSelected() == 0 ? "10" : "20", false, z);
            }
        });
        this.goalSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                TouchFeedback.INSTANCE.vibrate();
                FBProAnaFragment.this.showLoadingDialog();
                FBProAnaFragment.this.viewModel.loadBaseGoalInfo(i == 0 ? "10" : "20", FBProAnaFragment.this.goalToggle.isSelected(), false);
            }
        });
        this.goalToggle.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean z) {
                TouchFeedback.INSTANCE.vibrate();
                FBProAnaFragment.this.showLoadingDialog();
                FBProAnaFragment.this.viewModel.loadBaseGoalInfo(FBProAnaFragment.this.goalSelector.getCurrentSelected() == 0 ? "10" : "20", z, false);
            }
        });
        this.trendSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                TouchFeedback.INSTANCE.vibrate();
                FBProAnaFragment.this.showLoadingDialog();
                // The trend and goal loads pass false as their third argument on every path in
                // this fragment.
                FBProAnaFragment.this.viewModel.loadTrends(i == 0 ? "10" : "20", FBProAnaFragment.this.trendToggle.isSelected(), false);
            }
        });
        this.trendToggle.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean z) {
                TouchFeedback.INSTANCE.vibrate();
                FBProAnaFragment.this.showLoadingDialog();
                FBProAnaFragment.this.viewModel.loadTrends(FBProAnaFragment.this.trendSelector.getCurrentSelected() == 0 ? "10" : "20", z, false);
            }
        });
        this.bdanSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                TouchFeedback.INSTANCE.vibrate();
                FBProAnaFragment.this.showLoadingDialog();
                // loadBdansAndHotScores feeds both the bdans and hotScoreBottoms LiveData, so one
                // tap refreshes the bdan chart and the hot score table together.
                FBProAnaFragment.this.viewModel.loadBdansAndHotScores(i == 0 ? "10" : "20", FBProAnaFragment.this.bdanToggle.isSelected(), false);
            }
        });
        this.bdanToggle.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean z) {
                TouchFeedback.INSTANCE.vibrate();
                FBProAnaFragment.this.showLoadingDialog();
                FBProAnaFragment.this.viewModel.loadBdansAndHotScores(FBProAnaFragment.this.bdanSelector.getCurrentSelected() == 0 ? "10" : "20", z, false);
            }
        });
    }

    // Reloads every section with its currently selected match count
    private void refreshAllFilters() {
        // All flags are false here. Both reset paths clear the toggles before calling this method,
        // so these loads match what the toggles show.
        this.viewModel.loadDistributions(this.distributionSelector.getCurrentSelected() == 0 ? "10" : "20", false, false);
        this.viewModel.loadBaseGoalInfo(this.goalSelector.getCurrentSelected() == 0 ? "10" : "20", false, false);
        this.viewModel.loadTrends(this.trendSelector.getCurrentSelected() == 0 ? "10" : "20", false, false);
        this.viewModel.loadBdansAndHotScores(this.bdanSelector.getCurrentSelected() == 0 ? "10" : "20", false, false);
    }

    /**
     * Besides filling the table, the distribution handlers also end the refresh layout's load-more
     * state.
     */
    public void onDistributionLoaded(List<Distribution> list) {
        hideLoadingDialog();
        showPlaceholderContent();
        this.refreshLayout.finishLoadMore();
        this.distributionAdapter.update(list);
    }

    public void onDistributionError(int i, String str) {
        hideLoadingDialog();
        showPlaceholderContent();
        this.refreshLayout.finishLoadMore();
        // Errors split on connectivity. Offline, the page placeholder shows the message. Online,
        // only this section is blanked with an empty list.
        if (!NetworkUtils.isConnected()) {
            showPlaceholderLoading(str);
        } else {
            this.distributionAdapter.update(new ArrayList());
        }
    }

    public void onTrendLoaded(List<Trend> list) {
        hideLoadingDialog();
        showPlaceholderContent();
        // Trend results don't touch the refresh layout, unlike the distribution handlers.
        this.trendAdapter.update(list);
    }

    public void onTrendError(int i, String str) {
        hideLoadingDialog();
        showPlaceholderContent();
        if (!NetworkUtils.isConnected()) {
            showPlaceholderLoading(str);
        } else {
            this.trendAdapter.update(new ArrayList());
        }
    }

    @Override
    protected void initViewModel() {
        // Each observer is tied to this fragment's lifecycle. Its onSuccess and onError overrides
        // forward to the section handlers below.
        this.viewModel.distributions.observe(this, new LiveDataObserver<List<Distribution>>() {
            @Override
            public void onSuccess(List<Distribution> list) {
                FBProAnaFragment.this.onDistributionLoaded(list);
            }

            @Override
            public void onError(int i, String str) {
                FBProAnaFragment.this.onDistributionError(i, str);
            }
        });
        this.viewModel.baseGoalInfo.observe(this, new LiveDataObserver<BaseGoalInfo>() {
            @Override
            public void onSuccess(BaseGoalInfo baseGoalInfo) {
                FBProAnaFragment.this.onGoalLoaded(baseGoalInfo);
            }

            @Override
            public void onError(int i, String str) {
                FBProAnaFragment.this.onGoalError(i, str);
            }
        });
        this.viewModel.trends.observe(this, new LiveDataObserver<List<Trend>>() {
            @Override
            public void onSuccess(List<Trend> list) {
                FBProAnaFragment.this.onTrendLoaded(list);
            }

            @Override
            public void onError(int i, String str) {
                FBProAnaFragment.this.onTrendError(i, str);
            }
        });
        // bdans carries a list of lists, which goes to the bdan adapter unchanged.
        this.viewModel.bdans.observe(this, new LiveDataObserver<List<List<Bdan>>>() {
            @Override
            public void onSuccess(List<List<Bdan>> list) {
                FBProAnaFragment.this.onBdanLoaded(list);
            }

            @Override
            public void onError(int i, String str) {
                // Fall back to the last delivered list when there is one
                if (getValue() == null || !(getValue() instanceof ArrayList)) {
                    FBProAnaFragment.this.onBdanErrorNoCache(i, str);
                } else {
                    FBProAnaFragment.this.onBdanErrorWithCache(i, str, (ArrayList) getValue());
                }
            }
        });
        // Hot score results arrive separately from bdans even though one load call requests both,
        // so either table can fail on its own.
        this.viewModel.hotScoreBottoms.observe(this, new LiveDataObserver<List<HotScoreBottomData>>() {
            @Override
            public void onSuccess(List<HotScoreBottomData> list) {
                FBProAnaFragment.this.onHotScoreLoaded(list);
            }

            @Override
            public void onError(int i, String str) {
                FBProAnaFragment.this.onHotScoreError(i, str);
            }
        });
    }

    public void onHotScoreLoaded(List<HotScoreBottomData> list) {
        hideLoadingDialog();
        showPlaceholderContent();
        this.hotScoreAdapter.update(list);
    }

    public void onHotScoreError(int i, String str) {
        hideLoadingDialog();
        showPlaceholderContent();
        if (!NetworkUtils.isConnected()) {
            showPlaceholderLoading(str);
        } else {
            this.hotScoreAdapter.update(new ArrayList());
        }
    }

    public void onBdanLoaded(List<List<Bdan>> list) {
        hideLoadingDialog();
        showPlaceholderContent();
        this.bdanAdapter.update(list);
    }

    /**
     * Online with no earlier list, the bdan chart is left as it was rather than cleared, unlike
     * the other sections' error handlers.
     */
    public void onBdanErrorNoCache(int i, String str) {
        hideLoadingDialog();
        showPlaceholderContent();
        if (!NetworkUtils.isConnected()) {
            showPlaceholderLoading(str);
        }
    }

    /**
     * Online, the chart is redrawn from the list the observer still held, so the earlier result
     * stays visible after a failed reload.
     */
    public void onBdanErrorWithCache(int i, String str, List<List<Bdan>> list) {
        hideLoadingDialog();
        showPlaceholderContent();
        if (!NetworkUtils.isConnected()) {
            showPlaceholderLoading(str);
        } else {
            this.bdanAdapter.update(list);
        }
    }

    public void onGoalLoaded(BaseGoalInfo baseGoalInfo) {
        hideLoadingDialog();
        showPlaceholderContent();
        // Host and guest charts each get their own scored and lost totals, and the rate table gets
        // the list from getGoalStatRateVOS.
        fillGoalPie(this.hostPieLegend, this.hostPieCenter, this.hostPieChart, baseGoalInfo.getHostScoreTotal(), baseGoalInfo.getHostLostScoreTotal());
        fillGoalPie(this.guestPieLegend, this.guestPieCenter, this.guestPieChart, baseGoalInfo.getGuestScoreTotal(), baseGoalInfo.getGuestLostScoreTotal());
        this.goalRateAdapter.update(baseGoalInfo.getGoalStatRateVOS());
    }

    public void onGoalError(int i, String str) {
        hideLoadingDialog();
        showPlaceholderContent();
        if (!NetworkUtils.isConnected()) {
            showPlaceholderLoading(str);
            return;
        }
        // On an online error, both charts are reset with "0" and "0", so each centre reads 0, and
        // the rate table is emptied.
        fillGoalPie(this.hostPieLegend, this.hostPieCenter, this.hostPieChart, "0", "0");
        fillGoalPie(this.guestPieLegend, this.guestPieCenter, this.guestPieChart, "0", "0");
        this.goalRateAdapter.update(new ArrayList());
    }

    @Override
    protected void onViewClicked(View view) {
    }
}
