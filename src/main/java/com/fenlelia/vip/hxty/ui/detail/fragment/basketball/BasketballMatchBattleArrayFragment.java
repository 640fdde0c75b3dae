/*
 * Shows one basketball match's lineup page: best-player comparisons for points, rebounds and
 * assists, plus a scrollable box-score table per team, with a radio group switching between the
 * guest table (shown first) and the host table. initData reads the match from the arguments and
 * either shows the not-started placeholder or calls loadBattleArray, which asks MatchBattleArrayVM
 * for both data sets; the two LiveData observers registered in initEvents then render each result
 * on its own. Reloads come from pull-to-refresh, the retry button, a 60-second bus event, and a
 * match-status bus event that starts the first load once the match is no longer reported as not
 * started. The team ids pick each team's entry out of the stats map, and dataLoaded3 keeps the
 * first load and the 60-second subscription from happening twice.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment.basketball;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.api.data.BasketballPlayerStatBean;
import com.fenlelia.vip.baselib.api.data.BasketballStatDetail;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.im.RoomMessageParser;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.locktableview3.LockTableView;
import com.fenlelia.vip.hxty.component.widget.BestPlayerView;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.vm.MatchBattleArrayVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import event.RefreshEvent;

import app.support2.ScreenUtil;

import app.util.ImageLoader;

import table.TableCell;

import app.resources4.ColorRes2;
import app.resources4.DimenRes;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

/**
 * 单场赛事——篮球阵容
 */
public class BasketballMatchBattleArrayFragment extends BaseRefreshFragment {

    /**
     * Returned by getPlaceholderView; the showPlaceholder* calls below switch it between default,
     * content and error states.
     */
    private PlaceholderView placeholderView;

    /**
     * Sent with both view-model requests and compared against incoming status events to ignore
     * other matches.
     */
    private int matchId;
    /**
     * Stays 0 when no match info was passed, and 0 is handled in initData as "not started".
     */
    private int matchStatusCode;
    private MatchBattleArrayVM viewModel;
    /**
     * Set to true when loading and the 60-second subscription start, either in initData or in
     * onMatchStatusChanged, so the second path does not repeat them.
     */
    private boolean dataLoaded3 = false;

    /**
     * Screen width in pixels, read in initViews and used to compute the minimum column width of
     * both tables.
     */
    private int screenWidth;
    /**
     * The 13 header cells, shared as the first row of both tables; the row builders must add their
     * 13 cells in exactly this column order.
     */
    private ArrayList<TableCell> headerCells;
    private SmartRefreshLayout refreshLayout;
    //主客队信息
    private LinearLayout bestPlayerLayout;
    private ImageView hostLogoView, guestLogoView;
    private TextView hostNameView, guestNameView;
    private BestPlayerView pointsBestPlayerView, reboundBestPlayerView, assistBestPlayerView;
    private LinearLayout guestStatsLayout, hostStatsLayout;
    private LockTableView guestStatsTable, hostStatsTable;
    private RadioGroup tabRadioGroup;
    /**
     * Keys used to look up each team's entry in the stats map; a missing or unmatched id makes
     * that team count as empty.
     */
    private String hostTeamId;
    private String guestTeamId;
    private String hostTeamLogo;
    private String guestTeamLogo;
    private String hostTeamName;
    private String guestTeamName;
    /**
     * Starts on the guest tab, matching the guest table being the one shown first.
     */
    private int currentTab = IdRes2.guest_tab;
    /**
     * Kept as a field so the same observer instance is handed to the status bus.
     */
    private Observer<PsStatus> statusObserver = this::onMatchStatusChanged;

