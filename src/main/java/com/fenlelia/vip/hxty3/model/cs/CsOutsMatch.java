/*
 * Models the round-outcome view of one map in a match, which Gson reads from JSON. It holds each
 * team's series score, side and achievement list, the current half and round, the map name, the
 * status and the winner. Under the JSON key rounds it holds a list of CsOutsHalf, and each half in
 * turn holds its rounds. The HALF and CAMP constants name the values carried in currentHalf and in
 * the camp fields. The failed flag can be set through a constructor, so code can build an instance
 * marked failed with no parsed data, and callers can check isFailed before reading the rest.
 */
package com.fenlelia.vip.hxty3.model.cs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.util.StringDefaults;

import codec.StringDecoder;

public class CsOutsMatch {

    /**
     * currentHalf takes these values. The first two match the 1 and 2 that CsOutsHalf's half
     * comment lists, and HALF_TIME_OVER is a third value outside those two.
     */
    public static final int HALF_UP = 1;
    public static final int HALF_DOWN = 2;
    public static final int HALF_TIME_OVER = 3;

    /**
     * These use the same 1 and 2 coding that the hostCamp and awayCamp comments give, here and in
     * CsOutsHalf.
     */
    public static final int CAMP_CT = 1;
    public static final int CAMP_T = 2;

    @SerializedName("awayAchieveList")
    private List<Integer> awayAchieveList;
    @SerializedName("awayBattleScore")
    private String awayBattleScore;    // 客队比分
    @SerializedName("awayCamp")
    private int awayCamp;               // 当前阵营 1:CT; 2:T;
    @SerializedName("currentHalf")
    private int currentHalf;            // 当前半场
    @SerializedName("currentRound")
    private int currentRound;           // 当前回合数
    /**
     * The JSON key is rounds, but the field holds halves. Gson matches on the annotation, so the
     * field name can change freely, but the key must stay rounds for the halves to load.
     */
    @SerializedName("rounds")
    private List<CsOutsHalf> halfList;  // 半场列表
    @SerializedName("hostAchieveList")
    private List<Integer> hostAchieveList;
    @SerializedName("hostBattleScore")
    private String hostBattleScore;    // 主队比分
    @SerializedName("hostCamp")
    private int hostCamp;               // 当前阵营 1:CT; 2:T;
    @SerializedName("mapName")
    private String mapName;             // 地图名称
    @SerializedName("status")
    private int status;
    @SerializedName("winner")
    private int winner;

    /**
     * This field is also bound to a JSON key, so a payload that carries failed sets it during
     * parsing, not only through the constructor.
     */
    @SerializedName("failed")
    private boolean failed;

    /**
     * Gson can use this no-arg constructor when parsing, and failed then stays false unless the
     * payload supplies it.
     */
    public CsOutsMatch() {

    }

    public CsOutsMatch(boolean failed) {
        this.failed = failed;
    }

    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }

    /**
     * Only the two battle scores go through orZero; the list getters and mapName return their
     * fields as stored and may return null.
     */
    public String getAwayBattleScore() {
        return StringDefaults.orZero(awayBattleScore);
    }

    public int getAwayCamp() {
        return awayCamp;
    }

    public int getCurrentHalf() {
        return currentHalf;
    }

    public int getCurrentRound() {
        return currentRound;
    }

    public List<CsOutsHalf> getHalfList() {
        return halfList;
    }

    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }

    public String getHostBattleScore() {
        return StringDefaults.orZero(hostBattleScore);
    }

    public int getHostCamp() {
        return hostCamp;
    }

    public String getMapName() {
        return mapName;
    }

    public int getStatus() {
        return status;
    }

    public int getWinner() {
        return winner;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setAwayAchieveList(List<Integer> awayAchieveList) {
        this.awayAchieveList = awayAchieveList;
    }

    public void setAwayBattleScore(String awayBattleScore) {
        this.awayBattleScore = awayBattleScore;
    }

    public void setAwayCamp(int awayCamp) {
        this.awayCamp = awayCamp;
    }

    public void setCurrentHalf(int currentHalf) {
        this.currentHalf = currentHalf;
    }

    public void setCurrentRound(int currentRound) {
        this.currentRound = currentRound;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public void setHalfList(List<CsOutsHalf> halfList) {
        this.halfList = halfList;
    }

    public void setHostAchieveList(List<Integer> hostAchieveList) {
        this.hostAchieveList = hostAchieveList;
    }

    public void setHostBattleScore(String hostBattleScore) {
        this.hostBattleScore = hostBattleScore;
    }

    public void setHostCamp(int hostCamp) {
        this.hostCamp = hostCamp;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }

    /**
     * The text is built from the raw fields rather than the getters, so the scores print without
     * the orZero step, the lists print through their own toString, and failed is left out.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + awayAchieveList +
                StringDecoder.decode("", "") + awayBattleScore + "'" +
                StringDecoder.decode("", "") + awayCamp +
                StringDecoder.decode("", "") + currentHalf +
                StringDecoder.decode("", "") + currentRound +
                StringDecoder.decode("", "") + hostAchieveList +
                StringDecoder.decode("", "") + hostBattleScore + "'" +
                StringDecoder.decode("", "") + hostCamp +
                StringDecoder.decode("", "") + mapName + "'" +
                StringDecoder.decode("", "") + halfList +
                StringDecoder.decode("", "") + status +
                StringDecoder.decode("", "") + winner +
                '}';
    }
}
