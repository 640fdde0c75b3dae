/*
 * Holds one side's team totals for a battle, parsed by Gson, and DotaOutsStatisticRes pairs two of
 * them as host and away. The counts are kept as Strings, so a JSON number such as 12 arrives as
 * the text "12". Getters for barracks, drakes, goldLead, level, nashors and towers pass the stored
 * text through StringDefaults.orZero. Assists, deaths, selfSoldier, soldier and xpPer come back
 * exactly as stored and may be null. Setters store their argument unchanged, and toString prints
 * the raw fields.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import app.util.StringDefaults;

import codec.StringDecoder;

public class DotaOutsStatistic {

    @SerializedName("assists")
    private String assists;//助攻
    /**
     * Normalized by getBarracks, unlike assists above, which its getter returns raw.
     */
    @SerializedName("barracks")
    private String barracks;
    @SerializedName("deaths")
    private String deaths;//死亡
    @SerializedName("drakes")
    private String drakes;//小龙
    @SerializedName("goldLead")
    private String goldLead;//经济优势
    /**
     * Normalized by getLevel through StringDefaults.orZero.
     */
    @SerializedName("level")
    private String level;
    @SerializedName("nashors")
    private String nashors;
    /**
     * Returned raw by getSelfSoldier, as is soldier by getSoldier, so both may be null.
     */
    @SerializedName("selfSoldier")
    private String selfSoldier;
    @SerializedName("soldier")
    private String soldier;
    @SerializedName("towers")
    private String towers;//防御塔
    /**
     * Returned raw by getXpPer, unlike the per-player xp value, whose getter normalizes it.
     */
    @SerializedName("xpPer")
    private String xpPer;
    /**
     * A primitive int, so an absent key or JSON null leaves 0, which matches a real camp value of
     * 0.
     */
    @SerializedName("camp")
    private int camp;

    /**
     * Returns the stored text, so callers adding assists to a normalized count must check for null
     * first.
     */
    public String getAssists() {
        return assists;
    }

    public String getBarracks() {
        return StringDefaults.orZero(barracks);
    }

    public int getCamp() {
        return camp;
    }

    public String getDeaths() {
        return deaths;
    }

    public String getDrakes() {
        return StringDefaults.orZero(drakes);
    }

    /**
     * Passes the stored text through StringDefaults.orZero; the value is not parsed as a number
     * here.
     */
    public String getGoldLead() {
        return StringDefaults.orZero(goldLead);
    }

    public String getLevel() {
        return StringDefaults.orZero(level);
    }

    public String getNashors() {
        return StringDefaults.orZero(nashors);
    }

    public String getSelfSoldier() {
        return selfSoldier;
    }

    public String getSoldier() {
        return soldier;
    }

    public String getTowers() {
        return StringDefaults.orZero(towers);
    }

    public String getXpPer() {
        return xpPer;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public void setBarracks(String barracks) {
        this.barracks = barracks;
    }

    public void setCamp(int camp) {
        this.camp = camp;
    }

    public void setDeaths(String deaths) {
        this.deaths = deaths;
    }

    public void setDrakes(String drakes) {
        this.drakes = drakes;
    }

    public void setGoldLead(String goldLead) {
        this.goldLead = goldLead;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNashors(String nashors) {
        this.nashors = nashors;
    }

    public void setSelfSoldier(String selfSoldier) {
        this.selfSoldier = selfSoldier;
    }

    public void setSoldier(String soldier) {
        this.soldier = soldier;
    }

    public void setTowers(String towers) {
        this.towers = towers;
    }

    public void setXpPer(String xpPer) {
        this.xpPer = xpPer;
    }

    /**
     * Concatenates the fields in declaration order with camp last, each after a
     * StringDecoder.decode segment; string fields get a trailing quote, null fields print as null,
     * and a '}' closes the text.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + assists + '\'' +
                StringDecoder.decode("", "") + barracks + '\'' +
                StringDecoder.decode("", "") + deaths + '\'' +
                StringDecoder.decode("", "") + drakes + '\'' +
                StringDecoder.decode("", "") + goldLead + '\'' +
                StringDecoder.decode("", "") + level + '\'' +
                StringDecoder.decode("", "") + nashors + '\'' +
                StringDecoder.decode("", "") + selfSoldier + '\'' +
                StringDecoder.decode("", "") + soldier + '\'' +
                StringDecoder.decode("", "") + towers + '\'' +
                StringDecoder.decode("", "") + xpPer + '\'' +
                StringDecoder.decode("", "") + camp +
                '}';
    }
}
