/*
 * Carries a team's aggregate Dota counts mapped by Gson, all kept as strings. Five getters (first
 * blood, first tower, five kills, ten kills and win count) pass their field through
 * StringDefaults.orZero before returning it. The other five return the raw field, which is null
 * when the key was absent. Setters store exactly what they receive, and toString prints raw
 * fields, so its output can differ from what the getters return.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import app.util.StringDefaults;

import codec.StringDecoder;

/**
 * Keys match the field names one for one. Every value is a String even when it holds a count or a
 * duration, so any arithmetic requires parsing first.
 */
public class DotaDataAchieve {
    @SerializedName("bigLongCount")
    private String bigLongCount;        // 大龙

    @SerializedName("firstBloodCount")
    private String firstBloodCount;        // 一血

    @SerializedName("firstTowerCount")
    private String firstTowerCount;        // 首塔

    @SerializedName("fiveKillsCount")
    private String fiveKillsCount;        // 五杀

    @SerializedName("smallLongCount")
    private String smallLongCount;        // 小龙

    @SerializedName("sumBattle")
    private String sumBattle;           // 总场次

    @SerializedName("sumKillCount")
    private String sumKillCount;           // 总击杀

    @SerializedName("sumTime")
    private String sumTime;           // 战斗时间

    @SerializedName("tenKillsCount")
    private String tenKillsCount;           // 十杀

    @SerializedName("winCount")
    private String winCount;            // 胜场

    public String getBigLongCount() {
        return bigLongCount;
    }

    public String getFirstBloodCount() {
        // Goes through StringDefaults.orZero rather than returning firstBloodCount directly;
        // getBigLongCount and getSmallLongCount skip this step.
        return StringDefaults.orZero(firstBloodCount);
    }

    public String getFirstTowerCount() {
        return StringDefaults.orZero(firstTowerCount);
    }

    public String getFiveKillsCount() {
        return StringDefaults.orZero(fiveKillsCount);
    }

    public String getSmallLongCount() {
        return smallLongCount;
    }

    public String getSumBattle() {
        // Returned raw with no orZero call, so callers must handle null here, and likewise for
        // sumKillCount and sumTime.
        return sumBattle;
    }

    public String getSumKillCount() {
        return sumKillCount;
    }

    public String getSumTime() {
        return sumTime;
    }

    public String getTenKillsCount() {
        return StringDefaults.orZero(tenKillsCount);
    }

    public String getWinCount() {
        return StringDefaults.orZero(winCount);
    }

    public void setBigLongCount(String bigLongCount) {
        this.bigLongCount = bigLongCount;
    }

    public void setFirstBloodCount(String firstBloodCount) {
        this.firstBloodCount = firstBloodCount;
    }

    public void setFirstTowerCount(String firstTowerCount) {
        this.firstTowerCount = firstTowerCount;
    }

    public void setFiveKillsCount(String fiveKillsCount) {
        this.fiveKillsCount = fiveKillsCount;
    }

    public void setSmallLongCount(String smallLongCount) {
        this.smallLongCount = smallLongCount;
    }

    public void setSumBattle(String sumBattle) {
        this.sumBattle = sumBattle;
    }

    public void setSumKillCount(String sumKillCount) {
        this.sumKillCount = sumKillCount;
    }

    public void setSumTime(String sumTime) {
        this.sumTime = sumTime;
    }

    public void setTenKillsCount(String tenKillsCount) {
        this.tenKillsCount = tenKillsCount;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }
    @Override
    public String toString() {
        // Reads the fields directly instead of through the getters, so orZero is not applied. Each
        // value is followed by a quote character, and the whole ends with a brace.
        return StringDecoder.decode("", "") + bigLongCount + '\'' +
                StringDecoder.decode("", "") + firstBloodCount + '\'' +
                StringDecoder.decode("", "") + firstTowerCount + '\'' +
                StringDecoder.decode("", "") + fiveKillsCount + '\'' +
                StringDecoder.decode("", "") + smallLongCount + '\'' +
                StringDecoder.decode("", "") + sumBattle + '\'' +
                StringDecoder.decode("", "") + sumKillCount + '\'' +
                StringDecoder.decode("", "") + sumTime + '\'' +
                StringDecoder.decode("", "") + tenKillsCount + '\'' +
                StringDecoder.decode("", "") + winCount + '\'' +
                '}';
    }}
