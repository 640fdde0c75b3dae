/*
 * Holds the options for opening a live anchor view as a Serializable bean whose fields Gson maps
 * by their @SerializedName keys, so it can be built from JSON or carried through Java
 * serialization. Callers fill it with a constructor and setters and read it back through getters.
 * Only getAnchorId and getTabName pass through defaultValue, so those two never return null, while
 * every other getter returns the raw field.
 */
package com.fenlelia.vip.launcher.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveParams implements Serializable {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("from")
    private int from;
    @SerializedName("isOpenFullScreen")
    private boolean isOpenFullScreen;
    @SerializedName("flag")
    private int flag;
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

    private String matchType;

    public LiveParams() {
    }

    public boolean isOpenFullScreen() {
        return isOpenFullScreen;
    }

    public void setOpenFullScreen(boolean openFullScreen) {
        isOpenFullScreen = openFullScreen;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Maps null to an empty string and returns any other text unchanged, so null gives "" and "a1"
     * gives "a1". It is protected so subclasses can reuse it.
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
     * Fields not passed in keep Java defaults: 0 for the ints, false for the booleans and null for
     * the strings.
     */
    public LiveParams(String anchorId) {
        this.anchorId = anchorId;
    }

    public LiveParams(String anchorId, String tabName) {
        this.anchorId = anchorId;
        this.tabName = tabName;
    }

    public String getAnchorId() {
        return defaultValue(anchorId);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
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
}
