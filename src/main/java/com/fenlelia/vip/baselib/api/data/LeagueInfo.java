/*
 * Holds one league as received in JSON, with Gson annotations naming each key. Identifiers and
 * counts are kept as strings, and the follow and host flags are ints. Only getTeamNum,
 * getPlayerNum and getPlayerValue pass their field through ValueUtils.nullToEmpty; every other
 * getter returns the field as stored.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class LeagueInfo {

    @SerializedName("id")
    private String id;
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("currentSeasonId")
    private String currentSeasonId;
    @SerializedName("cnName")
    private String cnName;
    @SerializedName("cnAlias")
    private String cnAlias;
    @SerializedName("enName")
    private String enName;
    @SerializedName("enAlias")
    private String enAlias;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("type")
    private String type;
    @SerializedName("periodType")
    private String periodType;
    /**
     * The JSON key isFollow is mapped onto followFlag; the annotation, not the field name, decides
     * which key fills it.
     */
    @SerializedName("isFollow")
    private int followFlag;
    @SerializedName("foreignNum")
    private String foreignNum;
    /**
     * isHost is an int flag from the payload; no method here interprets its values.
     */
    @SerializedName("isHost")
    private int isHost;
    @SerializedName("leagueColor")
    private String leagueColor;//联赛颜色

    //球队数目
    @SerializedName("teamNum")
    private String teamNum;
    //球员数目
    @SerializedName("playerNum")
    private String playerNum;
    @SerializedName("playerValue")
    private String playerValue;


    /**
     * The plain getters from here on return fields as stored, which stay null for any key absent
     * from the payload.
     */
    public String getCategoryId() {
        return categoryId;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public String getCurrentSeasonId() {
        return currentSeasonId;
    }

    public String getEnAlias() {
        return enAlias;
    }

    public String getEnName() {
        return enName;
    }

    /**
     * Returns the isFollow value; it is 0, the int default, when never set.
     */
    public int getFollowFlag() {
        return followFlag;
    }

    public String getForeignNum() {
        return foreignNum;
    }

    public String getId() {
        return id;
    }

    public int getIsHost() {
        return isHost;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPeriodType() {
        return periodType;
    }

    public String getPlayerNum() {
        return ValueUtils.nullToEmpty(playerNum);
    }

    public String getPlayerValue() {
        return ValueUtils.nullToEmpty(playerValue);
    }

    public String getSportId() {
        return sportId;
    }

    public String getTeamNum() {
        return ValueUtils.nullToEmpty(teamNum);
    }

    public String getType() {
        return type;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setCurrentSeasonId(String currentSeasonId) {
        this.currentSeasonId = currentSeasonId;
    }

    public void setEnAlias(String enAlias) {
        this.enAlias = enAlias;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }

    public void setForeignNum(String foreignNum) {
        this.foreignNum = foreignNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHost(int isHost) {
        this.isHost = isHost;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public void setPlayerNum(String playerNum) {
        this.playerNum = playerNum;
    }

    public void setPlayerValue(String playerValue) {
        this.playerValue = playerValue;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTeamNum(String teamNum) {
        this.teamNum = teamNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints 15 of the 18 fields and leaves out foreignNum, isHost and leagueColor. teamNum and
     * playerNum are printed without the quotes used for the other strings, and null fields print
     * as null.
     */
    @Override
    public String toString() {
        return "LeagueInfo{" +
                "id='" + id + '\'' +
                ", sportId='" + sportId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", currentSeasonId='" + currentSeasonId + '\'' +
                ", cnName='" + cnName + '\'' +
                ", cnAlias='" + cnAlias + '\'' +
                ", enName='" + enName + '\'' +
                ", enAlias='" + enAlias + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", type='" + type + '\'' +
                ", periodType='" + periodType + '\'' +
                ", followFlag=" + followFlag +
                ", teamNum=" + teamNum +
                ", playerNum=" + playerNum +
                ", playerValue='" + playerValue + '\'' +
                '}';
    }
}
