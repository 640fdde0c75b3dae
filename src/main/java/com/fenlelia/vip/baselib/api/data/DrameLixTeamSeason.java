/*
 * Gson-mapped season choice for a team that a wheel picker shows by its year. League names and
 * season ids are each held as a single String, and a defaultActive flag sits beside them.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import ui.wheel.WheelItem;

public class DrameLixTeamSeason implements WheelItem {
    @SerializedName("defaultActive")
    private boolean defaultActive;
    /**
     * Gson fills this from either leagueNameArray or tournamentNameArray; if both keys appear, the
     * one parsed last wins.
     */
    @SerializedName(value = "leagueNameArray", alternate = {"tournamentNameArray"})
    private String  leagueNameArray;
    /**
     * Despite the Array names, these arrive as one String each and are not split here.
     */
    @SerializedName("seasonIdArray")
    private String  seasonIdArray;
    @SerializedName("year")
    private String  year;

    public String getLeagueNameArray() {
        return leagueNameArray;
    }

    public String getSeasonIdArray() {
        return seasonIdArray;
    }

    /**
     * The wheel shows year, so entries that share a year look the same in the picker.
     */
    @Override
    public String getWheelText() {
        return year;
    }

    public String getYear() {
        return year;
    }

    public boolean isDefaultActive() {
        return defaultActive;
    }

    public void setDefaultActive(boolean defaultActive) {
        this.defaultActive = defaultActive;
    }

    public void setLeagueNameArray(String leagueNameArray) {
        this.leagueNameArray = leagueNameArray;
    }

    public void setSeasonIdArray(String seasonIdArray) {
        this.seasonIdArray = seasonIdArray;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
