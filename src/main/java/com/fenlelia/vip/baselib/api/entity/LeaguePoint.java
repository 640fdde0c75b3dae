/*
 * Holds one team's points-table row for a league or cup, with every value kept as a String. Each
 * getter except getWinAvg and getCurrTeamNameLen4 turns a null field into "", most with an inline
 * check and draw, lost and win through ValueUtils.nullToEmpty. The setters store values as given.
 * getCurrTeamNameLen4 adds a lazily filled short-name cache that is derived from teamName.
 */
package com.fenlelia.vip.baselib.api.entity;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 某联赛（杯赛）各球队积分信息
 */
public class LeaguePoint {
    /**
     * Numeric columns such as draw, goal, lost, point and win are Strings, so arithmetic needs
     * parsing first, and when compared as text "10" sorts before "9".
     */
    private String draw;
    private String goal;
    private String id;
    private String leagueId;
    private String leagueName;
    private String lost;
    private String point;
    private String teamId;
    private String teamName;
    /**
     * Separate from point: each has its own getter and setter, and neither is computed from the
     * other.
     */
    private String points;
    private String winAvg;
    private String goalAvg;
    private String teamLogo;
    private String depart;
    private String score;
    private String win;
    private String matchCount;
    private String gameBehind;
    private String lostGoal;
    private String lostPoints;
    private String enName;
    /**
     * Independent of teamName, because getCurrTeamNameLen4 truncates teamName and never reads this
     * field.
     */
    private String currTeamName;
    private String continuousStatus;
    private String teamRank;

    private String currTeamNameLen3;
    /**
     * Cache that only getCurrTeamNameLen4 reads and writes, with no setter of its own.
     */
    private String currTeamNameLen4;

    public String getContinuousStatus() {
        // Returns "" instead of null, so callers can call String methods on the result without a
        // null check.
        return continuousStatus == null ? "" : continuousStatus;
    }

    public String getCurrTeamName() {
        return currTeamName == null ? "" : currTeamName;
    }


    /**
     * Truncates the team name to 4 through StringUtils.truncate and caches the result in
     * currTeamNameLen4. setTeamName does not clear the cache, so a renamed team keeps its old
     * short name. An empty result is recomputed on every call. If truncation throws, the full name
     * is returned without being cached.
     */
    public String getCurrTeamNameLen4() {
        try {
            if (TextUtils.isEmpty(currTeamNameLen4)) {
                // Goes through getTeamName, so a null teamName reaches truncate as "" rather than
                // null.
                currTeamNameLen4 = StringUtils.truncate(getTeamName(), 4);
            }
        } catch (Exception e) {
            return getTeamName();
        }
        return currTeamNameLen4;
    }

    public String getDepart() {
        return depart == null ? "" : depart;
    }

    public String getDraw() {
        // Uses ValueUtils.nullToEmpty where the neighbouring getters use an inline null check, as
        // getLost and getWin also do.
        return ValueUtils.nullToEmpty(draw);
    }

    public String getEnName() {
        return enName == null ? "" : enName;
    }

    public String getGameBehind() {
        return gameBehind == null ? "" : gameBehind;
    }

    public String getGoal() {
        return goal == null ? "" : goal;
    }

    public String getGoalAvg() {
        return goalAvg == null ? "" : goalAvg;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getLeagueId() {
        return leagueId == null ? "" : leagueId;
    }

    public String getLeagueName() {
        return leagueName == null ? "" : leagueName;
    }

    public String getLost() {
        return ValueUtils.nullToEmpty(lost);
    }

    public String getLostGoal() {
        return lostGoal == null ? "" : lostGoal;
    }

    public String getLostPoints() {
        return lostPoints == null ? "" : lostPoints;
    }

    public String getMatchCount() {
        return matchCount == null ? "" : matchCount;
    }

    public String getPoint() {
        return point == null ? "" : point;
    }

    public String getPoints() {
        return points == null ? "" : points;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public String getTeamId() {
        return teamId == null ? "" : teamId;
    }

    public String getTeamLogo() {
        return teamLogo == null ? "" : teamLogo;
    }

    public String getTeamName() {
        // Also the input to getCurrTeamNameLen4, so the "" it returns for a null teamName is what
        // gets truncated.
        return teamName == null ? "" : teamName;
    }


    public String getTeamRank() {
        return teamRank == null ? "" : teamRank;
    }

    public String getWin() {
        return ValueUtils.nullToEmpty(win);
    }


    public String getWinAvg() {
        // The only plain getter here that returns its field as stored, so the result is null when
        // winAvg was never set.
        return winAvg;
    }

    public void setContinuousStatus(String continuousStatus) {
        this.continuousStatus = continuousStatus;
    }

    public void setCurrTeamName(String currTeamName) {
        // Has no effect on getCurrTeamNameLen4, which works from teamName.
        this.currTeamName = currTeamName;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setGameBehind(String gameBehind) {
        this.gameBehind = gameBehind;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public void setGoalAvg(String goalAvg) {
        this.goalAvg = goalAvg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public void setLostGoal(String lostGoal) {
        this.lostGoal = lostGoal;
    }

    public void setLostPoints(String lostPoints) {
        this.lostPoints = lostPoints;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamRank(String teamRank) {
        this.teamRank = teamRank;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public void setWinAvg(String winAvg) {
        this.winAvg = winAvg;
    }


}
