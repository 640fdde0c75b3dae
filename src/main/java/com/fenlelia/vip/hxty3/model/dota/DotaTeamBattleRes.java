/*
 * Groups hero data for both sides of a match. Each side has a flat list of the DotaTeamBattle rows
 * it used (hostList, awayList) and a nested TeamBattleRes that splits rows into four category
 * lists. Gson fills all of it from the JSON keys, and each list it builds holds DotaTeamBattle
 * elements. Both classes only store and expose these references; no list is copied, sorted or
 * checked.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import codec.StringDecoder;

public class DotaTeamBattleRes {

    /*
     * 客队数据对象
     */
    @SerializedName("away")
    private TeamBattleRes away;
    /*
     * 客队使用英雄列表
     */
    @SerializedName("awayList")
    private List<DotaTeamBattle> awayList;
    /*
     * 主队数据对象
     */
    @SerializedName("host")
    private TeamBattleRes host;
    /*
     * 主队使用英雄列表
     */
    @SerializedName("hostList")
    private List<DotaTeamBattle> hostList;

    public TeamBattleRes getAway() {
        return away;
    }

    public List<DotaTeamBattle> getAwayList() {
        return awayList;
    }

    public TeamBattleRes getHost() {
        return host;
    }

    public List<DotaTeamBattle> getHostList() {
        return hostList;
    }

    public void setAway(TeamBattleRes away) {
        this.away = away;
    }

    public void setAwayList(List<DotaTeamBattle> awayList) {
        this.awayList = awayList;
    }

    public void setHost(TeamBattleRes host) {
        this.host = host;
    }

    public void setHostList(List<DotaTeamBattle> hostList) {
        this.hostList = hostList;
    }

    @Override
    public String toString() {
        // Prints host before away, although away is declared first. The nested objects print
        // through TeamBattleRes.toString, and each list prints through the list's own toString,
        // which calls DotaTeamBattle.toString for every row.
        return StringDecoder.decode("", "") + host +
                StringDecoder.decode("", "") + away +
                StringDecoder.decode("", "") + hostList +
                StringDecoder.decode("", "") + awayList +
                '}';
    }

    /*
     * 战队数据对象
     */
    public static class TeamBattleRes {

        /*
         * 常用
         */
        @SerializedName("commonUse")
        private List<DotaTeamBattle> commonUse;
        /**
         * mostUsed and restraint carry no field comment; like the other lists they stay null when
         * their key is missing, so callers need a null check before iterating.
         */
        @SerializedName("mostUsed")
        private List<DotaTeamBattle> mostUsed;
        @SerializedName("restraint")
        private List<DotaTeamBattle> restraint;
        /*
         * 胜率最高
         */
        @SerializedName("winHighest")
        private List<DotaTeamBattle> winHighest;

        /**
         * Returns the list reference Gson built, so any change a caller makes to it is visible to
         * every other holder of this object.
         */
        public List<DotaTeamBattle> getCommonUse() {
            return commonUse;
        }

        public List<DotaTeamBattle> getMostUsed() {
            return mostUsed;
        }

        public List<DotaTeamBattle> getRestraint() {
            return restraint;
        }

        public List<DotaTeamBattle> getWinHighest() {
            return winHighest;
        }

        public void setCommonUse(List<DotaTeamBattle> commonUse) {
            this.commonUse = commonUse;
        }

        public void setMostUsed(List<DotaTeamBattle> mostUsed) {
            this.mostUsed = mostUsed;
        }

        public void setRestraint(List<DotaTeamBattle> restraint) {
            this.restraint = restraint;
        }

        public void setWinHighest(List<DotaTeamBattle> winHighest) {
            this.winHighest = winHighest;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("", "") + commonUse +
                    StringDecoder.decode("", "") + mostUsed +
                    StringDecoder.decode("", "") + restraint +
                    StringDecoder.decode("", "") + winHighest +
                    '}';
        }
    }
}
