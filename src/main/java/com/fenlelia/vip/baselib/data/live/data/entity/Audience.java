/*
 * Carries eleven values bound to JSON keys by @SerializedName, together with three int constants.
 * Getters and setters read and write the fields directly with no defaults, so string getters may
 * return null, while int fields fall back to 0 when their keys are absent. toString lists all
 * eleven fields.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class Audience {
    /**
     * The three constants are 1, 2 and 3, so the int default 0 left by a missing identity key
     * matches none of them.
     */
    public static final int FLAG_ANCHOR=1,FLAG_ADMIN=2,FLAG_ROOM_MANAGER=3;

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public String getAnchorLevelImg() {
        return anchorLevelImg;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * Returns the raw int. Nothing in this class checks it against the FLAG constants, so values
     * outside 1 to 3 pass through unchanged.
     */
    public int getIdentity() {
        return identity;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobleImg() {
        return nobleImg;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public String getUserId() {
        return userId;
    }

    public String getWealthImg() {
        return wealthImg;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthName() {
        return wealthName;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAnchorLevelImg(String anchorLevelImg) {
        this.anchorLevelImg = anchorLevelImg;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNobleImg(String nobleImg) {
        this.nobleImg = nobleImg;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWealthImg(String wealthImg) {
        this.wealthImg = wealthImg;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setWealthName(String wealthName) {
        this.wealthName = wealthName;
    }

    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("nobleImg")
    private String nobleImg;
    /**
     * Primitive int, so a missing or null nobleLevel key leaves 0 rather than null.
     */
    @SerializedName("nobleLevel")
    private int nobleLevel;
    @SerializedName("userId")
    private String userId;
    @SerializedName("wealthImg")
    private String wealthImg;
    @SerializedName("wealthLevel")
    private int wealthLevel;
    @SerializedName("wealthName")
    private String wealthName;
    @SerializedName("anchorLevel")
    private int anchorLevel;
    @SerializedName("anchorLevelImg")
    private String anchorLevelImg;
    @SerializedName("identity")
    private int identity;

    /**
     * Quotes string fields and prints a null one as the text null, e.g. nickname='null', while int
     * fields appear bare, e.g. nobleLevel=0.
     */
    @Override
    public String toString() {
        return "Audience{" +
                "headImgUrl='" + headImgUrl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", nobleImg='" + nobleImg + '\'' +
                ", nobleLevel=" + nobleLevel +
                ", userId='" + userId + '\'' +
                ", wealthImg='" + wealthImg + '\'' +
                ", wealthLevel=" + wealthLevel +
                ", wealthName='" + wealthName + '\'' +
                ", anchorLevel=" + anchorLevel +
                ", anchorLevelImg='" + anchorLevelImg + '\'' +
                ", identity=" + identity +
                '}';
    }
}
