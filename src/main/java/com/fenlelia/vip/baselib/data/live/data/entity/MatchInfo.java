/*
 * Maps one match entry from a JSON response through Gson. Every field carries @SerializedName, so
 * its JSON key stays fixed even if the Java field is renamed, and the class exposes getters only,
 * leaving Gson's reflection as the sole writer. Almost every value, including ids, scores, flags
 * and times, is kept as a String, which Gson fills from either a JSON string or a JSON number;
 * guestTeamId and matchTime are the typed exceptions. Several facts arrive under two keys
 * (away/guest and home/host logos and normal scores, status and matchStatus), and each key lands
 * in its own field with nothing here choosing between them.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 赛事信息
 */

public class MatchInfo{

    @SerializedName("anchorHeadImg")
    private String anchorHeadImg;
    /**
     * Away-side logo. guestTeamLogo below is filled from a different key, and a response may send
     * either, both or neither, so a reader wanting a logo has to handle each of them being null.
     */
    @SerializedName("awayTeamLogo")
    private String awayTeamLogo;
    @SerializedName("awayTeamNormalScore")
    private String awayTeamNormalScore;
    @SerializedName("enGuestTeamFullName")
    private String enGuestTeamFullName;
    @SerializedName("enGuestTeamName")
    private String enGuestTeamName;
    @SerializedName("enHostTeamFullName")
    private String enHostTeamFullName;
    @SerializedName("enHostTeamName")
    private String enHostTeamName;
    @SerializedName("enLeagueName")
    private String enLeagueName;
    @SerializedName("enLeagueNick")
    private String enLeagueNick;
    @SerializedName("focus")
    private String focus;
    @SerializedName("guestHalfScore")
    private String guestHalfScore;
    @SerializedName("guestTeamFullName")
    private String guestTeamFullName;
    /**
     * Typed as Integer while hostTeamId is a String. Gson sets it to null when the key is missing
     * or null, and a non-numeric string value makes parsing of the whole response fail with
     * JsonSyntaxException. Comparing the two team ids needs a conversion on one side.
     */
    @SerializedName("guestTeamId")
    private Integer guestTeamId;
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("guestTeamNormalScore")
    private String guestTeamNormalScore;
    @SerializedName("guestTeamScore")
    private String guestTeamScore;
    /**
     * Flags like this one are strings, so a test has to compare text, for example with equals on
     * the expected value, rather than a number. The set of values sent is not defined here.
     */
    @SerializedName("hasAnchor")
    private String hasAnchor;
    @SerializedName("hasLineup")
    private String hasLineup;
    @SerializedName("hasLive")
    private String hasLive;
    @SerializedName("hasThird")
    private String hasThird;
    @SerializedName("hasTips")
    private String hasTips;//有没有情报
    @SerializedName("hasVid")
    private String hasVid;
    @SerializedName("homeTeamLogo")
    private String homeTeamLogo;
    @SerializedName("homeTeamNormalScore")
    private String homeTeamNormalScore;
    @SerializedName("hostHalfScore")
    private String hostHalfScore;
    @SerializedName("hostTeamFullName")
    private String hostTeamFullName;
    /**
     * A String, unlike guestTeamId. Gson stores a numeric JSON id here as its text, so 123 becomes
     * "123".
     */
    @SerializedName("hostTeamId")
    private String hostTeamId;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamNormalScore")
    private String hostTeamNormalScore;
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    @SerializedName("isHd")
    private String isHd;
    @SerializedName("isHot")
    private String isHot;
    @SerializedName("isJc")
    private String isJc;
    @SerializedName("isVisible")
    private String isVisible;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("leagueLogo")
    private String leagueLogo;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("leagueNick")
    private String leagueNick;
    @SerializedName("level")
    private String level;
    @SerializedName("lmtMode")
    private String lmtMode;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchStatus")
    private String matchStatus;
    @SerializedName("matchStatusCode")
    private String matchStatusCode;
    @SerializedName("matchStatusDesc")
    private String matchStatusDesc;
    /**
     * Primitive long, so when the key is absent or JSON null Gson leaves it at 0, and 0 therefore
     * means no time was sent. The unit is not stated here and must match whatever formats the
     * value.
     */
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("mergeId")
    private String mergeId;
    @SerializedName("neutral")
    private String neutral;
    @SerializedName("num")
    private String num;
    @SerializedName("numLimit")
    private String numLimit;
    /**
     * Stream addresses arrive as plain strings with no validation, and either one is null if its
     * key is missing.
     */
    @SerializedName("pathFlv")
    private String pathFlv;
    @SerializedName("pathM3u8")
    private String pathM3u8;
    @SerializedName("round")
    private String round;
    @SerializedName("roundType")
    private String roundType;
    @SerializedName("seasonId")
    private String seasonId;
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("sportType")
    private String sportType;
    @SerializedName("stadiumName")
    private String stadiumName;
    /**
     * status and statusCode, and matchStatus, matchStatusCode and matchStatusDesc, come from
     * separate keys and are stored independently; nothing here reconciles them.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("statusCode")
    private String statusCode;
    @SerializedName("timePlayed")
    private String timePlayed;
    @SerializedName("timeRemaining")
    private String timeRemaining;
    @SerializedName("timeRunning")
    private String timeRunning;
    @SerializedName("timeUpdate")
    private String timeUpdate;
    @SerializedName("tournamentId")
    private String tournamentId;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("updateTimestamp")
    private String updateTimestamp;
    @SerializedName("userIsAppointment")
    private String userIsAppointment;

    /**
     * Declared after earlier getters, which has no effect on mapping, because Gson binds by the
     * annotated key and not by field order.
     */
    @SerializedName("videoCode")
    private String videoCode;

