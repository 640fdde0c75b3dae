/*
 * Holds one live-room chat message, used both as the Room entity for table chat_msg_body and as a
 * Gson model. Only fields without @Ignore become columns. The other fields (barrage colours,
 * mount, links, levels and similar display data) come from JSON or setters and live only in
 * memory. Room builds rows through the no-arg constructor and the setters, because every other
 * constructor carries @Ignore. Many getters replace null with an empty string, so a value read and
 * written back can turn a stored null into empty text.
 */
package com.fenlelia.vip.baselib.data.live;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import app.util.StringUtils;

@Entity(tableName = "chat_msg_body")
public class ChatMsgBody {
    /**
     * 数据库ID
     */
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private Long id;
    /**
     * 会话ID
     */
    @SerializedName("sessionId")
    @ColumnInfo(name = "sessionId")
    private String sessionId;
    /**
     * 消息中用户ID
     */
    @SerializedName("userId")
    @ColumnInfo(name = "userId")
    private String userId;
    /**
     * 昵称
     */
    @SerializedName("nickName")
    @ColumnInfo(name = "nickName")
    private String nickName;
    /**
     * 头像
     */
    @SerializedName("avatar")
    @ColumnInfo(name = "avatar")
    private String avatar;
    /**
     * 消息类型
     */
    @SerializedName("msgType")
    @ColumnInfo(name = "msgType")
    private int msgType;
    /**
     * 消息内容
     */
    @SerializedName("content")
    @ColumnInfo(name = "content")
    private String content;
    /**
     * 发消息用户类型
     */
    @SerializedName("userType")
    @ColumnInfo(name = "userType")
    private String userType;
    /**
     * 用户等级
     */
    @SerializedName("userLevel")
    @ColumnInfo(name = "userlevel")
    private String userLevel;
    /**
     * 字体颜色
     */
    @SerializedName("fontColor")
    @ColumnInfo(name = "frontColor")
    private String fontColor;
    /**
     * 发送状态
     */
    @SerializedName("status")
    @ColumnInfo(name = "status")
    private int status;
    /**
     * 消息来自
     */
    @SerializedName("fromAccount")
    @ColumnInfo(name = "fromAccount")
    private String fromAccount;
    /**
     * 数量
     */
    @SerializedName("count")
    @ColumnInfo(name = "count")
    private String count;
    /**
     * 创建时间
     */
    @SerializedName("creatTime")
    @ColumnInfo(name = "creatTime")
    private long creatTime;
    /**
     * 关联用户ID
     */
    @SerializedName("linkUserId")
    @ColumnInfo(name = "linkUserId")
    private String linkUserId;
    /**
     * 关联用户昵称
     */
    @SerializedName("linkNickName")
    @ColumnInfo(name = "linkNickName")
    private String linkNickName;
    /**
     * 扩展字段
     */
    @SerializedName("extra")
    @ColumnInfo(name = "extra")
    private String extra;
    /**
     * 是否被禁言
     */
    @SerializedName("isMute")
    @ColumnInfo(name = "isMute")
    private boolean isMute = false;
    /**
     * 消息ID
     */
    @SerializedName("msgUid")
    @Ignore
    private String msgUid;
    /**
     * 聊天室ID
     */
    @SerializedName("roomRecordId")
    @Ignore
    private String roomRecordId;
    /**
     * 是否是MQTT消息
     */
    @SerializedName("isMqttMsg")
    @Ignore
    private boolean isMqttMsg;
    @SerializedName("isHistoryMsg")
    @Ignore
    private boolean isHistoryMsg;
    /**
     * 消息附带的时间
     */
    @SerializedName("sendTime")
    @Ignore
    private long sendTime;
    /**
     * 位置索引
     */
    @SerializedName("indexPos")
    @Ignore
    private int indexPos = 0;
    /**
     * 内容颜色
     */
    @SerializedName("contentColor")
    @Ignore
    private String contentColor;
    /**
     * 贵族等级
     */
    @SerializedName("nobleLevel")
    @Ignore
    private String nobleLevel;
    /**
     * 财富等级
     */
    @SerializedName("wealthLevel")
    @Ignore
    private String wealthLevel;
    /**
     * 财富等级图片url
     */
    @SerializedName("wealthImgUrl")
    @Ignore
    private String wealthImgUrl;
    /**
     * 头像
     */
    @SerializedName("headUrl")
    @Ignore
    private String headUrl;
    /**
     * Transient. getLeftUrl returns "" when this is null, and getCenterUrl and getRightUrl do the
     * same for the two fields below.
     */
    @SerializedName("leftUrl")
    @Ignore
    private String leftUrl;
    /**
     * Transient; read through getCenterUrl, which goes through defaultV.
     */
    @SerializedName("centerUrl")
    @Ignore
    private String centerUrl;
    /**
     * Transient; read through getRightUrl, which goes through defaultV.
     */
    @SerializedName("rightUrl")
    @Ignore
    private String rightUrl;
    /**
     * 彩色弹幕logo图标
     */
    @SerializedName("colorBarrageLogoUrl")
    @Ignore
    private String colorBarrageLogoUrl;
    /**
     * 彩色弹幕背景
     */
    @SerializedName("colorBarrageBotColor")
    @Ignore
    private String colorBarrageBotColor;
    /**
     * 彩色弹幕字样
     */
    @SerializedName("colorBarrageName")
    @Ignore
    private String colorBarrageName;
    /**
     * 彩色弹幕字体颜色
     */
    @SerializedName("colorBarrageFont")
    @Ignore
    private String colorBarrageFont;
    /**
     * 坐骑地址
     */
    @SerializedName("mountUrl")
    @Ignore
    private String mountUrl;
    /**
     * 坐骑名称
     */
    @SerializedName("mountName")
    @Ignore
    private String mountName;
    /**
     * Holds any object and is neither persisted nor checked. toString prints it through the
     * object's own toString, which is why that method catches exceptions.
     */
    @SerializedName("tag")
    @Ignore
    private Object tag;
    /**
     * 连击状态
     */
    @SerializedName("continuityStatus")
    @Ignore
    private String continuityStatus;
    /**
     * 临时时间
     */
    @SerializedName("tempTime")
    @Ignore
    private long tempTime;
    /**
     * Transient; getAnimationUrl maps null to "" through defaultV.
     */
    @SerializedName("animationUrl")
    @Ignore
    private String animationUrl;
    /**
     * Kept as text; getMultiple maps null to "" and nothing here parses it as a number.
     */
    @SerializedName("multiple")
    @Ignore
    private String multiple;
    /**
     * Transient. Besides getQz, getQzNum passes the null-replaced value to
     * StringUtils.formatCentsCompact.
     */
    @SerializedName("qz")
    @Ignore
    private String qz;
    /**
     * 身份
     */
    @SerializedName("identity")
    @Ignore
    private String identity;
    /**
     * Transient; getRoomShowType passes it through ValueUtils.nullToEmpty.
     */
    @SerializedName("roomShowType")
    @Ignore
    private String roomShowType;
    /**
     * 红包类型
     */
    @SerializedName("envelopeType")
    @Ignore
    private String envelopeType;
    /**
     * 是否中奖
     */
    @SerializedName("isLucky")
    @Ignore
    private String isLucky;

