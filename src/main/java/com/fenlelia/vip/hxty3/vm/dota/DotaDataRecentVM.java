/*
 * Fetches Dota head-to-head battle data and each team's recent matches, then turns the raw
 * responses into flat row lists for the UI. Each load method builds an RxHttp GET with query
 * parameters taken from a MatchInfo and runs the shaping step on the ExecutorHolder executor.
 * Results are delivered on the Android main thread into a LiveDataWrap, and the subscription goes
 * to addDisposable. The shaping step prepends a header row to each team's section and fills
 * display fields: formatted times, achievement icon ids, alternating row colours and left/right
 * ordering. Failures reach the private failure callbacks through the static notify methods, which
 * log and push an error code and message into the same LiveDataWrap.
 */
package com.fenlelia.vip.hxty3.vm.dota;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback.BattleErrorHandler;
import callback.MatchListErrorHandler;

import com.fenlelia.vip.baselib.data.AchieveEnum;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty3.model.dota.DotaDataBattle;
import com.fenlelia.vip.hxty3.model.dota.DotaDataBattleRes;
import com.fenlelia.vip.hxty3.model.dota.DotaDataMatch;
import com.fenlelia.vip.hxty3.model.dota.DotaDataMatchRes;
import com.fenlelia.vip.hxty3.model.dota.DotaRecentMatchRes;
import com.fenlelia.vip.hxty3.model.dota.TournamentNmVoListDTO;

import app.config2.ApiUrls;
import app.config2.AppCounters;

import app.util.DateUtils;

import codec.StringDecoder;

import capture.store.ExecutorHolder;

import app.common2.TextFormatUtils;

import function.ApiFunction;

import util.IdUtil;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

import app.drawable.MatchResources;

import rxhttp.RxHttp;

import app.config3.SkinManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * View model holding two independent result streams; the battle and match-list loads share no
 * state, so either can be called alone or both together.
 */
public class DotaDataRecentVM extends BaseViewModel {
    public DotaDataRecentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Receives the shaped battle response, or a failure code and message from onBattleFailed.
     */
    public LiveDataWrap<DotaDataBattleRes> battleLiveData = new LiveDataWrap<>();
    /**
     * Receives the flat recent-match list, where header rows and match rows are mixed and told
     * apart by item type.
     */
    public LiveDataWrap<List<DotaDataMatch>> matchListLiveData = new LiveDataWrap<>();

