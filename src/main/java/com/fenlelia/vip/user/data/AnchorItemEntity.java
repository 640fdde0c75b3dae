/*
 * Carries one live room's data as read by Gson from JSON, keyed by each @SerializedName, and is
 * Serializable so the object can be passed whole. Apart from getScanCount, every accessor reads or
 * writes its field directly. Missing JSON keys therefore surface as null for the strings and the
 * map, and as 0 for the int and long ids. getScanCount normalises the view count when it is read
 * and stores the result back into the field.
 */
package com.fenlelia.vip.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * anchor's room entity.
 */
public class AnchorItemEntity implements Serializable {


    /**
     * Gson builds this from a JSON object of string pairs; it stays null when the payload omits
     * the key, and getPlayAddr hands that null straight back.
     */
    @SerializedName("playAddr")
    private Map<String, String> playAddr;
    @SerializedName("liveImage")
    private String liveImage;
    @SerializedName("chatId")
    private long chatId;
    @SerializedName("streamServerType")
    private String streamServerType;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("liveTitle")
    private String liveTitle;
    /**
     * Kept as text; getScanCount turns an empty value or the literal "null" into "0".
     */
    @SerializedName("scanCount")
    private String scanCount;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("liveHeadImage")
    private String liveHeadImage;
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("liveId")
    private int liveId;
    @SerializedName("liveType")
    private int liveType;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("anchorName")
    private String anchorName;



    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public long getChatId() {
        return chatId;
    }

    public String getLiveHeadImage() {
        return liveHeadImage;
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

    public String getNickname() {
        return nickname;
    }

    public Map<String, String> getPlayAddr() {
        return playAddr;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Returns "0" when the count is null, empty, or the text "null" in any letter case (for
     * example "NULL"). It writes that "0" back, so later reads and serialization see it too. Any
     * other text, such as " " or "abc", is returned untouched.
     */
    public String getScanCount() {
        if(TextUtils.isEmpty(scanCount)
                || "null".equalsIgnoreCase(scanCount)){
            scanCount = "0";
        }
        return scanCount;
    }

    public String getStreamServerType() {
        return streamServerType;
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

    public void setLiveHeadImage(String liveHeadImage) {
        this.liveHeadImage = liveHeadImage;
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlayAddr(Map<String, String> playAddr) {
        this.playAddr = playAddr;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Stores the raw value; a null or "null" set here is only replaced the next time getScanCount
     * is called.
     */
    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }

    public void setStreamServerType(String streamServerType) {
        this.streamServerType = streamServerType;
    }
}
