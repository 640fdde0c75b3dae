/*
 * Gson data holder for one anchor's detail, filled key by key through @SerializedName. Only two
 * getters add behaviour: getLiveCount turns an empty count into "0" and getProfile turns an empty
 * profile into an empty string; setters store values unchanged, so those defaults apply on read
 * only. All other getters return the stored value, and string fields are null whenever their key
 * is absent.
 */
package com.fenlelia.vip.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AnchorDetailEntity {

    /**
     * The two ids are longs, so values above the int range still parse.
     */
    @SerializedName("anchorId")
    private long anchorId;
    @SerializedName("email")
    private String email;
    @SerializedName("fans")
    private int fans;
    @SerializedName("fansType")
    private int fansType;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    /**
     * Most numeric-looking values, such as isHot, liveCount, roomId and status, are strings here
     * and are kept exactly as sent; only the ids, fans and fansType are numbers.
     */
    @SerializedName("isHot")
    private String isHot;
    @SerializedName("liveCount")
    private String liveCount;
    /**
     * The title is read from the liveTitle key, not title.
     */
    @SerializedName("liveTitle")
    private String liveTitle;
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
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("openDate")
    private String openDate;
    @SerializedName("profile")
    private String profile;
    /**
     * The key is spelled registIP; Gson fills this field only from that exact key.
     */
    @SerializedName("registIP")
    private String registIP;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("roomStatus")
    private String roomStatus;
    @SerializedName("status")
    private String status;
    @SerializedName("totalCount")
    private String totalCount;
    @SerializedName("totalTime")
    private String totalTime;
    @SerializedName("userId")
    private long userId;
    @SerializedName("userName")
    private String userName;

    public long getAnchorId() {
        return anchorId;
    }

    public String getEmail() {
        return email;
    }

    public int getFans() {
        return fans;
    }

    public int getFansType() {
        return fansType;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsHot() {
        return isHot;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both read as "0"; any other value passes
     * through unchecked, e.g. "12" stays "12" and "abc" stays "abc".
     */
    public String getLiveCount() {
        if(TextUtils.isEmpty(liveCount))
        {
            return "0";
        }
        else
        {
            return liveCount;
        }
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getMsgGroupNum() {
        return msgGroupNum;
    }

    public String getMsgGroupStatus() {
        return msgGroupStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getProfile() {
        // Null reads as "", and "" itself returns the same value either way, so callers never
        // receive null from this getter.
        if(TextUtils.isEmpty(profile))
        {
            return "";
        }
        return profile;
    }

    public String getRegistIP() {
        return registIP;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Returns Object although the field is a String, so callers need a cast or toString(); the
     * matching setter still takes a String.
     */
    public Object getRoomStatus() {
        return roomStatus;
    }

    /**
     * Status comes back as the raw string, or null if the key was absent; no default is applied as
     * in getLiveCount.
     */
    public String getStatus() {
        return status;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFansType(int fansType) {
        this.fansType = fansType;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    /**
     * Stores the value as is; an empty string set here still reads back as "0".
     */
    public void setLiveCount(String liveCount) {
        this.liveCount = liveCount;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setMsgGroupNum(String msgGroupNum) {
        this.msgGroupNum = msgGroupNum;
    }

    public void setMsgGroupStatus(String msgGroupStatus) {
        this.msgGroupStatus = msgGroupStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    /**
     * An empty or null value stored here reads back as an empty string.
     */
    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setRegistIP(String registIP) {
        this.registIP = registIP;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Takes a long to match the field, so any id that fits a long is kept whole.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
