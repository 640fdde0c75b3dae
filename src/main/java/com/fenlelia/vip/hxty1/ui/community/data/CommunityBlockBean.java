/*
 * Response returned after an admin bans a user, read by Gson, carrying the ban time, type, length
 * in days, user and post ids and the lift time, all as strings. Most getters pass their value
 * through defaultValue so callers get an empty string instead of null; getNickName and getPostId
 * return the raw value and can give null.
 */
package com.fenlelia.vip.hxty1.ui.community.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 管理员-封号以后，对应的返回值
 */

public class CommunityBlockBean implements Serializable {

    @SerializedName("bannedTime")
    private String bannedTime;
    @SerializedName("bannedType")
    private String bannedType;
    /**
     * Kept as text exactly as the server sends it, so no numeric parsing or range check happens
     * here.
     */
    @SerializedName("dayNum")
    private String dayNum;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("postId")
    private String postId;
    @SerializedName("removeBannedTime")
    private String removeBannedTime;
    @SerializedName("userId")
    private String userId;

    /**
     * Maps both null and empty to an empty string through TextUtils.isEmpty; any other value, even
     * one made only of spaces, comes back unchanged.
     */
    public String defaultValue(String result) {
        return TextUtils.isEmpty(result) ? "" : result;
    }

    public String getBannedTime() {
        return defaultValue(bannedTime);
    }

    public String getBannedType() {
        return defaultValue(bannedType);
    }

    public String getDayNum() {
        return defaultValue(dayNum);
    }

    public String getNickName() {
        return nickName;
    }

    public String getPostId() {
        return postId;
    }

    public String getRemoveBannedTime() {
        return defaultValue(removeBannedTime);
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public void setBannedTime(String bannedTime) {
        this.bannedTime = bannedTime;
    }

    public void setBannedType(String bannedType) {
        this.bannedType = bannedType;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setRemoveBannedTime(String removeBannedTime) {
        this.removeBannedTime = removeBannedTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
