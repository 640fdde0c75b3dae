/*
 * Wraps one chat room session, keyed by chatId, on top of the app.chatroom singleton: it joins the
 * room, leaves it, and sends messages as JSON, and it passes incoming messages on through
 * MessageListener. The constructor subscribes to three LiveEventBus channels tied to the lifecycle
 * owner. A login-complete event for the matching chat type, or any rejoin event, calls enterRoom.
 * Received messages are filtered by session id and message type before they are delivered.
 * Successful joins are counted in enterCount, and join results reach the RoomCallback on the
 * activity's UI thread.
 */
package com.fenlelia.vip.common.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.data.live.callback.SendMsgCallback;
import com.fenlelia.vip.baselib.entity.MsgType;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.api.ResourceConfigApi;
import com.fenlelia.vip.common.im.ChatMessagePayload;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Date;

import app.chatroom.RoomCallback;
import app.chatroom.SendMessageCallback;
import app.log.Logger;

/**
 * 聊天室管理类
 */
public class ChatRoomManager {

    /**
     * Used only to move join results onto the UI thread; when null, results are logged but never
     * reach the callback.
     */
    private Activity activity;
    /**
     * All three bus subscriptions are bound to this owner, so they stop delivering when it is
     * destroyed.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * Always stored non-null; an empty id turns off the session filter in the receive observer.
     */
    private String chatId;

    private MessageListener messageListener;
    /**
     * Read when each result is delivered, so replacing it affects only later results.
     */
    private RoomCallback callback;

    // 进入房间时间
    private long enterTime;

    // 进入房间次数
    private int enterCount;

    public interface MessageListener {
        void onMessage(ChatMsgBody chatMsgBody);
    }

