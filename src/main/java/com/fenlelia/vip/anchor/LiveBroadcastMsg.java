/*
 * Gson model of a live broadcast message carrying anchor and user ids, a display name, info text,
 * and image and animation URLs. Every getter passes its field through defaultV, so none returns
 * null. Setters store values unchanged, so a null that is set still reads back as "". No field is
 * parsed or checked, so ids and userNobility stay strings.
 */
package com.fenlelia.vip.anchor;

import com.google.gson.annotations.SerializedName;

public class LiveBroadcastMsg {
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("animationUrl")
    private String animationUrl;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("info")
    private String info;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    /**
     * Kept as a String; any numeric comparison needs parsing by the caller, and a missing value
     * reads as "".
     */
    @SerializedName("userNobility")
    private String userNobility;
    @SerializedName("wealthImgUrl")
    private String wealthImgUrl;

    /**
     * Returns "" only for null; an empty or whitespace string is returned as given, so a caller
     * testing for no value should use isEmpty() rather than a null check.
     */
    private String defaultV(String v) {
        if (v == null) {
            return "";
        }
        return v;
    }

    public String getAnchorId() {
        return defaultV(this.anchorId);
    }

    public String getAnimationUrl() {
        return defaultV(this.animationUrl);
    }

    public String getHeadUrl() {
        return defaultV(this.headUrl);
    }

    public String getImgUrl() {
        return defaultV(this.imgUrl);
    }

    public String getInfo() {
        return defaultV(this.info);
    }

    public String getUserId() {
        return defaultV(this.userId);
    }

    public String getUserName() {
        return defaultV(this.userName);
    }

    public String getUserNobility() {
        return defaultV(this.userNobility);
    }

    public String getWealthImgUrl() {
        return defaultV(this.wealthImgUrl);
    }

    public void setAnchorId(String str) {
        this.anchorId = str;
    }

    public void setAnimationUrl(String str) {
        this.animationUrl = str;
    }

    public void setHeadUrl(String str) {
        this.headUrl = str;
    }

    public void setImgUrl(String str) {
        this.imgUrl = str;
    }

    public void setInfo(String str) {
        this.info = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public void setUserName(String str) {
        this.userName = str;
    }

    public void setUserNobility(String str) {
        this.userNobility = str;
    }

    public void setWealthImgUrl(String str) {
        this.wealthImgUrl = str;
    }
}