    /**
     * 推送时间
     */
    @SerializedName("pushTime")
    @Ignore
    private String pushTime;
    /**
     * Transient. Unlike most string fields here, its getter returns the raw value, so callers may
     * receive null.
     */
    @SerializedName("sign")
    @Ignore
    private String sign;
    /**
     * 是否是超链接：true是，false不是
     */
    @SerializedName("isLink")
    @Ignore
    private String isLink;
    /**
     * 前缀超链接
     */
    @SerializedName("preLink")
    @Ignore
    private String preLink;
    /**
     * 超链接
     */
    @SerializedName("link")
    @Ignore
    private String link;
    /**
     * 后缀超链接
     */
    @SerializedName("sufLink")
    @Ignore
    private String sufLink;

    /**
     * 经验等级
     */
    @SerializedName("experienceLevel")
    @Ignore
    private int experienceLevel;

    @Ignore
    public ChatMsgBody(Long id, String sessionId, String userId, String nickName, String avatar, int msgType, String
            content, String userType, String userLevel, String fontColor, int status, String fromAccount, String
                               linkUserId, String linkNickName) {
        this.id = id;
        this.sessionId = sessionId;
        this.userId = userId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.msgType = msgType;
        this.content = content;
        this.userType = userType;
        this.userLevel = userLevel;
        this.fontColor = fontColor;
        this.status = status;
        this.fromAccount = fromAccount;
        this.linkUserId = linkUserId;
        this.linkNickName = linkNickName;
    }