    /**
     * The bean is stored under "matchItem", the key initData reads back, so the two must stay in
     * sync.
     */
    public static BasketballMatchBattleArrayFragment newInstance(MatchItemBean matchItemBean) {
        Bundle args = new Bundle();
        args.putParcelable("matchItem", matchItemBean);
        BasketballMatchBattleArrayFragment fragment = new BasketballMatchBattleArrayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so data
     * must come from the arguments set in newInstance, not from constructor parameters.
     */
    public BasketballMatchBattleArrayFragment() {
    }

    /**
     * Dereferences viewModel, so it depends on onPrepareData having run first; the placeholder and
     * radio group must already be bound by initViews.
     */
    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        // Best-player result: on success fills the three comparison views, and on a null body
        // hides the whole block and shows the no-data error.
        viewModel.getBasketballPlayerStat().observe(this, new LiveDataObserver<BasketballPlayerStatBean>() {
            @Override
            public void onSuccess(BasketballPlayerStatBean bean) {
                hideLoading();
                if (bean != null) {
                    bindBestPlayers(bean);
                } else {
                    bestPlayerLayout.setVisibility(View.GONE);
                    showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure the loading state is cleared first, then the server message is handed
                // to the placeholder.
                hideLoading();
                showPlaceholderLoading(errorMsg);
            }
        });
        // Stats result is a map keyed by team id; each team table is rendered only when that team
        // has at least one player row.
        viewModel.getBasketballStatDetails().observe(this, new LiveDataObserver<Map<String, BasketballStatDetail>>() {
            @Override
            public void onSuccess(Map<String, BasketballStatDetail> bean) {
                hideLoading();
                if (bean != null) {
                    // Map lookups with the team ids from the arguments; an absent key yields null
                    // and the team is treated as empty.
                    BasketballStatDetail hostStatDetail = bean.get(hostTeamId);
                    BasketballStatDetail guestStatDetail = bean.get(guestTeamId);
                    boolean isGuestEmpty = true;
                    if (guestStatDetail != null) {
                        List<BasketballStatDetail.PlayerStatsBean> guestPlayerStats = guestStatDetail.getPlayerStats();
                        if (guestPlayerStats != null && guestPlayerStats.size() > 0) {
                            // Adds the team-total row before rendering, so a team with 12 players
                            // produces 13 data rows under the header.
                            guestPlayerStats = appendTeamTotalRow(guestStatDetail);
                            renderGuestStats(guestStatsLayout, guestPlayerStats);
                            isGuestEmpty = false;
                        }
                    }
                    boolean isHostEmpty = true;
                    if (hostStatDetail != null) {
                        List<BasketballStatDetail.PlayerStatsBean> hostPlayerStats = hostStatDetail.getPlayerStats();
                        if (hostPlayerStats != null && hostPlayerStats.size() > 0) {
                            hostPlayerStats = appendTeamTotalRow(hostStatDetail);
                            renderHostStats(hostStatsLayout, hostPlayerStats);
                            isHostEmpty = false;
                        }
                    }
                    //主客队统计只要有一个不是空的，就不显示错误占位图
                    if (!isGuestEmpty || !isHostEmpty) {
                        return;
                    }
                }
                //没有数据或主客队统计都是空的，直接显示错误占位图
                showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Same handling as the best-player error path; the two requests fail and succeed
                // independently.
                hideLoading();
                showPlaceholderLoading(errorMsg);
            }
        });
        //切换客队（默认）和主队的tab
        tabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only visibility changes here; both tables stay built, so switching tabs never
                // reloads data.
                currentTab = checkedId;
                if (IdRes2.guest_tab == checkedId) {
                    guestStatsLayout.setVisibility(View.VISIBLE);
                    hostStatsLayout.setVisibility(View.GONE);
                } else if (IdRes2.host_tab == checkedId) {
                    guestStatsLayout.setVisibility(View.GONE);
                    hostStatsLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // Binds every view the observers and table builders use; these fields are read later
        // without null checks.
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        // initRefresh is called after refreshLayout is assigned; load-more is then switched off,
        // leaving pull-to-refresh, which ends in onRefresh.
        initRefresh();
        setLoadMoreEnabled(false);
        setNestedScrollingEnabled2(true);
        bestPlayerLayout = (LinearLayout) findView(IdRes2.best_player_layout);
        guestLogoView = (ImageView) findView(IdRes2.guest_logo);
        hostLogoView = (ImageView) findView(IdRes2.host_logo);
        guestNameView = (TextView) findView(IdRes2.guest_name);
        hostNameView = (TextView) findView(IdRes2.host_name);
        pointsBestPlayerView = (BestPlayerView) findView(IdRes2.best_points_view);
        reboundBestPlayerView = (BestPlayerView) findView(IdRes2.best_rebounds_view);
        assistBestPlayerView = (BestPlayerView) findView(IdRes2.best_assists_view);
        hostStatsLayout = (LinearLayout) findView(IdRes2.host_stats_layout);
        guestStatsLayout = (LinearLayout) findView(IdRes2.guest_stats_layout);
        tabRadioGroup = (RadioGroup) findView(IdRes2.tab_radio_group);
        //篮球技术统计的顶部列表
        screenWidth = ScreenUtil.getScreenWidth();
        headerCells = new ArrayList<>();
        // The first header cell carries two values, matching the shirt-number-and-name cell of
        // each data row.
        headerCells.add(new TableCell("#", ResourceUtils.getString(StringRes2.player)));
        headerCells.add(new TableCell(ResourceUtils.getString(StringRes2.starter)));
        headerCells.add(new TableCell(ResourceUtils.getString(StringRes2.play_time)));
        headerCells.add(new TableCell(ResourceUtils.getString(StringRes2.points)));
        headerCells.add(new TableCell(ResourceUtils.getString(StringRes2.rebounds)));
        headerCells.add(new TableCell(ResourceUtils.getString(StringRes2.assists)));
        headerCells.add(new TableCell(ResourceUtils.getString(StringRes2.field_goals)));
        headerCells.add(new TableCell(ResourceUtils.getString(StringRes2.three_pointers)));
        headerCells.add(new TableCell(ResourceUtils.getString(StringRes2.free_throws)));
        headerCells.add(new TableCell(ResourceUtils.getString(StringRes2.steals)));
        headerCells.add(new TableCell(ResourceUtils.getString(StringRes2.blocks)));
        headerCells.add(new TableCell(ResourceUtils.getString(StringRes2.fouls)));
        headerCells.add(new TableCell(ResourceUtils.getString(StringRes2.turnovers)));
    }

    @Override
    protected void onViewClicked(View view) {
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_basketball_match_battle_array;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * With null arguments nothing loads and no status subscription is made, so the page keeps its
     * initial placeholder.
     */
    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            //从Bundle中获取比赛信息
            MatchItemBean matchInfo = arguments.getParcelable("matchItem");
            if (matchInfo != null) {
                matchId = matchInfo.getMatchId();
                matchStatusCode = matchInfo.getMatchStatusCode();
                hostTeamId = matchInfo.getHostTeamId();
                guestTeamId = matchInfo.getGuestTeamId();
                hostTeamLogo = matchInfo.getHostTeamLogo();
                guestTeamLogo = matchInfo.getGuestTeamLogo();
                hostTeamName = matchInfo.getHostTeamName();
                guestTeamName = matchInfo.getGuestTeamName();
            }
            // A status code of 0, including the case where matchInfo was null, shows the
            // not-started message instead of requesting data.
            if (matchStatusCode == 0) {
                showPlaceholderError(ResourceUtils.getString(StringRes2.match_not_started));
            } else {
                dataLoaded3 = true;
                showPlaceholderDefault();// 展示默认视图
                loadBattleArray();
                subscribeRefreshTimer();//每60s自动刷新一次
            }
            // Subscribed in both branches so a match that was not started can begin loading when a
            // later status event arrives.
            subscribeMatchStatus();
        }
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // The view model is fetched here, before initEvents and initData use it.
        viewModel = getViewModel2(MatchBattleArrayVM.class);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh reloads both the best players and the stat tables.
        loadBattleArray();
    }

    /**
     * Called by every observer callback; it switches the placeholder to content and ends the
     * refresh layout's load state.
     */
    private void hideLoading() {
        showPlaceholderContent();
        finishLoadMore();
    }

    /**
     * 订阅赛事状态变化通知事件
     */
    private void subscribeMatchStatus() {
        // Registers type 2 with this match id on the message parser before observing, with the
        // same arguments on every call.
        RoomMessageParser.setCachedTypes(2, matchId);
        // The observer is bound to this fragment as lifecycle owner, so events stop reaching it
        // once that lifecycle ends.
        LiveEventBus
                .get("status_basketball_single", PsStatus.class)
                .observe(this, statusObserver);
    }

    /**
     * 每60s刷新一次
     */
    private void subscribeRefreshTimer() {
        // Each call adds another observer, so a second call would reload twice per tick; callers
        // guard it with dataLoaded3.
        LiveEventBus
                .get("KEY_REFRESH_RATE_60S", RefreshEvent.class)
                .observe(this, this::onRefreshTick);
    }

    /**
     * 错误按钮点击事件
     *
     * @param view 错误按钮
     */
    private void onRetryClick(View view) {
        // Retry reuses the full load, so both requests run again even if only one failed.
        loadBattleArray();
    }

    /**
     * 60s刷新时间到点响应事件
     *
     * @param event 定时刷新事件
     */
    private void onRefreshTick(RefreshEvent event) {
        // Each 60-second bus event triggers both requests again.
        loadBattleArray();
    }

    /**
     * 比赛状态改变事件
     *
     * @param event 比赛状态
     */
    private void onMatchStatusChanged(PsStatus event) {
        // Status 1 for this match shows the not-started message; any other event, including ones
        // for other matches, starts the first load if none has run yet, and later events do
        // nothing more in that branch.
        if (event != null) {
            if (matchId == event.getMatchId() && event.getStatus() == 1) {
                showPlaceholderError(ResourceUtils.getString(StringRes2.match_not_started));
            } else {
                if (!dataLoaded3) {
                    dataLoaded3 = true;
                    loadBattleArray();
                    subscribeRefreshTimer();//每60s自动刷新一次
                }
            }
        }
    }

    /**
     * 阵容, 最佳球员
     */
    private void loadBattleArray() {
        //最佳球员接口
        viewModel.loadBasketballPlayerStat(matchId);
        //篮球技术统计列表
        viewModel.loadBasketballStatDetails(matchId, null, true);
    }

    /**
     * 篮球技术统计列表每个队伍都要加一个数据行——球队总计行
     *
     * @param statDetail 某个球队的详细数据
     * @return 球队的数据，且最后多加了一行
     */
    private List<BasketballStatDetail.PlayerStatsBean> appendTeamTotalRow(BasketballStatDetail statDetail) {
        // Precondition: getPlayerStats is non-null, which the caller checks. Play time is summed
        // from the player rows, e.g. 30, 28 and 25 minutes give 83, while every other total is
        // taken from the team-level fields.
        List<BasketballStatDetail.PlayerStatsBean> playerStatsBeans = statDetail.getPlayerStats();
        int allPlayTime = 0;
        for (BasketballStatDetail.PlayerStatsBean bean : playerStatsBeans) {
            allPlayTime += bean.getPlayTime();
        }
        //增加一行，球队总计
        BasketballStatDetail.PlayerStatsBean playerStatsBean = new BasketballStatDetail.PlayerStatsBean();
        playerStatsBean.setName(ResourceUtils.getString(StringRes2.team_total));
        // Blank shirt number so the first column of this row shows only the team-total label.
        playerStatsBean.setShirtNumber("");
        playerStatsBean.setPlayTime(allPlayTime);
        playerStatsBean.setPoint(statDetail.getPoint());
        playerStatsBean.setRebound(statDetail.getRebound());
        playerStatsBean.setAssist(statDetail.getAssist());
        playerStatsBean.setFieldGoalMade(statDetail.getFieldGoalMade());
        playerStatsBean.setFieldGoalAttempted(statDetail.getFieldGoalAttempted());
        playerStatsBean.setThreePointMade(statDetail.getThreePointMade());
        playerStatsBean.setThreePointAttempted(statDetail.getThreePointAttempted());
        playerStatsBean.setFreeThrowMade(statDetail.getFreeThrowMade());
        playerStatsBean.setFreeThrowAttempted(statDetail.getFreeThrowAttempted());
        playerStatsBean.setSteal(statDetail.getSteal());
        playerStatsBean.setBlock(statDetail.getBlock());
        playerStatsBean.setFoul(statDetail.getFoul());
        playerStatsBean.setTurnover(statDetail.getTurnover());
        // Appended to the list returned by getPlayerStats, and that same list is returned; the row
        // builders rely on this row being last.
        playerStatsBeans.add(playerStatsBean);
        return playerStatsBeans;
    }

    /**
     * 绑定最佳球员的细节内容
     *
     * @param bean 最佳球员
     */
    private void bindBestPlayers(BasketballPlayerStatBean bean) {
        //球队名称和队徽
        guestNameView.setText(guestTeamName);
        // Team names and logos are set only here, so they appear with the best-player result, not
        // with the stats tables.
        hostNameView.setText(hostTeamName);
        ImageLoader.displayMdp(context, guestTeamLogo, guestLogoView);
        ImageLoader.displayMdp(context, hostTeamLogo, hostLogoView);
        //篮球得分最佳球员（有可能没得分，数据为null）
        String pointHostPlayerImgUrl = bean.getHostScrPic();
        String pointHostPlayerName = bean.getHostScrName();
        // Each count is kept as an Integer, because null means no best player for that stat; it
        // becomes 0 only inside the summary, and the raw nulls are tested at the end.
        Integer pointHostPlayerPoint = bean.getHostScr();
        String pointGuestPlayerImgUrl = bean.getGuestScrPic();
        String pointGuestPlayerName = bean.getGuestScrName();
        Integer pointGuestPlayerPoint = bean.getGuestScr();
        // Guest values are passed before host values in each summary.
        BestPlayerView.MatchSummary pointSummary = new BestPlayerView.MatchSummary(
                ResourceUtils.getString(StringRes2.points),
                pointGuestPlayerImgUrl,
                pointGuestPlayerName,
                pointGuestPlayerPoint == null ? 0 : pointGuestPlayerPoint,
                pointHostPlayerImgUrl,
                pointHostPlayerName,
                pointHostPlayerPoint == null ? 0 : pointHostPlayerPoint);
        pointsBestPlayerView.setData(pointSummary);
        //篮球篮板最佳球员（有可能没得分，数据为null）
        String reboundHostPlayerImgUrl = bean.getHostRbndPic();
        String reboundHostPlayerName = bean.getHostRbndName();
        Integer reboundHostPlayerPoint = bean.getHostRbnd();
        String reboundGuestPlayerImgUrl = bean.getGuestRbndPic();
        String reboundGuestPlayerName = bean.getGuestRbndName();
        Integer reboundGuestPlayerPoint = bean.getGuestRbnd();
        BestPlayerView.MatchSummary reboundSummary = new BestPlayerView.MatchSummary(
                ResourceUtils.getString(StringRes2.rebounds),
                reboundGuestPlayerImgUrl,
                reboundGuestPlayerName,
                reboundGuestPlayerPoint == null ? 0 : reboundGuestPlayerPoint,
                reboundHostPlayerImgUrl,
                reboundHostPlayerName,
                reboundHostPlayerPoint == null ? 0 : reboundHostPlayerPoint);
        reboundBestPlayerView.setData(reboundSummary);
        //篮球助攻最佳球员（有可能没得分，数据为null）
        String assistHostPlayerImgUrl = bean.getHostAssistPic();
        String assistHostPlayerName = bean.getHostAssistName();
        Integer assistHostPlayerPoint = bean.getHostAssist();
        String assistGuestPlayerImgUrl = bean.getGuestAssistPic();
        String assistGuestPlayerName = bean.getGuestAssistName();
        Integer assistGuestPlayerPoint = bean.getGuestAssist();
        BestPlayerView.MatchSummary assistSummary = new BestPlayerView.MatchSummary(
                ResourceUtils.getString(StringRes2.assists),
                assistGuestPlayerImgUrl,
                assistGuestPlayerName,
                assistGuestPlayerPoint == null ? 0 : assistGuestPlayerPoint,
                assistHostPlayerImgUrl,
                assistHostPlayerName,
                assistHostPlayerPoint == null ? 0 : assistHostPlayerPoint);
        assistBestPlayerView.setData(assistSummary);
        //如果“得分、篮板、助攻”一个都没有，那么就没有最佳球员
        if (pointHostPlayerPoint == null && pointGuestPlayerPoint == null
                && reboundHostPlayerPoint == null && reboundGuestPlayerPoint == null
                && assistHostPlayerPoint == null && assistGuestPlayerPoint == null) {
            bestPlayerLayout.setVisibility(View.GONE);
            showPlaceholderError("");
        } else {
            bestPlayerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 篮球客队（先选中，先加载）阵容
     *
     * @param layout 用于绑定TableView的容器
     * @param data   单场赛事——篮球——技术统计数据, 直接包含
     */
    private void renderGuestStats(LinearLayout layout, List<BasketballStatDetail.PlayerStatsBean> data) {
        // Rows are built fresh on each call, with the shared header as row 0 and one row per
        // non-null player.
        ArrayList<ArrayList<TableCell>> sbdData = new ArrayList<>();
        sbdData.add(headerCells);
        if (data != null && !data.isEmpty()) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                BasketballStatDetail.PlayerStatsBean statsBean = data.get(i);
                // Skipping a null entry still advances i, so the starter flag and the last-row
                // test use positions in the original list.
                if (statsBean == null) {
                    continue;
                }
                ArrayList<TableCell> rowCells = new ArrayList<>();
                //Cell 的内容
                String shirtNumber = statsBean.getShirtNumber();
                String name = statsBean.getName();
                int playTime = statsBean.getPlayTime();
                int point = statsBean.getPoint();
                int rebound = statsBean.getRebound();
                int assist = statsBean.getAssist();
                int steal = statsBean.getSteal();
                int block = statsBean.getBlock();
                int turnover = statsBean.getTurnover();
                int foul = statsBean.getFoul();
                int fieldGoalMade = statsBean.getFieldGoalMade();
                int fieldGoalAttempted = statsBean.getFieldGoalAttempted();
                int threePointMade = statsBean.getThreePointMade();
                int threePointAttempted = statsBean.getThreePointAttempted();
                int freeThrowMade = statsBean.getFreeThrowMade();
                int freeThrowAttempted = statsBean.getFreeThrowAttempted();
                //构造line数据
                rowCells.add(new TableCell(shirtNumber, name));
                // The last row is the team total and gets a blank starter cell; among the rest,
                // positions 0 to 4 are marked as starters, so with 13 rows positions 5 to 11 are
                // non-starters and 12 is blank.
                rowCells.add(i == size - 1 ? new TableCell("") : new TableCell(i < 5 ? "是" : "否"));
                // Play time is shown with an apostrophe suffix, e.g. 32 becomes "32'".
                rowCells.add(new TableCell(playTime + "'"));
                rowCells.add(new TableCell(point + ""));
                rowCells.add(new TableCell(rebound + ""));
                rowCells.add(new TableCell(assist + ""));
                // Shooting columns show made over attempted, e.g. 7 made of 15 gives "7/15".
                rowCells.add(new TableCell(fieldGoalMade + "/" + fieldGoalAttempted));//命中率
                rowCells.add(new TableCell(threePointMade + "/" + threePointAttempted));//命中率
                rowCells.add(new TableCell(freeThrowMade + "/" + freeThrowAttempted));//命中率
                rowCells.add(new TableCell(steal + ""));
                rowCells.add(new TableCell(block + ""));
                rowCells.add(new TableCell(foul + ""));
                rowCells.add(new TableCell(turnover + ""));
                sbdData.add(rowCells);
            }
        }
        // The table is built only once; later refreshes pass new rows to the existing table
        // through setTableData.
        if (guestStatsTable == null) {
            int firstColWidth = 5;
            // Splits the width left after the 120dp first column by 5 for the minimum column
            // width, e.g. 1080px minus 360px gives 144px.
            int cellWidth = (int) ((screenWidth - ResourceUtils.getDimension(DimenRes.dp_120)) / firstColWidth);
            guestStatsTable = new LockTableView(getActivity(), layout, sbdData);
            // Header row and first column stay fixed while the rest scrolls; the first column is
            // 120dp wide, other columns lie between cellWidth and 120dp, and rows are a fixed
            // 40dp.
            guestStatsTable
                    .setLockFirstColumn(true)
                    .setLockFirstRow(true)
                    .setMaxColumnWidth((int) ResourceUtils.getDimension(DimenRes.dp_120))
                    .setMinColumnWidth(cellWidth)
                    .setMinRowHeight((int) ResourceUtils.getDimension(DimenRes.dp_40))
                    .setMaxRowHeight((int) ResourceUtils.getDimension(DimenRes.dp_40))
                    .setColumnWidth(0, (int) ResourceUtils.getDimension(DimenRes.dp_120))
                    .setTextSize(11)
                    .setHeaderTextColor(ColorRes2.color_956A6A)
                    .setContentTextColor(ColorRes2.color_301313)
                    .setHeaderBackgroundColor(ColorRes2.color_fffbfbfb)
                    .setCellPadding(0)
                    .setNullValueText("")
                    .setDividerColor(ColorRes2.transparent)
                    .show();
        } else {
            guestStatsTable.setTableData(sbdData);
        }
    }

    /**
     * 篮球主队阵容
     *
     * @param layout 用于绑定TableView的容器
     * @param data   单场赛事——篮球——技术统计数据，直接包含
     */
    private void renderHostStats(LinearLayout layout, List<BasketballStatDetail.PlayerStatsBean> data) {
        // Same row building as renderGuestStats, so a change to one column's content or order must
        // be made in both methods.
        ArrayList<ArrayList<TableCell>> sbdData = new ArrayList<>();
        sbdData.add(headerCells);
        if (data != null && !data.isEmpty()) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                BasketballStatDetail.PlayerStatsBean statsBean = data.get(i);
                if (statsBean == null) {
                    continue;
                }
                ArrayList<TableCell> rowCells = new ArrayList<>();
                //Cell 的内容
                String shirtNumber = statsBean.getShirtNumber();
                String name = statsBean.getName();
                int playTime = statsBean.getPlayTime();
                int point = statsBean.getPoint();
                int rebound = statsBean.getRebound();
                int assist = statsBean.getAssist();
                int steal = statsBean.getSteal();
                int block = statsBean.getBlock();
                int turnover = statsBean.getTurnover();
                int foul = statsBean.getFoul();
                int fieldGoalMade = statsBean.getFieldGoalMade();
                int fieldGoalAttempted = statsBean.getFieldGoalAttempted();
                int threePointMade = statsBean.getThreePointMade();
                int threePointAttempted = statsBean.getThreePointAttempted();
                int freeThrowMade = statsBean.getFreeThrowMade();
                int freeThrowAttempted = statsBean.getFreeThrowAttempted();
                //构造line数据
                rowCells.add(new TableCell(shirtNumber, name));
                rowCells.add(i == size - 1 ? new TableCell("") : new TableCell(i < 5 ? "是" : "否"));
                rowCells.add(new TableCell(playTime + "'"));
                rowCells.add(new TableCell(point + ""));
                rowCells.add(new TableCell(rebound + ""));
                rowCells.add(new TableCell(assist + ""));
                rowCells.add(new TableCell(fieldGoalMade + "/" + fieldGoalAttempted));//命中率
                rowCells.add(new TableCell(threePointMade + "/" + threePointAttempted));//命中率
                rowCells.add(new TableCell(freeThrowMade + "/" + freeThrowAttempted));//命中率
                rowCells.add(new TableCell(steal + ""));
                rowCells.add(new TableCell(block + ""));
                rowCells.add(new TableCell(foul + ""));
                rowCells.add(new TableCell(turnover + ""));
                sbdData.add(rowCells);
            }
        }
        //主队阵容使用皮肤颜色
        if (hostStatsTable == null) {
            int firstColWidth = 5;
            int cellWidth = (int) ((screenWidth - ResourceUtils.getDimension(DimenRes.dp_120)) / firstColWidth);
            // Built once with the same sizing as the guest table; only the header, text and
            // background colour resources differ.
            hostStatsTable = new LockTableView(getActivity(), layout, sbdData);
            hostStatsTable
                    .setLockFirstColumn(true)
                    .setLockFirstRow(true)
                    .setMaxColumnWidth((int) ResourceUtils.getDimension(DimenRes.dp_120))
                    .setMinColumnWidth(cellWidth)
                    .setMinRowHeight((int) ResourceUtils.getDimension(DimenRes.dp_40))
                    .setMaxRowHeight((int) ResourceUtils.getDimension(DimenRes.dp_40))
                    .setColumnWidth(0, (int) ResourceUtils.getDimension(DimenRes.dp_120))
                    .setTextSize(11)
                    .setHeaderTextColor(ColorRes2.skin_959db0_66ffffff)
                    .setContentTextColor(ColorRes2.skin_505B71_CCFFFFFF)
                    .setHeaderBackgroundColor(ColorRes2.skin_F6F7F9_05ffffff)
                    .setCellPadding(0)
                    .setNullValueText("")
                    .setDividerColor(ColorRes2.transparent)
                    .show();
        } else {
            // Existing host table receives the refreshed rows, header included.
            hostStatsTable.setTableData(sbdData);
        }
    }
}
