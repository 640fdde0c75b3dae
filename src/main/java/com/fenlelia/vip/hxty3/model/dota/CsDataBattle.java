/*
 * Describes one match row for a list, filled by Gson and exposed through getters and setters. It
 * implements ListItem, so getItemType hands the stored itemType to whatever consumes list items.
 * It carries two parallel descriptions of the teams: left/right fields bound to explicit JSON
 * keys, and host/away fields with no annotation, which Gson binds by field name. No method derives
 * one set from the other, so a caller reads whichever set the payload or its own setters filled,
 * and toString dumps nearly every field.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import adapter.ListItem;

import codec.StringDecoder;

public class CsDataBattle implements ListItem {
    // dota的对战数据
    @SerializedName("itemType")
    private int itemType;

    @SerializedName("")
    private int r1Id;

    @SerializedName("")
    private int r16Id;

    /**
     * firstFiveId and firstTenId are ints read from their own keys; like every int field here they
     * stay 0 when the key is missing, so a stored 0 cannot be told apart from an absent value.
     */
    @SerializedName("firstFiveId")
    private int firstFiveId;

    @SerializedName("firstTenId")
    private int firstTenId;

    @SerializedName("leftLogo")
    private String leftLogo;            // 主队logo

    @SerializedName("leftName")
    private String leftName;

    /**
     * Starts as an empty string rather than null, so a row whose score never arrives still gives
     * its getter a String; an explicit null from JSON or the setter still replaces it.
     */
    @SerializedName("leftScore")
    private String leftScore = "";            // 主队比分

    @SerializedName("rightLogo")
    private String rightLogo;            // 客队logo

    @SerializedName("rightName")
    private String rightName;

    /**
     * Same non-null start as leftScore; the other team strings have no initialiser and return null
     * until set.
     */
    @SerializedName("rightScore")
    private String rightScore = "";

    /**
     * Nothing in the class derives this from matchTime; the preformatted text and the numeric
     * value are each filled on their own.
     */
    @SerializedName("matchTimeStr")
    private String matchTimeStr;

    @SerializedName("bgColor")
    private int bgColor;

    private String awayLogo;            // 客队logo

    private String awayName;            // 客队名称

    private String awayScore;        //  客队得分

    private String battleId;

    private String hostLogo;            // 主队logo

    private String hostName;            // 主队名称

    private String hostScore;        //  主队得分

    private String hostTeamId;

    /**
     * Stored as an int rather than a boolean, so Gson expects a number under "isWinner"; a JSON
     * boolean there would fail to parse.
     */
    private int isWinner;

    private String mapName;

    /**
     * Numeric match time held as a long. With no annotation Gson reads key "matchTime", and an
     * absent key leaves it 0.
     */
    private long matchTime;

    private String matchId;

    private int r1;

    private int r16;

    private String round;           // 第几轮

    private String teamId;

    /**
     * The JSON key "tournamentName" lands in a field named leagueName, so payload and code use
     * different names for the same value; getLeagueName and setLeagueName follow the Java name.
     */
    @SerializedName("tournamentName")
    private String leagueName;

    private int win10;              // 十连胜场次

    private int win5;               // 五连胜场次

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getBattleId() {
        return battleId;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getFirstFiveId() {
        return firstFiveId;
    }

    public int getFirstTenId() {
        return firstTenId;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public int getIsWinner() {
        return isWinner;
    }

    /**
     * Satisfies ListItem by returning the field as stored; no fallback is applied when it is 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeftLogo() {
        return leftLogo;
    }

    public String getLeftName() {
        return leftName;
    }

    public String getLeftScore() {
        return leftScore;
    }

    public String getMapName() {
        return mapName;
    }

    public String getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public int getR1() {
        return r1;
    }

    public int getR16() {
        return r16;
    }

    public int getR16Id() {
        return r16Id;
    }

    public int getR1Id() {
        return r1Id;
    }

    public String getRightLogo() {
        return rightLogo;
    }

    public String getRightName() {
        return rightName;
    }

    public String getRightScore() {
        return rightScore;
    }

    public String getRound() {
        return round;
    }

    public String getTeamId() {
        return teamId;
    }

    public int getWin10() {
        return win10;
    }

    public int getWin5() {
        return win5;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setFirstFiveId(int firstFiveId) {
        this.firstFiveId = firstFiveId;
    }

    public void setFirstTenId(int firstTenId) {
        this.firstTenId = firstTenId;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setIsWinner(int isWinner) {
        this.isWinner = isWinner;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLeftLogo(String leftLogo) {
        this.leftLogo = leftLogo;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public void setLeftScore(String leftScore) {
        this.leftScore = leftScore;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }

    public void setR1(int r1) {
        this.r1 = r1;
    }

    public void setR16(int r16) {
        this.r16 = r16;
    }

    public void setR16Id(int r16Id) {
        this.r16Id = r16Id;
    }

    public void setR1Id(int r1Id) {
        this.r1Id = r1Id;
    }

    public void setRightLogo(String rightLogo) {
        this.rightLogo = rightLogo;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public void setRightScore(String rightScore) {
        this.rightScore = rightScore;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setWin10(int win10) {
        this.win10 = win10;
    }

    public void setWin5(int win5) {
        this.win5 = win5;
    }

    @Override
    public String toString() {
        // Each value is preceded by a StringDecoder.decode label. String fields are followed by a
        // single quote character and numeric ones are not, and the text ends with a brace. Names
        // print before logos on each side, and matchId is not included.
        return StringDecoder.decode("", "") + itemType +
                StringDecoder.decode("", "") + r1Id +
                StringDecoder.decode("", "") + r16Id +
                StringDecoder.decode("", "") + firstFiveId +
                StringDecoder.decode("", "") + firstTenId +
                StringDecoder.decode("", "") + leftName + '\'' +
                StringDecoder.decode("", "") + leftLogo + '\'' +
                StringDecoder.decode("", "") + leftScore + '\'' +
                StringDecoder.decode("", "") + rightName + '\'' +
                StringDecoder.decode("", "") + rightLogo + '\'' +
                StringDecoder.decode("", "") + rightScore + '\'' +
                StringDecoder.decode("", "") + matchTimeStr + '\'' +
                StringDecoder.decode("", "") + bgColor +
                StringDecoder.decode("", "") + awayLogo + '\'' +
                StringDecoder.decode("", "") + awayName + '\'' +
                StringDecoder.decode("", "") + awayScore + '\'' +
                StringDecoder.decode("", "") + battleId + '\'' +
                StringDecoder.decode("", "") + hostLogo + '\'' +
                StringDecoder.decode("", "") + hostName + '\'' +
                StringDecoder.decode("", "") + hostScore + '\'' +
                StringDecoder.decode("", "") + hostTeamId + '\'' +
                StringDecoder.decode("", "") + isWinner +
                StringDecoder.decode("", "") + mapName + '\'' +
                StringDecoder.decode("", "") + matchTime +
                StringDecoder.decode("", "") + r1 +
                StringDecoder.decode("", "") + r16 +
                StringDecoder.decode("", "") + round + '\'' +
                StringDecoder.decode("", "") + teamId + '\'' +
                StringDecoder.decode("", "") + leagueName + '\'' +
                StringDecoder.decode("", "") + win10 +
                StringDecoder.decode("", "") + win5 +
                '}';
    }}
