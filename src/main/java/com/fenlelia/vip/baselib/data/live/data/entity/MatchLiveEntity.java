/*
 * Carries one live stream entry for a match, filled by Gson from the annotated keys and also
 * writable through setters. Accessors return fields as stored, except the view count, which is
 * normalized to "0" when read.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MatchLiveEntity {
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("liveHeadImage")
    private String liveHeadImage;
    /**
     * liveId, matchId and roomId are primitives, so each defaults to 0 when its key is absent, and
     * 0 cannot be told apart from a real zero id. matchId is an int here but a String in
     * MatchInfo.
     */
    @SerializedName("liveId")
    private int liveId;
    @SerializedName("liveImage")
    private String liveImage;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("liveType")
    private int liveType;
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("nickname")
    private String nickname;
    /**
     * The whole map is taken from the JSON object, and getPlayAddr returns this same instance, so
     * a caller that edits the returned map edits this entity. It is null if the key is missing.
     */
    @SerializedName("playAddr")
    private Map<String, String> playAddr;
    @SerializedName("roomId")
    private long roomId;
    @SerializedName("scanCount")
    private String scanCount;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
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

    public long getRoomId() {
        return roomId;
    }


    /**
     * Treats null, the empty string and the text "null" in any case as no count, and writes "0"
     * back into the field before returning it, so reading changes the entity. After a response
     * with "scanCount": null, the first call stores and returns "0", and later calls see "0" too.
     * Any other text, numeric or not, is returned as is.
     */
    public String getScanCount() {
        if (TextUtils.isEmpty(scanCount) || "null".equalsIgnoreCase(scanCount)){
            scanCount = "0";
        }
        return scanCount;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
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

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Stores the value raw; a null or "null" set here still reads back as "0".
     */
    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }
}
