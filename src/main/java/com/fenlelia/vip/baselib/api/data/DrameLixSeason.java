/*
 * Gson-mapped season entry that a wheel picker can show through WheelItem. Every identifier,
 * including the year, is kept as a String.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import ui.wheel.WheelItem;

public class DrameLixSeason implements WheelItem{
    @SerializedName("seasonId")
    private String seasonId;
    @SerializedName("seasonName")
    private String seasonName;
    @SerializedName("tournamentId")
    private String tournamentId;
    @SerializedName("year")
    private String year;
    private String tabName;  //自定义

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getTabName() {
        return tabName;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    /**
     * The wheel shows seasonName, so a season with no name yields null text.
     */
    @Override
    public String getWheelText() {
        return seasonName;
    }

    public String getYear() {
        return year;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Leaves out tabName, so two seasons that differ only in tab name print the same.
     */
    @Override
    public String toString() {
        return "DrameLixSeason{" +
                "seasonId='" + seasonId + '\'' +
                ", seasonName='" + seasonName + '\'' +
                ", tournamentId='" + tournamentId + '\'' +
                ", year='" + year + '\'' +
                '}';
    }
}
