/*
 * Holds one team's profile and aggregate stats as parsed by Gson: identity fields such as alias,
 * full name, country, division, description and founding time, plus figures such as gpm, xpm, kda,
 * ward and smoke counts, and win totals. Four getters (alias, country, division and fullName) pass
 * their field through StringDefaults.orDefault with a fallback built by StringDecoder.decode,
 * while the others return the raw field. DotaTeamRes pairs two of these as host and away.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import app.util.StringDefaults;

import codec.StringDecoder;

public class DotaTeam {

    /*
     * 	战队名称简写
     */
    @SerializedName("alias")
    private String alias;
    /*
     * 国家名称
     */
    @SerializedName("country")
    private String country;
    /*
     * 描述
     */
    @SerializedName("desc")
    private String desc;
    /*
     * 赛区
     */
    @SerializedName("division")
    private String division;
    /*
     * 成立时间
     */
    @SerializedName("establishTime")
    private String establishTime;
    /*
     * 假眼
     */
    @SerializedName("falseEye")
    private String falseEye;
    /*
     * 战队名称全名
     */
    @SerializedName("fullName")
    private String fullName;
    /*
     * 每分钟黄金
     */
    @SerializedName("gpm")
    private String gpm;
    /*
     * KDA
     */
    @SerializedName("kda")
    private String kda;
    /*
     * 烟雾
     */
    @SerializedName("smoke")
    private String smoke;
    /*
     * 真眼
     */
    @SerializedName("trueEye")
    private String trueEye;
    /*
     * 胜场数
     */
    @SerializedName("winnerNum")
    private String winnerNum;
    /*
     * 总胜率
     */
    @SerializedName("winnerRate")
    private String winnerRate;
    /*
     * 每分钟经验值
     */
    @SerializedName("xpm")
    private String xpm;

    public String getAlias() {
        // Routes alias through StringDefaults.orDefault with a second argument from
        // StringDecoder.decode, so what callers see for a missing alias comes from that helper,
        // not from this field.
        return StringDefaults.orDefault(alias, StringDecoder.decode("", ""));
    }

    public String getCountry() {
        return StringDefaults.orDefault(country, StringDecoder.decode("", ""));
    }

    public String getDesc() {
        // Like establishTime and the stat getters, this returns the raw field, so a key absent
        // from the JSON reaches callers as null.
        return desc;
    }

    public String getDivision() {
        return StringDefaults.orDefault(division, StringDecoder.decode("", ""));
    }

    public String getEstablishTime() {
        // Kept as a String; no date parsing or format check happens here.
        return establishTime;
    }

    public String getFalseEye() {
        return falseEye;
    }

    public String getFullName() {
        // Takes the same StringDefaults.orDefault route as getAlias, with its own
        // StringDecoder.decode call for the fallback.
        return StringDefaults.orDefault(fullName, StringDecoder.decode("", ""));
    }

    public String getGpm() {
        return gpm;
    }

    public String getKda() {
        return kda;
    }

    public String getSmoke() {
        return smoke;
    }

    public String getTrueEye() {
        return trueEye;
    }

    public String getWinnerNum() {
        return winnerNum;
    }

    public String getWinnerRate() {
        return winnerRate;
    }

    public String getXpm() {
        return xpm;
    }

    /**
     * The setters store the argument directly. Storing null does not skip the getter fallback,
     * because orDefault runs on every read, not when the value is stored.
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setEstablishTime(String establishTime) {
        this.establishTime = establishTime;
    }

    public void setFalseEye(String falseEye) {
        this.falseEye = falseEye;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGpm(String gpm) {
        this.gpm = gpm;
    }

    public void setKda(String kda) {
        this.kda = kda;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public void setTrueEye(String trueEye) {
        this.trueEye = trueEye;
    }

    public void setWinnerNum(String winnerNum) {
        this.winnerNum = winnerNum;
    }

    public void setWinnerRate(String winnerRate) {
        this.winnerRate = winnerRate;
    }

    public void setXpm(String xpm) {
        this.xpm = xpm;
    }

    @Override
    public String toString() {
        // Reads the raw fields rather than the getters, so StringDefaults is never consulted and a
        // null alias, fullName, country or division prints as null. Each value follows decoded
        // label text and is itself followed by a quote, and gpm comes last even though it is
        // declared mid-class.
        return StringDecoder.decode("", "") + alias + '\'' +
                StringDecoder.decode("", "") + fullName + '\'' +
                StringDecoder.decode("", "") + country + '\'' +
                StringDecoder.decode("", "") + division + '\'' +
                StringDecoder.decode("", "") + desc + '\'' +
                StringDecoder.decode("", "") + establishTime + '\'' +
                StringDecoder.decode("", "") + falseEye + '\'' +
                StringDecoder.decode("", "") + kda + '\'' +
                StringDecoder.decode("", "") + smoke + '\'' +
                StringDecoder.decode("", "") + trueEye + '\'' +
                StringDecoder.decode("", "") + winnerNum + '\'' +
                StringDecoder.decode("", "") + winnerRate + '\'' +
                StringDecoder.decode("", "") + xpm + '\'' +
                StringDecoder.decode("", "") + gpm +'\''+
                '}';
    }
}
