/*
 * A snapshot of one match's live state, mapped to JSON keys for Gson: ids, start time, full and
 * half scores, status, game scores, current disks, elapsed and remaining time, and corner kicks.
 * DispatchPushEvent builds one from a schedule item and posts it on the event bus. Fields it does
 * not copy keep their Java defaults of 0 or null. toString prints every field.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.im.entity.ScoreBean;

public class DispatchMatchBean {
    /**
     * DispatchPushEvent.isMatches only accepts a match id above 0, so a bean left at the default 0
     * fails that check.
     */
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("matchTime")
    private long matchTime;
    /**
     * The full-time scores are copied in DispatchPushEvent inside an inner try that swallows
     * NullPointerException. The order there is guest score, host score, guest disk, host disk, so
     * if the host-score read throws, guestTeamScore is set and the later three stay 0.
     */
    @SerializedName("hostTeamScore")
    private int hostTeamScore;
    @SerializedName("guestTeamScore")
    private int guestTeamScore;
    /**
     * The half-time scores are copied outside that inner guard, so an exception while reading them
     * aborts the whole push and no bean is posted.
     */
    @SerializedName("hostHalfScore")
    private int hostHalfScore;
    @SerializedName("guestHalfScore")
    private int guestHalfScore;
    /**
     * This comes from getStatus, matchStatusCode from getStatusCode and matchStatusDesc from
     * getStatusLable. The three are set independently, and this class does not keep them
     * consistent.
     */
    @SerializedName("matchStatus")
    private int matchStatus;
    @SerializedName("matchStatusCode")
    private int matchStatusCode;
    @SerializedName("matchStatusDesc")
    private String matchStatusDesc;
    @SerializedName("side")
    private int side;
    /**
     * The game scores are strings, unlike the int team scores, and stay null until set.
     */
    @SerializedName("gameScore")
    private String gameScore;
    @SerializedName("hostGameScore")
    private String hostGameScore;
    @SerializedName("guestGameScore")
    private String guestGameScore;
    /**
     * The current-disk values share the NullPointerException guard with the team scores and stay 0
     * if that block stops early.
     */
    @SerializedName("hostCurrentDisk")
    private int hostCurrentDisk;
    @SerializedName("guestCurrentDisk")
    private int guestCurrentDisk;
    /**
     * This is filled from the item's getSportType; isMatches compares a sport id like this one
     * with RoomMessageParser.getCachedServerType().
     */
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("timePlayed")
    private long timePlayed;
    /**
     * This stays null unless the source item has a penalty object; the host and guest corner
     * counts of that object become this ScoreBean.
     */
    @SerializedName("cornerKicks")
    private ScoreBean cornerKicks;
    /**
     * These three time fields are public and also have getters and setters. DispatchPushEvent
     * copies only updateTimestamp, so timeUpdate and timeRemaining are 0 on the beans it posts.
     */
    @SerializedName("updateTimestamp")
    public long updateTimestamp;
    @SerializedName("timeUpdate")
    public long timeUpdate;
    @SerializedName("timeRemaining")
    public long timeRemaining;

    public ScoreBean getCornerKicks() {
        return cornerKicks;
    }

    public String getGameScore() {
        return gameScore;
    }

    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public int getHostHalfScore() {
        return hostHalfScore;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public int getMatchStatusCode() {
        return matchStatusCode;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getSide() {
        return side;
    }

    public int getSportId() {
        return sportId;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public long getTimeRemaining() {
        return timeRemaining;
    }

    public long getTimeUpdate() {
        return timeUpdate;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setCornerKicks(ScoreBean cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    public void setGameScore(String gameScore) {
        this.gameScore = gameScore;
    }

    public void setGuestCurrentDisk(int guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public void setGuestHalfScore(int guestHalfScore) {
        this.guestHalfScore = guestHalfScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostCurrentDisk(int hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public void setHostHalfScore(int hostHalfScore) {
        this.hostHalfScore = hostHalfScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchStatusCode(int matchStatusCode) {
        this.matchStatusCode = matchStatusCode;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setTimeRemaining(long timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public void setTimeUpdate(long timeUpdate) {
        this.timeUpdate = timeUpdate;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order and wraps string fields in single quotes,
        // so a null description prints as matchStatusDesc='null'. cornerKicks is printed by
        // ScoreBean's own toString, or as null.
        return "DispatchMatchBean{" +
                "matchId=" + matchId +
                ", matchTime=" + matchTime +
                ", hostTeamScore=" + hostTeamScore +
                ", guestTeamScore=" + guestTeamScore +
                ", hostHalfScore=" + hostHalfScore +
                ", guestHalfScore=" + guestHalfScore +
                ", matchStatus=" + matchStatus +
                ", matchStatusCode=" + matchStatusCode +
                ", matchStatusDesc='" + matchStatusDesc + '\'' +
                ", side=" + side +
                ", gameScore='" + gameScore + '\'' +
                ", hostGameScore='" + hostGameScore + '\'' +
                ", guestGameScore='" + guestGameScore + '\'' +
                ", hostCurrentDisk=" + hostCurrentDisk +
                ", guestCurrentDisk=" + guestCurrentDisk +
                ", sportId=" + sportId +
                ", timePlayed=" + timePlayed +
                ", cornerKicks=" + cornerKicks +
                ", updateTimestamp=" + updateTimestamp +
                ", timeUpdate=" + timeUpdate +
                ", timeRemaining=" + timeRemaining +
                '}';
    }
}
