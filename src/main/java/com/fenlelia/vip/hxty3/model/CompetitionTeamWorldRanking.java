/*
 * Gson-mapped row for one team in a yearly world ranking. Country, logo, scores and rank change
 * all arrive as strings, while year, teamId and changeType arrive as ints.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

public class CompetitionTeamWorldRanking {
    @SerializedName("year") public int year;
    @SerializedName("teamId") public int teamId;
    @SerializedName("countryId") public String countryId;
    @SerializedName("countryLogo") public String countryLogo;
    @SerializedName("teamName") public String teamName;
    @SerializedName("teamLogo") public String teamLogo;
    @SerializedName("totalScore") public String totalScore;
    @SerializedName("score") public String score;
    @SerializedName("rankChange") public String rankChange;
    @SerializedName("changeType") public int changeType;
}
