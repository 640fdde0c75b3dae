/*
 * Wraps the app's live-room, chat, gift, match, upload and notification HTTP endpoints as RxJava
 * requests built with RxHttp. Most public methods add query or body parameters to a request
 * wrapped by the inherited getApi, getUserApi or getUpApi, parse the response into a model, and
 * report onSuccess or onFailed with an error code and message. Methods taking a TaskCallback or
 * OwnerResultCallback bind delivery to that callback's RxLife scope on the main thread; others
 * return bare Observables for callers to combine. Shared state is the static liveType, the cached
 * gift list, and UserBookingManager.userResources, which loadUserResources fills and the
 * appointment helpers read.
 */
package app.bridge;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.anchor.AnchorHotInfo;
import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.baselib.data.Gift;
import com.fenlelia.vip.baselib.data.RegisterMoneyActivities;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.UserWealth;
import com.fenlelia.vip.baselib.data.live.ChatUserInfo;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.GiftPointLive;
import com.fenlelia.vip.baselib.data.live.GiftPointMatch;
import com.fenlelia.vip.baselib.data.live.HornBean;
import com.fenlelia.vip.baselib.data.live.NoticeBean;
import com.fenlelia.vip.baselib.data.live.data.AnchorContribution;
import com.fenlelia.vip.baselib.data.live.data.LiveAboutVideo;
import com.fenlelia.vip.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.fenlelia.vip.baselib.data.live.data.anchor.data.AnchorVipSeatList;
import com.fenlelia.vip.baselib.data.live.data.anchor.data.MatchAppointment;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfoGroup;
import com.fenlelia.vip.baselib.data.live.data.entity.Anchor;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorAppointment;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorDetailEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorGroup;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHot;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotMatch;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotNum;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorPublish;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorResponse;
import com.fenlelia.vip.baselib.data.live.data.entity.AttentionEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.AttentionLivingEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.Audience;
import com.fenlelia.vip.baselib.data.live.data.entity.HotMatchEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveAd;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailBasicEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailRecommendEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailRoomEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearch;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchPopular;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyBox;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyBoxGroup;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkg;
import com.fenlelia.vip.baselib.data.live.data.entity.NextNoticeMatch;
import com.fenlelia.vip.baselib.data.live.data.entity.NotificationCount;
import com.fenlelia.vip.baselib.data.live.data.entity.NotificationEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.PrivateChateSwitchEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.UserResources;
import com.fenlelia.vip.baselib.data.live.data.entity.VipConfig;
import com.fenlelia.vip.baselib.data.live.data.itemdata.HornData;
import com.fenlelia.vip.baselib.data.live.data.itemdata.LoginGift;
import com.fenlelia.vip.baselib.data.live.data.response.HotMatchResponse;
import com.fenlelia.vip.baselib.data.match.BarrageList;
import com.fenlelia.vip.baselib.data.match.ChatTxtColor;
import com.fenlelia.vip.baselib.utils.DeviceUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.api.OnError;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.data.FileDataBean;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty1.data.ChatRoomIdentity;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.api3.NewsFeedProcessor;
import app.common2.GreenLiveManager;
import app.provider.InfoApiService;
import com.alibaba.android.arouter.launcher.ARouter;
import app.matchdata.FollowCache;
import app.matchdata.UserBookingManager;
import app.strings.StringConstants;
import app.util.JsonUtil;
import app.util.LogWriter;
import app.util.MmkvUtils;

import callback2.OwnerResultCallback;
import callback2.ResultCallback;
import callback2.TaskCallback;

import capture.store.ExecutorHolder;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.android.schedulers.AndroidSchedulers;
import request.ImageRequestTag;
import rxhttp.RxHttp;

import net.welrolor.PageResult;

import io.reactivex.functions.Function;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class-level CheckResult suppression also covers methods such as getLuckyPackages,
 * getEnvelope and recallMessage, which subscribe without returning the Disposable. Those requests
 * can then only be ended through the lifecycle scope of the callback passed in.
 */
@SuppressLint("CheckResult")
public class LiveApi extends RequestApi {
    /**
     * Sport or live category of the most recently opened room. captureLiveType overwrites it
     * whenever room basic info arrives, and getGiftList and getGiftListDefault send it as sportId.
     * Both first replace any value above 100 with 7, so 150 becomes 7 while 100 is sent unchanged.
     * Being static, it is shared by every LiveApi instance, and the starting value 1 is used until
     * a room has loaded.
     */
    public static int liveType = 1;

    /**
     * Unlike most URLs here, getMatchDetail uses this constant as the full request address,
     * without getBaseUrl or getLiveBaseUrl in front of it.
     */
    public static final String matchDetailLiteUrl = StringConstants.gatewayHost + "-score/score/match/detail/lite";
    private static final String bannerPositionUrl = StringConstants.gatewayHost + "-news/banner/find/position";
    /**
     * Empty prefix for the live endpoint constants below. Static fields initialise in textual
     * order, so each later constant captures the empty value and becomes a bare path such as
     * /v1/anchors/anchorList. Because liveHost is not final, assigning it later changes none of
     * the strings already built. The live base address is added per request by getLiveBaseUrl.
     */
    private static String liveHost = "";
    private static final String anchorListUrl = liveHost + "/v1/anchors/anchorList";
    private static final String roomMatchListUrl = liveHost + "/v1/rooms/getRoomMatchList";
    private static final String userResourcesUrl = StringConstants.gatewayHost + "-usercenter/user/resources";
    /**
     * Starts with the empty liveHost, so its value equals the gateway-based path alone. getWealth
     * and getUserWealth put getBaseUrl in front of it.
     */
    private static final String wealthLevelUrl =  liveHost + StringConstants.gatewayHost + "-usercenter/v1/wealth/level";
    private static final String anchorContributionUrl = liveHost + "/2.0/gift/queryAnchorContribution";
    private static final String liveRecommendUrl =  liveHost + "/v2.0/live/recommend/list";
    private static final String attentionListUrl = liveHost + "/attentions/v2.0/list";
    /**
     * 关注列表
     */
    private static final String attentionLivingUrl = liveHost + "/anonymous/new/app/live/attentionList";
    /**
     * 主播详情
     */
    private static final String anchorDetailUrl = liveHost + "/v1/anchors/anchorDetail";
    /**
     * 主播详情
     */
    private static final String anchorDetailByIdUrl = liveHost + "/v1/anchors/anchorDetailById";
    /**
     * 喇叭滚动列表
     */
    private static final String hornMyPageUrl = liveHost + "/horn/my/page";
    /**
     * Registration activity endpoints. receiveActivityReward calls the first and getLoginGifts
     * calls the second, both as GET requests prefixed with getBaseUrl.
     */
    private static final String regReceiveUrl = StringConstants.gatewayHost + "-usercenter/activity/reg/receive";
    private static final String regRuleUrl = StringConstants.gatewayHost + "-usercenter/activity/reg/rule";
    public static final String anchorTypeListUrl = liveHost + "/anonymous/v1/anchor/all/type/list";
    public static final String multiGroupUrl = liveHost + "/v2.0/live/multi/group";
    public static final String indexBannerUrl = liveHost + "/anonymous/v1/index/banner";
    public static final String randomAnchorUrl = liveHost + "/v1/find/random/anchor";
    public static final String liveListUrl = liveHost + "/anonymous/v6/app/live/list";
    public static final String rookieLiveListUrl = liveHost + "/anonymous/v5/app/live/list/rookie";
    public static final String anchorChatUrl = liveHost + "/anonymous/getAnchorChatByChannel";
    public static final String hotAnchorListUrl = liveHost + "/anonymous/v1/anchor/hot/list";
    public static final String addBrownUrl = liveHost + "/v1/rooms/addBrown";
    public static final String anchorMatchListUrl = liveHost + "/anonymous/v3/Anchor/match/List";
    public static final String liveListV3Url = liveHost + "/anonymous/v3/live/list";
    public static final String matchPoolUrl = liveHost + "/anonymous/v1/find/match/pool";
    public static final String feibingMatchPoolUrl = liveHost + "/anonymous/feibing/find/match/pool";
    public static final String liveListV1Url = liveHost + "/anonymous/new/app/live/list";
    public static final String liveListV2Url = liveHost + "/anonymous/new/app/live/list/v2";
    private static final String anchorRecordUrl = liveHost + "/anonymous/v3/anchor/record";
    public static final String barrageCreateUrl = liveHost + "/v2.0/barrage/create";
    public static final String giftListUrl = liveHost + "/v1/gift/getGiftList";
    public static final String packageListUrl = liveHost + "/v1/package/list";
    public static final String chatBlockUrl = liveHost + "/v2.0/chat/getBlock";
    public static final String userInfoUrl = StringConstants.gatewayHost + "-usercenter/v1/user/info/{userId}";
    private static final String dayRankUrl = liveHost + "/anonymous/day/rank";
    private static final String weekRankUrl = liveHost + "/anonymous/week/rank";
    private static final String onlineAmountUrl = liveHost + "/v1/room/online/amount";
    private static final String userWatchUrl = liveHost + "/v1/user/watch";
    private static final String publishPostUrl = StringConstants.gatewayHost + "-news/app/post/posting";
    private static final String commentUrl = StringConstants.gatewayHost + "-news/app/prophecy/inspection/comment";
    /**
     * Contains a %s slot, so an id has to be filled in with String.format before use. The cancel
     * URL below has the same shape.
     */
    private static final String postAttentionUrl = StringConstants.gatewayHost + "-news/app/post/attention/%s";
    private static final String cancelAttentionUrl = StringConstants.gatewayHost + "-news/app/post/attention/%s/cancel";
    public static final String addBlockUrl = liveHost + "/v3.0/chat/addBlock";
    public static final String chatPopupUrl = liveHost + "/v3.0/chat/chatPopup";
    public static final String boxListUrl = liveHost + "/v1/box/list";
    public static final String boxOpenUrl = liveHost + "/v1/box/open";
    public static final String boxOnlineUrl = liveHost + "/v1/box/live/online";
    public static final String applyResultUrl = liveHost + "/v1/apply/result";
    /**
     * Built from liveHost plus a gateway path like the usercenter URLs. getNotice prefixes it with
     * getBaseUrl rather than the live base.
     */
    public static final String noticeUrl = liveHost + StringConstants.gatewayHost + "-support/cms/config/system/notice";
    /**
     * Although it starts with liveHost, getChatTextColors sends it against getBaseUrl.
     */
    public static final String nobilityColorUrl = liveHost + "/live-product/nobility/page/system/color";
    /**
     * Appointment endpoints. bookMatch, addAppointment and cancelAppointment send them as JSON
     * posts against getBaseUrl.
     */
    public static final String appointmentAddUrl = StringConstants.gatewayHost + "-score/anonymous/v1/app/appointment/add";
    public static final String appointmentCancelUrl = StringConstants.gatewayHost + "-score/anonymous/v1/app/appointment/cancel";
    public static final String topUrl = StringConstants.gatewayHost + "-usercenter/activity/top";
    public static final String shareListUrl = StringConstants.gatewayHost + "-usercenter/activity/share/list";
    public static final String shareReceiveUrl = StringConstants.gatewayHost + "-usercenter/activity/share/receive";
    public static final String cashActivityUrl = StringConstants.gatewayHost + "-usercenter/v1/query/cash/activity";
    /**
     * Notification bell endpoints, used by getNotifications, getUnreadCount and
     * markNotificationsRead.
     */
    private static final String bellsListUrl = StringConstants.gatewayHost + "-sms/api/notice/bells/v1/list";
    private static final String bellsUnreadUrl = StringConstants.gatewayHost + "-sms/api/notice/bells/v1/unread/count";
    private static final String bellsReadUrl = StringConstants.gatewayHost + "-sms/api/notice/bells/v1/read";
    private static final String emulatorReportUrl = StringConstants.gatewayHost + "-support/android/emulator/live/data/report";

