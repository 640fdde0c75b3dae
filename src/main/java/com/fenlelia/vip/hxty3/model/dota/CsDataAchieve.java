/*
 * Holds a team's aggregate win and streak counts as Gson-mapped strings, exposed through plain
 * getters and setters, with a toString that joins decoded labels and each field value.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import codec.StringDecoder;

public class CsDataAchieve {
    // dota的成就数据
    @SerializedName("r16Count")
    private String r16Count;

    @SerializedName("r1Count")
    private String r1Count;

    @SerializedName("sumBattle")
    private String sumBattle;            // 总场次

    @SerializedName("win10Count")
    private String win10Count;            // 十连胜场次

    @SerializedName("win5Count")
    private String win5Count;            // 五连胜场次

    @SerializedName("winCount")
    private String winCount;            // 总获胜场次

    public String getR16Count() {
        return r16Count;
    }

    public String getR1Count() {
        return r1Count;
    }

    public String getSumBattle() {
        return sumBattle;
    }

    public String getWin10Count() {
        return win10Count;
    }

    public String getWin5Count() {
        return win5Count;
    }

    public String getWinCount() {
        return winCount;
    }

    public void setR16Count(String r16Count) {
        this.r16Count = r16Count;
    }

    public void setR1Count(String r1Count) {
        this.r1Count = r1Count;
    }

    public void setSumBattle(String sumBattle) {
        this.sumBattle = sumBattle;
    }

    public void setWin10Count(String win10Count) {
        this.win10Count = win10Count;
    }

    public void setWin5Count(String win5Count) {
        this.win5Count = win5Count;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    @Override
    public String toString() {
        // Appends the six fields in declaration order, each preceded by a label from
        // StringDecoder.decode, and closes with a brace; a null field prints as the text null.
        return StringDecoder.decode("", "") + r16Count +
                StringDecoder.decode("", "") + r1Count +
                StringDecoder.decode("", "") + sumBattle +
                StringDecoder.decode("", "") + win10Count +
                StringDecoder.decode("", "") + win5Count +
                StringDecoder.decode("", "") + winCount +
                '}';
    }}
