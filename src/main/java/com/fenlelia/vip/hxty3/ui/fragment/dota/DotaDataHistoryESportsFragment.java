/*
 * Shows head-to-head history for a DOTA, LOL or CS match: a header with both teams, two battle
 * lists and a list of percentage bars, above a list of past matches. onPreInit reads the match and
 * its game type, onPrepareData creates both view models, initViews builds the match list and then
 * the header, and onPrepare subscribes to their results. initData sets the thresholds and calls
 * onRefresh, which requests battles (from the CS or the Dota view model) and matches (always from
 * the Dota view model). The last battle response is stored so that the threshold pickers can
 * rebuild the bars without a new request, and tapping a battle or a match opens a detail activity
 * chosen by matchType.
 */
package com.fenlelia.vip.hxty3.ui.fragment.dota;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.model.HistoryPercent;
import com.fenlelia.vip.hxty3.model.MatchDescTeam;
import com.fenlelia.vip.hxty3.model.dota.CsDataAchieve;
import com.fenlelia.vip.hxty3.model.dota.CsDataBattle;
import com.fenlelia.vip.hxty3.model.dota.CsDataBattleRes;
import com.fenlelia.vip.hxty3.model.dota.DotaDataAchieve;
import com.fenlelia.vip.hxty3.model.dota.DotaDataBattle;
import com.fenlelia.vip.hxty3.model.dota.DotaDataBattleRes;
import com.fenlelia.vip.hxty3.model.dota.DotaDataMatch;
import com.fenlelia.vip.hxty3.ui.activity.CsDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.DotaDetailActivity;
import com.fenlelia.vip.hxty3.ui.activity.LolMatchDetailActivity;
import com.fenlelia.vip.hxty3.ui.adapter.HistoryPercentRcvAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.dota.CsDataBattleLeftRcvAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.dota.CsDataBattleRightRcvAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.dota.DotaDataBattleLeftRcvAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.dota.DotaDataBattleRightRcvAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.dota.DotaDataMatchRcvAdapter;
import com.fenlelia.vip.hxty3.ui.dialog.SinglePickDialog;
import com.fenlelia.vip.hxty3.ui.fragment.BaseMatchESportsFragment;
import com.fenlelia.vip.hxty3.vm.cs.CsDataHistoryVM;
import com.fenlelia.vip.hxty3.vm.dota.DotaDataHistoryVM;
import com.fenlelia.vip.hxty3.widget.DotaTeamHeaderLayout;

import app.common2.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import res.R;
import app.res2.ViewIds;

import app.util.BigDecimalUtils;

import codec.StringDecoder;

import app.strings.StringConstants;

import app.config2.AppCounters;

/**
 * dota/lol/cs2 历史数据
 */
public class DotaDataHistoryESportsFragment extends BaseMatchESportsFragment {

    /**
     * Set once in onPreInit from the raw type code of matchInfo5. It decides which adapters are
     * built, the threshold defaults, the picker ranges and which detail activity opens.
     */
    private MatchEnum matchType; //根据这个判断调"dota/lol/cs2 "历史数据接口
    /**
     * The match being viewed, read in onPreInit. Several methods compare its raw type code with
     * MatchEnum codes directly, while others use the matchType enum.
     */
    private MatchInfo matchInfo5;

    /**
     * Supplies battle history for DOTA and LOL, and the past-match list for every game type, CS
     * included.
     */
    private DotaDataHistoryVM dotaHistoryVM;
    private DotaDataMatchRcvAdapter dotaMatchAdapter;
    /**
     * Team header widget found in initHeaderView. updatePercentList reaches the percentage adapter
     * through it.
     */
    private DotaTeamHeaderLayout headerLayout;
    /**
     * Container inside the header whose visibility the update methods switch from the size of the
     * battle list.
     */
    private FrameLayout emptyContainer;

    /**
     * Only one pair of battle adapters is created, so for a CS match the two Dota adapters stay
     * null and the null checks in updateDotaBattles skip them.
     */
    private DotaDataBattleLeftRcvAdapter dotaLeftAdapter;
    private DotaDataBattleRightRcvAdapter dotaRightAdapter;
    /**
     * Last non-null Dota/LOL battle response. The picker callbacks reuse it to rebuild the bars
     * with new thresholds, and return early while it is still null.
     */
    private DotaDataBattleRes dotaBattleRes;
    private CsDataHistoryVM csHistoryVM;
    private CsDataBattleLeftRcvAdapter csLeftAdapter;
    private CsDataBattleRightRcvAdapter csRightAdapter;
    /**
     * Last non-null CS battle response, kept for the same reuse by the pickers.
     */
    private CsDataBattleRes csBattleRes;

