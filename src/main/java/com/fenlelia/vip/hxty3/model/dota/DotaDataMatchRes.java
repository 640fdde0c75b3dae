/*
 * Carries a match-record summary from Gson: four count strings plus a list of
 * TournamentNmVoListDTO entries, with plain getters and setters and a debug toString.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import codec.StringDecoder;

public class DotaDataMatchRes {

    @SerializedName("drawCount")
    private String drawCount;

    @SerializedName("failCount")
    private String failCount;

    @SerializedName("matchCount")
    private String matchCount;

    @SerializedName("tournamentNmVoList")
    private List<TournamentNmVoListDTO> tournamentNmVoList;

    @SerializedName("winCount")
    private String winCount;

    /**
     * Returns the field as stored, without the orZero step DotaDataMatch applies to its counts, so
     * a missing key yields null here.
     */
    public String getDrawCount() {
        return this.drawCount;
    }

    public String getFailCount() {
        return this.failCount;
    }

    public String getMatchCount() {
        return this.matchCount;
    }

    /**
     * Returns the live list reference, which is null when the JSON lacked the key.
     */
    public List<TournamentNmVoListDTO> getTournamentNmVoList() {
        return this.tournamentNmVoList;
    }

    public String getWinCount() {
        return this.winCount;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public void setFailCount(String failCount) {
        this.failCount = failCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    public void setTournamentNmVoList(List<TournamentNmVoListDTO> tournamentNmVoList) {
        this.tournamentNmVoList = tournamentNmVoList;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    /**
     * Prints failCount, matchCount, the list and winCount in that order, each after a
     * StringDecoder.decode piece. drawCount is not included, and null fields print as "null".
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + this.failCount + StringDecoder.decode("", "") + this.matchCount + StringDecoder.decode("", "") + this.tournamentNmVoList + StringDecoder.decode("", "") + this.winCount + "}";
    }
}
