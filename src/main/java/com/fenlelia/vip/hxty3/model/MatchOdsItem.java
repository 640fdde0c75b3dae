/*
 * Holds one odds record for a match: home and away values with matching up indicators, each also
 * in a second variant whose name ends in 0, plus ids, company details, a type, a closing value and
 * create and update times. Gson fills the private fields through their @SerializedName keys, and
 * the class only stores and returns them.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

/**
 * 赔率实体
 */
public class MatchOdsItem {

    /**
     * The up indicators are ints with no range check; a missing key leaves 0, which cannot be told
     * apart from a 0 that was sent.
     */
    @SerializedName("awayTeamAOdsUp")
    private int awayTeamAOdsUp;

    /**
     * Each field with a 0 suffix is an independent value; nothing here copies it from or compares
     * it with its unsuffixed partner.
     */
    @SerializedName("awayTeamAOdsUp0")
    private int awayTeamAOdsUp0;

    /**
     * Odds values are doubles, so showing them with a fixed number of decimals is left to the
     * caller.
     */
    @SerializedName("awayValue")
    private double awayValue;

    @SerializedName("awayValue0")
    private double awayValue0;

    /**
     * battleId is numeric while id, matchId and companyId are strings, so comparing ids across
     * these types needs a conversion.
     */
    @SerializedName("battleId")
    private int battleId;

    /**
     * closing is an int, not a boolean, and any value the JSON carries is kept as is.
     */
    @SerializedName("closing")
    private int closing;

    @SerializedName("companyId")
    private String companyId;

    @SerializedName("companyName")
    private String companyName;

    /**
     * createTime is text and updateTime is a long, so the two times cannot be compared without
     * parsing createTime first.
     */
    @SerializedName("createTime")
    private String createTime;

    @SerializedName("homeTeamAOdsUp")
    private int homeTeamAOdsUp;

    @SerializedName("homeTeamAOdsUp0")
    private int homeTeamAOdsUp0;

    @SerializedName("homeValue")
    private double homeValue;

    @SerializedName("homeValue0")
    private double homeValue0;

    @SerializedName("id")
    private String id;

    /**
     * initValue is a string even though the home and away values are doubles.
     */
    @SerializedName("initValue")
    private String initValue;

    @SerializedName("matchId")
    private String matchId;

    @SerializedName("type")
    private int type;

    @SerializedName("updateTime")
    private long updateTime;

    public int getAwayTeamAOdsUp() {
        return this.awayTeamAOdsUp;
    }

    public int getAwayTeamAOdsUp0() {
        return this.awayTeamAOdsUp0;
    }

    public double getAwayValue() {
        return this.awayValue;
    }

    public double getAwayValue0() {
        return this.awayValue0;
    }

    public int getBattleId() {
        return this.battleId;
    }

    public int getClosing() {
        return this.closing;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getHomeTeamAOdsUp() {
        return this.homeTeamAOdsUp;
    }

    public int getHomeTeamAOdsUp0() {
        return this.homeTeamAOdsUp0;
    }

    public double getHomeValue() {
        return this.homeValue;
    }

    public double getHomeValue0() {
        return this.homeValue0;
    }

    public String getId() {
        return this.id;
    }

    public String getInitValue() {
        return this.initValue;
    }

    public String getMatchId() {
        return this.matchId;
    }

    public int getType() {
        return this.type;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setAwayTeamAOdsUp(int awayTeamAOdsUp) {
        this.awayTeamAOdsUp = awayTeamAOdsUp;
    }

    public void setAwayTeamAOdsUp0(int awayTeamAOdsUp0) {
        this.awayTeamAOdsUp0 = awayTeamAOdsUp0;
    }

    public void setAwayValue(double awayValue) {
        this.awayValue = awayValue;
    }

    public void setAwayValue0(double awayValue0) {
        this.awayValue0 = awayValue0;
    }

    public void setBattleId(int battleId) {
        this.battleId = battleId;
    }

    public void setClosing(int closing) {
        this.closing = closing;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHomeTeamAOdsUp(int homeTeamAOdsUp) {
        this.homeTeamAOdsUp = homeTeamAOdsUp;
    }

    public void setHomeTeamAOdsUp0(int homeTeamAOdsUp0) {
        this.homeTeamAOdsUp0 = homeTeamAOdsUp0;
    }

    public void setHomeValue(double homeValue) {
        this.homeValue = homeValue;
    }

    public void setHomeValue0(double homeValue0) {
        this.homeValue0 = homeValue0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitValue(String initValue) {
        this.initValue = initValue;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
