/*
 * Holds a tennis score update for one match: set scores and current-set values as ints, game
 * scores as strings, plus the serving side and a status code. Gson fills it from the keys in each
 * @SerializedName, or callers build it in one step with the full constructor.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 网球比分
 *
 */
public class TennisballScore extends PsBean {

    @SerializedName("hostTeamScore")
    private int hostTeamScore;//主队分数(盘分)

    @SerializedName("guestTeamScore")
    private int guestTeamScore;//客队分数(盘分)

    @SerializedName("hostCurrentDisk")
    private int hostCurrentDisk;//主队当前盘

    @SerializedName("guestCurrentDisk")
    private int guestCurrentDisk;//客队当前盘

    /**
     * Game scores are strings, not ints, and stay null until set or read from JSON, so callers
     * must handle null before comparing them.
     */
    @SerializedName("hostGameScore")
    private String hostGameScore;//主队局分

    @SerializedName("guestGameScore")
    private String guestGameScore;//客队局分

    @SerializedName("side")
    private int side;//发球方

    @SerializedName("statusCode")
    private int statusCode;//状态码

    /**
     * Declaring the full constructor removes Java's implicit no-arg one, so this empty constructor
     * is what lets Gson and plain callers create a blank instance with ints at 0.
     */
    public TennisballScore() {

    }

    /**
     * Argument order differs from the field order: matchId comes after the two game scores and
     * before side and statusCode. Since most arguments are ints, a swapped argument still
     * compiles.
     */
    public TennisballScore(int hostTeamScore, int guestTeamScore, int hostCurrentDisk, int guestCurrentDisk, String hostGameScore, String guestGameScore, int matchId, int side, int statusCode) {
        this.hostTeamScore = hostTeamScore;
        this.guestTeamScore = guestTeamScore;
        this.hostCurrentDisk = hostCurrentDisk;
        this.guestCurrentDisk = guestCurrentDisk;
        this.hostGameScore = hostGameScore;
        this.guestGameScore = guestGameScore;
        this.matchId = matchId;
        this.side = side;
        this.statusCode = statusCode;
    }

    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public String getGuestGameScore() {
        return guestGameScore;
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

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    @Override
    public int getMatchId() {
        return matchId;
    }

    public int getSide() {
        return side;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setGuestCurrentDisk(int guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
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

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