    /**
     * Flipped with 1 - filterState, so it only ever holds 0 or 1. It is sent with every match-list
     * request.
     */
    private int filterState = 0; //0中所有赛事（默认），1仅该联赛
    /**
     * Index, within the match adapter's data, of the match whose league title was tapped last. It
     * is used to restore the highlight after the filtered list reloads.
     */
    private int selectedMatchPos = 0;

    // 大小盘阈值、时长阈值（分钟）
    private float goalValue = 25.5f;
    /**
     * Duration line in minutes. It is multiplied by 60 before being compared with battle time in
     * seconds, so 33 becomes 1980 seconds.
     */
    private int hostLimit = 33;

    @Override
    protected void onPreInit() {
        // matchInfo5 and matchType are read by initViews and initData, so they are set here first.
        // If getMatchInfo returned null, the next line would throw.
        super.onPreInit();
        matchInfo5 = getMatchInfo();
        // Any code that maps to a type other than DOTA, LOL or CS leaves openMatchDetail doing
        // nothing and gives both pickers empty item lists.
        matchType = MatchEnum.typeOfValue(matchInfo5.getMatchType());
    }

    @Override
    protected void onPrepareData() {
        // Both view models are created for every game type, because the past-match list always
        // comes from the Dota view model.
        dotaHistoryVM = getViewModel2(DotaDataHistoryVM.class);
        csHistoryVM = getViewModel2(CsDataHistoryVM.class);
    }

    @Override
    protected void initViews() {
        // initMatchList must run before initHeaderView, which adds its header to dotaMatchAdapter.
        // In the other order dotaMatchAdapter would still be null.
        super.initViews();
        initMatchList();
        initHeaderView();
    }

    @Override
    protected void initData() {
        // LOL uses a 25.5 line and 33 minutes, DOTA uses 47.5 and 38. CS keeps the field defaults,
        // but its size row ignores goalValue and uses a fixed 26.5.
        if (matchType == MatchEnum.LOL) {
            goalValue = 25.5f;
            hostLimit = 33;
        } else if (matchType == MatchEnum.DOTA) {
            goalValue = 47.5f;
            hostLimit = 38;
        }

        // The default placeholder stays until one of the observers registered in onPrepare reports
        // success or an error.
        showPlaceholderDefault();
        onRefresh();
    }

    // ----------------------------------------------- onPrepare -----------------------------------------------
    @Override
    protected void onRefresh() {
        // The two requests are independent, and each result arrives through its own observer in
        // onPrepare.
        requestBattles();
        requestMatches();
    }

    @Override
    protected void onPrepare() {
        // Each observer calls finishLoadMore before anything else, so the load-more state ends on
        // success, on a null result and on error alike.
        dotaHistoryVM.battleResult.observe(this, new LiveDataObserver<DotaDataBattleRes>() {
            @Override
            public void onSuccess(DotaDataBattleRes result) {
                finishLoadMore();
                // A null success changes nothing, and the previous battles and bars stay on
                // screen.
                if (result == null) {
                    return;
                }
                // Stored before building the bars so that a later picker choice rebuilds from this
                // same response.
                dotaBattleRes = result;
                updateDotaBattles(result);
                // Bars are built with the current goalValue and hostLimit, which may have been
                // changed by the pickers since the last load.
                updatePercentList(buildDotaHistoryPercents(dotaBattleRes));
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                finishLoadMore();
                // On error the content view is shown with whatever data was already there, rather
                // than an error placeholder.
                showPlaceholderContent();
            }
        });
        // Mirrors the Dota observer for CS results: store the response, fill the CS adapters,
        // rebuild the bars.
        csHistoryVM.result.observe(this, new LiveDataObserver<CsDataBattleRes>() {
            @Override
            public void onSuccess(CsDataBattleRes result) {
                finishLoadMore();
                if (result == null) {
                    return;
                }
                csBattleRes = result;
                updateCsBattles(result);
                updatePercentList(buildCsHistoryPercents(csBattleRes));
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                finishLoadMore();
                showPlaceholderContent();
            }
        });

        dotaHistoryVM.matchList.observe(this, new LiveDataObserver<List<DotaDataMatch>>() {
            @Override
            public void onSuccess(List<DotaDataMatch> result) {
                finishLoadMore();
                hideLoadingDialog();

                // A null or empty list, or an adapter not yet created, shows the error placeholder
                // and leaves the old rows in place.
                if (result == null || result.isEmpty() || dotaMatchAdapter == null) {
                    showPlaceholderErrorDefault();
                    return;
                }
                showPlaceholderContent();
                // Replaces the whole list instead of appending, since the same observer serves the
                // first load, refreshes and filter toggles.
                dotaMatchAdapter.getData().clear();
                dotaMatchAdapter.addData(result);
                // 选中联赛 高亮显示
                DotaDataMatch selectedMatch = dotaMatchAdapter.getItem(selectedMatchPos);
                if (selectedMatch != null) {
                    // The highlight is on only while filtering by league (filterState 1).
                    selectedMatch.setFilterLeague(filterState == 1);
                }
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                finishLoadMore();
                showPlaceholderContent();
                hideLoadingDialog();
            }
        });
    }

