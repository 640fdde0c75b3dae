/*
 * Models one team's side of a Dota match detail. Gson fills its result, score, identity, play time
 * and a list of integers, plus a nested BanPick holding the team's ban and pick lists. The outer
 * object owns one BanPick, reached through getBanPick. Both classes only store values and return
 * them through getters and setters, and toString delegates into the nested object.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import codec.StringDecoder;

public class DotaBanPick {
    // dota 禁选详情的统计信息
    @SerializedName("achieveList")
    private List<Integer> achieveList;

    @SerializedName("banPick")
    private BanPick banPick;          // 禁用与选择的信息

    /**
     * camp and isWinner are ints, so absent keys read as 0 and the JSON must hold numbers, not
     * booleans.
     */
    @SerializedName("camp")
    private int camp;               // 左右半边阵营id

    @SerializedName("isWinner")
    private int isWinner;           // 是否胜利

    @SerializedName("score")
    private int score;

    @SerializedName("teamId")
    private String teamId;

    @SerializedName("teamName")
    private String teamName;

    @SerializedName("timePlayed")
    private int timePlayed;

    public List<Integer> getAchieveList() {
        return achieveList;
    }

    public BanPick getBanPick() {
        return banPick;
    }

    public int getCamp() {
        return camp;
    }

    public int getIsWinner() {
        return isWinner;
    }

    public int getScore() {
        return score;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public void setAchieveList(List<Integer> achieveList) {
        this.achieveList = achieveList;
    }

    public void setBanPick(BanPick banPick) {
        this.banPick = banPick;
    }

    public void setCamp(int camp) {
        this.camp = camp;
    }

    public void setIsWinner(int isWinner) {
        this.isWinner = isWinner;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }

    @Override
    public String toString() {
        // Prints banPick first through BanPick.toString, then the scalar fields and achieveList.
        // timePlayed is not included, and only teamName is followed by a quote character.
        return StringDecoder.decode("", "") + banPick +
                StringDecoder.decode("", "") + isWinner +
                StringDecoder.decode("", "") + score +
                StringDecoder.decode("", "") + teamName + '\'' +
                StringDecoder.decode("", "") + teamId +
                StringDecoder.decode("", "") + camp +
                StringDecoder.decode("", "") + achieveList +
                '}';
    }
    /**
     * Declared static, so it can be created without an outer DotaBanPick instance. Its lists stay
     * null when their keys are absent.
     */
    public static class BanPick {
        @SerializedName("teamSmallBanList")
        private List<String> teamSmallBanList;          // 禁用列表

        @SerializedName("teamSmallPickList")
        private List<String> teamSmallPickList;         // 选择列表

        public List<String> getTeamSmallBanList() {
            return teamSmallBanList;
        }

        public List<String> getTeamSmallPickList() {
            return teamSmallPickList;
        }

        public void setTeamSmallBanList(List<String> teamSmallBanList) {
            this.teamSmallBanList = teamSmallBanList;
        }

        public void setTeamSmallPickList(List<String> teamSmallPickList) {
            this.teamSmallPickList = teamSmallPickList;
        }

        @Override
        public String toString() {
            // Both lists print via List.toString, bans before picks, and the text ends with a
            // brace.
            return StringDecoder.decode("", "") + teamSmallBanList +
                    StringDecoder.decode("", "") + teamSmallPickList +
                    '}';
        }
    }}
