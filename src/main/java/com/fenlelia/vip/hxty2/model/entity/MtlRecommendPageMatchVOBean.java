/*
 * Holds one match's display data: team names, logos and scores, league name and leagueNick,
 * matchId, a status code and its description, matchTime, round, timePlayed and animUrl. Getters
 * return their fields untouched with no defaults, so any String or groupName may be null, and the
 * ints read 0 until set.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;

public class MtlRecommendPageMatchVOBean implements Serializable {

    private String animUrl;
    /**
     * Declared as Object, so the stored value keeps whatever runtime type it was given. Java
     * serialization of this bean throws NotSerializableException if that value is not itself
     * Serializable.
     */
    private Object groupName;
    private String guestTeamLogo;
    private String guestTeamName;
    /**
     * Scores are Strings, so arithmetic or comparison on them needs parsing, and a null score is
     * possible where an int would default to 0.
     */
    private String guestTeamScore;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamScore;
    private String leagueName;
    private String leagueNick;
    private String matchId;
    /**
     * matchStatus is a numeric code, while matchStatusDesc holds separate text. Nothing here keeps
     * the two in step, so setting one leaves the other unchanged.
     */
    private int matchStatus;
    private String matchStatusDesc;
    private String matchTime;
    private String round;
    /**
     * An int, so an unset value reads 0 and cannot be told apart from a real 0.
     */
    private int timePlayed;

    public String getAnimUrl() {
        return animUrl;
    }

    public Object getGroupName() {
        return groupName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueNick() {
        return leagueNick;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getRound() {
        return round;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public void setAnimUrl(String animUrl) {
        this.animUrl = animUrl;
    }

    public void setGroupName(Object groupName) {
        this.groupName = groupName;
    }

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

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLeagueNick(String leagueNick) {
        this.leagueNick = leagueNick;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }
}