    /**
     * Like the constructor above but leaves id null, so the row's key comes from autoGenerate on
     * insert. Until then getId reports 0.
     */
    @Ignore
    public ChatMsgBody(String sessionId, String userId, String nickName, String avatar, int msgType, String content,
                       String userType
    , String userLevel, String fontColor, int status, String fromAccount, String linkUserId,
                       String linkNickName) {
        this.sessionId = sessionId;
        this.userId = userId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.msgType = msgType;
        this.content = content;
        this.userType = userType;
        this.userLevel = userLevel;
        this.fontColor = fontColor;
        this.status = status;
        this.fromAccount = fromAccount;
        this.linkUserId = linkUserId;
        this.linkNickName = linkNickName;
    }

    @Ignore
    public ChatMsgBody(Long id, String sessionId, String userId, String nickName, String avatar, int msgType,
                       String content, String userType, String userLevel, String fontColor, int status,
                       String fromAccount, String count, long creatTime, String linkUserId, String linkNickName,
                       boolean isMute,
                       String extra) {
        this.id = id;
        this.sessionId = sessionId;
        this.userId = userId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.msgType = msgType;
        this.content = content;
        this.userType = userType;
        this.userLevel = userLevel;
        this.fontColor = fontColor;
        this.status = status;
        this.fromAccount = fromAccount;
        this.count = count;
        this.creatTime = creatTime;
        this.linkUserId = linkUserId;
        this.linkNickName = linkNickName;
        this.isMute = isMute;
        this.extra = extra;
    }

    /**
     * Used by Room when reading rows and by Gson. Field initializers still run, so isMute starts
     * false and indexPos starts 0 before any values are set.
     */
    public ChatMsgBody() {

    }

    /**
     * Null-to-empty helper for some getters. Others call ValueUtils.nullToEmpty, and some return
     * the raw field, so check the specific getter before relying on a non-null result.
     */
    private String defaultV(String v) {
        return null == v ? "" : v;
    }

    public String getAnimationUrl() {
        return defaultV(animationUrl);
    }

    /**
     * Returns the raw value, which may be null, unlike getHeadUrl, which maps null to "".
     */
    public String getAvatar() {
        return avatar;
    }

    public String getCenterUrl() {
        return defaultV(centerUrl);
    }

    public String getColorBarrageBotColor() {
        return ValueUtils.nullToEmpty(colorBarrageBotColor);
    }

    public String getColorBarrageFont() {
        return ValueUtils.nullToEmpty(colorBarrageFont);
    }

    public String getColorBarrageLogoUrl() {
        return ValueUtils.nullToEmpty(colorBarrageLogoUrl);
    }

    public String getColorBarrageName() {
        return ValueUtils.nullToEmpty(colorBarrageName);
    }

    /**
     * Trims as well as defaulting: a stored "  hi " reads as "hi", and null reads as "". Room
     * reads private fields through their getters when saving, so content is written trimmed, while
     * toString still shows the untrimmed field.
     */
    public String getContent() {
        return content == null ? "" : content.trim();
    }

    public String getContentColor() {
        return defaultV(contentColor);
    }

    public String getContinuityStatus() {
        return ValueUtils.nullToEmpty(continuityStatus);
    }

    public String getCount() {
        return defaultV(count);
    }

    public long getCreatTime() {
        return creatTime;
    }

