/*
 * Carries one recommendation record parsed by Gson: each private field is bound to the JSON key of
 * the same name and exposed through a plain getter and setter pair. Nothing is validated or
 * defaulted, so an absent string or map key comes back as null while an absent number stays 0, and
 * callers must handle both.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RecommendInfo {

    /**
     * The anchor id is kept as a string, unlike id, matchId and roomId, which are longs, so
     * comparing it against those numeric ids needs a conversion.
     */
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("appImage")
    private String appImage;
    @SerializedName("clientType")
    private String clientType;
    @SerializedName("description")
    private String description;
    /**
     * The date fields (endDate, openDate, startDate) are stored as raw strings exactly as
     * received; this class does no parsing or format check.
     */
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("id")
    private long id;
    @SerializedName("image")
    private String image;
    @SerializedName("matchId")
    private long matchId;
    @SerializedName("matchType")
    private int matchType;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("openDate")
    private String openDate;
    /**
     * playAddr is read from a JSON object whose values are all taken as strings; a missing key
     * leaves it null rather than an empty map.
     */
    @SerializedName("playAddr")
    private Map<String,String> playAddr;
    @SerializedName("roomId")
    private long roomId;
    /**
     * roomStatus, status, type, matchType and sort are bare ints with no constants here; an absent
     * key reads as 0, which looks the same as an explicit 0.
     */
    @SerializedName("roomStatus")
    private int roomStatus;
    @SerializedName("sort")
    private int sort;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("status")
    private int status;
    @SerializedName("type")
    private int type;
    @SerializedName("userName")
    private String userName;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAppImage() {
        return appImage;
    }

    public String getClientType() {
        return clientType;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getMatchId() {
        return matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenDate() {
        return openDate;
    }

    /**
     * Returns the stored map itself, so changes made by the caller show through this object; the
     * result can be null.
     */
    public Map<String, String> getPlayAddr() {
        return playAddr;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public int getSort() {
        return sort;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    /**
     * Keeps the passed map by reference; no copy is made.
     */
    public void setPlayAddr(Map<String, String> playAddr) {
        this.playAddr = playAddr;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
