/*
 * Receives RongIMClient messages and fans text out to app callbacks according to the room it
 * arrives in. One SDK listener takes chat text from rooms that ChatRoomManager reports as joined,
 * converts it to ChatMsgBody for the chat callback, logs every content type and remembers the last
 * message id. A second listener sends text from push rooms, whose ids come from PushRoomManager or
 * RyGetPushRoomId, to callbacks that each serve one kind of room. The chat overload of
 * registerReceiveMessageListener also adds the first listener, while the push-room callbacks fire
 * only after registerRyReceiveMessageListener adds the second. init supplies the push-room id that
 * the chat path skips.
 */
package com.fenlelia.vip.common.im.ry;

import android.content.Context;

import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.common.im.ChatMsgConverter;

import app.log.Logger;

import async.AsyncLogger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.SimpleDateFormat;

import constants.AppConstants;

import app.chatroom.ChatMessageListener;
import app.chatroom.ChatRoomManager;
import app.chatroom.MessageReceiveListener;
import app.chatroom.PushRoomManager;
import app.chatroom.RoomEventListener;
import app.chatroom.RoomPairCallback;
import app.chatroom.RoomPairListener;
import app.chatroom.RoomStringListener;
import app.chatroom.RoomTripleListener;

public class RyMessageReceive {
    private static final String TAG = "RyMessageReceive";
    /**
     * Single shared instance; every registration and field below lives on it.
     */
    private volatile static RyMessageReceive mRyMessageReceive = new RyMessageReceive();
    /**
     * Id of the latest message seen by the chat listener, whatever its content type; overwritten
     * on each message.
     */
    private int mLastMessageId;
    /**
     * Push-room id given to init; the chat listener skips text from this room.
     */
    private String mMatchPushRoomId;
    private Context mContext;

    private ChatMessageListener mIReceiveChatMessageCallBack;
    private RoomEventListener mActiveMessageCallBack;
    private MessageReceiveListener mIReceiveAnchorInfoMessageCallBack;
    private RoomPairListener mIReceiveImGraySwitchMessageCallBack;
    private RoomStringListener mIReceiveDomainUpdateMessageCallBack;
    private RoomTripleListener mIReceiveMatchMessageCallBack;
    private RoomPairCallback mIReceiveMemberMessageCallBack;

    private RyMessageReceive() {
    }

    public static RyMessageReceive getInstance() {
        if (mRyMessageReceive == null) {
            synchronized (RyMessageReceive.class) {
                if (mRyMessageReceive == null) {
                    mRyMessageReceive = new RyMessageReceive();
                }
            }
        }
        return mRyMessageReceive;
    }

    private void setLastMessageId(int messageId) {
        this.mLastMessageId = messageId;
    }

    public int getLastMessageId() {
        return mLastMessageId;
    }

    public String getMatchPushRoomId() {
        return mMatchPushRoomId;
    }

    public void init(String matchPushRoomId, Context context) {
        mMatchPushRoomId = matchPushRoomId;
        // Keeps only the application context, so the long-lived singleton does not hold on to the
        // caller's context.
        mContext = context.getApplicationContext();
    }

    /**
     * 接受聊天消息的监听
     */
    public void registerReceiveMessageListener(ChatMessageListener receiveChatMessageCallBack) {
        // Besides storing the callback, this is the only place the chat listener is added to the
        // SDK; removeOnReceiveMessageListener undoes the SDK side but keeps the stored callback.
        RongIMClient.addOnReceiveMessageListener(onReceiveMessageListener);
        mIReceiveChatMessageCallBack = receiveChatMessageCallBack;
    }

    /**
     * 活动消息的监听
     */
    public void registerReceiveMessageListener(RoomEventListener receiveMessageCallBack) {
        // This and the following overloads only store the callback, replacing any earlier one.
        // They fire only once registerRyReceiveMessageListener has added the push-room listener,
        // which reads the fields on every message, so registering before or after makes no
        // difference.
        mActiveMessageCallBack = receiveMessageCallBack;
    }

