/*
 * Ties a live chat fragment to a shared chat-room client for one chat id: joining, leaving,
 * sending, and relaying incoming messages to a single listener. Event-bus observers bound to the
 * lifecycle owner start a join on a matching login event or on any rejoin event. The same
 * observers filter incoming messages by session id and message type. Join results are moved onto
 * the activity's UI thread and passed to joinCallback unless the activity is gone, and joinCount
 * records the successes. Sending turns the message into a JSON payload, and once the send succeeds
 * it writes the returned ids back onto the same ChatMsgBody.
 */
package app.live2;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.data.live.callback.SendMsgCallback;
import com.fenlelia.vip.baselib.entity.MsgType;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.api.ResourceConfigApi;
import com.fenlelia.vip.common.im.ChatMessagePayload;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.main.liveroom.fragment.LiveChatFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Date;

import app.chatroom.RoomCallback;
import app.chatroom.SendMessageCallback;
import app.log.Logger;

public class ChatRoomManager {
    private LiveChatFragment fragment;
    private LifecycleOwner owner;
    private RoomCallback joinCallback;
    /**
     * Reset to 0 when each join starts and incremented on each success, so it counts successes
     * since the latest joinChatRoom call.
     */
    private int joinCount;
    private MessageListener messageListener;
    /**
     * Ends up holding ResourceConfigApi.getServerTime() from the latest successful join; the Date
     * value is overwritten straight away.
     */
    private long joinTime;
    private String chatId;

    /**
     * Only one listener is held; setMessageListener replaces it, and with none set, incoming
     * messages are dropped.
     */
    public interface MessageListener {
        void onMessage(ChatMsgBody msg);
    }

    public ChatRoomManager(LiveChatFragment fragment, LifecycleOwner owner, String chatId) {
        this.owner = owner;
        this.fragment = fragment;
        // chatId is passed through ValueUtils.nullToEmpty here, and again on every call to the client.
        this.chatId = ValueUtils.nullToEmpty(chatId);
        // Observers are registered once per instance and are tied to owner's lifecycle through
        // LiveEventBus.
        observeEvents();
    }

