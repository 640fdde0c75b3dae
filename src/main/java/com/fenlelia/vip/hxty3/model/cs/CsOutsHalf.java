/*
 * Holds one half of a map's round-by-round record, which Gson parses from JSON: each team's side
 * and round count for that half, plus the list of its rounds. A CsOutsMatch keeps a list of these,
 * and each one keeps a list of CsOutsRound, which nests match, half and round. The score getters
 * apply StringDefaults.orZero, while rounds is returned as stored and is null when the payload
 * omits it.
 */
package com.fenlelia.vip.hxty3.model.cs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.util.StringDefaults;

import codec.StringDecoder;

public class CsOutsHalf {

    @SerializedName("awayCamp")
    private int awayCamp;           // 当前阵营 1 CT 2 T
    @SerializedName("awayHalfScore")
    private String awayHalfScore;   // 客队本半场回合数
    @SerializedName("half")
    private int half;               // 1:上半场， 2:下半场
    @SerializedName("hostCamp")
    private int hostCamp;           // 当前阵营 1 CT 2 T
    @SerializedName("hostHalfScore")
    private String hostHalfScore;   // 主队本半场回合数
    /**
     * Here the JSON key rounds holds rounds, but in CsOutsMatch the same key holds the list of
     * halves.
     */
    @SerializedName("rounds")
    private List<CsOutsRound> rounds;   // 回合列表

    public int getAwayCamp() {
        return awayCamp;
    }

    public String getAwayHalfScore() {
        return StringDefaults.orZero(awayHalfScore);
    }

    public int getHalf() {
        return half;
    }

    public int getHostCamp() {
        return hostCamp;
    }

    public String getHostHalfScore() {
        return StringDefaults.orZero(hostHalfScore);
    }

    public List<CsOutsRound> getRounds() {
        return rounds;
    }

    public void setAwayCamp(int awayCamp) {
        this.awayCamp = awayCamp;
    }

    public void setAwayHalfScore(String awayHalfScore) {
        this.awayHalfScore = awayHalfScore;
    }

    public void setHalf(int half) {
        this.half = half;
    }

    public void setHostCamp(int hostCamp) {
        this.hostCamp = hostCamp;
    }

    public void setHostHalfScore(String hostHalfScore) {
        this.hostHalfScore = hostHalfScore;
    }

    public void setRounds(List<CsOutsRound> rounds) {
        this.rounds = rounds;
    }

    /**
     * The text is built from the raw fields rather than the getters, so the scores appear without
     * the orZero step, and the rounds list prints through its own toString.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + awayCamp +
                StringDecoder.decode("", "") + awayHalfScore + "'" +
                StringDecoder.decode("", "") + half +
                StringDecoder.decode("", "") + hostCamp +
                StringDecoder.decode("", "") + hostHalfScore + "'" +
                StringDecoder.decode("", "") + rounds +
                '}';
    }

}
