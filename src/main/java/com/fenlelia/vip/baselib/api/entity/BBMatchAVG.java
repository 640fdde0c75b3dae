/*
 * Holds per-game average statistics as strings, set through plain setters and read through getters
 * that never return null. Every getter passes its field through defaultValue, which swaps null for
 * an empty string, so callers can bind the results without null checks. An empty string supplied
 * by a setter is returned as it is. The field set overlaps with BBAnalysisHistoryTechBean but is
 * smaller and names the shot count numbersOfShotsPerGame.
 */
package com.fenlelia.vip.baselib.api.entity;

public class BBMatchAVG {
    private String assistsPerGame;
    private String blocksPerGame;
    private String defensiveReboundsPerGame;
    /**
     * Stored as text. A caller that needs to compare or sum averages must parse it and treat the
     * empty result of a null field as missing rather than as zero.
     */
    private String fieldGoalPercentagePerGame;
    private String fieldGoalsPerGame;
    private String freeThrowPercentagePerGame;
    private String freeThrowsPerGame;
    private String lostPointsPerGame;
    private String numbersOfShotsPerGame;
    private String offensiveReboundsPerGame;
    private String pointsPerGame;
    private String reboundsPerGame;
    private String stealsPerGame;
    private String threePointPercentagePerGame;
    private String threePointsPerGame;
    private String turnoverPerGame;

    /**
     * Only null is replaced. Unlike a TextUtils.isEmpty check, whitespace passes through, so a
     * setter given a single space makes the getter return that space.
     */
    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    public String getAssistsPerGame() {
        // Returns an empty string for an unset field. Every getter in this class uses the same
        // path, so none of them can return null.
        return defaultValue(this.assistsPerGame);
    }

    public String getBlocksPerGame() {
        return defaultValue(this.blocksPerGame);
    }

    public String getDefensiveReboundsPerGame() {
        return defaultValue(this.defensiveReboundsPerGame);
    }

    public String getFieldGoalPercentagePerGame() {
        return defaultValue(this.fieldGoalPercentagePerGame);
    }

    public String getFieldGoalsPerGame() {
        return defaultValue(this.fieldGoalsPerGame);
    }

    public String getFreeThrowPercentagePerGame() {
        return defaultValue(this.freeThrowPercentagePerGame);
    }

    public String getFreeThrowsPerGame() {
        return defaultValue(this.freeThrowsPerGame);
    }

    public String getLostPointsPerGame() {
        return defaultValue(this.lostPointsPerGame);
    }

    public String getNumbersOfShotsPerGame() {
        return defaultValue(this.numbersOfShotsPerGame);
    }

    public String getOffensiveReboundsPerGame() {
        return defaultValue(this.offensiveReboundsPerGame);
    }

    public String getPointsPerGame() {
        return defaultValue(this.pointsPerGame);
    }

    public String getReboundsPerGame() {
        return defaultValue(this.reboundsPerGame);
    }

    public String getStealsPerGame() {
        return defaultValue(this.stealsPerGame);
    }

    public String getThreePointPercentagePerGame() {
        return defaultValue(this.threePointPercentagePerGame);
    }

    public String getThreePointsPerGame() {
        return defaultValue(this.threePointsPerGame);
    }

    public String getTurnoverPerGame() {
        return defaultValue(this.turnoverPerGame);
    }

    /**
     * A setter given null accepts it; the null is hidden later by defaultValue rather than
     * rejected here.
     */
    public void setAssistsPerGame(String assistsPerGame) {
        this.assistsPerGame = assistsPerGame;
    }

    public void setBlocksPerGame(String blocksPerGame) {
        this.blocksPerGame = blocksPerGame;
    }

    public void setDefensiveReboundsPerGame(String defensiveReboundsPerGame) {
        this.defensiveReboundsPerGame = defensiveReboundsPerGame;
    }

    public void setFieldGoalPercentagePerGame(String fieldGoalPercentagePerGame) {
        this.fieldGoalPercentagePerGame = fieldGoalPercentagePerGame;
    }

    public void setFieldGoalsPerGame(String fieldGoalsPerGame) {
        this.fieldGoalsPerGame = fieldGoalsPerGame;
    }

    public void setFreeThrowPercentagePerGame(String freeThrowPercentagePerGame) {
        this.freeThrowPercentagePerGame = freeThrowPercentagePerGame;
    }

    public void setFreeThrowsPerGame(String freeThrowsPerGame) {
        this.freeThrowsPerGame = freeThrowsPerGame;
    }

    public void setLostPointsPerGame(String lostPointsPerGame) {
        this.lostPointsPerGame = lostPointsPerGame;
    }

    public void setNumbersOfShotsPerGame(String numbersOfShotsPerGame) {
        this.numbersOfShotsPerGame = numbersOfShotsPerGame;
    }

    public void setOffensiveReboundsPerGame(String offensiveReboundsPerGame) {
        this.offensiveReboundsPerGame = offensiveReboundsPerGame;
    }

    public void setPointsPerGame(String pointsPerGame) {
        this.pointsPerGame = pointsPerGame;
    }

    public void setReboundsPerGame(String reboundsPerGame) {
        this.reboundsPerGame = reboundsPerGame;
    }

    public void setStealsPerGame(String stealsPerGame) {
        this.stealsPerGame = stealsPerGame;
    }

    public void setThreePointPercentagePerGame(String threePointPercentagePerGame) {
        this.threePointPercentagePerGame = threePointPercentagePerGame;
    }

    public void setThreePointsPerGame(String threePointsPerGame) {
        this.threePointsPerGame = threePointsPerGame;
    }

    /**
     * Setting null here makes getTurnoverPerGame return an empty string, not the previous value,
     * because the field is overwritten before any defaulting happens.
     */
    public void setTurnoverPerGame(String turnoverPerGame) {
        this.turnoverPerGame = turnoverPerGame;
    }
}
