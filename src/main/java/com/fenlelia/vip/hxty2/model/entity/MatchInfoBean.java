/*
 * Holds one match's league, team, timing, status, label and ranking data as plain Strings, with
 * one getter and one setter per field and no logic that links fields. The getters fall into two
 * groups. Names, time, status, labels, ranks and sport type are passed through
 * ValueUtils.nullToEmpty on read. Ids, English names, logos and isJc come back exactly as stored.
 * getJcRound alone runs its value through TextFormatter.format. Setters store their argument
 * unchanged, so any conversion happens only on read.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import text.TextFormatter;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java object serialization; every field is a
 * String, which is itself serializable.
 */
public class MatchInfoBean implements Serializable {

    private String leagueId;
    private String leagueName;
    private String enLeagueName;
    private String hostTeamId;
    private String hostTeamName;
    private String guestTeamName;
    private String guestTeamId;
    private String enHostTeamName;
    private String enGuestTeamName;
    private String matchId;
    /**
     * The time is kept as a String, unlike the long held by MatchItemWholeBean, so callers
     * converting between the two must parse it.
     */
    private String matchTime;
    /**
     * Status is a String here but an int in MatchVOBean, so copying between them needs a
     * conversion.
     */
    private String status;
    private String labels;
    private String guestTeamLogo;
    private String guestTeamRank;
    private String hostTeamLogo;
    private String hostTeamRank;
    /**
     * Held as a String rather than a boolean, so its meaning depends on the text the caller
     * compares it against.
     */
    private String isJc;
    private String sportType;
    private String jcRound;

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        // Reads go through ValueUtils.nullToEmpty, whereas getLeagueId above returns the raw
        // field; do not assume the id and name getters treat an unset field the same way.
        return ValueUtils.nullToEmpty(leagueName);
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public String getHostTeamName() {
        return ValueUtils.nullToEmpty(hostTeamName);
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getGuestTeamName() {
        return ValueUtils.nullToEmpty(guestTeamName);
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchTime() {
        return ValueUtils.nullToEmpty(matchTime);
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getStatus() {
        return ValueUtils.nullToEmpty(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLabels() {
        return ValueUtils.nullToEmpty(labels);
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public String getGuestTeamRank() {
        return ValueUtils.nullToEmpty(guestTeamRank);
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public String getHostTeamRank() {
        return ValueUtils.nullToEmpty(hostTeamRank);
    }

    public void setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public String getIsJc() {
        return isJc;
    }

    public void setIsJc(String isJc) {
        this.isJc = isJc;
    }

    public String getSportType() {
        return ValueUtils.nullToEmpty(sportType);
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getJcRound() {
        // Only this getter formats its field through TextFormatter.format, so the raw value given
        // to setJcRound is never handed back directly.
        return TextFormatter.format(jcRound);
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }
}
