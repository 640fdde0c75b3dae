/*
 * Holds one match's ids, league and team names, logos, time, sport type, round, status and both
 * scores as a plain value object with one getter and one setter per field. Unlike MatchInfoBean,
 * it is not Serializable and applies no null handling, so every getter except getJcRound returns
 * the stored value, null included. getJcRound alone passes its field through TextFormatter.format.
 * The scores are named home and away, while the other team fields use host and guest.
 */
package com.fenlelia.vip.hxty2.model.entity;

import text.TextFormatter;

public class MatchVOBean {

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
     * The time is kept as text, as in MatchInfoBean, not as the long used by MatchItemWholeBean.
     */
    private String matchTime;
    /**
     * Status is an int that defaults to 0 when never set, while MatchInfoBean keeps status as a
     * String.
     */
    private int status;
    private String guestTeamLogo;
    private String hostTeamLogo;
    private String sportType;
    private String jcRound;
    /**
     * Scores are kept as text, so numeric comparison or arithmetic needs parsing by the caller.
     */
    private String homeTeamScore;
    private String awayTeamScore;

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getJcRound() {
        // The stored round is returned only after TextFormatter.format, so setJcRound followed by
        // getJcRound need not give back the same string.
        return TextFormatter.format(jcRound);
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getSportType() {
        return sportType;
    }


    public int getStatus() {
        return status;
    }


    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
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

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
    public void setStatus(int status) {
        this.status = status;
    }
}
