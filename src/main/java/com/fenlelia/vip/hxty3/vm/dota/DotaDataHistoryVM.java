/*
 * Loads two history lists for a match over HTTP and turns each response into rows ready for
 * display, published through two LiveDataWrap fields. loadMatchHistory and loadBattleHistory each
 * build an RxHttp GET and transform the parsed response inside an ApiFunction on the
 * ExecutorHolder executor. The result is then delivered on the Android main thread to a private
 * success callback that sets data on matchList or battleResult. Failures go to MatchesErrorHandler
 * or BattleErrorHandler, which call back through the static dispatch methods into private failure
 * callbacks that set a failure on the same field. Both transforms add a header row first and fill
 * display fields such as background colours and formatted times on the server objects themselves.
 */
package com.fenlelia.vip.hxty3.vm.dota;

import handler.BattleErrorHandler;
import handler.MatchesErrorHandler;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common2.TextFormatUtils;
import app.config2.ApiUrls;
import app.config2.AppCounters;
import app.config3.SkinManager;
import app.drawable.MatchResources;
import app.log.Logger;
import app.util.DateUtils;

import capture.store.ExecutorHolder;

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
import com.fenlelia.vip.hxty3.model.dota.TournamentNmVoListDTO;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import codec.StringDecoder;

import function.ApiFunction;

import util.IdUtil;

import rxhttp.RxHttp;

public class DotaDataHistoryVM extends BaseViewModel {

    /**
     * Match history rows: one header row followed by the match rows of every tournament in
     * response order, or an empty list when the response has nothing to show.
     */
    public LiveDataWrap<List<DotaDataMatch>> matchList = new LiveDataWrap<>();
    /**
     * Battle history response whose total host battle list holds a header row plus the host
     * battles, with side, icon and colour fields already filled in.
     */
    public LiveDataWrap<DotaDataBattleRes> battleResult = new LiveDataWrap<>();

    public DotaDataHistoryVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Does nothing for a null matchInfo. The CS match type is served from its own path, and every
     * other type uses the shared match history path. The match's host name and logo label the
     * header row.
     */
    public void loadMatchHistory(final MatchInfo matchInfo, int pageSize) {
        if (matchInfo == null) {
            return;
        }

        String url = ApiUrls.matchHistoryPath;
        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
            url = ApiUrls.csMatchHistoryPath;
        }

