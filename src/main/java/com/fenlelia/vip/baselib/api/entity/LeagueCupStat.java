/*
 * Holds one team's row in a cup standings table: counts, rates, averages, names and ids. It
 * implements ListItem by returning the stored itemType. Every field is package-private and has a
 * plain getter and setter, with no checks and no derived values, so a setter never updates a
 * related field. For example, setWinNum leaves winRate-style fields such as drawRate and loseRate
 * and the totalNum count unchanged.
 */
package com.fenlelia.vip.baselib.api.entity;

import adapter.ListItem;

public class LeagueCupStat implements ListItem {
    /**
     * Not derived from any other field, so it stays 0 until setItemType is called, and getItemType
     * returns that value.
     */
    int itemType;
    int drawNum;
    /**
     * Stored and returned as given, with no range check, rounding or recomputation from drawNum
     * and totalNum.
     */
    float drawRate;
    String enName;
    /**
     * Kept as a String while the other table columns are numbers, so its value is passed through
     * unparsed.
     */
    String gameBehind;
    float goalAvg;
    int goalDifferential;
    int goals;
    int id;
    int leagueId;
    int loseGoals;
    int loseNum;
    float loseRate;
    float lostPointsPerGame;
    float pointsPerGame;
    String promotionCnName;
    String promotionEnName;
    /**
     * An int here, while LeagueCupPromotions holds promotionId as a String, so matching a row to
     * its promotion needs a conversion on one side.
     */
    int promotionId;
    int rank;
    /**
     * Independent of recentTenWin and totalNum, and nothing checks that the counts add up.
     */
    int recentTenLose;
    int recentTenWin;
    int score;
    /**
     * Kept as a String and returned exactly as stored.
     */
    String streak;
    int teamId;
    String teamLogo;
    String teamName;
    int totalNum;
    int winNum;

    public int getDrawNum() {
        return drawNum;
    }

    public float getDrawRate() {
        return drawRate;
    }

    public String getEnName() {
        return enName;
    }

    public String getGameBehind() {
        return gameBehind;
    }

    public float getGoalAvg() {
        return goalAvg;
    }

    public int getGoalDifferential() {
        return goalDifferential;
    }

    public int getGoals() {
        return goals;
    }

    public int getId() {
        return id;
    }

    /**
     * ListItem's only use of this row is this value, which is 0 unless setItemType set it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public int getLoseGoals() {
        return loseGoals;
    }

    public int getLoseNum() {
        return loseNum;
    }

    public float getLoseRate() {
        return loseRate;
    }

    public float getLostPointsPerGame() {
        return lostPointsPerGame;
    }

    public float getPointsPerGame() {
        return pointsPerGame;
    }

    public String getPromotionCnName() {
        return promotionCnName;
    }

    public String getPromotionEnName() {
        return promotionEnName;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public int getRank() {
        return rank;
    }

    public int getRecentTenLose() {
        return recentTenLose;
    }

    public int getRecentTenWin() {
        return recentTenWin;
    }

    public int getScore() {
        return score;
    }

    public String getStreak() {
        return streak;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getWinNum() {
        return winNum;
    }

    public void setDrawNum(int drawNum) {
        this.drawNum = drawNum;
    }

    public void setDrawRate(float drawRate) {
        this.drawRate = drawRate;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setGameBehind(String gameBehind) {
        this.gameBehind = gameBehind;
    }

    public void setGoalAvg(float goalAvg) {
        this.goalAvg = goalAvg;
    }

    public void setGoalDifferential(int goalDifferential) {
        this.goalDifferential = goalDifferential;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLoseGoals(int loseGoals) {
        this.loseGoals = loseGoals;
    }

    public void setLoseNum(int loseNum) {
        this.loseNum = loseNum;
    }

    public void setLoseRate(float loseRate) {
        this.loseRate = loseRate;
    }

    public void setLostPointsPerGame(float lostPointsPerGame) {
        this.lostPointsPerGame = lostPointsPerGame;
    }

    public void setPointsPerGame(float pointsPerGame) {
        this.pointsPerGame = pointsPerGame;
    }

    public void setPromotionCnName(String promotionCnName) {
        this.promotionCnName = promotionCnName;
    }

    public void setPromotionEnName(String promotionEnName) {
        this.promotionEnName = promotionEnName;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRecentTenLose(int recentTenLose) {
        this.recentTenLose = recentTenLose;
    }

    public void setRecentTenWin(int recentTenWin) {
        this.recentTenWin = recentTenWin;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStreak(String streak) {
        this.streak = streak;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }
}
