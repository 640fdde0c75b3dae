/*
 * Carries a live stream's details as Gson reads them from JSON, including a list of
 * AnchorItemEntity and a map of play addresses, with a getter and setter for every field. canPlay
 * is the only method with logic: it decides from the isShow and status flags whether the stream
 * can be played. Keys missing from the JSON leave strings, the list and the map null and numbers
 * 0, so canPlay is false for an empty payload.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class LiveDetailEntity {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorName")
    private String anchorName;
    /**
     * chatId and fans are long, so values above the int range parse without overflow.
     */
    @SerializedName("chatId")
    private long chatId;
    @SerializedName("fans")
    private long fans;
    @SerializedName("fansType")
    private int fansType;
    @SerializedName("focusCount")
    private String focusCount;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("isShow")
    private int isShow;
    /**
     * Null when the JSON omits "list"; callers iterating it must check for that first.
     */
    @SerializedName("list")
    private List<AnchorItemEntity> list;
    @SerializedName("liveId")
    private int liveId;
    @SerializedName("liveImage")
    private String liveImage;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("liveType")
    private int liveType;
    /**
     * matchId is an int here, so Gson needs a number or numeric string under this key and fails
     * the parse on anything else.
     */
    @SerializedName("matchId")
    private int matchId;
    /**
     * Keyed by string with string values; a lookup on a key the server didn't send returns null,
     * and the whole map is null when "playAddr" is absent.
     */
    @SerializedName("playAddr")
    private Map<String, String> playAddr;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("scanCount")
    private String scanCount;
    @SerializedName("status")
    private int status;
    @SerializedName("userId")
    private String userId;

    /**
     * Both flags must be exactly 1. For example isShow 1 and status 1 gives true, isShow 1 and
     * status 0 gives false, and isShow 2 and status 1 also gives false.
     */
    public boolean canPlay() {
        return isShow == 1 && status == 1;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public long getChatId() {
        return chatId;
    }

    public long getFans() {
        return fans;
    }

    public int getFansType() {
        return fansType;
    }

    public String getFocusCount() {
        return focusCount;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getIsShow() {
        return isShow;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are seen by every other holder
     * of this entity.
     */
    public List<AnchorItemEntity> getList() {
        return list;
    }

    public int getLiveId() {
        return liveId;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public int getLiveType() {
        return liveType;
    }

    public int getMatchId() {
        return matchId;
    }

    /**
     * Returns the stored map itself rather than a copy, so edits by a caller change this entity's
     * play addresses.
     */
    public Map<String, String> getPlayAddr() {
        return playAddr;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getScanCount() {
        return scanCount;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setFans(long fans) {
        this.fans = fans;
    }

    public void setFansType(int fansType) {
        this.fansType = fansType;
    }

    public void setFocusCount(String focusCount) {
        this.focusCount = focusCount;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setList(List<AnchorItemEntity> list) {
        this.list = list;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    /**
     * Replaces the whole map; passing null makes later lookups through getPlayAddr fail unless
     * callers check for null.
     */
    public void setPlayAddr(Map<String, String> playAddr) {
        this.playAddr = playAddr;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
