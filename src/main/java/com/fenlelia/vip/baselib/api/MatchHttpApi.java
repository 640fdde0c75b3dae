/*
 * Holds the match data requests. Most methods build an RxHttp GET, add a map's entries when they
 * take one, and hand it with the callback to the inherited send, returning the ImageRequestTag it
 * gives back. sendParsed is the variant in which a caller's ApiFunction turns the data's raw JSON
 * into the result. getMatchInfoMap and getMatchDetail return Observables without subscribing,
 * while getTennisStatistics and loadOdsBookList adapt a LiveDataWrap, or a RequestBag with a
 * Consumer, to the callback flow. The static helpers pass an ErrorInfo on to a callback's
 * onFailed.
 */
package com.fenlelia.vip.baselib.api;

import codec.StringDecoder;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.api.OnError;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.baselib.api.entity.TennisMatchStatisticsBean;
import com.google.gson.JsonElement;
import function.ApiFunction;
import io.reactivex.functions.Consumer;
import java.lang.reflect.Type;
import request.RequestBag;
import rxhttp.wrapper.utils.GsonUtil;

import com.fenlelia.vip.baselib.data.live.data.entity.MatchInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import callback2.ResultCallback;
import request.ImageRequestTag;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.RxHttp;

/**
 * The match and data API: each call sends a GET to the base URL + its path with the map
 * parameters, parses the response's data into the type that the callback is declared with, and
 * hands it to onSuccess on the main thread (or the ErrorInfo's code and message to onFailed).
 * The paths hold hidden text and stay empty.
 */
public class MatchHttpApi extends RequestApi {

    /**
     * Final constants, fixed at compile time.
     */
    public static final String MATCH_STATIC_INFO_URL = "";
    public static final String MATCH_EXTENDS_LIST_URL = "";
    public static final String MATCH_ODS_LIST_URL = "";
    public static final String MATCH_SCHEDULE_TODAY_URL = "";
    public static final String INT_BY_ID_URL_FORMAT = "";
    public static final String PUSH_SETTING_URL = "";
    /**
     * Static and not final, so other code can assign these paths before a request is built.
     */
    public static String reserveMatchReportUrl = "";
    public static String queryAllByStatusUrl = "";
    public static String surveyInfoUrl = "";
    public static String playerInfoUrl = "";
    public static String playerAbilityUrl = "";
    public static String homeTagReportUrl = "";
    public static String matchDetailReportUrl = "";
    public static String matchStatusUrl = "";
    public static String matchUrl = "";
    public static String matchRelateUrl = "";
    public static String seasonLineupsUrl = "";
    public static String seasonCountUrl = "";
    public static String teamBaseInfoUrl = "";
    public static String coachUrl = "";
    public static String soccerPlayersUrl = "";
    public static String basketPlayersUrl = "";
    public static String lineupPlayersUrl = "";
    public static String integerListUrl = "";
    public static String playerTransferUrl = "";
    public static String playerTransferSurveyUrl = "";
    public static String scheduleMatchesUrl = "";
    public static String seasonsUrl = "";
    public static String teamDataUrl = "";
    public static String matchPlansUrl = "";
    public static String tabSelectsUrl = "";
    public static String sportStatsUrl = "";
    public static String soccerSurveyDigitalUrl = "";
    public static String sportOverviewUrl = "";
    public static String recoupQueryAllByStatusUrl = "";

