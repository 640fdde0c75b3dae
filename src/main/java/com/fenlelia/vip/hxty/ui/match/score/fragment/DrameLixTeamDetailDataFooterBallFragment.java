/*
 * Shows a team's statistics for one season. The activity's shared view model first delivers a list
 * of season choices, which become a row of tabs. Selecting a tab, or the first tab automatically,
 * asks the view model for that season's team data. When the data arrives, an average-stats panel
 * and one table per statistic group are filled by reflection: the panel from view tags, the tables
 * from parallel label and field-name arrays. The current seasonId, teamType and dataScope are
 * shared state that tab clicks and pull-to-refresh both reuse when reloading.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlelia.vip.baselib.api.data.DrameLixTeamTabSelect;
import com.fenlelia.vip.baselib.api.data.TeamData;
import com.fenlelia.vip.baselib.api.data.TeamDataAvgStat;
import com.fenlelia.vip.baselib.api.data.TeamDataBase;
import com.fenlelia.vip.baselib.api.data.TeamDataCorner;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixTeamDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixTeamDetailVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import skin.ColorUtils;

import density.DensityUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import app.util.MmkvUtils;

import res.ColorIds;
import app.resources4.DrawableIds;
import res.LayoutIds;
import res.ViewIds;

import app.strings.StringConstants;

import app.livedata.LiveDataResult;

public class DrameLixTeamDetailDataFooterBallFragment extends BaseRefreshIntervalFragment {
    private int teamType;
    /**
     * Season being shown. initData replaces it with the activity's value, each tab selection
     * replaces it again, and onRefresh reuses it.
     */
    private String seasonId = "";
    private PlaceholderView placeholderView;
    private DrameLixTeamDetailVM viewModel;
    /**
     * Passed unchanged to every view model load call.
     */
    private int dataScope;

    /**
     * Rebuilds the season tab strip from the delivered list of DrameLixTeamTabSelect and selects
     * the first tab, which starts the team-data load for that season.
     */
    private void renderSeasonTabs(LiveDataResult result) {
        // A non-empty list removes the error placeholder that initViews put up. An empty or null
        // list leaves it showing.
        if (result.getData() != null && ((List<DrameLixTeamTabSelect>) result.getData()).size() > 0) {
            hidePlaceholder();
        }

        final LinearLayout tabLayout = (LinearLayout) findView(ViewIds.ls0);
        // Tabs are rebuilt from scratch on each delivery, so no old tab or click listener stays
        // behind.
        tabLayout.removeAllViews();

        // The strip's container is shown only when there is more than one season to choose from.
        if (result.getData() != null && ((List<DrameLixTeamTabSelect>) result.getData()).size() > 1) {
            findView(ViewIds.lsk).setVisibility(View.VISIBLE);
        } else {
            findView(ViewIds.lsk).setVisibility(View.GONE);
        }

        // With no data there is nothing to select, so no team data is requested.
        if (result.getData() == null) {
            return;
        }

        for (int i = 0; i < ((List<DrameLixTeamTabSelect>) result.getData()).size(); i++) {
            DrameLixTeamTabSelect item = ((List<DrameLixTeamTabSelect>) result.getData()).get(i);

            final TextView leagueItem = new TextView(context);
            leagueItem.setText(item.getSelectName());
            // The tag carries the season id, which the click handler reads back with toString.
            leagueItem.setTag(item.getSeasonIdArray());
            leagueItem.setGravity(Gravity.CENTER);
            leagueItem.setTextSize(12);

            // The first tab starts selected and loads its season right away, so each new tab list
            // also triggers one team-data request.
            if (i == 0) {
                leagueItem.setTextColor(Color.parseColor("#ffffff"));
                leagueItem.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4));

                seasonId = item.getSeasonIdArray();

                viewModel.loadTeamData(teamType, seasonId, dataScope);
            } else {
                leagueItem.setTextColor(ColorUtils.getColor(context, ColorIds.color_956A6A));
                leagueItem.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4_un));
            }

            // Each tab is a fixed 80 by 32 dp box with 5 dp margins on every side.
            LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(DensityUtils.dp2px(80), DensityUtils.dp2px(32));
            lp0.setMargins(DensityUtils.dp2px(5), DensityUtils.dp2px(5), DensityUtils.dp2px(5), DensityUtils.dp2px(5));
            lp0.gravity = Gravity.CENTER;

            // A click resets every child of the strip to the unselected style, then styles this
            // tab and loads its season. The same request is sent again if this tab was already
            // selected.
            leagueItem.setOnClickListener(v -> {
                for (int i1 = 0; i1 < tabLayout.getChildCount(); i1++) {
                    ((TextView) tabLayout.getChildAt(i1)).setTextColor(ColorUtils.getColor(context, ColorIds.color_956A6A));
                    tabLayout.getChildAt(i1).setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4_un));
                }
                leagueItem.setTextColor(Color.parseColor("#ffffff"));
                leagueItem.setBackground(ColorUtils.getDrawable(context, DrawableIds.common_indicator_gradient_4));

                seasonId = leagueItem.getTag().toString();
                viewModel.loadTeamData(teamType, seasonId, dataScope);
            });
            tabLayout.addView(leagueItem, lp0);
        }
    }

    /**
     * Redraws all statistics for the loaded TeamData. The data is cast and used without a null
     * check, so only non-null TeamData may be posted here. The table container jb4 is emptied
     * first so tables from an earlier load do not pile up.
     */
    private void renderStats(LiveDataResult result) {
        // Ends the refresh layout's loading state, whichever gesture started this load.
        finishLoadMore();

        TeamData teamData = ((TeamData) result.getData());

        // The average panel is hidden while it is filled and shown again afterwards.
        findView(ViewIds.jbr).setVisibility(View.GONE);

        fillAvgStat((LinearLayout) findView(ViewIds.jbr), teamData.getAvgStat());

        findView(ViewIds.jbr).setVisibility(View.VISIBLE);

        ((LinearLayout) findViewOrNull(ViewIds.jb4)).removeAllViews();

        // The two odds tables are added only when the stored "riskFlag" is false. With nothing
        // stored the default is true and they are left out.
        if (!MmkvUtils.getBoolOrDefault("riskFlag", true)) {
            // Each call passes a title, the header labels, the getter field names matched to the
            // labels by position, and three stat entries. The first field, hostGuestType, sits
            // under the blank first label and becomes the row name.
            addStatRow(StringConstants.asiaOddTitle, new String[]{"", "已赛", StringConstants.overAsiaLabel, StringConstants.underAsiaLabel, StringConstants.overAsiaCountLabel, StringConstants.underAsiaCountLabel, "近6场走势"}, new String[]{"hostGuestType", "matchSize", "overAsia", "underAsia", "overAsiaNum", "underAsiaNum", "recentList"}, teamData.getAsiaOdd().toArray(new TeamDataBase[0]));

            addStatRow(StringConstants.dxOddTitle, new String[]{"", "已赛", "≤2", "≥3", "大", "小", "近6场走势"}, new String[]{"hostGuestType", "matchSize", "underDx2", "overDx3", "overDxNum", "underDxNum", "recentList"}, teamData.getDxOdd().toArray(new TeamDataBase[0]));
        }

        // Tables are appended in call order, so this order is the on-screen order.
        addStatRow("进球总数", new String[]{"", "已赛", "0球", "1球", "2球", "3球", "4球", "5球", "6球", "7+"}, new String[]{"hostGuestType", "matchSize", "goal0", "goal1", "goal2", "goal3", "goal4", "goal5", "goal6", "goalMoreOrEqual7"}, teamData.getGoal().toArray(new TeamDataBase[0]));

        addStatRow("进球时间", new String[]{"", "进球", "00~15", "16~30", "31~45", "46~60", "61~75", "76~90"}, new String[]{"hostGuestType", "goal", "range15", "range30", "range45", "range60", "range75", "range90"}, teamData.getGoalTime().toArray(new TeamDataBase[0]));

        addStatRow("失球时间", new String[]{"", "失球", "00~15", "16~30", "31~45", "46~60", "61~75", "76~90"}, new String[]{"hostGuestType", "goal", "range15", "range30", "range45", "range60", "range75", "range90"}, teamData.getLoseTime().toArray(new TeamDataBase[0]));

        // Passed as TeamDataCorner[], which Java array covariance lets addStatRow accept as
        // TeamDataBase[].
        addStatRow("角球分布", new String[]{"", "已赛", "≤7个", "8个", "9个", "10个", "11个", "≥12个"}, new String[]{"hostGuestType", "matchSize", "cornerLessOrEqual7", "corner8", "corner9", "corner10", "corner11", "cornerMoreOrEqual12"}, teamData.getCorner().toArray(new TeamDataCorner[0]));

        addStatRow("半全场分布", new String[]{"", "胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"}, new String[]{"hostGuestType", "winAndWin", "winAndDraw", "winAndLose", "drawAndWin", "drawAndDraw", "drawAndLose", "loseAndWin", "loseAndDraw", "loseAndLose"}, teamData.getHalfFull().toArray(new TeamDataBase[0]));
    }

    /**
     * Walks the view tree under layout depth-first. Every tagged TextView gets the value of the
     * TeamDataAvgStat getter named by its tag.
     */
    void fillAvgStat(LinearLayout layout, TeamDataAvgStat avgStat) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof LinearLayout) {
                // Nested LinearLayouts are searched recursively, so tagged views can sit at any
                // depth.
                fillAvgStat((LinearLayout)layout.getChildAt(i), avgStat);
                continue;
            }

            if (!(layout.getChildAt(i) instanceof TextView)) {
                continue;
            }

            TextView textView = ((TextView) layout.getChildAt(i));

            // Untagged TextViews are labels and keep their text.
            if (textView.getTag() == null) {
                continue;
            }

            try {
                // The tag holds the getter suffix of the stat to show
                String fieldName = textView.getTag().toString();
                // getMethod finds public getters, inherited ones included. The tag is not
                // capitalised here, so it must already start uppercase: tag "BallPossession" calls
                // getBallPossession.
                Object value = TeamDataAvgStat.class.getMethod("get" + fieldName).invoke(avgStat);

                // A null value makes toString throw, which the catch turns into leaving the view
                // unchanged.
                String valueStr = value.toString();
                // For example, a possession value of 55 is shown as "55%".
                if (textView.getTag().toString().equals("BallPossession")) {
                    valueStr += "%";
                }

                textView.setText(valueStr);
            } catch (Exception e) {
                continue;
            }
        }

    }

    /**
     * Inflates one statistics table and appends it to jb4. The header row gets the column labels,
     * and three value rows are filled cell by cell from the getters named in fieldNames.
     */
    void addStatRow(String title, String[] columns, String[] fieldNames, TeamDataBase[] statArray) {
        // Any array without exactly three entries, expected as total, host and guest in that
        // order, adds no table at all.
        if (statArray.length != 3) {
            return;
        }

        TeamDataBase statTotal = statArray[0];
        TeamDataBase statHost = statArray[1];
        TeamDataBase statGuest = statArray[2];

        // Reordered so the rows read host, guest, then total.
        TeamDataBase[] statArrayNew = new TeamDataBase[] {statHost, statGuest, statTotal};

        View view = null;

        // Both odds tables share layout m8u.
        if (title.equals(StringConstants.asiaOddTitle) || title.equals(StringConstants.dxOddTitle)) {
            view = LayoutInflater.from(getContext()).inflate(LayoutIds.m8u, null);
            TextView tvTitle0 = view.findViewById(ViewIds.n);
            if (tvTitle0 != null) {
                tvTitle0.setText(StringConstants.asiaOddTitle);
            }
        }

        // For the other tables the choice depends on column count alone. "进球时间" and "角球分布" both
        // have 8 labels and use the first layout, while 10-label tables use the second.
        if (view == null && columns.length == 8) {
            view = LayoutInflater.from(getContext()).inflate(LayoutIds.m8b, null);
        } else if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(LayoutIds.m8o, null);
        }

        // The title set here is overwritten just below with the title argument, so the table
        // always shows the title passed in.
        TextView tvTitle = view.findViewById(ViewIds.n);
        if (tvTitle != null) {
            tvTitle.setText(StringConstants.asiaOddTitle);
        }

        ((TextView) view.findViewById(ViewIds.n)).setText(title);

        LinearLayout llLayout = view.findViewById(ViewIds.jzg);

        for (int i = 0; i < llLayout.getChildCount(); i++) {
            // Child 0 of jzg is the header row. Every later child is a value row.
            if (i == 0) {
                LinearLayout llHeader = ((LinearLayout) llLayout.getChildAt(i));

                for (int i0 = 0; i0 < llHeader.getChildCount(); i0++) {
                    // Header cells beyond the label count keep the text from the layout.
                    if (i0 >= columns.length) {
                        continue;
                    }

                    ((TextView) llHeader.getChildAt(i0)).setText(columns[i0]);
                }
            } else {
                // Only the first three value rows are filled. Any further rows in the layout stay
                // as inflated.
                if (i - 1 >= 3) {
                    continue;
                }
                TeamDataBase stat = statArrayNew[i - 1];

                LinearLayout llValue = ((LinearLayout) llLayout.getChildAt(i));
                for (int i0 = 0; i0 < llValue.getChildCount(); i0++) {
                    // Any failure in a cell leaves that cell as in the layout and moves on to the
                    // next. Failures include a missing getter, a null value, or more cells than
                    // fieldNames.
                    try {
                        // Reads the value through the bean getter named after the field
                        String fieldName = fieldNames[i0];
                        // Capitalises the first letter, so "matchSize" becomes getMatchSize.
                        fieldName = fieldName.substring(0, 1).toUpperCase(Locale.ROOT) + fieldName.substring(1);

                        // getDeclaredMethod searches only methods declared on the runtime class
                        // itself. A getter inherited from a superclass is not found here, and that
                        // cell is skipped.
                        Method getMethod = stat.getClass().getDeclaredMethod("get" + fieldName);
                        Object obj = getMethod.invoke(stat);

                        // Type 1 is shown as 总 and 2 as 主. Every other value is shown as 客.
                        if (fieldNames[i0].equals("hostGuestType")) {
                            if (obj.toString().equals("1")) {
                                obj = "总";
                            } else if (obj.toString().equals("2")) {
                                obj = "主";
                            } else {
                                obj = "客";
                            }
                        }

                        // The recent-results cell is a nested LinearLayout of badge TextViews, one
                        // per match.
                        if (fieldNames[i0].equals("recentList")) {
                            int[] recentList = (int[]) obj;

                            LinearLayout ll = ((LinearLayout) llValue.getChildAt(i0));

                            for (int i1 = 0; i1 < ll.getChildCount(); i1++) {
                                TextView tv = ((TextView) ll.getChildAt(i1));

                                // Badges past the end of the array are hidden but keep their
                                // space. For example, 4 results with 6 badges leaves the last two
                                // invisible.
                                if (i1 >= recentList.length) {
                                    tv.setVisibility(View.INVISIBLE);
                                    continue;
                                }

                                // Codes 1 and 3 use the lz5 background and codes 2 and 4 use lz9.
                                // Any other code, 0 included, shows 走 on lzy.
                                if (recentList[i1] == 1) {
                                    tv.setBackgroundResource(DrawableIds.lz5);
                                    tv.setText("赢");
                                } else if (recentList[i1] == 2) {
                                    tv.setBackgroundResource(DrawableIds.lz9);
                                    tv.setText("输");
                                } else if (recentList[i1] == 3) {
                                    tv.setBackgroundResource(DrawableIds.lz5);
                                    tv.setText("大");
                                } else if (recentList[i1] == 4) {
                                    tv.setBackgroundResource(DrawableIds.lz9);
                                    tv.setText("小");
                                } else {
                                    tv.setBackgroundResource(DrawableIds.lzy);
                                    tv.setText("走");
                                }
                            }
                        } else {
                            ((TextView) llValue.getChildAt(i0)).setText(obj.toString());
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }

        // Each table is added at the end of jb4, after those added before it.
        LinearLayout llContainer = (LinearLayout) findViewOrNull(ViewIds.jb4);
        llContainer.addView(view);
    }

    /**
     * Values are also kept in the argument bundle, so a fragment recreated by the framework
     * restores them.
     */
    public static Fragment newInstance(int teamType, String seasonId, int dataScope) {
        DrameLixTeamDetailDataFooterBallFragment fr = new DrameLixTeamDetailDataFooterBallFragment();
        fr.teamType = teamType;
        fr.seasonId = seasonId;
        fr.dataScope = dataScope;
        Bundle args = new Bundle();
        args.putInt("teamType", teamType);
        args.putString("seasonId", seasonId);
        args.putInt("dataScope", dataScope);
        fr.setArguments(args);
        return fr;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.m8c;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void initData() {
        initRefresh();

        // The activity's current season replaces the one from the arguments before the first load.
        seasonId = ((DrameLixTeamDetailActivity) getActivity()).getSeasonId();

        // Starts the chain: the tab list arrives in renderSeasonTabs, which requests team data,
        // which is then drawn by renderStats.
        viewModel.loadTabSelects(teamType, seasonId, dataScope);
    }

    @Override
    protected void initViews() {
        initRefresh();

        placeholderView = (PlaceholderView) findView(ViewIds.lma);
        // An error placeholder with empty text stays up until a non-empty season list hides it.
        showPlaceholderError("");
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return (SmartRefreshLayout) findView(ViewIds.jbe);
    }

    @Override
    protected void initEvents() {
        // Both observers use the fragment as lifecycle owner, so updates reach it only while it is
        // active.
        viewModel.tabSelects.observe(this, this::renderSeasonTabs);
        viewModel.teamData.observe(this, this::renderStats);
    }

    @Override
    public void onRefresh() {
        // A refresh reloads only the team data for the selected season, not the tab list.
        viewModel.loadTeamData(teamType, seasonId, dataScope);
    }

    @Override
    public void onPrepareData() {
        // viewModel must be set here before initEvents and initData use it.
        viewModel = ((DrameLixTeamDetailActivity) getActivity()).getViewModel();
        Bundle args = getArguments();
        if (args != null) {
            teamType = args.getInt("teamType");
            // A missing season id falls back to an empty string.
            seasonId = args.getString("seasonId", "");
            dataScope = args.getInt("dataScope");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }
}
