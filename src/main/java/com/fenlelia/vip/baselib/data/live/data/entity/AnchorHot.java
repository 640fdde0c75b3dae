/*
 * Maps one hot-anchor record from a Gson-parsed JSON object, where every field, counts and dates
 * included, is held as a String. Gson fills the private fields through their @SerializedName keys,
 * and setters store whatever they are given, null included. Every getter sends its field through
 * defaultValue, so readers see "" where the payload left a key out or the value is null. Because
 * of this, callers can chain string calls on any getter without null checks, but they cannot tell
 * a missing value from an empty one.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class AnchorHot {

    /**
     * Gson matches JSON keys against the annotation strings, not the field names, so a field can
     * be renamed freely as long as its key string stays the same.
     */
    @SerializedName("anchorId")
    private String anchorId;
    /**
     * The key is matched exactly, so the spelling creatDate has to stay as it is for this value to
     * be filled.
     */
    @SerializedName("creatDate")
    private String creatDate;
    @SerializedName("email")
    private String email;
    /**
     * fans, liveCount, totalCount and totalTime arrive as text. Code that does arithmetic on them
     * must parse them, and a missing value reaches it as "" rather than "0", so the parse has to
     * handle an empty string.
     */
    @SerializedName("fans")
    private String fans;
    @SerializedName("fansType")
    private String fansType;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("isHot")
    private String isHot;
    @SerializedName("liveCount")
    private String liveCount;
    @SerializedName("liveType")
    private String liveType;
    @SerializedName("matchType")
    private String matchType;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("modifyDate")
    private String modifyDate;
    @SerializedName("msgGroupNum")
    private String msgGroupNum;
    @SerializedName("msgGroupStatus")
    private String msgGroupStatus;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("openDate")
    private String openDate;
    @SerializedName("profile")
    private String profile;
    @SerializedName("registerIp")
    private String registerIp;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("roomStatus")
    private String roomStatus;
    @SerializedName("status")
    private String status;
    @SerializedName("title")
    private String title;
    @SerializedName("totalCount")
    private String totalCount;
    @SerializedName("totalTime")
    private String totalTime;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;

    /**
     * The shared null guard for every getter below. A null becomes "" and any other value,
     * including "" itself, comes back unchanged. For example, setTitle(null) followed by
     * getTitle() yields "".
     */
    private String defaultValue(String str) {
        return str == null ? "" : str;
    }

    /**
     * All getters follow this pattern and only read the field. The null-to-"" mapping happens on
     * each call and is never written back, so the stored field can stay null.
     */
    public String getAnchorId() {
        return defaultValue(anchorId);
    }

    public String getCreatDate() {
        return defaultValue(creatDate);
    }

    public String getEmail() {
        return defaultValue(email);
    }

    public String getFans() {
        return defaultValue(fans);
    }

    public String getFansType() {
        return defaultValue(fansType);
    }

    public String getHeadImageUrl() {
        return defaultValue(headImageUrl);
    }

    public String getIsHot() {
        return defaultValue(isHot);
    }

    public String getLiveCount() {
        return defaultValue(liveCount);
    }

    public String getLiveType() {
        return defaultValue(liveType);
    }

    public String getMatchType() {
        return defaultValue(matchType);
    }

    public String getMobile() {
        return defaultValue(mobile);
    }

    public String getModifyDate() {
        return defaultValue(modifyDate);
    }

    public String getMsgGroupNum() {
        return defaultValue(msgGroupNum);
    }

    public String getMsgGroupStatus() {
        return defaultValue(msgGroupStatus);
    }

    public String getNickName() {
        return defaultValue(nickName);
    }

    public String getOpenDate() {
        return defaultValue(openDate);
    }

    public String getProfile() {
        return defaultValue(profile);
    }

    public String getRegisterIp() {
        return defaultValue(registerIp);
    }

    public String getRoomId() {
        return defaultValue(roomId);
    }

    public String getRoomStatus() {
        return defaultValue(roomStatus);
    }

    public String getStatus() {
        return defaultValue(status);
    }

    public String getTitle() {
        return defaultValue(title);
    }

    public String getTotalCount() {
        return defaultValue(totalCount);
    }

    public String getTotalTime() {
        return defaultValue(totalTime);
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public String getUserName() {
        return defaultValue(userName);
    }

    /**
     * Setters do no checks or trimming and may store null. The getters hide that null from
     * readers, but anything reading the fields directly through reflection, such as Gson
     * serialising this object, still sees it.
     */
    public void setAnchorId(String str) {
        this.anchorId = str;
    }

    public void setCreatDate(String str) {
        this.creatDate = str;
    }

    public void setEmail(String str) {
        this.email = str;
    }

    public void setFans(String str) {
        this.fans = str;
    }

    public void setFansType(String str) {
        this.fansType = str;
    }

    public void setHeadImageUrl(String str) {
        this.headImageUrl = str;
    }

    public void setIsHot(String str) {
        this.isHot = str;
    }

    public void setLiveCount(String str) {
        this.liveCount = str;
    }

    public void setLiveType(String str) {
        this.liveType = str;
    }

    public void setMatchType(String str) {
        this.matchType = str;
    }

    public void setMobile(String str) {
        this.mobile = str;
    }

    public void setModifyDate(String str) {
        this.modifyDate = str;
    }

    public void setMsgGroupNum(String str) {
        this.msgGroupNum = str;
    }

    public void setMsgGroupStatus(String str) {
        this.msgGroupStatus = str;
    }

    public void setNickName(String str) {
        this.nickName = str;
    }

    public void setOpenDate(String str) {
        this.openDate = str;
    }

    public void setProfile(String str) {
        this.profile = str;
    }

    public void setRegisterIp(String str) {
        this.registerIp = str;
    }

    public void setRoomId(String str) {
        this.roomId = str;
    }

    public void setRoomStatus(String str) {
        this.roomStatus = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setTotalCount(String str) {
        this.totalCount = str;
    }

    public void setTotalTime(String str) {
        this.totalTime = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public void setUserName(String str) {
        this.userName = str;
    }
}
