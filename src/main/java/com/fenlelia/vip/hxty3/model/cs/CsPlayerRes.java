/*
 * Pairs host and away lists of CsPlayer with each side's rank, as decoded by Gson. The rank
 * getters pass the stored value through StringDefaults.orZero. The list getters return the stored
 * references, which are null when the key is absent.
 */
package com.fenlelia.vip.hxty3.model.cs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.util.StringDefaults;

import codec.StringDecoder;

public class CsPlayerRes {

    @SerializedName("awayPlayers")
    private List<CsPlayer> awayPlayers;

    public List<CsPlayer> getAwayPlayers() {
        return awayPlayers;
    }

    public String getAwayRank() {
        return StringDefaults.orZero(awayRank);
    }

    public List<CsPlayer> getHostPlayers() {
        return hostPlayers;
    }

    public String getHostRank() {
        return StringDefaults.orZero(hostRank);
    }

    public void setAwayPlayers(List<CsPlayer> awayPlayers) {
        this.awayPlayers = awayPlayers;
    }

    public void setAwayRank(String awayRank) {
        this.awayRank = awayRank;
    }

    public void setHostPlayers(List<CsPlayer> hostPlayers) {
        this.hostPlayers = hostPlayers;
    }

    public void setHostRank(String hostRank) {
        this.hostRank = hostRank;
    }

    /**
     * These fields are declared after the accessors. Gson binds by field, so their position has no
     * effect on decoding.
     */
    @SerializedName("awayRank")
    private String awayRank;

    @SerializedName("hostPlayers")
    private List<CsPlayer> hostPlayers;

    @SerializedName("hostRank")
    private String hostRank;

    /**
     * Reads hostRank and awayRank directly, so unlike getHostRank and getAwayRank it shows a null
     * rank as null. The player lists print through CsPlayer.toString.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + hostRank + '\'' +
                StringDecoder.decode("", "") + awayRank + '\'' +
                StringDecoder.decode("", "") + hostPlayers +
                StringDecoder.decode("", "") + awayPlayers +
                '}';
    }
}
