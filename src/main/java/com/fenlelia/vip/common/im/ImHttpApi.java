/*
 * Sends the IM-related HTTP calls over RxHttp and reports each outcome to a caller-supplied
 * callback. Request methods build a URL from ApiRepository.getBaseUrl() plus a path constant, wrap
 * it with getApi, parse the response into MsgCheckResult or String, and subscribe with a success
 * lambda and one of the ApiCallback error handler classes. Those handlers call back into the
 * public static handle* methods, which reach the private on*Failed helpers and pass on only the
 * error code and message; checked exceptions thrown by callbacks are rethrown unchecked through
 * sneakyThrow.
 */
package com.fenlelia.vip.common.im;

import callback2.HandlerResultCallback;
import callback2.TaskCallback;

import app.log.Logger;
import app.strings.StringConstants;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.JsonUtils;
import com.fenlelia.vip.common.api.ApiRepository;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.im.entity.ChatMessageContent;
import com.fenlelia.vip.common.im.entity.MsgCheckResult;
import com.fenlelia.vip.common.manager.UserSession;

import request.ImageRequestTag;
import functions.ResultCallback;

public class ImHttpApi extends ApiRepository {

    /**
     * Each constant is a path appended to ApiRepository.getBaseUrl(); ROOM_USER_STATUS_URL holds a
     * %s slot for a chat room id that must be formatted before use.
     */
    private static final String ROOM_ID_LIST_URL = StringConstants.ROOM_API_PREFIX + "-support/rong/getAllRoomId";
    private static final String RONG_TOKEN_URL = StringConstants.API_PREFIX + "-usercenter/getRongCloud/token";
    private static final String JUGGLE_TOKEN_URL = StringConstants.API_PREFIX + "-usercenter/getJuggle/token";
    private static final String REGISTER_JG_URL = StringConstants.API_PREFIX + "-usercenter/registerJg";
    private static final String ACCID_URL = StringConstants.API_PREFIX + "-usercenter/getNim/accid";
    private static final String JPUSH_REGISTRATION_URL = StringConstants.API_PREFIX + "-score/jpush/registration";
    private static final String COMMON_FILTER_URL = StringConstants.API_PREFIX + "-news/app/chat/commonFilter";
    private static final String VISITOR_COMMON_FILTER_URL = StringConstants.API_PREFIX + "-news/app/chat/visitor/commonFilter";
    private static final String INSPECTION_URL = StringConstants.API_PREFIX + "-news/app/chat/inspection";
    private static final String COMMON_FILTER_SEND_URL = StringConstants.API_PREFIX + "-news/app/chat/commonFilter/send";
    private static final String USER_AUTH_URL = StringConstants.API_PREFIX + "-support/im/message/userAuth";
    private static final String SEND_MESSAGE_URL = StringConstants.API_PREFIX + "-support/im/message/sendMessage";
    private static final String GLOBAL_BANNED_URL = StringConstants.API_PREFIX + "-support/im/message/globalBanned";
    private static final String GLOBAL_UN_BANNED_URL = StringConstants.API_PREFIX + "-support/im/message/globalUnBanned";
    private static final String GLOBAL_MUTED_URL = StringConstants.API_PREFIX + "-support/im/message/globalMuted";
    private static final String GLOBAL_UN_MUTED_URL = StringConstants.API_PREFIX + "-support/im/message/globalUnMuted";
    private static final String GLOBAL_NOTIFY_URL = StringConstants.API_PREFIX + "-support/im/message/globalNotify";
    private static final String ROOM_NOTIFY_URL = StringConstants.API_PREFIX + "-support/im/message/roomNotify";
    private static final String ROOM_BANNED_URL = StringConstants.API_PREFIX + "-support/im/message/roomBanned";
    private static final String ROOM_UN_BANNED_URL = StringConstants.API_PREFIX + "-support/im/message/roomUnBanned";
    private static final String ROOM_USER_STATUS_URL = StringConstants.API_PREFIX + "-usercenter/ry/chatRooms/%s/users/status";
    private static final String ROOM_UN_MUTED_URL = StringConstants.API_PREFIX + "-support/im/message/roomUnMuted";
    private static final String JUGGLE_DOMAINS_URL = StringConstants.API_PREFIX + "-support/get/juggle/domains";

    /**
     * Each on* helper forwards to the callback as is; declaring throws Exception lets callback
     * failures surface as checked exceptions, which the handle* wrappers and sneakyThrow then
     * rethrow.
     */
    private static void onMsgCheckSuccess(TaskCallback callback, MsgCheckResult result) throws Exception {
        callback.onSuccess(result);
    }

