/*
 * Holds one match row that Gson fills from JSON and shows in a multi-type list through
 * MultiItemEntity, where itemType picks the row layout. Besides home and away team data, it
 * carries league fields, a title team, record counts and display flags. Number-like values arrive
 * as strings. Their getters (the two scores, the two values, bo and the four counts) pass the
 * field through StringDefaults.orZero, while names, logos, ids and time fields are returned as
 * stored. toString reads the raw fields instead, so it can show values the getters would not.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.StringDefaults;

import codec.StringDecoder;

public class DotaDataMatch implements MultiItemEntity {

    @SerializedName("awayTeamLogo")
    private String awayTeamLogo;

    @SerializedName("awayTeamName")
    private String awayTeamName;

    /**
     * Stored as a String, like the other scores and counts. It has no initializer, so it is null
     * when the key is absent, and only the getter applies orZero.
     */
    @SerializedName("awayTeamScore")
    private String awayTeamScore;

    @SerializedName("awayValue")
    private String awayValue;

    @SerializedName("bgColor")
    private int bgColor;

    /**
     * Read back through orZero like the scores, so it follows the same rule for missing values.
     */
    @SerializedName("bo")
    private String bo;

    @SerializedName("drawCount")
    private String drawCount;

    @SerializedName("failCount")
    private String failCount;

    /**
     * Boolean flags default to false when their key is missing, because Gson leaves primitive
     * fields untouched after the default constructor runs.
     */
    @SerializedName("filterLeague")
    private boolean filterLeague;

    @SerializedName("homeTeamLogo")
    private String homeTeamLogo;

    @SerializedName("homeTeamName")
    private String homeTeamName;

    @SerializedName("homeTeamScore")
    private String homeTeamScore;

    @SerializedName("homeValue")
    private String homeValue;

    @SerializedName("hostFlag")
    private boolean hostFlag;

    /**
     * An int, unlike the boolean hostFlag beside it, and no code here relates the two.
     */
    @SerializedName("hostWinFlag")
    private int hostWinFlag;

    @SerializedName("itemType")
    private int itemType;

    @SerializedName("leagueId")
    private String leagueId;

    @SerializedName("leagueLogo")
    private String leagueLogo;

    @SerializedName("leagueName")
    private String leagueName;

    @SerializedName("matchCount")
    private String matchCount;

    @SerializedName("matchId")
    private String matchId;

    /**
     * Kept as a long, separately from matchTimeStr. Neither is derived from the other here, so
     * setters must update both to stay consistent.
     */
    @SerializedName("matchTime")
    private long matchTime;

    @SerializedName("matchTimeStr")
    private String matchTimeStr;

    @SerializedName("showFilterLeague")
    private boolean showFilterLeague;

    @SerializedName("showLeague")
    private boolean showLeague;

    @SerializedName("titleTeamLogo")
    private String titleTeamLogo;

    @SerializedName("titleTeamName")
    private String titleTeamName;

    @SerializedName("winCount")
    private String winCount;

    public String getAwayTeamLogo() {
        return this.awayTeamLogo;
    }

    public String getAwayTeamName() {
        return this.awayTeamName;
    }

    /**
     * Returns the score through StringDefaults.orZero. The setter stores whatever it is given, so
     * normalization happens on each read, not on write.
     */
    public String getAwayTeamScore() {
        return StringDefaults.orZero(this.awayTeamScore);
    }

    public String getAwayValue() {
        return StringDefaults.orZero(this.awayValue);
    }

    public int getBgColor() {
        return this.bgColor;
    }

    public String getBo() {
        return StringDefaults.orZero(this.bo);
    }

    public String getDrawCount() {
        return StringDefaults.orZero(this.drawCount);
    }

    public String getFailCount() {
        return StringDefaults.orZero(this.failCount);
    }

    public String getHomeTeamLogo() {
        return this.homeTeamLogo;
    }

    public String getHomeTeamName() {
        return this.homeTeamName;
    }

    public String getHomeTeamScore() {
        return StringDefaults.orZero(this.homeTeamScore);
    }

    public String getHomeValue() {
        return StringDefaults.orZero(this.homeValue);
    }

    public int getHostWinFlag() {
        return this.hostWinFlag;
    }

    /**
     * Implements MultiItemEntity, and the adapter uses this value to pick the layout for this row.
     * A row whose JSON lacks itemType reports 0.
     */
    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getLeagueId() {
        return this.leagueId;
    }

    public String getLeagueLogo() {
        return this.leagueLogo;
    }

    public String getLeagueName() {
        return this.leagueName;
    }

    /**
     * Like winCount, failCount and drawCount, this count goes through orZero on read.
     * DotaDataMatchRes returns its counts of the same names as raw strings.
     */
    public String getMatchCount() {
        return StringDefaults.orZero(this.matchCount);
    }

    public String getMatchId() {
        return this.matchId;
    }

    public long getMatchTime() {
        return this.matchTime;
    }

    public String getMatchTimeStr() {
        return this.matchTimeStr;
    }

    public String getTitleTeamLogo() {
        return this.titleTeamLogo;
    }

    public String getTitleTeamName() {
        return this.titleTeamName;
    }

    public String getWinCount() {
        return StringDefaults.orZero(this.winCount);
    }

    /**
     * Boolean getters use the is* form. Gson binds fields, not accessors, so these names play no
     * part in deserialization.
     */
    public boolean isFilterLeague() {
        return this.filterLeague;
    }

    public boolean isHostFlag() {
        return this.hostFlag;
    }

    public boolean isShowFilterLeague() {
        return this.showFilterLeague;
    }

    public boolean isShowLeague() {
        return this.showLeague;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setAwayValue(String awayValue) {
        this.awayValue = awayValue;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBo(String bo) {
        this.bo = bo;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public void setFailCount(String failCount) {
        this.failCount = failCount;
    }

    public void setFilterLeague(boolean filterLeague) {
        this.filterLeague = filterLeague;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setHomeValue(String homeValue) {
        this.homeValue = homeValue;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    public void setHostWinFlag(int hostWinFlag) {
        this.hostWinFlag = hostWinFlag;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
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

    public void setShowFilterLeague(boolean showFilterLeague) {
        this.showFilterLeague = showFilterLeague;
    }

    public void setShowLeague(boolean showLeague) {
        this.showLeague = showLeague;
    }

    public void setTitleTeamLogo(String titleTeamLogo) {
        this.titleTeamLogo = titleTeamLogo;
    }

    public void setTitleTeamName(String titleTeamName) {
        this.titleTeamName = titleTeamName;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    /**
     * Concatenates itemType, the away fields, bo, the home fields, matchTimeStr, the league
     * fields, and then failCount, matchCount and winCount, each after a StringDecoder.decode piece
     * and most wrapped in single quotes. It reads fields directly, so a missing awayTeamScore
     * prints as null followed by a quote, instead of going through orZero. drawCount, the flags,
     * matchId, matchTime and the title team are not included.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + this.itemType + StringDecoder.decode("", "") + this.awayTeamLogo + "'" + StringDecoder.decode("", "") + this.awayTeamName + "'" + StringDecoder.decode("", "") + this.awayTeamScore + "'" + StringDecoder.decode("", "") + this.awayValue + "'" + StringDecoder.decode("", "") + this.bo + StringDecoder.decode("", "") + this.homeTeamLogo + "'" + StringDecoder.decode("", "") + this.homeTeamName + "'" + StringDecoder.decode("", "") + this.homeTeamScore + "'" + StringDecoder.decode("", "") + this.homeValue + "'" + StringDecoder.decode("", "") + this.matchTimeStr + "'" + StringDecoder.decode("", "") + this.leagueId + "'" + StringDecoder.decode("", "") + this.leagueLogo + "'" + StringDecoder.decode("", "") + this.leagueName + "'" + StringDecoder.decode("", "") + this.failCount + "'" + StringDecoder.decode("", "") + this.matchCount + "'" + StringDecoder.decode("", "") + this.winCount + "'}";
    }
}
