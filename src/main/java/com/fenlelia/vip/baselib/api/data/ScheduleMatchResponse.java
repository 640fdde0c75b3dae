/*
 * Wraps one schedule response as Gson parses it: ids, names and round strings for the current,
 * last and next group, plus the ScheduleMatch entries built from the matches array. Each of the
 * three positions is described by an id, a name and a round string held in separate fields, with
 * nothing linking them. The getters and setters read and write the fields directly, with no
 * derived values.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field is a reference type, so any key absent from the JSON leaves null, including matches.
 * Callers must therefore handle a null list as well as an empty one.
 */
public class ScheduleMatchResponse {
    /**
     * 上一轮名称
     */
    @SerializedName("lastGroupName")
    private String lastGroupName;
    /**
     * 下一轮id
     */
    @SerializedName("nextGroupId")
    private String nextGroupId;
    /**
     * 当前轮名称
     */
    @SerializedName("currGroupName")
    private String currGroupName;
    /**
     * 当前轮
     */
    @SerializedName("currRound")
    private String currRound;
    /**
     * 上一轮
     */
    @SerializedName("lastRound")
    private String lastRound;
    /**
     * 下一轮
     */
    @SerializedName("nextRound")
    private String nextRound;
    /**
     * 当前轮id
     */
    @SerializedName("currGroupId")
    private String currGroupId;
    /**
     * 上一轮id
     */
    @SerializedName("lastGroupId")
    private String lastGroupId;
    /**
     * 下一轮名称
     */
    @SerializedName("nextGroupName")
    private String nextGroupName;
    /**
     * 赛程 list
     */
    @SerializedName("matches")
    private List<ScheduleMatch> matches;

    public String getCurrGroupId() {
        return currGroupId;
    }

    public String getCurrGroupName() {
        return currGroupName;
    }

    public String getCurrRound() {
        return currRound;
    }

    public String getLastGroupId() {
        return lastGroupId;
    }

    public String getLastGroupName() {
        return lastGroupName;
    }

    public String getLastRound() {
        return lastRound;
    }

    /**
     * Returns the stored list reference itself, so any change a caller makes to it is seen by
     * every other holder of this response.
     */
    public List<ScheduleMatch> getMatches() {
        return matches;
    }

    public String getNextGroupId() {
        return nextGroupId;
    }

    public String getNextGroupName() {
        return nextGroupName;
    }

    public String getNextRound() {
        return nextRound;
    }

    public void setCurrGroupId(String currGroupId) {
        this.currGroupId = currGroupId;
    }

    public void setCurrGroupName(String currGroupName) {
        this.currGroupName = currGroupName;
    }

    public void setCurrRound(String currRound) {
        this.currRound = currRound;
    }

    public void setLastGroupId(String lastGroupId) {
        this.lastGroupId = lastGroupId;
    }

    public void setLastGroupName(String lastGroupName) {
        this.lastGroupName = lastGroupName;
    }

    public void setLastRound(String lastRound) {
        this.lastRound = lastRound;
    }

    /**
     * Keeps the passed list reference, so later changes to that list show through getMatches.
     */
    public void setMatches(List<ScheduleMatch> matches) {
        this.matches = matches;
    }

    public void setNextGroupId(String nextGroupId) {
        this.nextGroupId = nextGroupId;
    }

    public void setNextGroupName(String nextGroupName) {
        this.nextGroupName = nextGroupName;
    }

    public void setNextRound(String nextRound) {
        this.nextRound = nextRound;
    }

    /**
     * Concatenating matches calls the list's toString. For standard lists this prints each
     * ScheduleMatch through its own toString, so the output grows with the number of matches.
     */
    @Override
    public String toString() {
        return "ScheduleMatchResponse{"
                + "lastGroupName='"
                + lastGroupName
                + '\''
                + ", nextGroupId='"
                + nextGroupId
                + '\''
                + ", currGroupName='"
                + currGroupName
                + '\''
                + ", currRound='"
                + currRound
                + '\''
                + ", lastRound='"
                + lastRound
                + '\''
                + ", nextRound='"
                + nextRound
                + '\''
                + ", currGroupId='"
                + currGroupId
                + '\''
                + ", lastGroupId='"
                + lastGroupId
                + '\''
                + ", nextGroupName='"
                + nextGroupName
                + '\''
                + ", matches="
                + matches
                + '}';
    }
}
