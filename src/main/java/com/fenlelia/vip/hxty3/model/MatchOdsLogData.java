/*
 * Holds one odds-log entry that Gson fills from JSON, each annotated field bound to its
 * @SerializedName key. The home, away and initial values stay as the strings the JSON carries. Two
 * extra color fields have no annotation and carry display colors. They have setters, so they can
 * be changed after parsing.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

public class MatchOdsLogData {
    @SerializedName("closing")
    private int closing;
    @SerializedName("updateTime")
    private long updateTime;
    @SerializedName("reBack")
    private String reBack;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private int type;
    @SerializedName("homeValue")
    private String homeValue;
    /**
     * matchId and companyId are strings while battleId is an int, so comparing these ids across
     * records has to respect their differing types.
     */
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("battleId")
    private int battleId;
    @SerializedName("initValue")
    private String initValue;
    @SerializedName("awayValue")
    private String awayValue;

    /**
     * Packed ARGB color int: opaque, with red, green and blue each 0x33. The class keeps the
     * implicit no-arg constructor, so Gson runs this initializer. An entry keeps this default
     * unless setHomeColorRes is called or the JSON has a homeColorRes key.
     */
    private int homeColorRes = 0xff333333;
    /**
     * Same default and binding rules as homeColorRes, for the away side; the two are set
     * independently.
     */
    private int awayColorRes = 0xff333333;

    public int getAwayColorRes() {
        return awayColorRes;
    }

    public void setAwayColorRes(int awayColorRes) {
        this.awayColorRes = awayColorRes;
    }

    public int getHomeColorRes() {
        return homeColorRes;
    }

    public void setHomeColorRes(int homeColorRes) {
        this.homeColorRes = homeColorRes;
    }

    public int getClosing() {
        return closing;
    }

    public void setClosing(int closing) {
        this.closing = closing;
    }

    /**
     * Kept as a long, so values beyond the int range survive parsing; the unit is not fixed by
     * this class.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getReBack() {
        return reBack;
    }

    public void setReBack(String reBack) {
        this.reBack = reBack;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHomeValue() {
        return homeValue;
    }

    public void setHomeValue(String homeValue) {
        this.homeValue = homeValue;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getBattleId() {
        return battleId;
    }

    public void setBattleId(int battleId) {
        this.battleId = battleId;
    }

    public String getInitValue() {
        return initValue;
    }

    public void setInitValue(String initValue) {
        this.initValue = initValue;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public void setAwayValue(String awayValue) {
        this.awayValue = awayValue;
    }
}
