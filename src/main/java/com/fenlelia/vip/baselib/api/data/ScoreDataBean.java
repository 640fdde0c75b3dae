/*
 * Holds one team's row in a standings table as Gson parses it: identity and promotion fields, win,
 * loss and draw counts, goals for and against, points and recent form. Nothing is computed here.
 * Totals, averages, rates and differentials arrive already calculated and are returned as
 * received, so they are never checked against each other.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * Visibility is mixed: some fields are public and can be read or written directly, while others
 * are private behind accessors. Numeric fields default to 0 when their key is absent, which cannot
 * be told apart from a real zero; string fields default to null.
 */
public class ScoreDataBean {

    @SerializedName("id")
    private int id;

    /**
     * 联赛id
     */
    @SerializedName("leagueId")
    public int leagueId;

    /**
     * 晋级Id
     */
    @SerializedName("promotionId")
    private int promotionId;

    /**
     * 晋级中文名称
     */
    @SerializedName("promotionCnName")
    private String promotionCnName;

    /**
     * 晋级英文名称
     */
    @SerializedName("promotionEnName")
    private String promotionEnName;

    /**
     * 排名
     */
    @SerializedName("rank")
    public int rank;

    /**
     * 球队名称
     */
    @SerializedName("teamName")
    public String teamName;

    /**
     * 球队Id
     */
    @SerializedName("teamId")
    public int teamId;

    /**
     * 球队logo
     */
    @SerializedName("teamLogo")
    public String teamLogo;


    /**
     * 球队英文名
     */
    @SerializedName("enName")
    private String enName;

    /**
     * 总比赛场次
     */
    @SerializedName("totalNum")
    public int totalNum;

    /**
     * 胜场
     */
    @SerializedName("winNum")
    public int winNum;

    /**
     * 负场
     */
    @SerializedName("loseNum")
    public int loseNum;

    /**
     * 平局
     */
    @SerializedName("drawNum")
    public int drawNum;

    /**
     * 胜率
     */
    @SerializedName("adWR")
    private double adWR;

    /**
     * 胜场差
     */
    @SerializedName("gameBehind")
    private String gameBehind;

    /**
     * 连胜/连负
     */
    @SerializedName("streak")
    private String streak;

    /**
     * 总进球数
     */
    @SerializedName("goals")
    public int goals;

    /**
     * 总失球数
     */
    @SerializedName("loseGoals")
    public int loseGoals;

    /**
     * 净胜球，可为负
     */
    @SerializedName("goalDifferential")
    private int goalDifferential;

    /**
     * 场均进球数
     */
    @SerializedName("goalAvg")
    public double goalAvg;

    /**
     * 排名积分
     */
    @SerializedName("score")
    public int score;

    /**
     * 最近10场战绩
     */
    @SerializedName("recentTen")
    private String recentTen;

    /**
     * 近10场胜
     */
    @SerializedName("recentTenWin")
    private int recentTenWin;

    /**
     * 近10场负
     */
    @SerializedName("recentTenLose")
    public int recentTenLose;

    /**
     * 近期状态
     */
    @SerializedName("recentStatus")
    private String recentStatus;

    /**
     * 每场得分
     */
    @SerializedName("pointsPerGame")
    private String pointsPerGame;

    /**
     * 每场失分
     */
    @SerializedName("lostPointsPerGame")
    private String lostPointsPerGame;


    public int getDrawNum() {
        return drawNum;
    }

    public String getEnName() {
        return enName;
    }

    /**
     * Kept as a String rather than a number and returned exactly as sent, so any arithmetic on it
     * needs the caller to parse it.
     */
    public String getGameBehind() {
        return gameBehind;
    }

    /**
     * Returns the received value, not a figure recomputed from goals and totalNum. With totalNum 0
     * the class still returns whatever was sent.
     */
    public double getGoalAvg() {
        return goalAvg;
    }

    /**
     * Can be negative. It is stored separately and not derived from goals minus loseGoals: with
     * goals 30 and loseGoals 35 a caller expecting -5 gets whatever the JSON held.
     */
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
     * leagueId is an int here, while ScheduleMatch keeps leagueId as a String, so comparing the
     * two needs a conversion.
     */
    public int getLeagueId() {
        return leagueId;
    }

    public int getLoseGoals() {
        return loseGoals;
    }

    public int getLoseNum() {
        return loseNum;
    }

    public String getLostPointsPerGame() {
        return lostPointsPerGame;
    }

    public String getPointsPerGame() {
        return pointsPerGame;
    }

    public String getPromotionCnName() {
        return promotionCnName;
    }

    public String getPromotionEnName() {
        return promotionEnName;
    }

    /**
     * promotionId and the two promotion name fields are stored as received; the class neither
     * looks up the id nor checks that the names match it.
     */
    public int getPromotionId() {
        return promotionId;
    }

    public int getRank() {
        return rank;
    }

    public String getRecentStatus() {
        return recentStatus;
    }

    /**
     * recentTen is a raw string, while recentTenWin and recentTenLose are separate ints, and none
     * of the three is parsed from the others.
     */
    public String getRecentTen() {
        return recentTen;
    }

    public int getRecentTenLose() {
        return recentTenLose;
    }

    public int getRecentTenWin() {
        return recentTenWin;
    }

    /**
     * Returns ranking points as received. rank is also received and is not computed from this
     * value.
     */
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

    /**
     * The accessor name differs from the field: getWRate and setWRate read and write adWR, which
     * Gson fills from the adWR key. The double is returned without rounding or range checks.
     */
    public double getWRate() {
        return adWR;
    }

    public int getWinNum() {
        return winNum;
    }

    public void setDrawNum(int drawNum) {
        this.drawNum = drawNum;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setGameBehind(String gameBehind) {
        this.gameBehind = gameBehind;
    }

    public void setGoalAvg(double goalAvg) {
        this.goalAvg = goalAvg;
    }

    /**
     * Accepts any int, including negatives, and does not touch goals or loseGoals.
     */
    public void setGoalDifferential(int goalDifferential) {
        this.goalDifferential = goalDifferential;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setLostPointsPerGame(String lostPointsPerGame) {
        this.lostPointsPerGame = lostPointsPerGame;
    }

    public void setPointsPerGame(String pointsPerGame) {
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

    public void setRecentStatus(String recentStatus) {
        this.recentStatus = recentStatus;
    }

    public void setRecentTen(String recentTen) {
        this.recentTen = recentTen;
    }

    /**
     * Does not update recentTen or recentTenWin, so keeping the three consistent is up to the
     * caller.
     */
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

    public void setWRate(double adWR) {
        this.adWR = adWR;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }
}
