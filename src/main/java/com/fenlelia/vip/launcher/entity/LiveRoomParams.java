/*
 * Groups room, anchor, match and chat details as a Serializable bean that Gson reads and writes
 * under the @SerializedName keys. It is created with the no-arg constructor, filled by setters or
 * deserialization, then read by getters. Most String getters pass the field through
 * ValueUtils.nullToEmpty. getSportId, getShowImType and getStb return the stored value as is, so
 * callers of those three may see null.
 */
package com.fenlelia.vip.launcher.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.io.Serializable;

/**
 * 进入直播页面参数
 */
public class LiveRoomParams implements Serializable {

    /**
     * The Gson key stays "isTest" while the accessors are setTest and isTest, so renaming the
     * accessors does not change the JSON name.
     */
    @SerializedName("isTest")
    private boolean isTest;

    @SerializedName("anchorId")
    private String anchorId;


    @SerializedName("anchorUserId")
    private String anchorUserId;

    @SerializedName("roomId")
    private String roomId;

    @SerializedName("anchorHot")
    private String anchorHot;


    @SerializedName("roomNotice")
    private String roomNotice;

    @SerializedName("title")
    private String title;

    @SerializedName("anchorHeadUrl")
    private String anchorHeadUrl;

    @SerializedName("anchorLevelUrl")
    private String anchorLevelUrl;

    @SerializedName("anchorName")
    private String anchorName;

    /**
     * Plain int dimensions with no unit or range check. An absent key leaves them at 0.
     */
    @SerializedName("videoHeight")
    private int videoHeight;

    @SerializedName("screenWidth")
    private int screenWidth;

    @SerializedName("matchId")
    private String matchId;

    @SerializedName("sportId")
    private String sportId;

    @SerializedName("chatId")
    private String chatId;

    @SerializedName("showImType")
    private String showImType;

    /**
     * Stored as an int rather than a String, unlike the id fields around it. A missing value reads
     * as 0.
     */
    @SerializedName("liveUUID")
    private int liveUUID;

    @SerializedName("randomUserId")
    private int randomUserId;

    @SerializedName("roomRecordId")
    private String roomRecordId;


    @SerializedName("isFromFloatWindow")
    private boolean isFromFloatWindow;


    /**
     * Starts as an empty string, so an instance made with the no-arg constructor reports "" until
     * set. setStb(null) still makes getStb return null because that getter does not normalize.
     */
    @SerializedName("stb")
    private String stb = "";


    /**
     * Returns the raw field, so it is null when never set.
     */
    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTest(boolean isTest) {
        this.isTest = isTest;
    }


    public int getRandomUserId() {
        return randomUserId;
    }

    public void setRandomUserId(int randomUserId) {
        this.randomUserId = randomUserId;
    }

    /**
     * Reads through ValueUtils.nullToEmpty, the same as the other id and text getters. The setter
     * stores whatever it receives, including null.
     */
    public String getRoomRecordId() {
        return ValueUtils.nullToEmpty(roomRecordId);
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setFromFloatWindow(boolean isFromFloatWindow) {
        this.isFromFloatWindow = isFromFloatWindow;
    }


    /**
     * This is the only constructor, so callers and Gson start from field defaults: false for the
     * booleans, 0 for the ints, and null for the strings except stb.
     */
    public LiveRoomParams() {
    }

    public String getAnchorId() {
        return ValueUtils.nullToEmpty(anchorId);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getRoomId() {
        return ValueUtils.nullToEmpty(roomId);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getLiveUUID() {
        return liveUUID;
    }

    public void setLiveUUID(int liveUUID) {
        this.liveUUID = liveUUID;
    }

    public String getStb() {
        return stb;
    }

    public void setStb(String stb) {
        this.stb = stb;
    }


    public String getAnchorUserId() {
        return ValueUtils.nullToEmpty(anchorUserId);
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public String getAnchorHot() {
        return ValueUtils.nullToEmpty(anchorHot);
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public String getRoomNotice() {
        return ValueUtils.nullToEmpty(roomNotice);
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public String getTitle() {
        return ValueUtils.nullToEmpty(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnchorHeadUrl() {
        return ValueUtils.nullToEmpty(anchorHeadUrl);
    }

    public void setAnchorHeadUrl(String anchorHeadUrl) {
        this.anchorHeadUrl = anchorHeadUrl;
    }

    public String getAnchorLevelUrl() {
        return ValueUtils.nullToEmpty(anchorLevelUrl);
    }

    public boolean isTest() {
        return isTest;
    }

    public void setAnchorLevelUrl(String anchorLevelUrl) {
        this.anchorLevelUrl = anchorLevelUrl;
    }

    public String getAnchorName() {
        return ValueUtils.nullToEmpty(anchorName);
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public boolean isFromFloatWindow() {
        return isFromFloatWindow;
    }

    public String getMatchId() {
        return ValueUtils.nullToEmpty(matchId);
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getChatId() {
        return ValueUtils.nullToEmpty(chatId);
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * Returns the field unchanged, unlike the neighbouring id and text getters.
     */
    public String getShowImType() {
        return showImType;
    }

    public void setShowImType(String showImType) {
        this.showImType = showImType;
    }


}
