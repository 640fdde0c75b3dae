/*
 * Shows one team's match schedule inside DrameLixTeamDetailActivity, reusing that activity's view
 * model instead of creating its own. initData asks for the season tabs, and showSeasonTabs builds
 * one tab per entry, marks the first one selected and requests that season's matches. showSchedule
 * then formats the returned matches and hands them to the adapter. The filter buttons and tab
 * clicks only change filterType, seasonId or tabSelectName and reload. As a result, every schedule
 * request is built from the current teamId, seasonId, filterType and sportType fields.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.api.data.DrameLixTeamTabSelect;
import com.fenlelia.vip.baselib.api.data.ScheduleMatch;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixTeamDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.adapter.ScheduleMatchRcvAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixTeamDetailVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.livedata.LiveDataResult;

import skin.ColorUtils;

import density.DensityUtil;

import app.util.DateUtils;
import app.util.MmkvUtils;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import app.strings.StringConstants;

import app.link.MatchNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队赛程列表
 */
public class DrameLixTeamDetailScheduleFragment extends BaseRefreshIntervalFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;

    private View headerView;
    
    private ScheduleMatchRcvAdapter scheduleAdapter;

    private DrameLixTeamDetailVM viewModel;

    /**
     * Holds the list that openMatchDetail indexes; each non-empty successful result replaces it.
     */
    private List<ScheduleMatch> scheduleList = new ArrayList<>();
    
    // 球队ID
    private int teamId;

    /**
     * Not read anywhere in this class.
     */
    private int visibleCount = 3;

    // 赛季ID
    private String seasonId = "";

    //选中的tab的name
    private String tabSelectName = "";

    // 筛选类型：1全部 2主场 3客场
    private int filterType = 1;

    // 运动类型：1足球 2篮球
    private int sportType = 1;

    /**
     * Neither title is read in this class.
     */
    private String titleOne = "";
    private String titleTwo = "";

    /**
     * @return DrameLixTeamDetailScheduleFragment
     */
    public static DrameLixTeamDetailScheduleFragment newInstance(int teamId, String dateType, int sportType) {
        // Values are written straight into fields rather than an arguments bundle. The seasonId
        // passed here only lasts until initData replaces it with the activity's season.
        DrameLixTeamDetailScheduleFragment fragment = new DrameLixTeamDetailScheduleFragment();
        fragment.teamId = teamId;
        fragment.seasonId = dateType;
        fragment.sportType = sportType;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_team_schedule;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onPrepareData() {
        // This fragment shares the hosting activity's view model, so it must only be attached to
        // DrameLixTeamDetailActivity. Any other host throws ClassCastException here.
        viewModel = ((DrameLixTeamDetailActivity) getActivity()).getViewModel();
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(IdRes2.refresh_layout);
        placeholderView = findView(IdRes2.placeholder_schedule);
        recyclerView = findView(IdRes2.rv_schedule);

        // sportType 2 picks the basketball header; every other value falls back to the football
        // header.
        headerView = View.inflate(getContext(), sportType == 2 ? LayoutRes2.header_schedule_basketball : LayoutRes2.header_schedule_football, null);

        TextView tvHomeTeamScore = headerView.findViewById(IdRes2.tv_home_team_score);
        TextView tvAwayTeamScore = headerView.findViewById(IdRes2.tv_away_team_score);
        TextView tvScore = headerView.findViewById(IdRes2.tv_score);
        TextView tvHomeTeam = headerView.findViewById(IdRes2.tv_home_team);
        TextView tvAwayTeam1 = headerView.findViewById(IdRes2.tv_away_team);
        TextView tvResult1 = headerView.findViewById(IdRes2.tv_result);

        // Runs after the header is inflated, because initRecyclerView attaches headerView to the
        // adapter.
        initRefresh();
        setLoadMoreEnabled(false);
        initRecyclerView();

        String score = "";
        if (sportType == 1) {
            // 足球：riskFlag 为 false 时才显示前两列标题
            if (!MmkvUtils.getBoolOrDefault("riskFlag",true)) {
                tvHomeTeamScore.setText(StringConstants.footballLabelFirst);
                tvAwayTeamScore.setText(StringConstants.footballLabelSecond);
            } else {
                // In risk mode the two football score columns are blanked and then removed from
                // the layout entirely.
                tvHomeTeamScore.setText("--");
                tvAwayTeamScore.setText("--");
                tvHomeTeamScore.setVisibility(View.GONE);
                tvAwayTeamScore.setVisibility(View.GONE);
            }
            // Football shows a fixed corner-kick column title; basketball leaves this column
            // empty.
            score = "角球";
        } else {
            tvHomeTeamScore.setText(StringConstants.basketballLabelFirst);
            tvAwayTeamScore.setText("总分");
            score = "";
        }
        tvScore.setText(score);
        
        // 默认选中全部
        updateFilterButtons(MatchEnum.MATCH_FOOTBALL_ALL.code);
    }

    @Override
    protected void initData() {
        // Reads the season from the host activity on every call, including refreshes. No schedule
        // is requested here: that happens in showSeasonTabs once tabSelects emits.
        seasonId = ((DrameLixTeamDetailActivity)getActivity()).getSeasonId();
        viewModel.loadTabSelects(teamId, seasonId, sportType);
    }

    @Override
    protected void initEvents() {

        // The tabs observer triggers the first schedule load, so the two observers work as a
        // two-step chain: tabs first, then matches.
        viewModel.tabSelects.observe(this,this::showSeasonTabs);

        viewModel.scheduleMatches.observe(this,this::showSchedule);

        findView(IdRes2.btn_filter_all).setOnClickListener(this::onAllFilterClick);

        findView(IdRes2.btn_filter_host).setOnClickListener(this::onHostFilterClick);
        
        findView(IdRes2.btn_filter_away).setOnClickListener(this::onAwayFilterClick);
    }

    @Override
    protected void onLoadMore() {
    }

    @Override
    protected void onRefresh() {
        // Refresh restarts from the tab request, so the first tab becomes selected again while
        // filterType keeps its last value.
        initData();
    }

    @Override
    protected void onViewClicked(View v) {
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The adapter receives the scheduleList instance as it exists at this moment.
        scheduleAdapter = new ScheduleMatchRcvAdapter(scheduleList);
        scheduleAdapter.setSportType(sportType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(scheduleAdapter);

        // 添加头部
        scheduleAdapter.addHeaderView(headerView);
        
        // 点击比赛打开详情
        scheduleAdapter.setOnMatchItemClickListener(this::openMatchDetail);
    }

    /**
     * 筛选按钮点击事件：全部
     */
    private void onAllFilterClick(View view) {
        TouchFeedback.INSTANCE.vibrate();
        filterType = 1;
        // Reloads with whatever season the most recently selected tab stored in seasonId.
        viewModel.loadScheduleMatches(teamId,seasonId,filterType,sportType);
        updateFilterButtons(MatchEnum.MATCH_FOOTBALL_ALL.code);
    }

    /**
     * 筛选按钮点击事件：主场
     */
    private void onHostFilterClick(View view) {
        TouchFeedback.INSTANCE.vibrate();
        // Host filter; it follows the same reload-then-restyle sequence as the other two buttons.
        filterType = 2;
        viewModel.loadScheduleMatches(teamId,seasonId,filterType,sportType);
        updateFilterButtons(MatchEnum.MATCH_FOOTBALL_HOST.code);
    }

    /**
     * 筛选按钮点击事件：客场
     */
    private void onAwayFilterClick(View view) {
        TouchFeedback.INSTANCE.vibrate();
        // Away filter, value 3.
        filterType = 3;
        viewModel.loadScheduleMatches(teamId,seasonId,filterType,sportType);
        updateFilterButtons(MatchEnum.MATCH_FOOTBALL_AWAY.code);
    }
    

    /**
     * 更新筛选按钮状态
     */
    private void updateFilterButtons(int select) {

        // Each button counts as selected when the code matches either the football or the
        // basketball code for its slot. The selected button gets white text and every other button
        // the theme grey. For example, MATCH_FOOTBALL_HOST.code selects only the host button.
        findView(IdRes2.btn_filter_all).setSelected(select == MatchEnum.MATCH_FOOTBALL_ALL.code || select == MatchEnum.MATCH_BASKETBALL_ALL.code);
        ((Button)findView(IdRes2.btn_filter_all)).setTextColor(select == MatchEnum.MATCH_FOOTBALL_ALL.code || select == MatchEnum.MATCH_BASKETBALL_ALL.code ? Color.parseColor("#ffffff") : ColorUtils.getColor(context,ColorRes2.color_956A6A));

        findView(IdRes2.btn_filter_host).setSelected(select == MatchEnum.MATCH_FOOTBALL_HOST.code || select == MatchEnum.MATCH_BASKETBALL_HOST.code);
        ((Button)findView(IdRes2.btn_filter_host)).setTextColor(select == MatchEnum.MATCH_FOOTBALL_HOST.code || select == MatchEnum.MATCH_BASKETBALL_HOST.code ? Color.parseColor("#ffffff") : ColorUtils.getColor(context,ColorRes2.color_956A6A));
        
        findView(IdRes2.btn_filter_away).setSelected(select == MatchEnum.MATCH_FOOTBALL_AWAY.code || select == MatchEnum.MATCH_BASKETBALL_AWAY.code);
        ((Button)findView(IdRes2.btn_filter_away)).setTextColor(select == MatchEnum.MATCH_FOOTBALL_AWAY.code || select == MatchEnum.MATCH_BASKETBALL_AWAY.code ? Color.parseColor("#ffffff") : ColorUtils.getColor(context,ColorRes2.color_956A6A));
    }

    private void showSchedule(LiveDataResult<List<ScheduleMatch>> result) {
        // 停止加载更多
        finishLoadMore();
        
        // Only successful results replace the list; failures leave the rows as they were and show
        // the loading placeholder with the error text.
        if (result.isSuccessed()) {
            scheduleList.clear();
            List<ScheduleMatch> items = result.getData();
            // An empty or null result shows the error placeholder with no message.
            if (items == null || items.isEmpty()) {
                showPlaceholderError("");
                scheduleList = new ArrayList<>();
            } else {
                hidePlaceholder();
                for (ScheduleMatch item : items) {
                    // Under the tab named 全部, the time slot shows the league name instead of the
                    // clock time, since matches may come from several competitions. Both branches
                    // put the MM-dd date into startDate.
                    if (tabSelectName.equals("全部")) {
                        item.setStartDate(DateUtils.formatTimestamp(item.getMatchTime(),"MM-dd"));
                        item.setStartTime(item.getLeagueName());
                    } else {
                        item.setStartDate(DateUtils.formatTimestamp(item.getMatchTime(), "MM-dd"));
                        item.setStartTime(DateUtils.formatTimestamp(item.getMatchTime(), "HH:mm"));
                    }
                }
                scheduleList = items;
            }
            // Receives items even when they are null or empty, which empties the rows shown.
            scheduleAdapter.setNewData(items);
        }else {
            showPlaceholderLoading(result.getErrorMsg());
        }
    }

    private void showSeasonTabs(LiveDataResult<List<DrameLixTeamTabSelect>> result) {
        LinearLayout tabContainer = findView(IdRes2.ll_season_tabs);
        // Tabs are rebuilt from scratch on every emission, so a refresh never duplicates them.
        tabContainer.removeAllViews();
        // Null data hides the whole tab bar and shows the error message through the loading
        // placeholder.
        if (result.getData() == null) {
            findView(IdRes2.season_tab_bar).setVisibility(View.GONE);
            showPlaceholderLoading(result.getErrorMsg());
            return;
        }
        // The bar is shown only when there are two or more tabs. A single tab is still built and
        // still triggers the load below.
        if (result.getData().size() <= 1)
            findView(IdRes2.season_tab_bar).setVisibility(View.GONE);
        else
            findView(IdRes2.season_tab_bar).setVisibility(View.VISIBLE);
        for (int i = 0; i < result.getData().size(); i++) {
            DrameLixTeamTabSelect item = result.getData().get(i);
            TextView textView = new TextView(context);
            textView.setText(item.getSelectName());
            // Packs the season id and the tab name into one tag, for example "s1&全部".
            // onSeasonTabClick splits it back apart on '&', so neither part may contain '&' and
            // the name must not be empty.
            textView.setTag(item.getSeasonIdArray() + "&" + item.getSelectName());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            // Only the first tab starts out selected, and only it triggers a load here; the others
            // wait for a click.
            if (i == 0) {
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4));
                seasonId = item.getSeasonIdArray();
                viewModel.loadScheduleMatches(teamId,seasonId,filterType,sportType);
                tabSelectName = item.getSelectName();
            } else {
                textView.setTextColor(ColorUtils.getColor(context, ColorRes2.color_956A6A));
                textView.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4_un));
            }

            int height = 32;
            // Each tab is a fixed 80×32 dp box with 5 dp margins on every side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(80), DensityUtil.dpToPx(height));
            params.setMargins(DensityUtil.dpToPx(5), DensityUtil.dpToPx(5), DensityUtil.dpToPx(5), DensityUtil.dpToPx(5));
            params.gravity = Gravity.CENTER;
            textView.setOnClickListener(v -> {
                onSeasonTabClick(tabContainer, textView, v);
            });

            tabContainer.addView(textView, params);
        }
    }

    /**
     * 打开比赛详情
     *
     * @param position 位置
     */
    private void openMatchDetail(int position) {
        // Positions past the end of scheduleList are ignored.
        if (scheduleList.size() > position) {
            ScheduleMatch match = scheduleList.get(position);
            // Match ids arrive as strings and are parsed to int before navigating.
            int matchId = NumberUtils.parseInt(match.getMatchId());
            MatchNavigator.openMatchTab(getActivity(), matchId, sportType);
        }
    }

    /**
     * Handle season tab click event
     */
    private void onSeasonTabClick(LinearLayout tabContainer, TextView clickedTab, View v) {
        // Reset all tabs
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            // The cast holds because showSeasonTabs adds nothing but TextViews to this container.
            TextView tab = (TextView) tabContainer.getChildAt(i);
            tab.setTextColor(ColorUtils.getColor(context, ColorRes2.color_956A6A));
            tab.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4_un));
        }

        // Set clicked tab to selected state
        clickedTab.setTextColor(Color.parseColor("#ffffff"));
        clickedTab.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4));

        // Update seasonId based on selected tab
        String tagData = clickedTab.getTag().toString();
        // Element 0 of the split is the seasonIdArray value written into the tag by
        // showSeasonTabs.
        seasonId = tagData.split("&")[0]; // Extract season ID from tag
        // Element 1 is the tab name; showSchedule compares it with 全部 to choose the time format.
        tabSelectName = tagData.split("&")[1];

        // Reload schedule matches with new season
        viewModel.loadScheduleMatches(teamId, seasonId, filterType, sportType);
    }
}