    public String getEnvelopeType() {
        return ValueUtils.nullToEmpty(envelopeType);
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    /**
     * Raw value, may be null. The same holds for getFontColor, getLinkNickName, getLinkUserId,
     * getUserLevel and getUserType.
     */
    public String getExtra() {
        return extra;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getFromAccount() {
        return defaultV(fromAccount);
    }

    public String getHeadUrl() {
        return defaultV(headUrl);
    }

    /**
     * The ternary unboxes id only when it is non-null, so no NullPointerException occurs. A
     * message that has not been saved yet, such as new ChatMsgBody(), reports 0.
     */
    public Long getId() {
        return null == id ? 0 : id;
    }

    public String getIdentity() {
        return ValueUtils.nullToEmpty(identity);
    }

    public int getIndexPos() {
        return indexPos;
    }

    /**
     * "true"/"false" 转为 "1"/"0"，其余原样返回
     */
    public String getIsLink() {
        if ("true".equals(isLink))
            return "1";
        else if ("false".equals(isLink))
            return "0";
        // Null and any other value, such as "1", pass through unchanged, so this getter can return
        // null.
        return isLink;
    }

    public String getIsLucky() {
        return ValueUtils.nullToEmpty(isLucky);
    }

    @Ignore
    public boolean getIsMute() {
        return isMute;
    }

    public String getLeftUrl() {
        return defaultV(leftUrl);
    }

    public String getLink() {
        return ValueUtils.nullToEmpty(link);
    }

    public String getLinkNickName() {
        return linkNickName;
    }

    public String getLinkUserId() {
        return linkUserId;
    }

    public String getMountName() {
        return defaultV(mountName);
    }

    public String getMountUrl() {
        return defaultV(mountUrl);
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgUid() {
        return defaultV(msgUid);
    }

    public String getMultiple() {
        return defaultV(multiple);
    }

    public String getNickName() {
        return ValueUtils.nullToEmpty(nickName);
    }

    public String getNobleLevel() {
        return ValueUtils.nullToEmpty(nobleLevel);
    }

    public String getPreLink() {
        return ValueUtils.nullToEmpty(preLink);
    }

    public String getPushTime() {
        return ValueUtils.nullToEmpty(pushTime);
    }

    public String getQz() {
        return ValueUtils.nullToEmpty(qz);
    }

    /**
     * Formats qz only after null has been replaced with "", so the formatter never receives null.
     */
    public String getQzNum() {
        return StringUtils.formatCentsCompact(getQz());
    }

    public String getRightUrl() {
        return defaultV(rightUrl);
    }

    public String getRoomRecordId() {
        return defaultV(roomRecordId);
    }

    public String getRoomShowType() {
        return ValueUtils.nullToEmpty(roomShowType);
    }

    /**
     * sendTime is transient while creatTime is a column, so only creatTime survives a round trip
     * through the table.
     */
    public long getSendTime() {
        return sendTime;
    }

    /**
     * Raw value, may be null. A message built by the no-arg constructor has no session until
     * setSessionId is called.
     */
    public String getSessionId() {
        return this.sessionId;
    }

    public String getSign() {
        return sign;
    }

    public int getStatus() {
        return status;
    }

    public String getSufLink() {
        return ValueUtils.nullToEmpty(sufLink);
    }

    public Object getTag() {
        return tag;
    }

    /**
     * tempTime is transient and defaults to 0 whenever nothing has set it.
     */
    public long getTempTime() {
        return tempTime;
    }

    /**
     * Returns "" for a missing user id. Because Room saves through getters, a null userId is
     * stored as an empty string.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserType() {
        return userType;
    }

    public String getWealthImgUrl() {
        return defaultV(wealthImgUrl);
    }

    public String getWealthLevel() {
        return ValueUtils.nullToEmpty(wealthLevel);
    }

    public boolean isHistoryMsg() {
        return isHistoryMsg;
    }

    public boolean isMqttMsg() {
        return isMqttMsg;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCenterUrl(String centerUrl) {
        this.centerUrl = centerUrl;
    }

    public void setColorBarrageBotColor(String colorBarrageBotColor) {
        this.colorBarrageBotColor = colorBarrageBotColor;
    }

    public void setColorBarrageFont(String colorBarrageFont) {
        this.colorBarrageFont = colorBarrageFont;
    }

    public void setColorBarrageLogoUrl(String colorBarrageLogoUrl) {
        this.colorBarrageLogoUrl = colorBarrageLogoUrl;
    }

    public void setColorBarrageName(String colorBarrageName) {
        this.colorBarrageName = colorBarrageName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setContinuityStatus(String continuityStatus) {
        this.continuityStatus = continuityStatus;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public void setEnvelopeType(String envelopeType) {
        this.envelopeType = envelopeType;
    }

    public void setExperienceLevel(int experienceLevel) {
        this.experienceLevel = experienceLevel;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHistoryMsg(boolean historyMsg) {
        isHistoryMsg = historyMsg;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIndexPos(int indexPos) {
        this.indexPos = indexPos;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public void setIsLucky(String isLucky) {
        this.isLucky = isLucky;
    }

    /**
     * Writes the same field as setMute below, so the two setters are interchangeable.
     */
    @Ignore
    public void setIsMute(boolean mute) {
        isMute = mute;
    }

    public void setLeftUrl(String leftUrl) {
        this.leftUrl = leftUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkNickName(String linkNickName) {
        this.linkNickName = linkNickName;
    }

    public void setLinkUserId(String linkUserId) {
        this.linkUserId = linkUserId;
    }

    public void setMountName(String mountName) {
        this.mountName = mountName;
    }

    public void setMountUrl(String mountUrl) {
        this.mountUrl = mountUrl;
    }

    public void setMqttMsg(boolean mqttMsg) {
        isMqttMsg = mqttMsg;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMsgUid(String msgUid) {
        this.msgUid = msgUid;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNobleLevel(String nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setQz(String qz) {
        this.qz = qz;
    }

    public void setRightUrl(String rightUrl) {
        this.rightUrl = rightUrl;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setRoomShowType(String roomShowType) {
        this.roomShowType = roomShowType;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSufLink(String sufLink) {
        this.sufLink = sufLink;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWealthImgUrl(String wealthImgUrl) {
        this.wealthImgUrl = wealthImgUrl;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    /**
     * Builds a debug string of the persisted and most transient fields, printing nulls as "null"
     * and content untrimmed. extra, isMute, isMqttMsg, experienceLevel and the four link fields
     * are not included.
     */
    @Override
    public String toString() {
        String json = "";
        // The try covers tag, whose own toString runs during concatenation and may throw. On
        // failure the stack trace is printed and json stays "", so callers get an empty string
        // instead of an exception.
        try {
            json = "ChatMsgBody{" +
                    "id=" + id +
                    ", sessionId='" + sessionId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", msgType=" + msgType +
                    ", content='" + content + '\'' +
                    ", userType='" + userType + '\'' +
                    ", userLevel='" + userLevel + '\'' +
                    ", fontColor='" + fontColor + '\'' +
                    ", status=" + status +
                    ", fromAccount='" + fromAccount + '\'' +
                    ", count='" + count + '\'' +
                    ", creatTime=" + creatTime +
                    ", msgUid='" + msgUid + '\'' +
                    ", roomRecordId='" + roomRecordId + '\'' +
                    ", isHistoryMsg=" + isHistoryMsg +
                    ", sendTime=" + sendTime +
                    ", indexPos=" + indexPos +
                    ", contentColor='" + contentColor + '\'' +
                    ", nobleLevel='" + nobleLevel + '\'' +
                    ", wealthLevel='" + wealthLevel + '\'' +
                    ", wealthImgUrl='" + wealthImgUrl + '\'' +
                    ", headUrl='" + headUrl + '\'' +
                    ", leftUrl='" + leftUrl + '\'' +
                    ", centerUrl='" + centerUrl + '\'' +
                    ", rightUrl='" + rightUrl + '\'' +
                    ", colorBarrageLogoUrl='" + colorBarrageLogoUrl + '\'' +
                    ", colorBarrageBotColor='" + colorBarrageBotColor + '\'' +
                    ", colorBarrageName='" + colorBarrageName + '\'' +
                    ", colorBarrageFont='" + colorBarrageFont + '\'' +
                    ", mountUrl='" + mountUrl + '\'' +
                    ", mountName='" + mountName + '\'' +
                    ", tag=" + tag +
                    ", continuityStatus='" + continuityStatus + '\'' +
                    ", tempTime=" + tempTime +
                    ", animationUrl='" + animationUrl + '\'' +
                    ", multiple='" + multiple + '\'' +
                    ", qz='" + qz + '\'' +
                    ", identity='" + identity + '\'' +
                    ", roomShowType='" + roomShowType + '\'' +
                    ", envelopeType='" + envelopeType + '\'' +
                    ", isLucky='" + isLucky + '\'' +
                    ", sign='" + sign + '\'' +
                    ", pushTime='" + pushTime + '\'' +
                    ", linkUserId='" + linkUserId + '\'' +
                    ", linkNickName='" + linkNickName + '\'' +
                    '}';
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ValueUtils.nullToEmpty(json);
    }
}
