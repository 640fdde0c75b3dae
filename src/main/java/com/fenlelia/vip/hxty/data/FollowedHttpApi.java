/*
 * Sends match follow and unfollow requests for either a logged-in account or a guest device, and
 * mirrors each successful answer into the local FollowCache. It also fetches the followed-match
 * list and reconciles the cache with it, and calls the random anchor and mission endpoints. Each
 * public request method builds an RxHttp call, subscribes to it and wraps the subscription in an
 * ImageRequestTag. On a follow or unfollow, a response with code 200 updates the cache and then
 * calls onSuccess. Any other code calls onFailed, with -1 and an empty message when the response
 * is null. Transport errors go to the per-call error callback objects, and the static on...Error
 * methods forward an ErrorInfo's code and message.
 */
package com.fenlelia.vip.hxty.data;

import io.reactivex.Observable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenlelia.vip.anchor.RandomAnchorInfo;
import com.fenlelia.vip.baselib.data.match.MatchOdsItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.entity.FollowedEntity;
import com.fenlelia.vip.common.api.DomainManager;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.data.bean.MissionAuthorBean;
import com.fenlelia.vip.common.data.bean.MissionBaseBean;
import com.fenlelia.vip.common.manager.UserSession;

import app.data.MatchRepository;
import app.data2.ShareLink;
import app.data2.WalletInfo2;
import app.matchdata.FollowCache;
import app.state2.NumberFormats;
import app.strings.StringConstants;
import app.util.DateUtils;
import app.util.LogWriter;

import callback2.OwnerResultCallback;
import callback2.ResultCallback;


import request.ImageRequestTag;

