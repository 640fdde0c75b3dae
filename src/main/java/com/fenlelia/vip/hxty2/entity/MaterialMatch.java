/*
 * Gson model for one match: league, host and guest team fields, ids, time, round labels, an odds
 * list and a selection flag. Most String getters turn null into "" through the private
 * defaultValue, dateHint and jcRound go through ValueUtils.nullToEmpty instead, and getOds
 * substitutes a new empty list. Numeric fields missing from the JSON stay 0.
 */
package com.fenlelia.vip.hxty2.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialMatch {
    @SerializedName("dateHint")
    private String dateHint;

    /**
     * Most fields have package access, so code in this package can read them directly and see null
     * where the getters would give "".
     */
    @SerializedName("enGuestTeamName")
    String enGuestTeamName;
    @SerializedName("enHostTeamName")
    String enHostTeamName;
    @SerializedName("enLeagueName")
    String enLeagueName;
    @SerializedName("guestTeamId")
    int guestTeamId;
    @SerializedName("guestTeamLogo")
    String guestTeamLogo;
    @SerializedName("guestTeamName")
    String guestTeamName;
    /**
     * Ranks are strings rather than numbers and read as "" through the getter when absent.
     */
    @SerializedName("guestTeamRank")
    String guestTeamRank;

    /**
     * Kept as a String rather than a boolean; getHasTips gives "" when it is missing.
     */
    @SerializedName("hasTips")
    String hasTips;

    @SerializedName("hostTeamId")
    int hostTeamId;
    @SerializedName("hostTeamLogo")
    String hostTeamLogo;
    @SerializedName("hostTeamName")
    String hostTeamName;
    @SerializedName("hostTeamRank")
    String hostTeamRank;
    @SerializedName("informationCount")
    int informationCount;
    /**
     * The JSON key and field are "adO" while the accessors are getOds and setOds; the annotation,
     * not the accessor names, decides the mapping.
     */
    @SerializedName("adO")
    List<OdsBean> adO;

    @SerializedName("leagueColor")
    String leagueColor;
    @SerializedName("leagueId")
    int leagueId;
    @SerializedName("leagueLogo")
    String leagueLogo;
    @SerializedName("leagueName")
    String leagueName;
    @SerializedName("matchId")
    int matchId;
    @SerializedName("matchTime")
    long matchTime;
    @SerializedName("round")
    String round;
    @SerializedName("seasonId")
    int seasonId;
    @SerializedName("sportType")
    int sportType;
    @SerializedName("type")
    int type;

    @SerializedName("jcRound")
    private String jcRound;

    /**
     * Being annotated, the selection flag is read from and written to JSON along with the match
     * data.
     */
    @SerializedName("isSelected")
    private boolean isSelected;

    /**
     * Returns "" for null and any other value unchanged, e.g. a missing guestTeamName yields ""
     * while a present "" stays "".
     */
    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    /**
     * dateHint and jcRound use ValueUtils.nullToEmpty rather than defaultValue.
     */
    public String getDateHint() {
        return ValueUtils.nullToEmpty(dateHint);
    }

    public String getEnGuestTeamName() {
        return defaultValue(enGuestTeamName);
    }

    public String getEnHostTeamName() {
        return defaultValue(enHostTeamName);
    }

    public String getEnLeagueName() {
        return defaultValue(enLeagueName);
    }

    /**
     * Team, league, season and match ids are ints that read as 0 when absent from the JSON.
     */
    public int getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamLogo() {
        return defaultValue(guestTeamLogo);
    }

    public String getGuestTeamName() {
        return defaultValue(guestTeamName);
    }

    public String getGuestTeamRank() {
        return defaultValue(guestTeamRank);
    }

    public String getHasTips() {
        return defaultValue(hasTips);
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamLogo() {
        return defaultValue(hostTeamLogo);
    }

    public String getHostTeamName() {
        return defaultValue(hostTeamName);
    }

    public String getHostTeamRank() {
        return defaultValue(hostTeamRank);
    }

    public int getInformationCount() {
        return informationCount;
    }

    public String getJcRound() {
        return ValueUtils.nullToEmpty(jcRound);
    }

    public String getLeagueColor() {
        return defaultValue(leagueColor);
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueLogo() {
        return defaultValue(leagueLogo);
    }

    public String getLeagueName() {
        return defaultValue(leagueName);
    }

    public int getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    /**
     * When adO is null the result is a new ArrayList on each call, so items added to it are lost;
     * once a list is set, the stored list itself is returned.
     */
    public List<OdsBean> getOds() {
        return adO == null ? new ArrayList<>() : adO;
    }

    public String getRound() {
        return defaultValue(round);
    }

    public int getSeasonId() {
        return seasonId;
    }

    public int getSportType() {
        return sportType;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDateHint(String dateHint) {
        this.dateHint = dateHint;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public void setGuestTeamId(int guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public void setHasTips(String hasTips) {
        this.hasTips = hasTips;
    }

    public void setHostTeamId(int hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public void setInformationCount(int informationCount) {
        this.informationCount = informationCount;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show through
     * getOds.
     */
    public void setOds(List<OdsBean> ods) {
        this.adO = ods;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    /**
     * The boolean accessors drop the field's "is" prefix, so the pair is isSelected and
     * setSelected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
