/*
 * Represents one live room in search results as Gson reads it from JSON. Most String getters route
 * through ValueUtils.nullToEmpty, but leagueId, screenShotUrl and mark are returned raw and can be
 * null, so callers must check those three themselves.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.anchor.MarkItem;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 直播搜索直播间数据
 */
public class LiveSearchLive {

    /**
     * Stored under the JSON key adIsG but read and written through getIsGsing and setIsGsing, so
     * searching for the key name will not find the accessors.
     */
    @SerializedName("adIsG")
    private String adIsG;
    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("isEnvelope")
    private String isEnvelope;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("mark")
    private MarkItem mark;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("roomImg")
    private String roomImg;
    @SerializedName("screenShotUrl")
    private String screenShotUrl;

    @SerializedName("title")
    private String title;
    /**
     * Public primitive: writable without the setter, and 0 when the JSON omits the key.
     */
    @SerializedName("isGreenLive")
    public int isGreenLive;
    /**
     * 比赛截止时间
     */
    @SerializedName("tempTime")
    private long tempTime;

    public String getAnchorHot() {
        return ValueUtils.nullToEmpty(anchorHot);
    }

    public String getAnchorId() {
        return ValueUtils.nullToEmpty(anchorId);
    }

    public String getHeadImageUrl() {
        return ValueUtils.nullToEmpty(headImageUrl);
    }

    public String getIsEnvelope() {
        return ValueUtils.nullToEmpty(isEnvelope);
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    /**
     * Reads the adIsG field despite the accessor's name.
     */
    public String getIsGsing() {
        return ValueUtils.nullToEmpty(adIsG);
    }

    /**
     * Unlike the neighbouring getters this returns the raw field, null when leagueId was absent.
     */
    public String getLeagueId() {
        return leagueId;
    }

    public MarkItem getMark() {
        return mark;
    }

    public String getNickname() {
        return ValueUtils.nullToEmpty(nickname);
    }

    public String getRoomImg() {
        return ValueUtils.nullToEmpty(roomImg);
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    /**
     * A primitive long cannot be null, so a missing tempTime reads as 0, and a zero cannot be
     * distinguished from a missing value.
     */
    public long getTempTime() {
        return tempTime;
    }

    public String getTitle() {
        return ValueUtils.nullToEmpty(title);
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setIsEnvelope(String isEnvelope) {
        this.isEnvelope = isEnvelope;
    }

    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

    public void setIsGsing(String adIsG) {
        this.adIsG = adIsG;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setMark(MarkItem mark) {
        this.mark = mark;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
