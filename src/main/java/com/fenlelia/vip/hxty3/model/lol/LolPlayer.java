/*
 * Holds one player's statistics, parsed by Gson from JSON using the keys in the SerializedName
 * annotations. Almost every statistic is stored as a String, from counts such as kills and games
 * to ratios such as damageRate. Callers must therefore parse these values before doing arithmetic
 * and must expect null when a key is missing. Only playerId, side and status are primitives, and
 * they read as 0 when absent. Each accessor reads or writes its field directly; the only name
 * mismatch is getSynthWRate and setSynthWRate, which map to the "adSynthWR" key. Unlike DotaBattle
 * and LolData, this class does not implement ListItem.
 */
package com.fenlelia.vip.hxty3.model.lol;

import com.google.gson.annotations.SerializedName;

import codec.StringDecoder;

//===============================================================
//LOL 六参球员对战
//===============================================================
public class LolPlayer {

    /**
     * Reached only through getSynthWRate and setSynthWRate; no accessor is named after this field
     * or its key.
     */
    @SerializedName("adSynthWR")
    private String adSynthWR;
    /**
     * Counts such as games, win and lose stay strings. Compared as strings, "10" sorts before "9",
     * so parse them before sorting or summing.
     */
    @SerializedName("games")
    private String games;//对局
    @SerializedName("dpr")
    private String dpr;
    @SerializedName("win")
    private String win;//胜利
    @SerializedName("assists")
    private String assists;//助攻
    /**
     * The three bearDamage values come from separate keys; none is computed from another here, and
     * nothing checks them against each other.
     */
    @SerializedName("bearDamage")
    private String bearDamage;//承受伤害
    @SerializedName("bearDamageAvg")
    private String bearDamageAvg;//平均单场承受伤害
    @SerializedName("bearDamageMin")
    private String bearDamageMin;
    @SerializedName("warRate")
    private String warRate;//参团率
    /**
     * Likewise, damage, damageAvg, damageMin and damageRate are independent keys stored as
     * received, with no derivation or rounding in this class.
     */
    @SerializedName("damage")
    private String damage;//总伤害
    @SerializedName("lose")
    private String lose;//负场
    @SerializedName("death")
    private String death;//死亡数
    @SerializedName("playerName")
    private String playerName;//队员名称
    @SerializedName("damageRate")
    private String damageRate;//伤害占比
    @SerializedName("fullName")
    private String fullName;//姓名
    /**
     * A primitive long, so a missing "playerId" becomes 0 rather than null. A value of 0 may
     * therefore mean the id was absent when players are looked up.
     */
    @SerializedName("playerId")
    private long playerId;//队员id
    @SerializedName("playerPicUrl")
    private String playerPicUrl;//队员头像
    @SerializedName("damageAvg")
    private String damageAvg;//平均单场伤害
    @SerializedName("kills")
    private String kills;//击杀数
    @SerializedName("goldPerMin")
    private String goldPerMin;//平均时间经济
    @SerializedName("soldierMin")
    private String soldierMin;//平均时间补军
    @SerializedName("goldPer")
    private String goldPer;//总经济
    @SerializedName("soldierAvg")
    private String soldierAvg;//平均单场补兵
    @SerializedName("country")
    private String country;//国家
    @SerializedName("damageMin")
    private String damageMin;//平均时间伤害
    @SerializedName("division")
    private String division;//段位
    /**
     * kpr, dpr and apr are stored as received, and this class does not interpret them.
     */
    @SerializedName("kpr")
    private String kpr;
    /**
     * An int with no constants defined here; 0 if the key is absent, the same value an explicit 0
     * gives.
     */
    @SerializedName("side")
    private int side;
    /**
     * An int rather than a boolean, so any nonzero value passes through unchanged, and absence
     * reads as 0.
     */
    @SerializedName("status")
    private int status;//是否正在游戏
    @SerializedName("alias")
    private String alias;//队员昵称
    @SerializedName("goldPerAvg")
    private String goldPerAvg;//平均单场经济
    /**
     * Stored as a String, unlike DotaBattle's int position, so positions from the two models
     * cannot be compared without conversion.
     */
    @SerializedName("position")
    private String position;//位置
    @SerializedName("apr")
    private String apr;

    public String getAlias() {
        return alias;
    }

    public String getApr() {
        return apr;
    }

    public String getAssists() {
        return assists;
    }

    public String getBearDamage() {
        return bearDamage;
    }

    public String getBearDamageAvg() {
        return bearDamageAvg;
    }

    public String getBearDamageMin() {
        return bearDamageMin;
    }

    public String getCountry() {
        return country;
    }

    public String getDamage() {
        return damage;
    }

    public String getDamageAvg() {
        return damageAvg;
    }

    public String getDamageMin() {
        return damageMin;
    }

    public String getDamageRate() {
        return damageRate;
    }

    public String getDeath() {
        return death;
    }

    public String getDivision() {
        return division;
    }

