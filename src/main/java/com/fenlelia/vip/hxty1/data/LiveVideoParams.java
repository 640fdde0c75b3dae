/*
 * Holds the play URL, thumbnail, title and ids for a live video, read from JSON through Gson and
 * usable with Java serialization. Each String getter goes through defaultValue, so a null field
 * becomes an empty string on read. The int leagueId is returned as stored.
 */
package com.fenlelia.vip.hxty1.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveVideoParams implements Serializable{
    @SerializedName("anchorId")
    private String anchorId;
    /**
     * An int, so it reads 0 when the key is missing or the setter never ran.
     */
    @SerializedName("leagueId")
    private int    leagueId;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("recordId")
    private String recordId;
    @SerializedName("thumbUrl")
    private String thumbUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("userId")
    private String userId;

    /**
     * Maps null to an empty string and returns any other value unchanged. Because it is protected,
     * a subclass can override it to change how every String getter defaults.
     */
    protected String defaultValue(String value) {
        return value == null ? "" : value;
    }

    public String getAnchorId() {
        return defaultValue(anchorId);
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getPlayUrl() {
        return defaultValue(playUrl);
    }

    public String getRecordId() {
        return defaultValue(recordId);
    }

    public String getThumbUrl() {
        return defaultValue(thumbUrl);
    }

    public String getTitle() {
        return defaultValue(title);
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