    // ----------------------------------------------- init views -----------------------------------------------
    @Override
    protected void initContentView() {
    }

    /**
     * 初始化列表
     */
    private void initMatchList() {
        // The header with teams, battles and bars is added to this adapter in initHeaderView, so
        // it scrolls with the match rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dotaMatchAdapter = new DotaDataMatchRcvAdapter(getContext());
        recyclerView.setAdapter(dotaMatchAdapter);

        // 过滤：内部处理
        dotaMatchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A child click on the league title toggles the league filter, handled in
            // onMatchChildClick.
            onMatchChildClick(adapter, view, position);
        });
        dotaMatchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A click on the whole row opens that match's detail page.
            onMatchItemClick(adapter, view, position);
        });
    }

    private void initHeaderView() {
        // Inflated without a parent because the adapter owns it as a header view.
        View headerView = View.inflate(getContext(), R.layout.item_dota_match_header, null);
        dotaMatchAdapter.addHeaderView(headerView);
        headerLayout = headerView.findViewById(R.id.header_dota_team);
        RecyclerView leftRcv = headerView.findViewById(R.id.header_left_rcv);
        RecyclerView rightRcv = headerView.findViewById(R.id.header_right_rcv);
        emptyContainer = headerView.findViewById(R.id.header_empty_container);
        LinearLayout layoutHeader4 = headerView.findViewById(R.id.layout_dota_header_4);
        // The fourth header block is hidden for every game type on this screen.
        layoutHeader4.setVisibility(View.GONE);
        TextView tvScoreTeam1 = headerView.findViewById(R.id.dota_header_right_team1);
        TextView tvScoreTeam2 = headerView.findViewById(R.id.dota_header_right_team2);
        tvScoreTeam1.setText(StringDecoder.decode("", ""));
        tvScoreTeam2.setText(StringDecoder.decode("", ""));

        // Only CS gets the CS adapters. DOTA, LOL and any other type get the Dota adapters.
        if (matchType == MatchEnum.CS) {
            csLeftAdapter = new CsDataBattleLeftRcvAdapter(getContext());
            // Both sides are fed the same battle list in the update methods, and this flag marks
            // the left adapter as the non-right side.
            csLeftAdapter.setRightSide(false);
            csRightAdapter = new CsDataBattleRightRcvAdapter();
            leftRcv.setAdapter(csLeftAdapter);
            rightRcv.setAdapter(csRightAdapter);
            // 对局点击
            csRightAdapter.setOnItemClickListener((adapter, view, position) -> {
                onCsBattleClick(adapter, view, position);
            });
        } else {
            dotaLeftAdapter = new DotaDataBattleLeftRcvAdapter(getContext());
            dotaLeftAdapter.setRightSide(false);
            dotaRightAdapter = new DotaDataBattleRightRcvAdapter();
            // The raw game code is handed over so that one right adapter class serves both DOTA
            // and LOL.
            dotaRightAdapter.setGameCode(matchInfo5.getMatchType());
            leftRcv.setAdapter(dotaLeftAdapter);
            rightRcv.setAdapter(dotaRightAdapter);
            // 对局点击
            dotaRightAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Taps on the right-side list open the tapped battle's detail.
                onDotaBattleClick(adapter, view, position);
            });
        }

        // Team names and logos come from the match passed in, not from the history response.
        headerLayout.setPlayer(new MatchDescTeam(matchInfo5.getHostName(), matchInfo5.getHostLogo(),
                matchInfo5.getAwayName(), matchInfo5.getAwayLogo()));
        // 百分比 点击
        HistoryPercentRcvAdapter percentRcvAdapter = new HistoryPercentRcvAdapter();
        // Only this adapter reference is kept by headerLayout, and updatePercentList later gets it
        // back through getPercentRcvAdapter.
        headerLayout.setPercentAdapter(percentRcvAdapter);
        percentRcvAdapter.setOnItemChildClickListener((adapter, chlidView, position) -> {
            // The bars adapter is passed along so the handler can work out which row is last and
            // second to last.
            onPercentChildClick(percentRcvAdapter, adapter, chlidView, position);
        });
    }

    // ----------------------------------------------- click event -----------------------------------------------

    private void onCsBattleClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is checked against the adapter data before getItem. Rows whose type equals
        // AppCounters.retryLimit do not open a detail page.
        if (position >= 0 && position < csRightAdapter.getData().size()) {
            CsDataBattle battle = csRightAdapter.getItem(position);
            if (battle != null && battle.getItemType() != AppCounters.retryLimit) {
                openMatchDetail(battle.getMatchId());
            }
        }
    }

    private void onDotaBattleClick(BaseQuickAdapter adapter, View view, int position) {
        // Same guard as onCsBattleClick, applied to the Dota/LOL right-side list.
        if (position >= 0 && position < dotaRightAdapter.getData().size()) {
            DotaDataBattle battle = dotaRightAdapter.getItem(position);
            if (battle != null && battle.getItemType() != AppCounters.retryLimit) {
                openMatchDetail(battle.getMatchId());
            }
        }
    }

    private void onPercentChildClick(HistoryPercentRcvAdapter percentRcvAdapter, BaseQuickAdapter adapter, View chlidView, int position) {
        // Rows are told apart only by position from the end. buildDotaHistoryPercents appends the
        // size row second to last and the duration row last. For CS both pickers have empty item
        // lists and show nothing.
        int itemCount = percentRcvAdapter.getData().size();
        if (position >= 0 && position < itemCount) {
            // Only taps on the containerLl child count, and taps elsewhere in the row are ignored.
            if (chlidView.getId() == ViewIds.containerLl) {
                if (position == itemCount - 1) {
                    showHostLimitPicker(); //上限时间
                } else if (position == itemCount - 2) {
                    showGoalPicker(); //进球数
                }
            }
        }
    }

    private void onMatchChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (position >= 0 && position < dotaMatchAdapter.getData().size()) {
            // Only a tap on the league title view toggles filtering, and other child views fall
            // through.
            boolean isHit = view.getId() == ViewIds.home_title_team_lly;
            if (isHit) {
                selectedMatchPos = position;
                DotaDataMatch matchInfo = dotaMatchAdapter.getItem(selectedMatchPos);
                // Flips the tapped item's flag and the fragment-wide filterState together, then
                // redraws at once before the refetch arrives.
                matchInfo.setFilterLeague(!matchInfo.isFilterLeague());
                filterState = 1 - filterState;
                // A full redraw, since the highlight of a previously selected row may also change.
                dotaMatchAdapter.notifyDataSetChanged();
                // 再次获取对局列表
                showLoadingDialog();
                // Only the match list is fetched again, because the filter does not affect the
                // battle lists or the bars.
                requestMatches();
            }
        }
    }

    private void onMatchItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Same bounds check and retryLimit exclusion as the battle click handlers, applied to the
        // past-match rows.
        if (position >= 0 && position < dotaMatchAdapter.getData().size()) {
            DotaDataMatch data = dotaMatchAdapter.getItem(position);
            if (data != null && data.getItemType() != AppCounters.retryLimit) {
                openMatchDetail(data.getMatchId());
            }
        }
    }

    // ----------------------------------------------- refresh data -----------------------------------------------

    private void requestBattles() {
        // Compares the raw code, so a CS match loads battles from csHistoryVM and every other code
        // loads from dotaHistoryVM.
        if (matchInfo5.getMatchType() == MatchEnum.CS.code) {
            csHistoryVM.loadHistory(matchInfo5);
        } else {
            dotaHistoryVM.loadBattleHistory(matchInfo5);
        }
    }

    /**
     * 赛事列表
     */
    private void requestMatches() {
        // filterState: 0 中所有联赛，1 该联赛
        dotaHistoryVM.loadMatchHistory(matchInfo5, filterState);
    }

    // ----------------------------------------------- update -----------------------------------------------

    private void updateCsBattles(CsDataBattleRes res) {
        // Fills both CS adapters with the total host battle list, treating a null list as empty.
        if (res == null) {
            return;
        }
        List<CsDataBattle> battles = res.getTotalHostBattleList();
        if (battles == null) {
            battles = new ArrayList<>();
        }
        if (csLeftAdapter != null) {
            // Clear-then-add replaces the previous response's rows instead of accumulating them
            // across refreshes.
            csLeftAdapter.getData().clear();
            csLeftAdapter.addData(battles);
        }
        if (csRightAdapter != null) {
            csRightAdapter.getData().clear();
            csRightAdapter.addData(battles);
        }

        // The container is hidden when the list is empty and shown when it has rows.
        if (battles.isEmpty()) {
            emptyContainer.setVisibility(View.GONE);
        } else {
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    private void updateDotaBattles(DotaDataBattleRes res) {
        // Same flow as updateCsBattles, for the Dota/LOL adapters.
        if (res == null) {
            return;
        }
        List<DotaDataBattle> battles = res.getTotalHostBattleList();
        if (battles == null) {
            battles = new ArrayList<>();
        }
        if (dotaLeftAdapter != null) {
            dotaLeftAdapter.getData().clear();
            dotaLeftAdapter.addData(battles);
        }
        if (dotaRightAdapter != null) {
            dotaRightAdapter.getData().clear();
            dotaRightAdapter.addData(battles);
        }

        if (battles.isEmpty()) {
            emptyContainer.setVisibility(View.GONE);
        } else {
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    // ----------------------------------------------- build history percent data -----------------------------------------------

    private List<HistoryPercent> buildCsHistoryPercents(CsDataBattleRes battleRes) {
        // Returns an empty list when the host battle list is null or empty, and updatePercentList
        // then clears every bar.
        List<HistoryPercent> percents = new ArrayList<>();
        if (!(battleRes != null && battleRes.getHostBattleList() != null && !battleRes.getHostBattleList().isEmpty())) {
            return percents;
        }

        CsDataAchieve hostTotal = battleRes.getHostTotal();
        CsDataAchieve awayTotal = battleRes.getAwayTotal();
        // Every bar uses this count as its total, with the right side set to count minus the
        // host's count. For example, 10 host battles and 6 wins give left 6 and right 4, that is
        // 60% and 40%.
        int userMatchNum = battleRes.getHostBattleList().size();

        // Rows are added only when both totals exist, although only hostTotal values are read.
        if (hostTotal != null && awayTotal != null) {
            // 胜负 胜
            HistoryPercent winPercent = createHistoryPercent(StringConstants.text139, hostTotal.getWinCount(), BigDecimalUtils.subtract3(userMatchNum, hostTotal.getWinCount()));
            percents.add(winPercent);
            // Four more host-versus-rest rows follow the same pattern, each with its count from
            // hostTotal.
            percents.add(createHistoryPercent(StringDecoder.decode("", ""), hostTotal.getR1Count(), BigDecimalUtils.subtract3(userMatchNum, hostTotal.getR1Count())));
            percents.add(createHistoryPercent(StringDecoder.decode("", ""), hostTotal.getR16Count(), BigDecimalUtils.subtract3(userMatchNum, hostTotal.getR16Count())));
            percents.add(createHistoryPercent(StringDecoder.decode("", ""), hostTotal.getWin5Count(), BigDecimalUtils.subtract3(userMatchNum, hostTotal.getWin5Count())));
            percents.add(createHistoryPercent(StringDecoder.decode("", ""), hostTotal.getWin10Count(), BigDecimalUtils.subtract3(userMatchNum, hostTotal.getWin10Count())));
        }

        // 去掉都为0的数据
        for (int i=percents.size()-1; i>=0; i--) {
            // Walking from the end keeps the indices of unvisited rows valid while removing. Rows
            // whose two sides both parse to zero are dropped.
            HistoryPercent hp = percents.get(i);
            if (NumberUtils.parseFloat(hp.getLeft()) == 0 && NumberUtils.parseFloat(hp.getRight()) == 0) {
                percents.remove(i);
            }
        }

        // 大小盘
        List<CsDataBattle> battles = battleRes.getTotalHostBattleList();
        // The size row uses the total host battle list, not the host list that sets the other
        // bars' totals.
        if (battles != null && !battles.isEmpty()) {
            int winNum = 0;
            int emptyNum = 0;
            // The CS line is fixed here, so changing goalValue through the picker has no effect on
            // CS bars.
            float goal = 26.5f;
            for (CsDataBattle battle : battles) {
                // Rows of type AppCounters.retryLimit are counted apart and belong to neither
                // side.
                if (battle.getItemType() == AppCounters.retryLimit) {
                    emptyNum++;
                } else {
                    int sc1 = NumberUtils.parseInt(battle.getHostScore());
                    int sc2 = NumberUtils.parseInt(battle.getAwayScore());
                    // A battle counts as over when the combined score reaches the line. For
                    // example, 14 + 13 = 27 ≥ 26.5 counts, while 13 + 13 = 26 does not.
                    if (sc1 + sc2 >= goal) {
                        winNum++;
                    }
                }
            }
            // 大小盘
            HistoryPercent sizePercent = new HistoryPercent();
            sizePercent.setCenterSelectStr(StringDecoder.decode("", ""));
            sizePercent.setCenterSelectNum(String.valueOf(goal));
            sizePercent.setShowCenterSelect(true);
            // The CS size row hides its arrow, while the Dota rows built below keep theirs.
            sizePercent.setHideArrow(true);
            int bigBallNum = winNum;
            // The under count is what remains after removing the retryLimit rows and the overs.
            // For example, 12 battles with 2 such rows and 7 overs give 3 under.
            int smallBallNum = battles.size() - emptyNum - winNum;
            sizePercent.setLeft(String.valueOf(bigBallNum));
            sizePercent.setRight(String.valueOf(smallBallNum));
            // Only the right percent text is set, and it is filled with the over share from
            // calcLeftPercentText.
            sizePercent.setRightPercent(calcLeftPercentText(String.valueOf(bigBallNum), String.valueOf(smallBallNum)));
            sizePercent.setLeftStartColor(0xffffdf76);
            sizePercent.setLeftEndColor(0xffffd241);
            percents.add(sizePercent);
        }
        return percents;
    }

    /**
     * Same structure as buildCsHistoryPercents, plus a duration row and the user-chosen
     * thresholds.
     */
    private List<HistoryPercent> buildDotaHistoryPercents(DotaDataBattleRes battleRes) {
        List<HistoryPercent> percents = new ArrayList<>();
        if (!(battleRes != null && battleRes.getHostBattleList() != null && !battleRes.getHostBattleList().isEmpty())) {
            return percents;
        }

        DotaDataAchieve hostTotal = battleRes.getHostTotal();
        DotaDataAchieve awayTotal = battleRes.getAwayTotal();
        int userMatchNum = battleRes.getHostBattleList().size();

        if (hostTotal != null && awayTotal != null) {
            // 胜负 胜
            HistoryPercent winPercent = createHistoryPercent(StringConstants.text139, hostTotal.getWinCount(), BigDecimalUtils.subtract3(userMatchNum, hostTotal.getWinCount()));
            percents.add(winPercent);
            // 一血
            percents.add(createHistoryPercent(StringDecoder.decode("", ""), hostTotal.getFirstBloodCount(), BigDecimalUtils.subtract3(userMatchNum, hostTotal.getFirstBloodCount())));
            // 首塔
            percents.add(createHistoryPercent(StringDecoder.decode("", ""), hostTotal.getFirstTowerCount(), BigDecimalUtils.subtract3(userMatchNum, hostTotal.getFirstTowerCount())));
            // 五杀
            percents.add(createHistoryPercent(StringDecoder.decode("", ""), hostTotal.getFiveKillsCount(), BigDecimalUtils.subtract3(userMatchNum, hostTotal.getFiveKillsCount())));
            // 十杀
            percents.add(createHistoryPercent(StringDecoder.decode("", ""), hostTotal.getTenKillsCount(), BigDecimalUtils.subtract3(userMatchNum, hostTotal.getTenKillsCount())));
            // Only LOL adds two more rows, from getSmallLongCount and getBigLongCount.
            if (matchInfo5.getMatchType() == MatchEnum.LOL.code) {
                // 小龙
                percents.add(createHistoryPercent(StringDecoder.decode("", ""), hostTotal.getSmallLongCount(), BigDecimalUtils.subtract3(userMatchNum, hostTotal.getSmallLongCount())));
                // 大龙
                percents.add(createHistoryPercent(StringDecoder.decode("", ""), hostTotal.getBigLongCount(), BigDecimalUtils.subtract3(userMatchNum, hostTotal.getBigLongCount())));
            }
        }

        // 去掉都为0的数据
        for (int i=percents.size()-1; i>=0; i--) {
            HistoryPercent hp = percents.get(i);
            if (NumberUtils.parseFloat(hp.getLeft()) == 0 && NumberUtils.parseFloat(hp.getRight()) == 0) {
                percents.remove(i);
            }
        }

        // 大小盘
        List<DotaDataBattle> battles = battleRes.getTotalHostBattleList();
        // Without total battles the list ends after the host-versus-rest rows, and there are no
        // size or duration rows to pick on.
        if (battles == null || battles.isEmpty()) {
            return percents;
        }
        int winNum = 0;
        int winNum2 = 0;
        int emptyNum = 0;
        for (DotaDataBattle battle : battles) {
            if (battle.getItemType() == AppCounters.retryLimit) {
                emptyNum++;
            } else {
                int sc1 = NumberUtils.parseInt(battle.getHostScore());
                int sc2 = NumberUtils.parseInt(battle.getAwayScore());
                int time = battle.getTimePlayed();
                // Uses goalValue, so a picker choice changes the result. With DOTA's 47.5, 25 + 23
                // = 48 counts as over.
                if (sc1 + sc2 >= goalValue) {
                    winNum++;
                }
                // 时长（秒）与分钟阈值比较
                if (time >= hostLimit * 60) {
                    // With hostLimit 38 the limit is 2280 seconds, so a 2400-second battle counts
                    // as long.
                    winNum2++;
                }
            }
        }

        // 大小盘
        HistoryPercent sizePercent = new HistoryPercent();
        sizePercent.setCenterSelectStr(StringDecoder.decode("", ""));
        sizePercent.setCenterSelectNum(String.valueOf(goalValue));
        sizePercent.setShowCenterSelect(true);
        int bigBallNum = winNum;
        // For example, 10 battles with 1 retryLimit row and 6 overs give 3 under.
        int smallBallNum = battles.size() - emptyNum - winNum;
        sizePercent.setLeft(String.valueOf(bigBallNum));
        sizePercent.setRight(String.valueOf(smallBallNum));
        sizePercent.setRightPercent(calcLeftPercentText(String.valueOf(bigBallNum), String.valueOf(smallBallNum)));
        sizePercent.setLeftStartColor(0xff3dbbfd);
        sizePercent.setLeftEndColor(0xff308afb);
        percents.add(sizePercent);
        // 上限时间
        HistoryPercent goalPercent = new HistoryPercent();
        goalPercent.setCenterSelectStr(StringDecoder.decode("", ""));
        goalPercent.setCenterSelectNum(String.valueOf(hostLimit));
        goalPercent.setShowCenterSelect(true);
        int bigBallNum2 = winNum2;
        // The duration split uses the same subtraction, so each counted battle falls on exactly
        // one side.
        int smallBallNum2 = battles.size() - emptyNum - winNum2;
        goalPercent.setLeft(String.valueOf(bigBallNum2));
        goalPercent.setRight(String.valueOf(smallBallNum2));
        goalPercent.setRightPercent(calcLeftPercentText(String.valueOf(bigBallNum2), String.valueOf(smallBallNum2)));
        goalPercent.setLeftStartColor(0xff3dbbfd);
        goalPercent.setLeftEndColor(0xff308afb);
        // The duration row is appended last and the size row just before it, which is the order
        // onPercentChildClick depends on.
        percents.add(goalPercent);
        return percents;
    }

    /**
     * 百分比
     */
    private HistoryPercent createHistoryPercent(String center, String leftNum, String rightNum) {
        // When both sides parse to zero, a blank HistoryPercent is returned with no labels, counts
        // or colours set.
        float leftInt = NumberUtils.parseFloat(leftNum);
        float rightInt = NumberUtils.parseFloat(rightNum);
        if (leftInt == 0 && rightInt == 0) {
            return new HistoryPercent();
        }
        HistoryPercent p = new HistoryPercent();
        p.setCenter(center);
        p.setLeft(leftNum);
        p.setRight(rightNum);
        p.setLeftPercent(calcLeftPercentText(leftNum, rightNum));
        p.setRightPercent(calcRightPercentText(leftNum, rightNum));
        // 数据中球队颜色
        if (matchInfo5.getMatchType() == MatchEnum.DOTA.code) {
            p.setLeftStartColor(0xff7de18a);
            p.setLeftEndColor(0xff36b556);
        } else {
            p.setLeftStartColor(0xff6cabff);
            p.setLeftEndColor(0xff387fd2);
        }
        p.setRightStartColor(0xfff64d4d);
        p.setRightEndColor(0xfffb8484);
        return p;
    }

    private String calcLeftPercentText(String leftNum, String rightNum) {
        // Gives left / (left + right) with scale argument 2, times 100 with no decimals, plus a
        // suffix. For example, 6 and 4 give 0.60, which becomes 60.
        float leftInt = NumberUtils.parseFloat(leftNum);
        float rightInt = NumberUtils.parseFloat(rightNum);
        float total = leftInt + rightInt;

        // A zero total returns a fixed text instead of dividing by zero.
        if (total == 0) {
            return StringDecoder.decode("", "");
        }
        return BigDecimalUtils.multiply5(BigDecimalUtils.divide3(leftInt, total, 2), 100, 0) + StringDecoder.decode("", "");
    }

    private String calcRightPercentText(String leftNum, String rightNum) {
        // Mirrors calcLeftPercentText for the right side. The two shares are computed separately
        // rather than one being derived from the other.
        float leftInt = NumberUtils.parseFloat(leftNum);
        float rightInt = NumberUtils.parseFloat(rightNum);
        float total = leftInt + rightInt;

        if (total == 0) {
            return StringDecoder.decode("", "");
        }
        return BigDecimalUtils.multiply5(BigDecimalUtils.divide3(rightInt, total, 2), 100, 0) + StringDecoder.decode("", "");
    }


    // ----------------------------------------------- dialog -----------------------------------------------

    private void updatePercentList(List<HistoryPercent> data) {
        // Replaces every row, so an empty list clears the bars. If the header is not built yet,
        // nothing happens.
        if (headerLayout != null) {
            headerLayout.getPercentRcvAdapter().getData().clear();
            headerLayout.getPercentRcvAdapter().addData(data);
        }
    }

    private void showHostLimitPicker() {
        // Offers 29–39 minutes for LOL and 30–45 for DOTA, and returns without a dialog for any
        // other type.
        List<String> items = new ArrayList<>();
        if (matchType == MatchEnum.LOL) {
            for (int i = 29; i < 40; i++) {
                items.add(String.valueOf(i));
            }
        } else if (matchType == MatchEnum.DOTA) {
            for (int i = 30; i < 46; i++) {
                items.add(String.valueOf(i));
            }
        }
        if (items.isEmpty()) {
            return;
        }
        new SinglePickDialog().setItems(items)
                .setSelectedValue(String.valueOf(hostLimit))
                .setPickListener(new SinglePickDialog.OnPickListener() {
                    @Override
                    public void onPicked(String item) {
                        // The picked text becomes the new minute limit, and the bars are rebuilt
                        // from the stored response with no new request.
                        hostLimit = NumberUtils.parseInt(item);
                        List<HistoryPercent> percents = new ArrayList<>();
                        if (matchInfo5.getMatchType() == MatchEnum.CS.code) {
                            // Nothing is rebuilt until a battle response has arrived.
                            if (csBattleRes == null) {
                                return;
                            }
                            percents = buildCsHistoryPercents(csBattleRes);
                        } else {
                            if (dotaBattleRes == null) {
                                return;
                            }
                            percents = buildDotaHistoryPercents(dotaBattleRes);
                        }
                        updatePercentList(percents);
                    }
                })
                .showDialog(getChildFragmentManager());
    }

    private void showGoalPicker() {
        // Offers 20–30 for LOL and 40–54 for DOTA, each with a suffix appended, and shows nothing
        // for other types.
        List<String> items = new ArrayList<>();
        if (matchType == MatchEnum.LOL) {
            for (int i = 20; i < 31; i++) {
                items.add(i + StringDecoder.decode("", ""));
            }
        } else if (matchType == MatchEnum.DOTA) {
            for (int i = 40; i < 55; i++) {
                items.add(i + StringDecoder.decode("", ""));
            }
        }
        if (items.isEmpty()) {
            return;
        }
        // The preselected value is the text form of goalValue, for example 47.5 for DOTA.
        new SinglePickDialog().setItems(items)
                .setSelectedValue(String.valueOf(goalValue))
                .setPickListener(new SinglePickDialog.OnPickListener() {
                    @Override
                    public void onPicked(String item) {
                        // The picked text is parsed into the line that buildDotaHistoryPercents
                        // compares total scores against.
                        goalValue = NumberUtils.parseFloat(item);
                        List<HistoryPercent> percents = new ArrayList<>();
                        if (matchInfo5.getMatchType() == MatchEnum.CS.code) {
                            if (csBattleRes == null) {
                                return;
                            }
                            // The CS rebuild still uses its fixed 26.5 line, whatever was picked.
                            percents = buildCsHistoryPercents(csBattleRes);
                        } else {
                            if (dotaBattleRes == null) {
                                return;
                            }
                            percents = buildDotaHistoryPercents(dotaBattleRes);
                        }
                        updatePercentList(percents);
                    }
                })
                .showDialog(getChildFragmentManager());
    }


    // ----------------------------------------------- jump event -----------------------------------------------

    private void openMatchDetail(String matchId) {
        // Repeated taps within the throttle window are ignored, so one tap does not open several
        // detail screens.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // Each game type opens its own detail activity, and any other type does nothing.
        switch (matchType) {
            case DOTA:
                DotaDetailActivity.startDotaDetail(getActivity2(), matchId);
                break;
            case LOL:
                LolMatchDetailActivity.start(getActivity2(), matchId);
                break;
            case CS:
                CsDetailActivity.start(getActivity2(), matchId);
                break;
            default:
                break;
        }
    }

    public static DotaDataHistoryESportsFragment newInstance(MatchInfo item) {
        // The match travels in the fragment arguments Bundle, which Android restores when it
        // recreates the fragment, rather than in a constructor.
        DotaDataHistoryESportsFragment fragment = new DotaDataHistoryESportsFragment();
        Bundle args = new Bundle();
        args.putParcelable(StringDecoder.decode("", ""), item);
        fragment.setArguments(args);
        return fragment;
    }

}
