/*
 * Carries the ids that identify one match for a statistics request. They are set once through the
 * six-argument constructor or changed through the setters, and each field maps to the JSON key of
 * the same name.
 */
package com.fenlelia.vip.baselib.data.request;

import com.google.gson.annotations.SerializedName;

/**
 * 获取比赛统计信息请求体
 */
public class MatchScheduleTodayStatsRequestItemBean {
    @SerializedName("leagueId")
    public int leagueId;
    @SerializedName("seasonId")
    public int seasonId;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("hostTeamId")
    public int hostTeamId;
    @SerializedName("guestTeamId")
    public int guestTeamId;


    /**
     * All six parameters are ints, so passing them out of order, such as matchId where seasonId
     * belongs, compiles and silently builds a request for other ids. No no-argument constructor
     * exists.
     */
    public MatchScheduleTodayStatsRequestItemBean(int leagueId,int seasonId,int groupId,int matchId,int hostTeamId,int guestTeamId) {
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.groupId = groupId;
        this.matchId = matchId;
        this.hostTeamId = hostTeamId;
        this.guestTeamId = guestTeamId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGuestTeamId(int guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setHostTeamId(int hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

}
