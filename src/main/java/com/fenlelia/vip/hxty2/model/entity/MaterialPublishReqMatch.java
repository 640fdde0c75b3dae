/*
 * Holds one match's part of a publish request: teams, league, time, status, play type, odds value,
 * tendency, the paired 同博 value and tendency, sport id, hp, and a nested
 * MaterialPublishReqMatchOdd. MaterialPublishReqBody collects these in its matchList. Every String
 * getter goes through ValueUtils.nullToEmpty, while getMatchOdd returns its field as stored.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

public class MaterialPublishReqMatch {
    private String bothOds;//同博值
    private String bothPtResult;//同博倾向
    private String guestTeamName;//客队名称
    private String hostTeamName;//主队名称
    private String labels;//标签
    private String leagueId;//联赛id
    private String leagueName;//联赛名称
    private String matchId;//比赛id
    /**
     * matchStatus has no comment and no check here; any string the setter receives is kept.
     */
    private String matchStatus;
    private String matchTime;//比赛时间

    /**
     * This playType and the playType inside matchOdd are separate fields; setting one does not
     * update the other.
     */
    private String playType;//玩法类型
    private String ods;//赔率值
    private String ptResult;//倾向

    private String sportId;//运动id
    /**
     * hp sits apart from matchOdd, whose own hp field is labelled 让球数. The two are set
     * independently, so nothing here keeps them equal.
     */
    private String hp;

    /**
     * matchOdd has no default and its getter substitutes nothing, so a match built without
     * setMatchOdd returns null from getMatchOdd.
     */
    private MaterialPublishReqMatchOdd matchOdd;

    public String getBothOds() {
        return ValueUtils.nullToEmpty(bothOds);
    }

    public String getBothPtResult() {
        return ValueUtils.nullToEmpty(bothPtResult);
    }

    public String getGuestTeamName() {
        return ValueUtils.nullToEmpty(guestTeamName);
    }

    public String getHostTeamName() {
        return ValueUtils.nullToEmpty(hostTeamName);
    }

    public String getHp() {
        return ValueUtils.nullToEmpty(hp);
    }

    public String getLabels() {
        return ValueUtils.nullToEmpty(labels);
    }

    public String getLeagueId() {
        return ValueUtils.nullToEmpty(leagueId);
    }

    public String getLeagueName() {
        return ValueUtils.nullToEmpty(leagueName);
    }

    public String getMatchId() {
        return ValueUtils.nullToEmpty(matchId);
    }

    public MaterialPublishReqMatchOdd getMatchOdd() {
        return matchOdd;
    }

    public String getMatchStatus() {
        return ValueUtils.nullToEmpty(matchStatus);
    }

    public String getMatchTime() {
        return ValueUtils.nullToEmpty(matchTime);
    }

    public String getOds() {
        return ValueUtils.nullToEmpty(ods);
    }

    public String getPlayType() {
        return ValueUtils.nullToEmpty(playType);
    }

    public String getPtResult() {
        return ValueUtils.nullToEmpty(ptResult);
    }

    public String getSportId() {
        return ValueUtils.nullToEmpty(sportId);
    }

    /**
     * Setters keep nulls; only the getters replace them with ValueUtils.nullToEmpty output. A
     * match copied field by field through the getters therefore carries that output, not null.
     */
    public void setBothOds(String bothOds) {
        this.bothOds = bothOds;
    }

    public void setBothPtResult(String bothPtResult) {
        this.bothPtResult = bothPtResult;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setLabels(String labels) {
        this.labels = labels;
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

    /**
     * Keeps the passed object itself, so later changes to it show up through getMatchOdd.
     */
    public void setMatchOdd(MaterialPublishReqMatchOdd matchOdd) {
        this.matchOdd = matchOdd;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOds(String ods) {
        this.ods = ods;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPtResult(String ptResult) {
        this.ptResult = ptResult;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

}
