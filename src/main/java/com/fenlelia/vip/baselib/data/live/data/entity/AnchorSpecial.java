/*
 * Carries fourteen string values read from JSON, each bound by @SerializedName to a key of the
 * same spelling, so renaming a Java field does not change the key it reads. Every getter routes
 * through defaultValue, so a getter never returns null, whether the key was absent or sent as
 * null. Setters store whatever they are given, null included, so the masking happens only on read.
 * All values are kept as text, including ones whose names suggest numbers or states.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class AnchorSpecial {
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("browseNum")
    private String browseNum;
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchType")
    private String matchType;
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("newsType")
    private String newsType;
    @SerializedName("recommendStatus")
    private String recommendStatus;
    @SerializedName("roomId")
    private String roomId;
    /**
     * Stored as a String, so ordering by it compares text unless the caller parses it first: "10"
     * sorts before "9".
     */
    @SerializedName("sort")
    private String sort;
    @SerializedName("status")
    private String status;
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;

    /**
     * Maps null to the empty string and passes any other value through unchanged, including an
     * already empty string. As a result, a getter returns "" both when the key was missing and
     * when it was sent as "", so callers cannot tell those cases apart.
     */
    private String defaultValue(String v){
        return v==null?"":v;
    }

    public String getAnchorId() {
        return defaultValue(anchorId);
    }

    public String getBrowseNum() {
        return defaultValue(browseNum);
    }

    public String getId() {
        return defaultValue(id);
    }

    public String getImage() {
        return defaultValue(image);
    }

    public String getMatchId() {
        return defaultValue(matchId);
    }

    public String getMatchType() {
        return defaultValue(matchType);
    }

    public String getNewsId() {
        return defaultValue(newsId);
    }

    public String getNewsType() {
        return defaultValue(newsType);
    }

    public String getRecommendStatus() {
        return defaultValue(recommendStatus);
    }

    public String getRoomId() {
        return defaultValue(roomId);
    }

    public String getSort() {
        return defaultValue(sort);
    }

    public String getStatus() {
        return defaultValue(status);
    }

    public String getType() {
        return defaultValue(type);
    }

    public String getUrl() {
        return defaultValue(url);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public void setRecommendStatus(String recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
