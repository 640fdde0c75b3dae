/*
 * Loads the data for the team detail screen. Each public loader builds a parameter map keyed by
 * teamId, adding season ids, year, host/guest type or sport type where needed. It hands that map,
 * an endpoint URL, a target LiveDataWrap field and the element class to the BaseViewModel request
 * helpers, which fill that field. Most URLs first pass through toSportUrl, so a sportType of 2
 * sends the same request to the basketball data bank. Schedule matches go through success and
 * failure callbacks instead of a field, so each entry can be processed before it is published. The
 * loaders share no state, so they can be called in any order.
 */
package com.fenlelia.vip.hxty.ui.match.score.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.Coach;
import com.fenlelia.vip.baselib.api.data.LineupPlayer;
import com.fenlelia.vip.baselib.api.data.DrameLixTeamBaseInfo;
import com.fenlelia.vip.baselib.api.data.DrameLixTeamSeason;
import com.fenlelia.vip.baselib.api.data.DrameLixTeamTabSelect;
import com.fenlelia.vip.baselib.api.data.MatchPlanBean;
import com.fenlelia.vip.baselib.api.data.PlayerTransfer;
import com.fenlelia.vip.baselib.api.data.PlayerTransferSurvery;
import com.fenlelia.vip.baselib.api.data.ScheduleMatch;
import com.fenlelia.vip.baselib.api.data.SoccerSurveyDigital;
import com.fenlelia.vip.baselib.api.data.TeamBasketSurveyInfo;
import com.fenlelia.vip.baselib.api.data.TeamData;
import com.fenlelia.vip.baselib.api.data.TeamDataBasketPlayer;
import com.fenlelia.vip.baselib.api.data.TeamDataPlayer;
import com.fenlelia.vip.baselib.api.data.TeamSoccerSurveyInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import net.welrolor.ApiResponse;

