/*
 * Shows a team's lineup page: season tabs, a coach card and a player statistics table split across
 * two vertical lists that scroll in step. onPrepareData takes the view model from the host
 * activity, initData asks it for tab entries and the coach, and the tab observer builds the tabs
 * and loads players for the first usable season. Each player result goes through refreshList,
 * which sorts via sortedPlayers and hands one shared list, header row first, to both adapters. The
 * sort column and direction live in statType and sortOrder; tab clicks reset them, and the right
 * adapter's sort callback changes them.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.api.data.Coach;
import com.fenlelia.vip.baselib.api.data.LineupPlayer;
import com.fenlelia.vip.baselib.api.data.DrameLixTeamTabSelect;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixTeamDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixTeamDetailLineupLeftAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixTeamDetailLineupRightAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixTeamDetailVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import skin.ColorUtils;

import density.DensityUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.util.ImageLoader;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import app.strings.StringConstants;

import app.livedata.LiveDataResult;

public class DrameLixTeamDetailLineupFooterBallFragment extends BaseRefreshIntervalFragment {

    /**
     * Values 0 to 12 pick the statistic sortedPlayers reads; any other value leaves every player's
     * text empty, so all orders become -0.0.
     */
    int statType = 0;//排序字段
    /**
     * Any value other than 2 or 3 skips sorting, so players keep the order the list already has.
     */
    int sortOrder = 2;//2 降序  3 升序
    private int teamId;
    private String seasonId = "";
    private int matchType;
    private DrameLixTeamDetailVM viewModel;
    RecyclerView leftRecyclerView;
    RecyclerView rightRecyclerView;
    PlaceholderView placeholderView;
    /**
     * Both adapters start without data and always receive the same list object from refreshList,
     * so row i on the left matches row i on the right.
     */
    DrameLixTeamDetailLineupLeftAdapter adapter = new DrameLixTeamDetailLineupLeftAdapter(null);
    /**
     * The right adapter reports sort choices through onSortChanged.
     */
    DrameLixTeamDetailLineupRightAdapter rightAdapter = new DrameLixTeamDetailLineupRightAdapter(null, this::onSortChanged);

    /**
     * Resets sorting to column 0 descending, restyles every tab as unselected, highlights the
     * tapped one and reloads players for its season. Each child is cast to TextView, which holds
     * because onTabSelectsChanged adds only TextViews.
     */
    private void onTabClicked(LinearLayout tabLayout, TextView selectedTextView, View view){
        TouchFeedback.INSTANCE.vibrate();
        statType = 0;
        sortOrder = 2;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView childTv = (TextView) tabLayout.getChildAt(i);
            childTv.setTextColor(ColorUtils.getColor(context, ColorRes2.color_956A6A));
            tabLayout.getChildAt(i).setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4_un));
        }
        selectedTextView.setTextColor(Color.parseColor("#ffffff"));
        selectedTextView.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4));
        // The tag is the season id string stored when the tab was built.
        String tag = selectedTextView.getTag().toString();
        seasonId = tag;
        viewModel.loadLineupPlayers(teamId, tag, matchType);
    }

    /**
     * result.getData() must be non-null, since its size is read directly; the placeholder is
     * hidden only when entries exist.
     */
    private void onTabSelectsChanged(LiveDataResult<List<DrameLixTeamTabSelect>> result) {
        if (result.getData().size() > 0) {
            hidePlaceholder();
        }
        LinearLayout test = (LinearLayout) findView(IdRes2.season_tab_layout);
        test.removeAllViews();
        int size = result.getData().size();
        // The count includes entries named "全部" even though they get no tab, so one "全部" entry
        // plus one other still shows the scroll row with a single tab.
        if (size > 1) {
            findView(IdRes2.season_tab_scroll).setVisibility(View.VISIBLE);
        } else {
            findView(IdRes2.season_tab_scroll).setVisibility(View.GONE);
        }
        // Only the first entry that is not skipped starts selected and triggers a player load;
        // with entries "全部", A, B, tab A is highlighted and loaded. If every entry is skipped, no
        // player load starts here.
        boolean init = true;
        for (int i = 0; i < result.getData().size(); i++) {
            DrameLixTeamTabSelect drameLixTeamTabSelect = result.getData().get(i);
            if (drameLixTeamTabSelect.getSelectName().equals("全部")) {
                continue;
            }
            TextView selectedTextView = new TextView(context);
            selectedTextView.setText(drameLixTeamTabSelect.getSelectName());
            selectedTextView.setTag(drameLixTeamTabSelect.getSeasonIdArray());
            selectedTextView.setGravity(Gravity.CENTER);
            selectedTextView.setTextSize(12f);
            if (init) {
                selectedTextView.setTextColor(Color.parseColor("#ffffff"));
                selectedTextView.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4));
                init = false;
                String tag = drameLixTeamTabSelect.getSeasonIdArray();
                seasonId = tag;
                viewModel.loadLineupPlayers(teamId, tag, matchType);
            } else {
                selectedTextView.setTextColor(ColorUtils.getColor(context, ColorRes2.color_956A6A));
                selectedTextView.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4_un));
            }
            // Every tab is a fixed 80 by 32 dp box with 5 dp margins on all sides.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp(80f),DensityUtils.dp(32f));
            layoutParams.setMargins(DensityUtils.dp(5f),DensityUtils.dp(5f),DensityUtils.dp(5f),DensityUtils.dp(5f));
            layoutParams.gravity = Gravity.CENTER;
            selectedTextView.setOnClickListener(view -> {
                onTabClicked(test, selectedTextView,view);
            });
            test.addView(selectedTextView,layoutParams);
        }
    }

    /**
     * Hides the whole coach card when there is no coach or the name is empty, and skips every
     * other field in that case.
     */
    private void onCoachChanged(LiveDataResult<Coach> result) {

        Coach coach = result.getData();
        if (coach == null || TextUtils.isEmpty(coach.getCnName())) {
            findView(IdRes2.coach_layout).setVisibility(View.GONE);
            return;
        }
        findView(IdRes2.coach_layout).setVisibility(View.VISIBLE);
        // The avatar is only set when a URL exists; otherwise the image view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(coach.getPicUrl())) {
            ImageLoader.displayUrlNoFade(context, coach.getPicUrl(), (ImageView) findView(IdRes2.coach_avatar));
        }

        ((TextView) findView(IdRes2.coach_name)).setText(coach.getCnName());
        // Builds the info line: age 45 with nationality X gives "45岁、X", a null age gives "-岁",
        // and a null nationality leaves just the age part.
        String age = "-岁";
        if (coach.getAge() != null) {
            age = coach.getAge() + "岁";
        }
        String nationality = "";
        if (coach.getNationality() != null) {
            nationality = age + "、" + coach.getNationality() ;
        }else{
            nationality = age;
        }
        ((TextView) findView(IdRes2.coach_info)).setText(nationality);
        // Only the text before the first space is kept, so a value like "D T" shows as "D起执教";
        // when start is null the previous text stays.
        if (coach.getStart() != null) {
            ((TextView) findView(IdRes2.coach_start)).setText(coach.getStart().split(" ")[0] + "起执教");
        }
        ((TextView) findView(IdRes2.coach_win_rate)).setText(StringConstants.WIN_RATE_PREFIX + coach.getWRate() + "%");

    }

    /**
     * Non-null data, even an empty list, goes through refreshList, which handles the empty case;
     * null data hides the table and scroll hint and shows the empty placeholder.
     */
    private void onLineupChanged(LiveDataResult<List<LineupPlayer>> result) {
        if (result.getData() != null) {
            refreshList();
        } else {
            findView(IdRes2.scroll_hint).setVisibility(View.INVISIBLE);
            findView(IdRes2.lineup_layout).setVisibility(View.GONE);
            placeholderView.showEmpty("暂无数据");
        }
    }

    /**
     * The first argument is the direction (2 or 3) and the second the column index, the reverse of
     * the fields' declaration order. The list is re-sorted at once, and null is returned only to
     * satisfy the callback's Integer return type.
     */
    private Integer onSortChanged(Integer orderStatue,Integer orderIndex) {

        statType = orderIndex;
        sortOrder = orderStatue;
        refreshList();
        return null;
    }

    /**
     * Orders higher order values first; equal values return 0, and since Collections.sort is
     * stable, ties keep their previous relative order.
     */
    private static int compareDescending(LineupPlayer x, LineupPlayer y) {
        if (x.getOrder() > y.getOrder()) {
            return -1;
        } else if (x.getOrder() < y.getOrder()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Mirror of compareDescending: lower order values first, ties left in place.
     */
    private static int compareAscending(LineupPlayer x, LineupPlayer y) {
        if (x.getOrder() > y.getOrder()) {
            return 1;
        } else if (x.getOrder() < y.getOrder()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Fields are set directly and teamId and matchType are also kept in the arguments; initData
     * later replaces seasonId with the host activity's value.
     */
    public static DrameLixTeamDetailLineupFooterBallFragment newInstance(int teamId, String seasonId, int matchType) {
        DrameLixTeamDetailLineupFooterBallFragment fragment = new DrameLixTeamDetailLineupFooterBallFragment();
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.matchType = matchType;
        // Only teamId and matchType go into the arguments, which is all onPreInit restores;
        // seasonId is not stored because initData reads it from the activity.
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putInt("matchType", matchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return (SmartRefreshLayout) findView(IdRes2.refresh_layout);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEvents() {
        // Observers are registered here, so viewModel must already be set; a tab result is what
        // starts the first player load.
        viewModel.tabSelects.observe(this, this::onTabSelectsChanged);
        viewModel.coach.observe(this, this::onCoachChanged);
        viewModel.lineupPlayers.observe(this, this::onLineupChanged);

        // keep both lists scrolled together
        leftRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int x, int y) {
                // Only the list the user is actively scrolling forwards its delta. The other
                // list's scrollBy fires its own onScrolled, but its state is idle, so the delta is
                // not sent back and the two listeners do not loop.
                if (leftRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rightRecyclerView.scrollBy(x, y);
                }
            }
        });
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int x, int y) {
                if (rightRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftRecyclerView.scrollBy(x, y);
                }
            }
        });

    }

    @Override
    protected void onPreInit() {

        // Restores the values written by newInstance, including after the system recreates the
        // fragment without going through newInstance.
        if (getArguments() != null) {
            teamId = getArguments().getInt("teamId");
            matchType = getArguments().getInt("matchType");
        }

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_team_detail_lineup_footer_ball;
    }

    @Override
    protected void initData() {
        // The host must be DrameLixTeamDetailActivity; the season comes from it, not from
        // newInstance.
        seasonId = ((DrameLixTeamDetailActivity)getActivity()).getSeasonId();
        // Tabs and coach are requested together; players are requested later, from the tab
        // observer or a tab click.
        viewModel.loadTabSelects(teamId, seasonId, matchType);
        viewModel.loadCoach(teamId, matchType);
    }

    @Override
    public void onPrepareData() {
        // The view model belongs to the host activity, so the LiveData observed here is shared
        // with it; the cast assumes that activity type.
        viewModel = ((DrameLixTeamDetailActivity) getActivity()).getViewModel();
    }

    @Override
    protected void initViews() {
        ((SmartRefreshLayout) findView(IdRes2.refresh_layout)).setRefreshHeader(createHeader());
        ((SmartRefreshLayout) findView(IdRes2.refresh_layout)).setRefreshFooter(createFooter());
        leftRecyclerView = (RecyclerView) findView(IdRes2.left_recycler_view);
        // Both lists use identical vertical layouts so equal scroll offsets keep their rows
        // aligned.
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        leftRecyclerView.setAdapter(adapter);

        rightRecyclerView = (RecyclerView) findView(IdRes2.right_recycler_view);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rightRecyclerView.setAdapter(rightAdapter);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
    }

    /**
     * Computes a float sort key per player from the statistic chosen by statType, sorts by it in
     * the direction given by sortOrder, then numbers ranks from 1. It returns the same list object
     * obtained from getData, now reordered.
     */
    List<LineupPlayer> sortedPlayers() {
        List<LineupPlayer> lineupPlayers = viewModel.lineupPlayers.getData();
        for (int i = 0; i < lineupPlayers.size(); i++) {
            // A parse failure is caught per player, so that player keeps its previous order value
            // and the loop goes on with the next one.
            try {
                String itemText = "";
                if(statType==0){
                    itemText = lineupPlayers.get(i).getRating() + "";
                }else if(statType == 1){
                    itemText = lineupPlayers.get(i).getGoals() + "";
                }
                else if(statType == 2){
                    itemText = lineupPlayers.get(i).getAssist() + "";
                }
                else if(statType == 3){
                    itemText = lineupPlayers.get(i).getMatches() + "";
                }
                else if(statType == 4){
                    itemText = lineupPlayers.get(i).getStarted() + "";
                }
                else if(statType == 5){
                    itemText = lineupPlayers.get(i).getMinutesPlayed() + "";
                }
                else if(statType == 6){
                    itemText = lineupPlayers.get(i).getYellow() + "";
                }
                else if(statType == 7){
                    itemText = lineupPlayers.get(i).getRed() + "";
                }
                else if(statType == 8){
                    itemText = lineupPlayers.get(i).getTotalShots() + "";
                }
                else if(statType == 9){
                    itemText = lineupPlayers.get(i).getPassesPercent() + "";
                }
                else if(statType == 10){
                    itemText = lineupPlayers.get(i).getTotalDuels() + "";
                }
                else if(statType == 11){
                    itemText = lineupPlayers.get(i).getMvp() + "";
                }
                else if(statType == 12){
                    itemText = lineupPlayers.get(i).getMarketvalue() + "";
                }

                // Empty text or "-" becomes -0.0, which the comparators treat as equal to 0.0, so
                // such players sort among zero values. A null getter result turns into the text
                // "null", fails parsing and is handled by the catch.
                if (TextUtils.isEmpty(itemText) || itemText.equals("-")) {
                    lineupPlayers.get(i).setOrder(-0.0f);
                } else if(itemText.contains(":")){
                    // Colon-separated text is keyed by the sum of its two parts, so "3:2" sorts as
                    // 5.0.
                    lineupPlayers.get(i).setOrder(Float.parseFloat(itemText.split(":")[0]) + Float.parseFloat(itemText.split(":")[1]));
                }
                else {
                    lineupPlayers.get(i).setOrder(Float.parseFloat(itemText));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (sortOrder == 2) {//降序
            Collections.sort(lineupPlayers, (x, y) -> compareDescending(x, y));
        } else if (sortOrder == 3) {//升序
            Collections.sort(lineupPlayers, (x, y) -> compareAscending(x, y));
        }
        // Ranks follow the final order: in descending mode the largest key gets rank 1; with no
        // sort, ranks follow the current order.
        for (int i = 0; i < lineupPlayers.size();i++){
            lineupPlayers.get(i).setRank( i + 1);
        }
        return lineupPlayers;
    }


    void refreshList() {
        // getData() must be non-null here; an empty list shows the empty placeholder but still
        // pushes a list holding only the header row.
        if (viewModel.lineupPlayers.getData().size() == 0) {
            findView(IdRes2.lineup_layout).setVisibility(View.GONE);
            placeholderView.showEmpty("暂无数据");
            findView(IdRes2.scroll_hint).setVisibility(View.INVISIBLE);
        } else {
            placeholderView.hide();
            findView(IdRes2.lineup_layout).setVisibility(View.VISIBLE);
            findView(IdRes2.scroll_hint).setVisibility(View.VISIBLE);
        }


        // Index 0 is a header row of item type 1 carrying the current column and direction, so
        // both adapters can draw the sort state; players start at index 1.
        List<LineupPlayer> list = new LinkedList<>();
        LineupPlayer header = new LineupPlayer();
        header.setItmeType(1);
        header.setOrderIndex(statType);
        header.setOrderStatue(sortOrder);
        list.add(header);
        list.addAll(sortedPlayers());

        adapter.setNewData(list);
        rightAdapter.setNewData(list);
    }

    @Override
    public void onResume() {
        super.onResume();
       // The scroll hint is animated once per view: the tag set inside the runnable marks it as
       // played, and later resumes skip it.
       View indicator =  findView(IdRes2.scroll_hint);
        if(indicator!=null&& indicator.getTag()==null){
            indicator.postDelayed(new Runnable() {
                @Override
                public void run() {
                    indicator.setTag("1");
                    // After a 1000 ms delay, the hint slides 0 to 300 px horizontally over 2000
                    // ms; a repeat count of 2 means three runs in total.
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(indicator, "translationX",0 , 300);
                    translationY.setDuration(2000);
                    translationY.setRepeatCount(2);
                    translationY.start();
                }
            }, 1000);
        }
    }
}
