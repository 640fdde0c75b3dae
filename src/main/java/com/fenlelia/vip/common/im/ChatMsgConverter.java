/*
 * Turns a received IM Message whose content is a TextMessage holding JSON into a ChatMsgBody for
 * display. toChatMsgBody parses the text into ChatMessagePayload with Gson, copies payload fields
 * and message metadata onto the body, and marks it as history through isHistoryMsg, which compares
 * the send time with the room entry time kept in BaseImService.enterTimeMap. A null message,
 * non-text content, null text or unparsable JSON yields null instead of an exception.
 */
package com.fenlelia.vip.common.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ChatMsgConverter {
    public static ChatMsgBody toChatMsgBody(Message msg) {
        if (msg == null) return null;
        ChatMessagePayload payload;
        // A failed cast for non-text content or a Gson syntax error is caught here and reported as
        // a null result.
        try {
            TextMessage content = (TextMessage) msg.getContent();
            String contentStr = content.getContent();
            if (contentStr == null) {
                return null;
            }
            Gson gson = new Gson();
            payload = gson.fromJson(contentStr, ChatMessagePayload.class);
        } catch (Exception e) {
            return null;
        }
        // Gson returns null for empty input, so an empty text also ends here.
        if (payload == null) return null;

        // 判断是否为历史消息
        boolean isHistoryMsg = isHistoryMsg(msg);

        ChatMsgBody b = new ChatMsgBody();
        b.setId((long) msg.getMessageId());
        b.setMsgUid(msg.getUId());
        b.setSessionId(msg.getTargetId());
        //消息发送者ID
        b.setUserId(TextUtils.isEmpty(payload.userId) ? msg.getSenderUserId() : payload.userId);
        b.setNickName(payload.nickname);
        b.setMsgType(payload.type);
        b.setContent(payload.content);
        b.setCount(payload.count);
        // These three display fields are reset to fixed values instead of being read from the
        // payload.
        b.setUserType("");
        b.setUserLevel("");
        b.setFontColor(null);
        //发送者ID
        b.setFromAccount(msg.getSenderUserId());
        b.setStatus(1);
        b.setCreatTime(payload.creatTime);
        String roomRecordId = payload.roomRecordId;
        // roomRecordId and contentColor are never left null: a missing value becomes an empty
        // string, while the other string fields pass null through.
        b.setRoomRecordId(roomRecordId == null ? "" : roomRecordId);
        //发送时间
        b.setSendTime(msg.getSentTime());
        String contentColor = payload.contentColor;
        b.setContentColor(contentColor != null ? contentColor : "");
        b.setNobleLevel(payload.nobleLevel);
        b.setWealthLevel(payload.wealthLevel);
        b.setLeftUrl(payload.leftUrl);
        b.setCenterUrl(payload.centerUrl);
        b.setExperienceLevel(payload.experienceLevel);
        b.setRightUrl(payload.rightUrl);
        b.setColorBarrageBotColor(payload.colorBarrageBotColor);
        b.setColorBarrageLogoUrl(payload.colorBarrageLogoUrl);
        b.setColorBarrageName(payload.colorBarrageName);
        b.setColorBarrageFont(payload.colorBarrageFont);
        b.setHeadUrl(payload.headUrl);
        b.setWealthImgUrl(payload.wealthImgUrl);
        b.setMountUrl(payload.mountUrl);//坐骑
        b.setMountName(payload.mountName);//坐骑名称
        b.setContinuityStatus(payload.continuityStatus);
        b.setAnimationUrl(payload.animationUrl);
        b.setMultiple(payload.multiple);
        b.setQz(payload.qz);
        b.setIdentity(payload.identity);
        b.setRoomShowType(payload.roomShowType);
        b.setEnvelopeType(payload.roomShowType);
        b.setIsLucky(payload.roomShowType);
        b.setEnvelopeType(payload.envelopeType);
        b.setIsLucky(payload.isLucky);
        b.setPushTime(payload.pushTime);
        b.setIsLink(payload.isLink);
        b.setSign(payload.sign);
        b.setLinkUserId(payload.linkUserId);//连麦人id
        b.setLinkNickName(payload.linkNickName);//连麦人nickname
        b.setHistoryMsg(isHistoryMsg);
        return b;
    }

    /**
     * True only when the room has a positive recorded entry time and the message was sent strictly
     * before it; with entry 5000, a send time of 4999 gives true and 5000 gives false. A missing
     * room id, a non-positive send time or no map entry all count as live.
     */
    private static boolean isHistoryMsg(Message msg) {
        if (msg == null) return false;
        String roomId = msg.getTargetId();
        long msgTime = msg.getSentTime();
        if (TextUtils.isEmpty(roomId) || msgTime <= 0) return false;
        Long enterTime = BaseImService.enterTimeMap.get(roomId);
        return enterTime != null && enterTime > 0 && msgTime < enterTime;
    }
}
