/*
 * Holds one entry of a live-room detail recommendation list as Gson fills it from JSON, with each
 * field bound to the key named in its annotation. Values pass straight through the getters and
 * setters with no defaults, so any key missing from the response leaves its String or Integer
 * field null.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 直播间详情推荐列表
 */
public class LiveDetailRecommendEntity {

    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("anchorId")
    private String anchorId;
    /**
     * isShow is a String here, while the room detail entity types the same key as Integer, so code
     * that checks one cannot be reused unchanged for the other.
     */
    @SerializedName("isShow")
    private String isShow;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("liveHeadImage")
    private String liveHeadImage;
    @SerializedName("liveImage")
    private String liveImage;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("screenShotUrl")
    private String screenShotUrl;
    /**
     * status is a boxed Integer, so unboxing it to int when the key was absent throws
     * NullPointerException; test it for null first.
     */
    @SerializedName("status")
    private Integer status;
    @SerializedName("videoType")
    private String videoType;
    /**
     * isGreenLive is public and has no accessor, so callers read the field directly; as a
     * primitive it stays 0 when the JSON omits the key, and that 0 cannot be told apart from a
     * sent 0.
     */
    @SerializedName("isGreenLive")
    public int isGreenLive;

    public String getAnchorHot() {
        return anchorHot;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLiveHeadImage() {
        return liveHeadImage;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getNickname() {
        return nickname;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLiveHeadImage(String liveHeadImage) {
        this.liveHeadImage = liveHeadImage;
    }

    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setScreenShotUrl(String screenShotUrl) {
        this.screenShotUrl = screenShotUrl;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
