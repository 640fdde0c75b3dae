/*
 * Maps one recommended-anchor entry from Gson-parsed JSON, with every field held as a String: ids,
 * images for app and web, the title, the playback address, dates, sort order, status flags and the
 * zone. Gson fills the private fields through @SerializedName and does not go through the setters.
 * Every getter passes its field through defaultValue, so null or absent values reach callers as
 * "". Setters store values unchanged, null included, and leave masking to the getters. The class
 * holds no derived state, and the order of calls does not matter.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class AnchorRecommend {
    /**
     * Each annotation string must match the payload key exactly. Renaming a field is safe only
     * while its key string stays the same.
     */
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("appImage")
    private String appImage;
    /**
     * The counts browseNum and recommendScanCount are text, so an absent count reads as "" and
     * needs handling before any numeric parse.
     */
    @SerializedName("browseNum")
    private String browseNum;
    @SerializedName("description")
    private String description;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;
    @SerializedName("isShow")
    private String isShow;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchType")
    private String matchType;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("openDate")
    private String openDate;
    /**
     * Here the play address is a single string, whereas AnchorItemEntity maps play addresses as a
     * String-to-String map. Code moving data between the two types has to convert between them.
     */
    @SerializedName("playAddr")
    private String playAddr;
    @SerializedName("recommendScanCount")
    private String recommendScanCount;
    @SerializedName("recommendStatus")
    private String recommendStatus;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("roomStatus")
    private String roomStatus;
    /**
     * sort is text. Comparing it as a String puts "10" before "9", so ordering by this value needs
     * a numeric parse, and an empty value must be dealt with first.
     */
    @SerializedName("sort")
    private String sort;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("status")
    private String status;
    @SerializedName("streamServerType")
    private String streamServerType;
    @SerializedName("type")
    private String type;
    @SerializedName("userName")
    private String userName;
    @SerializedName("webImage")
    private String webImage;
    @SerializedName("zone")
    private String zone;

    /**
     * Maps null to "" and returns every other value, including "", unchanged. For example, a
     * payload without "zone" makes getZone() return "".
     */
    private String defaultValue(String str) {
        return str == null ? "" : str;
    }

    /**
     * Each getter only reads. The null-to-"" mapping is computed per call and never stored, so the
     * field itself may stay null.
     */
    public String getAnchorId() {
        return defaultValue(anchorId);
    }

    public String getAppImage() {
        return defaultValue(appImage);
    }

    public String getBrowseNum() {
        return defaultValue(browseNum);
    }

    public String getDescription() {
        return defaultValue(description);
    }

    public String getEndDate() {
        return defaultValue(endDate);
    }

    public String getHeadImageUrl() {
        return defaultValue(headImageUrl);
    }

    public String getId() {
        return defaultValue(id);
    }

    public String getImage() {
        return defaultValue(image);
    }

    public String getIsShow() {
        return defaultValue(isShow);
    }

    public String getLiveTitle() {
        return defaultValue(liveTitle);
    }

    public String getMatchId() {
        return defaultValue(matchId);
    }

    public String getMatchType() {
        return defaultValue(matchType);
    }

    public String getNickName() {
        return defaultValue(nickName);
    }

    public String getOpenDate() {
        return defaultValue(openDate);
    }

    public String getPlayAddr() {
        return defaultValue(playAddr);
    }

    public String getRecommendScanCount() {
        return defaultValue(recommendScanCount);
    }

    public String getRecommendStatus() {
        return defaultValue(recommendStatus);
    }

    public String getRoomId() {
        return defaultValue(roomId);
    }

    public String getRoomStatus() {
        return defaultValue(roomStatus);
    }

    public String getSort() {
        return defaultValue(sort);
    }

    public String getStartDate() {
        return defaultValue(startDate);
    }

    public String getStatus() {
        return defaultValue(status);
    }

    public String getStreamServerType() {
        return defaultValue(streamServerType);
    }

    public String getType() {
        return defaultValue(type);
    }

    public String getUserName() {
        return defaultValue(userName);
    }

    public String getWebImage() {
        return defaultValue(webImage);
    }

    public String getZone() {
        return defaultValue(zone);
    }

    /**
     * Setters assign without validation. setType(null) followed by getType() still yields ""
     * because of the getter-side guard.
     */
    public void setAnchorId(String str) {
        this.anchorId = str;
    }

    public void setAppImage(String str) {
        this.appImage = str;
    }

    public void setBrowseNum(String str) {
        this.browseNum = str;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setEndDate(String str) {
        this.endDate = str;
    }

    public void setHeadImageUrl(String str) {
        this.headImageUrl = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setImage(String str) {
        this.image = str;
    }

    public void setIsShow(String str) {
        this.isShow = str;
    }

    public void setLiveTitle(String str) {
        this.liveTitle = str;
    }

    public void setMatchId(String str) {
        this.matchId = str;
    }

    public void setMatchType(String str) {
        this.matchType = str;
    }

    public void setNickName(String str) {
        this.nickName = str;
    }

    public void setOpenDate(String str) {
        this.openDate = str;
    }

    public void setPlayAddr(String str) {
        this.playAddr = str;
    }

    public void setRecommendScanCount(String str) {
        this.recommendScanCount = str;
    }

    public void setRecommendStatus(String str) {
        this.recommendStatus = str;
    }

    public void setRoomId(String str) {
        this.roomId = str;
    }

    public void setRoomStatus(String str) {
        this.roomStatus = str;
    }

    public void setSort(String str) {
        this.sort = str;
    }

    public void setStartDate(String str) {
        this.startDate = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setStreamServerType(String str) {
        this.streamServerType = str;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setUserName(String str) {
        this.userName = str;
    }

    public void setWebImage(String str) {
        this.webImage = str;
    }

    public void setZone(String str) {
        this.zone = str;
    }
}
