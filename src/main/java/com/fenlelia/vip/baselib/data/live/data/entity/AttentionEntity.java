/*
 * Holds a record of eleven string values and a follow flag, bound field by field to JSON keys
 * through @SerializedName. Only getIsLive and getLevelImg pass through defaultV. The other string
 * getters return the stored value as is, so they can yield null when a key is absent.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class AttentionEntity {
    public String defaultV(String v){
        return (v==null)?"":v;
    }
    /**
     * Initialized to true. Because the class has an implicit no-argument constructor, Gson runs
     * this initializer, so a payload without isFollow leaves it true; only an explicit false
     * clears it.
     */
    @SerializedName("isFollow")
    private boolean isFollow=true;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("fansCount")
    private String fansCount;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("isLive")
    private String isLive;
    @SerializedName("levelImg")
    private String levelImg;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("profile")
    private String profile;
    @SerializedName("roomId")
    private String roomId;
    /**
     * The JSON key is update_time with an underscore, while the Java field is updateTime. The
     * annotation bridges the two, so renaming the field is harmless, but changing the string
     * changes what is read.
     */
    @SerializedName("update_time")
    private String updateTime;
    @SerializedName("userId")
    private String userId;

    public String getAnchorId() {
        return anchorId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    /**
     * Returns "" instead of null when the key was absent, so callers can call equals on the result
     * without a null check.
     */
    public String getIsLive() {
        return defaultV(isLive);
    }

    public String getLevelImg() {
        return defaultV(levelImg);
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfile() {
        return profile;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
