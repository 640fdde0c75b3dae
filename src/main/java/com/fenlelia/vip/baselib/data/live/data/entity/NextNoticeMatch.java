/*
 * Holds the teams, id, time and league name of a match, bound from JSON by Gson and editable
 * through setters. Every value is a String, and the getters return what is stored, which is null
 * when a key was absent.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 马上预约比赛
 */

public class NextNoticeMatch {

    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("matchId")
    private String matchId;
    /**
     * Text here, whereas MatchInfo holds matchTime as a long, so converting between the two needs
     * parsing.
     */
    @SerializedName("matchTime")
    private String matchTime;
    /**
     * The Java name differs from the JSON key because this field is filled from "leagueName".
     * Renaming the field is harmless, but changing the annotation value stops it binding and
     * leaves it null.
     */
    @SerializedName("leagueName")
    private String tournamentName;

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getTournamentName() {
        return tournamentName;
    }


    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }
}