    /**
     * Provider that handles follow and unfollow. getInfoApi fills it lazily, and it stays null
     * when routing finds nothing.
     */
    private InfoApiService infoApi;

    /**
     * Resolves the provider through ARouter the first time it is needed. If navigation returns
     * null, the field stays null and the lookup is retried on the next call rather than remembered
     * as absent. addFollow and cancelFollow treat a null provider as a failure.
     */
    private InfoApiService getInfoApi() {
        if (infoApi == null) {
            infoApi = (InfoApiService) ARouter.getInstance().build("/INFORMATION/info_http_api_provider").navigation();
        }
        return infoApi;
    }

    /**
     * Returns the identifier sent with several requests. For a logged-in session this is the user
     * id as text; otherwise it is the device uuid from DeviceUtils. An exception during lookup
     * yields an empty string, and a null uuid is also turned into an empty string, so callers
     * never receive null.
     */
    private String getUuid() {
        String empty = "";
        String uuid;
        try {
            if (UserSession.isLoggedIn()) {
                // Concatenating with an empty string turns the numeric id into its decimal text,
                // so an id of 1024 is sent as "1024".
                uuid = "" + UserSession.getUserId();
            } else {
                uuid = DeviceUtils.getUuid();
            }
        } catch (Exception e) {
            e.printStackTrace();
            uuid = "";
        }
        return uuid != null ? uuid : empty;
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getBanners(String position, TaskCallback<List<CommonBannerInfo>> task) {
        // Fetches banners for one position, with a fixed client parameter. The list is parsed as
        // CommonBannerInfo items and delivered on the main thread while the task's scope is alive.
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + bannerPositionUrl))
                .add("client", "APP/H5")
                .add("position", position)
                .asResponseList(CommonBannerInfo.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(banners -> task.onSuccess(banners),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getAnchorList(Map<String, String> data, TaskCallback<AnchorResponse> task) {
        // A TaskCallback may carry no lifecycle scope. With a scope, RxLife binds the result to
        // it. Without one, the other branch only switches to the main thread, so the request runs
        // to completion and calls back even if the screen that asked has gone.
        com.rxjava.rxlife.Scope owner = task.getTask();
        Observable<AnchorResponse> anchorList = getLiveList(data);
        if (owner != null) {
            return anchorList.as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                    .subscribe(anchorContext -> task.onSuccess(anchorContext),
                            (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
        } else {
            return anchorList.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(anchorContext -> task.onSuccess(anchorContext),
                            (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
        }
    }

    /**
     * Returns the Observable without subscribing, so callers such as getAnchorList can attach
     * their own threading. The map entries become query parameters of the v1 live list request.
     */
    public Observable<AnchorResponse> getLiveList(Map<String, String> data) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + liveListV1Url))
                .addAll(data)
                .asResponse(AnchorResponse.class);
    }

    /**
     * Sends the same request as getLiveList: the same live list path, the same parameters and the
     * same model. getLiveAnchors consumes it.
     */
    public Observable<AnchorResponse> getLiveAnchorsCall(Map<String, String> data) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + liveListV1Url))
                .addAll(data)
                .asResponse(AnchorResponse.class);
    }

