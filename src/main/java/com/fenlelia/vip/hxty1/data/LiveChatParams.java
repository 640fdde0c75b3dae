/*
 * Bundles the identifiers and texts for a live chat room, bound to JSON keys through Gson and
 * usable with Java serialization. Every String getter passes its field through
 * ValueUtils.nullToEmpty instead of returning it directly. The int liveUUID and the boolean
 * isFromFloatWindow are returned as stored, reading 0 and false when never set or absent from the
 * JSON. Setters store whatever they receive, including null, so any defaulting happens only on
 * read.
 */
package com.fenlelia.vip.hxty1.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.io.Serializable;

/**
 * Java serialization needs every field to be serializable. All fields here are String, int or
 * boolean, so a new field of another type must also implement Serializable.
 */
public class LiveChatParams implements Serializable{
    @SerializedName("anchorId")
    private String  anchorId;
    @SerializedName("anchorLevelUrl")
    private String  anchorLevelUrl;
    @SerializedName("anchorName")
    private String  anchorName;
    @SerializedName("anchorUserId")
    private String  anchorUserId;
    @SerializedName("chatId")
    private String  chatId;
    /**
     * The accessors are isFromFloatWindow and setFromFloatWindow, so the bean property name
     * differs from the JSON key isFromFloatWindow that Gson uses.
     */
    @SerializedName("isFromFloatWindow")
    private boolean isFromFloatWindow;
    /**
     * Held as an int, so a JSON value beyond int range or with a fraction fails to parse instead
     * of being kept.
     */
    @SerializedName("liveUUID")
    private int     liveUUID;
    @SerializedName("matchId")
    private String  matchId;
    @SerializedName("roomId")
    private String  roomId;
    @SerializedName("roomNotice")
    private String  roomNotice;
    @SerializedName("roomRecordId")
    private String  roomRecordId;
    @SerializedName("sportId")
    private String  sportId;

    public String getAnchorId() {
        return ValueUtils.nullToEmpty(anchorId);
    }

    public String getAnchorLevelUrl() {
        return ValueUtils.nullToEmpty(anchorLevelUrl);
    }

    public String getAnchorName() {
        return ValueUtils.nullToEmpty(anchorName);
    }

    public String getAnchorUserId() {
        return ValueUtils.nullToEmpty(anchorUserId);
    }

    public String getChatId() {
        return ValueUtils.nullToEmpty(chatId);
    }

    public int getLiveUUID() {
        return liveUUID;
    }

    public String getMatchId() {
        return ValueUtils.nullToEmpty(matchId);
    }

    public String getRoomId() {
        return ValueUtils.nullToEmpty(roomId);
    }

    public String getRoomNotice() {
        return ValueUtils.nullToEmpty(roomNotice);
    }

    public String getRoomRecordId() {
        return ValueUtils.nullToEmpty(roomRecordId);
    }

    public String getSportId() {
        return ValueUtils.nullToEmpty(sportId);
    }

    public boolean isFromFloatWindow() {
        return isFromFloatWindow;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorLevelUrl(String anchorLevelUrl) {
        this.anchorLevelUrl = anchorLevelUrl;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setFromFloatWindow(boolean fromFloatWindow) {
        isFromFloatWindow = fromFloatWindow;
    }

    public void setLiveUUID(int liveUUID) {
        this.liveUUID = liveUUID;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }
}
