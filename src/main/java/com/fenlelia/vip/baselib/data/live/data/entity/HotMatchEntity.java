/*
 * Holds one featured match as read from JSON by Gson: two team names, a start time and match id as
 * longs, room and sport ids, two live stream URLs and two video ids. Every accessor reads or
 * writes its field directly. A getter therefore returns null for any String key absent from the
 * JSON, and 0 for a missing matchTime or matchId.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class HotMatchEntity {
    /**
     * The FLV and M3U8 addresses are stored as separate fields; nothing here chooses one or falls
     * back from one to the other.
     */
    @SerializedName("liveFlvUrl")
    private String liveFlvUrl;
    @SerializedName("liveM3u8Url")
    private String liveM3u8Url;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    /**
     * matchTime and matchId are longs here, while BtInfo holds its matchId and matchTime as
     * Strings, so values passed between the two need conversion.
     */
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("matchId")
    private long matchId;
    @SerializedName("thumbVid")
    private String thumbVid;
    @SerializedName("vid")
    private String vid;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("sportId")
    private String sportId;

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getLiveFlvUrl() {
        return liveFlvUrl;
    }

    public String getLiveM3u8Url() {
        return liveM3u8Url;
    }

    public long getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSportId() {
        return sportId;
    }

    public String getThumbVid() {
        return thumbVid;
    }

    public String getVid() {
        return vid;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setLiveFlvUrl(String liveFlvUrl) {
        this.liveFlvUrl = liveFlvUrl;
    }

    public void setLiveM3u8Url(String liveM3u8Url) {
        this.liveM3u8Url = liveM3u8Url;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setThumbVid(String thumbVid) {
        this.thumbVid = thumbVid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
