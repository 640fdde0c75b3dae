/*
 * Sends match-related HTTP requests through RxHttp and delivers each outcome into its own
 * LiveDataWrap field. Each public request method builds a request, runs it on a background
 * scheduler and moves to the main thread. Success goes to a private update method, and failure
 * goes to an error-callback object built with this VM. Every subscription is registered through
 * addDisposable. The static on...Failure methods are public entry points that take a VM and an
 * ErrorInfo and forward them to that VM's private failure updater.
 */
package com.fenlelia.vip.common.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.data.MatchSurvey;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;

import capture.store.ExecutorHolder;

import app.log.Logger;
import app.strings.StringConstants;
import app.link.MatchApi;
import app.bridge.LiveApi;

import java.util.ArrayList;

import app.api3.UnfollowMatchErrorCallback;
import app.api3.MatchReadErrorCallback;
import app.api3.TeamFollowErrorCallback;
import app.api3.MatchSurveyErrorCallback;
import app.api3.MatchTypeErrorCallback;
import app.api3.MatchInfoErrorCallback;
import app.api3.PlayerFollowErrorCallback;
import app.api3.FollowMatchErrorCallback;

import rxhttp.RxHttp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import parser.TypeToken2;
import function.ApiFunction;

/**
 * 常用方法  vm
 */
public class CommonMatchVM extends BaseViewModel {

    /**
     * The single %s takes the match id. requestBoolean fills it with String.format and appends the
     * result to the base URL. The field is public, static and not final, so changing it changes
     * every later read request.
     */
    public static String matchReadUrlFormat = StringConstants.SCORE_PATH_PREFIX + "-score/openai/matches/" + StringConstants.MATCH_PATH_SEGMENT + "/%s/read";

    public LiveDataWrap<MatchInfo> matchInfoLive = new LiveDataWrap<>();
    /**
     * Carries back the type argument of requestInt, not anything from the response body.
     */
    public LiveDataWrap<Integer> intLive = new LiveDataWrap<>();
    public LiveDataWrap<MatchSurvey> matchSurveyLive = new LiveDataWrap<>();
    /**
     * On success this holds the followed match id. unfollowMatchLive works the same way for
     * cancellations.
     */
    public LiveDataWrap<String> followMatchLive = new LiveDataWrap<>();
    public LiveDataWrap<String> unfollowMatchLive = new LiveDataWrap<>();
    public LiveDataWrap<String> teamFollowLive = new LiveDataWrap<>();
    public LiveDataWrap<String> playerFollowLive = new LiveDataWrap<>();
    /**
     * Holds true only when the read response text is "true", ignoring case.
     */
    public LiveDataWrap<Boolean> boolLive = new LiveDataWrap<>();