    private static void onMsgCheckFailed(TaskCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onVisitorCheckSuccess(TaskCallback callback, MsgCheckResult result) throws Exception {
        callback.onSuccess(result);
    }

    private static void onVisitorCheckFailed(TaskCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onAccidSuccess(HandlerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void onAccidFailed(HandlerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onRongTokenSuccess(HandlerResultCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void onRongTokenFailed(HandlerResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onSendMsgFailed(TaskCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onSendMsgSuccess(TaskCallback callback, MsgCheckResult result) throws Exception {
        callback.onSuccess(result);
    }

    // 供错误处理类调用的静态方法
    public static void handleMsgCheckFailure(TaskCallback callback, ErrorInfo error) {
        try {
            onMsgCheckFailed(callback, error);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void handleSendMsgFailure(TaskCallback callback, ErrorInfo error) {
        try {
            onSendMsgFailed(callback, error);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void handleRongTokenFailure(HandlerResultCallback callback, ErrorInfo error) {
        try {
            onRongTokenFailed(callback, error);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void handleVisitorCheckFailure(TaskCallback callback, ErrorInfo error) {
        try {
            onVisitorCheckFailed(callback, error);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void handleAccidFailure(HandlerResultCallback callback, ErrorInfo error) {
        try {
            onAccidFailed(callback, error);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Chooses the endpoint by login state: with no user or no uid it sends a GET to the visitor
     * filter with no parameters, ignoring content, length, enumItem and roomId; otherwise it posts
     * all of them plus the uid as a string to the member filter. Both branches are bound with
     * RxLife.asOnMain to callback.getTask(), so results arrive on the main thread.
     */
    public void checkMsgContent(String content, int length, String enumItem, String roomId, TaskCallback<MsgCheckResult> callback) {
        com.rxjava.rxlife.ObservableLife api;
        ResultCallback con;
        io.reactivex.functions.Consumer<Object> err;
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null || userInfo.getUid() == null) {
            api = getApi(rxhttp.RxHttp.get(ApiRepository.getBaseUrl() + VISITOR_COMMON_FILTER_URL)).asResponse(MsgCheckResult.class).as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()));
            con = (ResultCallback<MsgCheckResult>) result -> ImHttpApi.onVisitorCheckSuccess(callback, result);
            err = new VisitorCheckErrorHandler(callback);
        } else {
            api = getApi(rxhttp.RxHttp.postJson(ApiRepository.getBaseUrl() + COMMON_FILTER_URL)).add("content", content).add("length", Integer.valueOf(length)).add("userId", userInfo.getUid() + "").add("roomId", roomId).add("enumItem", enumItem).asResponse(MsgCheckResult.class).as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()));
            con = (ResultCallback<MsgCheckResult>) result -> ImHttpApi.onMsgCheckSuccess(callback, result);
            err = new MsgCheckErrorHandler(callback);
        }
        // The subscription starts only here, once, after one branch has chosen the request,
        // success path and error handler.
        api.subscribe(con, err);
    }

    /**
     * Unlike checkMsgContent this call is not bound with RxLife; the subscription is wrapped in an
     * ImageRequestTag and returned so the caller can keep hold of it. The source field is always
     * "android".
     */
    public ImageRequestTag fetchAccid(String deviceId, int isLogin, HandlerResultCallback<String> callback) {
        return ImageRequestTag.of(getApi(rxhttp.RxHttp.postForm(ApiRepository.getBaseUrl() + ACCID_URL)).add("deviceId", deviceId).add("isLogin", Integer.valueOf(isLogin)).add("source", "android").asResponse(String.class).subscribe(result -> ImHttpApi.onAccidSuccess(callback, result), new AccidErrorHandler(callback)));
    }

    /**
     * Same pattern as fetchAccid against the token endpoint, keyed by userId instead of deviceId.
     */
    public ImageRequestTag fetchRongToken(String userId, int isLogin, HandlerResultCallback<String> callback) {
        return ImageRequestTag.of(getApi(rxhttp.RxHttp.postForm(ApiRepository.getBaseUrl() + RONG_TOKEN_URL)).add("userId", userId).add("isLogin", isLogin).add("source", "android").asResponse(String.class).subscribe(result -> onRongTokenSuccess(callback, result), new RongTokenErrorHandler(callback)));
    }

    /**
     * The content is serialised to JSON twice, once for the debug log and once as the request body
     * through addAll, so the posted body has the same fields as the logged text.
     */
    public void sendChatMsg(ChatMessageContent content, TaskCallback<MsgCheckResult> callback) {
        Logger.debugTagged("ImHttpApi", "sendChatMsg" + JsonUtils.toJson2(content));
        getApi(rxhttp.RxHttp.postJson(ApiRepository.getBaseUrl() + COMMON_FILTER_SEND_URL)).addAll(JsonUtils.toJson2(content)).asResponse(MsgCheckResult.class).as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask())).subscribe(res -> onSendMsgSuccess(callback, res), new SendMsgErrorHandler(callback));
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
