/*
 * Sends the app's HTTP requests for predictions, matches, rankings, personal space, special-review
 * forms, SMS codes and chat rooms, using RxHttp and RxJava. Most methods follow one path: a URL
 * built from the constants below, query or body parameters, parsing into an entity class, work on
 * ExecutorHolder's executor, delivery on the Android main thread, then onSuccess or onFailed on
 * the caller's callback with the ErrorInfo code and message. ImageRequestTag.of wraps the
 * Disposable that subscribe returns, so callers get a handle to each request. Several success
 * handlers pass odds values for play types 1, 121, 13 and 132 through NumberFormats.negate before
 * the callback sees them, and publishProphecy flattens one publish body into one request item per
 * match. The static dispatch helpers at the end each forward an ErrorInfo's code and message to a
 * callback's onFailed.
 */
package app.callbacks;

import com.fenlelia.vip.common.api.ErrorInfo;
import callback2.DisposableHolder;
import callback2.OwnerResultCallback;
import callback2.ResultCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.api.OnError;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.ui.auth.data.SpecialReviewBean;
import com.fenlelia.vip.hxty2.entity.OdsBean;
import com.fenlelia.vip.hxty2.model.entity.BeforePublishDetailBean;
import com.fenlelia.vip.hxty2.model.entity.FocusListBean;
import com.fenlelia.vip.hxty2.model.entity.MatchItemWholeBean;
import com.fenlelia.vip.hxty2.model.entity.MaterialAuthorSchemeList;
import com.fenlelia.vip.hxty2.model.entity.MaterialBuyList;
import com.fenlelia.vip.hxty2.model.entity.MaterialDetail;
import com.fenlelia.vip.hxty2.model.entity.MaterialDetailOdd;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilterGroup;
import com.fenlelia.vip.hxty2.model.entity.MaterialMatchData;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishMatchViewModel;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishReq;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishReqBody;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishReqList;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishReqMatch;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishReqMatchOdd;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishRule;
import com.fenlelia.vip.hxty2.model.entity.MaterialRankRule;
import com.fenlelia.vip.hxty2.model.entity.MaterialResponseData;
import com.fenlelia.vip.hxty2.model.entity.MaterialSpecialSearch;
import com.fenlelia.vip.hxty2.model.entity.MaterialTrend;
import com.fenlelia.vip.hxty2.model.entity.OddInfoBean;
import com.fenlelia.vip.hxty2.model.entity.ProphecyListBean;
import com.fenlelia.vip.hxty2.model.entity.SpaceAnalysisBean;
import com.fenlelia.vip.hxty2.model.entity.TempFilter;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversationWrap;

import app.state2.NumberFormats;
import app.strings.StringConstants;
import capture.store.ExecutorHolder;
import function.ApiConsumer;
import function.ApiFunction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import request.ImageRequestTag;
import rxhttp.RxHttp;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request builder passes through one of the inherited wrappers, getApi or getMaterialApi,
 * before parameters are added. The choice differs from method to method and is kept as written,
 * while the rest of each chain has the same shape.
 */
public class ProphecyApi extends RequestApi {

