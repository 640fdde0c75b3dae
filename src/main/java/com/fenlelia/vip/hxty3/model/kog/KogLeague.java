/*
 * Holds one team's entry within a stage and group: rank, win, loss and average counts, a score
 * string and a total score, flags for showing a title or a selection, and an item type for
 * ListItem. Gson fills the annotated fields, while itemColor, partStageId and partStageName carry
 * no @SerializedName, so no JSON key is pinned for them. The three id getters pass their values
 * through StringDefaults.orZero, and every other getter returns its field unchanged.
 */
package com.fenlelia.vip.hxty3.model.kog;

import com.google.gson.annotations.SerializedName;

import adapter.ListItem;

import app.util.StringDefaults;

import codec.StringDecoder;

public class KogLeague implements ListItem {
    @SerializedName("avgCount")
    private int avgCount;
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("groupName")
    private String groupName;
    private int itemColor;
    @SerializedName("itemType")
    private int itemType;
    @SerializedName("loseCount")
    private int loseCount;
    private String partStageId;
    private String partStageName;
    @SerializedName("rank")
    private int rank;
    @SerializedName("score")
    private String score;
    /**
     * showSelect and showTitle are plain booleans, so they are false when absent from the JSON.
     */
    @SerializedName("showSelect")
    private boolean showSelect;
    @SerializedName("showTitle")
    private boolean showTitle;
    @SerializedName("stageId")
    private String stageId;
    @SerializedName("stageName")
    private String stageName;
    @SerializedName("teamId")
    private String teamId;
    @SerializedName("teamLogo")
    private String teamLogo;
    @SerializedName("teamName")
    private String teamName;
    @SerializedName("title")
    private String title;
    @SerializedName("totalScore")
    private int totalScore;
    @SerializedName("winCount")
    private int winCount;

    public int getAvgCount() {
        return this.avgCount;
    }

    /**
     * getGroupId, getPartStageId and getStageId are the only getters routed through
     * StringDefaults.orZero, so they can differ from the raw values that toString prints.
     */
    public String getGroupId() {
        return StringDefaults.orZero(this.groupId);
    }

    public String getGroupName() {
        return this.groupName;
    }

    public int getItemColor() {
        return this.itemColor;
    }

    /**
     * Satisfies ListItem with the JSON itemType, which is 0 if the key is absent.
     */
    @Override
    public int getItemType() {
        return this.itemType;
    }

    public int getLoseCount() {
        return this.loseCount;
    }

    public String getPartStageId() {
        return StringDefaults.orZero(this.partStageId);
    }

    public String getPartStageName() {
        return this.partStageName;
    }

    public int getRank() {
        return this.rank;
    }

    /**
     * Returns score unchanged, unlike the int totalScore, so a missing score reads back as null.
     */
    public String getScore() {
        return this.score;
    }

    public String getStageId() {
        return StringDefaults.orZero(this.stageId);
    }

    public String getStageName() {
        return this.stageName;
    }

    public String getTeamId() {
        return this.teamId;
    }

    public String getTeamLogo() {
        return this.teamLogo;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTotalScore() {
        return this.totalScore;
    }

    public int getWinCount() {
        return this.winCount;
    }

    public boolean isShowSelect() {
        return this.showSelect;
    }

    public boolean isShowTitle() {
        return this.showTitle;
    }

    public void setAvgCount(int avgCount) {
        this.avgCount = avgCount;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setItemColor(int itemColor) {
        this.itemColor = itemColor;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLoseCount(int loseCount) {
        this.loseCount = loseCount;
    }

    public void setPartStageId(String partStageId) {
        this.partStageId = partStageId;
    }

    public void setPartStageName(String partStageName) {
        this.partStageName = partStageName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    @Override
    public String toString() {
        // Prints avgCount, loseCount, rank, score, the team fields, totalScore, winCount,
        // groupName, stageName, stageId, groupId, itemType and title. Only score, teamLogo,
        // teamName, groupName, stageName and title are wrapped in quotes. itemColor, the
        // part-stage fields and both show flags are left out, and the ids appear raw.
        StringBuilder builder = new StringBuilder();
        String decode = StringDecoder.decode("", "");
        return builder.append(decode).append(this.avgCount).append(StringDecoder.decode("", "")).append(this.loseCount).append(StringDecoder.decode("", "")).append(this.rank).append(StringDecoder.decode("", "")).append(this.score).append("'").append(StringDecoder.decode("", "")).append(this.teamId).append(StringDecoder.decode("", "")).append(this.teamLogo).append("'").append(StringDecoder.decode("", "")).append(this.teamName).append("'").append(StringDecoder.decode("", "")).append(this.totalScore).append(StringDecoder.decode("", "")).append(this.winCount).append(StringDecoder.decode("", "")).append(this.groupName).append("'").append(StringDecoder.decode("", "")).append(this.stageName).append("'").append(StringDecoder.decode("", "")).append(this.stageId).append(StringDecoder.decode("", "")).append(this.groupId).append(StringDecoder.decode("", "")).append(this.itemType).append(StringDecoder.decode("", "")).append(this.title).append("'}").toString();
    }
}
