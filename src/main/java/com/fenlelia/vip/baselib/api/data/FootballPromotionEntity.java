/*
 * Holds one match slot of a knockout bracket as Gson maps it from JSON: its round and line
 * ordering, the two teams with ids, names, logos, scores and per-game score lists, a status and a
 * winner. Gson fills the annotated fields. The public top and bottom fields can link a slot to
 * other slots, and no shown code assigns them. Instances sort by lineOrder through compareTo, so
 * sorting a list of slots puts the smallest line order first.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets an entity be written out whole; because top and bottom are ordinary
 * non-transient fields, any slots they link to are written along with it. Comparable gives the
 * ordering used by plain Collections.sort calls.
 */
public class FootballPromotionEntity implements Serializable,Comparable<FootballPromotionEntity> {

    @SerializedName("beginTime")
    private String beginTime;
    @SerializedName("id")
    private int id;
    @SerializedName("lineOrder")
    private int lineOrder;
    @SerializedName("matchIds")
    private String matchIds;
    @SerializedName("parentId")
    private int parentId;
    @SerializedName("promotionId")
    private int promotionId;
    @SerializedName("roundDescript")
    private String roundDescript;
    @SerializedName("roundOrder")
    private int roundOrder;

    /**
     * Has no serialized-name annotation, so Gson matches it under its field name top. It stays
     * null unless a caller or a JSON key with that name sets it.
     */
    public FootballPromotionEntity top;

    /**
     * Same as top: matched under the field name bottom and null unless something assigns it.
     */
    public FootballPromotionEntity bottom;

    @Override
    public int compareTo(FootballPromotionEntity o) {
        // Sorts ascending by lineOrder. For example, 3 against 5 gives -2, so the slot with 3
        // comes first. Equal orders give 0, so a stable sort such as Collections.sort keeps their
        // existing order.
        return getLineOrder() - o.getLineOrder();
    }

    /**
     * The team1Comefrom and team2Comefrom accessors come before their fields, which are declared
     * further down with the other team fields; Java allows this forward use within a class.
     */
    public int getTeam1Comefrom() {
        return team1Comefrom;
    }

    public void setTeam1Comefrom(int team1Comefrom) {
        this.team1Comefrom = team1Comefrom;
    }

    public int getTeam2Comefrom() {
        return team2Comefrom;
    }

    public void setTeam2Comefrom(int team2Comefrom) {
        this.team2Comefrom = team2Comefrom;
    }

    @SerializedName("status")
    private int status;
    /**
     * Per-game scores for team 1. Gson leaves this null when the JSON lacks the team1BoScore key,
     * so check it before iterating.
     */
    @SerializedName("team1BoScore")
    private List<Integer> team1BoScore;
    /**
     * A primitive int, so it reads 0 when the key is absent rather than null; the same holds for
     * every int field here.
     */
    @SerializedName("team1Comefrom")
    private int team1Comefrom;
    @SerializedName("team1Id")
    private int team1Id;
    @SerializedName("team1Logo")
    private String team1Logo;
    @SerializedName("team1Name")
    private String team1Name;
    @SerializedName("team1Score")
    private int team1Score;
    /**
     * Per-game scores for team 2, null under the same conditions as team1BoScore.
     */
    @SerializedName("team2BoScore")
    private List<Integer> team2BoScore;
    @SerializedName("team2Comefrom")
    private int team2Comefrom;
    @SerializedName("team2Id")
    private int team2Id;
    @SerializedName("team2Logo")
    private String team2Logo;
    @SerializedName("team2Name")
    private String team2Name;
    @SerializedName("team2Score")
    private int team2Score;
    @SerializedName("winner")
    private int winner;
    @SerializedName("promotionMode")
    private String promotionMode;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLineOrder() {
        return lineOrder;
    }

    public void setLineOrder(int lineOrder) {
        this.lineOrder = lineOrder;
    }

    public String getMatchIds() {
        return matchIds;
    }

    public void setMatchIds(String matchIds) {
        this.matchIds = matchIds;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public String getRoundDescript() {
        return roundDescript;
    }

    public void setRoundDescript(String roundDescript) {
        this.roundDescript = roundDescript;
    }

    public int getRoundOrder() {
        return roundOrder;
    }

    public void setRoundOrder(int roundOrder) {
        this.roundOrder = roundOrder;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Integer> getTeam1BoScore() {
        return team1BoScore;
    }

    public void setTeam1BoScore(List<Integer> team1BoScore) {
        this.team1BoScore = team1BoScore;
    }

    public int getTeam1Id() {
        return team1Id;
    }

    public void setTeam1Id(int team1Id) {
        this.team1Id = team1Id;
    }

    public String getTeam1Logo() {
        return team1Logo;
    }

    public void setTeam1Logo(String team1Logo) {
        this.team1Logo = team1Logo;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public int getTeam1Score() {
        return team1Score;
    }

    public void setTeam1Score(int team1Score) {
        this.team1Score = team1Score;
    }

    public List<Integer> getTeam2BoScore() {
        return team2BoScore;
    }

    public void setTeam2BoScore(List<Integer> team2BoScore) {
        this.team2BoScore = team2BoScore;
    }

    public int getTeam2Id() {
        return team2Id;
    }

    public void setTeam2Id(int team2Id) {
        this.team2Id = team2Id;
    }

    public String getTeam2Logo() {
        return team2Logo;
    }

    public void setTeam2Logo(String team2Logo) {
        this.team2Logo = team2Logo;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public int getTeam2Score() {
        return team2Score;
    }

    public void setTeam2Score(int team2Score) {
        this.team2Score = team2Score;
    }

    public int getWinner() {
        return winner;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }

    public String getPromotionMode() {
        return promotionMode;
    }

    public void setPromotionMode(String promotionMode) {
        this.promotionMode = promotionMode;
    }

    /**
     * Prints every field and embeds the full toString of top and bottom, so printing one slot also
     * prints the chain of slots it links to.
     */
    @Override
    public String toString() {
        return "FootballPromotionEntity{" +
                "top=" + top +
                ", bottom=" + bottom +
                ", beginTime='" + beginTime + '\'' +
                ", id=" + id +
                ", lineOrder=" + lineOrder +
                ", matchIds='" + matchIds + '\'' +
                ", parentId=" + parentId +
                ", promotionId=" + promotionId +
                ", roundDescript='" + roundDescript + '\'' +
                ", roundOrder=" + roundOrder +
                ", status=" + status +
                ", team1BoScore=" + team1BoScore +
                ", team1Comefrom=" + team1Comefrom +
                ", team1Id=" + team1Id +
                ", team1Logo='" + team1Logo + '\'' +
                ", team1Name='" + team1Name + '\'' +
                ", team1Score=" + team1Score +
                ", team2BoScore=" + team2BoScore +
                ", team2Comefrom=" + team2Comefrom +
                ", team2Id=" + team2Id +
                ", team2Logo='" + team2Logo + '\'' +
                ", team2Name='" + team2Name + '\'' +
                ", team2Score=" + team2Score +
                ", winner=" + winner +", promotionMode='" + promotionMode + '\'' +
                '}';
    }

}