    /**
     * Private, and in this class read only by getMaterialMatchList; the Chinese note after each
     * constant names the endpoint's purpose.
     */
    private static final String matchListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/match/list"; // 赛事列表
    public static final String hotUrl = StringConstants.API_PREFIX + "-news/app/prophecy/hot"; // 热门推荐
    public static final String homeListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/home/list"; // 首页列表
    public static final String bannerUrl = StringConstants.API_PREFIX + "-news/prophecy/banner/top"; // banner图片
    public static final String leagueListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/leagueList"; // 编辑预言-获取联赛以及赛事列表
    public static final String matchFilterUrl = StringConstants.API_PREFIX + "-news/app/prophecy/match/filter"; // 赛事筛选
    public static final String matchFilter2c1Url = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/match/filter"; // 可编辑预言的赛事筛选
    public static final String rankPageUrl = StringConstants.API_PREFIX + "-news/app/prophecy/rank/page"; // 排行榜分页
    public static final String rankIndexPageUrl = StringConstants.API_PREFIX + "-news/app/prophecy/rank/index/page"; // 排行榜分页
    public static final String rankChosenPageUrl = StringConstants.API_PREFIX + "-news/app/prophecy/rank/chosen/page"; // 精选排行榜分页
    public static final String focusUrl = StringConstants.API_PREFIX + "-news/app/prophecy/focus"; // focus列表
    public static final String bulletListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/bullet/list"; // 弹幕列表
    public static final String matchCountUrl = StringConstants.API_PREFIX + "-news/app/prophecy/match/count"; // 赛事数量
    public static final String headlineBroadcastUrl = StringConstants.API_PREFIX + "-news/app/news/headlinebroadcast"; // 头条广播
    public static final String matchProphecyListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/match/prophecy/list"; // 赛事预言列表
    public static final String matchProphecyAnchorListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/match/prophecy/anchor/list"; // 赛事预言列表 - 按主播分组
    public static final String publishUrl = StringConstants.API_PREFIX + "-news/app/prophecy/publish"; // 发布预言
    /**
     * Holds a %s placeholder, so it has to go through String.format before it is a usable path.
     */
    private static final String matchDetailUrl = StringConstants.API_PREFIX + "-news/app/prophecy/match/detail/%s"; // 赛事详情
    public static final String spaceListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/space/list"; // 空间列表
    public static final String spaceTrendUrl = StringConstants.API_PREFIX + "-news/app/prophecy/space/trend"; // 空间预言趋势列表
    public static final String spaceConsumptionListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/space/consumption/list"; // 个人中心   消费记录
    public static final String spaceSubscriptionListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/space/subscription/list"; // 个人中心   订阅记录
    public static final String spaceAnalysisUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/space/analysis"; // 个人中心   分析
    /**
     * Contains a %s placeholder that String.format fills, the same pattern as buyUrl and likeUrl.
     */
    public static final String prophecyUrl = StringConstants.API_PREFIX + "-news/app/prophecy/%s"; // 预言
    public static final String buyUrl = StringConstants.API_PREFIX + "-news/app/prophecy/buy/%s"; // 预言购买
    public final static String recommendUrl = StringConstants.API_PREFIX + "-news/app/prophecy/prophecy/recommend"; // 推荐预言
    /**
     * Uses a {userId} brace placeholder, which String.format leaves untouched, so it needs a
     * different substitution from the %s constants.
     */
    private static final String userInfoUrl = StringConstants.API_PREFIX + "-usercenter/v1/user/info/{userId}"; // 用户信息
    public static final String inspectionCommentUrl = StringConstants.API_PREFIX + "-news/app/prophecy/inspection/comment"; // 内容检测评论
    public static final String specialReviewGetUrl = StringConstants.API_PREFIX + "-news/special_review/get"; // 特邀获取审核
    public static final String specialReviewSaveUrl = StringConstants.API_PREFIX + "-news/special_review/save"; // 特邀保存审核
    public static final String specialReviewUpdateUrl = StringConstants.API_PREFIX + "-news/special_review/update"; // 特邀更新审核
    /**
     * Has no trailing note; sendSmsCode posts to it directly, without a getBaseUrl() prefix.
     */
    private static final String sendCodeUrl = StringConstants.API_PREFIX + "-sms/sms/send/code";
    public static final String publish2c1Url = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/publish"; // 编辑预言-发布预言
    public static final String info2c1Url = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/info"; // 编辑预言-查看单个预言内容
    public static final String authorOtherProphecyListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/author/other/prophecy/list"; // 主播其他预言列表
    public static final String buyListUrl = StringConstants.API_PREFIX + "-news/app/prophecy/buyList"; // 购买记录
    public static final String subscriptionCountUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/subscription/count"; // 订阅数量
    /**
     * Shared by getBeforePublishDetail and getPublishMatchDetail, which parse the same endpoint
     * into different entity classes and both rewrite odds for the same four play types.
     */
    public static final String matchDetail2c1Url = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/match/detail"; // 用户编辑预言赛事详情接口
    public static final String buy2c1Url = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/buy"; // 用户赛事购买
    /**
     * The %s receives the prophecy id in likeProphecy before getBaseUrl() is put in front.
     */
    public static final String likeUrl = StringConstants.API_PREFIX + "-news/app/prophecy/like/%s"; // 预言点赞
    public static final String ruleUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/rule"; // 发布预言描述规则
    public static final String leaderboardRuleUrl = StringConstants.API_PREFIX + "-news/app/prophecy/2c1/leaderboard/rule"; // 排行榜描述规则
    public static final String rankHotUrl = StringConstants.API_PREFIX + "-news/app/prophecy/rank/hot"; // 热门搜索
    public static final String rankSearchUrl = StringConstants.API_PREFIX + "-news/app/prophecy/rank/search"; // 搜索
    public static final String chatRoomsTop10Url = StringConstants.API_PREFIX + "-usercenter/ry/chatRooms/top10"; // 聊天室 top10
    public static final String chatRoomsGroupUrl = StringConstants.API_PREFIX + "-usercenter/ry/chatRooms/group"; // 主题组chatRooms
    /**
     * The %s receives conversation.id in getTopicChatRoomStatus.
     */
    public static final String chatRoomStatusUrl = StringConstants.API_PREFIX + "-usercenter/ry/chatRooms/%s/status"; // 聊天室状态

