/*
 * Gson model of a user's wealth level update, linked to an anchorId, with ids, name, nobility,
 * image URLs and the level itself, all as strings. Each getter substitutes "" for null through
 * defaultV, and setters store values unchanged.
 */
package com.fenlelia.vip.anchor;

import com.google.gson.annotations.SerializedName;

public class LiveWealthLevel {
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userNobility")
    private String userNobility;
    @SerializedName("wealthImgUrl")
    private String wealthImgUrl;
    @SerializedName("wealthLevel")
    private String wealthLevel;

    /**
     * Maps only null to ""; e.g. a payload without userName makes getUserName() return "".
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

    /**
     * The level comes back as text, "" when absent; a caller that needs a number must parse it and
     * handle "" itself.
     */
    public String getWealthLevel() {
        return defaultV(this.wealthLevel);
    }

    public void setAnchorId(String str) {
        this.anchorId = str;
    }

    public void setHeadUrl(String str) {
        this.headUrl = str;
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

    public void setWealthLevel(String str) {
        this.wealthLevel = str;
    }
}
