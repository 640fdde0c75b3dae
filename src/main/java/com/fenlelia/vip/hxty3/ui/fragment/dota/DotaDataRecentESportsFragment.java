/*
 * Shows the recent-form page for a two-team esports match: a header with both teams, a list of
 * host-versus-away statistic rows, each team's recent battles, and a bottom list of matches that
 * can be narrowed by league. The MatchInfo passed to newInstance decides the game. CS uses
 * CsDataRecentVM and the Cs battle adapters, and every other type uses DotaDataRecentVM and the
 * Dota adapters. The match list is always loaded through DotaDataRecentVM. onRefresh starts the
 * requests, the observers set up in onPrepare push each result into adapters and statistic rows,
 * and clicks on rows end in openMatchDetail. Code after onPreInit reads matchInfo without null
 * checks, so the fragment needs the arguments that newInstance sets.
 */
package com.fenlelia.vip.hxty3.ui.fragment.dota;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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
import com.fenlelia.vip.hxty3.ui.adapter.RecentPercentRcvAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.dota.CsDataBattleLeftRcvAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.dota.CsDataBattleRightRcvAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.dota.DotaDataBattleLeftRcvAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.dota.DotaDataBattleRightRcvAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.dota.DotaDataMatchRcvAdapter;
import com.fenlelia.vip.hxty3.ui.fragment.BaseMatchESportsFragment;
import com.fenlelia.vip.hxty3.vm.cs.CsDataRecentVM;
import com.fenlelia.vip.hxty3.vm.dota.DotaDataRecentVM;
import com.fenlelia.vip.hxty3.widget.DotaTeamHeaderLayout;

import app.common2.ClickThrottle;

import app.config2.AppCounters;

import codec.StringDecoder;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import app.strings.StringConstants;

