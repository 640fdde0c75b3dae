/*
 * Holds one anchor's live room record as plain fields, filled through setters and read back
 * through getters. Most string getters route through getString, so readers get an empty string
 * rather than null. Six string getters return the field as stored: chat id, match info, play
 * address, room description, room record description and system description. Callers of those six
 * must handle null themselves. Count-like values such as browse and fan numbers are kept as
 * strings, and the int fields start at 0 until set.
 */
package com.fenlelia.vip.baselib.api.entity;

import android.text.TextUtils;

public class AnchorThisBean {
    private String anchorId;
    private String browseNum;
    private String chatId;
    /**
     * The int fields (this one, isShow, liveType and status) read 0 when never set, so a stored 0
     * cannot be told apart from an absent value.
     */
    private int chatRoomStatus;
    private String createDate;
    private String desc;
    private String fans;
    /**
     * The field is named headImageUrl while its accessors are getHeadImgUrl and setHeadImgUrl, so
     * tooling that maps by field name and tooling that maps by accessor name see different keys
     * for the same value.
     */
    private String headImageUrl;
    private String id;
    private int isShow;
    private int liveType;
    private String matchId;
    private String matchInfo;
    private String modifyDate;
    private String nickName;
    private String openDate;
    private String playAddr;
    private String pushUrl;
    private String roomDesc;
    private String roomImg;
    private String roomRecordDesc;
    private String roomRecordId;
    private String screenShotUrl;
    private int status;
    private String streamServerType;
    private String systemDesc;
    private String title;
    private String totalCount;

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty, so both come back as
     * the same empty result. Any other value, including whitespace-only text such as a single
     * space, is returned unchanged.
     */
    private String getString(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public String getAnchorId() {
        return getString(this.anchorId);
    }

    public String getBrowseNum() {
        return getString(this.browseNum);
    }

    /**
     * Unlike most getters here, this one skips getString, so it returns null when the chat id was
     * never set.
     */
    public String getChatId() {
        return this.chatId;
    }

    public int getChatRoomStatus() {
        return this.chatRoomStatus;
    }

    public String getCreateDate() {
        return getString(this.createDate);
    }

    public String getDesc() {
        return getString(this.desc);
    }

    public String getFans() {
        return getString(this.fans);
    }

    public String getHeadImgUrl() {
        return getString(this.headImageUrl);
    }

    public String getId() {
        return getString(this.id);
    }

    public int getIsShow() {
        return this.isShow;
    }

    public int getLiveType() {
        return this.liveType;
    }

    public String getMatchId() {
        return getString(this.matchId);
    }

    /**
     * Returned raw, without getString, so an unset match info comes back as null.
     */
    public String getMatchInfo() {
        return this.matchInfo;
    }

    public String getModifyDate() {
        return getString(this.modifyDate);
    }

    public String getNickName() {
        return getString(this.nickName);
    }

    public String getOpenDate() {
        return getString(this.openDate);
    }

    /**
     * The play address is returned as stored, so a null is passed straight to the caller rather
     * than replaced.
     */
    public String getPlayAddr() {
        return this.playAddr;
    }

    public String getPushUrl() {
        return getString(this.pushUrl);
    }

    public String getRoomDesc() {
        return this.roomDesc;
    }

    public String getRoomImg() {
        return getString(this.roomImg);
    }

    public String getRoomRecordDesc() {
        return this.roomRecordDesc;
    }

    public String getRoomRecordId() {
        return getString(this.roomRecordId);
    }

    public String getScreenShotUrl() {
        return getString(this.screenShotUrl);
    }

    public int getStatus() {
        return this.status;
    }

    public String getStreamServerType() {
        return getString(this.streamServerType);
    }

    public String getSystemDesc() {
        return this.systemDesc;
    }

    public String getTitle() {
        return getString(this.title);
    }

    /**
     * totalCount, like browseNum and fans, is a string. A caller needing arithmetic must parse it
     * and handle the empty result that getString gives for null.
     */
    public String getTotalCount() {
        return getString(this.totalCount);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setChatRoomStatus(int chatRoomStatus) {
        this.chatRoomStatus = chatRoomStatus;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setHeadImgUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchInfo(String matchInfo) {
        this.matchInfo = matchInfo;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setPlayAddr(String playAddr) {
        this.playAddr = playAddr;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public void setRoomRecordDesc(String roomRecordDesc) {
        this.roomRecordDesc = roomRecordDesc;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setScreenShotUrl(String screenShotUrl) {
        this.screenShotUrl = screenShotUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStreamServerType(String streamServerType) {
        this.streamServerType = streamServerType;
    }

    public void setSystemDesc(String systemDesc) {
        this.systemDesc = systemDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
