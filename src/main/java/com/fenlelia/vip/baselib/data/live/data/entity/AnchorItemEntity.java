/*
 * Describes one live-stream entry: the anchor, the room, the title and images, the chat and match
 * ids, a map of play addresses, and a view count. Gson fills it from JSON, and it is Serializable
 * so whole instances can be passed as Java-serialised data. Unlike the other entities here, its
 * getters return the raw fields, so the strings and the map can be null. The one exception is
 * getScanCount, which rewrites a blank count to "0" on read.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class AnchorItemEntity implements Serializable {


    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorName")
    private String anchorName;
    /**
     * chatId, liveId, liveType and matchId are primitives. A missing key leaves them at 0 rather
     * than null, so 0 is indistinguishable from an absent id.
     */
    @SerializedName("chatId")
    private long chatId;
    @SerializedName("liveHeadImage")
    private String liveHeadImage;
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
     * Play addresses are kept as a String-to-String map, parsed from a JSON object. The getter
     * hands back this exact map or null, with no empty-map fallback.
     */
    @SerializedName("playAddr")
    private Map<String, String> playAddr;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("scanCount")
    private String scanCount;
    @SerializedName("streamServerType")
    private String streamServerType;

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

    public String getScanCount() {
        // Treats null, "" and the literal text "null" in any letter case as no count. For example,
        // "NULL" becomes "0" and "125" stays "125". The replacement is written back into the
        // field, so later reads, and Java serialisation of this object, see "0" until setScanCount
        // changes it again.
        if (TextUtils.isEmpty(scanCount) || "null".equalsIgnoreCase(scanCount)) {
            scanCount = "0";
        }
        return scanCount;
    }

    public String getStreamServerType() {
        return streamServerType;
    }

    public void setAnchorId(String str) {
        this.anchorId = str;
    }

    public void setAnchorName(String str) {
        this.anchorName = str;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setLiveHeadImage(String str) {
        this.liveHeadImage = str;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveImage(String str) {
        this.liveImage = str;
    }

    public void setLiveTitle(String str) {
        this.liveTitle = str;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setNickname(String str) {
        this.nickname = str;
    }

    public void setPlayAddr(Map<String, String> map) {
        this.playAddr = map;
    }

    public void setRoomId(String str) {
        this.roomId = str;
    }

    /**
     * Stores the value as given. A null or "null" set here is turned into "0" only at the next
     * getScanCount call.
     */
    public void setScanCount(String str) {
        this.scanCount = str;
    }

    public void setStreamServerType(String str) {
        this.streamServerType = str;
    }
}
