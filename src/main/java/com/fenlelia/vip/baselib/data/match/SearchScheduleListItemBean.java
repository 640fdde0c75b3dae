/*
 * Holds one row of match search results. Gson fills the fields from the JSON keys named by
 * @SerializedName, or by the field name where none is given, and the getters and setters read and
 * write those same fields. Two other constructors build a row in code: one copies a MatchInfo and
 * turns its string ids, scores, status and time into numbers, and one takes 28 values by position.
 * Each constructor fills only part of the fields, so anything it skips keeps its Java default of
 * null or 0.
 */
package com.fenlelia.vip.baselib.data.match;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.baselib.utils.NumberUtils;

/**
 * 搜索赛程 数据
 */
public class SearchScheduleListItemBean {
    /**
     * The two full team names have no getter or setter, and neither filling constructor writes
     * them. Only JSON deserialization or direct field access sets them.
     */
    @SerializedName("guestTeamFullName")
    public String guestTeamFullName;
    @SerializedName("hostTeamFullName")
    public String hostTeamFullName;
    @SerializedName("matchId")
    public int matchId;
    /**
     * timePlayed is set only by setTimePlayed, by JSON or by direct access. getTimePlayed returns
     * 0 for rows built from a MatchInfo or from the positional constructor.
     */
    @SerializedName("timePlayed")
    public long timePlayed;
    @SerializedName("animUrl")
    public String animUrl;
    @SerializedName("matchTime")
    public long matchTime;
    @SerializedName("homeTeamName")
    public String homeTeamName;
    @SerializedName("awayTeamName")
    public String awayTeamName;
    @SerializedName("leagueName")
    public String leagueName;
    @SerializedName("leagueLevelColor")
    public String leagueLevelColor;
    @SerializedName("homeTeamScore")
    public int homeTeamScore;

    /**
     * Used when a row starts empty and is filled afterwards, for example by Gson or through the
     * setters. Every field starts at null or 0.
     */
    public SearchScheduleListItemBean() {
    }

