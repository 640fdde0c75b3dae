/*
 * Wraps a head-to-head battle response. Gson fills the host and away team names and logos, one
 * DotaDataAchieve total per side, and four lists of DotaDataBattle rows: a host list, an away
 * list, and separate total lists for each side. Getters return the stored references directly, so
 * a caller that mutates a returned list changes this response. Keys absent from the JSON leave
 * their fields null.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import codec.StringDecoder;

public class DotaDataBattleRes {

    /**
     * A list is null rather than empty when the JSON omits it, so callers need a null check before
     * iterating.
     */
    @SerializedName("awayBattleList")
    private List<DotaDataBattle> awayBattleList;

    @SerializedName("awayLogo")
    private String awayLogo;

    @SerializedName("awayName")
    private String awayName;

    @SerializedName("awayTotal")
    private DotaDataAchieve awayTotal;

    @SerializedName("hostBattleList")
    private List<DotaDataBattle> hostBattleList;

    @SerializedName("hostLogo")
    private String hostLogo;

    @SerializedName("hostName")
    private String hostName;

    @SerializedName("hostTotal")
    private DotaDataAchieve hostTotal;

    /**
     * The total lists are filled from their own keys, and nothing here derives them from the
     * per-side lists or the reverse.
     */
    @SerializedName("totalAwayBattleList")
    private List<DotaDataBattle> totalAwayBattleList;

    @SerializedName("totalHostBattleList")
    private List<DotaDataBattle> totalHostBattleList;

    /**
     * Returns the live list rather than a copy, so adding or removing elements alters this
     * response.
     */
    public List<DotaDataBattle> getAwayBattleList() {
        return this.awayBattleList;
    }

    public String getAwayLogo() {
        return this.awayLogo;
    }

    public String getAwayName() {
        return this.awayName;
    }

    public DotaDataAchieve getAwayTotal() {
        return this.awayTotal;
    }

    public List<DotaDataBattle> getHostBattleList() {
        return this.hostBattleList;
    }

    public String getHostLogo() {
        return this.hostLogo;
    }

    public String getHostName() {
        return this.hostName;
    }

    public DotaDataAchieve getHostTotal() {
        return this.hostTotal;
    }

    public List<DotaDataBattle> getTotalAwayBattleList() {
        return this.totalAwayBattleList;
    }

    public List<DotaDataBattle> getTotalHostBattleList() {
        return this.totalHostBattleList;
    }

    public void setAwayBattleList(List<DotaDataBattle> awayBattleList) {
        this.awayBattleList = awayBattleList;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setAwayTotal(DotaDataAchieve awayTotal) {
        this.awayTotal = awayTotal;
    }

    public void setHostBattleList(List<DotaDataBattle> hostBattleList) {
        this.hostBattleList = hostBattleList;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostTotal(DotaDataAchieve hostTotal) {
        this.hostTotal = hostTotal;
    }

    public void setTotalAwayBattleList(List<DotaDataBattle> totalAwayBattleList) {
        this.totalAwayBattleList = totalAwayBattleList;
    }

    public void setTotalHostBattleList(List<DotaDataBattle> totalHostBattleList) {
        this.totalHostBattleList = totalHostBattleList;
    }

    /**
     * Builds a debug string from the eight host and away fields in a fixed order, each placed
     * after a StringDecoder.decode piece, with single quotes around the names and logos and a
     * closing brace at the end. Lists and totals print through their own toString, and a null
     * field prints as "null".
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + this.awayBattleList + StringDecoder.decode("", "") + this.awayLogo + "'" + StringDecoder.decode("", "") + this.awayName + "'" + StringDecoder.decode("", "") + this.awayTotal + StringDecoder.decode("", "") + this.hostBattleList + StringDecoder.decode("", "") + this.hostLogo + "'" + StringDecoder.decode("", "") + this.hostName + "'" + StringDecoder.decode("", "") + this.hostTotal + "}";
    }
}
