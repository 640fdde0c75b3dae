/*
 * Holds one match's schedule details: host and guest team names, logos and scores, plus league,
 * round, status and timing strings, mapped from JSON by Gson. Every string getter goes through the
 * private defaultValue helper, so none of them returns null, while setters still store null
 * unchanged. The single boolean, userIsAppointment, stays false when its key is absent.
 * Implementing Serializable lets instances go through Java object serialization, which works
 * because every field is a String or a boolean.
 */
package com.fenlelia.vip.baselib.data.live.data.anchor.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnchorScheduleInfo implements Serializable{

    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("guestTeamScore")
    private String guestTeamScore;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchType")
    private String matchType;
    @SerializedName("openDate")
    private String openDate;
    @SerializedName("round")
    private String round;
    @SerializedName("status")
    private String status;
    @SerializedName("tcLeagueNick")
    private String tcLeagueNick;
    /**
     * A primitive boolean: a missing key or a JSON null leaves it false, so "not set" and "false"
     * cannot be told apart.
     */
    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;


    /**
     * Maps null to "" and returns any other value unchanged, including an empty or blank string.
     * Being private, it is used only by the getters below.
     */
    private String defaultValue(String string) {
        return string == null ? "" : string;
    }

    public String getGuestTeamLogo() {
        return defaultValue(guestTeamLogo);
    }

    public String getGuestTeamName() {
        return defaultValue(guestTeamName);
    }

    /**
     * Scores are strings, so an absent score reads as "" rather than 0. Numeric display or
     * comparison must parse the value and handle the empty case, because parsing "" as a number
     * throws.
     */
    public String getGuestTeamScore() {
        return defaultValue(guestTeamScore);
    }

    public String getHostTeamLogo() {
        return defaultValue(hostTeamLogo);
    }

    public String getHostTeamName() {
        return defaultValue(hostTeamName);
    }

    public String getHostTeamScore() {
        return defaultValue(hostTeamScore);
    }

    public String getMatchId() {
        return defaultValue(matchId);
    }

    /**
     * matchType and status are free strings with no checking here. A missing value reads as "", so
     * code switching on known values needs a branch for it.
     */
    public String getMatchType() {
        return defaultValue(matchType);
    }

    /**
     * openDate is kept as the raw JSON string. No parsing or format check happens in this class,
     * and a missing date reads as "".
     */
    public String getOpenDate() {
        return defaultValue(openDate);
    }

    public String getRound() {
        return defaultValue(round);
    }

    public String getStatus() {
        return defaultValue(status);
    }

    public String getTcLeagueNick() {
        return defaultValue(tcLeagueNick);
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    /**
     * Setters do not normalize. A null stored here turns into "" only when read back through the
     * getters.
     */
    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTcLeagueNick(String tcLeagueNick) {
        this.tcLeagueNick = tcLeagueNick;
    }

    /**
     * Stored as given; this is the only setter here that takes a primitive, so it cannot accept
     * null.
     */
    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