    /**
     * Every static helper from here to getMatchLineup does the same thing: the ErrorInfo's code
     * and message go to the callback's onFailed on the calling thread. Neither argument is checked
     * for null.
     */
    public static void onApiCallbackNineteenError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackTwentySixError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Same forwarding under the "...Failed" names; a null callback or error throws
     * NullPointerException.
     */
    public static void zeroFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void twelveFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void fourFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackOneError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackSevenError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void tenFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackTwentyFiveError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackTwentyThreeError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackTwentyFourError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void threeFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void fiveFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void eighteenFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackFiveError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackSixteenError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void oneFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void fifteenFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void nineteenFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackTwentyTwoError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void sixFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackNineError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackSeventeenError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackThirteenError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackTwentyError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackEightError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void nineFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackFifteenError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackTwentyOneError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackFourError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackElevenError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackTwoError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackThreeError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void eightFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void fourteenFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackFourteenError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void twoFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void seventeenFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void thirteenFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackEighteenError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void sixteenFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackTwelveError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackTwentySevenError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void elevenFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void sevenFailed(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackTenError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackSixError(ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Builds a GET on getBaseUrl() and hands it with the callback to send; the returned tag stands
     * for this one request.
     */
    public ImageRequestTag getMatchLineup(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getMatchItemWithFocus(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag cancelAppointment(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag addAppointment(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * addAll puts every entry of p0 on the request before send; each method below that takes a Map
     * does the same.
     */
    public ImageRequestTag getMatchEventFilter(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    /**
     * A GET on the base URL, sent with the raw callback; the result's type comes from how the
     * callback is declared.
     */
    public ImageRequestTag getBasketballScoreData(String p0, String p1, int p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getTeamHistory(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getTeamDataTracking(boolean p0, List<?> p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Takes only the callback, so the request is the bare base-URL GET.
     */
    public ImageRequestTag getFollowTournamentHot(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * The three parameters are plain Objects, so any value, null included, compiles here.
     */
    public ImageRequestTag requestOdsFilter(Object p0, Object p1, Object p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * The map's entries become the request's parameters through addAll, as in getTeamHistory.
     */
    public ImageRequestTag getHotScoreBottom(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    /**
     * Raw-callback form; loadOdsBookList below also requests the base URL, but through sendParsed,
     * and feeds the parsed list to a Consumer.
     */
    public ImageRequestTag getOdsBookList(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * A GET on the base URL handed to send; the tag it returns is the caller's handle on this
     * request.
     */
    public ImageRequestTag getWorldCup(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getBarStat(String p0, Object p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getDrameLixInfo(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getMatchPlans(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getSoccerSurveyDigital(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getSoccerSurveyInfo(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getSeasonTeamStat(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Sent as a GET like the reads around it; the outcome reaches the callback through send.
     */
    public ImageRequestTag saveSettings(int p0, Object p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getBaseballScore(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * A GET on the base URL, with the result going to the raw callback through send.
     */
    public ImageRequestTag searchTournament(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Four int parameters; the request is built from getBaseUrl() and handed to send with the
     * callback.
     */
    public ImageRequestTag getFootballPlayerDetail(int p0, int p1, int p2, int p3, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getFootballJudgeInfo(int p0, int p1, int p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getFootballPlayerInfo(int p0, int p1, int p2, int p3, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getBasketballPlayerStat(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * The boolean and String parameters are not added with addAll; only the map-taking methods
     * call it.
     */
    public ImageRequestTag getPlayerMatchDetail(int p0, String p1, boolean p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getFootballCoachInfo(int p0, int p1, int p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Three String parameters; the GET and callback go to send, which returns the tag.
     */
    public ImageRequestTag getMatchIndexList(String p0, String p1, String p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * The callback is the second parameter here, not the last; the two-argument overload further
     * down passes null for the third.
     */
    public ImageRequestTag getTennisEvents(int p0, ResultCallback callback, Object p2) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getTennisStat(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getTennisScore(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Two Strings; the request is the base-URL GET handed to send together with the callback.
     */
    public ImageRequestTag getCompanyMatchOdd(String p0, String p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Seven-parameter form with a raw callback; a four-parameter overload below takes a parser and
     * a typed callback instead.
     */
    public ImageRequestTag getMatchIndexMap(String p0, Object p1, Object p2, boolean p3, String p4, ResultCallback callback, Object p6) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getFootBallRank(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getIntegralAppendInfo(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getScoreList(String p0, String p1, int p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getFootballPromotionChart(String p0, String p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * A GET on the base URL handed to send; getIntegralScoreList below builds its request the same
     * way.
     */
    public ImageRequestTag getIntegralTabs(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getIntegralScoreList(String p0, String p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getBasketballExend(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getBasketballRank(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getBasketballPromotionChart(String p0, String p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getBasketballSeasonStage(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * One int parameter; send gets the base-URL GET and the callback.
     */
    public ImageRequestTag getMatchTips(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * The filter value is an Object; the request is still the base-URL GET.
     */
    public ImageRequestTag getFilterConfig(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Map entries are added through addAll before send.
     */
    public ImageRequestTag getSideHistory(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getAnalysisHistory(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getHalfFullStat(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getLeaguePointList(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    /**
     * A String and an int; the request goes to send with the raw callback.
     */
    public ImageRequestTag getPlayerList(String p0, int p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getContinentLeague(String p0, String p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getUserFollowList(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getRecentTournamentList(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * The base-URL GET goes with the callback to send, whose tag is returned.
     */
    public ImageRequestTag getLibGroupList(int p0, String p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getIndexHistoryTotal(String p0, String p1, String p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Map-taking: p0's entries ride on the request through addAll.
     */
    public ImageRequestTag getMatchCountry(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getFootballHistory(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getRecentHistory(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getHalfFullInfo(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getLeaguePoint(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    /**
     * A GET on the base URL; the result reaches the callback through send.
     */
    public ImageRequestTag getRankExtend(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getFifaRank(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getPlayerRank(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * One int; the base-URL GET goes to send with the callback.
     */
    public ImageRequestTag getSoccerStatistics(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getSoccerEventPhrase(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getFootballEventProgress(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Three-int form; getFilteredMatchPhrases, getMatchPhrase and getMatchPhrases also build their
     * request from getBaseUrl() alone.
     */
    public ImageRequestTag getMatchPhrasesPaged(int p0, int p1, int p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getFilteredMatchPhrases(int p0, int p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * int form; an overload taking a String id follows further down.
     */
    public ImageRequestTag getMatchItem(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * The third parameter is an Object, placed before the callback.
     */
    public ImageRequestTag searchLive(String p0, String p1, Object p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Map entries go onto the request, then to send with the callback.
     */
    public ImageRequestTag getTrend(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getFenChaList(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getSingleScoreList(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    /**
     * One int; the base-URL GET goes to send.
     */
    public ImageRequestTag getBasketballScore(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getBasketballStatic(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getMatchPhrase(int p0, int p1, int p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Two ints; the request is built from getBaseUrl() and handed to send.
     */
    public ImageRequestTag getMatchPhrases(int p0, int p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getTeamRecentRecord(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getGoalDistributeResult(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getTeamIntegralRecord(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    /**
     * getTeamArchive further down takes the same int-and-callback pair.
     */
    public ImageRequestTag getTeamArchiveFirst(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getDrameLixBestByHost(String p0, int p1, int p2, int p3, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getLeagueInfo(String p0, String p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getRoundInfo(String p0, int p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Four Strings and an int; the request handed to send is the base-URL GET.
     */
    public ImageRequestTag getScheduleMatches(String p0, String p1, String p2, String p3, int p4, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getDrameLixSeasons(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag submitAttentionSecond(String p0, String p1, int p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Same parameter list as submitAttentionSecond just above; both send a GET on the base URL.
     */
    public ImageRequestTag submitAttention(String p0, String p1, int p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getTeamArchive(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getDrameLixBest(String p0, int p1, int p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Callback only; the request is the bare base-URL GET.
     */
    public ImageRequestTag getCusResData(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getBookList(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getCusDataList(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * The Object is not added to the request; it is sent as a GET on the base URL.
     */
    public ImageRequestTag commitBooks(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getFootballPlayerAbility(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getPlayerTeamSeasons(String p0, boolean p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * A String, a boolean and an int; the GET goes to send with the callback.
     */
    public ImageRequestTag getBasketBallPlayerCareerStats(String p0, boolean p1, int p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getBasketBallPlayerInfo(String p0, boolean p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag playerMatchesUrl(String p0, String p1, boolean p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getFootballPlayerTransferRecord(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * p0's entries are added with addAll, and the request goes to send.
     */
    public ImageRequestTag getGoalDistribution(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getGoalRateInfo(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    /**
     * Raw-callback form with two Object parameters; the overload below that takes a parser builds
     * the result from the raw JSON itself.
     */
    public ImageRequestTag getTrendData(Map<String, ?> p0, Object p1, Object p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    /**
     * Like getTrendData: map entries through addAll, a raw callback, and a parser overload further
     * down.
     */
    public ImageRequestTag getBdanData(Map<String, ?> p0, Object p1, Object p2, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    /**
     * A String parameter; the GET on the base URL goes to send.
     */
    public ImageRequestTag getAnchorGroup(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getSysaVioGroup(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getDrameLixRankExtend(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * The map's entries are added; the int that follows is not part of addAll.
     */
    public ImageRequestTag getDrameLixData(Map<String, ?> p0, int p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getDrameLixDataTab(int p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Map entries through addAll, then send with the callback.
     */
    public ImageRequestTag getFifaRankList(Map<String, ?> p0, int p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    public ImageRequestTag getFifaRankSelectItems(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Callback only: the bare base-URL GET.
     */
    public ImageRequestTag getNewLableList(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Path appended to the base URL by getMatchInfoMap; static and not final, so it can be set
     * before the request is built.
     */
    public static String matchInfoMapUrl = "";

    /** Live state of the given matches (football ids and the other sports' ids, comma separated), by match id. */
    public Observable<Map<String, MatchInfo>> getMatchInfoMap(String footballIds, String matchIds) {
        // footballIds go under the name that StringDecoder.decode returns, which is its first
        // argument unchanged, and matchIds go under "matchIds". The anonymous TypeToken keeps the
        // full Map<String, MatchInfo> type, which a Class object can't hold, so the parse knows
        // the values' type. Items reach the subscriber on the main thread; nothing here
        // subscribes, so the caller owns the subscription and its disposal.
        return RxHttp.get(getBaseUrl() + matchInfoMapUrl).add(StringDecoder.decode("", ""), footballIds).add("matchIds", matchIds)
                .<Map<String, MatchInfo>>asParser(response -> RxHttp.unwrap(RxHttp.bodyString(response), new TypeToken<Map<String, MatchInfo>>() {}.getType()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Path appended to the base URL by getMatchDetail; it can be assigned at run time.
     */
    public static String matchDetailUrl = "";

    /** The match detail for the given type. */
    public Observable<com.fenlelia.vip.hxty.data.MatchItemBean> getMatchDetail(int type) {
        // getApi wraps the request before "type" is added; this chain has no observeOn, so the
        // delivery thread is up to asResponse and the caller's own operators.
        return getApi(RxHttp.get(getBaseUrl() + matchDetailUrl)).add("type", type).asResponse(com.fenlelia.vip.hxty.data.MatchItemBean.class);
    }

    /**
     * Path appended to the base URL by saveFollowOrder.
     */
    public static String saveFollowOrderUrl = "";

    /** Saves the user's order of followed leagues (a JSON array). */
    public ImageRequestTag saveFollowOrder(String userId, org.json.JSONArray order, ResultCallback callback) {
        // order.toString() gives the array's compact JSON, so [12, 5, 9] is sent as the text
        // [12,5,9] under "order"; a null order throws before anything is sent.
        return send(RxHttp.get(getBaseUrl() + saveFollowOrderUrl).add("userId", userId).add("order", order.toString()), callback);
    }
    /**
     * Two-argument form that forwards with null as the trailing argument.
     */
    public ImageRequestTag getTennisEvents(int p0, ResultCallback callback) {
        return getTennisEvents(p0, callback, null);
    }

    /**
     * String-id overload of getMatchItem; the request is the base-URL GET.
     */
    public ImageRequestTag getMatchItem(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * A String parameter; the GET goes to send with the callback.
     */
    public ImageRequestTag getSoccerSurveyDigitalBasketball(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getBasketballMatchPlan(String p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /**
     * Map entries go onto the request through addAll.
     */
    public ImageRequestTag getIndexHistory(Map<String, ?> p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()).addAll(p0), callback);
    }

    /**
     * Typed form: sendParsed gives the data's JSON text to parser and passes a non-null result to
     * callback.
     */
    public <R> ImageRequestTag getMatchIndexMap(String p0, String p1, ApiFunction<String, R> parser, ResultCallback<R> callback) {
        return sendParsed(RxHttp.get(getBaseUrl()), parser, callback);
    }

    /**
     * The map's entries are added, then parser turns the data's JSON into R for the callback.
     */
    public <R> ImageRequestTag getTrendData(Map<String, ?> p0, ApiFunction<String, R> parser, ResultCallback<R> callback) {
        return sendParsed(RxHttp.get(getBaseUrl()).addAll(p0), parser, callback);
    }

    /**
     * Same shape as the parser form of getTrendData: map entries on the request, the data's JSON
     * through parser.
     */
    public <R> ImageRequestTag getBdanData(Map<String, ?> p0, ApiFunction<String, R> parser, ResultCallback<R> callback) {
        return sendParsed(RxHttp.get(getBaseUrl()).addAll(p0), parser, callback);
    }

    /** Fills the wrapper with the tennis statistics, or with the failure's code and message. */
    public ImageRequestTag getTennisStatistics(Map<String, ?> p0, LiveDataWrap<List<TennisMatchStatisticsBean>> live) {
        // Adapts the wrapper to a ResultCallback: success stores the list, failure stores the code
        // and message, so the wrapper's observers see one or the other for each request.
        return send(RxHttp.get(getBaseUrl()).addAll(p0), new ResultCallback<List<TennisMatchStatisticsBean>>() {
            @Override
            public void onSuccess(List<TennisMatchStatisticsBean> result) {
                live.setData(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                live.setFailure(code, msg);
            }
        });
    }

    /** The odds companies: the list goes to onData, a failure to the callback; the request is kept in the bag. */
    public <T> ImageRequestTag loadOdsBookList(RequestBag bag, ResultCallback<T> callback, Consumer<T> onData) {
        // Generics are erased at run time, so the result type is taken from the callback before
        // sending; the Gson parse below needs it to build a real T.
        Type type = dataType(callback);
        // Gson turns the data's JSON text into T; when the data is JSON null, Gson returns null
        // and sendParsed reports onFailed(-1, "").
        ImageRequestTag tag = sendParsed(RxHttp.get(getBaseUrl()), s -> GsonUtil.getGson().<T>fromJson(s, type), new ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                // An exception from onData becomes onFailed(-1, ""), so the caller hears of it
                // through the same callback as a failed request.
                try {
                    onData.accept(result);
                } catch (Exception e) {
                    callback.onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
        // The tag goes into the bag as well as back to the caller.
        bag.add(tag);
        return tag;
    }

    /**
     * As send, but the data's raw JSON is turned into the result by the parser on the main thread;
     * a null result goes to onFailed(-1, "").
     */
    private <R> ImageRequestTag sendParsed(RxHttp request, ApiFunction<String, R> parser, ResultCallback<R> callback) {
        // asResponse(JsonElement.class) takes the data as a tree, and toString writes it back as
        // compact JSON: data {"id": 7} reaches the parser as {"id":7}.
        return ImageRequestTag.of(getApi(request).asResponse(JsonElement.class).map(JsonElement::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // The parser runs on the main thread, after observeOn; if it or onSuccess
                    // throws, RxJava's two-consumer subscribe disposes the subscription and passes
                    // the exception to the error consumer below.
                    R result = parser.apply(json);
                    // A null from the parser is treated as a failure with code -1 and an empty
                    // message.
                    if (result == null) callback.onFailed(-1, "");
                    else callback.onSuccess(result);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }
}
