/*
 * MatchDetailVM loads and reconciles the data a match detail screen shows, and publishes each
 * result or failure through its own LiveDataWrap field. These fields are the match with its follow
 * flag, related league, odds and stats data, a playable video URL and the push-room join state.
 * loadMatchInfo and loadRunningMatchInfo merge the server's copy of a match with pushed scores
 * held in ScoreEventHub or BasketballDataManager and with basketball status held in
 * BasketballTimeManager. Whichever copy carries the newer update timestamp wins. loadMatchDetail
 * also writes the loaded sport id into the static LiveApi.liveType, which is state shared outside
 * this view model.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.response.MatchRelateResponse;
import com.fenlelia.vip.baselib.entity.FollowedEntity;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.im.entity.PsScore;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.BaseScoreVM;
import com.rxjava.rxlife.RxLife;

import app.data.MatchRepository;

import app.matchdata.FollowCache;
import app.matchdata.MatchFlagCache;

import io.reactivex.Observable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import scorelist.PeriodAndStatsListFunction;
import scorelist.MatchScheduleConsumer;
import scorelist.OddsListFunction;
import scorelist.LoadingType;

import app.chatroom.LiveDataCallback;
import app.chatroom.PushRoomManager;

import app.state2.AppSettings;

import app.util.DateUtils;
import app.util.QuerySigner;

import app.match.score.ScoreEventHub;
import app.match.score.BasketballDataManager;
import app.match.score.BasketballTimeManager;

import rxhttp.RxHttp;

import app.bridge.LiveApi;

import app.link.LiveStreamUrls;

import app.log.Logger;

import callback2.TaskCallback;

public class MatchDetailVM extends BaseScoreVM {

    private MatchHttpApi api = new MatchHttpApi();

    /**
     * Filled only by loadMatchInfo, with the server match after pushed scores and status have been
     * merged in.
     */
    private LiveDataWrap<MatchItemBean> matchInfo = new LiveDataWrap<>();
    /**
     * Filled only by loadRunningMatchInfo, the same way as matchInfo, and for basketball it also
     * carries the caller's timeRunning.
     */
    private LiveDataWrap<MatchItemBean> runningMatchInfo = new LiveDataWrap<>();

    private LiveDataWrap<MatchItemBean> matchDetail = new LiveDataWrap<>();
    //视频地址
    public LiveDataWrap<String> videoUrl = new LiveDataWrap<>();

    /**
     * Receives the error code and message when the league request in loadMatchRelate fails.
     */
    public LiveDataWrap<String> relateError = new LiveDataWrap<>();

    /**
     * Receives the outcome of joining the push room, delivered through a LiveDataCallback.
     */
    public LiveDataWrap<Boolean> pushState = new LiveDataWrap<>();

    /**
     * Set by loadMatchDetail with the match bean after its focus flag is set, or with a failure
     * whose code is 0.
     */
    public LiveDataWrap<MatchItemBean> focusMatch = new LiveDataWrap<>();

    /**
     * Receives the Integer returned by the match status endpoint in loadMatchDetail.
     */
    public LiveDataWrap<Integer> errorCode = new LiveDataWrap<>();

    /**
     * Set to TRUE only when both requests in loadMatchDetail complete; an error ends the stream
     * without completion, so it stays unset then.
     */
    public LiveDataWrap<Boolean> completeFlag = new LiveDataWrap<>();

    /**
     * Zero means no id has been generated yet; see getRandomId.
     */
    private int randomId;

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<MatchItemBean> getMatchInfo() {
        return matchInfo;
    }

    public LiveDataWrap<MatchItemBean> getRunningMatchInfo() {
        return runningMatchInfo;
    }

    /**
     * Returns focusMatch, the stream that loadMatchDetail fills.
     */
    public LiveDataWrap<MatchItemBean> getMatchDetail() {
        return focusMatch;
    }

    /**
     * Two requests run concurrently through merge, so their results can arrive in either order. A
     * failing status request is replaced with an empty stream, so only a failure of the match
     * request reaches the error handler.
     */
    public void loadMatchDetail( int matchId) {
        Observable.merge(api.getApi(RxHttp.get(String.format(MatchHttpApi.matchStatusUrl, matchId)))
                        .asResponse(Integer.class)
                        .onErrorResumeNext(Observable.empty())

                , api.getApi(RxHttp.get(MatchHttpApi.matchUrl))
                        .add("id", matchId)
                        .add("userId", RequestApi.loadUserId())
                        .asResponse(MatchItemBean.class)
                )
                .as(RxLife.asOnMain(this))
                .subscribe((o) -> {
                    // The merged stream emits plain Objects, so each item is routed by its runtime
                    // type.
                    if (o instanceof Integer) {
                        errorCode.setData((Integer) o);
                    }else if (o instanceof MatchItemBean) {
                        //查询是否关注
                        MatchItemBean bean = (MatchItemBean) o;
                        final UserInfo userInfo = UserSession.getUserInfo();
                        // The follow lookup reports back through a callback, so a latch with one
                        // count lets this consumer wait for it before the bean is published.
                        final CountDownLatch latch = new CountDownLatch(1);
                        // A one-slot array lets the anonymous callbacks store their result,
                        // because a local variable they capture must be effectively final.
                        final FollowedEntity[] entitys = new FollowedEntity[1];
                        // Logged-in users are looked up by uid, anonymous users by device id.
                        if(userInfo != null){
                            FollowCache.fetchAccountFollowedEntity(bean.getMatchId(), bean.sportId, String.valueOf(userInfo.getUid()), new MatchRepository.Callback2<FollowedEntity>() {
                                @Override
                                public void onSuccess(FollowedEntity followedEntity) {
                                    entitys[0] = followedEntity;
                                    latch.countDown();
                                }

                                @Override
                                public void onError(Exception e) {
                                    // Errors count down as well, so the wait ends at once and
                                    // entitys[0] stays null, which leaves the focus at 0.
                                    latch.countDown();
                                }
                            });
                        }else{
                            FollowCache.fetchFollowedEntity(bean.getMatchId(), bean.sportId, RequestApi.getDeviceId(), new MatchRepository.Callback2<FollowedEntity>() {
                                @Override
                                public void onSuccess(FollowedEntity followedEntity) {
                                    entitys[0] = followedEntity;
                                    latch.countDown();
                                }

                                @Override
                                public void onError(Exception e) {
                                    latch.countDown();
                                }
                            });
                        }
                        // If the wait is interrupted, nothing is published for this bean.
                        try {
                            // The return value of await is ignored. After two seconds without a
                            // callback, entitys[0] is still null and the focus becomes 0. A
                            // callback that arrives later no longer changes the bean that was
                            // already published.
                            latch.await(2, TimeUnit.SECONDS);
                            if (entitys[0] != null) {
                                bean.setFocus(1);
                            } else {
                                bean.setFocus(0);
                            }
                            focusMatch.setData(bean);
                            // Stores the loaded match's sport id in a static field that other code
                            // can read.
                            LiveApi.liveType = bean.getSportId();
                        } catch (InterruptedException e) {
                        }
                    }

                }, (throwable) -> {
                    // Failures from the match request are published with code 0 and the
                    // throwable's message.
                    focusMatch.setFailure(0, throwable.getMessage());
                },() -> {
                    completeFlag.setData(Boolean.TRUE);

        });
    }

    /**
     * Generated once, then reused. nextInt(899999) returns 0 to 899998, so after adding 100000 the
     * id always lies between 100000 and 999998 and has six digits.
     */
    public int getRandomId() {
        if (randomId == 0) {
            randomId = new Random().nextInt(899999) + 100000;
        }
        return randomId;
    }

    /**
     * Builds one shared query map that is used for stats, odds and the event list; the league
     * request takes only leagueId.
     */
    public void loadMatchRelate(String leagueId, int matchId, int sportType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("date", DateUtils.formatDate(new Date(), DateUtils.datePattern));
        map.put("sportType", sportType);
        map.put("bookId", String.valueOf(AppSettings.INSTANCE.getBookId()));
        // userId is sent only for a known positive uid; otherwise the key is left out of the map.
        if (RequestApi.getUid() != null && RequestApi.getUid() > 0L) {
            map.put("userId", RequestApi.getUid());
        }
        map.put("isFormated",1);
        String  stat = getStatus(map);
        // isTody is true when the inherited getStatus returns an empty string or "0" for this map.
        boolean isTody = ("".equals(stat) || stat.equals("0")) ? true:false;

        boolean flag = MatchFlagCache.getFlag(sportType);
        // The cached flag is inverted: if flag is false, isComplete is sent as 1 and no id list is
        // added. If flag is true and isTody is true, isComplete is 0 and finishMatchIds is
        // included.
        boolean isDisplayAllFinishMatch = !flag;
        map.put("isComplete", isDisplayAllFinishMatch ? 1 : 0);

        if (!isDisplayAllFinishMatch && isTody) {// 只显示当日已结束的比赛
            map.put("finishMatchIds", MatchFlagCache.loadTodayMatchIds(sportType));
        }

        // Left as a raw Observable so it can be merged with the differently typed stats and odds
        // streams, and it is subscribed on the io scheduler.
        Observable match = api.getApi(RxHttp.get(RequestApi.getBaseUrl() + MatchHttpApi.matchRelateUrl))
                .add("leagueId", leagueId)
                .asResponse(MatchRelateResponse.class)
                .subscribeOn(Schedulers.io());
        // Stats and odds failures are swapped for empty responses, so only a league request
        // failure reaches the ErrorConsumer. Each emission from the three sources goes to
        // MatchScheduleConsumer on the main thread. The subscription is registered with
        // addDisposable.
        addDisposable(Observable.merge(fetchPeriodAndStats(map).onErrorResumeNext(Observable.just(PeriodAndStatsListFunction.emptyResponse())),
                fetchOdds(map).onErrorResumeNext(Observable.just(OddsListFunction.emptyResponse())),
                match)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new MatchScheduleConsumer(this,matchId,sportType), new ErrorConsumer() {

                            @Override
                            public void onWrappedError(ErrorInfo errorInfo) throws Exception {
                                Logger.debug("matchRelate--> onError, getThrowable="+errorInfo.getThrowable());
                                relateError.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                            }
                        }
                ));

        // The event list is loaded only when the inherited getSportType returns 1 for this map,
        // and no loading indicator is shown.
        if (getSportType(map) == 1) {
            loadEventList(map, LoadingType.NO_LOADING);
        }

    }



    /**
     * Returns 0 for a null bean or for a room id that does not parse as a long, such as null or
     * "abc". The parse exception is printed and then ignored.
     */
    public Long parseRoomId(MatchItemBean bean) {
        Long roomId = 0L;
        try {
            if (bean != null) {
                roomId = Long.parseLong(bean.getRoomId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return roomId;
    }
    /**
     * The response body is JSON, and only the value field of QuerySigner.ValueHolder is published
     * as the URL.
     */
    private void onVideoUrlLoaded(String s) throws Exception {
        Logger.debug("getVideoPlayUrl s:" + s);
        QuerySigner.ValueHolder valueHolder = new Gson().fromJson(s, QuerySigner.ValueHolder.class);

        videoUrl.setData(valueHolder.getValue());
    }

    /**
     * Publishes an empty string so that observers still receive a result when the request fails.
     */
    private void onVideoUrlError(Throwable throwable) throws Exception {
        Logger.debug("getVideoPlayUrl throwable:" + throwable);
        videoUrl.setData("");
    }
    public void loadVideoUrl(String deviceId, String deviceUrl) {
        // A direct URL is used as given unless it is empty or the literal text "null", in any
        // case.
        if (!TextUtils.isEmpty(deviceUrl) && !"null".equalsIgnoreCase(deviceUrl)) {
            videoUrl.setData(deviceUrl);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("appid", "YOUR_APP_ID");
            map.put("vid", deviceId);
            map.put("time", String.valueOf(System.currentTimeMillis()));
            // The signature is computed over appid, vid and time; sign is added to the map only
            // afterward, so it is not part of the signed string.
            String sign = new QuerySigner().sign(new QuerySigner().buildQueryString(map));
            map.put("sign", sign);
            // RxLife ties the request to this view model's lifecycle, and results are observed on
            // the main thread.
            api.getApi(RxHttp.get(LiveStreamUrls.getLiveStreamUrl()))
                    .addAll(map).asClass(String.class)
                    .as(RxLife.asOnMain(this)

                    ).subscribe(
                            (s) -> {
                                onVideoUrlLoaded(s);

                            }, (throwable) -> {
                                onVideoUrlError(throwable);
                            });
        }
    }

    public LiveDataWrap<String> getVideoUrl() {
        return videoUrl;
    }

    /**
     * The room id is passed as a String, and the join result ends up in pushState.
     */
    public void subscribeRoomPush(MatchItemBean bean) {
        PushRoomManager.getInstance().joinRoom(String.valueOf(bean.getRoomId())
                , new LiveDataCallback(pushState));
    }

    /**
     * Fetches the match and then overlays newer pushed data before publishing it. The overlay uses
     * the "PushScore_"+matchId entry from ScoreEventHub extras for sport 1 and from the
     * BasketballDataManager cache for sport 2.
     */
    public void loadMatchInfo(int matchId) {
        addDisposable(api.getMatchItemWithFocus(matchId, new TaskCallback<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean data) {
                if (data.sportId == 1) {
                    Object psScore = ScoreEventHub.getInstance().getExtras()
                            .get("PushScore_" + data.matchId);
                    if (psScore instanceof PsScore && psScore != null) {
                        PsScore score = (PsScore) psScore;
                        Logger.info("---loadMatchInfo, TYPE_FOOT: data.updateTimestamp=" + score.updateTimestamp +
                                ", bean.getUpdateTimestamp=" + data.getUpdateTimestamp() + ", matchId=" + score.matchId);
                        // A push only wins if it is strictly newer. For example, a push timestamp
                        // of 1005 against 1000 from the server replaces the scores and timePlayed,
                        // while equal timestamps keep the server values.
                        if (score.updateTimestamp > data.getUpdateTimestamp()) {
                            // A matchTime of 0 or less in the push is treated as unknown, so the
                            // server value is kept.
                            if (score.matchTime > 0) {
                                data.setMatchTime(score.matchTime);
                            }
                            data.setTimePlayed(score.timePlayed);
                            data.setHostTeamScore(score.getHostTeamScore());
                            data.setGuestTeamScore(score.getGuestTeamScore());
                        }
                    }
                } else if (data.sportId == 2) {
                    Object psScore = BasketballDataManager.getInstance().getCache().get("PushScore_" + data.matchId);
                    if (psScore instanceof PsScore && psScore != null) {
                        PsScore score = (PsScore) psScore;
                        Logger.info("---loadMatchInfo, TYPE_BASKET: data.updateTimestamp=" + score.updateTimestamp +
                                ", bean.getUpdateTimestamp=" + data.getUpdateTimestamp() + ", matchId=" + score.matchId);
                        if (score.updateTimestamp > data.getUpdateTimestamp()) {
                            if (score.matchTime > 0) {
                                data.setMatchTime(score.matchTime);
                            }
                            data.setTimePlayed(score.timePlayed);
                            data.setHostTeamScore(score.getHostTeamScore());
                            data.setGuestTeamScore(score.getGuestTeamScore());
                        }
                    }

                    BasketballTimeManager m = BasketballTimeManager.INSTANCE;
                    PsStatus status = m.getStatus(m.getMatchKey(data.matchId));
                    if (status != null) {
                        // For status a tie goes to the cache (>=). When the server copy is newer,
                        // its values are fed back into BasketballTimeManager, so the cache catches
                        // up.
                        if (status.getUpdateTimestamp() >= data.getUpdateTimestamp()) {
                            data.setTimePlayed(status.getTimePlayed());
                            data.setMatchStatus(status.getStatus());
                            data.setMatchStatusCode(status.getStatusCode());
                        } else {
                            m.onMatchStatus(data.matchId, data.timePlayed, data.matchStatus, data.matchStatusCode, data.getUpdateTimestamp());
                        }
                    }
                }
                matchInfo.setData(data);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // The failure code and message are forwarded unchanged to matchInfo observers.
                matchInfo.setFailure(code, errorMsg);
            }
        }));
    }

    /**
     * Follows the same merge rules as loadMatchInfo but publishes to runningMatchInfo. Only
     * basketball matches get the caller's timeRunning.
     */
    public void loadRunningMatchInfo(int matchId, int timeRunning) {
        addDisposable(api.getMatchItemWithFocus(matchId, new TaskCallback<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean data) {
                if (data.sportId == 1) {
                    Object psScore = ScoreEventHub.getInstance().getExtras()
                            .get("PushScore_" + data.matchId);
                    if (psScore instanceof PsScore && psScore != null) {
                        PsScore score = (PsScore) psScore;
                        Logger.info("---loadMatchInfo, TYPE_FOOT: data.updateTimestamp=" + score.updateTimestamp +
                                ", bean.getUpdateTimestamp=" + data.getUpdateTimestamp() + ", matchId=" + score.matchId);
                        if (score.updateTimestamp > data.getUpdateTimestamp()) {
                            if (score.matchTime > 0) {
                                data.setMatchTime(score.matchTime);
                            }
                            data.setTimePlayed(score.timePlayed);
                            data.setHostTeamScore(score.getHostTeamScore());
                            data.setGuestTeamScore(score.getGuestTeamScore());
                        }
                    }
                } else if (data.sportId == 2) {
                    Object psScore = BasketballDataManager.getInstance().getCache().get("PushScore_" + data.matchId);
                    if (psScore instanceof PsScore && psScore != null) {
                        PsScore score = (PsScore) psScore;
                        Logger.info("---loadMatchInfo, TYPE_BASKET: data.updateTimestamp=" + score.updateTimestamp +
                                ", bean.getUpdateTimestamp=" + data.getUpdateTimestamp() + ", matchId=" + score.matchId);
                        if (score.updateTimestamp > data.getUpdateTimestamp()) {
                            if (score.matchTime > 0) {
                                data.setMatchTime(score.matchTime);
                            }
                            data.setTimePlayed(score.timePlayed);
                            data.setHostTeamScore(score.getHostTeamScore());
                            data.setGuestTeamScore(score.getGuestTeamScore());
                        }
                    }

                    BasketballTimeManager m = BasketballTimeManager.INSTANCE;
                    PsStatus status = m.getStatus(m.getMatchKey(data.matchId));
                    if (status != null) {
                        if (status.getUpdateTimestamp() >= data.getUpdateTimestamp()) {
                            data.setTimePlayed(status.getTimePlayed());
                            data.setMatchStatus(status.getStatus());
                            data.setMatchStatusCode(status.getStatusCode());
                        } else {
                            m.onMatchStatus(data.matchId, data.timePlayed, data.matchStatus, data.matchStatusCode, data.getUpdateTimestamp());
                        }
                    }
                    // Set after the status merge; football beans never have timeRunning set here.
                    data.setTimeRunning(timeRunning);
                }
                runningMatchInfo.setData(data);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // The failure code and message are forwarded unchanged to runningMatchInfo
                // observers.
                runningMatchInfo.setFailure(code, errorMsg);
            }
        }));
    }
}