    /**
     * Requests the battle data for matchInfo's match id and returns at once if matchInfo is null,
     * so no request or LiveData update happens. The response's host and away battle lists are each
     * rebuilt as one header row followed by the decorated battles, then stored as the total lists
     * on the same response object.
     */
    public void loadBattleDetail(final MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        // The request is built and the map step runs on the ExecutorHolder executor, so the
        // per-row formatting below stays off the main thread.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.battleDataPath))).add(
                StringDecoder.decode("", ""),
                matchInfo.getMatchId()).asClass(DotaDataBattleRes.class).map(new ApiFunction<DotaDataBattleRes, DotaDataBattleRes>() {
            @Override
            public DotaDataBattleRes apply(DotaDataBattleRes res) {
                // A null body yields an empty response whose total lists are never set, unlike the
                // normal path, which always sets both, even when they are empty.
                if (res == null) {
                    return new DotaDataBattleRes();
                }

                // Stays empty, with no header row, when the host battle list is null or empty.
                List<DotaDataBattle> totalHostBattleList = new ArrayList<>();
                List<DotaDataBattle> hostBattleList = res.getHostBattleList();
                if (hostBattleList != null && !hostBattleList.isEmpty()) {
                    // The host section's header carries both teams' names and logos from matchInfo
                    // rather than from the response.
                    DotaDataBattle titleBattle = new DotaDataBattle();
                    titleBattle.setHostName(matchInfo.getHostName());
                    titleBattle.setHostLogo(matchInfo.getHostLogo());
                    titleBattle.setAwayName(matchInfo.getAwayName());
                    titleBattle.setAwayLogo(matchInfo.getAwayLogo());
                    // This item type marks header rows; the same value is used for every header in
                    // this class.
                    titleBattle.setItemType(AppCounters.retryLimit);
                    totalHostBattleList.add(titleBattle);

                    // The battle objects from the response are changed in place and then appended
                    // after the header, so the response's own host list ends up holding decorated
                    // rows too.
                    for (int i = 0; i < hostBattleList.size(); i++) {
                        DotaDataBattle battle = hostBattleList.get(i);
                        // Each flag below counts as achieved only when it equals 1; any other
                        // value, including 0, picks the non-achieved icon for this match type.
                        battle.setMatchTimeStr(DateUtils.formatTimestamp(battle.getMatchTime(), StringDecoder.decode("", "")));
                        battle.setDurationStr(TextFormatUtils.formatMinutesSeconds(battle.getTimePlayed()));
                        battle.setFirstBloodId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_BLOOD.code, battle.getIsFirstBlood() == 1));
                        battle.setFiveKillId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIVE_KILL.code, battle.getIsFiveKills() == 1));
                        battle.setTenKillId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.TEN_KILL.code, battle.getIsTenKills() == 1));
                        battle.setFirstTowerId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_TOWER.code, battle.getIsFirstTower() == 1));
                        battle.setSmallDragonId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_SMALL_DRAGON.code, battle.getIsFirstDragon() == 1));
                        battle.setBigDragonId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_NASHOR.code, battle.getIsFirstNashor() == 1));

                        // Rows alternate colours by index, starting with the 0xFFF8FAFD shade at
                        // index 0 and white at index 1. Night mode replaces each with its own dark
                        // value, so three battles get shade, white, shade.
                        if (i % 2 == 0) {
                            battle.setBgColor(0xFFF8FAFD);
                            if (SkinManager.getInstance().isNightMode()) {
                                battle.setBgColor(0x0AFFFFFF);
                            }
                        } else {
                            battle.setBgColor(Color.WHITE);
                            if (SkinManager.getInstance().isNightMode()) {
                                battle.setBgColor(0xFF181920);
                            }
                        }

                        // Puts the match's host team on the left whatever side it played on in
                        // that battle. If the battle's host team id equals matchInfo's host id,
                        // the battle's host fills the left side; otherwise host and away are
                        // swapped.
                        if (IdUtil.isSameId(battle.getHostTeamId(), matchInfo.getHostId())) {
                            battle.setLeftName(battle.getHostName());
                            battle.setLeftLogo(battle.getHostLogo());
                            battle.setLeftScore(battle.getHostScore());
                            battle.setRightName(battle.getAwayName());
                            battle.setRightLogo(battle.getAwayLogo());
                            battle.setRightScore(battle.getAwayScore());
                        } else {
                            // Here the tracked host team was the away side of this battle, so the
                            // battle's away side goes on the left.
                            battle.setRightName(battle.getHostName());
                            battle.setRightLogo(battle.getHostLogo());
                            battle.setRightScore(battle.getHostScore());
                            battle.setLeftName(battle.getAwayName());
                            battle.setLeftLogo(battle.getAwayLogo());
                            battle.setLeftScore(battle.getAwayScore());
                        }
                    }
                    // The header was added first, so for three battles the total list has four
                    // entries, with the header at index 0.
                    totalHostBattleList.addAll(hostBattleList);
                }
                res.setTotalHostBattleList(totalHostBattleList);

                // Built like the host section; an empty or missing away list leaves this list
                // empty, with no header.
                List<DotaDataBattle> totalAwayBattleList = new ArrayList<>();
                List<DotaDataBattle> awayBattleList = res.getAwayBattleList();
                if (awayBattleList != null && !awayBattleList.isEmpty()) {
                    // Unlike the host header, this one carries a single team: the away team's logo
                    // and name are stored in the host fields.
                    DotaDataBattle titleBattle = new DotaDataBattle();
                    titleBattle.setHostLogo(matchInfo.getAwayLogo());
                    titleBattle.setHostName(matchInfo.getAwayName());
                    // Same header item type as the host section.
                    titleBattle.setItemType(AppCounters.retryLimit);
                    totalAwayBattleList.add(titleBattle);

                    // Same per-battle decoration as the host loop; only the team id used for
                    // left/right ordering differs.
                    for (int i = 0; i < awayBattleList.size(); i++) {
                        DotaDataBattle battle = awayBattleList.get(i);
                        battle.setMatchTimeStr(DateUtils.formatTimestamp(battle.getMatchTime(), StringDecoder.decode("", "")));
                        battle.setDurationStr(TextFormatUtils.formatMinutesSeconds(battle.getTimePlayed()));
                        battle.setFirstBloodId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_BLOOD.code, battle.getIsFirstBlood() == 1));
                        battle.setFiveKillId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIVE_KILL.code, battle.getIsFiveKills() == 1));
                        battle.setTenKillId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.TEN_KILL.code, battle.getIsTenKills() == 1));
                        battle.setFirstTowerId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_TOWER.code, battle.getIsFirstTower() == 1));
                        battle.setSmallDragonId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_SMALL_DRAGON.code, battle.getIsFirstDragon() == 1));
                        battle.setBigDragonId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_NASHOR.code, battle.getIsFirstNashor() == 1));

                        // Same colour pattern as the host section, restarting at index 0 for this
                        // list.
                        if (i % 2 == 0) {
                            battle.setBgColor(0xFFF8FAFD);
                            if (SkinManager.getInstance().isNightMode()) {
                                battle.setBgColor(0x0AFFFFFF);
                            }
                        } else {
                            battle.setBgColor(Color.WHITE);
                            if (SkinManager.getInstance().isNightMode()) {
                                battle.setBgColor(0xFF181920);
                            }
                        }

                        // Keeps the match's away team on the left in its own section: if the
                        // battle's host team id matches matchInfo's away id, the battle's host
                        // side goes left; otherwise the sides swap.
                        if (IdUtil.isSameId(battle.getHostTeamId(), matchInfo.getAwayId())) {
                            battle.setLeftName(battle.getHostName());
                            battle.setLeftLogo(battle.getHostLogo());
                            battle.setLeftScore(battle.getHostScore());
                            battle.setRightName(battle.getAwayName());
                            battle.setRightLogo(battle.getAwayLogo());
                            battle.setRightScore(battle.getAwayScore());
                        } else {
                            battle.setRightName(battle.getHostName());
                            battle.setRightLogo(battle.getHostLogo());
                            battle.setRightScore(battle.getHostScore());
                            battle.setLeftName(battle.getAwayName());
                            battle.setLeftLogo(battle.getAwayLogo());
                            battle.setLeftScore(battle.getAwayScore());
                        }
                    }
                    // Also changes the response's away list in place, since the same objects sit
                    // in both lists.
                    totalAwayBattleList.addAll(awayBattleList);
                }
                // Set even when empty, so the UI gets a non-null list whenever a body arrived.
                res.setTotalAwayBattleList(totalAwayBattleList);
                return res;
            }
        }).subscribeOn(ExecutorHolder.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            // Runs on the main thread because of observeOn, so setting the LiveData here is on the
            // UI thread.
            onBattleLoaded(res);
        }, new BattleErrorHandler(this)));
    }

    /**
     * Logs the shaped result before publishing it.
     */
    private void onBattleLoaded(DotaDataBattleRes data) throws Exception {
        Logger.warnTaggedInTag2(StringDecoder.decode("", ""), data);
        battleLiveData.setData(data);
    }

    /**
     * Reached only through notifyBattleError, because it is private.
     */
    private void onBattleFailed(ErrorInfo error) throws Exception {
        Logger.warnTaggedInTag2(StringDecoder.decode("", ""), error);
        battleLiveData.setFailure(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Requests a team's recent matches, sending count and matchInfo's match id as parameters, and
     * returns at once for a null matchInfo. Produces one flat list: host header, host matches,
     * away header, away matches, with either section left out when its total is missing.
     */
    public void loadRecentMatches(final MatchInfo matchInfo, final int count) {
        if (matchInfo == null) {
            return;
        }

        // CS matches use a separate endpoint; every other match type, Dota included, uses the
        // general recent-match path.
        final String url = matchInfo.getMatchType() == MatchEnum.CS.code ? ApiUrls.csRecentMatchPath : ApiUrls.recentMatchPath;
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(url))).add(
                StringDecoder.decode("", ""),
                count).add(StringDecoder.decode("", ""),
                matchInfo.getMatchId()).asClass(DotaRecentMatchRes.class).map(new ApiFunction<DotaRecentMatchRes, List<DotaDataMatch>>() {
            @Override
            public List<DotaDataMatch> apply(DotaRecentMatchRes res) {
                // A null body gives an empty list rather than an error, so observers see success
                // with no rows.
                if (res == null) {
                    return new ArrayList<>();
                }

                // Header rows and match rows share one list, so titleMatch is reused for both
                // headers.
                List<DotaDataMatch> list = new ArrayList<>();
                DotaDataMatch titleMatch;

                // Home team
                DotaDataMatchRes hostMatchTotal = res.getHostMatchTotal();
                if (hostMatchTotal != null) {
                    // Header row for the host section, holding the win, loss, draw and total
                    // counts from the host summary.
                    titleMatch = new DotaDataMatch();
                    titleMatch.setItemType(AppCounters.retryLimit);
                    // Only the host header gets this flag; the filter step at the end uses it to
                    // find the row that receives the league-filter switch.
                    titleMatch.setHostFlag(true);
                    titleMatch.setTitleTeamLogo(res.getHostLogo());
                    titleMatch.setTitleTeamName(res.getHostName());
                    titleMatch.setWinCount(hostMatchTotal.getWinCount());
                    titleMatch.setFailCount(hostMatchTotal.getFailCount());
                    titleMatch.setMatchCount(hostMatchTotal.getMatchCount());
                    titleMatch.setDrawCount(hostMatchTotal.getDrawCount());
                    list.add(titleMatch);

                    // Without a tournament list the section is just its header, with no match
                    // rows.
                    if (hostMatchTotal.getTournamentNmVoList() != null && !hostMatchTotal.getTournamentNmVoList().isEmpty()) {
                        List<DotaDataMatch> totalMatchList = new ArrayList<>();
                        // Flattens all tournaments' matches into one list in tournament order,
                        // tagging each match with its tournament's id, name and logo so later rows
                        // can be compared by league.
                        for (TournamentNmVoListDTO tournament : hostMatchTotal.getTournamentNmVoList()) {
                            List<DotaDataMatch> matchList = tournament.getMatchList();
                            if (matchList != null && !matchList.isEmpty()) {
                                for (int i = 0; i < matchList.size(); i++) {
                                    // 联赛信息和时间显示等
                                    DotaDataMatch match = matchList.get(i);
                                    // The league id comes from the tournament, so every match
                                    // inside one tournament gets the same id.
                                    match.setLeagueId(tournament.getId());
                                    match.setLeagueName(tournament.getName());
                                    match.setLeagueLogo(tournament.getLogoUrl());
                                    match.setMatchTimeStr(DateUtils.formatTimestamp(match.getMatchTime(), StringDecoder.decode("", "")));
                                    // The colour index restarts for each tournament, so each
                                    // tournament's first match is white, or the dark shade at
                                    // night. This is the reverse of the battle rows, which start
                                    // with the 0xFFF8FAFD shade.
                                    if (i % 2 == 0) {
                                        match.setBgColor(Color.WHITE);
                                        if (SkinManager.getInstance().isNightMode()) {
                                            match.setBgColor(0xFF181920);
                                        }
                                    } else {
                                        match.setBgColor(0xFFF8FAFD);
                                        if (SkinManager.getInstance().isNightMode()) {
                                            match.setBgColor(0x0AFFFFFF);
                                        }
                                    }
                                    totalMatchList.add(match);
                                }
                            }
                        }

                        // Second pass over the flattened list, because the league header decision
                        // needs the previous row, which may come from another tournament.
                        for (int i = 0; i < totalMatchList.size(); i++) {
                            DotaDataMatch match = totalMatchList.get(i);
                            // 联赛信息显示
                            boolean showLeague = false;
                            // The first match always shows its league. After that a league header
                            // shows when the id is empty or differs from the previous row's. For
                            // ids A, A, B, A the flags are true, false, true, true.
                            if (i == 0) {
                                showLeague = true;
                            } else {
                                // Reads the previous match's id; this id can be null, and equals
                                // then returns false, so a null previous id never hides the
                                // current header.
                                DotaDataMatch lastMatch = totalMatchList.get(i - 1);
                                String lastLeagueId = lastMatch.getLeagueId();
                                String leagueId = totalMatchList.get(i).getLeagueId();
                                // An empty id can't be matched to the previous row, so it always
                                // shows a header.
                                if (TextUtils.isEmpty(leagueId)) {
                                    showLeague = true;
                                } else {
                                    if (!leagueId.equals(lastLeagueId)) {
                                        showLeague = true;
                                    } else {
                                        showLeague = false;
                                    }
                                }
                            }
                            match.setShowLeague(showLeague);

                            // 主队胜负
                            int homeTeamScore = NumberUtils.parseInt(match.getHomeTeamScore());
                            int awayTeamScore = NumberUtils.parseInt(match.getAwayTeamScore());
                            // Compares the parsed home and away scores: 2 against 1 sets 1, 0
                            // against 1 sets -1, and a tie leaves the flag at whatever value the
                            // match already held.
                            if (homeTeamScore > awayTeamScore) {
                                match.setHostWinFlag(1);
                            } else if (homeTeamScore < awayTeamScore) {
                                match.setHostWinFlag(-1);
                            }
                        }

                        // Match rows are added after the header, so the header comes before its
                        // matches in the final list.
                        list.addAll(totalMatchList);
                    }
                }

                // Away team
                DotaDataMatchRes awayMatchTotal = res.getAwayMatchTotal();
                if (awayMatchTotal != null) {
                    // The away header leaves the host flag unset, so the filter step never picks
                    // it.
                    titleMatch = new DotaDataMatch();
                    titleMatch.setItemType(AppCounters.retryLimit);
                    // Team name and logo come from the response's away fields, while the counts
                    // come from the away summary.
                    titleMatch.setTitleTeamLogo(res.getAwayLogo());
                    titleMatch.setTitleTeamName(res.getAwayName());
                    titleMatch.setWinCount(awayMatchTotal.getWinCount());
                    titleMatch.setFailCount(awayMatchTotal.getFailCount());
                    titleMatch.setMatchCount(awayMatchTotal.getMatchCount());
                    titleMatch.setDrawCount(awayMatchTotal.getDrawCount());
                    list.add(titleMatch);

                    // Same flatten-then-decorate steps as the host section, run separately so that
                    // league comparison and colour indexing never cross from host rows into away
                    // rows.
                    if (awayMatchTotal.getTournamentNmVoList() != null && !awayMatchTotal.getTournamentNmVoList().isEmpty()) {
                        List<DotaDataMatch> totalMatchList = new ArrayList<>();
                        for (TournamentNmVoListDTO tournament : awayMatchTotal.getTournamentNmVoList()) {
                            List<DotaDataMatch> matchList = tournament.getMatchList();
                            if (matchList != null && !matchList.isEmpty()) {
                                for (int i = 0; i < matchList.size(); i++) {
                                    // 联赛信息和时间显示等
                                    DotaDataMatch match = matchList.get(i);
                                    match.setLeagueId(tournament.getId());
                                    match.setLeagueName(tournament.getName());
                                    match.setLeagueLogo(tournament.getLogoUrl());
                                    match.setMatchTimeStr(DateUtils.formatTimestamp(match.getMatchTime(), StringDecoder.decode("", "")));
                                    // Per-tournament colour alternation, starting with white as in
                                    // the host section.
                                    if (i % 2 == 0) {
                                        match.setBgColor(Color.WHITE);
                                        if (SkinManager.getInstance().isNightMode()) {
                                            match.setBgColor(0xFF181920);
                                        }
                                    } else {
                                        match.setBgColor(0xFFF8FAFD);
                                        if (SkinManager.getInstance().isNightMode()) {
                                            match.setBgColor(0x0AFFFFFF);
                                        }
                                    }
                                    totalMatchList.add(match);
                                }
                            }
                        }

                        // Sets the league flag directly instead of through a local, with the same
                        // outcome as the host loop: shown at index 0, on an empty id, or on a
                        // change of id.
                        for (int i = 0; i < totalMatchList.size(); i++) {
                            DotaDataMatch match = totalMatchList.get(i);
                            // 联赛信息显示
                            if (i == 0) {
                                // The first away match always shows its league, even if the last
                                // host match had the same league.
                                match.setShowLeague(true);
                            } else {
                                DotaDataMatch lastMatch = totalMatchList.get(i - 1);
                                String lastLeagueId = lastMatch.getLeagueId();
                                String leagueId = totalMatchList.get(i).getLeagueId();
                                if (TextUtils.isEmpty(leagueId)) {
                                    match.setShowLeague(true);
                                } else {
                                    if (!leagueId.equals(lastLeagueId)) {
                                        match.setShowLeague(true);
                                    } else {
                                        match.setShowLeague(false);
                                    }
                                }
                            }

                            // 主队胜负
                            int homeTeamScore = NumberUtils.parseInt(match.getHomeTeamScore());
                            // Same score comparison as the host section; a tie leaves the win flag
                            // unchanged.
                            int awayTeamScore = NumberUtils.parseInt(match.getAwayTeamScore());
                            if (homeTeamScore > awayTeamScore) {
                                match.setHostWinFlag(1);
                            } else if (homeTeamScore < awayTeamScore) {
                                match.setHostWinFlag(-1);
                            }
                        }

                        list.addAll(totalMatchList);
                    }
                }

                // Decides whether any row's league id equals matchInfo's league id and records the
                // answer on the host header.
                boolean hasLeagueFilter = false;
                DotaDataMatch firstMatch = null;
                // Scans in list order, and the host header comes first when present, so it is
                // recorded before any match row can cause the break.
                for (DotaDataMatch match : list) {
                    if (matchInfo != null) {
                        // Only a host-flagged header row qualifies; every header in this class
                        // uses this item type.
                        if (match.isHostFlag() && match.getItemType() == AppCounters.retryLimit) {
                            firstMatch = match;
                        }

                        // Stops at the first row whose non-empty league id equals matchInfo's
                        // league id; if none matches, the flag stays false.
                        if (!TextUtils.isEmpty(match.getLeagueId()) && match.getLeagueId().equals(matchInfo.getLeagueId())) {
                            hasLeagueFilter = true;
                            break;
                        }
                    }
                }

                // With no host section there is no host header, and the filter result is dropped.
                if (firstMatch != null) {
                    firstMatch.setShowFilterLeague(hasLeagueFilter);
                }
                return list;
            }
        }).subscribeOn(ExecutorHolder.getExecutor()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            // Delivered on the main thread through observeOn.
            onMatchListLoaded(res);
        }, new MatchListErrorHandler(this)));
    }

    /**
     * Logs the shaped list and publishes it as a success.
     */
    private void onMatchListLoaded(List<DotaDataMatch> data) throws Exception {
        Logger.warnTaggedInTag2(StringDecoder.decode("", ""), data);
        matchListLiveData.setData(data);
    }

    /**
     * Private failure path for the match list; reached through notifyMatchListError.
     */
    private void onMatchListFailed(ErrorInfo error) throws Exception {
        Logger.warnTaggedInTag2(StringDecoder.decode("", ""), error);
        matchListLiveData.setFailure(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Gives other classes a static route to the private failure callback. Any throwable, checked
     * or not, is rethrown unchanged and undeclared through sneakyThrow.
     */
    public static void notifyMatchListError(DotaDataRecentVM vm, ErrorInfo error) {
        try {
            vm.onMatchListFailed(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same route for the battle failure callback.
     */
    public static void notifyBattleError(DotaDataRecentVM vm, ErrorInfo error) {
        try {
            vm.onBattleFailed(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so a checked throwable leaves
        // without a throws clause. The method never returns, and callers write throw in front of
        // it only so their code still compiles.
        throw (T) thrown;
    }
}
