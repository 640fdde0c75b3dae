/*
 * Adapts the RongIMClient SDK to the app's BaseImService contract through one lazily created
 * instance that initialises the SDK, connects with a token, joins, leaves and watches chat rooms,
 * and sends chat-room text. init sets up the SDK that login's connect and all the room calls go
 * through, so it has to run first. SDK failures reach callers as int codes, except that a response
 * timeout in the room calls becomes 1 and an incorrect token becomes 4 for the per-call login
 * callback. A successful join stamps the shared static BaseImService.enterTimeMap with the server
 * time for that room.
 */
package com.fenlelia.vip.common.im.ry;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.fenlelia.vip.common.api.ResourceConfigApi;
import com.fenlelia.vip.common.api.SignKeyManager;
import com.fenlelia.vip.common.im.BaseImService;
import com.fenlelia.vip.common.im.ImRoomIds;

import app.log.Logger;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.TextMessage;

import constants.AppConstants;

import app.chatroom.CodeListener;
import app.chatroom.PairResultCallback;
import app.chatroom.RoomCallback;
import app.chatroom.SendMessageCallback;
import app.chatroom.StatusListener;

public class RyImClient extends BaseImService{

    private static final String TAG = "RyImClient";
    /**
     * Public so callers can compare it with the raw SDK codes that joinChatRoom passes to
     * RoomCallback.onFailed.
     */
    public final static int RY_ERRCODE_FORBIDDEN_IN_CHATROOM = 23408;

    private RyImClient(){ }
    /**
     * Long-lived login observer set through setLoginCallback; login notifies it in addition to the
     * callback passed to each login call.
     */
    private PairResultCallback mILoginCallback;
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile RyImClient mRyImClient;
    /**
     * Reads the app id from SignKeyManager at each call and logs it; init passes the result
     * straight to RongIMClient.init.
     */
    private String getAppkey() {
        SignKeyManager signKeyManager = SignKeyManager.getInstance();
        String appkey = signKeyManager.getAppId();
        Logger.debugTagged(TAG, "getAppkey appkey:" + appkey);
        return appkey;
    }

    /**
     * Finds this process's name by matching the current pid against ActivityManager's
     * running-process list; returns null when no entry matches, and init then skips SDK
     * initialisation because neither name comparison can succeed.
     */
    private String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Double-checked locking: the outer check keeps later calls lock-free, and the inner check
     * inside the lock stops two racing threads from each creating an instance.
     */
    public static RyImClient getInstance() {
        if (mRyImClient == null) {
            synchronized (RyImClient.class) {
                if (mRyImClient == null) {
                    mRyImClient = new RyImClient();
                }
            }
        }
        return mRyImClient;
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // The SDK is initialised only when the process name equals the package name (the main
        // process) or is the SDK's push process; any other process of the app skips it.
        String packageName = context.getApplicationInfo().packageName;
        String currentProcessName = getCurProcessName(context);
        if (packageName.equals(currentProcessName) || "io.rong.push".equals(currentProcessName)) {
            /**
             * 注意：
             * 初始化
             * context上下文
             * 只有两个进程需要初始化，主进程和 push 进程
             */
            RongIMClient.init(context, getAppkey());
        }

        // Message types are registered in every process, whatever the check above decided; any
        // exception is printed and swallowed so init still returns normally.
        try {
            //注册自定义消息
            RongIMClient.registerMessageType(FileMessage.class);
            RongIMClient.registerMessageType(CustomizeMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getType() {
        return RongYunIM;
    }

    @Override
    public String getIMName() {
        return "融云IM";
    }

    @Override
    public boolean isConnected() {
        // Asks the SDK for its status twice, once for the log and once for the comparison; only
        // CONNECTED yields true, so connecting or disconnected states return false.
        Logger.debugTagged(TAG, "getCurrentConnectionStatus:" + RongIMClient.getInstance().getCurrentConnectionStatus());
        return RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    //进入直播间，加入清谈室
    @Override
    public void joinChatRoom(final String chatRoomId, int reamin, RoomCallback callback ) {
        Logger.debugTagged(TAG, "加入清谈室 chatRoomId:" + chatRoomId);
        //加入开始时间
        //加入清谈室
        RongIMClient.getInstance().joinChatRoom(chatRoomId, reamin, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logger.debugTagged(TAG, "加入清谈室（" + chatRoomId + "）成功");

                // Records the server time of a successful join in the shared static map keyed by
                // room id, overwriting any earlier entry when a room is rejoined.
                BaseImService.enterTimeMap.put(chatRoomId, ResourceConfigApi.getServerTime());

                if (callback != null)
                    callback.onSuccess();

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                int code = 0;
                String msg = "";
                if (errorCode != null) {
                    code = errorCode.getValue();
                    msg = errorCode.getMessage();
                }
                if (TextUtils.isEmpty(msg)) {
                    msg = AppConstants.emptyValue;
                }

                Logger.debugTagged(TAG, "加入清谈室（" + chatRoomId + "）失败， errorCode:" + errorCode);
                if (callback != null) {
                    // A response timeout is reported as 1 instead of its SDK value; every other
                    // failure passes the SDK code through, e.g. 23408 reaches onFailed as 23408.
                    if (errorCode.getValue() == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT.getValue()) {
                        callback.onFailed(1);
                    } else {
                        callback.onFailed(errorCode.getValue());
                        if (errorCode.getValue() == RY_ERRCODE_FORBIDDEN_IN_CHATROOM) {
                        }
                    }
                }
            }
        });
    }

    //进入直播间，加入清谈室
    @Override
    public void joinChatRoom(final String chatRoomId, RoomCallback callback ) {
        // Delegates to the three-argument overload with -1, which reaches
        // RongIMClient.joinChatRoom as is.
        int maxMinutes = -1;
        joinChatRoom(chatRoomId, maxMinutes , callback);
    }

    //离开直播间，退出清谈室
    @Override
    public void leaveChatRoom(final String chatRoomId, RoomCallback callback) {
        Logger.debugTagged(TAG, "退出清谈室 chatRoomId:" + chatRoomId);

        // Failure codes map as in joinChatRoom: a timeout becomes 1 and anything else keeps its
        // SDK value.
        RongIMClient.getInstance().quitChatRoom(chatRoomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logger.debugTagged(TAG, "退出清谈室（+" + chatRoomId + "）成功");
                if (callback != null)
                    callback.onSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.debugTagged(TAG, "退出清谈室（+" + chatRoomId + "）成功");
                if (callback != null) {
                    if (errorCode.getValue() == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT.getValue()) {
                        callback.onFailed(1);
                    } else {
                        callback.onFailed(errorCode.getValue());
                    }
                }
            }
        });
    }