    private void observeEvents() {
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class).observe(owner,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Login events carry a client type, and only the one equal to
                        // app.chatroom.ChatRoomManager.chatType starts a join.
                        if (integer.intValue() == app.chatroom.ChatRoomManager.chatType) {
                            joinChatRoom();
                        }
                    }
                });

        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).observe(owner,
                new Observer<ChatMsgBody>() {
                    @Override
                    public void onChanged(ChatMsgBody chatMsgBody) {
                        if (chatMsgBody == null) {
                            return;
                        }
                        // An empty chatId accepts every session. Otherwise the session id must
                        // match ignoring case, so chatId "ab" accepts session "AB".
                        if (!TextUtils.isEmpty(chatId) && !chatId.equalsIgnoreCase(chatMsgBody.getSessionId())) {
                            return;
                        }

                        // A null type list lets every message type through; otherwise only the
                        // listed types reach the listener.
                        if (MsgType.toArray() == null || MsgType.toArray().contains(chatMsgBody.getMsgType())) {
                            if (messageListener != null) {
                                messageListener.onMessage(chatMsgBody);
                            }
                        }
                    }
                });

        LiveEventBus.get("KEY_IMRejoinChatRoomObserver", Boolean.class).observe(owner,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // The Boolean carried by the event is ignored; any post triggers a join.
                        joinChatRoom();
                    }
                });
    }

    /**
     * Copies the message fields into a ChatMessagePayload and serialises it with Gson. The result
     * is wrapped in ValueUtils.nullToEmpty before it is returned.
     */
    private String buildMessageJson(ChatMsgBody msgBody) {
        ChatMessagePayload payLoad = new ChatMessagePayload();
        payLoad.content = msgBody.getContent();
        payLoad.type = msgBody.getMsgType();
        // Type 1 messages keep their own nickname when it is non-empty. Every other case uses the
        // logged-in user's nickname, or "" when there is no user.
        if (msgBody.getMsgType() == 1 && !TextUtils.isEmpty(msgBody.getNickName())) {
            payLoad.nickname = msgBody.getNickName();
        } else {
            UserInfo userInfo = UserManager.getUserInfo();
            payLoad.nickname = userInfo != null ? ValueUtils.nullToEmpty(userInfo.getNickName()) : "";
        }
        payLoad.contentColor = msgBody.getContentColor();
        payLoad.nobleLevel = msgBody.getNobleLevel();
        payLoad.wealthLevel = msgBody.getWealthLevel();
        payLoad.leftUrl = msgBody.getLeftUrl();
        payLoad.centerUrl = msgBody.getCenterUrl();
        payLoad.rightUrl = msgBody.getRightUrl();
        payLoad.colorBarrageBotColor = msgBody.getColorBarrageBotColor();
        payLoad.colorBarrageLogoUrl = msgBody.getColorBarrageLogoUrl();
        payLoad.headUrl = msgBody.getHeadUrl();
        payLoad.wealthImgUrl = msgBody.getWealthImgUrl();
        payLoad.mountUrl = msgBody.getMountUrl();
        payLoad.mountName = msgBody.getMountName();
        payLoad.identity = msgBody.getIdentity();
        payLoad.userId = msgBody.getUserId();
        payLoad.sign = msgBody.getSign();
        payLoad.pushTime = msgBody.getPushTime();
        payLoad.isLink = msgBody.getIsLink();
        payLoad.linkUserId = msgBody.getLinkUserId();
        payLoad.linkNickName = msgBody.getLinkNickName();
        payLoad.experienceLevel = msgBody.getExperienceLevel();
        return ValueUtils.nullToEmpty(new Gson().toJson(payLoad));
    }

    /**
     * The same 50 is logged and passed to joinRoom. Failure and success both hop to the UI thread
     * before touching state or joinCallback.
     */
    public void joinChatRoom() {
        joinCount = 0;
        Logger.warnTagged("清谈室/enter", "开始进入清谈室/chatId=" + ValueUtils.nullToEmpty(chatId)
                + "defCount=" + 50);
        app.chatroom.ChatRoomManager.getInstance().joinRoom(ValueUtils.nullToEmpty(chatId), 50,
                new RoomCallback() {
                    @Override
                    public void onFailed(int code) {
                        // The activity is checked before posting and again inside the runnable,
                        // because it may finish between the two.
                        if (fragment == null || fragment.getActivity() == null
                                || fragment.getActivity().isDestroyed()
                                || fragment.getActivity().isFinishing()) {
                            return;
                        }
                        fragment.getActivity().runOnUiThread(() -> {
                            Logger.warnTagged("清谈室/enter", "进入清谈室失败code=" + code);
                            // For codes -4 and 30001, a null UserInfo is posted on the relogin
                            // event key before joinCallback hears of the failure.
                            if (code == -4 || code == 30001) {
                                LiveEventBus.get("KEY_RONGYUN_RELOGIN",
                                        UserInfo.class).post(null);
                            }
                            if (fragment != null && fragment.getActivity() != null) {
                                if (fragment.getActivity().isDestroyed()
                                        || fragment.getActivity().isFinishing()) {
                                    return;
                                }
                                if (joinCallback != null) {
                                    joinCallback.onFailed(code);
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        // Only a null activity stops the post here. joinTime and joinCount are
                        // updated inside the runnable before the destroyed/finishing check, so
                        // they change even when joinCallback is skipped.
                        if (fragment == null || fragment.getActivity() == null) {
                            return;
                        }
                        fragment.getActivity().runOnUiThread(() -> {
                            Logger.warnTagged("清谈室/enter", "进入清谈室成功");
                            joinTime = (new Date()).getTime();
                            joinTime = ResourceConfigApi.getServerTime();
                            joinCount++;
                            if (fragment == null || fragment.getActivity() == null
                                    || fragment.getActivity().isDestroyed()
                                    || fragment.getActivity().isFinishing()) {
                                return;
                            }
                            if (joinCallback != null) {
                                joinCallback.onSuccess();
                            }
                        });
                    }
                });
    }

    public boolean isJoined() {
        return joinCount > 0;
    }

    /**
     * True only after exactly one success since the last joinChatRoom.
     */
    public boolean isJustJoined() {
        return joinCount == 1;
    }

    /**
     * Results are only logged, and joinCount is not reset, so isJoined keeps its value after
     * leaving.
     */
    public void leaveChatRoom() {
        Logger.warnTagged("清谈室/leave",
                "开始离开清谈室chatId=" + ValueUtils.nullToEmpty(chatId));
        app.chatroom.ChatRoomManager.getInstance().leaveRoom(ValueUtils.nullToEmpty(chatId),
                new RoomCallback() {
                    @Override
                    public void onFailed(int code) {
                        Logger.warnTagged("清谈室/leave",
                                "开始离开清谈室失败code=" + code);
                    }

                    @Override
                    public void onSuccess() {
                        Logger.warnTagged("清谈室/leave", "离开清谈室成功");
                    }
                });
    }

    /**
     * A null body returns without touching callback; otherwise callback must be non-null.
     * onSending fires before the client call, and the results are not moved to the UI thread here.
     * On success the same msgBody gets the id and time, with the user id as both userId and
     * fromAccount.
     */
    public void sendMessage(ChatMsgBody msgBody, SendMsgCallback callback) {
        if (msgBody == null) {
            return;
        }
        String finalJson = buildMessageJson(msgBody);
        callback.onSending(msgBody);
        Logger.warnTagged("清谈室/send", "开始发送消息chatId=" + ValueUtils.nullToEmpty(chatId));
        app.chatroom.ChatRoomManager.getInstance().sendMessage(ValueUtils.nullToEmpty(chatId),
                finalJson, new SendMessageCallback() {
                    @Override
                    public void onSent(long msgId, String userId,
                                       String msgUid, long sendTime) {
                        Logger.warnTagged("清谈室/send", "发送消息成功");
                        msgBody.setId(msgId);
                        msgBody.setUserId(userId);
                        msgBody.setFromAccount(userId);
                        msgBody.setMsgUid(msgUid);
                        msgBody.setSendTime(sendTime);
                        callback.onSuccess(msgBody);
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.warnTagged("清谈室/send", "发送消息失败code=" + code);
                        callback.onFailed(msgBody, code, "发送消息失败");
                    }
                });
    }

    public void setJoinCallback(RoomCallback joinCallback) {
        this.joinCallback = joinCallback;
    }

    public void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
    }
}