        // Sends the page size and the match id as query parameters, parses the body as
        // DotaDataMatchRes, and passes the subscription to addDisposable.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(url))).add(StringDecoder.decode("", ""), pageSize)
                .add(StringDecoder.decode("", ""), matchInfo.getMatchId())
                .asResponse(DotaDataMatchRes.class)
                .map(new ApiFunction<DotaDataMatchRes, List<DotaDataMatch>>() {
                    @Override
                    public List<DotaDataMatch> apply(DotaDataMatchRes result) {
                        // A null body, a match count that is empty or equal to a decoded constant,
                        // or no tournaments all yield an empty list, so the view gets no header
                        // row in those cases.
                        if (result == null) {
                            return new ArrayList<>();
                        }
                        if (TextUtils.isEmpty(result.getMatchCount()) || StringDecoder.decode("", "").equals(result.getMatchCount())) {
                            return new ArrayList<>();
                        }
                        if (result.getTournamentNmVoList() == null || result.getTournamentNmVoList().isEmpty()) {
                            return new ArrayList<>();
                        }
                        List<DotaDataMatch> returnList = new ArrayList<>();
                        // The header row is marked by item type AppCounters.retryLimit plus the
                        // host flag, and the final loop below finds it by exactly these two
                        // values. It carries the overall win, fail, match and draw counts.
                        DotaDataMatch firstDotaDataMatch = new DotaDataMatch();
                        firstDotaDataMatch.setItemType(AppCounters.retryLimit);
                        firstDotaDataMatch.setHostFlag(true);
                        if (matchInfo != null) {
                            firstDotaDataMatch.setTitleTeamLogo(matchInfo.getHostLogo());
                            firstDotaDataMatch.setTitleTeamName(matchInfo.getHostName());
                        }
                        firstDotaDataMatch.setWinCount(result.getWinCount());
                        firstDotaDataMatch.setFailCount(result.getFailCount());
                        firstDotaDataMatch.setMatchCount(result.getMatchCount());
                        firstDotaDataMatch.setDrawCount(result.getDrawCount());
                        returnList.add(firstDotaDataMatch);

                        if (result.getTournamentNmVoList() != null && !result.getTournamentNmVoList().isEmpty()) {
                            List<DotaDataMatch> middleList = new ArrayList<>();
                            // Tournaments with no matches add no rows. Each match is stamped with
                            // its tournament's id, name and logo so later steps can group rows by
                            // league.
                            for (TournamentNmVoListDTO tournamentNmVoListDTO : result.getTournamentNmVoList()) {
                                List<DotaDataMatch> dotaDataMatchList = tournamentNmVoListDTO.getMatchList();
                                if (dotaDataMatchList == null || dotaDataMatchList.isEmpty()) {
                                    continue;
                                }
                                for (int i = 0; i < dotaDataMatchList.size(); i++) {
                                    DotaDataMatch dotaDataMatch = dotaDataMatchList.get(i);
                                    dotaDataMatch.setLeagueId(tournamentNmVoListDTO.getId());
                                    dotaDataMatch.setLeagueName(tournamentNmVoListDTO.getName());
                                    dotaDataMatch.setLeagueLogo(tournamentNmVoListDTO.getLogoUrl());
                                    dotaDataMatch.setMatchTimeStr(DateUtils.formatTimestamp(dotaDataMatch.getMatchTime(), StringDecoder.decode("", "")));
                                    // Striping uses the index within the current tournament, so it
                                    // restarts at each tournament: even indexes get 0xffFFFFFF by
                                    // day or 0xff181920 at night, and odd ones get 0xffF8FAFD or
                                    // 0x0AFFFFFF. Night mode is read again for every row.
                                    if (i % 2 == 0) {
                                        dotaDataMatch.setBgColor(0xffFFFFFF);
                                        if (SkinManager.getInstance().isNightMode()) {
                                            dotaDataMatch.setBgColor(0xff181920);
                                        }
                                    } else {
                                        dotaDataMatch.setBgColor(0xffF8FAFD);
                                        if (SkinManager.getInstance().isNightMode()) {
                                            dotaDataMatch.setBgColor(0x0AFFFFFF);
                                        }
                                    }
                                    middleList.add(dotaDataMatch);
                                }
                            }
                            // Runs over the flattened list, so league comparisons look at
                            // neighbours across tournament boundaries.
                            for (int i = 0; i < middleList.size(); i++) {
                                DotaDataMatch dotaDataMatch = middleList.get(i);
                                // A row shows its league when it is first, or when its league id
                                // is empty or differs from the row above; league ids A, A, B give
                                // true, false, true.
                                if (i == 0) {
                                    dotaDataMatch.setShowLeague(true);
                                } else {
                                    String leagueId1 = middleList.get(i - 1).getLeagueId();
                                    String leagueId0 = middleList.get(i).getLeagueId();
                                    dotaDataMatch.setShowLeague(TextUtils.isEmpty(leagueId0) || !leagueId0.equals(leagueId1));
                                }
                                // Scores are compared as integers from NumberUtils.parseInt: 3 to
                                // 1 sets 1, 1 to 3 sets -1, and a tie leaves the host win flag as
                                // it was.
                                int hostTeamScoreInt = NumberUtils.parseInt(dotaDataMatch.getHomeTeamScore());
                                int awayTeamScoreInt = NumberUtils.parseInt(dotaDataMatch.getAwayTeamScore());
                                if (hostTeamScoreInt > awayTeamScoreInt) {
                                    dotaDataMatch.setHostWinFlag(1);
                                } else if (hostTeamScoreInt < awayTeamScoreInt) {
                                    dotaDataMatch.setHostWinFlag(-1);
                                }
                            }
                            returnList.addAll(middleList);
                        }

                        // Finds the header row and checks whether any row belongs to the viewed
                        // match's league. The header comes first and is recorded in the same pass
                        // before any break can happen. The first row whose league id equals
                        // matchInfo's then sets showLeagueFlag and ends the search.
                        DotaDataMatch specialHost = null;
                        boolean showLeagueFlag = false;
                        for (DotaDataMatch dotaDataMatch : returnList) {
                            if (matchInfo != null) {
                                if (dotaDataMatch.isHostFlag() && dotaDataMatch.getItemType() == AppCounters.retryLimit) {
                                    specialHost = dotaDataMatch;
                                }
                                String leagueId = dotaDataMatch.getLeagueId();
                                if (!TextUtils.isEmpty(leagueId) && leagueId.equals(matchInfo.getLeagueId())) {
                                    showLeagueFlag = true;
                                    break;
                                }
                            }
                        }
                        // The header's filter-league flag is true only when the list holds a row
                        // from the viewed match's league.
                        if (specialHost != null) {
                            specialHost.setShowFilterLeague(showLeagueFlag);
                        }
                        return returnList;
                    }

                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMatchesLoaded, new MatchesErrorHandler(this)));
    }

    /**
     * Runs on the main thread because of observeOn, so setting data here needs no thread hop.
     */
    private void onMatchesLoaded(List<DotaDataMatch> resultList) throws Exception {
        matchList.setData(resultList);
    }

    /**
     * Reached only through dispatchMatchesFailed. It passes the error code and message to
     * matchList.
     */
    private void onMatchesFailed(ErrorInfo errorInfo) throws Exception {
        matchList.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Does nothing for a null matchInfo. Only the match id is sent. The match's host and away
     * teams supply the header row, and its host id decides which side each battle's teams are
     * shown on.
     */
    public void loadBattleHistory(final MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.battleHistoryPath))).add(StringDecoder.decode("", ""), matchInfo.getMatchId())
                .asResponse(DotaDataBattleRes.class)
                .map(new ApiFunction<DotaDataBattleRes, DotaDataBattleRes>() {
                    @Override
                    public DotaDataBattleRes apply(DotaDataBattleRes result) {
                        // A null body becomes an empty DotaDataBattleRes on which no total list is
                        // set.
                        if (result == null) {
                            return new DotaDataBattleRes();
                        }
                        List<DotaDataBattle> returnList = new ArrayList<>();

                        List<DotaDataBattle> hostBattleList = result.getHostBattleList();
                        // With no host battles the total list is set to an empty list, with no
                        // header row.
                        if (hostBattleList != null && !hostBattleList.isEmpty()) {
                            // The header row carries both teams of the viewed match and is marked
                            // by item type AppCounters.retryLimit, as in the match history list.
                            DotaDataBattle firstBattle = new DotaDataBattle();
                            firstBattle.setHostName(matchInfo.getHostName());
                            firstBattle.setHostLogo(matchInfo.getHostLogo());
                            firstBattle.setAwayName(matchInfo.getAwayName());
                            firstBattle.setAwayLogo(matchInfo.getAwayLogo());
                            firstBattle.setItemType(AppCounters.retryLimit);
                            returnList.add(firstBattle);

                            for (int i = 0; i < hostBattleList.size(); i++) {
                                DotaDataBattle battle = hostBattleList.get(i);
                                // Each battle gets its formatted date and a minutes-and-seconds
                                // duration from its played time. It also gets one icon id per
                                // achievement, chosen by match type, achievement code and whether
                                // the battle's flag equals 1, so any other value is passed as
                                // false.
                                battle.setMatchTimeStr(DateUtils.formatTimestamp(battle.getMatchTime(), StringDecoder.decode("", "")));
                                battle.setDurationStr(TextFormatUtils.formatMinutesSeconds(battle.getTimePlayed()));
                                battle.setFirstBloodId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_BLOOD.code, battle.getIsFirstBlood() == 1));
                                battle.setFiveKillId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIVE_KILL.code, battle.getIsFiveKills() == 1));
                                battle.setTenKillId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.TEN_KILL.code, battle.getIsTenKills() == 1));
                                battle.setFirstTowerId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_TOWER.code, battle.getIsFirstTower() == 1));
                                battle.setSmallDragonId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_SMALL_DRAGON.code, battle.getIsFirstDragon() == 1));
                                battle.setBigDragonId(MatchResources.getAchieveIconByState(matchInfo.getMatchType(), AchieveEnum.FIRST_NASHOR.code, battle.getIsFirstNashor() == 1));
                                // Striping here gives even indexes 0xffF8FAFD (0x0AFFFFFF at
                                // night) and odd ones 0xffFFFFFF (0xff181920 at night), the
                                // reverse of the match history parity.
                                if (i % 2 == 0) {
                                    battle.setBgColor(0xffF8FAFD);
                                    if (SkinManager.getInstance().isNightMode()) {
                                        battle.setBgColor(0x0AFFFFFF);
                                    }
                                } else {
                                    battle.setBgColor(0xffFFFFFF);
                                    if (SkinManager.getInstance().isNightMode()) {
                                        battle.setBgColor(0xff181920);
                                    }
                                }
                                // When IdUtil.isSame matches the battle's host team id with the
                                // viewed match's host id, the battle's host goes on the left.
                                // Otherwise the battle's away team goes on the left and its host
                                // on the right.
                                if (IdUtil.isSame(battle.getHostTeamId(), matchInfo.getHostId())) {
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
                            // The header was added first, so it sits at index 0 and the battles
                            // follow in server order.
                            returnList.addAll(hostBattleList);
                        }

                        // The prepared list is stored on the response itself, which is then
                        // published whole.
                        result.setTotalHostBattleList(returnList);
                        return result;
                    }

                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBattleLoaded, new BattleErrorHandler(this)));
    }

    /**
     * Logs the whole response under a decoded tag before publishing it to battleResult.
     */
    private void onBattleLoaded(DotaDataBattleRes result) throws Exception {
        Logger.warnTaggedInTag2(StringDecoder.decode("", ""), result);
        battleResult.setData(result);
    }

    private void onBattleFailed(ErrorInfo errorInfo) throws Exception {
        Logger.warnTaggedInTag2(StringDecoder.decode("", ""), errorInfo);
        battleResult.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Entry point for {@link MatchesErrorHandler}, which cannot reach the private callback.
     */
    public static void dispatchMatchesFailed(DotaDataHistoryVM viewModel, ErrorInfo errorInfo) {
        // The private callbacks declare Exception, so the call is wrapped. Anything thrown
        // propagates unchanged through rethrow instead of being wrapped in another exception.
        try {
            viewModel.onMatchesFailed(errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Entry point for {@link BattleErrorHandler}, which cannot reach the private callback.
     */
    public static void dispatchBattleFailed(DotaDataHistoryVM viewModel, ErrorInfo errorInfo) {
        // Same pattern as dispatchMatchesFailed, targeting the battle failure callback.
        try {
            viewModel.onBattleFailed(errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // rethrow(...), so the compiler treats the call site as ending in a throw.
        throw (T) thrown;
    }
}
