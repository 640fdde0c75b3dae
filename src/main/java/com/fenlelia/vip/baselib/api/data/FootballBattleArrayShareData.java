/*
 * Mutable bean for a football match lineup with mirrored host and guest halves. Each half has a
 * coach name, formation, player list, a separate single Pos0 item, logo, name and score, and the
 * match as a whole has league, round, refereeName, time and appDownloadUrl. Eight String getters
 * wrap their field in ValueUtils.nullToEmpty; the rest return the raw field, so coach names,
 * formations, scores, both lists and both Pos0 items can come back null. Setters store what they
 * are given by reference, without copying.
 */
package com.fenlelia.vip.baselib.api.data;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

public class FootballBattleArrayShareData {
    private String appDownloadUrl;
    private String guestCoachName;
    private String guestFormation;
    private List<MatchLineupItemBean> guestList;
    private String guestLogo;
    private String guestName;
    /**
     * guestPos0 is held apart from guestList, and nothing here checks whether it also appears in
     * the list. The same holds for hostPos0 and hostList.
     */
    private MatchLineupItemBean guestPos0;
    /**
     * Team scores are Strings, not numbers, and their getters do not wrap them, so an unset score
     * reads as null rather than empty.
     */
    private String guestTeamScore;
    private String hostCoachName;
    private String hostFormation;
    private List<MatchLineupItemBean> hostList;
    private String hostLogo;
    private String hostName;
    private MatchLineupItemBean hostPos0;
    private String hostTeamScore;
    private String league;
    private String refereeName;
    private String round;
    /**
     * Primitive long, so an unset time reads as 0. The class attaches no unit to it.
     */
    private long time;

    public String getAppDownloadUrl() {
        return ValueUtils.nullToEmpty(appDownloadUrl);
    }

    /**
     * Returned raw, unlike guestName, so a caller that displays it must handle null itself.
     */
    public String getGuestCoachName() {
        return guestCoachName;
    }

    public String getGuestFormation() {
        return guestFormation;
    }

    /**
     * Returns the stored list reference or null; editing the returned list changes this object's
     * data.
     */
    public List<MatchLineupItemBean> getGuestList() {
        return guestList;
    }

    public String getGuestLogo() {
        return ValueUtils.nullToEmpty(guestLogo);
    }

    public String getGuestName() {
        return ValueUtils.nullToEmpty(guestName);
    }

    public MatchLineupItemBean getGuestPos0() {
        return guestPos0;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostCoachName() {
        return hostCoachName;
    }

    public String getHostFormation() {
        return hostFormation;
    }

    public List<MatchLineupItemBean> getHostList() {
        return hostList;
    }

    public String getHostLogo() {
        return ValueUtils.nullToEmpty(hostLogo);
    }

    public String getHostName() {
        return ValueUtils.nullToEmpty(hostName);
    }

    public MatchLineupItemBean getHostPos0() {
        return hostPos0;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeague() {
        return ValueUtils.nullToEmpty(league);
    }

    public String getRefereeName() {
        return ValueUtils.nullToEmpty(refereeName);
    }

    public String getRound() {
        return ValueUtils.nullToEmpty(round);
    }

    public long getTime() {
        return time;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public void setGuestCoachName(String guestCoachName) {
        this.guestCoachName = guestCoachName;
    }

    public void setGuestFormation(String guestFormation) {
        this.guestFormation = guestFormation;
    }

    public void setGuestList(List<MatchLineupItemBean> guestList) {
        this.guestList = guestList;
    }

    public void setGuestLogo(String guestLogo) {
        this.guestLogo = guestLogo;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setGuestPos0(MatchLineupItemBean guestPos0) {
        this.guestPos0 = guestPos0;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostCoachName(String hostCoachName) {
        this.hostCoachName = hostCoachName;
    }

    public void setHostFormation(String hostFormation) {
        this.hostFormation = hostFormation;
    }

    public void setHostList(List<MatchLineupItemBean> hostList) {
        this.hostList = hostList;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostPos0(MatchLineupItemBean hostPos0) {
        this.hostPos0 = hostPos0;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
