/*
 * Gson model of a gift feedback event with sender details, a multiple and a qz amount, all held as
 * strings. Getters map null to "" through defaultV. getQzNum builds on getQz, so the formatter
 * receives "" rather than null when qz is absent.
 */
package com.fenlelia.vip.anchor;

import com.google.gson.annotations.SerializedName;

import app.util.StringUtils;

public class LiveGiftFeedback {
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("headUrl")
    private String headUrl;
    /**
     * multiple is returned as text by getMultiple and is not formatted or validated here.
     */
    @SerializedName("multiple")
    private String multiple;
    @SerializedName("qz")
    private String qz;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userNobility")
    private String userNobility;
    @SerializedName("wealthImgUrl")
    private String wealthImgUrl;

    /**
     * null becomes ""; any other string, blank or not, is passed on untouched.
     */
    private String defaultV(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }

    public String getAnchorId() {
        return defaultV(this.anchorId);
    }

    public String getHeadUrl() {
        return defaultV(this.headUrl);
    }

    public String getMultiple() {
        return defaultV(this.multiple);
    }

    public String getQz() {
        return defaultV(this.qz);
    }

    /**
     * Formats the defaulted qz text with StringUtils.formatCentsCompact while getQz still gives
     * the raw value; nothing is cached, so each call formats again.
     */
    public String getQzNum() {
        return StringUtils.formatCentsCompact(getQz());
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

    public void setHeadUrl(String str) {
        this.headUrl = str;
    }

    public void setMultiple(String str) {
        this.multiple = str;
    }

    public void setQz(String str) {
        this.qz = str;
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