    /**
     * 直播间内的 主播状态的监听
     */
    public void registerReceiveMessageListener(MessageReceiveListener receiveMessageCallBack) {
        mIReceiveAnchorInfoMessageCallBack = receiveMessageCallBack;
    }

    /**
     * 直播间内，灰度配置项监听
     */
    public void registerReceiveMessageListener(RoomPairListener receiveMessageCallBack) {
        mIReceiveImGraySwitchMessageCallBack = receiveMessageCallBack;
    }

    /**
     * 直播间内，域名更新的监听
     */
    public void registerReceiveMessageListener(RoomStringListener receiveMessageCallBack){
        mIReceiveDomainUpdateMessageCallBack = receiveMessageCallBack;
    }

    /**
     * 匹配的推送聊天室消息的监听
     */
    public void registerReceiveMessageListener(RoomTripleListener receiveMessageCallBack) {
        mIReceiveMatchMessageCallBack = receiveMessageCallBack;
    }

    /**
     * 群成员消息的监听
     */
    public void registerReceiveMessageListener(RoomPairCallback receiveMessageCallBack) {
        mIReceiveMemberMessageCallBack = receiveMessageCallBack;
    }

    /**
     * 消息接收回调
     */
    public void registerRyReceiveMessageListener() {
        // Adds the listener that routes push-room text; removeOnRyReceiveMessageListener removes
        // it again.
        RongIMClient.addOnReceiveMessageListener(onRyReceiveMessageListener);
    }

    /**
     * 从消息接收回调中删除
     */
    public void removeOnReceiveMessageListener() {
        RongIMClient.removeOnReceiveMessageListener(onReceiveMessageListener);
    }


    /**
     * 从消息接收回调中删除
     */
    public void removeOnRyReceiveMessageListener() {
        RongIMClient.removeOnReceiveMessageListener(onRyReceiveMessageListener);
    }

