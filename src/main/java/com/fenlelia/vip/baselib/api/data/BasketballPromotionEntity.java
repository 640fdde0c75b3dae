/*
 * Represents one slot of a promotion bracket, filled by Gson from the JSON keys named in each
 * @SerializedName. Each slot holds two teams, each with an id, name, logo, score, a BoScore array
 * and a Comefrom value, plus round, line and parent ordering and a winner. getTeam1BoScoreNum and
 * getTeam2BoScoreNum total the BoScore arrays, and getWinnerToInt gives winner as a primitive, so
 * callers can use them without null checks. The public top and bottom fields let code link a slot
 * to two other slots of the same type.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class BasketballPromotionEntity {
    @SerializedName("beginTime")
    private String beginTime;
    public BasketballPromotionEntity bottom;
    @SerializedName("id")
    private Integer id;
    @SerializedName("lineOrder")
    private Integer lineOrder;
    /**
     * matchIds is a single String rather than a list, and this class never splits or parses it.
     */
    @SerializedName("matchIds")
    private String matchIds;
    /**
     * parentId is a nullable Integer, so a slot without a parent reads as null rather than 0.
     */
    @SerializedName("parentId")
    private Integer parentId;
    @SerializedName("promotionId")
    private Integer promotionId;
    @SerializedName("promotionMode")
    private String promotionMode;
    @SerializedName("roundDescript")
    private String roundDescript;
    @SerializedName("roundOrder")
    private Integer roundOrder;
    @SerializedName("status")
    private Integer status;
    /**
     * The array itself may be null, and so may any of its elements; the BoScoreNum getters
     * tolerate both.
     */
    @SerializedName("team1BoScore")
    private Integer[] team1BoScore;
    @SerializedName("team1Comefrom")
    private Integer team1Comefrom;
    @SerializedName("team1Id")
    private Integer team1Id;

    @SerializedName("team1Logo")
    private String team1Logo;

    @SerializedName("team1Name")
    private String team1Name;
    @SerializedName("team1Score")
    private Integer team1Score;
    @SerializedName("team2BoScore")
    private Integer[] team2BoScore;
    @SerializedName("team2Comefrom")
    private Integer team2Comefrom;
    @SerializedName("team2Id")
    private Integer team2Id;
    @SerializedName("team2Logo")
    private String team2Logo;
    @SerializedName("team2Name")
    private String team2Name;

    @SerializedName("team2Score")
    private Integer team2Score;
    /**
     * Second public link to another entity; like bottom, it is never set anywhere in this class.
     */
    public BasketballPromotionEntity top;

    @SerializedName("winner")
    private Integer winner;

    public String getBeginTime() {
        return beginTime;
    }

    public Integer getId() {
        return this.id;
    }


    public Integer getLineOrder() {
        return lineOrder;
    }

    public String getMatchIds() {
        return matchIds;
    }

    public Integer getParentId() {
        return parentId;
    }

    public Integer getPromotionId() {
        return promotionId;
    }

    public String getPromotionMode() {
        return promotionMode;
    }

    public String getRoundDescript() {
        return roundDescript;
    }

    public Integer getRoundOrder() {
        return roundOrder;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns the stored array, so writing to its elements changes the scores this entity holds.
     */
    public Integer[] getTeam1BoScore() {
        return team1BoScore;
    }

    /**
     * Sums the non-null elements of team1BoScore, so {25, null, 30} gives 55 and a null or empty
     * array gives 0; the int total wraps around if the sum exceeds Integer.MAX_VALUE.
     */
    public int getTeam1BoScoreNum() {
        int total = 0;
        if (team1BoScore != null) {
            for (Integer score : team1BoScore) {
                // Skipping nulls avoids the NullPointerException that unboxing a null element into
                // total would throw.
                if (score != null)
                    total += score;
            }
        }
        return total;
    }

    public Integer getTeam1Comefrom() {
        return team1Comefrom;
    }

    public Integer getTeam1Id() {
        return team1Id;
    }

    public String getTeam1Logo() {
        return this.team1Logo;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public Integer getTeam1Score() {
        return this.team1Score;
    }

    public Integer[] getTeam2BoScore() {
        return team2BoScore;
    }

    /**
     * Same summing rule as getTeam1BoScoreNum, applied to team2BoScore; the two loops are separate
     * copies, so a change to one must be repeated in the other.
     */
    public int getTeam2BoScoreNum() {
        int total = 0;
        if (team2BoScore != null) {
            for (Integer score : team2BoScore) {
                if (score != null)
                    total += score;
            }
        }
        return total;
    }


    public Integer getTeam2Comefrom() {
        return team2Comefrom;
    }

    public Integer getTeam2Id() {
        return team2Id;
    }

    public String getTeam2Logo() {
        return team2Logo;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public Integer getTeam2Score() {
        return team2Score;
    }

    public Integer getWinner() {
        return winner;
    }

    /**
     * A null winner is mapped to 0, so the result cannot tell an unset winner from an explicit 0;
     * use getWinner when that difference matters.
     */
    public int getWinnerToInt() {
        return winner == null ? 0 : winner;
    }

    /**
     * The begin time is stored as the String it arrives as, and no parsing or format check happens
     * here.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;

    }

    public void setId(Integer id) {
        this.id = id;
    }


    public void setLineOrder(Integer lineOrder) {
        this.lineOrder = lineOrder;
    }

    public void setMatchIds(String matchIds) {
        this.matchIds = matchIds;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionMode(String promotionMode) {
        this.promotionMode = promotionMode;
    }

    public void setRoundDescript(String roundDescript) {
        this.roundDescript = roundDescript;
    }

    public void setRoundOrder(Integer roundOrder) {
        this.roundOrder = roundOrder;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Stores the caller's array without copying it, so later changes the caller makes to that
     * array show up in getTeam1BoScoreNum.
     */
    public void setTeam1BoScore(Integer[] team1BoScore) {
        this.team1BoScore = team1BoScore;
    }

    public void setTeam1Comefrom(Integer team1Comefrom) {
        this.team1Comefrom = team1Comefrom;
    }

    public void setTeam1Id(Integer team1Id) {
        this.team1Id = team1Id;
    }

    public void setTeam1Logo(String team1Logo) {
        this.team1Logo = team1Logo;
    }

    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public void setTeam1Score(Integer team1Score) {
        this.team1Score = team1Score;
    }

    /**
     * Same reference-sharing rule as setTeam1BoScore, applied to team2's array.
     */
    public void setTeam2BoScore(Integer[] team2BoScore) {
        this.team2BoScore = team2BoScore;
    }

    public void setTeam2Comefrom(Integer team2Comefrom) {
        this.team2Comefrom = team2Comefrom;
    }

    public void setTeam2Id(Integer team2Id) {
        this.team2Id = team2Id;
    }

    public void setTeam2Logo(String team2Logo) {
        this.team2Logo = team2Logo;
    }

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public void setTeam2Score(Integer team2Score) {
        this.team2Score = team2Score;
    }

    /**
     * Accepts null, which getWinnerToInt then reports as 0.
     */
    public void setWinner(Integer winner) {
        this.winner = winner;
    }
}
