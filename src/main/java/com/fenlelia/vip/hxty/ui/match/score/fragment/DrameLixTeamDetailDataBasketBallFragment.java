/*
 * Shows one basketball team's season statistics and a sortable two-column player table inside the
 * team detail screen, using a view model shared with the host activity. onPrepareData takes that
 * view model and the team id and data type from the arguments; viewModel stays null until then, so
 * initData, initEvents and refreshPlayers depend on it having run. initData requests the season
 * tabs and the player list. The tabs observer builds one button per season, selects the first and
 * loads its team data, which the team data observer writes into tagged TextViews by reflection.
 * The players observer and the right adapter's sort callback both rebuild one shared row list
 * through refreshPlayers, and the two lists mirror each other's scrolling.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.api.data.DrameLixTeamTabSelect;
import com.fenlelia.vip.baselib.api.data.TeamData;
import com.fenlelia.vip.baselib.api.data.TeamDataPlayer;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixTeamDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixTeamDetailDataLeftAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixTeamDetailDataRightAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixTeamDetailVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import skin.ColorUtils;

import density.DensityUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class DrameLixTeamDetailDataBasketBallFragment extends BaseRefreshIntervalFragment {


    /**
     * Starts empty, then is overwritten by newInstance, by the host activity in initData, and by
     * each season tab that is selected.
     */
    private String seasonId = "";
    private int teamId;
    private int dataType;
    /**
     * Selects the stat column used in getSortedPlayers, from 0 (matches) to 13 (triple doubles);
     * any other value leaves every player's order at -0.0.
     */
    int orderIndex = 0;
    /**
     * 2 sorts descending and 3 ascending; any other value keeps the view model's current order.
     * The defaults therefore sort by matches, highest first.
     */
    int orderStatus = 2;
    DrameLixTeamDetailDataLeftAdapter leftAdapter = new DrameLixTeamDetailDataLeftAdapter(null);
    DrameLixTeamDetailDataRightAdapter rightAdapter;
    RecyclerView leftRecycler;
    RecyclerView rightRecycler;
    View hintView;

    private PlaceholderView placeholderView;
    private DrameLixTeamDetailVM viewModel;

    public DrameLixTeamDetailDataBasketBallFragment() {
        // The right adapter reports a header tap as a direction and column; both are stored and
        // the table is rebuilt from them.
        rightAdapter = new DrameLixTeamDetailDataRightAdapter(null, (status, index) -> {
            orderIndex = index;
            orderStatus = status;
            refreshPlayers();
            return null;
        });
    }

    @Override
    protected void initEvents() {
        viewModel.tabSelects.observe(this, result -> {
            // Only a non-empty season list hides the error placeholder that initViews shows, so
            // with no seasons that placeholder stays up.
            if (result.getData().size() > 0) {
                hidePlaceholder();
            }

            LinearLayout tabLayout = (LinearLayout) findView(IdRes2.season_tab_layout);
            // Cleared first so that each new emission replaces the season tabs instead of
            // appending to them.
            tabLayout.removeAllViews();
            // With zero or one season there is nothing to switch between, so the whole tab row is
            // hidden.
            if (result.getData().size() <= 1) {
                findView(IdRes2.season_tab_container).setVisibility(View.GONE);
            } else {
                findView(IdRes2.season_tab_container).setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < result.getData().size(); ++i) {
                DrameLixTeamTabSelect tabSelect = result.getData().get(i);

                TextView textView = new TextView(context);
                textView.setText(tabSelect.getSelectName());
                // The tag holds the season id, and the click handler reads it back from there.
                textView.setTag(tabSelect.getSeasonIdArray());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12);

                // The first tab is pre-selected and its season loaded at once, so every emission
                // with at least one season triggers exactly one team data load.
                if (i == 0) {
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4));
                    seasonId = tabSelect.getSeasonIdArray();
                    viewModel.loadTeamData(teamId, seasonId, dataType);
                } else {
                    textView.setTextColor(ColorUtils.getColor(context, ColorRes2.color_956A6A));
                    textView.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4_un));
                }

                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(80), DensityUtils.dp2px(32));
                p.setMargins(DensityUtils.dp2px(5), DensityUtils.dp2px(5),
                        DensityUtils.dp2px(5), DensityUtils.dp2px(5));
                p.gravity = Gravity.CENTER;

                textView.setOnClickListener(v -> {
                    // Every child is reset to unselected before the tapped one is highlighted; the
                    // TextView cast holds because this loop only ever adds TextViews.
                    for (int j = 0; j < tabLayout.getChildCount(); ++j) {
                        ((TextView) tabLayout.getChildAt(j)).setTextColor(ColorUtils.getColor(context, ColorRes2.color_956A6A));
                        tabLayout.getChildAt(j).setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4_un));
                    }
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4));

                    seasonId = textView.getTag().toString();
                    // Only team data is reloaded here; the player list keeps the season requested
                    // in initData.
                    viewModel.loadTeamData(teamId, seasonId, dataType);
                });

                tabLayout.addView(textView, p);
            }

        });

        viewModel.teamData.observe(this, result -> {
            TeamData teamData = result.getData();
            findView(IdRes2.team_stat_layout).setVisibility(View.GONE);
            // With dataType 1 the cells are read from the averaged stat object, otherwise from
            // TeamData itself; both branches pass the same layout.
            fillStatViews(
                    dataType == 1 ? (LinearLayout) findView(IdRes2.team_stat_layout) : (LinearLayout) findView(IdRes2.team_stat_layout),
                    dataType == 1 ? teamData.getAvgStat() : teamData);
            findView(IdRes2.team_stat_layout).setVisibility(View.VISIBLE);

        });

        viewModel.soccerPlayers.observe(this, result -> {
            // Every new player list is redrawn with the sort column and direction currently
            // selected.
            refreshPlayers();
        });

        // Keep both lists scrolled in step while the user drags either one.
        leftRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only the list the user is actually moving forwards its delta. The follower's
                // scrollBy fires its own onScrolled while it is idle, so the check stops the
                // scroll from echoing back.
                if (leftRecycler.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rightRecycler.scrollBy(dx, dy);
                }
            }
        });

        rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rightRecycler.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftRecycler.scrollBy(dx, dy);
                }
            }
        });

    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_team_detail_data_basketball;
    }

    /**
     * Only teamId and dataType go into the arguments, which onPrepareData reads back; seasonId is
     * not kept there and is taken from the activity in initData instead.
     */
    public static Fragment newInstance(int teamId, String seasonId, int dataType) {
        DrameLixTeamDetailDataBasketBallFragment fragment = new DrameLixTeamDetailDataBasketBallFragment();
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.dataType = dataType;
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putInt("dataType", dataType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return (SmartRefreshLayout) findView(IdRes2.refresh_layout);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // The host must be DrameLixTeamDetailActivity, or this cast throws.
        DrameLixTeamDetailActivity activity = (DrameLixTeamDetailActivity) getActivity();
        // The activity's season replaces any value set by newInstance.
        seasonId = activity.getSeasonId();
        // Team data is not requested here; it follows from the tabs observer once the seasons
        // arrive.
        viewModel.loadTabSelects(teamId, seasonId, dataType);
        viewModel.loadSoccerPlayers(teamId, seasonId);
    }

    @Override
    public void onPrepareData() {
        DrameLixTeamDetailActivity activity = (DrameLixTeamDetailActivity) getActivity();
        // The view model belongs to the activity, so this fragment observes data the activity also
        // holds.
        viewModel = activity.getViewModel();
        if (getArguments() != null) {
            teamId = getArguments().getInt("teamId");
            dataType = getArguments().getInt("dataType");
        }
    }

    @Override
    protected void initViews() {
        ((SmartRefreshLayout) findView(IdRes2.refresh_layout)).setRefreshHeader(createHeader());
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder);
        leftRecycler = (RecyclerView) findView(IdRes2.left_recycler);
        leftRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        leftRecycler.setAdapter(leftAdapter);
        rightRecycler = (RecyclerView) findView(IdRes2.right_recycler);
        rightRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rightRecycler.setAdapter(rightAdapter);
        leftRecycler.setNestedScrollingEnabled(false);
        rightRecycler.setNestedScrollingEnabled(false);
        hintView = findView(IdRes2.scroll_hint);
        // The error placeholder stays visible until the tabs observer receives at least one
        // season.
        showPlaceholderError("");
    }

    /**
     * Works on the view model's own list: it writes each player's order value and sorts that list
     * in place, then returns the same list.
     */
    List<TeamDataPlayer> getSortedPlayers() {
        List<TeamDataPlayer> playerList = viewModel.soccerPlayers.getData();
        for (int i = 0; i < playerList.size(); ++i) {
            try {
                String order = "";
                switch (orderIndex) {
                    case 0:
                        order = String.valueOf(playerList.get(i).getMatches());
                        break;
                    case 1:
                        order = String.valueOf(playerList.get(i).getMinutesPlayed());
                        break;
                    case 2:
                        order = String.valueOf(playerList.get(i).getPoints());
                        break;
                    case 3:
                        order = String.valueOf(playerList.get(i).getRebounds());
                        break;
                    case 4:
                        order = String.valueOf(playerList.get(i).getAssists());
                        break;
                    case 5:
                        order = String.valueOf(playerList.get(i).getBlocks());
                        break;
                    case 6:
                        order = String.valueOf(playerList.get(i).getSteals());
                        break;
                    case 7:
                        order = String.valueOf(playerList.get(i).getTurnovers());
                        break;
                    case 8:
                        order = String.valueOf(playerList.get(i).getPersonalFouls());
                        break;
                    case 9:
                        order = String.valueOf(playerList.get(i).getFieldGoalsMade());
                        break;
                    case 10:
                        order = String.valueOf(playerList.get(i).getThreePointersMade());
                        break;
                    case 11:
                        order = String.valueOf(playerList.get(i).getFreeThrowsMade());
                        break;
                    case 12:
                        order = String.valueOf(playerList.get(i).getDoubleDoubles());
                        break;
                    case 13:
                        order = String.valueOf(playerList.get(i).getTripleDoubles());
                        break;
                }
                // An empty value or "-" gets -0.0. Because > and < treat -0.0 and 0.0 as equal,
                // such players tie with players whose value is 0.
                if (!TextUtils.isEmpty(order) && !order.equals("-")) {
                    // Values of the form "a:b" sort by the sum of both parts.
                    if (order.contains(":")) {
                        // For example "12:3" becomes 12 + 3 = 15.0.
                        playerList.get(i).setOrder(Float.parseFloat(order.split(":")[0]) + Float.parseFloat(order.split(":")[1]));
                    } else {
                        playerList.get(i).setOrder(Float.parseFloat(order));
                    }
                } else {
                    playerList.get(i).setOrder(-0.0f);
                }
            } catch (Exception ex) {
                // A value that cannot be parsed, such as "abc", also becomes -0.0, so one bad
                // player does not abort sorting the rest.
                playerList.get(i).setOrder(-0.0f);
                ex.printStackTrace();
            }
        }
        // Collections.sort is stable, so ties keep their previous order. For example, points 20,
        // 35 and "-" sort descending as 35, 20, -0.0.
        if (orderStatus == 2) {
            Collections.sort(playerList, (Comparator<TeamDataPlayer>) (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return -1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return 1;
                }
                return 0;
            });
        } else if (orderStatus == 3) {
            Collections.sort(playerList, (Comparator<TeamDataPlayer>) (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return 1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return -1;
                }
                return 0;
            });
        }
        return playerList;
    }

    // Each tagged TextView shows the value of the getter named by its tag.
    void fillStatViews(LinearLayout ll, Object dt) {
        // Walks nested LinearLayouts recursively; TextViews inside any other kind of ViewGroup are
        // not reached, and untagged TextViews are left unchanged.
        for (int i = 0; i < ll.getChildCount(); ++i) {
            if (ll.getChildAt(i) instanceof LinearLayout) {
                fillStatViews((LinearLayout) ll.getChildAt(i), dt);
            } else if (ll.getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) ll.getChildAt(i);
                if (textView.getTag() != null) {
                    try {
                        // A tag of "Points" calls getPoints() on dt. A missing getter, a null
                        // result or any other exception clears the text. Renaming a
                        // getter therefore silently blanks its cell.
                        String value = dt.getClass().getMethod("get" + textView.getTag().toString()).invoke(dt).toString();
                        // Only these three tags get a percent sign, so a returned value of 45 is
                        // shown as "45%".
                        if (textView.getTag().equals("FieldGoalsMade")
                                || textView.getTag().equals("ThreePointersMade")
                                || textView.getTag().equals("FreeThrowsMade")) {
                            value += "%";
                        }
                        textView.setText(value);
                    } catch (Exception ex) {
                        textView.setText("");
                    }
                }
            }
        }
    }

    void refreshPlayers() {
        // A new list is built on each call, while the players it holds are the view model's own
        // objects.
        List<TeamDataPlayer> playerList = new LinkedList<>();
        if (viewModel.soccerPlayers.getData().size() > 0) {
            // With no players the empty placeholder is shown, but the header row is still added
            // below it.
            findView(IdRes2.player_placeholder).setVisibility(View.GONE);
        } else {
            ((PlaceholderView) findView(IdRes2.player_placeholder)).showEmpty("暂无数据");
        }

        // Item type 1 marks the header row; it carries the current sort column and direction for
        // the adapters to draw.
        TeamDataPlayer header = new TeamDataPlayer();
        header.setItemType(1);
        header.setOrderIndex(orderIndex);
        header.setOrderStatue(orderStatus);
        playerList.add(header);

        playerList.addAll(getSortedPlayers());
        // Both adapters get the same list instance, so row i on the left lines up with row i on
        // the right.
        leftAdapter.setNewData(playerList);
        rightAdapter.setNewData(playerList);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag marks that the hint has run, so the animation plays only once for this view. It
        // starts 1 second after resume and slides the hint 300 px to the right three times, once
        // plus two repeats, each taking 2 seconds.
        if (hintView != null && hintView.getTag() == null) {
            hintView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hintView.setTag("1");
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(hintView, "translationX", 0f, 300f);
                    objectAnimator.setDuration(2000);
                    objectAnimator.setRepeatCount(2);
                    objectAnimator.start();
                }
            }, 1000);
        }
    }

}
