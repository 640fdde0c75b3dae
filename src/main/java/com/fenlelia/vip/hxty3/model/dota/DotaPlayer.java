/*
 * Holds one player's statistics for a match, filled by Gson from a JSON object, with each field
 * bound to its key through @SerializedName. Every field except side is a String, so numeric stats
 * such as gpm, kda or dpr reach callers as text and must be parsed before any arithmetic. The
 * class has no logic of its own: Gson writes the fields directly by reflection, and the getters
 * and setters only expose them. Instances sit in the players list of DotaPlayerRes.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers use the implicit no-argument one; each String
 * field starts as null and side starts as 0 until it is set. Fields and accessors are kept in
 * alphabetical order of their JSON keys.
 */
public class DotaPlayer {

    /*
     * 活跃值
     */
    @SerializedName("activeNum")
    private String activeNum;
    /*
     * 生存分
     */
    @SerializedName("aliveScore")
    private String aliveScore;
    /*
     * 团战伤害占比
     */
    @SerializedName("battleDamage")
    private String battleDamage;
    /*
     * 排眼个数
     */
    @SerializedName("clearEyes")
    private String clearEyes;
    /*
     * 瞬时输出
     */
    @SerializedName("damageScore")
    private String damageScore;
    /*
     * 每分钟伤害
     */
    @SerializedName("dpr")
    private String dpr;
    /*
     * 金币控制力
     */
    @SerializedName("goldDamageRate")
    private String goldDamageRate;
    /*
     * 金钱占比
     */
    @SerializedName("goldPer")
    private String goldPer;
    /*
     * 每分钟黄金
     */
    @SerializedName("gpm")
    private String gpm;
    /*
     * 成长力
     */
    @SerializedName("growthScore")
    private String growthScore;
    /*
     * 打野
     */
    @SerializedName("jungleNum")
    private String jungleNum;
    /*
     * KDA
     */
    @SerializedName("kda")
    private String kda;
    /*
     * 每分钟击杀数
     */
    @SerializedName("kpr")
    private String kpr;
    /*
     * 选手的名字
     */
    @SerializedName("playerName")
    private String playerName;
    /*
     * 选手的头像
     */
    @SerializedName("playerPicUrl")
    private String playerPicUrl;
    /*
     * 视野个数
     */
    @SerializedName("prop")
    private String prop;
    /*
     * 推下防御塔
     */
    @SerializedName("pushOnsScore")
    private String pushOnsScore;
    /*
     * 补刀数对比
     */
    @SerializedName("selfSoldier")
    private String selfSoldier;
    /*
     * ban或pick
     */
    @SerializedName("side")
    private int side;
    /*
     * 小兵比赛结束时的数量
     */
    @SerializedName("soldier")
    private String soldier;
    /*
     * 补刀占金币占比
     */
    @SerializedName("soldierGoldPer")
    private String soldierGoldPer;
    /*
     * 	团队牵制力
     */
    @SerializedName("teamBearDamageRate")
    private String teamBearDamageRate;
    /*
     * 获胜率
     */
    @SerializedName("warRate")
    private String warRate;
    /*
     * 杀敌数
     */
    @SerializedName("warScore")
    private String warScore;
    /*
     * 每分钟经验值
     */
    @SerializedName("xpm")
    private String xpm;

    /**
     * The getters return the stored String unchanged, so a key absent from the JSON reaches
     * callers as null.
     */
    public String getActiveNum() {
        return activeNum;
    }

    public String getAliveScore() {
        return aliveScore;
    }

    public String getBattleDamage() {
        return battleDamage;
    }

    public String getClearEyes() {
        return clearEyes;
    }

    public String getDamageScore() {
        return damageScore;
    }

    public String getDpr() {
        return dpr;
    }

    public String getGoldDamageRate() {
        return goldDamageRate;
    }

    public String getGoldPer() {
        return goldPer;
    }

    public String getGpm() {
        return gpm;
    }

    public String getGrowthScore() {
        return growthScore;
    }

    public String getJungleNum() {
        return jungleNum;
    }

    /**
     * kda is kept as the text received, so no ratio is split or computed here; any arithmetic
     * belongs to the caller after parsing.
     */
    public String getKda() {
        return kda;
    }

    public String getKpr() {
        return kpr;
    }

    /**
     * Unlike the name getters in DotaTeam, this one applies no StringDefaults fallback, so display
     * code must cope with a null name.
     */
    public String getPlayerName() {
        return playerName;
    }

    /**
     * Nothing here checks that the image address is well formed or non-empty.
     */
    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getProp() {
        return prop;
    }

    public String getPushOnsScore() {
        return pushOnsScore;
    }

    public String getSelfSoldier() {
        return selfSoldier;
    }

    /**
     * side is the only int field, so a missing key yields 0 rather than null; this class defines
     * no meaning for particular values.
     */
    public int getSide() {
        return side;
    }

    public String getSoldier() {
        return soldier;
    }

    public String getSoldierGoldPer() {
        return soldierGoldPer;
    }

    public String getTeamBearDamageRate() {
        return teamBearDamageRate;
    }

    public String getWarRate() {
        return warRate;
    }

    public String getWarScore() {
        return warScore;
    }

    /**
     * Parsing this with Float.parseFloat throws NullPointerException when the key was absent and
     * NumberFormatException on non-numeric text.
     */
    public String getXpm() {
        return xpm;
    }

    /**
     * The setters overwrite the field with no validation or trimming; passing null puts the field
     * back in the same state as a missing JSON key.
     */
    public void setActiveNum(String activeNum) {
        this.activeNum = activeNum;
    }

    public void setAliveScore(String aliveScore) {
        this.aliveScore = aliveScore;
    }

    public void setBattleDamage(String battleDamage) {
        this.battleDamage = battleDamage;
    }

    public void setClearEyes(String clearEyes) {
        this.clearEyes = clearEyes;
    }

    public void setDamageScore(String damageScore) {
        this.damageScore = damageScore;
    }

    public void setDpr(String dpr) {
        this.dpr = dpr;
    }

    public void setGoldDamageRate(String goldDamageRate) {
        this.goldDamageRate = goldDamageRate;
    }

    public void setGoldPer(String goldPer) {
        this.goldPer = goldPer;
    }

    public void setGpm(String gpm) {
        this.gpm = gpm;
    }

    public void setGrowthScore(String growthScore) {
        this.growthScore = growthScore;
    }

    public void setJungleNum(String jungleNum) {
        this.jungleNum = jungleNum;
    }

    public void setKda(String kda) {
        this.kda = kda;
    }

    public void setKpr(String kpr) {
        this.kpr = kpr;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerPicUrl(String playerPicUrl) {
        this.playerPicUrl = playerPicUrl;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public void setPushOnsScore(String pushOnsScore) {
        this.pushOnsScore = pushOnsScore;
    }

    public void setSelfSoldier(String selfSoldier) {
        this.selfSoldier = selfSoldier;
    }

    /**
     * Accepts any int; nothing limits side to the values it is meant to carry.
     */
    public void setSide(int side) {
        this.side = side;
    }

    public void setSoldier(String soldier) {
        this.soldier = soldier;
    }

    public void setSoldierGoldPer(String soldierGoldPer) {
        this.soldierGoldPer = soldierGoldPer;
    }

    public void setTeamBearDamageRate(String teamBearDamageRate) {
        this.teamBearDamageRate = teamBearDamageRate;
    }

    public void setWarRate(String warRate) {
        this.warRate = warRate;
    }

    public void setWarScore(String warScore) {
        this.warScore = warScore;
    }

    public void setXpm(String xpm) {
        this.xpm = xpm;
    }
}
