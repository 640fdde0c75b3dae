/*
 * Describes one match row: the two teams with their ids, names, logos and scores, the tournament
 * it belongs to, the match time and bo value, and a summary of win, loss, average and adWR figures
 * plus a title team. Gson fills it through the @SerializedName keys. The row reports its layout
 * kind to list code through getItemType, the ListItem method. The count-like getters pass their
 * values through StringDefaults.orZero, while the team, tournament and time getters return the
 * stored strings unchanged.
 */
package com.fenlelia.vip.hxty3.model.kog;

import com.google.gson.annotations.SerializedName;

import adapter.ListItem;

import app.util.StringDefaults;

import codec.StringDecoder;

/**
 * There is no explicit constructor, so Gson builds rows with the implicit no-argument one. A
 * missing hostFlag or itemType key therefore leaves false or 0.
 */
public class KogData implements ListItem {
    /**
     * Bound to the JSON key adWR but reachable only through getWRate and setWRate, so search for
     * those names rather than for an adWR accessor.
     */
    @SerializedName("adWR")
    private String adWR;
    @SerializedName("avgCount")
    private String avgCount;
    @SerializedName("awayTeamId")
    private String awayTeamId;
    @SerializedName("awayTeamLogo")
    private String awayTeamLogo;
    @SerializedName("awayTeamName")
    private String awayTeamName;
    @SerializedName("awayTeamScore")
    private String awayTeamScore;
    @SerializedName("bo")
    private String bo;
    @SerializedName("homeTeamId")
    private String homeTeamId;
    @SerializedName("homeTeamLogo")
    private String homeTeamLogo;
    @SerializedName("homeTeamName")
    private String homeTeamName;
    @SerializedName("homeTeamScore")
    private String homeTeamScore;
    @SerializedName("hostFlag")
    private boolean hostFlag;
    /**
     * Returned by getItemType, the ListItem method. It comes only from the JSON or from
     * setItemType and stays 0 when the key is absent.
     */
    @SerializedName("itemType")
    private int itemType;
    @SerializedName("tournamentId")
    private String leagueId;
    @SerializedName("tournamentLogo")
    private String leagueLogo;
    @SerializedName("tournamentName")
    private String leagueName;
    @SerializedName("loseCount")
    private String loseCount;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("title")
    private String title;
    @SerializedName("titleTeamLogo")
    private String titleTeamLogo;
    @SerializedName("titleTeamName")
    private String titleTeamName;
    @SerializedName("winCount")
    private String winCount;

    /**
     * Like getBo, getLoseCount, getWRate and getWinCount, this returns the value passed through
     * StringDefaults.orZero rather than the raw field, so it can differ from what toString prints.
     */
    public String getAvgCount() {
        return StringDefaults.orZero(this.avgCount);
    }

    public String getAwayTeamId() {
        return this.awayTeamId;
    }

    public String getAwayTeamLogo() {
        return this.awayTeamLogo;
    }

    public String getAwayTeamName() {
        return this.awayTeamName;
    }

    /**
     * The score getters, unlike the count getters, return the raw string, so a missing score reads
     * back as null.
     */
    public String getAwayTeamScore() {
        return this.awayTeamScore;
    }

    public String getBo() {
        return StringDefaults.orZero(this.bo);
    }

    public String getHomeTeamId() {
        return this.homeTeamId;
    }

    public String getHomeTeamLogo() {
        return this.homeTeamLogo;
    }

    public String getHomeTeamName() {
        return this.homeTeamName;
    }

    public String getHomeTeamScore() {
        return this.homeTeamScore;
    }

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

    public String getLoseCount() {
        return StringDefaults.orZero(this.loseCount);
    }

    public String getMatchId() {
        return this.matchId;
    }

    public String getMatchTime() {
        return this.matchTime;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitleTeamLogo() {
        return this.titleTeamLogo;
    }

    public String getTitleTeamName() {
        return this.titleTeamName;
    }

    /**
     * Apart from Gson, this getter and setWRate are the only way in or out of adWR.
     */
    public String getWRate() {
        return StringDefaults.orZero(this.adWR);
    }

    public String getWinCount() {
        return StringDefaults.orZero(this.winCount);
    }

    /**
     * Gson leaves this false when hostFlag is absent, because a primitive boolean cannot hold
     * null.
     */
    public boolean isHostFlag() {
        return this.hostFlag;
    }

    public void setAvgCount(String avgCount) {
        this.avgCount = avgCount;
    }

    public void setAwayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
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

    public void setBo(String bo) {
        this.bo = bo;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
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

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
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

    public void setLoseCount(String loseCount) {
        this.loseCount = loseCount;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleTeamLogo(String titleTeamLogo) {
        this.titleTeamLogo = titleTeamLogo;
    }

    public void setTitleTeamName(String titleTeamName) {
        this.titleTeamName = titleTeamName;
    }

    public void setWRate(String adWR) {
        this.adWR = adWR;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    @Override
    public String toString() {
        // Produces a labelled dump of the raw fields. Most string values are wrapped in single
        // quotes, while leagueId, bo, itemType, winCount and loseCount are left unquoted. matchId,
        // hostFlag and avgCount are not printed. The count fields appear as stored rather than
        // through their orZero getters.
        StringBuilder builder = new StringBuilder();
        String decode = StringDecoder.decode("", "");
        return builder.append(decode).append(this.leagueId).append(StringDecoder.decode("", "")).append(this.leagueName).append("'").append(StringDecoder.decode("", "")).append(this.leagueLogo).append("'").append(StringDecoder.decode("", "")).append(this.matchTime).append("'").append(StringDecoder.decode("", "")).append(this.bo).append(StringDecoder.decode("", "")).append(this.awayTeamId).append("'").append(StringDecoder.decode("", "")).append(this.awayTeamName).append("'").append(StringDecoder.decode("", "")).append(this.awayTeamScore).append("'").append(StringDecoder.decode("", "")).append(this.awayTeamLogo).append("'").append(StringDecoder.decode("", "")).append(this.homeTeamId).append("'").append(StringDecoder.decode("", "")).append(this.homeTeamName).append("'").append(StringDecoder.decode("", "")).append(this.homeTeamScore).append("'").append(StringDecoder.decode("", "")).append(this.homeTeamLogo).append("'").append(StringDecoder.decode("", "")).append(this.itemType).append(StringDecoder.decode("", "")).append(this.winCount).append(StringDecoder.decode("", "")).append(this.loseCount).append(StringDecoder.decode("", "")).append(this.adWR).append("'").append(StringDecoder.decode("", "")).append(this.title).append("'").append(StringDecoder.decode("", "")).append(this.titleTeamName).append("'").append(StringDecoder.decode("", "")).append(this.titleTeamLogo).append("'}").toString();
    }
}
