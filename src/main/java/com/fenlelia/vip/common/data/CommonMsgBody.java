/*
 * Holds one chat room message as a mutable bean that list adapters can render by type. getItemType
 * returns the type field, so the MultiItemEntity view type and the message type are the same
 * number. Subclasses for battle and red packet messages add their own fields and inherit the rest.
 * status, msgUid and isHistoryMsg are transient, so serializers that honor the modifier, such as
 * Gson with default settings, neither write nor read them.
 */
package com.fenlelia.vip.common.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 聊天室消息体
 */
public class CommonMsgBody implements MultiItemEntity {
    /**
     * TYPE_ENTER and TYPE_NOTICE are plain int constants that nothing in this class assigns;
     * setType and setLocalType accept any int without checking it against them.
     */
    public final static int TYPE_ENTER = 1;//进房间
    public final static int TYPE_NOTICE = 2;//公告
    /**
     * id and sendTime are longs and stay 0 when never set.
     */
    private long id;
    private String roomId;
    private String userId;
    private String nickName;
    private String avatarUrl;
    private String content;
    private String link;// 跳转链接地址
    private String isLink;// 是否跳转
    /**
     * localType is separate from type and does not affect getItemType; only type decides the
     * adapter view type.
     */
    private int localType;// 本地消息类型
    private int type;//消息类型
    private String fromAccount;
    private transient int status;//消息状态
    private transient String msgUid;//消息UID
    private transient boolean isHistoryMsg;//是否历史消息
    private long sendTime;//发送时间
    private String level;//等级
    private String levelIcon;//等级图标
    private String levelColor;//等级图标颜色
    /**
     * preLink and sufLink have no logic here; their getters return them unchanged, including null.
     */
    private String preLink;
    private String sufLink;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public long getId() {
        return id;
    }

    /**
     * getIsLink returns the raw String, possibly null; the jump flag is text rather than a
     * boolean, so callers compare its value themselves.
     */
    public String getIsLink() {
        return isLink;
    }

    @Override
    public int getItemType() {
        // The item type is the message type itself, so changing type also changes the item type
        // reported through MultiItemEntity.
        return type;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelColor() {
        // levelColor, nickName and userId go through ValueUtils.nullToEmpty instead of returning the raw field;
        // toString prints the raw values.
        return ValueUtils.nullToEmpty(levelColor);
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public String getLink() {
        return link;
    }

    public int getLocalType() {
        return localType;
    }

    public String getMsgUid() {
        return msgUid;
    }

    public String getNickName() {
        return ValueUtils.nullToEmpty(nickName);
    }

    public String getPreLink() {
        return preLink;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getStatus() {
        return status;
    }

    public String getSufLink() {
        return sufLink;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    /**
     * Stays false until setHistoryMsg is called.
     */
    public boolean isHistoryMsg() {
        return isHistoryMsg;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setHistoryMsg(boolean historyMsg) {
        isHistoryMsg = historyMsg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public void setMsgUid(String msgUid) {
        this.msgUid = msgUid;
    }

    /**
     * Setters store null as given; the empty-string substitution happens only when reading.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSufLink(String sufLink) {
        this.sufLink = sufLink;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Leaves out link, isLink, localType, preLink and sufLink, and CompeteFightMsgBody and
     * RpMsgBody do not override this method, so their extra fields never appear in the output
     * either.
     */
    @Override
    public String toString() {
        return "CommonMsgBody{" +
                "id=" + id +
                ", roomId='" + roomId + '\'' +
                ", userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", content='" + content + '\'' +
                ", level='" + level + '\'' +
                ", levelIcon='" + levelIcon + '\'' +
                ", levelColor='" + levelColor + '\'' +
                ", type=" + type +
                ", fromAccount='" + fromAccount + '\'' +
                ", status=" + status +
                ", msgUid='" + msgUid + '\'' +
                ", isHistoryMsg=" + isHistoryMsg +
                ", sendTime=" + sendTime +
                '}';
    }
}
