/*
 * Answer to a query on a user's ban status, filled by Gson: id, nickname, avatar URL, an isBanned
 * flag, ban length in days, several time strings and an isNewsAdmin flag. Unlike
 * CommunityBlockBean, every getter returns the stored value as is, so a missing string reads as
 * null and a missing int as 0.
 */
package com.fenlelia.vip.hxty1.ui.community.data;

import com.google.gson.annotations.SerializedName;

/**
 * 查询用户封禁状态返回
 */

public class CommunityBlockPop {

    @SerializedName("userId")
    private String userId;
    /**
     * An int flag rather than a boolean; callers only see the number, and an absent key also reads
     * as 0.
     */
    @SerializedName("isBanned")
    private int isBanned;
    /**
     * The key is nickname in lower case, unlike nickName in CommunityBlockBean, so the same JSON
     * will not fill both classes' name fields.
     */
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("dayNum")
    private String dayNum;
    @SerializedName("time")
    private String time;
    @SerializedName("bannedTime")
    private String bannedTime;
    @SerializedName("isNewsAdmin")
    private int isNewsAdmin;
    @SerializedName("removeBannedTime")
    private String removeBannedTime;

    public String getBannedTime() {
        return bannedTime;
    }

    public String getDayNum() {
        return dayNum;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getIsBanned() {
        return isBanned;
    }

    public int getIsNewsAdmin() {
        return isNewsAdmin;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemoveBannedTime() {
        return removeBannedTime;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public void setBannedTime(String bannedTime) {
        this.bannedTime = bannedTime;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setIsBanned(int isBanned) {
        this.isBanned = isBanned;
    }

    public void setIsNewsAdmin(int isNewsAdmin) {
        this.isNewsAdmin = isNewsAdmin;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemoveBannedTime(String removeBannedTime) {
        this.removeBannedTime = removeBannedTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
