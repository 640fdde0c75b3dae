/*
 * Carries a set of per-game statistics as strings, each with a plain getter and setter and no
 * conversion or validation. Unlike BBMatchAVG, none of these getters substitute a default, so any
 * value never set reads back as null and display or parsing code must check for that. Percentages
 * and counts are all text, so a caller doing arithmetic has to parse them first, for example
 * turning two field goal percentage strings into numbers before comparing them.
 */
package com.fenlelia.vip.baselib.api.entity;

public class BBAnalysisHistoryTechBean {
    private String assistsPerGame;
    private String blocksPerGame;
    private String defensiveReboundsPerGame;
    private String fieldGoalPercentagePerGame;
    private String fieldGoalsPerGame;
    private String freeThrowPercentagePerGame;
    /**
     * freeThrowsMadePerGame, possessionRatePerGame and threePointsMadePerGame have no counterpart
     * in BBMatchAVG, so copying between the two types loses these three values.
     */
    private String freeThrowsMadePerGame;
    private String freeThrowsPerGame;
    private String lostPointsPerGame;
    /**
     * Spelled numberOfShotsPerGame here but numbersOfShotsPerGame in BBMatchAVG, so a mapping
     * keyed on names would not match the two.
     */
    private String numberOfShotsPerGame;
    private String offensiveReboundsPerGame;
    private String pointsPerGame;
    private String possessionRatePerGame;
    private String reboundsPerGame;
    private String stealsPerGame;
    private String threePointPercentagePerGame;
    private String threePointsMadePerGame;
    private String threePointsPerGame;
    private String turnoverPerGame;

    public String getAssistsPerGame() {
        // Returns the stored reference directly. Null means the value was never set or was set to
        // null, since nothing in this class replaces it.
        return this.assistsPerGame;
    }

    public String getBlocksPerGame() {
        return this.blocksPerGame;
    }

    public String getDefensiveReboundsPerGame() {
        return this.defensiveReboundsPerGame;
    }

    public String getFieldGoalPercentagePerGame() {
        // The percentage is kept exactly as supplied, so whoever sets it decides whether it
        // carries a percent sign or is a fraction. This class never normalises it.
        return this.fieldGoalPercentagePerGame;
    }

    public String getFieldGoalsPerGame() {
        return this.fieldGoalsPerGame;
    }

    public String getFreeThrowPercentagePerGame() {
        return this.freeThrowPercentagePerGame;
    }

    public String getFreeThrowsMadePerGame() {
        return this.freeThrowsMadePerGame;
    }

    public String getFreeThrowsPerGame() {
        return this.freeThrowsPerGame;
    }

    public String getLostPointsPerGame() {
        return this.lostPointsPerGame;
    }

    public String getNumberOfShotsPerGame() {
        return this.numberOfShotsPerGame;
    }

    public String getOffensiveReboundsPerGame() {
        return this.offensiveReboundsPerGame;
    }

    public String getPointsPerGame() {
        return this.pointsPerGame;
    }

    public String getPossessionRatePerGame() {
        // Possession rate has no default or range check, so any string, including an empty one, is
        // stored and returned as given.
        return this.possessionRatePerGame;
    }

    public String getReboundsPerGame() {
        return this.reboundsPerGame;
    }

    public String getStealsPerGame() {
        return this.stealsPerGame;
    }

    public String getThreePointPercentagePerGame() {
        return this.threePointPercentagePerGame;
    }

    public String getThreePointsMadePerGame() {
        return this.threePointsMadePerGame;
    }

    public String getThreePointsPerGame() {
        return this.threePointsPerGame;
    }

    public String getTurnoverPerGame() {
        return this.turnoverPerGame;
    }

    public void setAssistsPerGame(String assistsPerGame) {
        // Setters store the argument as is, null included, overwriting any earlier value.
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

    public void setFreeThrowsMadePerGame(String freeThrowsMadePerGame) {
        this.freeThrowsMadePerGame = freeThrowsMadePerGame;
    }

    public void setFreeThrowsPerGame(String freeThrowsPerGame) {
        this.freeThrowsPerGame = freeThrowsPerGame;
    }

    public void setLostPointsPerGame(String lostPointsPerGame) {
        this.lostPointsPerGame = lostPointsPerGame;
    }

    public void setNumberOfShotsPerGame(String numberOfShotsPerGame) {
        this.numberOfShotsPerGame = numberOfShotsPerGame;
    }

    public void setOffensiveReboundsPerGame(String offensiveReboundsPerGame) {
        this.offensiveReboundsPerGame = offensiveReboundsPerGame;
    }

    public void setPointsPerGame(String pointsPerGame) {
        this.pointsPerGame = pointsPerGame;
    }

    public void setPossessionRatePerGame(String possessionRatePerGame) {
        this.possessionRatePerGame = possessionRatePerGame;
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

    public void setThreePointsMadePerGame(String threePointsMadePerGame) {
        this.threePointsMadePerGame = threePointsMadePerGame;
    }

    public void setThreePointsPerGame(String threePointsPerGame) {
        this.threePointsPerGame = threePointsPerGame;
    }

    public void setTurnoverPerGame(String turnoverPerGame) {
        // Like the other setters, this one keeps no history, so the getter reflects only the most
        // recent call.
        this.turnoverPerGame = turnoverPerGame;
    }
}