    @Override
    public void setLoginCallback(PairResultCallback iloginCallback) {
        // Replaces any earlier observer; passing null stops login from notifying a stored
        // observer.
        this.mILoginCallback = iloginCallback;
    }

    //连接融云
    @Override
    public void login(String userId, final String token, final PairResultCallback iloginCallback) {
        // A null or empty token only logs and returns, calling neither callback, so a caller
        // waiting on login gets no result.
        if (token != null && !token.isEmpty()) {
            Logger.debugTagged(TAG, "连接融云");

            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
                    Logger.debugTagged(TAG, "本地数据库打开的状态:" + status + "\n");
                }

                @Override
                public void onSuccess(String userId) {

                    Logger.infoTagged("清谈室/connect", "成功");

                    if (iloginCallback != null) {
                        // Both the per-call callback and the stored observer receive the user id
                        // the SDK confirms together with the token that was used.
                        iloginCallback.onSuccess(userId,token);
                    }
                    if (mILoginCallback != null)
                        mILoginCallback.onSuccess(userId,token);
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode e) {
                    // 连接融云失败
                    try {
                        Logger.infoTagged("清谈室/connect", "失败"
                                + "/code=" + (e  == null ? "null" : e.getValue()));
                        if (iloginCallback != null) {
                            // Every branch sits inside the null check on iloginCallback, so when
                            // it is null the stored observer hears of no failure. An existing
                            // connection calls no callback; an incorrect token reports 4 to the
                            // per-call callback but the raw SDK value to the observer; other
                            // errors report the raw value to both.
                            if (e == RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST) {
                                // 已经连接上，不用管
                            } else if (e == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                                iloginCallback.onFailed(4);
                                if (mILoginCallback != null)
                                    mILoginCallback.onFailed(e.getValue());
                            } else {
                                iloginCallback.onFailed(e.getValue());
                                if (mILoginCallback != null)
                                    mILoginCallback.onFailed(e.getValue());
                            }
                        }
                    } catch (Exception er) {
                        // Exceptions thrown while reporting, including getValue on a null error
                        // code in the last branch, are printed here instead of reaching the SDK's
                        // callback.
                        er.printStackTrace();
                    }
                }
            });
        } else {
            Logger.debugTagged(TAG, "login Token == null");
        }
    }

    @Override
    public void logout() {
        RongIMClient.getInstance().logout();
    }

    @Override
    public void observeUserOnlineStatus(final CodeListener codeListener) {
        //设置连接状态变化的监听
        // 设置连接状态监听器
        RongIMClient.getInstance().setReconnectKickEnable(true);
        // 连接服务器状态发生变化时的回调
        RongIMClient.setConnectionStatusListener(connectionStatus -> {

            // 当前状态无论是连接成功或是连接失败，此回调接口都会进行回调连接状态
            if (codeListener != null) {
                // Each connection status change, successful or failed, is forwarded as its SDK int
                // value before it is logged; reconnect kick is enabled on the client before the
                // listener is set.
                codeListener.onCode(connectionStatus.getValue());
            }
            Logger.debugTagged(TAG, "observeUserOnlineStatus onChanged code" + connectionStatus.getValue());
        });

    }

    @Override
    public void unObserveUserOnlineStatus() {

    }

    @Override
    public void observeChatRoomOnlineStatus(String chatRoomId, final StatusListener chatRoomOnlineStatus) {
        // Set through RongIMClient's static setter; events for whatever room the SDK reports reach
        // chatRoomOnlineStatus, since the callbacks only log the reported id and do not compare it
        // with chatRoomId. Status codes are 0 joining, 1 joined and 2 quit, and errors pass the
        // SDK code to onError.
        RongIMClient.setChatRoomActionListener(new RongIMClient.ChatRoomActionListener() {
            @Override
            public void onJoining(String chatRoomId) {
                Logger.debugTagged(TAG, "onEvent chatroom onJoining id:" + chatRoomId);
                if (chatRoomOnlineStatus != null) {
                    chatRoomOnlineStatus.onStatusChanged(0);
                }
            }

            @Override
            public void onJoined(String chatRoomId) {
                Logger.debugTagged(TAG, "onEvent chatroom onJoined id:" + chatRoomId);
                if (chatRoomOnlineStatus != null) {
                    chatRoomOnlineStatus.onStatusChanged(1);
                }
            }

            @Override
            public void onQuited(String chatRoomId) {
                Logger.debugTagged(TAG, "onEvent chatroom onQuited id:" + chatRoomId);
                if (chatRoomOnlineStatus != null) {
                    chatRoomOnlineStatus.onStatusChanged(2);
                }
            }

            @Override
            public void onError(String chatRoomId, RongIMClient.ErrorCode errorCode) {
                Logger.debugTagged(TAG, "onEvent chatroom onError id:" + chatRoomId);
                if (chatRoomOnlineStatus != null) {
                    chatRoomOnlineStatus.onError(errorCode.getValue());
                }
            }
        });
    }

    @Override
    public void unObserveChatRoomOnlineStatus() {

    }

    @Override
    public void sendChatRoomTextMessage(final String chatRoomId, String messageContent, final SendMessageCallback sendCallback) {
        Logger.debugTagged(TAG, "发送消息 roomId:" + chatRoomId + "  messageContent:" + messageContent);
        TextMessage msgContent = TextMessage.obtain(messageContent);
        // Sends to chatRoomId as a CHATROOM conversation with no push content or push data; the
        // outcome arrives asynchronously in the callback below.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM,
                chatRoomId,
                msgContent,
                null,
                null,
                new IRongCallback.ISendMessageCallback() {

                    @Override
                    public void onAttached(Message message) {
                        //已经消息存库
                    }

                    @Override
                    public void onSuccess(Message message) {
                        //消息发送成功
                        if (message.getContent() instanceof TextMessage) {
                            Logger.debugTagged(TAG, "成功发送文本消息: " +
                                    ((TextMessage) message.getContent()).getContent());
                        }
                        // Forwards the local message id, sender id, UId and sent time of the
                        // delivered message.
                        if (sendCallback != null)
                            sendCallback.onSent(message.getMessageId(),
                                    message.getSenderUserId(),
                                    message.getUId(),
                                    message.getSentTime());
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        //消息发送失败
                        Logger.debugTagged(TAG, "发送消息失败，roomId:" + chatRoomId + " 错误码: " + errorCode.getValue());
                        // Reports the SDK error code unchanged; unlike the room methods, a timeout
                        // is not turned into 1.
                        if (sendCallback != null)
                            sendCallback.onFailed(errorCode.getValue());
                    }
                });
    }

    @Override
    public ImRoomIds buildGetPushRoomId() {
        // Returns a new RyGetPushRoomId on each call; RyMessageReceive builds its own instance the
        // same way when matching room ids.
        return new RyGetPushRoomId();
    }

}
