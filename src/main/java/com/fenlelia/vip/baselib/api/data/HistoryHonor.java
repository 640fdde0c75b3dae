/*
 * Gson-mapped record of one honour entry: a tournament's id, name and logo, an int count in times,
 * and the years as one string. The accessors do no null handling, so a string key missing from the
 * JSON comes back null, and a missing int comes back 0.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class HistoryHonor {

    @SerializedName("times")
    private int times;
    @SerializedName("tournamentId")
    private int tournamentId;
    @SerializedName("tournamentLogo")
    private String tournamentLogo;
    @SerializedName("tournamentName")
    private String tournamentName;
    /**
     * Kept as the single string received; nothing in this class splits it into separate years.
     */
    @SerializedName("years")
    private String years;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    public void setTournamentLogo(String tournamentLogo) {
        this.tournamentLogo = tournamentLogo;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

}
