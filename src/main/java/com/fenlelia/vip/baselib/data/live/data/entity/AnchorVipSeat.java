/*
 * Carries five string values, each bound to its JSON key by @SerializedName, and every getter
 * passes through defaultV, so reads never yield null.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class AnchorVipSeat {
    @SerializedName("badgeUrl")
    private String badgeUrl;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("nobility")
    private String nobility;
    @SerializedName("userId")
    private String userId;

    /**
     * Public, so code outside this bean can call it as well. It returns "" for null and any other
     * value unchanged, and because the setters store null as given, the substitution happens only
     * on read.
     */
    public String defaultV(String v){
        return (v==null)?"":v;
    }

    public String getBadgeUrl() {
        return defaultV(badgeUrl);
    }

    public String getHeadImgUrl() {
        return defaultV(headImgUrl);
    }

    public String getNickname() {
        return defaultV(nickname);
    }

    public String getNobility() {
        return defaultV(nobility);
    }

    public String getUserId() {
        return defaultV(userId);
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNobility(String nobility) {
        this.nobility = nobility;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
