/*
 * Holds one match inside MaterialDetail's match list: team names, logos and scores, league and
 * round labels, status and timing. It also carries two nested objects reached through getAuthorOds
 * and getMatchOds. Every String getter applies ValueUtils.nullToEmpty, while the two nested
 * getters return their references as stored and can return null. All scalar fields here are
 * strings, matchStatus and timePlayed included, unlike MaterialData.MaterialMatchData, where both
 * are ints.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * Plain holder with no constructor logic; fields stay null until their setters run.
 */
public class MaterialDetailMatch {

    /**
     * Exposed as getAuthorOds and setAuthorOds, while adMatchO is exposed as getMatchOds and
     * setMatchOds; the accessor names differ from the field names.
     */
    private MaterialDetailAuthorOdd adAuthorO;
    private MaterialDetailOdd adMatchO;
    private String animUrl;
    private String groupName;
    private String guestTeamLogo;
    private String guestTeamName;
    private String guestTeamScore;
    /**
     * hasTips and isJc are strings rather than booleans, so callers compare their text instead of
     * testing a flag.
     */
    private String hasTips;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamScore;
    private String isJc;
    private String jcIssue;
    private String jcRound;
    private String leagueName;
    private String leagueNick;
    private String matchId;
    /**
     * Kept as a string, so it cannot be compared directly with the int constants in
     * MaterialData.MaterialMatchData. For example, "2" must be parsed to an int before comparing
     * it with STATUS_MATCH_GOING.
     */
    private String matchStatus;
    private String matchStatusDesc;
    private String matchTime;
    private String roomId;
    private String round;
    private String sportId;
    /**
     * A string here, unlike the int timePlayed in MaterialMatchData, so callers parse it before
     * doing arithmetic.
     */
    private String timePlayed;

    public String getAnimUrl() {
        return ValueUtils.nullToEmpty(animUrl);
    }

    /**
     * Returns null when no object has been supplied through setAuthorOds.
     */
    public MaterialDetailAuthorOdd getAuthorOds() {
        return adAuthorO;
    }

    public String getGroupName() {
        return ValueUtils.nullToEmpty(groupName);
    }

    public String getGuestTeamLogo() {
        return ValueUtils.nullToEmpty(guestTeamLogo);
    }

    public String getGuestTeamName() {
        return ValueUtils.nullToEmpty(guestTeamName);
    }

    public String getGuestTeamScore() {
        return ValueUtils.nullToEmpty(guestTeamScore);
    }

    public String getHasTips() {
        return ValueUtils.nullToEmpty(hasTips);
    }

    public String getHostTeamLogo() {
        return ValueUtils.nullToEmpty(hostTeamLogo);
    }

    public String getHostTeamName() {
        return ValueUtils.nullToEmpty(hostTeamName);
    }

    public String getHostTeamScore() {
        return ValueUtils.nullToEmpty(hostTeamScore);
    }

    public String getIsJc() {
        return ValueUtils.nullToEmpty(isJc);
    }

    public String getJcIssue() {
        return ValueUtils.nullToEmpty(jcIssue);
    }

    public String getJcRound() {
        return ValueUtils.nullToEmpty(jcRound);
    }

    public String getLeagueName() {
        return ValueUtils.nullToEmpty(leagueName);
    }

    public String getLeagueNick() {
        return ValueUtils.nullToEmpty(leagueNick);
    }

    public String getMatchId() {
        return ValueUtils.nullToEmpty(matchId);
    }

    /**
     * Returns null when no object has been supplied through setMatchOds.
     */
    public MaterialDetailOdd getMatchOds() {
        return adMatchO;
    }

    public String getMatchStatus() {
        return ValueUtils.nullToEmpty(matchStatus);
    }

    public String getMatchStatusDesc() {
        return ValueUtils.nullToEmpty(matchStatusDesc);
    }

    public String getMatchTime() {
        return ValueUtils.nullToEmpty(matchTime);
    }

    public String getRoomId() {
        return ValueUtils.nullToEmpty(roomId);
    }

    public String getRound() {
        return ValueUtils.nullToEmpty(round);
    }

    public String getSportId() {
        return ValueUtils.nullToEmpty(sportId);
    }

    public String getTimePlayed() {
        return ValueUtils.nullToEmpty(timePlayed);
    }

    public void setAnimUrl(String animUrl) {
        this.animUrl = animUrl;
    }

    /**
     * Stores the reference as given, null included; getAuthorOds later returns that same
     * reference.
     */
    public void setAuthorOds(MaterialDetailAuthorOdd adAuthorO) {
        this.adAuthorO = adAuthorO;
    }

    public void setGroupName(String groupName) {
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

    public void setHasTips(String hasTips) {
        this.hasTips = hasTips;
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

    public void setIsJc(String isJc) {
        this.isJc = isJc;
    }

    public void setJcIssue(String jcIssue) {
        this.jcIssue = jcIssue;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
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

    public void setMatchOds(MaterialDetailOdd adMatchO) {
        this.adMatchO = adMatchO;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTimePlayed(String timePlayed) {
        this.timePlayed = timePlayed;
    }
}
