/*
 * Shows one football season's statistics: summary numbers, coloured result and handicap
 * percentages, two ring charts, a paged bar chart and a team table. A load for seasonId is started
 * in initData, onRefresh, the error retry and when a season arrives on the event bus. Each load
 * fills three LiveData streams of the view model, and each has its own observer. That observer
 * clears its views, stores a -1/0/1 outcome in one of three state fields, fills the views when
 * data is present and then calls updateLoadState. updateLoadState merges the three outcomes into
 * the placeholder state. initEvents and initData both use the view model from onPrepareData and
 * the views bound in initViews, so both must be set up before either runs.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlelia.vip.baselib.api.data.DrameLixInfo;
import com.fenlelia.vip.baselib.api.data.DrameLixInfoSeasonTeamStatItem;
import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty.ui.match.score.adapter.FootballTeamAnalysisAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixInfoFootballVM;
import com.fenlelia.vip.hxty2.entity.BarInfo;
import com.fenlelia.vip.hxty2.widget.DrameLixGraphView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.chartlib.view.piechart.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.livedata.LiveDataResult;

import app.resources4.DimenRes;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import chart.PieEntry;

import app.strings.StringConstants;

/**
 * Pull-to-refresh screen whose data reloads come from the view model and the season event bus, not
 * from paging.
 */
public class DrameLixInfoFootballFragment extends BaseRefreshFragment {
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private ViewGroup contentContainer;
    private TextView totalNumText;
    private TextView goalNumText;
    private TextView avgGoalText;
    private MultTextView statTabs;
    private TextView homeWinText;
    private TextView drawText;
    private TextView guestWinText;
    private TextView extraText;
    private ImageView helpIcon;
    private TextView overAsiaText;
    private TextView underAsiaText;
    private TextView drawAsiaText;
    private TextView overDxText;
    private TextView underDxText;
    private TextView drawDxText;
    private TextView chartTitleText;
    private ViewGroup clickableHeader;
    private ViewGroup graphContainer;
    /**
     * Paged bar chart: each inner list of BarInfo is one page, and the page index is tracked in
     * selectedPage.
     */
    private DrameLixGraphView<List<BarInfo>> graphView;
    private PieChart asiaPieChart;
    private View pieContainer;
    private PieChart dxPieChart;
    private TextView teamStatsTitle;
    /**
     * Holds the team statistics rows shown in the RecyclerView set up in initViews.
     */
    private FootballTeamAnalysisAdapter teamAnalysisAdapter;
    /**
     * 赛季id
     */
    private String seasonId;
    /**
     * Outcome of the latest result from each stream: -1 when the result is null or unsuccessful, 0
     * when it succeeded without usable data, 1 when it carried data. As int fields they start at 0
     * before any result arrives.
     */
    private int infoState;
    private int barState;
    private int teamStatState;
    /**
     * Assigned in onPrepareData; every load and every observer registration goes through it.
     */
    private DrameLixInfoFootballVM viewModel;

    /**
     * Last bar chart page the user selected, so new bar data reopens on the same page instead of
     * jumping back to page 0.
     */
    private int selectedPage = 0;

    /**
     * Page index -1 goes with the empty data; a real page is passed only when bars exist.
     */
    private void clearGraph() {
        graphView.setData2(new ArrayList<>(), -1);
    }

    /**
     * Puts every info view back to its empty look before a new result is applied, so a failed or
     * empty result does not leave the previous season's numbers on screen. Labels keep their
     * prefix, and the coloured value part becomes empty.
     */
    private void resetInfoViews() {
        totalNumText.setText("");
        goalNumText.setText("");
        avgGoalText.setText("");

        statTabs.setTexts(new CharSequence[]{"已赛", "进球", "场均进球"});
        homeWinText.setText(buildColoredText(StringConstants.HOME_WIN_LABEL + " ", "", 0xFFFF0505));
        drawText.setText(buildColoredText(StringConstants.DRAW_LABEL + " ", "", 0xFF009900));
        guestWinText.setText(buildColoredText(StringConstants.GUEST_WIN_LABEL + " ", "", 0xFF4185FF));

        overAsiaText.setText(buildColoredText(StringConstants.HANDICAP_WIN_LABEL, "", 0xFFFF5D5D));
        underAsiaText.setText(buildColoredText(StringConstants.HANDICAP_LOSE_LABEL, "", 0xFF6DA1FF));
        drawAsiaText.setText(buildColoredText(StringConstants.PUSH_LABEL, "", 0xFF63D087));
        overDxText.setText(buildColoredText(StringConstants.OVER_LABEL, "", 0xFFFF5D5D));
        underDxText.setText(buildColoredText(StringConstants.UNDER_LABEL, "", 0xFF6DA1FF));
        drawDxText.setText(buildColoredText(StringConstants.PUSH_LABEL, "", 0xFF63D087));

        // Three RGB colours for the empty rings; showMatchInfo swaps in a six-entry list with gaps
        // when real data arrives.
        int[][] colors = {
                {255, 93, 93},
                {109, 161, 255},
                {99, 208, 135},
        };

        List<PieEntry> empty = new ArrayList<>();
        asiaPieChart.setArrColorRgb(colors);
        asiaPieChart.setPieData(null, null);
        dxPieChart.setArrColorRgb(colors);
        dxPieChart.setPieData(null, null);
        // Rings are hidden until showMatchInfo finds at least one over/under count above zero.
        pieContainer.setVisibility(View.INVISIBLE);
    }