import app.util.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class DotaDataRecentESportsFragment extends BaseMatchESportsFragment {

    // ===== Dota 数据源 =====
    private DotaDataRecentVM dotaRecentVM;
    /**
     * Dota and LOL battle adapters for the host team, left and right columns. They are created
     * only when the match type is not CS and stay null otherwise, which is why the apply and click
     * code checks them.
     */
    private DotaDataBattleLeftRcvAdapter dotaHostLeftAdapter;
    private DotaDataBattleRightRcvAdapter dotaHostRightAdapter;
    private DotaDataBattleLeftRcvAdapter dotaAwayLeftAdapter;
    private DotaDataBattleRightRcvAdapter dotaAwayRightAdapter;

    // ===== CS 数据源 =====
    private CsDataRecentVM csRecentVM;
    /**
     * CS battle adapters, created only when the match type equals the CS code; they stay null for
     * every other game.
     */
    private CsDataBattleLeftRcvAdapter csHostLeftAdapter;
    private CsDataBattleRightRcvAdapter csHostRightAdapter;
    private CsDataBattleLeftRcvAdapter csAwayLeftAdapter;
    private CsDataBattleRightRcvAdapter csAwayRightAdapter;

    /**
     * Header widget that holds both teams' names and logos and owns the statistic row adapter that
     * setPercentList reads back.
     */
    private DotaTeamHeaderLayout headerLayout;
    /**
     * Adapter for the bottom match list; the inflated header is attached to it, so the header
     * scrolls together with the matches.
     */
    private DotaDataMatchRcvAdapter matchAdapter;
    private RecentPercentRcvAdapter percentAdapter;
    /**
     * Container of the battle section inside the header, shown or hidden by the apply methods.
     */
    private FrameLayout emptyContainer;

    /**
     * Set from the fragment arguments in onPreInit; read by nearly every method below.
     */
    private MatchInfo matchInfo;
    /**
     * Derived once from matchInfo's type code; only openMatchDetail uses it, to choose the detail
     * screen.
     */
    private MatchEnum matchType;

    // 本赛联赛筛选状态（0=未筛选,1=筛选）
    private int leagueFilterState = 0;
    /**
     * Position of the match row whose league filter was last toggled. After each reload, the row
     * at this index gets its filter flag back from leagueFilterState.
     */
    private int selectedMatchIndex = 0;

    /**
     * Stores the match under a decoded key; onPreInit reads it back with the same decode call, so
     * both keys must stay identical.
     */
    public static DotaDataRecentESportsFragment newInstance(MatchInfo info) {
        DotaDataRecentESportsFragment f = new DotaDataRecentESportsFragment();
        Bundle args = new Bundle();
        args.putParcelable(StringDecoder.decode("", ""), info);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void onPreInit() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // A missing parcel is replaced by an empty MatchInfo so later getters have an object to
        // call. A missing Bundle returns first and leaves matchInfo null.
        matchInfo = args.getParcelable(StringDecoder.decode("", ""));
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
        // The enum is looked up from the numeric type code; branches elsewhere compare the raw
        // code against MatchEnum codes directly.
        matchType = MatchEnum.typeOfValue(matchInfo.getMatchType());
    }

    /**
     * Nothing to build here; the list and header are set up in initViews.
     */
    @Override
    protected void initContentView() {
    }

    @Override
    protected void initData() {
        // Shows the default placeholder before the first requests, and the observers switch to
        // content when any reply arrives.
        showPlaceholderDefault();
        onRefresh();
    }

    @Override
    protected void onPrepareData() {
        // Both view models are fetched whatever the game, because the match list always goes
        // through the Dota one even for CS.
        dotaRecentVM = getViewModel2(DotaDataRecentVM.class);
        csRecentVM = getViewModel2(CsDataRecentVM.class);
    }

    @Override
    protected void initViews() {
        // recyclerView is inherited, and initMatchList relies on it being set by this call.
        // initMatchList must run before initHeader, which adds its header to matchAdapter.
        super.initViews();
        initMatchList();
        initHeader();
    }

    /** 底部比赛列表 */
    private void initMatchList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        matchAdapter = new DotaDataMatchRcvAdapter(getContext());
        recyclerView.setAdapter(matchAdapter);
        // Child clicks serve the league filter toggle and whole-row clicks open a match, so the
        // two listeners do different jobs.
        matchAdapter.setOnItemChildClickListener(this::onMatchChildClick);
        matchAdapter.setOnItemClickListener(this::onMatchItemClick);
    }

    /** 头部：主客队信息、统计比例和双方近期战绩 */
    private void initHeader() {
        // Inflated with no parent and handed to the adapter as a header, so it is laid out as the
        // list's first row.
        View header = View.inflate(getContext(), LayoutIds.dotaRecentHeader,
                null);
        matchAdapter.addHeaderView(header);

        headerLayout = header.findViewById(ViewIds.teamHeader);
        RecyclerView leftHost = header.findViewById(ViewIds.hostLeftList);
        RecyclerView rightHost = header.findViewById(ViewIds.hostRightList);
        RecyclerView leftAway = header.findViewById(ViewIds.awayLeftList);
        RecyclerView rightAway = header.findViewById(ViewIds.awayRightList);
        emptyContainer = header.findViewById(ViewIds.battleContainer);
        TextView battleTitle = header.findViewById(ViewIds.battleTitle);
        TextView battleDesc = header.findViewById(ViewIds.battleDesc);
        // Section title and description come from decoded strings and are fixed for the fragment's
        // lifetime.
        battleTitle.setText(StringDecoder.decode("", ""));
        battleDesc.setText(StringDecoder.decode("", ""));

        // Only the CS code takes this branch; Dota, LOL and any other code fall through to the
        // Dota adapters.
        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
            csHostLeftAdapter = new CsDataBattleLeftRcvAdapter(getContext());
            // Both left-column adapters get setRightSide(true); the right-column adapters get no
            // such flag.
            csHostLeftAdapter.setRightSide(true);
            csHostRightAdapter = new CsDataBattleRightRcvAdapter();
            csAwayLeftAdapter = new CsDataBattleLeftRcvAdapter(getContext());
            csAwayLeftAdapter.setRightSide(true);
            csAwayRightAdapter = new CsDataBattleRightRcvAdapter();
            leftHost.setAdapter(csHostLeftAdapter);
            rightHost.setAdapter(csHostRightAdapter);
            leftAway.setAdapter(csAwayLeftAdapter);
            rightAway.setAdapter(csAwayRightAdapter);
            // Only the right-column adapters take clicks, and the click handlers check positions
            // against those same adapters.
            csHostRightAdapter.setOnItemClickListener(this::onCsHostItemClick);
            csAwayRightAdapter.setOnItemClickListener(this::onCsAwayItemClick);
        } else {
            dotaHostLeftAdapter = new DotaDataBattleLeftRcvAdapter(getContext());
            dotaHostLeftAdapter.setRightSide(true);
            dotaHostRightAdapter = new DotaDataBattleRightRcvAdapter();
            // The right-column Dota adapters get the raw game code, so one adapter class serves
            // both Dota and LOL.
            dotaHostRightAdapter.setGameCode(matchInfo.getMatchType());
            dotaAwayLeftAdapter = new DotaDataBattleLeftRcvAdapter(getContext());
            dotaAwayLeftAdapter.setRightSide(true);
            dotaAwayRightAdapter = new DotaDataBattleRightRcvAdapter();
            dotaAwayRightAdapter.setGameCode(matchInfo.getMatchType());
            leftHost.setAdapter(dotaHostLeftAdapter);
            rightHost.setAdapter(dotaHostRightAdapter);
            leftAway.setAdapter(dotaAwayLeftAdapter);
            rightAway.setAdapter(dotaAwayRightAdapter);
            dotaHostRightAdapter.setOnItemClickListener(this::onDotaHostItemClick);
            dotaAwayRightAdapter.setOnItemClickListener(this::onDotaAwayItemClick);
        }

        // Team names and logos come straight from matchInfo; no request is needed for this part of
        // the header.
        headerLayout.setPlayer(new MatchDescTeam(
                matchInfo.getHostName(), matchInfo.getHostLogo(),
                matchInfo.getAwayName(), matchInfo.getAwayLogo()));
        // The adapter is handed to the header, and setPercentList later fetches it back through
        // getPercentRcvAdapter.
        percentAdapter = new RecentPercentRcvAdapter();
        headerLayout.setPercentAdapter(percentAdapter);
    }

    @Override
    protected void onRefresh() {
        // Two independent requests: the battle data for the current game, then the match list with
        // the current filter state.
        loadRecentByType();
        refreshDotaMatches();
    }

    private void loadRecentByType() {
        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
            csRecentVM.loadRecent(matchInfo);
        } else {
            dotaRecentVM.loadBattleDetail(matchInfo);
        }
    }

    private void refreshDotaMatches() {
        // leagueFilterState travels with every match list request, so a toggle changes what the
        // next reload returns.
        dotaRecentVM.loadRecentMatches(matchInfo, leagueFilterState);
    }

    @Override
    protected void onPrepare() {
        // Dota/LOL 近期战绩
        dotaRecentVM.battleLiveData.observe(this, new LiveDataObserver<DotaDataBattleRes>() {
            @Override
            public void onError(int errorCode, @Nullable String msg) {
                finishLoadMore();
                showPlaceholderContent();
            }

            @Override
            public void onSuccess(DotaDataBattleRes m) {
                finishLoadMore();
                showPlaceholderContent();
                if (m == null) {
                    return;
                }
                // Battle lists go to the adapters first, then the statistic rows are rebuilt from
                // the same response.
                applyDotaBattles(m);
                setPercentList(buildDotaPercents(m));
            }
        });
        // CS 近期战绩
        csRecentVM.result.observe(this, new LiveDataObserver<CsDataBattleRes>() {
            @Override
            public void onError(int errorCode, @Nullable String msg) {
                finishLoadMore();
                showPlaceholderContent();
            }

            @Override
            public void onSuccess(CsDataBattleRes m) {
                finishLoadMore();
                showPlaceholderContent();
                if (m == null) {
                    return;
                }
                // Same order as the Dota observer, using the CS builders.
                applyCsBattles(m);
                setPercentList(buildCsPercents(m));
            }
        });
        // 比赛列表（可按联赛筛选）
        dotaRecentVM.matchListLiveData.observe(this, new LiveDataObserver<List<DotaDataMatch>>() {
            @Override
            public void onError(int errorCode, @Nullable String msg) {
                finishLoadMore();
                showPlaceholderContent();
                // The loading dialog is opened by the league toggle; hiding it on error as well as
                // success keeps it from staying up after a failed reload.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(List<DotaDataMatch> list) {
                finishLoadMore();
                showPlaceholderContent();
                hideLoadingDialog();
                if (list != null && matchAdapter != null) {
                    // The whole list is replaced, not appended to, so a reload after a toggle
                    // shows only the new result.
                    matchAdapter.getData().clear();
                    matchAdapter.addData(list);
                    // Restores the toggle on the reloaded row. Example: toggling row 3 sets
                    // selectedMatchIndex to 3 and the state to 1, and after the reload row 3 gets
                    // setFilterLeague(true).
                    DotaDataMatch dm = matchAdapter.getItem(selectedMatchIndex);
                    if (dm != null) {
                        dm.setFilterLeague(leagueFilterState == 1);
                    }
                }
            }
        });
    }

    // ===== 数据桥接 =====

    private void applyDotaBattles(DotaDataBattleRes m) {
        // The battle adapters show the response's total lists, while buildDotaPercents counts
        // matches from the host and away battle lists, two separate fields of the response.
        if (m == null) {
            return;
        }
        List<DotaDataBattle> host = m.getTotalHostBattleList();
        if (host == null) {
            // A missing list becomes empty, so the adapters are still cleared and the visibility
            // check below still works.
            host = new ArrayList<>();
        }
        if (dotaHostLeftAdapter != null) {
            dotaHostLeftAdapter.getData().clear();
            // Left and right columns receive the same list and differ only in how their adapters
            // draw it.
            dotaHostLeftAdapter.addData(host);
        }
        if (dotaHostRightAdapter != null) {
            dotaHostRightAdapter.getData().clear();
            dotaHostRightAdapter.addData(host);
        }
        List<DotaDataBattle> away = m.getTotalAwayBattleList();
        if (away == null) {
            away = new ArrayList<>();
        }
        if (dotaAwayLeftAdapter != null) {
            dotaAwayLeftAdapter.getData().clear();
            dotaAwayLeftAdapter.addData(away);
        }
        if (dotaAwayRightAdapter != null) {
            dotaAwayRightAdapter.getData().clear();
            dotaAwayRightAdapter.addData(away);
        }
        // The section is hidden only when both teams have no battles; one non-empty side keeps it
        // visible.
        emptyContainer.setVisibility(host.isEmpty() && away.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void applyCsBattles(CsDataBattleRes m) {
        if (m == null) {
            return;
        }
        // Same steps as applyDotaBattles, writing into the CS adapters.
        List<CsDataBattle> host = m.getTotalHostBattleList();
        if (host == null) {
            host = new ArrayList<>();
        }
        if (csHostLeftAdapter != null) {
            csHostLeftAdapter.getData().clear();
            csHostLeftAdapter.addData(host);
        }
        if (csHostRightAdapter != null) {
            csHostRightAdapter.getData().clear();
            csHostRightAdapter.addData(host);
        }
        List<CsDataBattle> away = m.getTotalAwayBattleList();
        if (away == null) {
            away = new ArrayList<>();
        }
        if (csAwayLeftAdapter != null) {
            csAwayLeftAdapter.getData().clear();
            csAwayLeftAdapter.addData(away);
        }
        if (csAwayRightAdapter != null) {
            csAwayRightAdapter.getData().clear();
            csAwayRightAdapter.addData(away);
        }
        emptyContainer.setVisibility(host.isEmpty() && away.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // ===== 统计构建 =====

    private List<HistoryPercent> buildDotaPercents(DotaDataBattleRes m) {
        // The match count for each team is the size of its battle list, or 0 when the list is
        // missing. A missing totals object is replaced by an empty one, so its getters can still
        // be called.
        List<DotaDataBattle> hostList = m.getHostBattleList();
        DotaDataAchieve hostTotal = m.getHostTotal();
        int hostCount = hostList != null ? hostList.size() : 0;
        if (hostTotal == null) {
            hostTotal = new DotaDataAchieve();
        }
        List<DotaDataBattle> awayList = m.getAwayBattleList();
        DotaDataAchieve awayTotal = m.getAwayTotal();
        int awayCount = awayList != null ? awayList.size() : 0;
        if (awayTotal == null) {
            awayTotal = new DotaDataAchieve();
        }

        // Row order: win rate, four more count rows, two extra rows for LOL only, then the score
        // and time rows.
        List<HistoryPercent> list = new ArrayList<>();
        list.add(createPercent(StringConstants.winRateLabel,
                hostTotal.getWinCount(), hostCount, awayTotal.getWinCount(), awayCount));
        list.add(createPercent(StringDecoder.decode("", ""),
                hostTotal.getFirstBloodCount(), hostCount, awayTotal.getFirstBloodCount(), awayCount));
        list.add(createPercent(StringDecoder.decode("", ""),
                hostTotal.getFirstTowerCount(), hostCount, awayTotal.getFirstTowerCount(), awayCount));
        list.add(createPercent(StringDecoder.decode("", ""),
                hostTotal.getFiveKillsCount(), hostCount, awayTotal.getFiveKillsCount(), awayCount));
        list.add(createPercent(StringDecoder.decode("", ""),
                hostTotal.getTenKillsCount(), hostCount, awayTotal.getTenKillsCount(), awayCount));
        if (matchInfo.getMatchType() == MatchEnum.LOL.code) {
            list.add(createPercent(StringDecoder.decode("", ""),
                    hostTotal.getSmallLongCount(), hostCount, awayTotal.getSmallLongCount(), awayCount));
            list.add(createPercent(StringDecoder.decode("", ""),
                    hostTotal.getBigLongCount(), hostCount, awayTotal.getBigLongCount(), awayCount));
        }
        // The total score is divided by the match count inside createPercent, giving a per-match
        // value. Example: matches of 20+15, 30+10 and 25+25 sum to 125, and createPercent divides
        // 125 by a count of 3.
        HistoryPercent scorePercent = createPercent(StringDecoder.decode("", ""),
                totalScoreText(hostList), hostCount, totalScoreText(awayList), awayCount);
        // Score and time rows are flagged to show their values; the other rows are not.
        scorePercent.setShowValue(true);
        list.add(scorePercent);
        HistoryPercent timePercent = createPercent(StringDecoder.decode("", ""),
                totalTimeText(hostList), hostCount, totalTimeText(awayList), awayCount);
        // Only the shown left and right texts are cut to whole numbers through a float and an int
        // cast; the percent texts keep the unrounded rate. Example: a rate of "40.75" is shown as
        // "40".
        timePercent.setLeft(String.valueOf((int) NumberUtils.parseFloat(timePercent.getLeft())));
        timePercent.setRight(String.valueOf((int) NumberUtils.parseFloat(timePercent.getRight())));
        timePercent.setShowValue(true);
        list.add(timePercent);
        return list;
    }

    /**
     * Counts and fallbacks work as in buildDotaPercents, with CS counters in place of the Dota
     * ones.
     */
    private List<HistoryPercent> buildCsPercents(CsDataBattleRes m) {
        List<CsDataBattle> hostList = m.getHostBattleList();
        CsDataAchieve hostTotal = m.getHostTotal();
        int hostCount = hostList != null ? hostList.size() : 0;
        if (hostTotal == null) {
            hostTotal = new CsDataAchieve();
        }
        List<CsDataBattle> awayList = m.getAwayBattleList();
        CsDataAchieve awayTotal = m.getAwayTotal();
        int awayCount = awayList != null ? awayList.size() : 0;
        if (awayTotal == null) {
            awayTotal = new CsDataAchieve();
        }

        List<HistoryPercent> list = new ArrayList<>();
        list.add(createPercent(StringConstants.winRateLabel,
                hostTotal.getWinCount(), hostCount, awayTotal.getWinCount(), awayCount));
        list.add(createPercent(StringDecoder.decode("", ""),
                hostTotal.getR1Count(), hostCount, awayTotal.getR1Count(), awayCount));
        list.add(createPercent(StringDecoder.decode("", ""),
                hostTotal.getR16Count(), hostCount, awayTotal.getR16Count(), awayCount));
        list.add(createPercent(StringDecoder.decode("", ""),
                hostTotal.getWin5Count(), hostCount, awayTotal.getWin5Count(), awayCount));
        list.add(createPercent(StringDecoder.decode("", ""),
                hostTotal.getWin10Count(), hostCount, awayTotal.getWin10Count(), awayCount));

        // The over row is built by hand because csOverRateText already returns a rate, so it must
        // not be divided by the count again in createPercent.
        HistoryPercent overPercent = new HistoryPercent();
        overPercent.setCenter(StringDecoder.decode("", ""));
        String overLeft = csOverRateText(hostList);
        String overRight = csOverRateText(awayList);
        overPercent.setLeft(overLeft);
        overPercent.setRight(overRight);
        overPercent.setLeftPercent(formatPercentText(overLeft));
        overPercent.setRightPercent(formatPercentText(overRight));
        // These are the same gradient colors the non-DOTA branch of createPercent uses.
        overPercent.setLeftStartColor(-13074478);
        overPercent.setLeftEndColor(-9655297);
        overPercent.setRightStartColor(-293756);
        overPercent.setRightEndColor(-635571);
        list.add(overPercent);
        return list;
    }

    private HistoryPercent createPercent(String center, String hostValue, int hostCount,
                                         String awayValue, int awayCount) {
        // With no matches a decoded fallback string is used instead of dividing, so a count of
        // zero never reaches divide3.
        String hostRate = hostCount == 0 ? StringDecoder.decode("", "")
                : BigDecimalUtils.divide3(hostValue, hostCount, 2);
        String awayRate = awayCount == 0 ? StringDecoder.decode("", "")
                : BigDecimalUtils.divide3(awayValue, awayCount, 2);
        HistoryPercent p = new HistoryPercent();
        p.setCenter(center);
        p.setLeft(hostRate);
        p.setRight(awayRate);
        // The percent text is built from the rate string, whether it came from divide3 or from the
        // fallback.
        p.setLeftPercent(formatPercentText(hostRate));
        p.setRightPercent(formatPercentText(awayRate));
        // Only DOTA gets its own left gradient; LOL, CS and others share the second pair. The
        // right gradient is the same for every game.
        if (matchInfo.getMatchType() == MatchEnum.DOTA.code) {
            p.setLeftStartColor(-13191850);
            p.setLeftEndColor(-8527478);
        } else {
            p.setLeftStartColor(-13074478);
            p.setLeftEndColor(-9655297);
        }
        p.setRightStartColor(-293756);
        p.setRightEndColor(-635571);
        return p;
    }

    private void setPercentList(List<HistoryPercent> list) {
        // Skips the update when the header or its adapter is not built yet; otherwise the rows are
        // replaced, not appended.
        if (headerLayout != null && headerLayout.getPercentRcvAdapter() != null) {
            headerLayout.getPercentRcvAdapter().getData().clear();
            headerLayout.getPercentRcvAdapter().addData(list);
        }
    }

    /**
     * Adds both sides' scores of every match; unparsable scores go through NumberUtils.parseInt.
     * An empty or missing list returns the decoded fallback instead of "0".
     */
    private String totalScoreText(List<DotaDataBattle> list) {
        if (list == null || list.isEmpty()) {
            return StringDecoder.decode("", "");
        }
        int total = 0;
        for (DotaDataBattle dota : list) {
            total += NumberUtils.parseInt(dota.getHostScore())
                    + NumberUtils.parseInt(dota.getAwayScore());
        }
        return String.valueOf(total);
    }

    /**
     * Sums getTimePlayed over all matches and divides by 60 using integer division, so any
     * remainder is dropped. Example: 1800, 2400 and 3059 sum to 7259 and give "120".
     */
    private String totalTimeText(List<DotaDataBattle> list) {
        if (list == null || list.isEmpty()) {
            return StringDecoder.decode("", "");
        }
        int total = 0;
        for (DotaDataBattle dota : list) {
            total += dota.getTimePlayed();
        }
        return String.valueOf(total / 60);
    }

    /**
     * Counts matches whose combined score is at least 26.5. Since the sum is an int, only sums of
     * 27 or more count. Example: 16-12 counts and 16-9 does not, so 1 and 2 go to divide3.
     */
    private String csOverRateText(List<CsDataBattle> list) {
        if (list == null || list.isEmpty()) {
            return StringDecoder.decode("", "");
        }
        int overCount = 0;
        for (CsDataBattle cs : list) {
            int score = NumberUtils.parseInt(cs.getHostScore())
                    + NumberUtils.parseInt(cs.getAwayScore());
            if (score >= 26.5) {
                overCount++;
            }
        }
        return BigDecimalUtils.divide3(overCount, list.size(), 2);
    }

    private String formatPercentText(String value) {
        // Passes the rate and 100 to multiply5 with 0 as its last argument, then appends a decoded
        // suffix.
        return BigDecimalUtils.multiply5(value, 100, 0) + StringDecoder.decode("", "");
    }

    // ===== 点击回调 =====

    private void onCsHostItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is checked against the same adapter it was clicked in, before getItem is
        // called.
        if (position < 0 || position >= csHostRightAdapter.getData().size()) {
            return;
        }
        CsDataBattle b = csHostRightAdapter.getItem(position);
        // Rows whose item type equals AppCounters.retryLimit do not open a detail screen.
        if (b != null && b.getItemType() != AppCounters.retryLimit) {
            openMatchDetail(b.getMatchId());
        }
    }

    /**
     * Same as onCsHostItemClick for the away column.
     */
    private void onCsAwayItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= csAwayRightAdapter.getData().size()) {
            return;
        }
        CsDataBattle b = csAwayRightAdapter.getItem(position);
        if (b != null && b.getItemType() != AppCounters.retryLimit) {
            openMatchDetail(b.getMatchId());
        }
    }

    /**
     * Same checks as the CS handlers, for the Dota host column.
     */
    private void onDotaHostItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= dotaHostRightAdapter.getData().size()) {
            return;
        }
        DotaDataBattle b = dotaHostRightAdapter.getItem(position);
        if (b != null && b.getItemType() != AppCounters.retryLimit) {
            openMatchDetail(b.getMatchId());
        }
    }

    /**
     * Same checks for the Dota away column.
     */
    private void onDotaAwayItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= dotaAwayRightAdapter.getData().size()) {
            return;
        }
        DotaDataBattle b = dotaAwayRightAdapter.getItem(position);
        if (b != null && b.getItemType() != AppCounters.retryLimit) {
            openMatchDetail(b.getMatchId());
        }
    }

    private void onMatchChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= matchAdapter.getData().size()) {
            return;
        }
        // Only a click on the team title view toggles the league filter; other child views are
        // ignored.
        if (view.getId() == ViewIds.home_title_team_lly) {
            selectedMatchIndex = position;
            DotaDataMatch dm = matchAdapter.getItem(position);
            // The row's own flag is flipped for immediate display, and the global state flips
            // between 0 and 1 by subtraction from 1.
            dm.setFilterLeague(!dm.isFilterLeague());
            leagueFilterState = 1 - leagueFilterState;
            // Redraws at once so the toggle shows before the reload returns; the dialog opened
            // next is hidden by the match list observer.
            matchAdapter.notifyDataSetChanged();
            showLoadingDialog();
            refreshDotaMatches();
        }
    }

    private void onMatchItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= matchAdapter.getData().size()) {
            return;
        }
        DotaDataMatch dama = matchAdapter.getItem(position);
        // Same item type check as the battle columns before a detail screen is opened.
        if (dama != null && dama.getItemType() != AppCounters.retryLimit) {
            openMatchDetail(dama.getMatchId());
        }
    }

    private void openMatchDetail(String matchId) {
        // Rapid repeated taps are dropped here, so every click path shares one throttle.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // The detail screen follows matchType, set once in onPreInit; any other game type opens
        // nothing.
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
}