    // 精选排行榜
    public ImageRequestTag getRankingList(final Map<String, String> params, final ResultCallback<List<ProphecyListBean.RankingBean>> resultCallback) {
        // The response is read as a raw String so the map step can pull out only its "list" array
        // instead of binding the whole payload to a bean.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + ProphecyApi.rankChosenPageUrl))
                .addAll(params)
                .asResponse(String.class).map((ApiFunction<String, List<ProphecyListBean.RankingBean>>) s -> {
                    // Starts as null, so any parse failure below leaves it null and it still
                    // reaches emptyIfNull.
                    List<ProphecyListBean.RankingBean> list = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // optString returns an empty string when "list" is missing, and
                        // Gson.fromJson on empty input returns null, so a missing key ends up at
                        // emptyIfNull as null.
                        String data = jsonObject.optString("list");
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds RankingBean objects rather than generic maps.
                        list = new Gson().fromJson(data, new TypeToken<ArrayList<ProphecyListBean.RankingBean>>() {}.getType());
                    } catch (Exception e) {
                        // Malformed JSON or a type mismatch is only logged here; the caller then
                        // gets the emptyIfNull result through onSuccess, not a call to onFailed.
                        e.printStackTrace();
                    }
                    return ValueUtils.emptyIfNull(list);
                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 赛事列表
    public ImageRequestTag getMaterialMatchList(final Map<String, String> params, final ResultCallback<MaterialMatchData> resultCallback) {
        // sortType is fixed to "1" and is added after the caller's params map.
        return ImageRequestTag.of(getMaterialApi(RxHttp.get(getBaseUrl() + ProphecyApi.matchListUrl))
                .addAll(params)
                .add("sortType", "1")
                .asResponse(MaterialMatchData.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiConsumer<MaterialMatchData>() {
                    // Runs on the main thread because of observeOn; if this method throws, for
                    // example on a null list or a null ods list, RxJava routes the exception to
                    // the error consumer passed beside it.
                    @Override
                    public void accept(MaterialMatchData reponseData) throws Exception {
                        // Walks every match and every odds entry in it; getList() and each
                        // getOds() must be non-null, or the loop throws before onSuccess is
                        // reached.
                        for (int i = 0; i < reponseData.getList().size(); i++) {
                            for (int j = 0; j < reponseData.getList().get(i).getOds().size(); j++) {
                                OdsBean ods = reponseData.getList().get(i).getOds().get(j);
                                // typeId is compared as an int here, while the detail handlers
                                // compare string type ids; the four codes are the same in all of
                                // them.
                                if (ods.getTypeId() == 1
                                        || ods.getTypeId() == 121
                                        || ods.getTypeId() == 13
                                        || ods.getTypeId() == 132) {
                                    // Both ovalue and ovalue0 are rewritten for these codes;
                                    // entries with any other type id keep the server's values
                                    // untouched.
                                    ods.setOvalue(NumberFormats.negate(ods.getOvalue()));
                                    ods.setOvalue0(NumberFormats.negate(ods.getOvalue0()));
                                }
                            }
                        }
                        // Called only after the whole list has been processed, so the callback
                        // never sees unconverted values for the four play types.
                        resultCallback.onSuccess(reponseData);
                    }
                }, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 订阅记录
    public ImageRequestTag getMaterialResponse(final Map<String, String> params, final ResultCallback<MaterialResponseData> resultCallback) {
        // The path is the constant alone with no getBaseUrl() prefix, and the parsed
        // MaterialResponseData goes to the callback with no post-processing.
        return ImageRequestTag.of(getMaterialApi(RxHttp.get(spaceSubscriptionListUrl))
                .addAll(params)
                .asResponse(MaterialResponseData.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 提交内容检测
    public ImageRequestTag submitInspectionComment(String text,String code, final OwnerResultCallback<String> ownerResultCallback) {
        // The body is assembled by hand as a JSONObject and later sent as one JSON string through
        // addAll.
        JSONObject params = new JSONObject();
        try {
            params.put("text", text);
            params.put("code", code);
            // getUserInfo() is called twice; when no user is present the nickname is sent as an
            // empty string rather than left out.
            String nickName = UserSession.getUserInfo()!=null?UserSession.getUserInfo().getNickName():"";
            params.put("nickname", nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This chain has no subscribeOn or observeOn step; RxLife.asOnMain bound to the callback's
        // owner delivers results on the main thread and ends the subscription with that owner's
        // lifecycle. asString yields the raw body text rather than an asResponse-parsed value.
        return ImageRequestTag.of(getMaterialApi(RxHttp.postJson(getBaseUrl() + ProphecyApi.inspectionCommentUrl))
                .addAll(params.toString())
                .asString()
                .as(com.rxjava.rxlife.RxLife.asOnMain(ownerResultCallback.getOwner()))
                .subscribe(ownerResultCallback::onSuccess, (OnError) error -> ownerResultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 获取发布之前比赛的信息
    public ImageRequestTag getBeforePublishDetail(final String matchId, final ResultCallback<BeforePublishDetailBean> resultCallback) {
        // Sends matchId as the only query parameter and parses the reply into
        // BeforePublishDetailBean.
        return ImageRequestTag.of(getMaterialApi(RxHttp.get(getBaseUrl() + ProphecyApi.matchDetail2c1Url))
                .add("matchId", matchId)
                .asResponse(BeforePublishDetailBean.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseData -> {
                    // getOds() must be non-null; a null list or a null typeId throws inside this
                    // consumer and RxJava passes the exception to the failure consumer.
                    for (int i = 0; i < responseData.getOds().size(); i++) {
                        OddInfoBean item = responseData.getOds().get(i);
                        // typeId is compared as a string; codes "1", "121", "13" and "132" get
                        // both ovalue fields rewritten, all others are left alone.
                        if (item.getTypeId().equals("1")
                                || item.getTypeId().equals("121")
                                || item.getTypeId().equals("13")
                                || item.getTypeId().equals("132")) {
                            item.setOvalue(NumberFormats.negate(item.getOvalue()));
                            item.setOvalue0(NumberFormats.negate(item.getOvalue0()));
                        }
                    }
                    // Reached only after every odds entry has been checked, so the bean handed
                    // over already holds the rewritten values.
                    resultCallback.onSuccess(responseData);
                }, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 聊天室状态
    public Observable<String> getTopicChatRoomStatus(TopicChatConversation conversation){
        // Returns the Observable instead of subscribing, so nothing is sent until the caller
        // subscribes, and the caller owns disposal. conversation.id fills the %s in the status
        // path, and a null conversation throws here before any request exists.
        return getApi(RxHttp.get(String.format(getBaseUrl() + ProphecyApi.chatRoomStatusUrl, conversation.id)))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 按主播分组的赛事预言列表
    public ImageRequestTag getAnchorProphecyList(final Map<String, String> params, final ResultCallback<MaterialResponseData> resultCallback) {
        // The path is used without getBaseUrl(); the result is passed through unchanged.
        return ImageRequestTag.of(getMaterialApi(RxHttp.get(ProphecyApi.matchProphecyAnchorListUrl))
                .addAll(params)
                .asResponse(MaterialResponseData.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 发送验证码
    public ImageRequestTag sendSmsCode(final String phone, final String areaNo, final String smsType,final ResultCallback<String> resultCallback) {
        // A single leading "0" is dropped before parsing: "0123" becomes 123, and "00123" becomes
        // "0123" and then 123. A null phone throws NullPointerException, and an empty or non-digit
        // string makes Long.valueOf throw NumberFormatException, both on the caller's thread
        // before any request is built.
        Long phoneStr=Long.valueOf(phone.startsWith("0")?phone.substring(1):phone);
        // smsType must also be an integer string, or Integer.valueOf throws here in the same way.
        int type = Integer.valueOf(smsType);
        // phone and type go out as JSON numbers while areaNo stays a string; the URL has no
        // getBaseUrl() prefix.
        return ImageRequestTag.of(getApi(RxHttp.postJson(sendCodeUrl))
                .add("phone", phoneStr)
                .add("type", type)
                .add("areaNo", areaNo)
                .asResponse(String.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> resultCallback.onSuccess(s), (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 获取聊天室分组
    public void getTopicChatGroups(final ResultCallback<List<TopicChatConversationWrap>> resultCallback) {
        // Returns nothing, so the caller gets no tag for this request. It also skips the executor
        // and AndroidSchedulers.mainThread() steps the other methods use.
        getApi(RxHttp.get(getBaseUrl() + ProphecyApi.chatRoomsGroupUrl))
                .asResponseList(TopicChatConversationWrap.class)
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    // 消费记录
    public ImageRequestTag getConsumptionList(final Map<String, String> params, final ResultCallback<MaterialResponseData> resultCallback) {
        // The path is used without getBaseUrl(); the caller's params map is the whole query.
        return ImageRequestTag.of(getMaterialApi(RxHttp.get(ProphecyApi.spaceConsumptionListUrl))
                .addAll(params)
                .asResponse(MaterialResponseData.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 订阅数量
    public ImageRequestTag getSubscriptionCount(final ResultCallback<String> resultCallback) {
        // Takes no parameters; the count arrives as the parsed response data in String form.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + ProphecyApi.subscriptionCountUrl))
                .asResponse(String.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 赛事下所有预言列表
    public ImageRequestTag getMatchProphecyList(final Map<String, String> params, final ResultCallback<MaterialResponseData> resultCallback) {
        // The path is used without getBaseUrl(); all paging or filter values come from the
        // caller's map.
        return ImageRequestTag.of(getMaterialApi(RxHttp.get(ProphecyApi.matchProphecyListUrl))
                .addAll(params)
                .asResponse(MaterialResponseData.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 首页预言列表
    public ImageRequestTag getLeagueProphecyList(final Map<String, String> params, String userName, final ResultCallback<MaterialResponseData> resultCallback) {
        // The userName argument is sent as the leagueIds query value, added after the caller's
        // params; the path has no getBaseUrl() prefix.
        return ImageRequestTag.of(getMaterialApi(RxHttp.get(ProphecyApi.homeListUrl))
                .addAll(params)
                .add("leagueIds", userName)
                .asResponse(MaterialResponseData.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 特邀审核-获取信息
    public ImageRequestTag getSpecialReview(int userId, final ResultCallback<String> resultCallback) {
        // The int userId is sent as the JSON field "type", and asClass reads the reply as a plain
        // String.
        return ImageRequestTag.of(getApi(RxHttp.postJson(specialReviewGetUrl))
                .add("type",userId)
                .asClass(String.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> resultCallback.onSuccess(s), (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 主播分析 - 主播其他预言列表
    public ImageRequestTag getAuthorOtherProphecyList(String userId, String prophecyId, Map<String, String> params, final ResultCallback<MaterialAuthorSchemeList> resultCallback) {
        // focusUserId and prophecyId are added first, then the caller's params map is appended
        // after them.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + ProphecyApi.authorOtherProphecyListUrl))
                .add("focusUserId", userId)
                .add("prophecyId", prophecyId)
                .addAll(params)
                .asResponse(MaterialAuthorSchemeList.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

 // 预言详情 - 已购列表
    public ImageRequestTag getBuyList(String prophecyId, Map<String, String> params, final ResultCallback<MaterialBuyList> resultCallback) {
        // prophecyId is added first and the caller's params map after it; the reply parses into
        // MaterialBuyList.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + ProphecyApi.buyListUrl))
                .add("prophecyId", prophecyId)
                .addAll(params)
                .asResponse(MaterialBuyList.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 编辑预言-查看单个预言内容
    public ImageRequestTag getMaterialDetail(String prophecyId, final ResultCallback<MaterialDetail> resultCallback) {
        // The prophecy id goes out as the "id" query value.
        return ImageRequestTag.of(getMaterialApi(RxHttp.get(getBaseUrl() + ProphecyApi.info2c1Url))
                .add("id", prophecyId)
                .asResponse(MaterialDetail.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseData -> {
                    // Each level is null-checked, so a null match list, a null match entry or a
                    // null odds object is skipped without error.
                    if (responseData.getMatchList() != null) {
                        for (int i = 0; i < responseData.getMatchList().size(); i++) {
                            if (responseData.getMatchList().get(i) != null) {
                                MaterialDetailOdd ods = responseData.getMatchList().get(i).getMatchOds();
                                if (ods != null) {
                                    // getPlayType() itself is not null-checked; a null play type
                                    // throws, and the failure consumer receives the exception.
                                    if (ods.getPlayType().equals("1")
                                            || ods.getPlayType().equals("121")
                                            || ods.getPlayType().equals("13")
                                            || ods.getPlayType().equals("132")) {
                                        // Only draw is rewritten in this handler, not an ovalue
                                        // pair as in the others.
                                        ods.setDraw(NumberFormats.negate(ods.getDraw()));
                                    }
                                }
                            }
                        }
                    }
                    // Runs whether or not any entry was rewritten, including when the match list
                    // is null.
                    resultCallback.onSuccess(responseData);
                }, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 编辑预言中-获取联赛以及赛事列表
    public ImageRequestTag getMatchFilterGroup(final int userId, final ResultCallback<MaterialFilterGroup> resultCallback) {
        // userId is sent under the sportType key; the path has no getBaseUrl() prefix.
        return ImageRequestTag.of(getMaterialApi(RxHttp.get(leagueListUrl))
                .add("sportType", userId)
                .asResponse(MaterialFilterGroup.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 搜索主播- 热门搜索
    public ImageRequestTag getSpecialSearch(final ResultCallback<List<MaterialSpecialSearch>> resultCallback) {
        // No parameters; the reply is parsed as a list of MaterialSpecialSearch items.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + ProphecyApi.rankHotUrl))
                .asResponseList(MaterialSpecialSearch.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 用户赛事购买
    public ImageRequestTag buyProphecy(String name, final ResultCallback<MaterialDetail> resultCallback) {
        // Sent as a form POST in which name carries the prophecy id; the MaterialDetail reply is
        // passed on without the draw rewrite that getMaterialDetail applies.
        return ImageRequestTag.of(getMaterialApi(RxHttp.postForm(getBaseUrl() + ProphecyApi.buy2c1Url))
                .add("prophecyId", name)
                .asResponse(MaterialDetail.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 可编辑预言的赛事筛选
    public ImageRequestTag getTempFilters(final int sportType, final ResultCallback<List<TempFilter>> resultCallback) {
        // sportType is the only query parameter, and the path has no getBaseUrl() prefix.
        return ImageRequestTag.of(getMaterialApi(RxHttp.get(matchFilter2c1Url))
                .add("sportType", sportType)
                .asResponseList(TempFilter.class).subscribeOn(ExecutorHolder.getExecutor()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 预言点赞
    public ImageRequestTag likeProphecy(String prophecyId, final ResultCallback<String> resultCallback) {
        // The prophecy id fills likeUrl's %s before getBaseUrl() is put in front; no fields are
        // added to the form.
        return ImageRequestTag.of(getMaterialApi(RxHttp.postForm(getBaseUrl() + String.format(ProphecyApi.likeUrl, prophecyId)))
                .asResponse(String.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 编辑预言-查看单个赛事
    public ImageRequestTag getPublishMatchDetail(String matchId, final ResultCallback<MaterialPublishMatchViewModel> resultCallback) {
        // getBaseUrl() is called through the class name, so it is static. Success goes through
        // notifyPublishMatchModel, which rewrites odds before the callback runs.
        return ImageRequestTag.of(getApi(RxHttp.get(ProphecyApi.getBaseUrl() + ProphecyApi.matchDetail2c1Url))
                .add("matchId", matchId)
                .asResponse(MaterialPublishMatchViewModel.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> notifyPublishMatchModel(resultCallback, model), (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 编辑预言-发布预言
    public ImageRequestTag publishProphecy(MaterialPublishReqBody publishRequest, final ResultCallback<String> resultCallback) {
        // When the match list is null or empty, this wrapper is still posted, with its request
        // list never set.
        MaterialPublishReqList reqList = new MaterialPublishReqList();
        List<MaterialPublishReqMatch> originMatchList = publishRequest.getMatchList();
        if (originMatchList != null && !originMatchList.isEmpty()) {
            List<MaterialPublishReq> workMatchList = new ArrayList<>();
            for (int i = 0; i < originMatchList.size(); i++) {
                // One MaterialPublishReq is built per match: match-specific fields come from the
                // match, while author name, level label, pay type, price, reason and title are
                // copied from the body into every item.
                MaterialPublishReqMatch originSizeMatch = originMatchList.get(i);
                MaterialPublishReq workSizeItem = new MaterialPublishReq();
                workSizeItem.setAuthorName(publishRequest.getAuthorName());
                workSizeItem.setBothOds(originSizeMatch.getBothOds());
                workSizeItem.setBothPtResult(originSizeMatch.getBothPtResult());
                workSizeItem.setGuestTeamName(originSizeMatch.getGuestTeamName());
                workSizeItem.setHp(originSizeMatch.getHp());
                workSizeItem.setHostTeamName(originSizeMatch.getHostTeamName());
                workSizeItem.setLabels(originSizeMatch.getLabels());
                workSizeItem.setLeagueId(originSizeMatch.getLeagueId());
                workSizeItem.setLeagueName(originSizeMatch.getLeagueName());
                workSizeItem.setLevelLabel(publishRequest.getLevelLabel());
                workSizeItem.setMatchId(originSizeMatch.getMatchId());
                workSizeItem.setMatchStatus(originSizeMatch.getMatchStatus());
                workSizeItem.setMatchTime(originSizeMatch.getMatchTime());
                workSizeItem.setOds(originSizeMatch.getOds());
                workSizeItem.setPayType(publishRequest.getPayType());
                workSizeItem.setPlayType(originSizeMatch.getPlayType());
                workSizeItem.setPtResult(originSizeMatch.getPtResult());
                workSizeItem.setPrice(publishRequest.getPrice());
                workSizeItem.setReason(publishRequest.getReason());
                workSizeItem.setSportId(originSizeMatch.getSportId());
                workSizeItem.setTitle(publishRequest.getTitle());
                // The user id is read from UserSession when this runs and converted to a String,
                // not taken from the request body.
                workSizeItem.setUserId(String.valueOf(UserSession.getUserId()));
                // This odds object becomes the item's payload; it must be non-null for play types
                // "1" and "5", or a NullPointerException is thrown on the caller's thread, outside
                // the RxJava chain, so onFailed is not called.
                MaterialPublishReqMatchOdd originMatchOdd = originSizeMatch.getMatchOdd();
                // Only play type "1" rewrites draw here, a narrower set than the four codes
                // handled when odds are read; a null play type throws at this line.
                if (originSizeMatch.getPlayType().equals("1")) {
                    originMatchOdd.setDraw(NumberFormats.negate(originMatchOdd.getDraw()));
                }
                // The work item's play type was copied from the match just above, so this tests
                // the same value; for play type "5" the odds object is tagged with "5" as well.
                if (workSizeItem.getPlayType().equals("5")) {
                    originMatchOdd.setPlayType("5");
                }
                // The odds object, rewritten above where the play type asked for it, becomes this
                // item's prophecy odds request.
                workSizeItem.setProphecyOdsRequest(originMatchOdd);;
                workMatchList.add(workSizeItem);
            }
            // Set only when at least one match exists; the list keeps the order of the body's
            // matches.
            reqList.setProphecyRequestList(workMatchList);
        }
        // Gson serializes reqList at this point on the calling thread, so changes to the body
        // after this call do not reach the request.
        return ImageRequestTag.of(getMaterialApi(RxHttp.postJson(getBaseUrl() + ProphecyApi.publish2c1Url))
                .addAll(new Gson().toJson(reqList))
                .asResponse(String.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 发布预言描述规则
    public ImageRequestTag getPublishRule(final ResultCallback<MaterialPublishRule> resultCallback) {
        // No parameters; the rule text parses into MaterialPublishRule.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + ProphecyApi.ruleUrl))
                .asResponse(MaterialPublishRule.class).subscribeOn(ExecutorHolder.getExecutor()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    //特邀保存审核
    public ImageRequestTag saveSpecialReview(SpecialReviewBean reviewBean, final ResultCallback<String> resultCallback) {
        // Builds the same ten keys as updateSpecialReview. org.json's put removes a key when the
        // value is null, so null bean fields are left out of the body.
        JSONObject params = new JSONObject();
        try {
            params.put("id", reviewBean.getId());
            params.put("idCard", reviewBean.getIdCard());
            params.put("idUrl", reviewBean.getIdUrl());
            params.put("imgUrl", reviewBean.getImgUrl());
            params.put("name", reviewBean.getName());
            params.put("phoneNum", reviewBean.getPhoneNum());
            params.put("code", reviewBean.getCode());
            params.put("bankCard", reviewBean.getBankCard());
            params.put("bankName", reviewBean.getBankName());
            params.put("type",reviewBean.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted to specialReviewSaveUrl without getBaseUrl(), and asClass reads the reply as a
        // plain String.
        return ImageRequestTag.of(getApi(RxHttp.postJson(specialReviewSaveUrl))
                .addAll(params.toString())
                .asClass(String.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> resultCallback.onSuccess(s), (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 排行榜描述规则
    public ImageRequestTag getRankRule(String focususerId, final ResultCallback<MaterialRankRule> resultCallback) {
        // focususerId is sent under the leaderboardAuthorType key.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + ProphecyApi.leaderboardRuleUrl))
                .add("leaderboardAuthorType", focususerId)
                .asResponse(MaterialRankRule.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 空间分析
    public ImageRequestTag getSpaceAnalysis(final String userId, final String dateRange, final ResultCallback<SpaceAnalysisBean> resultCallback) {
        // Both arguments are passed through unchanged, and the reply parses into
        // SpaceAnalysisBean.
        return ImageRequestTag.of(getMaterialApi(RxHttp.get(getBaseUrl() + ProphecyApi.spaceAnalysisUrl))
                .add("userId", userId) // query
                .add("dateRange", dateRange) // query
                .asResponse(SpaceAnalysisBean.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 搜索主播-搜索主播
    public ImageRequestTag searchFocus(String keyword, final ResultCallback<List<FocusListBean.FocusBean>> resultCallback) {
        // keyword is sent as the nickname query value; the reply is a list of FocusBean items.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + ProphecyApi.rankSearchUrl))
                .add("nickname", keyword)
                .asResponseList(FocusListBean.FocusBean.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    //特邀更新审核
    public ImageRequestTag updateSpecialReview(SpecialReviewBean specialReviewBean, final ResultCallback<String> resultCallback) {
        // Same body as saveSpecialReview; only the target URL differs.
        JSONObject params = new JSONObject();
        try {
            params.put("id", specialReviewBean.getId());
            params.put("idCard", specialReviewBean.getIdCard());
            params.put("idUrl", specialReviewBean.getIdUrl());
            params.put("imgUrl", specialReviewBean.getImgUrl());
            params.put("name", specialReviewBean.getName());
            params.put("phoneNum", specialReviewBean.getPhoneNum());
            params.put("code", specialReviewBean.getCode());
            params.put("bankCard", specialReviewBean.getBankCard());
            params.put("bankName", specialReviewBean.getBankName());
            params.put("type",specialReviewBean.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Referenced through the class name and posted without a getBaseUrl() prefix.
        return ImageRequestTag.of(getApi(RxHttp.postJson(ProphecyApi.specialReviewUpdateUrl))
                .addAll(params.toString())
                .asClass(String.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> resultCallback.onSuccess(s), (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 预言趋势
    public ImageRequestTag getSpaceTrend(String userId, final ResultCallback<List<MaterialTrend>> resultCallback) {
        // Always asks for the first page of ten items with an empty playType, so callers cannot
        // page or filter through this method.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + ProphecyApi.spaceTrendUrl))
                .add("focusUserId", userId) //  用户ID
                .add("pageNum",1) // 当前第几页
                .add("pageSize",10) // 每页显示多少条数据
                .add("playType","")
                .asResponseList(MaterialTrend.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 空间列表
    public ImageRequestTag getSpaceList(final Map<String, String> params, final ResultCallback<MaterialResponseData> resultCallback) {
        // The path is used without getBaseUrl(); the caller's params map is the whole query.
        return ImageRequestTag.of(getMaterialApi(RxHttp.get(ProphecyApi.spaceListUrl))
                .addAll(params)
                .asResponse(MaterialResponseData.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 弹幕列表
    public ImageRequestTag getBulletList(final Map<String, String> params, final ResultCallback<List<MatchItemWholeBean>> resultCallback) {
        // The caller's params map is the whole query; the reply parses into a list of
        // MatchItemWholeBean.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + ProphecyApi.bulletListUrl))
                .addAll(params)
                .asResponseList(MatchItemWholeBean.class).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (OnError) error -> resultCallback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // 玩法 1、121、13、132 的盘口值转换后回调
    private static void notifyPublishMatchModel(ResultCallback<MaterialPublishMatchViewModel> cb, MaterialPublishMatchViewModel model) throws Exception {
        // Declared to throw so it fits the success-consumer lambda; a null getOds() or a null
        // typeId throws here, and RxJava hands that exception to the failure consumer.
        for (int i = 0; i < model.getOds().size(); i++) {
            OddInfoBean item = model.getOds().get(i);
            if (item.getTypeId().equals("1")
                    || item.getTypeId().equals("121")
                    || item.getTypeId().equals("13")
                    || item.getTypeId().equals("132")) {
                item.setOvalue(NumberFormats.negate(item.getOvalue()));
                item.setOvalue0(NumberFormats.negate(item.getOvalue0()));
            }
        }
        // Runs only after every matching entry has had both ovalue fields rewritten.
        cb.onSuccess(model);
    }

    // Failure routes of the ResultConsumer error consumers: the callback gets the code and message.
    public static void dispatchAnchorFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchBannerFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchBulletFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchBuyFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchChatRoomFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchCountFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchDetailFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The helpers use two naming orders, dispatchFailureX and dispatchXFailure, but every body is
     * the same call to onFailed.
     */
    public static void dispatchFailureAnalysis(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchFailureBuy(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchFailureRank(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchFailureSearch(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchFailureSpaceList(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchFailureTrend(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchFilterFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchFocusFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchHomeFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Takes the raw callback2.ResultCallback type instead of DisposableHolder; the forwarding
     * itself is unchanged.
     */
    public static void dispatchHotFailure(callback2.ResultCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchInfoFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchLikeFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchMatchCountFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchMatchFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchMatchFilterFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchProphecyFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchPublishFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchRecommendFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchRuleFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchSpecialReviewFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchSpecialSaveFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchSpecialUpdateFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Sends no request again; it forwards the code and message exactly as
     * dispatchSpecialUpdateFailure does.
     */
    public static void dispatchSpecialUpdateRetry(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchStatusFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Like every helper here, it reads error.getErrorCode() and then error.getErrorMsg(), so error
     * must be non-null.
     */
    public static void dispatchTopicGroupFailure(DisposableHolder callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