    public CommonMatchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 关注赛事
     *
     * @param matchId：赛事 id
     */
    public void followMatch(int game, final String matchId) {
        // The response body is ignored. The matchId captured here is what reaches followMatchLive,
        // so observers learn which match was followed.
        addDisposable(createApi(RxHttp.postJson(RequestApi.getBaseUrl() + MatchApi.FOLLOW_ADD_URL))
                .add("game", game)
                .add("matchId", matchId)
                .asResponse(String.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(string -> updateFollowMatch(matchId, string), new FollowMatchErrorCallback(this)));//失败
    }

    /**
     * 取消赛事关注
     *
     * @param matchId：赛事 id
     */
    public void unfollowMatch(int game, final String matchId) {
        // Same flow as followMatch, but against the cancel endpoint and into unfollowMatchLive.
        addDisposable(createApi(RxHttp.postJson(RequestApi.getBaseUrl() + MatchApi.FOLLOW_CANCEL_URL))
                .add("game", game)
                .add("matchId", matchId)
                .asResponse(String.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(string -> updateUnfollowMatch(matchId, string), new UnfollowMatchErrorCallback(this)));//失败
    }

    /**
     * 关注/取消关注战队
     */
    public void followTeam(int clubId, int subGame, boolean isFocus) {
        // isFocus picks the add or cancel endpoint. This one runs on Schedulers.io() rather than
        // the shared executor. Both directions report to the same teamFollowLive.
        addDisposable(createApi(RxHttp.postJson(RequestApi.getBaseUrl() + (isFocus ? MatchApi.TEAM_FOLLOW_ADD_URL : MatchApi.TEAM_FOLLOW_CANCEL_URL)))
                .add("id", clubId)
                .add("sportId", subGame)
                .asParser(new TypeToken2<String>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(needValue -> updateTeamFollow(needValue), new TeamFollowErrorCallback(this)));//失败
    }

    /**
     * Logs the id, then loads with fromTimeRefresh false, which marks this as a non-timer load.
     */
    public void fetchMatchInfo(String matchId) {
        Logger.warnTaggedInTag2("getMatchInfo", "matchId=" + matchId);
        requestMatchInfo(matchId, false);
    }

    /**
     * fromTimeRefresh travels to both the success and the failure path, so observers can tell a
     * periodic refresh from the first load.
     */
    public void requestMatchInfo(String matchId, final boolean fromTimeRefresh) {
        addDisposable(createApi(RxHttp.get(RequestApi.getBaseUrl() + MatchApi.MATCH_PATH))
                .add("matchId", matchId)
                .asParser(new TypeToken2<MatchInfo>() {
                })
                .map(new ApiFunction<MatchInfo, MatchInfo>() {
                    @Override
                    public MatchInfo apply(MatchInfo matchInfo) {
                        // Sets the shared static LiveApi.liveType to 7 on every response, before
                        // the null check, so even an empty result changes it.
                        LiveApi.liveType = 7;
                        // A null body is replaced by an empty MatchInfo, so the rest of the chain
                        // always gets an object.
                        if (matchInfo == null) {
                            return new MatchInfo();
                        }
                        // Guarantees battleIds is a non-null list, so observers can iterate it
                        // without a null check.
                        if (matchInfo.getBattleIds() == null) {
                            matchInfo.setBattleIds(new ArrayList<>());
                        }
                        matchInfo.getBattleIds();
                        return matchInfo;
                    }
                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(needValue -> updateMatchInfo(fromTimeRefresh, needValue), new MatchInfoErrorCallback(this, fromTimeRefresh)));//失败
    }


    /**
     * The body is parsed straight into MatchSurvey and published unchanged to matchSurveyLive.
     */
    public void requestMatchSurvey(String matchId) {
        addDisposable(createApi(RxHttp.get(RequestApi.getBaseUrl() + MatchApi.GET_SURVEY_URL))
                .add("matchId", matchId)
                .asResponse(MatchSurvey.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchSurvey -> updateMatchSurvey(matchSurvey), new MatchSurveyErrorCallback(this)));//失败
    }

    public void requestBoolean(String matchId) {
        // A null or empty id returns before any request, so boolLive gets neither data nor a
        // failure in that case.
        if (TextUtils.isEmpty(matchId)) return;
        // For example, id 123 makes the path end in "/matches/", then the segment, then
        // "/123/read". That path is appended to the base URL, and no query parameters are added.
        addDisposable(createApi(RxHttp.get(RequestApi.getBaseUrl() + String.format(matchReadUrlFormat, matchId)))
                .asResponse(String.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(string -> updateBoolean(string), new MatchReadErrorCallback(this)));
    }

    /**
     * Mirrors followTeam: the isFocus flag chooses the add or cancel endpoint, the request runs on
     * Schedulers.io(), and the playerId is sent as the "id" field.
     */
    public void followPlayer(String playerId, int subGame, boolean isFocus) {
        addDisposable(createApi(RxHttp.postJson(RequestApi.getBaseUrl() + (isFocus ? MatchApi.PLAYER_FOLLOW_ADD_URL : MatchApi.PLAYER_FOLLOW_CANCEL_URL)))
                .add("id", playerId)
                .add("sportId", subGame)
                .asParser(new TypeToken2<String>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(needValue -> updatePlayerFollow(needValue), new PlayerFollowErrorCallback(this)));//失败
    }


    /**
     * Sends the match id, the current user id from UserSession and the type. On success, the type
     * argument itself is published to intLive and the response text is dropped.
     */
    public void requestInt(final String mid, final int type) {
        addDisposable(createApi(RxHttp.postJson(RequestApi.getBaseUrl() + MatchApi.MATCH_TYPE_URL))
                .add("matchId", mid)
                .add("userId", UserSession.getUserId())
                .add("type", type)
                .asResponse(String.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(string -> updateInt(type, string), new MatchTypeErrorCallback(this)));
    }


    private void updateFollowMatch(String matchId, String string) throws Exception {
        followMatchLive.setData(matchId);
    }

    private void updateFollowMatchFromResponse(ErrorInfo errorInfo) throws Exception {
        followMatchLive.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void updateUnfollowMatch(String matchId, String string) throws Exception {
        unfollowMatchLive.setData(matchId);
    }

    private void updateUnfollowMatchFromResponse(ErrorInfo errorInfo) throws Exception {
        unfollowMatchLive.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void updateTeamFollow(String string) throws Exception {
        teamFollowLive.setData(string);
    }

    private void updateTeamFollowFromResponse(ErrorInfo errorInfo) throws Exception {
        teamFollowLive.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * The flag is stamped on the object and also passed as the extra, so observers receive it
     * either way.
     */
    private void updateMatchInfo(boolean fromTimeRefresh, MatchInfo matchInfo) throws Exception {
        Logger.warnTaggedInTag2("getMatchInfo", matchInfo);
        if (matchInfo != null) matchInfo.setTimeRefresh(fromTimeRefresh);
        this.matchInfoLive.setDataWithExtra(matchInfo, fromTimeRefresh);
    }

    /**
     * The same flag rides along as the extra, so a failed refresh can be told apart from a failed
     * first load.
     */
    private void updateMatchInfoFromResponse(boolean fromTimeRefresh, ErrorInfo errorInfo) throws Exception {
        Logger.warnTaggedInTag2("getMatchInfo", errorInfo);
        this.matchInfoLive.setFailureWithExtra(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), fromTimeRefresh);
    }

    private void updateMatchSurvey(MatchSurvey matchSurvey) throws Exception {
        this.matchSurveyLive.setData(matchSurvey);
    }

    private void updateMatchSurveyFromResponse(ErrorInfo errorInfo) throws Exception {
        this.matchSurveyLive.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void updateBoolean(String string) throws Exception {
        // Unlike the other updaters, which use setData, this one uses postData. A null or any
        // other text gives false.
        boolLive.postData("true".equalsIgnoreCase(string));
    }

    private void updateBooleanFromResponse(ErrorInfo errorInfo) throws Exception {
        boolLive.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void updatePlayerFollow(String string) throws Exception {
        playerFollowLive.setData(string);
    }

    private void updatePlayerFollowFromResponse(ErrorInfo errorInfo) throws Exception {
        playerFollowLive.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Example: requestInt(id, 2) succeeding publishes 2, whatever the server returned.
     */
    private void updateInt(int type, String string) throws Exception {
        intLive.setData(type);
    }

    private void updateIntFromResponse(ErrorInfo errorInfo) throws Exception {
        intLive.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Each static forwarder calls the private failure updater on the given VM. Any throwable it
     * raises, checked or not, is passed through rethrow unchanged, so no throws clause is needed.
     */
    public static void onTeamFollowFailure(CommonMatchVM vm, ErrorInfo errorInfo) {
        try {
            vm.updateTeamFollowFromResponse(errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBooleanFailure(CommonMatchVM vm, ErrorInfo errorInfo) {
        try {
            vm.updateBooleanFromResponse(errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchSurveyFailure(CommonMatchVM vm, ErrorInfo errorInfo) {
        try {
            vm.updateMatchSurveyFromResponse(errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onFollowMatchFailure(CommonMatchVM vm, ErrorInfo errorInfo) {
        try {
            vm.updateFollowMatchFromResponse(errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onIntFailure(CommonMatchVM vm, ErrorInfo errorInfo) {
        try {
            vm.updateIntFromResponse(errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onPlayerFollowFailure(CommonMatchVM vm, ErrorInfo errorInfo) {
        try {
            vm.updatePlayerFollowFromResponse(errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The fromTimeRefresh flag must be the one the request was made with, so that it matches the
     * flag the success path would have used.
     */
    public static void onMatchInfoFailure(CommonMatchVM vm, boolean fromTimeRefresh, ErrorInfo errorInfo) {
        try {
            vm.updateMatchInfoFromResponse(fromTimeRefresh, errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onUnfollowMatchFailure(CommonMatchVM vm, ErrorInfo errorInfo) {
        try {
            vm.updateUnfollowMatchFromResponse(errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write "throw rethrow(...)" so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