    /**
     * Subscriptions start here, so events posted after construction can call enterRoom or reach
     * the listener before either setter has run.
     */
    public ChatRoomManager(Activity activity, LifecycleOwner lifecycleOwner, String chatId) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.chatId = ValueUtils.nullToEmpty(chatId);
        observeEvents();
    }

    public void setCallback(RoomCallback callback) {
        this.callback = callback;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    private void observeEvents() {
        // The login event carries a chat type; only the type held statically by the library
        // manager starts a join.
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class).observe(lifecycleOwner, chatType -> {
            if (chatType == app.chatroom.ChatRoomManager.chatType) {
                enterRoom();
            }
        });

        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).observe(lifecycleOwner, chatMsgBody -> {
            if (chatMsgBody == null) return;
            // Session ids are compared ignoring case; with an empty chatId, messages from every
            // session pass.
            if (!TextUtils.isEmpty(chatId) && !chatId.equalsIgnoreCase(chatMsgBody.getSessionId())) {
                return;
            }
            // 过滤非设定的消息类型
            if (MsgType.toArray() != null && !MsgType.toArray().contains(chatMsgBody.getMsgType())) {
                // Reached when a type whitelist exists and does not contain this message's type; a
                // null whitelist lets every type through.
                return;
            }
            if (messageListener != null) {
                messageListener.onMessage(chatMsgBody);
            }
        });

        // Any rejoin event starts a new join, whatever its Boolean value.
        LiveEventBus.get("KEY_IMRejoinChatRoomObserver", Boolean.class).observe(lifecycleOwner, aBoolean -> enterRoom());
    }

    /**
     * Copies display fields from the message into a ChatMessagePayload and serializes it with
     * Gson; the result is never null.
     */
    private String buildMsgJson(ChatMsgBody chatMsg) {

        ChatMessagePayload chatMessagePayload = new ChatMessagePayload();
        chatMessagePayload.content = chatMsg.getContent();
        chatMessagePayload.type = chatMsg.getMsgType();

        String nickname = "";
        // The message's own nickname is kept only for type 1 with a non-empty name. Every other
        // case uses the logged-in user's nickname, or an empty string when there is no user info.
        // For example, type 2 carrying nickname "A" still sends the session user's name.
        if (chatMsg.getMsgType() == 1 && !TextUtils.isEmpty(chatMsg.getNickName())) {
            nickname = chatMsg.getNickName();
        } else {
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                nickname = ValueUtils.nullToEmpty(userInfo.getNickName());
            }
        }
        chatMessagePayload.nickname = nickname;
        chatMessagePayload.contentColor = chatMsg.getContentColor();
        chatMessagePayload.nobleLevel = chatMsg.getNobleLevel();
        chatMessagePayload.wealthLevel = chatMsg.getWealthLevel();
        chatMessagePayload.leftUrl = chatMsg.getLeftUrl();
        chatMessagePayload.centerUrl = chatMsg.getCenterUrl();
        chatMessagePayload.rightUrl = chatMsg.getRightUrl();
        chatMessagePayload.colorBarrageBotColor = chatMsg.getColorBarrageBotColor();
        chatMessagePayload.colorBarrageLogoUrl = chatMsg.getColorBarrageLogoUrl();

        chatMessagePayload.headUrl = chatMsg.getHeadUrl();
        chatMessagePayload.wealthImgUrl = chatMsg.getWealthImgUrl();
        chatMessagePayload.mountUrl = chatMsg.getMountUrl();
        chatMessagePayload.mountName = chatMsg.getMountName();
        chatMessagePayload.identity = chatMsg.getIdentity();
        chatMessagePayload.userId = chatMsg.getUserId();
        chatMessagePayload.sign = chatMsg.getSign();
        chatMessagePayload.pushTime = chatMsg.getPushTime();
        chatMessagePayload.isLink = chatMsg.getIsLink();
        chatMessagePayload.linkUserId = chatMsg.getLinkUserId();
        chatMessagePayload.linkNickName = chatMsg.getLinkNickName();
        chatMessagePayload.experienceLevel = chatMsg.getExperienceLevel();

        Gson gson = new Gson();
        return ValueUtils.nullToEmpty(gson.toJson(chatMessagePayload));
    }

    /**
     * 进入房间
     */
    public void enterRoom() {

        // 历史记录条数
        int defCount = -1;
        // Only the first join, when enterCount is 0, asks for 50 history messages; every later
        // join passes -1.
        if (enterCount == 0) {
            // 只有第一次进入才拉取历史消息
            defCount = 50;
        }

        Logger.warnInTag1("清谈室/enter", "开始进入清谈室/chatId=" + ValueUtils.nullToEmpty(chatId) + ", defCount=" + defCount);
        // Both outcomes are logged first and then handed to this instance's callback on the UI
        // thread.
        app.chatroom.ChatRoomManager.getInstance().joinRoom(ValueUtils.nullToEmpty(chatId), defCount, new RoomCallback() {
            @Override
            public void onFailed(int code) {
                Logger.warnInTag1("清谈室/enter", "进入清谈室失败code=" + code);

                // These two failure codes also post a null relogin request on the bus, before the
                // callback hears of the failure.
                if (code == -4 || code == 30001) {
                    LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).post(null);
                }

                if (activity != null)
                    activity.runOnUiThread(() -> notifyFailed(code));
            }

            @Override
            public void onSuccess() {
                Logger.warnInTag1("清谈室/enter", "进入清谈室成功");
                enterTime = new Date().getTime();
                // After this second assignment, enterTime holds the server time from
                // ResourceConfigApi.
                enterTime = ResourceConfigApi.getServerTime();
                // Incremented only on success, so a failed first attempt still asks for history on
                // the next try.
                enterCount++;

                if (activity != null)
                    activity.runOnUiThread(() -> notifySuccess());
            }
        });
    }

    private void notifySuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void notifyFailed(int code) {
        if (callback != null) {
            callback.onFailed(code);
        }
    }

    /**
     * 是否已经进入清谈室
     *
     * @return true - 已经进入, false - 没有进入
     */
    public boolean isEntered() {
        // Compares the count of successful joins with 1.
        return enterCount == 1;
    }

    /**
     * 离开房间
     */
    public void leaveRoom() {

        Logger.warnInTag1("清谈室/leave", "开始离开清谈室chatId=" + ValueUtils.nullToEmpty(chatId));
        // The outcome is only logged; enterCount is not reset, so a later enterRoom does not fetch
        // history again.
        app.chatroom.ChatRoomManager.getInstance().leaveRoom(ValueUtils.nullToEmpty(chatId), new RoomCallback() {
            @Override
            public void onFailed(int code) {
                Logger.warnInTag1("清谈室/leave", "--x--开始离开清谈室失败code=" + code);
            }

            @Override
            public void onSuccess() {
                Logger.warnInTag1("清谈室/leave", "--x--离开清谈室成功");
            }
        });
    }

    /**
     * A null message is dropped with no callback. Otherwise onSending runs synchronously before
     * the send, and onSuccess or onFailed follows when the library reports back.
     */
    public void sendMessage(ChatMsgBody chatMsg, SendMsgCallback sendCallback) {
        if (chatMsg == null) {
            return;
        }

        // 发送普通消息
        {
            String msg = buildMsgJson(chatMsg);

            sendCallback.onSending(chatMsg);

            Logger.warnInTag1("清谈室/send", "开始发送消息chatId=" + ValueUtils.nullToEmpty(chatId));
            app.chatroom.ChatRoomManager.getInstance().sendMessage(ValueUtils.nullToEmpty(chatId), msg, new SendMessageCallback() {
                @Override
                public void onSent(long messageId, String msgSentUserId, String msgUid, long msgSentTime) {
                    Logger.warnInTag1("清谈室/send", "发送消息成功");
                    // The server-assigned id, sender, uid and time are written back into the same
                    // object that went to onSending, so callers can match the two calls by
                    // identity.
                    chatMsg.setId(messageId);
                    chatMsg.setUserId(msgSentUserId);
                    chatMsg.setFromAccount(msgSentUserId);
                    chatMsg.setMsgUid(msgUid);
                    chatMsg.setSendTime(msgSentTime);

                    sendCallback.onSuccess(chatMsg);
                }

                @Override
                public void onFailed(int code) {
                    Logger.warnInTag1("清谈室/send", "发送消息失败code=" + code);
                    // Returns the same message object together with the code and a fixed failure
                    // text.
                    sendCallback.onFailed(chatMsg, code, "发送消息失败");
                }
            });
        }
    }

}
