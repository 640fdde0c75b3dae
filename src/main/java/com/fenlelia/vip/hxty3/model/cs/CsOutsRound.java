/*
 * Carries one round's result as decoded by Gson: the round number, an int winReason, the winning
 * team's id as a string, and the host and away camp values as ints. Missing keys leave the ints at
 * 0 and winTeamId null.
 */
package com.fenlelia.vip.hxty3.model.cs;

import com.google.gson.annotations.SerializedName;

import codec.StringDecoder;

public class CsOutsRound {

    @SerializedName("awayCamp")
    private int awayCamp;

    @SerializedName("hostCamp")
    private int hostCamp;

    @SerializedName("round")
    private int round;

    @SerializedName("winReason")
    private int winReason;

    @SerializedName("winTeamId")
    private String winTeamId;

    public int getAwayCamp() {
        return awayCamp;
    }

    public int getHostCamp() {
        return hostCamp;
    }

    public int getRound() {
        return round;
    }

    public int getWinReason() {
        return winReason;
    }

    public String getWinTeamId() {
        return winTeamId;
    }

    public void setAwayCamp(int awayCamp) {
        this.awayCamp = awayCamp;
    }

    public void setHostCamp(int hostCamp) {
        this.hostCamp = hostCamp;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setWinReason(int winReason) {
        this.winReason = winReason;
    }

    public void setWinTeamId(String winTeamId) {
        this.winTeamId = winTeamId;
    }

    /**
     * Prints round first, then winReason, winTeamId, awayCamp and hostCamp, an order that differs
     * from the field declarations. Each value follows a piece from StringDecoder.decode, and the
     * result ends with '}'.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + round +
                StringDecoder.decode("", "") + winReason +
                StringDecoder.decode("", "") + winTeamId +
                StringDecoder.decode("", "") + awayCamp +
                StringDecoder.decode("", "") + hostCamp +
                '}';
    }
}
