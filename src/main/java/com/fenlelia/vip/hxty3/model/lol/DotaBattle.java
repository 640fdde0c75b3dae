/*
 * Holds one hero row of lineup statistics, filled by Gson from JSON and handed to list code
 * through ListItem. Each field is filled by reflection from the key in its SerializedName
 * annotation, so the accessor names may differ from the keys without affecting parsing. The four
 * kill, blood and tower rate getters and getWRate pass their values through StringDefaults.orZero
 * before returning them. Every other getter returns the stored value as it is, which is null for a
 * string whose key was absent.
 */
package com.fenlelia.vip.hxty3.model.lol;

import com.google.gson.annotations.SerializedName;

import adapter.ListItem;

import app.util.StringDefaults;

import codec.StringDecoder;

//===============================================================
//现场对战数据
//===============================================================
public class DotaBattle implements ListItem {

    /**
     * The rate fields are kept as strings exactly as received; callers reach them only through
     * getters that apply StringDefaults.orZero, so reading the fields directly skips that step.
     */
    @SerializedName("oneTowerRate")
    private String oneTowerRate;
    @SerializedName("oneBloodRate")
    private String oneBloodRate;
    @SerializedName("tenKillRate")
    private String tenKillRate;
    @SerializedName("fiveKillRate")
    private String fiveKillRate;
    /**
     * Read and written only by getWRate and setWRate, so a search for an accessor named after the
     * "adWR" key finds nothing.
     */
    @SerializedName("adWR")
    private String adWR;//胜率
    @SerializedName("winCount")
    private String winCount;//获胜场次
    @SerializedName("id")
    private String id;//id
    @SerializedName("gameCount")
    private String gameCount;//场次
    @SerializedName("roleType")
    private String roleType;//英雄位置
    @SerializedName("kda")
    private String kda;
    @SerializedName("heroName")
    private String heroName;//英雄名字
    @SerializedName("heroImg")
    private String heroImg;//英雄图片
    /**
     * A primitive int, so a JSON document without "itemType" leaves it at 0, and getItemType
     * reports that value to ListItem callers.
     */
    @SerializedName("itemType")
    private int itemType;
    @SerializedName("avg")
    private String avg;
    /**
     * Like itemColorIndex and hostFlag, this primitive defaults to 0 or false when its key is
     * missing, so an absent value cannot be told apart from an explicit zero.
     */
    @SerializedName("position")
    private int position;//出场位置
    @SerializedName("ban")
    private String ban;//禁用
    @SerializedName("pick")
    private String pick;//出场
    @SerializedName("itemColorIndex")
    private int itemColorIndex;
    @SerializedName("hostFlag")
    private boolean hostFlag;//主客队标识

    public String getAvg() {
        return avg;
    }

    public String getBan() {
        return ban;
    }

    /**
     * Unlike plain getters such as getAvg, this passes the stored string through
     * StringDefaults.orZero instead of returning it unchanged.
     */
    public String getFiveKillRate() {
        return StringDefaults.orZero(fiveKillRate);
    }

    public String getGameCount() {
        return gameCount;
    }

    public String getHeroImg() {
        return heroImg;
    }

    public String getHeroName() {
        return heroName;
    }

    public String getId() {
        return id;
    }

    public int getItemColorIndex() {
        return itemColorIndex;
    }

    /**
     * Satisfies ListItem with the value Gson parsed, so any ListItem caller sees the server's
     * itemType exactly, or 0 if the key was absent.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getKda() {
        return kda;
    }

    public String getOneBloodRate() {
        return StringDefaults.orZero(oneBloodRate);
    }

    public String getOneTowerRate() {
        return StringDefaults.orZero(oneTowerRate);
    }

    public String getPick() {
        return pick;
    }

    public int getPosition() {
        return position;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getTenKillRate() {
        return StringDefaults.orZero(tenKillRate);
    }

    /**
     * Reads the field bound to the JSON key "adWR" through StringDefaults.orZero; the accessor
     * name and the key differ, so keep both in mind when renaming.
     */
    public String getWRate() {
        return StringDefaults.orZero(adWR);
    }

    public String getWinCount() {
        return winCount;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public void setBan(String ban) {
        this.ban = ban;
    }

    public void setFiveKillRate(String fiveKillRate) {
        this.fiveKillRate = fiveKillRate;
    }

    public void setGameCount(String gameCount) {
        this.gameCount = gameCount;
    }

    public void setHeroImg(String heroImg) {
        this.heroImg = heroImg;
    }

    public void setHeroName(String heroName) {
        this.heroName = heroName;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemColorIndex(int itemColorIndex) {
        this.itemColorIndex = itemColorIndex;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKda(String kda) {
        this.kda = kda;
    }

    public void setOneBloodRate(String oneBloodRate) {
        this.oneBloodRate = oneBloodRate;
    }

    public void setOneTowerRate(String oneTowerRate) {
        this.oneTowerRate = oneTowerRate;
    }

    public void setPick(String pick) {
        this.pick = pick;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setTenKillRate(String tenKillRate) {
        this.tenKillRate = tenKillRate;
    }

    /**
     * Writes the same adWR field that getWRate reads; nothing is normalised on write, only on
     * read.
     */
    public void setWRate(String adWR) {
        this.adWR = adWR;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    @Override
    public String toString() {
        // Builds a debug string by joining StringDecoder.decode results with each field in turn;
        // string fields are followed by an apostrophe and the text ends with "'}". Null fields
        // print as "null" through Java string concatenation, and the rate fields appear raw,
        // without orZero.
        return StringDecoder.decode("", "") + itemType + StringDecoder.decode("", "") + itemColorIndex
                + StringDecoder.decode("", "") + hostFlag + StringDecoder.decode("", "") + avg + "'"
                + StringDecoder.decode("", "") + ban + "'" + StringDecoder.decode("", "") + gameCount + "'"
                + StringDecoder.decode("", "") + heroImg + "'" + StringDecoder.decode("", "") + heroName + "'" + StringDecoder.decode("", "") +
                id + "'" + StringDecoder.decode("", "") + kda + "'" + StringDecoder.decode("", "") + pick + "'" + StringDecoder.decode("", "") + position + StringDecoder.decode("", "") + roleType + "'" +
                StringDecoder.decode("", "") + winCount + "'" + StringDecoder.decode("", "") + adWR + "'" + StringDecoder.decode("", "") + fiveKillRate + "'" +
                StringDecoder.decode("", "") + oneBloodRate + "'" + StringDecoder.decode("", "") + oneTowerRate + "'" + StringDecoder.decode("", "") + tenKillRate + "'}";
    }
}
