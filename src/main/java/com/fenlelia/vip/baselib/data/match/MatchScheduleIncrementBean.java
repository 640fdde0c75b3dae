/*
 * Gson maps a schedule update for one match onto these public fields, using the names in each
 * SerializedName annotation. Instances come either from Gson or from the nine-argument
 * constructor, and toString gives a one-line dump of the fields.
 */
package com.fenlelia.vip.baselib.data.match;

import com.google.gson.annotations.SerializedName;

public class MatchScheduleIncrementBean {
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("isMiddleMatch")
    public int isMiddleMatch;
    @SerializedName("ballArenaName")
    public String ballArenaName;
    @SerializedName("roundCountChineseName")
    public String roundCountChineseName;
    @SerializedName("roundCountTypeChineseName")
    public String roundCountTypeChineseName;
    @SerializedName("upBoutHostName")
    public String upBoutHostName;
    @SerializedName("upBoutAwayName")
    public String upBoutAwayName;
    @SerializedName("upBoutHostTeamGetScore")
    public String upBoutHostTeamGetScore;
    @SerializedName("upBoutAwayTeamGetScore")
    public String upBoutAwayTeamGetScore;
    @SerializedName("boutNum")
    public int boutNum;

    /**
     * Gson can create instances through this no-argument constructor and then fill the fields; any
     * key absent from the JSON leaves its int at 0 and its String at null.
     */
    public MatchScheduleIncrementBean() {
    }

    /**
     * Assigns every field except matchId, which stays 0 until it is written directly, since the
     * class has no setter for it.
     */
    public MatchScheduleIncrementBean(int isMiddleMatch, String ballArenaName, String roundCountChineseName, String roundCountTypeChineseName, String upBoutHostName, String upBoutAwayName, String upBoutHostTeamGetScore, String upBoutAwayTeamGetScore, int boutNum) {
        this.isMiddleMatch = isMiddleMatch;
        this.ballArenaName = ballArenaName;
        this.roundCountChineseName = roundCountChineseName;
        this.roundCountTypeChineseName = roundCountTypeChineseName;
        this.upBoutHostName = upBoutHostName;
        this.upBoutAwayName = upBoutAwayName;
        this.upBoutHostTeamGetScore = upBoutHostTeamGetScore;
        this.upBoutAwayTeamGetScore = upBoutAwayTeamGetScore;
        this.boutNum = boutNum;
    }

    @Override
    public String toString() {
        // Prints every field except matchId; a null string appears as null inside the quotes, for
        // example ballArenaName='null'.
        return "MatchScheduleIncrementBean{" +
                "isMiddleMatch=" + isMiddleMatch +
                ", ballArenaName='" + ballArenaName + '\'' +
                ", roundCountChineseName='" + roundCountChineseName + '\'' +
                ", roundCountTypeChineseName='" + roundCountTypeChineseName + '\'' +
                ", upBoutHostName='" + upBoutHostName + '\'' +
                ", upBoutAwayName='" + upBoutAwayName + '\'' +
                ", upBoutHostTeamGetScore='" + upBoutHostTeamGetScore + '\'' +
                ", upBoutAwayTeamGetScore='" + upBoutAwayTeamGetScore + '\'' +
                ", boutNum=" + boutNum +
                '}';
    }
}
