/*
 * Describes one team's row in a ranking table, holding names, win and loss counts, per-game points
 * and a rank, all as strings. Every getter routes through defaultValue, so callers get an empty
 * string instead of null for any field that was never set.
 */
package com.fenlelia.vip.baselib.api.entity;

public class BBRank {
    private String continuousStatus;
    private String enTeamFullName;
    private String enTeamName;
    /**
     * Win and loss counts are strings, so deriving a win rate requires parsing both and handling
     * the empty result for a missing value. For example, 30 wins and 10 losses give 30 / 40 =
     * 0.75.
     */
    private String loseNum;
    private String lostPointsPerGame;
    private String pointsPerGame;
    /**
     * rank is text, so sorting rows by it compares characters: "10" sorts before "2". Callers
     * needing numeric order must parse it first.
     */
    private String rank;
    private String rankName;
    private String teamFullName;
    private String teamId;
    private String teamName;
    private String winNum;

    /**
     * Replaces only null, so an empty or whitespace string set by a caller comes back unchanged.
     */
    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    public String getContinuousStatus() {
        return defaultValue(this.continuousStatus);
    }

    public String getEnTeamFullName() {
        return defaultValue(this.enTeamFullName);
    }

    public String getEnTeamName() {
        return defaultValue(this.enTeamName);
    }

    public String getLoseNum() {
        return defaultValue(this.loseNum);
    }

    public String getLostPointsPerGame() {
        return defaultValue(this.lostPointsPerGame);
    }

    public String getPointsPerGame() {
        return defaultValue(this.pointsPerGame);
    }

    public String getRank() {
        return defaultValue(this.rank);
    }

    public String getRankName() {
        return defaultValue(this.rankName);
    }

    public String getTeamFullName() {
        return defaultValue(this.teamFullName);
    }

    /**
     * teamId also falls back to an empty string, so code matching rows by id cannot tell a missing
     * id from an empty one.
     */
    public String getTeamId() {
        return defaultValue(this.teamId);
    }

    public String getTeamName() {
        return defaultValue(this.teamName);
    }

    public String getWinNum() {
        return defaultValue(this.winNum);
    }

    public void setContinuousStatus(String continuousStatus) {
        this.continuousStatus = continuousStatus;
    }

    public void setEnTeamFullName(String enTeamFullName) {
        this.enTeamFullName = enTeamFullName;
    }

    public void setEnTeamName(String enTeamName) {
        this.enTeamName = enTeamName;
    }

    public void setLoseNum(String loseNum) {
        this.loseNum = loseNum;
    }

    public void setLostPointsPerGame(String lostPointsPerGame) {
        this.lostPointsPerGame = lostPointsPerGame;
    }

    public void setPointsPerGame(String pointsPerGame) {
        this.pointsPerGame = pointsPerGame;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setTeamFullName(String teamFullName) {
        this.teamFullName = teamFullName;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setWinNum(String winNum) {
        this.winNum = winNum;
    }
}