    @SerializedName("videoStatus")
    private String videoStatus;

    /**
     * Plain accessor that returns null when the response had no videoCode key.
     */
    public String getVideoCode() {
        return videoCode;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    @SerializedName("weather")
    private String weather;
    @SerializedName("weatherDesc")
    private String weatherDesc;
    @SerializedName("winner")
    private String winner;

    public String getAnchorHeadImg() {
        return anchorHeadImg;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamNormalScore() {
        return awayTeamNormalScore;
    }

    public String getEnGuestTeamFullName() {
        return enGuestTeamFullName;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public String getEnHostTeamFullName() {
        return enHostTeamFullName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public String getEnLeagueNick() {
        return enLeagueNick;
    }

    public String getFocus() {
        return focus;
    }

    public String getGuestHalfScore() {
        return guestHalfScore;
    }

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public Integer getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHasAnchor() {
        return hasAnchor;
    }

    public String getHasLineup() {
        return hasLineup;
    }

    public String getHasLive() {
        return hasLive;
    }

    public String getHasThird() {
        return hasThird;
    }

    public String getHasTips() {
        return hasTips;
    }

    public String getHasVid() {
        return hasVid;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamNormalScore() {
        return homeTeamNormalScore;
    }

    public String getHostHalfScore() {
        return hostHalfScore;
    }

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getIsHd() {
        return isHd;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getIsJc() {
        return isJc;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueNick() {
        return leagueNick;
    }

    public String getLevel() {
        return level;
    }

    public String getLmtMode() {
        return lmtMode;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getMatchStatusCode() {
        return matchStatusCode;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    /**
     * Returns the primitive as stored, so 0 rather than null signals a missing time.
     */
    public long getMatchTime() {
        return matchTime;
    }

    public String getMergeId() {
        return mergeId;
    }

    public String getNeutral() {
        return neutral;
    }

    public String getNum() {
        return num;
    }

    public String getNumLimit() {
        return numLimit;
    }

    public String getPathFlv() {
        return pathFlv;
    }

    public String getPathM3u8() {
        return pathM3u8;
    }

    public String getRound() {
        return round;
    }

    public String getRoundType() {
        return roundType;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getSportId() {
        return sportId;
    }

    public String getSportType() {
        return sportType;
    }

    public String getStadiumName() {
        return stadiumName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTimePlayed() {
        return timePlayed;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    /**
     * Returned as text, even though Match keeps the same-named value as a Long. Parse it before
     * doing arithmetic; Long.parseLong throws NumberFormatException on non-numeric text.
     */
    public String getTimeRunning() {
        return timeRunning;
    }

    public String getTimeUpdate() {
        return timeUpdate;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateTimestamp() {
        return updateTimestamp;
    }

    public String getUserIsAppointment() {
        return userIsAppointment;
    }

    public String getWeather() {
        return weather;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    /**
     * Returns the raw text from the response, with no mapping to the home or away side here.
     */
    public String getWinner() {
        return winner;
    }
}
