/*
 * Models one row of a standings list that mixes three kinds of rows told apart by itemType:
 * divider lines, name rows and standings entries. The no-argument constructor makes a standings
 * entry, while the two-argument one makes a divider or name row that carries only showStageName.
 * getItemType fulfils the ListItem contract by exposing that stored kind.
 */
package com.fenlelia.vip.hxty3.model;

import adapter.ListItem;

/**
 * 积分滚球数据模型 只用作显示
 */
public class MatchIntegral implements ListItem {
    /**
     * Fields have package access, so code in the same package can set them directly without the
     * setters.
     */
    int avgCount;
    int groupId;
    String groupName;
    //0 是分割线 1 是名称 2 是积分项目
    int itemType;
    //负几次
    int loseCount;

    /**
     * Part-stage id and name sit beside stageId and stageName; the class does not link the two
     * levels, so callers must keep them consistent.
     */
    int partStageId;
    //比赛阶段名字
    String partStageName;
    //排名
    int rank;
    //净胜分
    int roundDif;
    //胜负几次
    String score;
    //分割线显示 阶段名字
    String showStageName;

    int stageId;
    String stageName;
    //球队
    int teamId;
    String teamLogo;
    String teamName;
    //积分
    int totalScore;
    //胜几次
    int winCount;

    public MatchIntegral() {
        // Type 2 is the standings-entry kind per the itemType note, so rows built with this
        // constructor default to entries; setItemType can still change it later.
        itemType = 2;
    }

    /**
     * Used for divider (0) or name (1) rows; for example new MatchIntegral("Group A", 0) gives a
     * divider labelled with that text, while every standings field stays 0 or null.
     */
    public MatchIntegral(String showStageName, int itemType) {
        this.showStageName = showStageName;
        this.itemType = itemType;
    }

    public int getAvgCount() {
        return avgCount;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public int getItemType() {
        // Returns the stored value unchanged, with no check that it is 0, 1 or 2.
        return itemType;
    }

    public int getLoseCount() {
        return loseCount;
    }

    public int getPartStageId() {
        return partStageId;
    }

    public String getPartStageName() {
        return partStageName;
    }

    public int getRank() {
        return rank;
    }

    public int getRoundDif() {
        return roundDif;
    }

    /**
     * score is text, unlike winCount and loseCount, and nothing here keeps the three in step.
     */
    public String getScore() {
        return score;
    }

    public String getShowStageName() {
        return showStageName;
    }

    public int getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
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

    public int getTotalScore() {
        return totalScore;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setAvgCount(int avgCount) {
        this.avgCount = avgCount;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLoseCount(int loseCount) {
        this.loseCount = loseCount;
    }

    public void setPartStageId(int partStageId) {
        this.partStageId = partStageId;
    }

    public void setPartStageName(String partStageName) {
        this.partStageName = partStageName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRoundDif(int roundDif) {
        this.roundDif = roundDif;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShowStageName(String showStageName) {
        this.showStageName = showStageName;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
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

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }
}
