/*
 * Carries one match summary for a list: tournament, both teams' names, logos and scores, an
 * Integer list per team, match time, time played and winner, all filled by Gson from the keys
 * named in each SerializedName. It implements ListItem so list code can ask for its itemType. Each
 * getter and setter reads or writes one field directly, with no conversion or defaults. As a
 * result, missing string and list keys come back as null and missing numeric keys as 0.
 */
package com.fenlelia.vip.hxty3.model.lol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import adapter.ListItem;

import codec.StringDecoder;

//===============================================================
//LOL公共数据
//===============================================================
public class LolData implements ListItem {

    @SerializedName("tournamentName")
    private String tournamentName;//赛事名称
    @SerializedName("awayName")
    private String awayName;//客队队名
    /**
     * A primitive int returned by getItemType, which is 0 when the JSON omits it.
     */
    @SerializedName("itemType")
    private int itemType;
    @SerializedName("hostBattleScore")
    private String hostBattleScore;//主队成绩
    @SerializedName("awayLogo")
    private String awayLogo;//客队logo
    /**
     * Both achieve lists are kept as raw Integer lists. No code here reads their entries, and each
     * is null if its key is absent.
     */
    @SerializedName("awayAchieveList")
    private List<Integer> awayAchieveList;
    /**
     * A plain int, 0 if absent; this class fixes no unit for it.
     */
    @SerializedName("timePlayed")
    private int timePlayed;//进行时间
    @SerializedName("hostLogo")
    private String hostLogo;//主队logo
    @SerializedName("awayBattleScore")
    private String awayBattleScore;//客队成绩
    /**
     * Held as a long, unlike timePlayed, which is an int; it is 0 when the key is missing.
     */
    @SerializedName("matchTime")
    private long matchTime;//比赛时间
    @SerializedName("hostAchieveList")
    private List<Integer> hostAchieveList;
    @SerializedName("hostName")
    private String hostName;//主队名称
    /**
     * A plain int with no constants defined here, so any code the server sends passes through
     * unchanged, and absence reads as 0.
     */
    @SerializedName("winner")
    private int winner;

    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }

    public String getAwayBattleScore() {
        return awayBattleScore;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }

    public String getHostBattleScore() {
        return hostBattleScore;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    /**
     * Reports the parsed itemType to ListItem callers with no mapping or fallback.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public int getWinner() {
        return winner;
    }

    public void setAwayAchieveList(List<Integer> awayAchieveList) {
        this.awayAchieveList = awayAchieveList;
    }

    public void setAwayBattleScore(String awayBattleScore) {
        this.awayBattleScore = awayBattleScore;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setHostAchieveList(List<Integer> hostAchieveList) {
        this.hostAchieveList = hostAchieveList;
    }

    public void setHostBattleScore(String hostBattleScore) {
        this.hostBattleScore = hostBattleScore;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }

    @Override
    public String toString() {
        // Joins decoded fragments with every field; the two lists print through their own
        // toString. The result ends with a bare "}" rather than the "'}" the other models here
        // use.
        return StringDecoder.decode("", "") + itemType + StringDecoder.decode("", "") + awayBattleScore + StringDecoder.decode("", "") + awayLogo + "'" + StringDecoder.decode("", "") + awayName + "'" +
                StringDecoder.decode("", "") + hostBattleScore + StringDecoder.decode("", "") + hostLogo + "'" + StringDecoder.decode("", "") + hostName + "'" + StringDecoder.decode("", "") + matchTime + StringDecoder.decode("", "") + timePlayed + StringDecoder.decode("", "") + tournamentName + "'" +
                StringDecoder.decode("", "") + winner + StringDecoder.decode("", "") + awayAchieveList + StringDecoder.decode("", "") + hostAchieveList + "}";
    }
}
