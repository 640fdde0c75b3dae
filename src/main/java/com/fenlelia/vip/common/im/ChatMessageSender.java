/*
 * Sends a chat-room message by posting it to a server check through ImHttpApi and reporting the
 * outcome as a LiveDataResult. sendMessage wraps the body's raw text and a client payload built by
 * buildClientContent into a ChatMessageContent. On an accepted reply it overwrites the body with
 * server-returned values, splits link text with resolveLinks and hands the same body back.
 * Rejected, empty and failed requests all go through onFailed, so the callback gets one result per
 * request in either case, tagged with the original body.
 */
package com.fenlelia.vip.common.im;

import android.text.TextUtils;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.im.entity.ChatMessageContent;
import com.fenlelia.vip.common.im.entity.MsgCheckResult;
import com.fenlelia.vip.common.manager.UserSession;

import app.livedata.LiveDataResult;

import request.RequestOwner;

public class ChatMessageSender {

    private ImHttpApi messageCheckApi;

    public ChatMessageSender() {
        messageCheckApi = new ImHttpApi();
    }

    /**
     * Copies the display fields one to one. The nickname comes from the body only for type 1 with
     * a non-empty name; otherwise it comes from the session user, or is "" when there is none.
     * E.g. a type 2 body carrying "Bob" still sends the session nickname.
     */
    private ChatMessagePayload buildClientContent(ChatMsgBody body) {
        ChatMessagePayload client = new ChatMessagePayload();
        client.content = body.getContent();
        client.type = body.getMsgType();
        if (body.getMsgType() == 1
                && !TextUtils.isEmpty(body.getNickName())) {
            client.nickname = body.getNickName();
        } else {
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                client.nickname = ValueUtils.nullToEmpty(userInfo.getNickName());
            } else {
                client.nickname = "";
            }
        }
        client.contentColor = body.getContentColor();
        client.nobleLevel = body.getNobleLevel();
        client.wealthLevel = body.getWealthLevel();
        client.leftUrl = body.getLeftUrl();
        client.centerUrl = body.getCenterUrl();
        client.rightUrl = body.getRightUrl();
        client.colorBarrageBotColor = body.getColorBarrageBotColor();
        client.colorBarrageLogoUrl = body.getColorBarrageLogoUrl();
        client.headUrl = body.getHeadUrl();
        client.wealthImgUrl = body.getWealthImgUrl();
        client.identity = body.getIdentity();
        client.mountUrl = body.getMountUrl();
        client.mountName = body.getMountName();
        client.userId = body.getUserId();
        client.sign = body.getSign();
        client.pushTime = body.getPushTime();
        client.isLink = body.getIsLink();
        client.linkUserId = body.getLinkUserId();
        client.linkNickName = body.getLinkNickName();
        client.experienceLevel = body.getExperienceLevel();
        return client;
    }

    // Splits "pre**link**suffix..." content of link messages into its parts.
    public void resolveLinks(ChatMsgBody body) {
        if (body == null || !"1".equals(body.getIsLink())) {
            return;
        }
        String content = body.getContent();
        if (TextUtils.isEmpty(content) || !content.contains("**")) {
            return;
        }
        // Split drops trailing empty strings. "see **here** now" gives pre "see ", link "here" and
        // suffix " now", while a bare "**" yields no parts and returns below.
        String[] parts = content.split("\\*\\*");
        if (parts == null || parts.length <= 0) {
            return;
        }
        // A single part, e.g. from "abc**", makes the whole text the link and leaves pre and
        // suffix untouched.
        if (parts.length == 1) {
            body.setLink(parts[0]);
            return;
        }
        body.setPreLink(parts[0]);
        body.setLink(parts[1]);
        StringBuilder sufBuilder = new StringBuilder();
        // Later parts are joined without their markers, so "a**b**c**d" gives the suffix "cd".
        for (int i = 2; i < parts.length; i++) {
            sufBuilder.append(ValueUtils.nullToEmpty(parts[i]));
        }
        body.setSufLink(sufBuilder.toString());
    }

    public interface SendCallback {
        void onResult(LiveDataResult<ChatMsgBody> result);
    }

    public void sendMessage(ChatMsgBody body, int msgType, String enumItem,
                            String roomUid, String liveRoomId, RequestOwner requestOwner,
                            SendCallback callback) {
        UserInfo userInfo = UserSession.getUserInfo();
        // Captured before the request, so the stamp reflects when the user sent the message, not
        // when the server replied.
        final long sendTime = System.currentTimeMillis();

        ChatMessageContent content = new ChatMessageContent();
        content.setContent(body.getContent());
        content.setClientSendContent(buildClientContent(body));
        content.setChatRoomId(roomUid);
        content.setLiveRoomId(liveRoomId);
        content.setType(msgType);

        // Guests send "VISITOR_JOIN" in place of the caller's enumItem, and no user id.
        if (userInfo != null && userInfo.getUid() != null) {
            content.setEnumItem(enumItem);
            content.setUserId(userInfo.getUid() + "");
        } else {
            content.setEnumItem("VISITOR_JOIN");
        }

        messageCheckApi.sendChatMsg(content, new TaskCallback<MsgCheckResult>(requestOwner) {
            @Override
            public void onSuccess(MsgCheckResult result) {
                // A reply is accepted when the check passed, or, while no user is logged in, for
                // any non-null reply.
                if (result != null && (result.isSuccess() || UserSession.getUserInfo() == null)) {
                    LiveDataResult<ChatMsgBody> liveResult = new LiveDataResult<>();
                    // User id and nickname are replaced only by non-empty server values; content,
                    // sign, push time and the link flag are always overwritten, even with null.
                    if (!TextUtils.isEmpty(result.getUserId())) {
                        body.setUserId(result.getUserId());
                        body.setFromAccount(result.getUserId());
                    }
                    if (!TextUtils.isEmpty(result.getNickname())) {
                        body.setNickName(result.getNickname());
                    }
                    body.setContent(result.getContent());
                    body.setSign(result.getSign());
                    body.setPushTime(result.getPushTime());
                    body.setIsLink(result.getIsLink());
                    // Runs after setIsLink, so the server's link flag decides whether the content
                    // is split.
                    resolveLinks(body);
                    body.setMsgUid(roomUid);
                    body.setSendTime(sendTime);
                    body.setExtra(result.getExtra());
                    liveResult.setSuccess(body);
                    liveResult.setTag(body);
                    callback.onResult(liveResult);
                } else {
                    // Rejections reuse onFailed with Integer.MIN_VALUE as the code, so they reach
                    // the caller the same way request failures do.
                    onFailed(Integer.MIN_VALUE, result != null ? result.getDesc() : "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<ChatMsgBody> liveResult = new LiveDataResult<>();
                liveResult.setError(code, TextUtils.isEmpty(msg) ? "发送消息失败" : msg);
                liveResult.setTag(body);
                callback.onResult(liveResult);
            }
        });
    }
}