    public String getDpr() {
        return dpr;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGames() {
        return games;
    }

    public String getGoldPer() {
        return goldPer;
    }

    public String getGoldPerAvg() {
        return goldPerAvg;
    }

    public String getGoldPerMin() {
        return goldPerMin;
    }

    public String getKills() {
        return kills;
    }

    public String getKpr() {
        return kpr;
    }

    public String getLose() {
        return lose;
    }

    /**
     * Returns the primitive id, so there is no null case.
     */
    public long getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getPosition() {
        return position;
    }

    public int getSide() {
        return side;
    }

    public String getSoldierAvg() {
        return soldierAvg;
    }

    public String getSoldierMin() {
        return soldierMin;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the field filled from the "adSynthWR" key with no default applied, unlike
     * DotaBattle.getWRate, which goes through StringDefaults.orZero.
     */
    public String getSynthWRate() {
        return adSynthWR;
    }

    public String getWarRate() {
        return warRate;
    }

    public String getWin() {
        return win;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setApr(String apr) {
        this.apr = apr;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public void setBearDamage(String bearDamage) {
        this.bearDamage = bearDamage;
    }

    public void setBearDamageAvg(String bearDamageAvg) {
        this.bearDamageAvg = bearDamageAvg;
    }

    public void setBearDamageMin(String bearDamageMin) {
        this.bearDamageMin = bearDamageMin;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDamage(String damage) {
        this.damage = damage;
    }

    public void setDamageAvg(String damageAvg) {
        this.damageAvg = damageAvg;
    }

    public void setDamageMin(String damageMin) {
        this.damageMin = damageMin;
    }

    public void setDamageRate(String damageRate) {
        this.damageRate = damageRate;
    }

    public void setDeath(String death) {
        this.death = death;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setDpr(String dpr) {
        this.dpr = dpr;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGames(String games) {
        this.games = games;
    }

    public void setGoldPer(String goldPer) {
        this.goldPer = goldPer;
    }

    public void setGoldPerAvg(String goldPerAvg) {
        this.goldPerAvg = goldPerAvg;
    }

    public void setGoldPerMin(String goldPerMin) {
        this.goldPerMin = goldPerMin;
    }

    public void setKills(String kills) {
        this.kills = kills;
    }

    public void setKpr(String kpr) {
        this.kpr = kpr;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerPicUrl(String playerPicUrl) {
        this.playerPicUrl = playerPicUrl;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setSoldierAvg(String soldierAvg) {
        this.soldierAvg = soldierAvg;
    }

    public void setSoldierMin(String soldierMin) {
        this.soldierMin = soldierMin;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Writes adSynthWR; this accessor pair is the only way to reach it, because its name differs
     * from the field.
     */
    public void setSynthWRate(String adSynthWR) {
        this.adSynthWR = adSynthWR;
    }

    public void setWarRate(String warRate) {
        this.warRate = warRate;
    }

    public void setWin(String win) {
        this.win = win;
    }

    @Override
    public String toString() {
        // Joins decoded fragments with all fields, beginning with playerId. String fields are
        // followed by an apostrophe while side and status are not, and the output ends with "'}".
        // Null strings appear as "null" through Java string concatenation.
        return StringDecoder.decode("", "") + playerId + "'" + StringDecoder.decode("", "") + alias + "'" + StringDecoder.decode("", "") + apr + "'" + StringDecoder.decode("", "") + assists + "'" +
        StringDecoder.decode("", "") + bearDamage + "'" + StringDecoder.decode("", "") + bearDamageAvg + "'" + StringDecoder.decode("", "") + bearDamageMin + "'"
                + StringDecoder.decode("", "") + country + "'" + StringDecoder.decode("", "") + damage + "'" + StringDecoder.decode("", "") + damageAvg + "'"
                + StringDecoder.decode("", "") + damageMin + "'" + StringDecoder.decode("", "") + damageRate + "'" + StringDecoder.decode("", "") + death + "'"
                + StringDecoder.decode("", "") + division + "'" + StringDecoder.decode("", "") + dpr + "'" + StringDecoder.decode("", "") + fullName + "'" + StringDecoder.decode("", "") + games + "'"
                + StringDecoder.decode("", "") + goldPer + "'" + StringDecoder.decode("", "") + goldPerAvg + "'" + StringDecoder.decode("", "") + goldPerMin + "'" + StringDecoder.decode("", "") + kills + "'" +
                StringDecoder.decode("", "") + kpr + "'" + StringDecoder.decode("", "") + lose + "'" + StringDecoder.decode("", "") + playerName + "'"
                + StringDecoder.decode("", "") + playerPicUrl + "'" + StringDecoder.decode("", "") + position + "'" + StringDecoder.decode("", "") + side + StringDecoder.decode("", "") + soldierAvg + "'"
                + StringDecoder.decode("", "") + soldierMin + StringDecoder.decode("", "") + status + StringDecoder.decode("", "") + adSynthWR + "'" + StringDecoder.decode("", "") + warRate + "'" + StringDecoder.decode("", "") + win + "'}";
    }
}