import net.welrolor.ApiResponse2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowedHttpApi extends RequestApi {

    /**
     * Only MATCH_ATTENTION is built from PREFIX; the add and cancel paths repeat the "-score"
     * segment inline, so changing PREFIX alone does not move them.
     */
    static final String PREFIX = StringConstants.text111 + "-score";
    public static final String MATCH_FOLLOWED_ADD = StringConstants.text111 + "-score/user/match/followed/add";
    public static final String MATCH_FOLLOWED_CANCEL = StringConstants.text111 + "-score/user/match/followed/cancel";
    public static final String MATCH_ATTENTION = PREFIX + "/v9/match/att";
    /**
     * These two paths are appended to DomainManager's live host rather than to the
     * StringConstants.text111 prefix used by the other endpoints.
     */
    private static final String RANDOM_ANCHOR_URL = "/v1/find/random/anchor";
    private static final String RANDOM_ANCHOR_URL1 = "/v1/find/random/realanchor";

    //添加关注,游客模式
    public ImageRequestTag addFollowed4Device(int matchId, int sportTeam, String leagueId,  ResultCallback<ApiResponse2<List<String>>> callback) {
        // In guest mode the device id is sent in the body's "userId" field and also becomes the
        // owner key of the cached follow.
        String deviceId = RequestApi.getDeviceId();
        // There is no RxLife.asOnMain here, so the callback runs on whichever thread delivers the
        // response and is not tied to any lifecycle owner.
        return ImageRequestTag.of(buildAddObservable(deviceId, matchId, sportTeam)
                .subscribe(it -> {
                    // The cache is written before onSuccess, so code reading FollowCache inside
                    // the callback already sees the new follow.
                    if (it != null && it.getCode() == 200) {
                        FollowedEntity followedEntity = buildFollowed4Device(matchId, sportTeam, deviceId, leagueId);
                        FollowCache.followMatchAsGuest(followedEntity, deviceId);
                        callback.onSuccess(it);
                    } else {
                        int code = it != null ? it.getCode() : -1;
                        String msg = it != null ? it.getMessage() : "";
                        callback.onFailed(code, msg);
                    }
                }, new StreamCallbackI(callback)));
    }

    //添加关注
    public ImageRequestTag addFollowed4User(int matchId, int sportTeam,  String leagueId,OwnerResultCallback<ApiResponse2<List<String>>> callback) {
        // Account variant: the same request as the guest path, but keyed by the logged-in user id
        // and cached through followMatchAsAccount.
        String userId = RequestApi.loadUserId();
        return ImageRequestTag.of(buildAddObservable(userId, matchId, sportTeam)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getOwner()))
                .subscribe(it -> {
                    if (it != null && it.getCode() == 200) {
                        FollowedEntity followedEntity = buildFollowed4User(matchId, sportTeam, userId, leagueId);
                        FollowCache.followMatchAsAccount(followedEntity, userId);
                        callback.onSuccess(it);
                    } else {
                        int code = it != null ? it.getCode() : -1;
                        String msg = it != null ? it.getMessage() : "";
                        callback.onFailed(code, msg);
                    }
                }, new AddUserFollowedCallback(callback)));
    }

    /**
     * Shared by the guest and account add paths: userId is whichever id the caller chose. The body
     * is {"matchId", "userId", "matchType"}, with matchType taken from sportTeam.
     */
    public Observable<ApiResponse2> buildAddObservable(String userId, int matchId, int sportTeam) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("matchId", matchId);
            jsonObject.put("userId", userId);
            jsonObject.put("matchType", sportTeam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getApi(rxhttp.RxHttp.postJson(MATCH_FOLLOWED_ADD))
                .addAll(jsonObject.toString())
                .subscribeOnIo()
                .asClass(ApiResponse2.class);
    }

    /**
     * Guest entities leave userId empty and fill deviceId, while account entities do the reverse,
     * so the cache can tell owners apart by which field is set. matchId is stored as text, so 123
     * becomes "123".
     */
    private FollowedEntity buildFollowed4Device(int matchId, int sportTeam, String deviceId, String leagueId) {
        FollowedEntity followedEntity = new FollowedEntity();
        //设置关注比赛类型
        followedEntity.setSportType(String.valueOf(sportTeam));
        followedEntity.setUserId("");
        followedEntity.setDeviceId(deviceId);
        followedEntity.setLeagueId(leagueId);
        followedEntity.setMatchId(matchId+"");
        return followedEntity;
    }

    private FollowedEntity buildFollowed4User(int matchId, int sportTeam, String userId, String leagueId) {
        FollowedEntity followedEntity = new FollowedEntity();
        //设置关注比赛类型
        followedEntity.setSportType(String.valueOf(sportTeam));
        followedEntity.setUserId(userId);
        followedEntity.setDeviceId("");
        followedEntity.setLeagueId(leagueId);
        followedEntity.setMatchId(matchId+"");
        return followedEntity;
    }

    /**
     * Fills only userId and matchId. userId is "" when RequestApi.getUid() returns null; otherwise
     * it is the uid turned into a string.
     */
    private static FollowedEntity buildFollowedEntity(int matchId, int sportTeam, int sortId) {
        FollowedEntity followedEntity = new FollowedEntity();
        followedEntity.setUserId(RequestApi.getUid() == null ? "" : "" + RequestApi.getUid());
        followedEntity.setMatchId("" + matchId);
        return followedEntity;
    }

    /**
     * The static error forwarders in this class pass ErrorInfo's code and message to onFailed
     * unchanged, so callers see one failure shape for both server and transport errors.
     */
    public static void onAddUserFollowedError(OwnerResultCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    public static void onAddDeviceFollowedError(ResultCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * Mirrors buildAddObservable field for field but posts to the cancel endpoint, so the server
     * matches a cancel to its follow by the same three values.
     */
    public Observable<ApiResponse2> buildCancelObservable(String userId, int matchId, int sportTeam) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("matchId", matchId);
            jsonObject.put("userId", userId);
            jsonObject.put("matchType", sportTeam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getApi(rxhttp.RxHttp.postJson(MATCH_FOLLOWED_CANCEL))
                .addAll(jsonObject.toString())
                .subscribeOnIo()
                .asClass(ApiResponse2.class);
    }

    //取消关注
    public ImageRequestTag cancelFollowed4Device(int matchId, int sportTeam, ResultCallback<ApiResponse2<String>> callback) {
        // Guest cancel for a plain ResultCallback: there is no lifecycle binding and no switch to
        // the main thread, unlike the OwnerResultCallback overload below.
        String deviceId = RequestApi.getDeviceId();
        return ImageRequestTag.of(buildCancelObservable(deviceId, matchId, sportTeam)
                .subscribe(it -> {
                    if (it != null && it.getCode() == 200) {
                        // The local row is removed by match, device id and sport type; the account
                        // path uses deleteFollowedByAccount with the user id instead.
                        FollowCache.deleteFollowedById(matchId, deviceId, sportTeam);
                        callback.onSuccess(it);
                    } else {
                        int code = it != null ? it.getCode() : -1;
                        String msg = it != null ? it.getMessage() : "";
                        callback.onFailed(code, msg);
                    }
                }, new StreamCallbackU(callback)));
    }

    //取消关注
    public ImageRequestTag cancelFollowed4Device(int matchId, int sportTeam, OwnerResultCallback<ApiResponse2<String>> callback) {
        // Differs from the overload above only in binding delivery to the callback's owner on the
        // main thread.
        String deviceId = RequestApi.getDeviceId();
        return ImageRequestTag.of(buildCancelObservable(deviceId, matchId, sportTeam)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getOwner()))
                .subscribe(it -> {
                    if (it != null && it.getCode() == 200) {
                        FollowCache.deleteFollowedById(matchId, deviceId, sportTeam);
                        callback.onSuccess(it);
                    } else {
                        int code = it != null ? it.getCode() : -1;
                        String msg = it != null ? it.getMessage() : "";
                        callback.onFailed(code, msg);
                    }
                }, new StreamCallbackF(callback)));
    }

    //取消关注
    public ImageRequestTag cancelFollowed4User(int matchId, int sportTeam, OwnerResultCallback<ApiResponse2<String>> callback) {
        // Uses the account id for both the request body and the cache deletion.
        String userId = RequestApi.loadUserId();
        return ImageRequestTag.of(buildCancelObservable(userId, matchId, sportTeam)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getOwner()))
                .subscribe(it -> {
                    if (it != null && it.getCode() == 200) {
                        FollowCache.deleteFollowedByAccount(matchId, userId, sportTeam);
                        callback.onSuccess(it);
                    } else {
                        int code = it != null ? it.getCode() : -1;
                        String msg = it != null ? it.getMessage() : "";
                        callback.onFailed(code, msg);
                    }
                }, new StreamCallbackV(callback)));
    }

    public static void onCancelUserFollowedError(OwnerResultCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    //游客模式下取消关注
    public static void onCancelDeviceFollowedError(OwnerResultCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    public static void onCancelDeviceFollowedCallbackError(ResultCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * Refreshes the followed list in the background and reconciles the local cache with it. The
     * caller gets only the tag; the fetched list is only logged.
     */
    public ImageRequestTag matchAttention(int sportTeam, int page, int sortId) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("sportType", sportTeam + "");
        paramMap.put("page", page + "");
        paramMap.put("sortType", sortId + "");
        String uidTemp = "";
        String deviceTemp = "";
        // Both the account id and the device id are sent as "userId". The unused id stays "",
        // which is how the map step later tells account rows from guest rows.
        if (UserSession.isLoggedIn()) {
            uidTemp = RequestApi.loadUserId();
            paramMap.put("userId", uidTemp + "");
        } else {
            deviceTemp = RequestApi.getDeviceId();
            paramMap.put("userId", deviceTemp + "");
        }
        // The current time in milliseconds serves as a tag that ties the start, data and error log
        // lines of one request together.
        String requestTag = System.currentTimeMillis() + "";
        if (LogWriter.debugEnabled) {
            LogWriter.noopLogDetail("[" + requestTag + "]" + "," + "start: --------------------------" + "\n");
        }
        String uidTemp_final = uidTemp;
        String deviceTemp_final = deviceTemp;
        return ImageRequestTag.of(getApi(rxhttp.RxHttp.get(MATCH_ATTENTION))
                .addAll(paramMap)
                .subscribeOnIo()
                .asResponseList(MatchScheduleListItemBean.class)
                .map(tempList -> {
                    if (tempList != null) {
                        for (int i = 0; i < tempList.size(); i++) {
                            if (tempList.get(i).getOds() != null) {
                                // Only the ods entries _1 and _121 have ovalueSlash passed through
                                // NumberFormats.negate; other ods entries and items without ods
                                // are left as they are.
                                MatchOdsItemBean bean1 = tempList.get(i).getOds()._1;
                                if (bean1 != null) {
                                    bean1.ovalueSlash = NumberFormats.negate(bean1.ovalueSlash);
                                }
                                MatchOdsItemBean bean2 = tempList.get(i).getOds()._121;
                                if (bean2 != null) {
                                    bean2.ovalueSlash = NumberFormats.negate(bean2.ovalueSlash);
                                }
                            }
                        }
                    }

                    if (tempList != null) {
                        //插入服务器上拉取的比赛
                        List<FollowedEntity> needInsertList = new ArrayList<>();
                        List<String> matchIds = new ArrayList<>();
                        // The latch is sized to the list, and every lookup callback counts down
                        // exactly once on success or error, so await can return before the timeout
                        // once all lookups finish.
                        CountDownLatch currentCountDownLatch = new CountDownLatch(tempList.size());
                        for (MatchScheduleListItemBean matchScheduleListItemBean : tempList) {
                            matchIds.add(String.valueOf(matchScheduleListItemBean.matchId));
                            // A non-empty account id selects the account lookup; otherwise the
                            // device id is used.
                            if (!TextUtils.isEmpty(uidTemp_final)) {
                                FollowCache.fetchAccountFollowedEntity(matchScheduleListItemBean.getMatchId(), matchScheduleListItemBean.getSportType(), uidTemp_final, new MatchRepository.Callback2<FollowedEntity>() {
                                    @Override
                                    public void onSuccess(FollowedEntity localFollowedEntity) {
                                        // Only matches missing from the local cache are queued for
                                        // insertion; rows that already exist are left as they are.
                                        if (localFollowedEntity == null) {
                                            FollowedEntity ft = buildFollowed4User(matchScheduleListItemBean.getMatchId(), matchScheduleListItemBean.getSportType(), uidTemp_final, String.valueOf(matchScheduleListItemBean.leagueId));
                                            needInsertList.add(ft);
                                        }
                                        currentCountDownLatch.countDown();
                                    }
                                    @Override
                                    public void onError(Exception e) {

                                        currentCountDownLatch.countDown();
                                    }
                                });
                            } else {
                                FollowCache.fetchFollowedEntity( matchScheduleListItemBean.getMatchId(), matchScheduleListItemBean.getSportType(), deviceTemp_final, new MatchRepository.Callback2<FollowedEntity>() {
                                    @Override
                                    public void onSuccess(FollowedEntity localFollowedEntity) {
                                        if (localFollowedEntity == null) {
                                            FollowedEntity ft = buildFollowed4Device(matchScheduleListItemBean.getMatchId(), matchScheduleListItemBean.getSportType(), deviceTemp_final, String.valueOf(matchScheduleListItemBean.leagueId));
                                            needInsertList.add(ft);
                                        }
                                        currentCountDownLatch.countDown();
                                    }
                                    @Override
                                    public void onError(Exception e) {
                                        currentCountDownLatch.countDown();
                                    }
                                });
                            }
                            // Every match returned by the server is marked as followed right away,
                            // whatever its cache lookup returns.
                            matchScheduleListItemBean.setFocus(1);
                        }

                        try {
                            // Waits at most 3 seconds; after a timeout or an interrupt it goes on
                            // with whatever entries were queued by then.
                            currentCountDownLatch.await(3, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        //插入到关注table 用加入关注的方式插入
                        FollowCache.uploadFollowed(needInsertList);
                        //同步用户关注数据
                        FollowCache.syncFollowList(uidTemp_final, deviceTemp_final, sportTeam, matchIds);
                    } else {
                        //需要删除本地的数据
                        if (!TextUtils.isEmpty(uidTemp_final)) {
                            // A null list clears the local follow records of this sport type, for
                            // the account when an id is present, or else for the device.
                            FollowCache.deleteFollowedSport( uidTemp_final, sportTeam);
                        } else {
                            FollowCache.deleteFollowedMatch( deviceTemp_final, sportTeam);
                        }
                    }
                    // Each returned item differs from the server data only by the negated ods
                    // values and focus set to 1.
                    return tempList;
                })
                .subscribe(list -> {
                    // The result is only written to the debug log; nothing is passed on to any
                    // caller.
                    if (LogWriter.debugEnabled) {
                        if (list == null) {
                            LogWriter.noopLogDetail("[" + requestTag + "]" + "," + "data: is null" + "\n");
                        } else {
                            LogWriter.noopLogDetail("[" + requestTag + "]" + "," + "data: " + new Gson().toJson(list) + "\n");
                        }
                    }
                }, new StreamCallbackR(requestTag)));
    }

    public static void onMatchAttentionError(ResultCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    public static void logMatchAttentionError(String requestTag, ErrorInfo e) {
        // Logs a fixed "request failed" line under the request tag; the ErrorInfo's code and
        // message are not logged.
        if (LogWriter.debugEnabled) {
            LogWriter.noopLogDetail("[" + requestTag + "]" + "," + "data: " + "请求失败" + " " + "\n");
        }
    }


    /**
     * Builds a fresh map from each match-follow endpoint path to a human-readable label: follow,
     * follow cancel and followed list.
     */
    public static HashMap<String,String> getApiMap(){
        HashMap<String,String> map=new HashMap<>();
        map.put(MATCH_FOLLOWED_ADD,"赛事关注");
        map.put(MATCH_FOLLOWED_CANCEL,"赛事关注取消");
        map.put(MATCH_ATTENTION,"赛事关注列表");
        return map;
    }

    /**
     * Fetches the followed list with an empty page and keeps only matches with status 1 that are
     * due later today. The filtered list goes to the callback.
     */
    public ImageRequestTag matchAttention(int sportTeam,  int sortId, boolean isHome, ResultCallback<List<MatchScheduleListItemBean>> callback) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("sportType", sportTeam + "");
        paramMap.put("page", "");
        paramMap.put("sortType", sortId + "");
        String uidTemp = "";
        if (UserSession.isLoggedIn()) {
            uidTemp = RequestApi.loadUserId();
            paramMap.put("userId", uidTemp + "");
        } else {
            // Unlike the first overload, uidTemp here holds the device id when no user is logged
            // in.
            uidTemp = RequestApi.getDeviceId();
            paramMap.put("userId", uidTemp + "");
        }

        return ImageRequestTag.of(getApi(rxhttp.RxHttp.get(MATCH_ATTENTION))
                .addAll(paramMap)
                .subscribeOnIo()
                .asResponseList(MatchScheduleListItemBean.class)
                .map(tempList -> {
                    if (tempList != null) {
                        if (tempList.size() > 0) {
                            // Today's date string is computed once per response, so every item is
                            // compared against the same day.
                            String formatNow = DateUtils.formatNowSafe(DateUtils.datePattern);
                            //获取当前获取时间戳
                            long currentTime = System.currentTimeMillis();
                            //只取时间戳相差5分钟的
                            int timeStmap = isHome ? 0 : 300005;
                            // The loop runs backwards so that remove(j) shifts only items that
                            // were already checked.
                            for (int j = tempList.size() - 1; j >= 0; j--) {
                                MatchScheduleListItemBean temp = tempList.get(j);
                                // An item is kept only when its status is 1, its matchTime formats
                                // to today's date, and it starts at least the threshold from now.
                                // Example: at 10:00, a status-1 match at 10:04 the same day gives
                                // 240000 ms, so it is removed when isHome is false and kept when
                                // isHome is true.
                                if (!((temp.getStatus() == 1) && (temp.getStatus() == 1) && formatNow.equals(DateUtils.formatMillis(temp.matchTime, DateUtils.datePattern)) && ((temp.matchTime - currentTime) >= timeStmap))) {
                                    tempList.remove(j);
                                }
                            }
                        }
                    }
                    return tempList;
                })
                .subscribe(list -> callback.onSuccess(list), new MatchAttentionCallback(callback)));
    }

    public static void onAddDeviceFollowedCallbackError(ResultCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    //获取主播列表
    public ImageRequestTag getAnchorHomeGuidInfo(OwnerResultCallback<RandomAnchorInfo> callback) {
        // GETs the live host plus the random anchor path and parses the response data into a
        // RandomAnchorInfo for the owner-bound callback.
        return ImageRequestTag.of(getApi(rxhttp.RxHttp.get(DomainManager.getInstance().getLiveHost() + RANDOM_ANCHOR_URL))
                .asResponse(RandomAnchorInfo.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getOwner()) )
                .subscribe(s -> {
                            callback.onSuccess(s);
                        },
                        new AnchorHomeGuidInfoCallback(callback)));
    }

    public static void onAnchorHomeGuidInfoError(OwnerResultCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }


    //获取主播列表
    public ImageRequestTag getAnchorHomeGuidInfo1(OwnerResultCallback<RandomAnchorInfo> callback) {
        // Same as getAnchorHomeGuidInfo, but uses the realanchor path and a separate error
        // callback.
        return ImageRequestTag.of(getApi(rxhttp.RxHttp.get(DomainManager.getInstance().getLiveHost() + RANDOM_ANCHOR_URL1))
                .asResponse(RandomAnchorInfo.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getOwner()) )
                .subscribe(s -> {
                            callback.onSuccess(s);
                        },
                        new StreamCallbackZ(callback)));
    }

    public static void onAnchorHomeGuidInfo1Error(OwnerResultCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * Mission endpoints live under the usercenter and news path segments of the same
     * StringConstants.text111 prefix.
     */
    private static final String MISSION_URL = StringConstants.text111 + "-usercenter/usercheckin/checkInAndGetInfo170";
    private static final String MISSION_LIST_URL = StringConstants.text111 + "-usercenter/taskconfig/findList";
    private static final String MISSION_ADD_FRIEND_URL = StringConstants.text111 + "-news/shorturl";
    private static final String MISSION_AUTHOR_LIST = StringConstants.text111 + "-usercenter/app/taskconfig/getReleaseAuthorList";


    //获取发布者列表
    public ImageRequestTag getAuthorMissionList(String userId, OwnerResultCallback<List<MissionAuthorBean>> callback) {
        // GET with the caller's userId as a query parameter, parsed as a list of
        // MissionAuthorBean.
        return ImageRequestTag.of(getApi(rxhttp.RxHttp.get(MISSION_AUTHOR_LIST))
                .add("userId", userId)
                .asResponseList(MissionAuthorBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getOwner()) )
                .subscribe(it -> {
                            callback.onSuccess(it);
                        },
                        new StreamCallbackG(callback)));
    }

    public static void onAuthorMissionListError(OwnerResultCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    //获取任务列表
    public ImageRequestTag getMissionList(int taskTypeId, OwnerResultCallback<WalletInfo2> callback) {
        // Form POST with taskTypeId as its only field, parsed into WalletInfo2.
        return ImageRequestTag.of(getApi(rxhttp.RxHttp.postForm(MISSION_LIST_URL))
                .add("taskTypeId", taskTypeId)
                .asResponse(WalletInfo2.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getOwner()) )
                .subscribe(it -> {
                            callback.onSuccess(it);
                        },
                        new MissionListCallback(callback)));
    }

    public static void onMissionListError(OwnerResultCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    //签到并获取任务数据
    public ImageRequestTag  getMissionData( OwnerResultCallback<MissionBaseBean> callback) {
        // The userId is read from UserSession at call time rather than passed in, so the call
        // assumes a session user is already known.
        return ImageRequestTag.of(getApi(rxhttp.RxHttp.postForm(MISSION_URL))
                .add("userId", UserSession.getUserId())
                .asResponse(MissionBaseBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getOwner()) )
                .subscribe(it -> {
                            callback.onSuccess(it);
                        },
                        new MissionDataCallback(callback)));
    }

    public static void onMissionDataError(OwnerResultCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    //获取分享连接
    public ImageRequestTag getMissionAddFriend(int taskTypeId, String agentCode, OwnerResultCallback<ShareLink> callback) {
        // The task type and agent code become path segments: taskTypeId 3 with agentCode "AB"
        // requests MISSION_ADD_FRIEND_URL + "/3/AB".
        String url = MISSION_ADD_FRIEND_URL + "/" + taskTypeId + "/" + agentCode;
        return ImageRequestTag.of(getApi(rxhttp.RxHttp.get(url))
                .asResponse(ShareLink.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getOwner()) )
                .subscribe(it -> {
                            callback.onSuccess(it);
                        },
                        new StreamCallbackA(callback)));
    }

    public static void onMissionAddFriendError(OwnerResultCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

}
