/*
 * Describes one map of a series as Gson reads it from JSON: its names, identifier and image
 * address, its order, its ban or pick data, and host and away win counts and rates. The four win
 * figures are stored as strings, and each of their getters passes the value through
 * StringDefaults.orZero. The name, id and image getters return the fields as stored, so they may
 * return null. The int fields are zero when the payload omits them.
 */
package com.fenlelia.vip.hxty3.model.cs;

import com.google.gson.annotations.SerializedName;

import app.util.StringDefaults;

public class CsMap {

    @SerializedName("awayWinnerNum")
    private String awayWinnerNum;
    @SerializedName("awayWinnerRate")
    private String awayWinnerRate;
    /**
     * banPick and bpTeam are ints that this class does not interpret; an omitted key reads as
     * zero, which cannot be told apart from a zero that was sent.
     */
    @SerializedName("banPick")
    private int banPick;
    @SerializedName("bpTeam")
    private int bpTeam;
    @SerializedName("hostWinnerNum")
    private String hostWinnerNum;
    @SerializedName("hostWinnerRate")
    private String hostWinnerRate;
    @SerializedName("mapEnName")
    private String mapEnName;
    @SerializedName("mapId")
    private String mapId;
    @SerializedName("mapName")
    private String mapName;
    @SerializedName("mapUrl")
    private String mapUrl;
    @SerializedName("sortNo")
    private int sortNo;

    public String getAwayWinnerNum() {
        return StringDefaults.orZero(awayWinnerNum);
    }

    /**
     * Rates stay strings, so their number format is whatever the payload carried, and callers who
     * need arithmetic must parse the orZero result themselves.
     */
    public String getAwayWinnerRate() {
        return StringDefaults.orZero(awayWinnerRate);
    }

    public int getBanPick() {
        return banPick;
    }

    public int getBpTeam() {
        return bpTeam;
    }

    public String getHostWinnerNum() {
        return StringDefaults.orZero(hostWinnerNum);
    }

    public String getHostWinnerRate() {
        return StringDefaults.orZero(hostWinnerRate);
    }

    public String getMapEnName() {
        return mapEnName;
    }

    public String getMapId() {
        return mapId;
    }

    public String getMapName() {
        return mapName;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setAwayWinnerNum(String awayWinnerNum) {
        this.awayWinnerNum = awayWinnerNum;
    }

    public void setAwayWinnerRate(String awayWinnerRate) {
        this.awayWinnerRate = awayWinnerRate;
    }

    public void setBanPick(int banPick) {
        this.banPick = banPick;
    }

    public void setBpTeam(int bpTeam) {
        this.bpTeam = bpTeam;
    }

    public void setHostWinnerNum(String hostWinnerNum) {
        this.hostWinnerNum = hostWinnerNum;
    }

    public void setHostWinnerRate(String hostWinnerRate) {
        this.hostWinnerRate = hostWinnerRate;
    }

    public void setMapEnName(String mapEnName) {
        this.mapEnName = mapEnName;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }
}