import app.strings.StringConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class DrameLixTeamDetailVM extends BaseViewModel {

    /**
     * Used only by toggleSubscription; every loader goes through the BaseViewModel helpers
     * instead.
     */
    private MatchHttpApi api = new MatchHttpApi();

    /**
     * Seasons available to the team. The other loaders do not read from here; their caller passes
     * the season ids as one string, which goes out as seasonIdArray.
     */
    public LiveDataWrap<List<DrameLixTeamSeason>> seasons = new LiveDataWrap<>();
    public LiveDataWrap<DrameLixTeamBaseInfo> baseInfo = new LiveDataWrap<>();

    public LiveDataWrap<List<MatchPlanBean>> matchPlans = new LiveDataWrap<>();

    public LiveDataWrap<SoccerSurveyDigital> soccerSurveyDigital = new LiveDataWrap<>();

    public LiveDataWrap<TeamSoccerSurveyInfo> soccerSurveyInfo = new LiveDataWrap<>();

    public LiveDataWrap<List<DrameLixTeamTabSelect>> tabSelects = new LiveDataWrap<>();

    public LiveDataWrap<List<ScheduleMatch>> scheduleMatches = new LiveDataWrap<>();

    public LiveDataWrap<PlayerTransfer> playerTransfer = new LiveDataWrap<>();

    public LiveDataWrap<PlayerTransferSurvery> playerTransferSurvey = new LiveDataWrap<>();

    public LiveDataWrap<List<Integer>> integerList = new LiveDataWrap<>();

    public LiveDataWrap<TeamData> teamData = new LiveDataWrap<>();

    public LiveDataWrap<TeamBasketSurveyInfo> basketSurveyInfo = new LiveDataWrap<>();

    public LiveDataWrap<List<TeamDataPlayer>> soccerPlayers = new LiveDataWrap<>();

    public LiveDataWrap<List<TeamDataBasketPlayer>> basketPlayers = new LiveDataWrap<>();

    public LiveDataWrap<Coach> coach = new LiveDataWrap<>();

    public LiveDataWrap<List<LineupPlayer>> lineupPlayers = new LiveDataWrap<>();

    public LiveDataWrap<List<DrameLixTeamSeason>> allSeasons = new LiveDataWrap<>();

    public LiveDataWrap<List<LineupPlayer>> seasonLineups = new LiveDataWrap<>();

    /**
     * Filled by loadTeamCount with a single Integer parsed from the season count response.
     */
    public LiveDataWrap<Integer> count = new LiveDataWrap<>();

    public DrameLixTeamDetailVM(@NonNull Application application, LifecycleOwner owner, FragmentManager fragmentManager) {
        super(application);
    }

    /**
     * Sends teamId and the season id string to the season lineup URL as it stands, without the
     * toSportUrl rewrite, so sportType does not change this request.
     */
    public void loadSeasonLineups(int teamId, String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        getEntityList(params, MatchHttpApi.seasonLineupsUrl, seasonLineups, LineupPlayer.class);
    }

    /**
     * Like loadSeasonLineups, this uses seasonCountUrl as given and publishes one Integer into
     * count.
     */
    public void loadTeamCount(int teamId, String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        getEntity(params, MatchHttpApi.seasonCountUrl, count, Integer.class);
    }

    /**
     * The team id alone selects the base info; the URL is rewritten for basketball only when
     * sportType is 2.
     */
    public void loadBaseInfo(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        getEntity(params, toSportUrl(MatchHttpApi.teamBaseInfoUrl, sportType), baseInfo, DrameLixTeamBaseInfo.class);
    }

    public void loadCoach(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        getEntity(params, toSportUrl(MatchHttpApi.coachUrl, sportType), coach, Coach.class);
    }
    /**
     * Soccer and basketball squads use separate URLs and element types, so the caller picks
     * loadSoccerPlayers or loadBasketPlayers instead of passing a sport type.
     */
    public void loadSoccerPlayers(int teamId,String seasonIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        getEntityList(params, MatchHttpApi.soccerPlayersUrl, soccerPlayers, TeamDataPlayer.class);
    }

    public void loadBasketPlayers(int teamId, String seasonIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        getEntityList(params, MatchHttpApi.basketPlayersUrl, basketPlayers, TeamDataBasketPlayer.class);
    }

    public void loadLineupPlayers(int teamId, String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        getEntityList(params, toSportUrl(MatchHttpApi.lineupPlayersUrl, sportType), lineupPlayers, LineupPlayer.class);
    }

    public void loadIntegerList(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        getEntityList(params, toSportUrl(MatchHttpApi.integerListUrl, sportType), integerList, Integer.class);
    }

    /**
     * year goes out as a number here but as a String in loadPlayerTransferSurvey, under the same
     * parameter key.
     */
    public void loadPlayerTransfer(int teamId, int year, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("year", year);
        getEntity(params, toSportUrl(MatchHttpApi.playerTransferUrl, sportType), playerTransfer, PlayerTransfer.class);
    }

    public void loadPlayerTransferSurvey(int teamId, String year, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("year", year);
        getEntity(params, toSportUrl(MatchHttpApi.playerTransferSurveyUrl, sportType), playerTransferSurvey, PlayerTransferSurvery.class);
    }

    /**
     * Success path for loadScheduleMatches. It reads each match's second and first Asia rate
     * strings and writes them back through their setters, then publishes the whole list into
     * scheduleMatches. The list must be non-null because size() is called on it. It returns null
     * because the Function1 callback type needs an Integer result.
     */
    private Integer scheduleMatchesSuccess(List<ScheduleMatch> scheduleMatches) {
        for (int i = 0; i < scheduleMatches.size(); i++) {
            String s = scheduleMatches.get(i).getAsiaRate2ndStr();
            scheduleMatches.get(i).setAsiaRate2ndStr(s);
            String s2 = scheduleMatches.get(i).getAsiaRateStr();
            scheduleMatches.get(i).setAsiaRateStr(s2);
        }
        this.scheduleMatches.setData(scheduleMatches);
        return null;
    }

    /**
     * Moves the response's code and message into the failure state of scheduleMatches, so
     * observers get the error instead of data.
     */
    private Integer scheduleMatchesFailure(ApiResponse result) {
        scheduleMatches.setFailure(result.getCode(), result.getMessage());
        return null;
    }

    /**
     * hostGuestType is sent unchanged with the team and season ids. The explicit Function1 casts
     * fix the lambdas to the Kotlin callback types the helper expects, routing success and failure
     * to the two private methods above.
     */
    public void loadScheduleMatches(int teamId,String seasonIds, int hostGuestType, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId",teamId);
        params.put("seasonIdArray",seasonIds);
        params.put("hostGuestType", hostGuestType);
        getEntityListWithCallbacks(
                params, toSportUrl(MatchHttpApi.scheduleMatchesUrl, sportType),
                (Function1<List<ScheduleMatch>, Integer>) matches -> scheduleMatchesSuccess(matches),
                (Function1<ApiResponse, Integer>) result -> scheduleMatchesFailure(result),
                ScheduleMatch.class);
    }

    public void loadSeasons(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        getEntityList(params, toSportUrl(MatchHttpApi.seasonsUrl, sportType), seasons, DrameLixTeamSeason.class);
    }

    public void loadTeamData(int teamId, String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        getEntity(
                params, toSportUrl(MatchHttpApi.teamDataUrl, sportType), teamData, TeamData.class);
    }

    // Sport type 2 (basketball) is served from the basketball data bank instead of the soccer one.
    String toSportUrl(String url, int sportType) {
        // Any other sportType, and any URL without the soccer segment, comes back unchanged.
        // String.replace swaps every occurrence, so prefix-score/data/bank/soccer/x becomes
        // prefix-score/data/bank/basketball/x with the rest intact.
        if (sportType == 2) {
            return url.replace(StringConstants.servicePrefix + "-score/data/bank/soccer", StringConstants.servicePrefix + "-score/data/bank/basketball");
        }
        return url;
    }


    /**
     * sportType 2 goes to loadBasketSurveyInfo and fills basketSurveyInfo; every other value fills
     * soccerSurveyInfo. Both use surveyInfoUrl, and only the basketball branch has it rewritten.
     */
    public void loadSurveyInfo(int teamId, String seasonIds, int sportType) {
        if (sportType == 2) {
            loadBasketSurveyInfo(teamId, seasonIds, sportType);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray",seasonIds);
        getEntity(
                params, toSportUrl(MatchHttpApi.surveyInfoUrl, sportType), soccerSurveyInfo, TeamSoccerSurveyInfo.class);
    }

    /**
     * Parses TeamBasketSurveyInfo into basketSurveyInfo. The URL points at the basketball bank
     * only when sportType is 2, as loadSurveyInfo passes it.
     */
    public void loadBasketSurveyInfo(int teamId, String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray",seasonIds);
        getEntity(
                params, toSportUrl(MatchHttpApi.surveyInfoUrl, sportType), basketSurveyInfo, TeamBasketSurveyInfo.class);
    }

    /**
     * isSubscribed is the current state: true cancels the appointment and false adds one, and the
     * callback gets the api's String result either way. The team id is a String here, unlike the
     * int ids the loaders take.
     */
    public void toggleSubscription(boolean isSubscribed, String teamId, OwnerResultCallback<String> callback) {
        if (isSubscribed) {
            api.cancelAppointment(teamId, callback);
        } else {
            api.addAppointment(teamId, callback);
        }
    }

    public void loadMatchPlans(int teamId, String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        getEntityList(
                params, toSportUrl(MatchHttpApi.matchPlansUrl, sportType), matchPlans, MatchPlanBean.class);
    }

    public void loadTabSelects(int teamId,String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId",teamId);
        params.put("seasonIdArray",seasonIds);
        getEntityList(
                params, toSportUrl(MatchHttpApi.tabSelectsUrl, sportType), tabSelects, DrameLixTeamTabSelect.class);
    }

    /**
     * sportType goes both into the URL rewrite and into the request parameters. getString gets no
     * target field or result type, unlike the entity loaders.
     */
    public void loadSportStats(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("sportType", sportType);
        getString(params, toSportUrl(MatchHttpApi.sportStatsUrl, sportType));
    }

    /**
     * Fills soccerSurveyDigital even when sportType is 2, where only the URL is rewritten.
     */
    public void loadSoccerSurvey(int teamId,String seasonIds, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonIdArray", seasonIds);
        getEntity(
                params, toSportUrl(MatchHttpApi.soccerSurveyDigitalUrl, sportType), soccerSurveyDigital,
                SoccerSurveyDigital.class);
    }

    /**
     * Same request shape as loadSportStats, sent to the overview URL.
     */
    public void loadSportOverview(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("sportType", sportType);
        getString(params, toSportUrl(MatchHttpApi.sportOverviewUrl, sportType));
    }
}
