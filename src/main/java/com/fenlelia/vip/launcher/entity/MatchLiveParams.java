/*
 * Describes a match broadcast to open, keyed by an int match id and a sport type, as a
 * Serializable bean that Gson maps through the @SerializedName keys. It carries the same display
 * options as LiveParams: source, flag, request code, tab, mute, pause and type. It adds playback
 * fields: a start animation URL, a play type, a play URL and a free-form string map. Only
 * getTabName goes through defaultValue, so the other String and Map getters may return null.
 */
package com.fenlelia.vip.launcher.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class MatchLiveParams implements Serializable {

    @SerializedName("matchId")
    private int matchId;//赛事ID
    @SerializedName("from")
    private int from;
    @SerializedName("isOpenFullScreen")
    private boolean isOpenFullScreen;
    @SerializedName("flag")
    private int flag;
    @SerializedName("sportType")
    private int sportType;
    @SerializedName("requestCode")
    private int requestCode;
    @SerializedName("tabName")
    private String tabName;

    @SerializedName("muteStatus")
    private boolean muteStatus;

    @SerializedName("pauseStatus")
    private boolean pauseStatus;

    @SerializedName("type")
    private int type;

    @SerializedName("startAnimUrl")
    private String startAnimUrl;

    /**
     * The explicit false matches the Java default. Because a no-arg constructor exists, Gson
     * leaves it false when the key is absent.
     */
    @SerializedName("is45")
    private boolean is45 = false;

    @SerializedName("playType")
    private int playType;

    @SerializedName("playUrl")
    private String playUrl;

    /**
     * Held by reference: getMap returns this same map and setMap stores the caller's, so changes
     * on either side show here. For Java serialization to succeed, the map given must itself be
     * Serializable.
     */
    @SerializedName("map")
    private Map<String, String> map;

    public MatchLiveParams() {
    }

    public boolean isOpenFullScreen() {
        return isOpenFullScreen;
    }

    public void setOpenFullScreen(boolean openFullScreen) {
        isOpenFullScreen = openFullScreen;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }


    /**
     * Same null-to-empty rule as LiveParams.defaultValue, used here only by getTabName.
     */
    protected String defaultValue(String originText) {
        return originText == null ? "" : originText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets only the match and sport ids. from, flag, type and the rest stay 0, false or null until
     * their setters run.
     */
    public MatchLiveParams(int matchId, int sportType) {
        this.matchId = matchId;
        this.sportType = sportType;
    }

    public MatchLiveParams(int matchId, int sportType, String tabName) {
        this.matchId = matchId;
        this.sportType = sportType;
        this.tabName = tabName;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getTabName() {
        return defaultValue(tabName);
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public boolean isMuteStatus() {
        return muteStatus;
    }

    public void setMuteStatus(boolean muteStatus) {
        this.muteStatus = muteStatus;
    }

    public boolean isPauseStatus() {
        return pauseStatus;
    }

    public void setPauseStatus(boolean pauseStatus) {
        this.pauseStatus = pauseStatus;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    /**
     * Returns the raw field, so it is null until set or deserialized.
     */
    public String getStartAnimUrl() {
        return startAnimUrl;
    }

    public void setStartAnimUrl(String startAnimUrl) {
        this.startAnimUrl = startAnimUrl;
    }

    public boolean isIs45() {
        return is45;
    }

    public void setIs45(boolean is45) {
        this.is45 = is45;
    }


    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
