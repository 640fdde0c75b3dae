/*
 * Holds one game from a player's match log as parsed by Gson: both teams with their scores, the
 * tournament names, and the player's own shooting, rebound, assist and point figures for that
 * game. It has no behaviour; callers read the public fields directly.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class BasketBallPlayerMatch {
    @SerializedName("assist")
    public float assist;
    @SerializedName("awayTeamHalfTimeScore")
    public String awayTeamHalfTimeScore;
    @SerializedName("awayTeamId")
    public int awayTeamId;
    @SerializedName("awayTeamName")
    public String awayTeamName;
    /**
     * Filled from either awayTeamScore or awayTeamNormalScore, so both response shapes can be
     * read. The home score follows the same pattern.
     */
    @SerializedName(value = "awayTeamScore", alternate = "awayTeamNormalScore")
    public String awayTeamScore;
    @SerializedName("cnTournamentName")
    public String cnTournamentName;
    @SerializedName("enTournamentName")
    public String enTournamentName;
    @SerializedName("fieldGoalAttempted")
    public float fieldGoalAttempted;
    @SerializedName("fieldGoalMade")
    public float fieldGoalMade;
    @SerializedName("freeThrowAttempted")
    public float freeThrowAttempted;
    @SerializedName("freeThrowMade")
    public float freeThrowMade;
    @SerializedName("homeTeamHalfTimeScore")
    public String homeTeamHalfTimeScore;
    /**
     * Held as a String, while awayTeamId is an int, so code comparing the two ids has to convert
     * one side.
     */
    @SerializedName("homeTeamId")
    public String homeTeamId;
    @SerializedName("homeTeamName")
    public String homeTeamName;
    @SerializedName(value = "homeTeamScore", alternate = "homeTeamNormalScore")
    public String homeTeamScore;
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("matchTime")
    public long matchTime;
    @SerializedName("playerTime")
    public String playerTime;
    /**
     * Also accepts the score key, so a response that sends score instead of points still fills
     * this field.
     */
    @SerializedName(value = "points", alternate = "score")
    public float points;
    @SerializedName("rebound")
    public float rebound;
    @SerializedName("seasonId")
    public int seasonId;
    @SerializedName("seasonName")
    public String seasonName;
    @SerializedName("teamId")
    public int teamId;
    @SerializedName("threePointAttempted")
    public float threePointAttempted;
    @SerializedName("threePointMade")
    public float threePointMade;
    @SerializedName("tournamentId")
    public int tournamentId;
}