    private OnReceiveMessageWrapperListener onRyReceiveMessageListener = new OnReceiveMessageWrapperListener() {
        /**
         * 接收消息的监听器。
         *
         * @param message 接收到的消息的实体信息。
         */
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile receivedProfile) {

            // Only non-null text messages are routed; image, voice, file and custom content are
            // ignored by this listener.
            if (message != null && message.getContent() instanceof TextMessage) {
                TextMessage mesCont;
                mesCont = (TextMessage) message.getContent();
                // 消息的房间号是推送房间时，交给匹配消息的回调
                if (mIReceiveMatchMessageCallBack != null) {
                    // Each check below is a separate if, so a message whose target id equals
                    // several configured ids reaches every matching callback. Ids from
                    // PushRoomManager go through String.valueOf, so a room id of 1001 matches the
                    // target "1001". Only the match callback also receives the message UId.
                    if (checkMessageRoomIdIsMatch(message.getTargetId())) {
                        mIReceiveMatchMessageCallBack.onResult(message.getTargetId(), message.getUId(), mesCont.getContent());
                    }
                }
                if (String.valueOf(PushRoomManager.getInstance().getLiveGlobalRoomId2()).equals(message.getTargetId())) {
                    if (null != mIReceiveAnchorInfoMessageCallBack)
                        mIReceiveAnchorInfoMessageCallBack.onMessage(message.getTargetId(), mesCont.getContent());
                }
                if (String.valueOf(PushRoomManager.getInstance().getImGraySwitchRoomId2()).equals(message.getTargetId())) {
                    if (null != mIReceiveImGraySwitchMessageCallBack) {
                        mIReceiveImGraySwitchMessageCallBack.onResult(message.getTargetId(), mesCont.getContent());
                    }
                }

                if (String.valueOf(PushRoomManager.getInstance().getDomainUpdateRoomId2()).equals(message.getTargetId())) {
                    if (null != mIReceiveDomainUpdateMessageCallBack) {
                        mIReceiveDomainUpdateMessageCallBack.onResult(message.getTargetId(), mesCont.getContent());
                    }
                }

                if (String.valueOf(PushRoomManager.getInstance().getMemberLevelRoomId2()).equals(message.getTargetId())) {
                    if (null != mIReceiveMemberMessageCallBack) {
                        mIReceiveMemberMessageCallBack.onResult(message.getTargetId(), mesCont.getContent());
                    }
                }

                if (String.valueOf(PushRoomManager.getInstance().getActiveSwitchRoomId2()).equals(message.getTargetId())) {
                    if (null != mActiveMessageCallBack) {
                        mActiveMessageCallBack.onEvent(message.getTargetId(), mesCont.getContent());
                    }
                }
            }
        }
    };

    private OnReceiveMessageWrapperListener onReceiveMessageListener = new OnReceiveMessageWrapperListener() {

        /**
         * 接收消息的监听器。
         *
         * @param message 接收到的消息的实体信息。
         */
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile receivedProfile) {

            Logger.debugWithTag(TAG, "清谈室/Receive", "融云收到消息/");

            // Chat text passes only when it is not from the init push room and its room is joined.
            // String.valueOf turns a null mMatchPushRoomId into "null", so before init only a
            // target id of "null" would be excluded. The raw text goes to AsyncLogger even when no
            // chat callback is set.
            if (message.getContent() instanceof TextMessage
                    && !String.valueOf(mMatchPushRoomId).equals(message.getTargetId())
                    && ChatRoomManager.getInstance().isJoined(message.getTargetId())) {
                TextMessage textMessage = (TextMessage) message.getContent();
                AsyncLogger.postLog(message.getUId(), textMessage.getContent());
                if (mIReceiveChatMessageCallBack != null) {
                    // A null result from the converter skips the callback; the try only guards
                    // building the log line from body.toString().
                    ChatMsgBody body = ChatMsgConverter.toChatMsgBody(message);

                    if (body != null) {
                        try {
                            Logger.debugWithTag(TAG, "清谈室/Receive", "融云收到消息/content=" + body.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mIReceiveChatMessageCallBack.onChatMessage(body);
                    }
                }
            }

            // The logging below covers each content type, whether or not the message was forwarded
            // above.
            if (message.getContent() instanceof TextMessage) {//文本消息

                Logger.debugTagged(TAG,
                        DateUtils2.formatTime(message.getSentTime(),
                                new SimpleDateFormat(AppConstants.dateTimeFormatPattern))
                                + "-收到房间(" + message.getTargetId() + ")的文本消息: "
                                + ((TextMessage) message.getContent()).getContent());
            } else if (message.getContent() instanceof ImageMessage) {//图片消息
                Logger.debugTagged(TAG, "收到图片消息, Uri --> "
                        + ((ImageMessage) message.getContent()).getThumUri() + '\n');
            } else if (message.getContent() instanceof VoiceMessage) {//语音消息
                Logger.debugTagged(TAG, "收到语音消息,Uri --> "
                        + ((VoiceMessage) message.getContent()).getUri());
                Logger.debugTagged(TAG,"语音消息时长: "
                        + ((VoiceMessage)message.getContent()).getDuration() + '\n');

            } else if ((message.getContent() instanceof FileMessage)) {//文件消息
                Logger.debugTagged(TAG,"服务端 Uri --> "
                        + ((FileMessage) message.getContent()).getFileUrl() + '\n');

            } else if (message.getContent() instanceof CustomizeMessage) {//自定义消息
                Logger.debugTagged(TAG,"成功发送自定义消息，它的时间戳: "
                        + ((CustomizeMessage)message.getContent()).getSendTime());
                Logger.debugTagged(TAG,"自定义消息的内容: "
                        + ((CustomizeMessage)message.getContent()).getContent() + '\n');
            }
            // Runs for every message, forwarded or not and of any type, so it tracks the last
            // message received on this listener.
            setLastMessageId(message.getMessageId());
        }
    };

    /**
     * Builds a fresh RyGetPushRoomId per call and leaves the match to it; the push-room listener
     * calls this for every text message while a match callback is set.
     */
    public static boolean checkMessageRoomIdIsMatch(String roomId) {
        RyGetPushRoomId pushRoomId = new RyGetPushRoomId();
        return pushRoomId.checkRoomIdIsMatch(roomId);
    }

}