    /**
     * Makes the same scope-or-main-thread choice as getAnchorList, using an early return instead
     * of an else.
     */
    public io.reactivex.disposables.Disposable getLiveAnchors(Map<String, String> data, TaskCallback<AnchorResponse> task) {
        com.rxjava.rxlife.Scope owner = task.getTask();
        Observable<AnchorResponse> anchorList = getLiveAnchorsCall(data);
        if (owner != null) {
            return anchorList.as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                    .subscribe(anchorContext -> task.onSuccess(anchorContext),
                            (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
        }
        return anchorList.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(anchorContext -> task.onSuccess(anchorContext),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getHotMatchIndex(OwnerResultCallback<HotMatchResponse> owner) {
        // Requests the room index on a fixed path under the live base. The result is bound to the
        // owner's scope rather than a task scope.
        return getApi(rxhttp.RxHttp.get(getLiveBaseUrl() + "/v1/rooms/index"))
                .asResponse(HotMatchResponse.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(owner.getOwner()))
                .subscribe(bindMobile -> owner.onSuccess(bindMobile),
                        (OnError) error -> owner.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable loadUserResources() {
        // Fire-and-forget fetch of the user's resource flags. No thread switch or lifecycle
        // binding is applied, and the raw body goes to parseUserResources. The empty handler
        // swallows failures, so the previously stored resources stay in place.
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + userResourcesUrl)).asString()
                .subscribe(resource -> parseUserResources(resource),
                        (OnError) error -> {
                        });
    }

    /**
     * Parses the raw body into a new UserResources and publishes it to
     * UserBookingManager.userResources, which markUserAppointments later reads. It publishes only
     * after every field has been read. If the ip or a flag key is missing, or the body has no data
     * object, org.json throws, the catch logs it and the old value is kept. A null body does
     * nothing.
     */
    private void parseUserResources(String resource) throws Exception {
        if (resource != null) {
            try {
                JSONObject data = new JSONObject(resource).getJSONObject("data");
                UserResources resources = new UserResources();
                if (data != null) {
                    resources.setIp(data.getString("ip"));
                    resources.setBlockingByDeviceId(data.getBoolean("blockingByDeviceId"));
                    resources.setBlockingByIp(data.getBoolean("blockingByIp"));
                    // Each optional array is copied only when it is present and not JSON null.
                    // org.json represents a literal null as JSONObject.NULL, whose text is "null",
                    // so in that case the setter is not called and the field keeps its default. A
                    // key that is absent altogether makes get throw, which aborts the whole parse
                    // through the outer catch.
                    if (data.get("blockingLeagueIds") != null
                            && !"null".equalsIgnoreCase(data.get("blockingLeagueIds").toString())) {
                        resources.setBlockingLeagueIds(toIntArray(data.getJSONArray("blockingLeagueIds")));
                    }
                    if (data.get("bookMatchIds") != null
                            && !"null".equalsIgnoreCase(data.get("bookMatchIds").toString())) {
                        resources.setBookMatchIds(toIntArray(data.getJSONArray("bookMatchIds")));
                    }
                    if (data.get("followingAnchors") != null
                            && !"null".equalsIgnoreCase(data.get("followingAnchors").toString())) {
                        resources.setFollowingAnchors(toIntArray(data.getJSONArray("followingAnchors")));
                    }
                    if (data.get("interestedMatchIds") != null
                            && !"null".equalsIgnoreCase(data.get("interestedMatchIds").toString())) {
                        resources.setInterestedMatchIds(toIntArray(data.getJSONArray("interestedMatchIds")));
                    }
                    if (data.get("managerOfRooms") != null
                            && !"null".equalsIgnoreCase(data.get("managerOfRooms").toString())) {
                        resources.setManagerOfRooms(toIntArray(data.getJSONArray("managerOfRooms")));
                    }
                    if (data.get("userRoles") != null
                            && !"null".equalsIgnoreCase(data.get("userRoles").toString())) {
                        resources.setUserRoles(toStringArray(data.getJSONArray("userRoles")));
                    }
                }
                // The whole object is replaced rather than mutated in place. A reader that took a
                // local reference therefore keeps the complete earlier snapshot.
                UserBookingManager.userResources = resources;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies a JSON array into an int array of the same length. An element that cannot be read as
     * an int is logged and left at 0, so [1, "x", 3] yields {1, 0, 3} instead of failing the whole
     * conversion.
     */
    private int[] toIntArray(JSONArray array) {
        int[] values = new int[array.length()];
        for (int i = 0; i < array.length(); i++) {
            try {
                values[i] = array.getInt(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return values;
    }

    /**
     * String counterpart of toIntArray. An element whose read throws is logged and left null in
     * the result.
     */
    private String[] toStringArray(JSONArray array) {
        String[] values = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            try {
                values[i] = array.getString(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return values;
    }

    /**
     * Fetches the wealth level for an OwnerResultCallback. getUserWealth below sends the identical
     * request for a TaskCallback.
     */
    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getWealth(OwnerResultCallback<UserWealth> owner) {
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + wealthLevelUrl))
                .asResponse(UserWealth.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(owner.getOwner()))
                .subscribe(userWealth -> owner.onSuccess(userWealth),
                        (OnError) error -> owner.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getUserWealth(TaskCallback<UserWealth> task) {
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + wealthLevelUrl))
                .asResponse(UserWealth.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(userWealth -> task.onSuccess(userWealth),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getAttentions(long userId, TaskCallback<List<AttentionEntity>> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + attentionListUrl))
                .add("userId", userId)
                .asResponseList(AttentionEntity.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getAttentionLiving(TaskCallback<AttentionLivingEntity> task) {
        // Fetches the followed live list as one page of up to 1000 entries, so no paging state is
        // kept between calls.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + attentionLivingUrl))
                .add("pageNum", "1")
                .add("pageSize", "1000")
                .asResponse(AttentionLivingEntity.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getAnchorDetail(String anchorId, OwnerResultCallback<AnchorDetailEntity> owner) {
        // Fetches anchor detail by id. The anchor id is sent as the userId parameter of the by-id
        // path.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + anchorDetailByIdUrl))
                .add("userId", anchorId)
                .asResponse(AnchorDetailEntity.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(owner.getOwner()))
                .subscribe(itemList -> owner.onSuccess(itemList),
                        (OnError) error -> owner.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getHornList(Map<String, String> data, TaskCallback<HornData> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + hornMyPageUrl))
                .addAll(data)
                .asResponse(HornData.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable receiveActivityReward(String activityId, String rewardType, TaskCallback<String> task) {
        // The user id is sent only for a logged-in session. Because getUuid returns the user id in
        // that case, the device uuid never reaches this request, and logged-out calls send an
        // empty userId.
        String uid = UserSession.isLoggedIn() ? getUuid() : "";
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + regReceiveUrl))
                .add("activityId", activityId)
                .add("rewardType", rewardType)
                .add("userId", uid)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getLoginGifts(String id, TaskCallback<List<LoginGift>> task) {
        // Follows the same logged-in-only userId rule as receiveActivityReward, with the activity
        // id sent as activityId.
        String uid = UserSession.isLoggedIn() ? getUuid() : "";
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + regRuleUrl))
                .add("activityId", id)
                .add("userId", uid)
                .asResponseList(LoginGift.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public Observable<Anchor> getAnchorTypes() {
        // Returns the anchor type list as an unsubscribed Observable of Anchor, for callers to
        // combine.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + anchorTypeListUrl))
                .asResponse(Anchor.class);
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getAnchorGroups(TaskCallback<List<AnchorGroup>> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + multiGroupUrl))
                .asResponseList(AnchorGroup.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getLiveByType(String type, TaskCallback<List<AnchorInfo>> task) {
        // The liveType query value here is the caller's string and is independent of the static
        // liveType field.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + liveListUrl))
                .add("liveType", type)
                .asResponseList(AnchorInfo.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public Observable<PageResult<AnchorInfo>> getRecommendedAnchors(int pageNum) {
        // Page size is fixed at 4, and pageNum is sent as given. The result is a PageResult, so
        // the caller gets the paging data along with the items.
        Map<String, String> data = new HashMap<>();
        data.put("pageNum", String.valueOf(pageNum));
        data.put("pageSize", "4");
        return
                getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/anonymous/new/app/live/recommendList"))
                .addAll(data)
                .asResponsePageList(AnchorInfo.class);
    }

    @SuppressLint("CheckResult")
    public void getAnchorRecord(String recordId, TaskCallback<AnchorHotNum> task) {
        // Returns nothing, so only the task's lifecycle scope can end this request. recordId is
        // the only parameter, sent to a fixed path.
        getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/app/getAnchorRecordQz"))
                .add("recordId", recordId)
                .asResponse(AnchorHotNum.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(anchorHotNum -> task.onSuccess(anchorHotNum),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable getHornInfo(TaskCallback<List<HornBean>> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/horn/info"))
                .asResponseList(HornBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable useHorn(String anchorId, String articleId, String chatId, String content, String linkUserId, String linkNickName, OwnerResultCallback<List<HornBean>> owner) {
        // Sends every horn field as a GET query parameter, including the message content. The
        // response is parsed as a HornBean list for the owner.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/horn/use"))
                .add("anchorId", anchorId)
                .add("articleId", articleId)
                .add("chatId", chatId)
                .add("content", content)
                .add("linkUserId", linkUserId)
                .add("linkNickName", linkNickName)
                .asResponseList(HornBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(owner.getOwner()))
                .subscribe(hornBean -> owner.onSuccess(hornBean),
                        (OnError) error -> owner.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable sendGift(String giftId, String anchorId, String chatId, String count, String type, String continuityStatus, TaskCallback<GiftPointLive> task) {
        // Form-encoded POST against getBaseUrl, not the live base. count, type and
        // continuityStatus are passed through as the caller's strings.
        return getApi(rxhttp.RxHttp
                .postForm(getBaseUrl() + "/live-product/v1/gift/giveGift"))
                .add("giftId", giftId)
                .add("anchorId", anchorId)
                .add("chatId", chatId)
                .add("count", count)
                .add("type", type)
                .add("continuityStatus", continuityStatus)
                .asResponse(GiftPointLive.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable sendScoreGift(String chatId, String continuityStatus, String count, String giftId, String matchId, TaskCallback<GiftPointMatch> task) {
        // Match-page variant of sendGift. It sends similar fields as a JSON body, keyed by matchId
        // instead of anchorId, and parses the reply into GiftPointMatch.
        return getApi(rxhttp.RxHttp
                .postJson(getBaseUrl() + "/live-product/v1/scoreLive/sendGift"))
                .add("chatId", chatId)
                .add("continuityStatus", continuityStatus)
                .add("count", count)
                .add("giftId", giftId)
                .add("matchId", matchId)
                .asResponse(GiftPointMatch.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getGiftList(TaskCallback<List<Gift>> task) {
        // A value above 100 is replaced with 7 before the request. The replacement is written back
        // to the shared field, so later calls also see 7.
        if (liveType > 100) {
            liveType = 7;
        }
        // The parsed list goes to cacheAndNotifyGifts, which both answers the caller and refreshes
        // the stored copy that getCachedGifts reads.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + giftListUrl))
                .add("sportId", liveType)
                .asResponseList(Gift.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> cacheAndNotifyGifts(task, itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Calls back first and caches second. If onSuccess throws, cacheGifts does not run for that
     * response.
     */
    private void cacheAndNotifyGifts(TaskCallback<List<Gift>> task, List gifts) throws Exception {
        task.onSuccess(gifts);
        cacheGifts(gifts);
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getGiftListDefault() {
        if (liveType > 100) {
            liveType = 7;
        }
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + giftListUrl))
                .add("sportId", liveType)
                .asResponseList(Gift.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .subscribe(itemList -> cacheGiftList(itemList),
                        (OnError) error -> {
                        });
    }

    private void cacheGiftList(List gifts) throws Exception {
        cacheGifts(gifts);
    }

    /**
     * Reads the list stored by cacheGifts. A parse failure is logged, and the empty list created
     * first is returned.
     */
    public List<Gift> getCachedGifts() {
        List gifts = new ArrayList<>();
        try {
            gifts = JsonUtil.parseList(MmkvUtils.getString("LIVEGIFTLIST_KEY"), Gift.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gifts;
    }

    public void getLuckyPackages(String roomId, TaskCallback<List<LuckyPkg>> task) {
        // Fetches the envelope list for one room. Like getEnvelope, it returns no Disposable.
        getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/anonymous/v1/envelope/list"))
                .add("roomId", roomId)
                .asResponseList(LuckyPkg.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable usePackage(String packageId, String anchorId, String chatId, OwnerResultCallback<String> owner) {
        // The package id is sent under the articleId parameter. cancelPackage sends the same three
        // fields to the cancel path.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/v1/package/use"))
                .add("anchorId", anchorId)
                .add("articleId", packageId)
                .add("chatId", chatId)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(owner.getOwner()))
                .subscribe(result -> owner.onSuccess(result),
                        (OnError) error -> owner.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable cancelPackage(String packageId, String anchorId, String chatId, OwnerResultCallback<String> owner) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/v1/package/cancel"))
                .add("anchorId", anchorId)
                .add("articleId", packageId)
                .add("chatId", chatId)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(owner.getOwner()))
                .subscribe(result -> owner.onSuccess(result),
                        (OnError) error -> owner.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable useBarrage(String content, String articleId, String anchorId, String chatId, String linkUserId, String linkNickname, OwnerResultCallback<String> owner) {
        // Sends the barrage text and the link user fields as query parameters. The data field is
        // parsed as a String.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/v1/use/barrage"))
                .add("content", content)
                .add("anchorId", anchorId)
                .add("articleId", articleId)
                .add("chatId", chatId)
                .add("linkUserId", linkUserId)
                .add("linkNickname", linkNickname)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(owner.getOwner()))
                .subscribe(result -> owner.onSuccess(result),
                        (OnError) error -> owner.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Generic JSON POST to a caller-supplied url, with no base prefixed. A null params map is
     * replaced by an empty one before addAll, and the response data is parsed into the given type.
     */
    public <T> io.reactivex.disposables.Disposable getGenericData(String url, Map<String, String> params, Class<T> type, TaskCallback<T> task) {
        if (params == null) {
            params = new HashMap<>();
        }
        return getApi(rxhttp.RxHttp
                .postJson(url))
                .addAll(params)
                .asResponse(type)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable sendComment(String linkStatement, String code, OwnerResultCallback<String> owner) {
        // Builds the body by hand. If a put fails, it is logged and the object is sent with only
        // the fields added so far. The nickname falls back to an empty string when no user info is
        // stored.
        JSONObject data = new JSONObject();
        try {
            data.put("text", linkStatement);
            data.put("code", code);
            data.put("nickname", UserSession.getUserInfo()!=null?UserSession.getUserInfo().getNickName():"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts through getUserApi to commentUrl with no base prefix and reads the reply with
        // asString. onSuccess therefore receives the whole body rather than a parsed data field.
        return getUserApi(rxhttp.RxHttp
                .postJson(commentUrl))
                .addAll(data.toString())
                .asString()
                .as(com.rxjava.rxlife.RxLife.asOnMain(owner.getOwner()))
                .subscribe(result -> owner.onSuccess(result),
                        (OnError) error -> owner.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public void getInteractiveAd(String anchorId, TaskCallback<LiveAd> task) {
        // Sentinel for "no ad". An RxJava 2 map function may not return null, so apply returns
        // this object, and the subscriber turns it back into null by identity comparison.
        final LiveAd noAd = new LiveAd();
        getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/anonymous/rooms/selectInteractive"))
                .add("anchorId", anchorId)
                .asClass(String.class)
                .map(new Function<String, LiveAd>() {
                    @Override
                    public LiveAd apply(String result) throws Exception {
                        LiveAd ad = null;
                        // Cheap text check before parsing. An empty body, or one without 200
                        // anywhere, gives the sentinel. A code field of 200 with data Gson can
                        // read gives that ad. Code 200 with unreadable or null data gives a new
                        // LiveAd marked hidden. Any other code gives the sentinel. A body that
                        // contains 200 but is not JSON makes the JSONObject constructor throw into
                        // the error path.
                        if (!TextUtils.isEmpty(result) && result.contains("200")) {
                            JSONObject json = new JSONObject(result);
                            if ("200".equals(json.optString("code"))) {
                                try {
                                    String dataStr = json.optString("data");
                                    ad = new Gson().fromJson(dataStr, LiveAd.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (ad == null) {
                                    ad = new LiveAd();
                                    ad.setHidden(true);
                                }
                            }
                        }
                        return ad != null ? ad : noAd;
                    }
                })
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList == noAd ? null : itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getDayContribution(String anchorId, TaskCallback<List<AnchorContribution>> task) {
        // Daily contribution ranking, sent through getUserApi. The current user id is added as
        // text with String.valueOf.
        return getUserApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + dayRankUrl))
                .add("anchorId", anchorId)
                .add("currentUserId", String.valueOf(UserSession.getUserId()))
                .asResponseList(AnchorContribution.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getWeekContribution(String anchorId, TaskCallback<List<AnchorContribution>> task) {
        // Weekly counterpart of getDayContribution, identical apart from the path.
        return getUserApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + weekRankUrl))
                .add("anchorId", anchorId)
                .add("currentUserId", String.valueOf(UserSession.getUserId()))
                .asResponseList(AnchorContribution.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable getChatTextColors(TaskCallback<ChatTxtColor> task) {
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + nobilityColorUrl))
                .asResponse(ChatTxtColor.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getOnlineAmount(String anchorId, TaskCallback<String> task) {
        // The anchor id is sent as roomId, and the online amount is parsed as a String.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + onlineAmountUrl))
                .add("roomId", anchorId)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable reportWatchTime(String userId, String anchorId, long time, TaskCallback<String> task) {
        // time is sent as text under the parameter named second. asClass reads the whole body as a
        // String instead of unwrapping a data field.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + userWatchUrl))
                .add("anchorId", anchorId)
                .add("second", "" + time)
                .add("userId", userId)
                .asClass(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable reportBoxOnline(String userId, int duration, OwnerResultCallback<String> owner) {
        // Reports box online duration as an int parameter. As with reportWatchTime, the whole body
        // is returned as a String.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + boxOnlineUrl))
                .add("userId", userId)
                .add("duration", duration)
                .asClass(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(owner.getOwner()))
                .subscribe(result -> owner.onSuccess(result),
                        (OnError) error -> owner.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable publishPost(AnchorPublish publishData, TaskCallback<CommunityPost> task) {
        // Fixed fields are added first, with type always set to 2. replyId and circleId are
        // appended only when positive, so 0 or a negative id omits the field. For example, replyId
        // 0 with circleId 15 sends only circleId.
        rxhttp.RxHttp request = getUserApi(rxhttp.RxHttp
                .postJson(publishPostUrl))
                .add("content", publishData.content)
                .add("imgUrl", publishData.imgUrl)
                .add("postImgLists", publishData.postImgLists)
                .add("userId", publishData.userId)
                .add("videoUrl", publishData.videoUrl)
                .add("type", 2);
        int replyId = publishData.replyId;
        if (replyId > 0) {
            request.add("replyId", replyId);
        }
        long circleId = publishData.circleId;
        if (circleId > 0L) {
            request.add("circleId", circleId);
        }

        return request
                .asResponse(CommunityPost.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> {
                    // The caller is answered before the post is broadcast on LiveEventBus under a
                    // fixed key. Other observers of that key receive the new post after the
                    // publishing screen has handled it.
                    task.onSuccess(result);
                    LiveEventBus.get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPost.class).post(result);
                }, (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * 搜索主播热度
     */
    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getPopularSearch(TaskCallback<List<LiveSearchPopular>> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/popular/search/list"))
                .asResponseList(LiveSearchPopular.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Stores the list as JSON under the key that getCachedGifts reads. Null or empty lists are
     * ignored, so an empty response never wipes an earlier cached list.
     */
    public void cacheGifts(List<Gift> gifts) {
        if (gifts == null || gifts.isEmpty()) {
            return;
        }
        String giftListString = JsonUtil.toJson(gifts);
        MmkvUtils.putString("LIVEGIFTLIST_KEY", giftListString);
    }

    @SuppressLint("CheckResult")
    public Observable<LiveDetailBasicEntity> getRoomBasicInfo(Map<String, String> data) {
        // Every emission passes through captureLiveType, which updates the shared liveType. Any
        // error is replaced by an empty LiveDetailBasicEntity, so this Observable emits one value
        // instead of failing.
        Observable<LiveDetailBasicEntity> api = getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/anonymous/v1/room/basic/info"))
                .addAll(data)
                .asResponse(LiveDetailBasicEntity.class)
                .map(entity -> captureLiveType(entity))
                .onErrorResumeNext(Observable.just(new LiveDetailBasicEntity()));
        return api;
    }

    /**
     * Side effect of loading room info: copies the room's live type into the static field that the
     * gift requests read, then returns the entity unchanged.
     */
    private static LiveDetailBasicEntity captureLiveType(LiveDetailBasicEntity entity) throws Exception {
        liveType = entity.getLiveType();
        return entity;
    }

    @SuppressLint("CheckResult")
    public Observable<LiveDetailRoomEntity> getRoomPullInfo(Map<String, String> data) {
        // Uses the same error-to-empty-entity fallback as getRoomBasicInfo, so getLiveDetail still
        // receives a value when this call fails.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/anonymous/v1/room/pull/info"))
                .addAll(data)
                .asResponse(LiveDetailRoomEntity.class)
                .onErrorResumeNext(Observable.just(new LiveDetailRoomEntity()));
    }

    @SuppressLint("CheckResult")
    public Observable<List<LiveDetailRecommendEntity>> getRoomRecommend(Map<String, String> data) {
        // Fallback list for failures. The recommendation request emits this empty list instead of
        // an error.
        List<LiveDetailRecommendEntity> def = new ArrayList<>();
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/anonymous/v2/room/recommend/info"))
                .addAll(data)
                .asResponseList(LiveDetailRecommendEntity.class)
                .onErrorResumeNext(Observable.just(def));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getLiveDetail(String anchorId, Long userId, String recordId, TaskCallback<LiveDetailEntityV4> task) {
        // One parameter map is built once and shared by all three room requests.
        Map<String, String> data = buildRoomParams(anchorId, userId, recordId);

        // merge subscribes to all three sources and emits values in arrival order, which is why
        // the consumer dispatches by type rather than by position. Each source emits a single
        // value, either real or its fallback.
        return Observable
                .merge(getRoomBasicInfo(data), getRoomPullInfo(data), getRoomRecommend(data))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(new io.reactivex.functions.Consumer<Object>() {

                    // Per-request state. Each call creates a new anonymous consumer, so the
                    // collected parts and the count never carry over between rooms.
                    LiveDetailBasicEntity basic = null;
                    LiveDetailRoomEntity room = null;
                    List<LiveDetailRecommendEntity> recommends = null;

                    int count = 0;

                    @Override
                    public void accept(Object value) throws Exception {
                        // Counts every emission, and the combined entity is built only when the
                        // third arrives. Whether pull, basic or recommend comes first, the count
                        // goes 1, 2, 3.
                        count++;
                        if (value instanceof LiveDetailBasicEntity) {
                            basic = (LiveDetailBasicEntity) value;
                        } else if (value instanceof LiveDetailRoomEntity) {
                            room = (LiveDetailRoomEntity) value;
                        } else if (value instanceof List) {
                            recommends = (List<LiveDetailRecommendEntity>) value;
                            // Recommendations pass through GreenLiveManager's filter before being
                            // stored, so LiveDetailEntityV4.build only sees the filtered list.
                            recommends = GreenLiveManager.instance.filterRecommendEntities(recommends);
                        }
                        // all three requests have answered
                        if (count == 3 && basic == null && room == null && recommends == null) {
                            task.onFailed(-1, "网络开了小差~");
                        } else if (count == 3) {
                            LiveDetailEntityV4 entity = LiveDetailEntityV4.build(basic, room, recommends);
                            task.onSuccess(entity);
                        }
                    }
                }, (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Builds the query for the room requests. anchorId is always put, even when null.
     * currentUserId is added only when userId is non-null, userId only when a stored user has a
     * uid, and recordId only when non-empty. For example, anchorId 12, userId 5, no stored user
     * and an empty recordId give {anchorId=12, currentUserId=5}.
     */
    public Map<String, String> buildRoomParams(String anchorId, Long userId, String recordId) {
        Map<String, String> data = new HashMap<>();
        data.put("anchorId", anchorId);
        if (userId != null) {
            data.put("currentUserId", "" + userId);
        }
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            Long user_id = userInfo.getUid();
            if(user_id != null){
                data.put("userId", "" + user_id);
            }
        }
        if (!TextUtils.isEmpty(recordId)) {
            data.put("recordId", recordId);
        }
        return data;
    }

    public void getEnvelope(String roomId, String id, TaskCallback<String> task) {
        // Claims one envelope with a JSON body of roomId and id. It returns no Disposable.
        getApi(rxhttp.RxHttp
                .postJson(getLiveBaseUrl() + "/v1/envelope/get"))
                .add("roomId", roomId)
                .add("id", id)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable getHotAnchors(TaskCallback<List<AnchorHot>> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + hotAnchorListUrl))
                .asResponseList(AnchorHot.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * Requests the match pool with the caller identity from getUuid and a limit of 30. Before
     * emitting, each list is passed through UserBookingManager.markAppointments.
     */
    public Observable<List<AnchorHotMatch>> getHotMatches(){
        Map<String, String> param = new HashMap<>();
        param.put("uuId", getUuid());
        param.put("limit", "30");
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + feibingMatchPoolUrl))
                .addAll(param)
                .asResponseList(AnchorHotMatch.class)
                .map(list -> markAppointmentsAndReturn(list));
    }

    /**
     * Passes the list to markAppointments and returns the same list object, so the result carries
     * whatever that call set on its items.
     */
    private static List<AnchorHotMatch> markAppointmentsAndReturn(List<AnchorHotMatch> list) {
        UserBookingManager.markAppointments(list);
        return list;
    }

    public io.reactivex.disposables.Disposable getHotMatchAnchors(TaskCallback<List<AnchorHotMatch>> task) {
        // Makes the same scope-or-main-thread choice as getAnchorList, over getHotMatches.
        if (task.getTask() != null) {
            return getHotMatches()
                    .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                    .subscribe(result -> task.onSuccess(result),
                            (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
        }else{
            return getHotMatches()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(result -> task.onSuccess(result),
                            (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
        }
    }

    public io.reactivex.disposables.Disposable getAnchorsByType(String type, TaskCallback<List<AnchorInfo>> task) {
        // Requests the rookie live list, with the caller's type sent under the type parameter.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + rookieLiveListUrl))
                .add("type", type)
                .asResponseList(AnchorInfo.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    public io.reactivex.disposables.Disposable addBlock(String userId, String blockUserId, TaskCallback<String> task) {
        // The caller's id is sent as adminId and the blocked user's id as userId.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + addBlockUrl))
                .add("adminId", userId)
                .add("userId", blockUserId)
                .asClass(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * Loads the boxes and, in the map step, reduces them to a LuckyBoxGroup before delivery on the
     * main thread.
     */
    public io.reactivex.disposables.Disposable getLuckyBoxes(String userId, TaskCallback<LuckyBoxGroup> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + boxListUrl))
                .add("userId", userId)
                .asResponseList(LuckyBox.class)
                .map(new Function<List<LuckyBox>, LuckyBoxGroup>() {
                    @Override
                    public LuckyBoxGroup apply(List<LuckyBox> boxes) {
                        LuckyBoxGroup group = new LuckyBoxGroup();
                        // A null or empty list skips the scan. The result is then a group with an
                        // empty box list, whose counts, next and current are left at their
                        // defaults.
                        if (boxes != null && !boxes.isEmpty()) {
                            int openCount = 0;
                            int enableCount = 0;
                            LuckyBox previous = null;
                            LuckyBox next = null, current = null;
                            for (int i = 0; i < boxes.size(); i++) {
                                LuckyBox box = boxes.get(i);
                                if (box == null) continue;
                                // The index is the position in the server list, with null entries
                                // counted. Null entries are skipped before this line, so they
                                // never become previous.
                                box.setIndex(i);
                                // Status 1 counts as opened and status 2 as enabled. Only the
                                // first status-3 box becomes next and gets the next flag; later
                                // status-3 boxes are left untouched.
                                if (box.getOpenStatus().equals("1")) {
                                    openCount++;
                                } else if (box.getOpenStatus().equals("2")) {
                                    enableCount++;
                                } else if (box.getOpenStatus().equals("3") && next == null) {
                                    // Trace with statuses [1, 2, 3, 3]: box0 is opened and box1
                                    // enabled. box2 is the first 3, so next is box2 and current is
                                    // box1. box3 only gets the last flag. If box0 itself has
                                    // status 3, current and next are both box0.
                                    box.setNext(true);
                                    // the current box is the one before the first unopened box
                                    if (previous == null) {
                                        next = box;
                                        current = next;
                                    } else {
                                        current = previous;
                                        next = box;
                                    }
                                }
                                // Only the final index receives the last flag. If that entry is
                                // null, no box receives it.
                                if (i == boxes.size() - 1) {
                                    box.setLast(true);
                                }
                                previous = box;
                            }
                            // When the list has no status-3 box, next and current are set to null
                            // in the group.
                            group.setBoxes(boxes);
                            group.setNext(next);
                            group.setEnableCount(enableCount);
                            group.setOpentCount(openCount);
                            group.setCurrent(current);
                        }else {
                            group.setBoxes(new ArrayList<>());
                        }
                        return group;
                    }
                })
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable openBox(String userId, String taskId, TaskCallback<String> task) {
        // taskId is sent as boxId, and the whole body comes back as a String.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + boxOpenUrl))
                .add("userId", userId)
                .add("boxId", taskId)
                .asClass(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable getMatchLives(String matchId, TaskCallback<AnchorHotInfo> task) {
        // The match id is sent as tournamentId, and the reply is parsed as one AnchorHotInfo.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/anonymous/match/lives"))
                .add("tournamentId", matchId)
                .asResponse(AnchorHotInfo.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    public io.reactivex.disposables.Disposable getVipSeats(String anchorId, Map<String, String> pages, TaskCallback<AnchorVipSeatList> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/nobility/vip/seats"))
                .add("anchorId", anchorId)
                .addAll(pages)
                .asResponse(AnchorVipSeatList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    public io.reactivex.disposables.Disposable setUserOperator(String chatId, String roomId, String operatorType, String operatorUserId, String userId, String time, TaskCallback<String> task) {
        // An empty or null time is sent as 0. The target user's id goes out as setUserId,
        // alongside the operator's id.
        if (TextUtils.isEmpty(time)) {
            time = "0";
        }
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/anonymous/v2/room/online/user/operator"))
                .add("chatId", chatId)
                .add("roomId", roomId)
                .add("operatorType", operatorType)
                .add("operatorUserId", operatorUserId)
                .add("setUserId", userId)
                .add("time", time)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * Recalls chat messages. A missing sentTime defaults to the current epoch milliseconds. Type 1
     * calls the room recall path with msgId; any other type calls the per-user path and sends the
     * same value as msgIds. Both branches only prepare the lifecycle-bound Observable and its
     * handlers, and the single subscribe at the end starts the request.
     */
    public void recallMessage(String adminId, String userId, String chatRoomId, String msgId, int type, String sentTime, TaskCallback<String> task) {
        if (TextUtils.isEmpty(sentTime)) {
            sentTime = "" + System.currentTimeMillis();
        }
        com.rxjava.rxlife.ObservableLife life;
        io.reactivex.functions.Consumer onSuccess;
        io.reactivex.functions.Consumer<Throwable> onError;
        if (type == 1) {
            life = getApi(rxhttp.RxHttp
                    .get(getLiveBaseUrl() + "/v2.0/chat/recallChatRoom"))
                    .add("adminId", adminId)
                    .add("userId", userId)
                    .add("chatRoomId", chatRoomId)
                    .add("msgId", msgId)
                    .add("sentTime", sentTime)
                    .asResponse(String.class)
                    .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()));
            onSuccess = (io.reactivex.functions.Consumer<String>) result -> task.onSuccess(result);
            onError = (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg());
        } else {
            life = getApi(rxhttp.RxHttp
                    .get(getLiveBaseUrl() + "/v2.0/chat/recallChatRoom/user"))
                    .add("adminId", adminId)
                    .add("userId", userId)
                    .add("chatRoomId", chatRoomId)
                    .add("msgIds", msgId)
                    .add("sentTime", sentTime)
                    .asResponse(String.class)
                    .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()));
            onSuccess = (io.reactivex.functions.Consumer<String>) result -> task.onSuccess(result);
            onError = (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg());
        }
        life.subscribe(onSuccess, onError);
    }

    public void getRegisterMoney(TaskCallback<RegisterMoneyActivities> task) {
        getApi(rxhttp.RxHttp
                .get(getBaseUrl() + cashActivityUrl))
                .asResponse(RegisterMoneyActivities.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    public void sendEnvelope(String roomId, String chatId, String anchorId, int amount, int num, int isLucky, int type, TaskCallback<String> task) {
        // Sends an envelope as a JSON body, with amount, num, isLucky and type added as ints.
        getApi(rxhttp.RxHttp
                .postJson(getLiveBaseUrl() + "/v1/envelope/give"))
                .add("amount", amount)
                .add("anchorId", anchorId)
                .add("chatId", chatId)
                .add("isLucky", isLucky)
                .add("num", num)
                .add("roomId", roomId)
                .add("type", type)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * 主播价格排行榜
     */
    public io.reactivex.disposables.Disposable getAnchorPriceRank(int rankType, TaskCallback<List<AnchorRankBean>> task) {
        // Logged-out users send an empty userId, and logged-in users send their id as text.
        String uid = UserSession.isLoggedIn() ? "" + UserSession.getUserId() : "";
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + "/live-product/anonymous/v1/price/rank/anchor/list"))
                .add("rankType", rankType)
                .add("userId", uid)
                .asResponseList(AnchorRankBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(bindMobile -> task.onSuccess(bindMobile),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable getRankAnchors(int rankType, TaskCallback<List<AnchorRankBean>> task) {
        // Follows the same userId rule as getAnchorPriceRank; only the path differs.
        String uid = UserSession.isLoggedIn() ? "" + UserSession.getUserId() : "";
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + "/live-product/anonymous/v1/rank/anchor/list"))
                .add("rankType", rankType)
                .add("userId", uid)
                .asResponseList(AnchorRankBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(bindMobile -> task.onSuccess(bindMobile),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable getChatUserInfo(String userId, String roomId, TaskCallback<ChatUserInfo> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + chatPopupUrl))
                .add("userId", userId)
                .add("roomId", roomId)
                .asResponse(ChatUserInfo.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(itemList -> task.onSuccess(itemList),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable getAudience(String roomId, String userId, TaskCallback<List<Audience>> task) {
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + "/live-product/anonymous/v1/room/online/list"))
                .add("roomId", roomId)
                .add("userId", userId)
                .asResponseList(Audience.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(bindMobile -> task.onSuccess(bindMobile),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable getChatRoomIdentity(String userId, String roomId, TaskCallback<ChatRoomIdentity> task) {
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + "/live-product/anonymous/v1/room/online/user/rights"))
                .add("roomId", roomId)
                .add("userId", userId)
                .asResponse(ChatRoomIdentity.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable getBarrageColors(TaskCallback<BarrageList> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/nobility/user/color"))
                .asResponse(BarrageList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getMatchGroups(String url, Map<String, String> params, TaskCallback<MatchInfoGroup> task) {
        if (params == null) {
            params = new HashMap<>();
        }
        return getApi(rxhttp.RxHttp
                .get(url))
                .addAll(params)
                .asResponse(String.class)
                .map(new Function<String, MatchInfoGroup>() {
                    @Override
                    public MatchInfoGroup apply(String data) throws Exception {
                        MatchInfoGroup info = new MatchInfoGroup();
                        List<MatchInfo> matchInfos = new ArrayList<>();
                        // Expected shape: a keys array that names members of the same object, each
                        // holding finished, going and uncoming objects with a matches array. Every
                        // match gets its key as matchDate. An empty data string returns a group on
                        // which setMatchInfos is never called.
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject all = new JSONObject(data);
                            JSONArray keys = all.optJSONArray("keys");
                            if (keys != null && keys.length() > 0) {
                                for (int i = 0; i < keys.length(); i++) {
                                    String key = keys.optString(i);
                                    JSONObject object = all.optJSONObject(key);
                                    if (object != null) {
                                        try {
                                            JSONObject finished = object.optJSONObject("finished");
                                            // Each status block is parsed in its own try, so a bad
                                            // block is skipped while the others still add their
                                            // matches. The order finished, going, uncoming fixes
                                            // the list order within a key.
                                            addMatches(matchInfos, finished, key);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            JSONObject going = object.optJSONObject("going");
                                            addMatches(matchInfos, going, key);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            JSONObject uncoming = object.optJSONObject("uncoming");
                                            addMatches(matchInfos, uncoming, key);
                                        } catch (Exception e) {
                                        }
                                        try{
                                            // After each key, marks the last match gathered so
                                            // far, which flags the final match of every key that
                                            // added any. Trace: key d1 with two finished matches
                                            // and key d2 with one going match give [a, b, c], with
                                            // b and c flagged.
                                            if(!matchInfos.isEmpty()) {
                                                MatchInfo tempInfo = matchInfos.get(matchInfos.size()-1);
                                                if(tempInfo !=null) {
                                                    tempInfo.setLast(true);
                                                }
                                            }
                                        }catch(Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }
                            // The top-level startTime is copied only when no key produced a match,
                            // so the caller gets a start time instead of a list.
                            if (matchInfos.isEmpty()) {
                                try{
                                    String startTime = all.optString("startTime");
                                    info.setStartTime(startTime);
                                }catch(Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            info.setMatchInfos(matchInfos);
                        }
                        return info;
                    }

                    // Adds the matches of one status block. A null block, a missing matches value
                    // (optString returns an empty string) or a literal [] adds nothing; otherwise
                    // Gson reads the text as a MatchInfo list.
                    private void addMatches(List<MatchInfo> matchInfos, JSONObject field, String key) {
                        if (field == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String matchString = field.optString("matches");
                        if (TextUtils.isEmpty(matchString) || matchString.equals("[]")) {
                            return;
                        }
                        List<MatchInfo> results = gson.fromJson(matchString, new TypeToken<ArrayList<MatchInfo>>() {
                        }.getType());
                        if (results == null || results.isEmpty()) {
                            return;
                        }
                        setDate(results, key);
                        matchInfos.addAll(results);
                    }

                    // Stamps every parsed match with the group key as its match date.
                    private void setDate(List<MatchInfo> results, String key) {

                        if (results == null) return;
                        for (MatchInfo info : results) {
                            info.setMatchDate(key);
                        }
                    }

                })
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(matchInfos -> task.onSuccess(matchInfos),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getMatchDetail(String matchId, TaskCallback<MatchItemBean> task) {
        // Captured when the request is built, before any response, and used only as the prefix of
        // the debug log line.
        String startTime = "" + System.currentTimeMillis();
        return getApi(rxhttp.RxHttp
                .get(matchDetailLiteUrl))
                .add("id", matchId)
                .add("userId", loadUserId())
                .asResponse(MatchItemBean.class)
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean match) throws Exception {
                        // Sets focus to 1 or 0 from FollowCache, using the match id, the match's
                        // sportId, the user id from loadUserId and the device id.
                        boolean focus = FollowCache.isFollowingMatch(
                                match.getMatchId(),
                                match.sportId,
                                loadUserId(),
                                getDeviceId()
                        );
                        match.setFocus(focus ? 1 : 0);
                        return match;
                    }
                })
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // Logs only when LogWriter.debugEnabled is set; the bean is returned
                        // unchanged either way.
                        if (LogWriter.debugEnabled) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(startTime);
                            if (matchItemBean == null) {
                                builder.append(", end matchItemBean: is null\n");
                            } else {
                                builder.append(", end matchItemBean:");
                                builder.append(new Gson().toJson(matchItemBean));
                                builder.append("\n");
                            }
                            LogWriter.noopLogSingle(builder.toString());
                        }
                        return matchItemBean;
                    }
                })
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(matchItemBean -> task.onSuccess(matchItemBean),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable bookMatch(String matchId, OwnerResultCallback<String> owner) {
        // Books a match with only userId and matchId. addAppointment sends the same request with
        // an extra anchorId.
        return getApi(rxhttp.RxHttp
                .postJson(getBaseUrl() + appointmentAddUrl))
                .add("userId", getUid())
                .add("matchId", matchId)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(owner.getOwner()))
                .subscribe(result -> owner.onSuccess(result),
                        (OnError) error -> owner.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable addAppointment(String matchId, String anchorId, ResultCallback<String> task) {
        // Runs on ExecutorHolder's executor and answers on the main thread with no lifecycle
        // binding, so the callback fires even after its screen is gone.
        return getApi(rxhttp.RxHttp
                .postJson(getBaseUrl() + appointmentAddUrl))
                .add("userId", getUid())
                .add("matchId", matchId)
                .add("anchorId", anchorId)
                .asResponse(String.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(task::onSuccess, (OnError) error -> {
                    // An error carrying code 200 is dropped: neither onSuccess nor onFailed is
                    // called for it.
                    if (error.getErrorCode() != 200) {
                        task.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable cancelAppointment(String matchInfoId, ResultCallback<String> task) {
        // Cancel counterpart, with the same threading and the same silent handling of code 200.
        return getApi(rxhttp.RxHttp
                .postJson(getBaseUrl() + appointmentCancelUrl))
                .add("userId", getUid())
                .add("matchId", matchInfoId)
                .asResponse(String.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(task::onSuccess, (OnError) error -> {
                    if (error.getErrorCode() != 200) {
                        task.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    public io.reactivex.disposables.Disposable getAppointments(Map<String, String> data, TaskCallback<MatchAppointment> task) {
        // userId from getUid is added before the caller's map. The parsed page is marked against
        // the booked ids before delivery.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/anonymous/v2/app/appointment/page"))
                .add("userId", getUid())
                .addAll(data)
                .asResponse(MatchAppointment.class)
                .map(object -> markUserAppointments(object))
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(getAppointments -> task.onSuccess(getAppointments),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Sets the appointment flag on each listed match whose id equals a booked id, compared as
     * text, so booked 42 marks a match whose id is "42". It never clears a flag. Without stored
     * resources or booked ids, the page is returned unchanged.
     */
    private static MatchAppointment markUserAppointments(MatchAppointment object) {
        UserResources userResources = UserBookingManager.userResources;
        if(userResources == null || userResources.getBookMatchIds() == null) return object;
        for(MatchInfo info : object.list){
            // The booked-id array is read from the local copy checked above, not from the shared
            // field.
            int[] ids = userResources.getBookMatchIds();
            for(int id : ids){
                if((""+id).equals(info.getMatchId())) {
                    info.setUserIsAppointment(true);
                }
            }
        }
        return object;
    }

    public io.reactivex.disposables.Disposable getApplyResultAsync(TaskCallback<String> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + applyResultUrl))
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable getNotice(TaskCallback<NoticeBean> task) {
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + noticeUrl))
                .asResponse(NoticeBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Returns followed anchors in pages of 6, unsubscribed, for the caller to combine.
     */
    public Observable<PageResult<AnchorInfo>> getAttentionAnchors(int pageNum) {
        Map<String, String> data = new HashMap<>();
        data.put("pageNum", String.valueOf(pageNum));
        data.put("pageSize", "6");
        return
                getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/anonymous/new/app/live/attentionList"))
                .addAll(data)
                .asResponsePageList(AnchorInfo.class);
    }

    /**
     * Anchor order list, run on ExecutorHolder's executor and delivered on the main thread without
     * lifecycle binding.
     */
    public io.reactivex.disposables.Disposable getAnchorAppointments(String anchorId, ResultCallback<List<AnchorAppointment>> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/v1/anchor/order/list"))
                .add("anchorId", anchorId)
                .asResponseList(AnchorAppointment.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getNextNoticeMatch(String anchorId, ResultCallback<NextNoticeMatch> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/anonymous/next/notice/match"))
                .add("anchorId", anchorId)
                .asResponse(NextNoticeMatch.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * No observeOn or lifecycle binding is applied, so the callback runs on whichever thread emits
     * the response. A caller that touches views has to switch threads itself.
     */
    public io.reactivex.disposables.Disposable getPrivateChatSwitch(ResultCallback<PrivateChateSwitchEntity> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + anchorChatUrl))
                .asResponse(PrivateChateSwitchEntity.class)
                .subscribe(task::onSuccess,
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getAnchorInfo(TaskCallback<Anchor> task) {
        // Makes the same scope-or-main-thread choice as getAnchorList, over getAnchorProfile.
        if (task.getTask() != null) {
            return getAnchorProfile()
                    .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                    .subscribe(anchor -> task.onSuccess(anchor),
                            (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
        } else {
            return getAnchorProfile()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(anchor -> task.onSuccess(anchor),
                            (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
        }
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getVipConfig(TaskCallback<VipConfig> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/nobility/info"))
                .asResponse(VipConfig.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Reads indexBannerUrl and parses the reply as Anchor. It is returned unsubscribed for
     * getAnchorInfo and other callers.
     */
    public Observable<Anchor> getAnchorProfile() {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + indexBannerUrl))
                .asResponse(Anchor.class);
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable openNobility(String anchorId, String chatId, String nobilityId, TaskCallback<String> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + "/nobility/open"))
                .add("anchorId", anchorId)
                .add("chatId", chatId)
                .add("nobilityId", nobilityId)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable applyResult(OwnerResultCallback<String> owner) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + applyResultUrl))
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(owner.getOwner()))
                .subscribe(result -> owner.onSuccess(result),
                        (OnError) error -> owner.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Follows through the routed provider's queryList, with the id parsed by NumberUtils. Without
     * a provider, a non-null task gets onFailed with code 0 and a fixed message.
     */
    public void addFollow(String attentionId, TaskCallback task) {
        if (getInfoApi() != null) {
            getInfoApi().queryList(NumberUtils.parseInt(attentionId), task);
        } else {
            if (task != null) {
                task.onFailed(0, "关注失败");
            }
        }
    }

    /**
     * Unfollows through the provider's sendRequest, with the same null-provider failure handling
     * as addFollow.
     */
    public void cancelFollow(String attentionId, TaskCallback task) {
        if (getInfoApi() != null) {
            getInfoApi().sendRequest(NumberUtils.parseInt(attentionId), task);
        } else {
            if (task != null) {
                task.onFailed(0, "取消关注失败");
            }
        }
    }

    public io.reactivex.disposables.Disposable getHotMatchEntities(int type, OwnerResultCallback<List<HotMatchEntity>> owner) {
        // type is sent as matchType, and the reply is a HotMatchEntity list.
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + roomMatchListUrl))
                .add("matchType", type)
                .asResponseList(HotMatchEntity.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(owner.getOwner()))
                .subscribe(result -> owner.onSuccess(result),
                        (OnError) error -> owner.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable getActivityInvites(String id, TaskCallback<List<LiveActivitiesInvite>> task) {
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + shareListUrl))
                .add("activityId", id)
                .asResponseList(LiveActivitiesInvite.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable receiveShareReward(String id, String ruleId, OwnerResultCallback<String> owner) {
        // Unlike receiveActivityReward, this sends getUuid even when logged out, which is then the
        // device uuid.
        return getApi(rxhttp.RxHttp
                .get(getBaseUrl() + shareReceiveUrl))
                .add("activityId", id)
                .add("ruleId", ruleId)
                .add("userId", getUuid())
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(owner.getOwner()))
                .subscribe(result -> owner.onSuccess(result),
                        (OnError) error -> owner.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public void getUnreadCount(TaskCallback<NotificationCount> task) {
        getApi(rxhttp.RxHttp
                .get(getBaseUrl() + bellsUnreadUrl))
                .asResponse(NotificationCount.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public void getNotifications(TaskCallback<NotificationEntity> task) {
        // Requests the first page of up to 100 notifications.
        getApi(rxhttp.RxHttp
                .get(getBaseUrl() + bellsListUrl))
                .add("pageSize", 100)
                .add("pageno", 1)
                .asResponse(NotificationEntity.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(notificationEntity -> task.onSuccess(notificationEntity),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public void markNotificationsRead(List<String> messageIds, TaskCallback<String> task) {
        // Serialises the id list to a JSON array and sends that text as the body. If serialisation
        // throws, the empty string is sent instead.
        String entries = "";
        try {
            entries = new Gson().toJson(messageIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getApi(rxhttp.RxHttp
                .postJson(getBaseUrl() + bellsReadUrl))
                .addAll(entries)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable getAboutVideos(String anchorId, TaskCallback<List<LiveAboutVideo>> task) {
        return getApi(rxhttp.RxHttp
                .get(getLiveBaseUrl() + liveRecommendUrl))
                .add("anchorId", anchorId)
                .asResponseList(LiveAboutVideo.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable uploadImage(File file, String type, int isNeedWater, TaskCallback<FileDataBean> task) {
        // Multipart upload against the upload base. The _tt query value is the current time, so
        // each upload URL differs. uid comes from the session, while type and isNeedWater are
        // passed through.
        return getUpApi(rxhttp.RxHttp
                .postForm(getUpBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", UserSession.getUserId())
                .add("type", type)
                .add("isNeedWater", isNeedWater)
                .asResponse(FileDataBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> task.onSuccess(result),
                        (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public io.reactivex.disposables.Disposable uploadFile(File file, String type, int isNeedWater, OwnerResultCallback<FileDataBean> owner) {
        // Same upload as uploadImage, delivered to an OwnerResultCallback.
        return getUpApi(rxhttp.RxHttp
                .postForm(getUpBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", UserSession.getUserId())
                .add("type", type)
                .add("isNeedWater", isNeedWater)
                .asResponse(FileDataBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(owner.getOwner()))
                .subscribe(result -> owner.onSuccess(result),
                        (OnError) error -> owner.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    @SuppressLint("CheckResult")
    public io.reactivex.disposables.Disposable search(String keyword, String type, NewsFeedProcessor processor, TaskCallback<LiveSearch> task) {
        // Search sent as a JSON body. The map step lets the optional processor build the news feed
        // from the result, and GreenLiveManager filters the result on the main thread just before
        // onSuccess.
        return getApi(rxhttp.RxHttp
                .postJson(getLiveBaseUrl() + "/anonymous/v1/search"))
                .add("keyword", keyword)
                .add("searchType", type)
                .asResponse(LiveSearch.class)
                .map(new Function<LiveSearch, LiveSearch>() {
                    @Override
                    public LiveSearch apply(LiveSearch data) throws Exception {
                        if (data != null && processor != null) {
                            data.setNewsList(processor.buildFeed(data));
                        }
                        return data;
                    }
                })
                .as(com.rxjava.rxlife.RxLife.asOnMain(task.getTask()))
                .subscribe(result -> {
                    GreenLiveManager.instance.filterLiveSearch(result);
                    task.onSuccess(result);
                }, (OnError) error -> task.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public ImageRequestTag bindActivityAccount(Object p0, Object p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getApplyResult(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getChatTextColor(ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getRecommendAnchors(Object p0, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    public ImageRequestTag getUserRights(Object p0, Object p1, ResultCallback callback) {
        return send(RxHttp.get(getBaseUrl()), callback);
    }

    /** GET of url with the params, the response's data parsed as one type. */
    public ImageRequestTag getRequest(String url, Map<String, ?> params, Class<?> type, ResultCallback callback) {
        // A null params map adds nothing. Only observeOn the main thread is applied, with no
        // lifecycle scope, and the Disposable is wrapped in ImageRequestTag, so callers cancel
        // through that tag.
        RxHttp request = getApi(RxHttp.get(url));
        if (params != null) request.addAll(params);
        return ImageRequestTag.of(request.asResponse(type).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    /** As getRequest, for a list of the type. */
    public ImageRequestTag getRequestList(String url, Map<String, ?> params, Class<?> type, ResultCallback callback) {
        // Same as getRequest, except the data is parsed as a list of the type.
        RxHttp request = getApi(RxHttp.get(url));
        if (params != null) request.addAll(params);
        return ImageRequestTag.of(request.asResponseList(type).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }
}