    private void clearTeamStats() {
        teamAnalysisAdapter.setNewData(new ArrayList<>());
    }

    /**
     * Colours only the value part and leaves the prefix in the default colour. Example: prefix "AB
     * " and value "45%" give the text "AB 45%" with the colour span from 3 to 6. An empty value
     * gives a zero-length span, so only the prefix shows.
     */
    private SpannableString buildColoredText(String prefix, String value, int color) {
        int start = prefix.length();
        int end = (prefix + value).length();
        SpannableString text = new SpannableString(prefix + value);
        text.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Shared ring settings for both pie charts; a null chart is skipped because initViews looks
     * the views up with findViewOrNull.
     */
    private void setupPieChart(PieChart chart) {
        if (chart == null) {
            return;
        }
        chart.setLoading(false);
        chart.setDebug(false);
        chart.setShowZeroPart(true);
        chart.setStartAngle(-90);
        chart.setRingWidth((int) ResourceUtils.getDimension(DimenRes.dp_12));
    }

    /**
     * Error retry: the placeholder goes back to its default state before the same season is
     * requested again.
     */
    private void retryLoad(View view) {
        showPlaceholderDefault();
        viewModel.loadAllPrimary(seasonId);
    }

    /**
     * Handles the season picked on the event bus. A null season is ignored. Otherwise the id is
     * stored, so later refreshes and retries load the new season too.
     */
    private void onSeasonSelected(DrameLixSeason season) {
        Log.d("打印赛季选择器消息分发", "收到消息4");
        if (season != null) {
            seasonId = season.getSeasonId();
            viewModel.loadAllPrimary(seasonId);
        }
    }

    /**
     * Picks one of four fixed titles for pages 0 to 3 and an empty title for any other index, such
     * as the -1 used when the graph is cleared.
     */
    private void updateChartTitle(int page) {
        String title = page == 0 ? "进球时间分布" : page == 1 ? "进球数分布" : page == 2 ? "角球数分布" : page == 3 ? "热门比分" : "";
        chartTitleText.setText(title);
    }

    /**
     * Fills the summary texts, the six coloured percentages and both rings from one info result.
     * Counts come as strings and are read with NumberUtils.parseFloat before they are charted.
     */
    private void showMatchInfo(DrameLixInfo data) {
        totalNumText.setText(data.getTotalNum());
        goalNumText.setText(data.getGoalNum());
        avgGoalText.setText(data.getAvgGoal());
        statTabs.setTexts(new CharSequence[]{"已赛", "进球", "场均进球"});
        homeWinText.setText(buildColoredText(StringConstants.HOME_WIN_LABEL + " ", data.getHomeWinPercent(), 0xFFFF0505));
        drawText.setText(buildColoredText(StringConstants.DRAW_LABEL + " ", data.getDrawPercent(), 0xFF009900));
        guestWinText.setText(buildColoredText(StringConstants.GUEST_WIN_LABEL + " ", data.getGuestWinPercent(), 0xFF4185FF));

        overAsiaText.setText(buildColoredText(StringConstants.HANDICAP_WIN_LABEL, data.getOverAsiaPercent(), 0xFFFF5D5D));
        underAsiaText.setText(buildColoredText(StringConstants.HANDICAP_LOSE_LABEL, data.getUnderAsiaPercent(), 0xFF6DA1FF));
        drawAsiaText.setText(buildColoredText(StringConstants.PUSH_LABEL, data.getDrawAsiaPercent(), 0xFF63D087));
        overDxText.setText(buildColoredText(StringConstants.OVER_LABEL, data.getOverDxPercent(), 0xFFFF5D5D));
        underDxText.setText(buildColoredText(StringConstants.UNDER_LABEL, data.getUnderDxPercent(), 0xFF6DA1FF));
        drawDxText.setText(buildColoredText(StringConstants.PUSH_LABEL, data.getDrawDxPercent(), 0xFF63D087));

        // White slices between the coloured parts act as gaps
        int[][] colors = {
                {255, 93, 93},
                {255, 255, 255},
                {109, 161, 255},
                {255, 255, 255},
                {99, 208, 135},
                {255, 255, 255},
        };

        List<PieEntry> asiaEntries = new ArrayList<>();
        // Gap size is the sum of the three counts times 2 divided by 360. Example: over 10, under
        // 6, draw 2 gives 18 × 2 / 360 = 0.1, so the entries are 10, 0.1, 6, 0.1, 2, 0.1.
        float degree = (NumberUtils.parseFloat(data.getOverAsiaNum()) + NumberUtils.parseFloat(data.getUnderAsiaNum()) + NumberUtils.parseFloat(data.getDrawAsiaNum())) * 2 / 360;
        // Entries are added as coloured, gap, coloured, gap, coloured, gap. When all three counts
        // are positive they line up one to one with the six colours above. A gap slot always goes
        // in before the under and draw counts, worth zero unless that count is positive, so the
        // entries stay lined up with the colours. The last gap, which closes the ring back to the
        // first slice, depends on the draw count.
        asiaEntries.add(new PieEntry(NumberUtils.parseFloat(data.getOverAsiaNum()), ""));
        asiaEntries.add(new PieEntry(NumberUtils.parseFloat(data.getUnderAsiaNum()) > 0 ? degree : 0, ""));
        asiaEntries.add(new PieEntry(NumberUtils.parseFloat(data.getUnderAsiaNum()), ""));
        asiaEntries.add(new PieEntry(NumberUtils.parseFloat(data.getDrawAsiaNum()) > 0 ? degree : 0, ""));
        asiaEntries.add(new PieEntry(NumberUtils.parseFloat(data.getDrawAsiaNum()), ""));
        // With draw 0 in the example above, the list ends as 10, 0.1, 6, 0, 0, which is five
        // entries against six colours.
        if (NumberUtils.parseFloat(data.getDrawAsiaNum()) > 0) {
            asiaEntries.add(new PieEntry(degree, ""));
        }


        asiaPieChart.setArrColorRgb(colors);
        asiaPieChart.setPieData(asiaEntries, null);

        List<PieEntry> dxEntries = new ArrayList<>();
        // The over/under ring follows the same gap and entry layout as the handicap ring, using
        // its own counts and its own gap size.
        float degree2 = (NumberUtils.parseFloat(data.getOverDxNum()) + NumberUtils.parseFloat(data.getUnderDxNum()) + NumberUtils.parseFloat(data.getDrawDxNum())) * 2 / 360;
        dxEntries.add(new PieEntry(NumberUtils.parseFloat(data.getOverDxNum()), ""));
        dxEntries.add(new PieEntry(NumberUtils.parseFloat(data.getUnderDxNum()) > 0 ? degree2 : 0, ""));
        dxEntries.add(new PieEntry(NumberUtils.parseFloat(data.getUnderDxNum()), ""));
        dxEntries.add(new PieEntry(NumberUtils.parseFloat(data.getDrawDxNum()) > 0 ? degree2 : 0, ""));
        dxEntries.add(new PieEntry(NumberUtils.parseFloat(data.getDrawDxNum()), ""));
        if (NumberUtils.parseFloat(data.getDrawDxNum()) > 0) {
            dxEntries.add(new PieEntry(degree2, ""));
        }
        dxPieChart.setArrColorRgb(colors);
        dxPieChart.setPieData(dxEntries, null);
        // Visibility of the shared pie container depends only on the over/under counts, so a
        // season with handicap counts but zero over/under counts keeps both rings hidden.
        boolean hasPieData = NumberUtils.parseFloat(data.getOverDxNum()) > 0
                || NumberUtils.parseFloat(data.getUnderDxNum()) > 0
                || NumberUtils.parseFloat(data.getDrawDxNum()) > 0;
        pieContainer.setVisibility(hasPieData ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Called after each of the three streams updates, so it runs up to three times per load and
     * sees any mix of old and new states. Content is shown first, and the placeholder switches
     * away only when all three streams agree.
     */
    private void updateLoadState() {
        hideLoadingDialog();
        showPlaceholderContent();
        // When the view model reports that it cannot request, the method stops after hiding the
        // loading dialog and showing the content, and none of the state checks below run.
        if (!viewModel.canRequest()) {
            return;
        }
        finishLoadMore();
        // Loading shows only when all three results were null or failed, and error only when all
        // three succeeded without data. Example: info at -1 while the others still hold their
        // initial 0 matches neither case, so the content stays visible.
        if (infoState == -1 && barState == -1 && teamStatState == -1) {
            showPlaceholderLoading("");
        } else if (infoState == 0 && barState == 0 && teamStatState == 0) {
            showPlaceholderError("");
        }
    }

    /**
     * Replaces the adapter's rows with the given list; clearTeamStats calls setNewData the same
     * way with an empty list.
     */
    private void setTeamStats(List<DrameLixInfoSeasonTeamStatItem> stats) {
        teamAnalysisAdapter.setNewData(stats);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        // The error placeholder retries through retryLoad, which uses the current seasonId.
        placeholderView.setPageErrorRetryListener(this::retryLoad);
        clickableHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showErrorToast("数据统计均以" + StringConstants.HELP_STAT_SCOPE + StringConstants.HELP_STAT_BASIS + "为准，让\n球输赢参照主队。");
            }
        });
        // Only page selection matters: it records the page for later data updates and keeps the
        // title in step with the visible page.
        graphView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
                updateChartTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Observers are tied to this fragment's lifecycle. Each one resets its own state and views
        // first, so an unsuccessful result still clears what the previous load showed.
        viewModel.matchInfoData.observe(this, new Observer<LiveDataResult<DrameLixInfo>>() {
            @Override
            public void onChanged(LiveDataResult<DrameLixInfo> rel) {
                infoState = -1;
                resetInfoViews();
                if (rel != null && rel.isSuccessed()) {
                    infoState = 0;
                    if (rel.getData() != null) {
                        infoState = 1;
                        contentContainer.setVisibility(View.VISIBLE);
                        showMatchInfo(rel.getData());
                    }
                }
                updateLoadState();
            }
        });
        // Bar data counts as present only when the outer list is non-empty. The graph then reopens
        // at selectedPage, and the title is refreshed because no page change event fires for it.
        viewModel.barInfoData.observe(this, new Observer<LiveDataResult<List<List<BarInfo>>>>() {
            @Override
            public void onChanged(LiveDataResult<List<List<BarInfo>>> rel) {
                barState = -1;
                clearGraph();
                if (rel != null && rel.isSuccessed()) {
                    barState = 0;
                    if (rel.getData() != null && !rel.getData().isEmpty()) {
                        barState = 1;
                        graphContainer.setVisibility(View.VISIBLE);
                        graphView.setVisibility(View.VISIBLE);
                        graphView.setData2(rel.getData(), selectedPage);
                        updateChartTitle(selectedPage);
                    }
                }
                updateLoadState();
            }
        });
        // Team statistics work like the other two streams. The filling sits inside a try block, so
        // an exception while updating the adapter is printed and updateLoadState still runs, with
        // teamStatState left at whatever value it had reached.
        viewModel.seasonTeamData.observe(this, new Observer<LiveDataResult<List<DrameLixInfoSeasonTeamStatItem>>>() {
            @Override
            public void onChanged(LiveDataResult<List<DrameLixInfoSeasonTeamStatItem>> rel) {
                teamStatState = -1;
                try {
                    clearTeamStats();
                    if (rel != null && rel.isSuccessed()) {
                        teamStatState = 0;
                        if (rel.getData() != null && !rel.getData().isEmpty()) {
                            teamStatState = 1;
                            teamStatsTitle.setVisibility(View.VISIBLE);
                            setTeamStats(rel.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateLoadState();
            }
        });
        // A season selected elsewhere arrives under this bus key while the fragment's lifecycle is
        // active and triggers a reload through onSeasonSelected.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class).observe(this, this::onSeasonSelected);

    }

    @Override
    protected void onViewClicked(View v) {
    }

    /**
     * Pull-to-refresh reloads all three streams for the current season; the results end the
     * refresh through updateLoadState.
     */
    @Override
    protected void onRefresh() {
        viewModel.loadAllPrimary(seasonId);
    }

    /**
     * Without arguments seasonId stays null, and the loads are still started with that null id.
     */
    @Override
    protected void onPreInit() {
        if (getArguments() == null) {
            return;
        }
        seasonId = getArguments().getString("MATCH_SEASON_ID");
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_info_football;
    }

    /**
     * Binds every view by id, sets up both rings and the team list, then enables refresh. The
     * other methods use these fields without null checks, except the two tag texts and
     * setupPieChart.
     */
    @Override
    protected void initViews() {

        // These two tag views are only given fixed texts here, and their texts are set only when
        // they are found.
        TextView extraTeamStats = (TextView) findViewOrNull(IdRes2.team_stats_tag_iv);
        TextView btnToTechStats = (TextView) findViewOrNull(IdRes2.team_left_tag_iv);
        if (extraTeamStats != null) {
            extraTeamStats.setText(StringConstants.TEAM_STATS_TAG_TEXT);
        }
        if (btnToTechStats != null) {
            btnToTechStats.setText(StringConstants.TEAM_LEFT_TAG_TEXT);
        }

        refreshLayout = (SmartRefreshLayout) findViewOrNull(IdRes2.drameLixInfoFtSmartRefreshLayout);
        placeholderView = (PlaceholderView) findViewOrNull(IdRes2.drameLixInfoPlaceholderView);
        contentContainer = (ViewGroup) findViewOrNull(IdRes2.drameLixInfoFtContentContainer);
        totalNumText = (TextView) findViewOrNull(IdRes2.match_lib_football_tatal_hava_tv);
        goalNumText = (TextView) findViewOrNull(IdRes2.match_lib_football_tatal_goal_tv);
        avgGoalText = (TextView) findViewOrNull(IdRes2.match_lib_football_tatal_avg_tv);
        statTabs = (MultTextView) findViewOrNull(IdRes2.match_lib_football_guide_mtv);
        homeWinText = (TextView) findViewOrNull(IdRes2.drameLixFootballHomeWinTv);
        drawText = (TextView) findViewOrNull(IdRes2.drameLixFootballDrawTv);
        guestWinText = (TextView) findViewOrNull(IdRes2.drameLixFootballGuestWinTv);
        extraText = (TextView) findViewOrNull(IdRes2.drameLixFootballEtTv);
        helpIcon = (ImageView) findViewOrNull(IdRes2.match_lib_football_help_iv);
        overAsiaText = (TextView) findViewOrNull(IdRes2.football_match_info_guide_over_asia_tv);
        underAsiaText = (TextView) findViewOrNull(IdRes2.football_match_info_guide_under_asia_tv);
        drawAsiaText = (TextView) findViewOrNull(IdRes2.football_match_info_guide_draw_asia_tv);
        overDxText = (TextView) findViewOrNull(IdRes2.football_match_info_guide_over_dx_tv);
        underDxText = (TextView) findViewOrNull(IdRes2.football_match_info_guide_under_dx_tv);
        drawDxText = (TextView) findViewOrNull(IdRes2.football_match_info_guide_draw_dx_tv);
        chartTitleText = (TextView) findViewOrNull(IdRes2.match_lib_football_chart_title_tv);
        clickableHeader = (ViewGroup) findViewOrNull(IdRes2.fl_header_view);
        graphContainer = (ViewGroup) findViewOrNull(IdRes2.football_match_info_graph_container);
        graphView = (DrameLixGraphView<List<BarInfo>>) findViewOrNull(IdRes2.drameLixInfoFootballFlGraph);
        asiaPieChart = (PieChart) findViewOrNull(IdRes2.football_match_info_asia_pie);
        pieContainer = findViewOrNull(IdRes2.football_match_info_pie_container);
        dxPieChart = (PieChart) findViewOrNull(IdRes2.football_match_info_onizel_pie);
        // Ring settings are applied once here and are not repeated when data changes.
        setupPieChart(asiaPieChart);
        setupPieChart(dxPieChart);
        teamStatsTitle = (TextView) findViewOrNull(IdRes2.match_lib_football_team_stats_tv);
        RecyclerView teamStatsRecyclerView = (RecyclerView) findViewOrNull(IdRes2.team_analysis_recycler_view);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getContext().getResources().getDrawable(DrawableIds.list_divider));
        teamStatsRecyclerView.addItemDecoration(divider);
        teamAnalysisAdapter = new FootballTeamAnalysisAdapter(new ArrayList<>());
        teamStatsRecyclerView.setAdapter(teamAnalysisAdapter);
        initRefresh();
    }

    /**
     * First load: the placeholder is set to its default state, and the three observers decide what
     * shows once results arrive.
     */
    @Override
    protected void initData() {
        showPlaceholderDefault();
        viewModel.loadAllPrimary(seasonId);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onPrepareData() {
        // Must run before initEvents and initData, which use viewModel without a null check.
        viewModel = getViewModel2(DrameLixInfoFootballVM.class);
    }
}