    /**
     * Copies a MatchInfo in the order below inside one try. A numeric string that cannot be parsed,
     * such as an empty score or "abc" for the sport type, leaves only that field at 0; a null
     * matchInfo leaves every field at its default (null or 0). animUrl, leagueLevelColor,
     * statusName, timePlayed and the flag fields are not filled here.
     */
    public SearchScheduleListItemBean(MatchInfo matchInfo){

        // All copies share one try. An exception from any getter or parse call skips every
        // assignment after it but keeps the ones already made, and the constructor still returns
        // normally after printing the stack trace.
        try{
            // MatchInfo's host and guest become this row's home and away, so homeTeamName,
            // homeTeamScore and hostTeamLogo all describe the same side.
            this.homeTeamName = matchInfo.getHostTeamName();
            this.awayTeamName = matchInfo.getGuestTeamName();
            this.hostTeamLogo = matchInfo.getHostTeamLogo();
            this.guestTeamLogo = matchInfo.getGuestTeamLogo();
            this.leagueName = matchInfo.getLeagueName();
            // The sport type, id, scores, status and time arrive as strings and are parsed.
            // Null, empty or decimal text leaves that one field at 0.
            this.sportType = NumberUtils.parseInt(matchInfo.getSportType());
            this.matchId = NumberUtils.parseInt(matchInfo.getMatchId());
            this.homeTeamScore = (NumberUtils.parseInt(matchInfo.getHostTeamScore()));
            this.awayTeamScore = (NumberUtils.parseInt(matchInfo.getGuestTeamScore()));
            this.status = NumberUtils.parseInt(matchInfo.getStatus());
            this.statusCode = NumberUtils.parseInt(matchInfo.getStatusCode());
            this.matchTime = NumberUtils.parseLong(matchInfo.getMatchTime());
            // leagueColor and matchDateLong are copied as given, without parsing, into the private
            // fields read by getLeagueColor and getMatchDateLong.
            this.leagueColor = matchInfo.getLeagueColor();
            this.matchDateLong = matchInfo.getMatchDateLong();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Arguments are stored in the order listed, with many ints and Strings side by side. Swapping
     * two arguments of the same type compiles but fills the wrong fields. The full team names,
     * timePlayed, leagueColor, matchDateLong and statusCode are not parameters and stay at null or
     * 0.
     */
    public SearchScheduleListItemBean(int matchId, String animUrl, long matchTime, String homeTeamName, String awayTeamName, String leagueName, String leagueLevelColor, int homeTeamScore, int awayTeamScore, int status, String statusName, String roundType, int ishot, String hostTeamLogo, String guestTeamLogo, int lmtMode, int hasLive, int hasVid, int hasTips, int hasProphecy, String anchorLogo, int sportType, int isJc, int isFive, String jcIssue, String jcRound, String ods, int focus) {
        this.matchId = matchId;
        this.animUrl = animUrl;
        this.matchTime = matchTime;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.leagueName = leagueName;
        this.leagueLevelColor = leagueLevelColor;
        this.homeTeamScore = homeTeamScore;
        this.awayTeamScore = awayTeamScore;
        this.status = status;
        this.statusName = statusName;
        this.roundType = roundType;
        this.ishot = ishot;
        this.hostTeamLogo = hostTeamLogo;
        this.guestTeamLogo = guestTeamLogo;
        this.lmtMode = lmtMode;
        this.hasLive = hasLive;
        this.hasVid = hasVid;
        this.hasTips = hasTips;
        this.hasProphecy = hasProphecy;
        this.anchorLogo = anchorLogo;
        this.sportType = sportType;
        this.isJc = isJc;
        this.isFive = isFive;
        this.jcIssue = jcIssue;
        this.jcRound = jcRound;
        // The ods argument lands in adO, the field Gson maps to the "adO" key. getOds and setOds
        // reach the same field.
        this.adO = ods;
        this.focus = focus;
    }
    @SerializedName("roundType")
    public String roundType;
    @SerializedName("awayTeamScore")
    public int awayTeamScore;
    @SerializedName("status")
    public int status;
    @SerializedName("statusName")
    public String statusName;

    @SerializedName("ishot")
    public int ishot;
    @SerializedName("hostTeamLogo")
    public String hostTeamLogo;
    @SerializedName("guestTeamLogo")
    public String guestTeamLogo;
    @SerializedName("lmtMode")
    public int lmtMode;
    @SerializedName("hasLive")
    public int hasLive;
    @SerializedName("hasVid")
    public int hasVid;
    @SerializedName("hasTips")
    public int hasTips;
    @SerializedName("hasProphecy")
    public int hasProphecy;
    @SerializedName("anchorLogo")
    public String anchorLogo;
    @SerializedName("sportType")
    public int sportType;
    @SerializedName("isJc")
    public int isJc;
    @SerializedName("isFive")
    public int isFive;
    @SerializedName("jcIssue")
    public String jcIssue;
    @SerializedName("jcRound")
    public String jcRound;

    @SerializedName("adO")
    public String adO;
    //是否有关注
    @SerializedName("focus")
    public int focus;

    /**
     * The getters and setters below are plain field accessors with no checks, so a null String or
     * a 0 comes back exactly as stored.
     */
    public String getAnchorLogo() {
        return anchorLogo;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public int getFocus() {
        return focus;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public int getHasLive() {
        return hasLive;
    }

    public int getHasProphecy() {
        return hasProphecy;
    }

    public int getHasTips() {
        return hasTips;
    }

    public int getHasVid() {
        return hasVid;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public int getIsFive() {
        return isFive;
    }

    public int getIsJc() {
        return isJc;
    }

    public int getIshot() {
        return ishot;
    }

    public String getJcIssue() {
        return jcIssue;
    }

    public String getJcRound() {
        return jcRound;
    }

    /**
     * leagueColor is private, so outside Gson's reflection this getter and setLeagueColor are the
     * only way to reach it.
     */
    public String getLeagueColor() {
        return leagueColor;
    }

    public String getLeagueLevelColor() {
        return leagueLevelColor;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLmtMode() {
        return lmtMode;
    }

    public long getMatchDateLong() {
        return matchDateLong;
    }

    public int getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getOds() {
        return adO;
    }

    public String getRoundType() {
        return roundType;
    }

    public int getSportType() {
        return sportType;
    }

    public int getStatus() {
        return status;
    }

    /**
     * statusCode is filled from a MatchInfo or from JSON, but not by the positional constructor,
     * which sets only status and statusName.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setAnchorLogo(String anchorLogo) {
        this.anchorLogo = anchorLogo;
    }

    public void setAnimUrl(String animUrl) {
        this.animUrl = animUrl;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setHasLive(int hasLive) {
        this.hasLive = hasLive;
    }

    public void setHasProphecy(int hasProphecy) {
        this.hasProphecy = hasProphecy;
    }

    public void setHasTips(int hasTips) {
        this.hasTips = hasTips;
    }

    public void setHasVid(int hasVid) {
        this.hasVid = hasVid;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setIsFive(int isFive) {
        this.isFive = isFive;
    }

    public void setIsJc(int isJc) {
        this.isJc = isJc;
    }

    public void setIshot(int ishot) {
        this.ishot = ishot;
    }

    public void setJcIssue(String jcIssue) {
        this.jcIssue = jcIssue;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public void setLeagueLevelColor(String leagueLevelColor) {
        this.leagueLevelColor = leagueLevelColor;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLmtMode(int lmtMode) {
        this.lmtMode = lmtMode;
    }

    public void setMatchDateLong(long matchDateLong) {
        this.matchDateLong = matchDateLong;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setOds(String ods) {
        this.adO = ods;
    }

    public void setRoundType(String roundType) {
        this.roundType = roundType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    /**
     * Although leagueColor is private, Gson still reads and writes it under the "leagueColor" JSON
     * key, because it reaches fields by reflection regardless of access.
     */
    @SerializedName("leagueColor")
    private String leagueColor;

    private long matchDateLong;
    @SerializedName("statusCode")
    public int statusCode;

}
