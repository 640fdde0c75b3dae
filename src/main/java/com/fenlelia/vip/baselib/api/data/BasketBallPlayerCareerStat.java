/*
 * Represents one row of a basketball player's career statistics, filled from JSON by Gson and
 * shown as a list item. Most counting stats arrive as strings, while playing time and score are
 * floats. The display helpers shorten the season label and choose a team or tournament name,
 * falling back to placeholders when data is missing.
 */
package com.fenlelia.vip.baselib.api.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import adapter.ListItem;

public class BasketBallPlayerCareerStat implements ListItem {
    @Override
    public int getItemType() {
        // Reports the itemType field, which has no serialized-name annotation and stays 0 unless
        // code or a matching JSON key sets it.
        return itemType;
    }

    @SerializedName("assists")
    public String assists;
    @SerializedName("blocks")
    public String blocks;
    @SerializedName("cnTeamName")
    public String cnTeamName;
    @SerializedName("cnTournamentName")
    public String cnTournamentName;
    @SerializedName("enTeamName")
    public String enTeamName;
    @SerializedName("enTournamentName")
    public String enTournamentName;
    @SerializedName("firstCount")
    public String firstCount;
    @SerializedName("firstLineup")
    public int firstLineup;
    @SerializedName("goals")
    public String goals;
    public int itemType;
    @SerializedName("personalFouls")
    public String personalFouls;
    @SerializedName("playerCount")
    public String playerCount;
    @SerializedName("playerTime")
    public float playerTime;
    @SerializedName("plusMinus")
    public String plusMinus;
    @SerializedName("points")
    public String points;
    @SerializedName("rebounds")
    public String rebounds;
    @SerializedName("redCards")
    public String redCards;
    @SerializedName("score")
    public float score;
    @SerializedName("seasonId")
    public int seasonId;
    @SerializedName("seasonName")
    public String seasonName;
    @SerializedName("steals")
    public String steals;
    @SerializedName("teamId")
    public int teamId;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("tournamentId")
    public int tournamentId;
    @SerializedName("turnovers")
    public String turnovers;
    @SerializedName("yellowCards")
    public String yellowCards;

    /**
     * A null or empty seasonName yields "-", and a name without a hyphen passes through unchanged.
     * Only the first two hyphen-separated parts are used, so "2019-2020-x" becomes "2019-20".
     */
    public  String getSeasonName(){
        if(!TextUtils.isEmpty(seasonName)){
            if(seasonName.contains("-")){
                // "2020-2021" -> "2020-21"
                String[] seasonNameList = seasonName.split("-");
                String start = seasonNameList[0];
                String end = seasonNameList[1];
                return start + "-" + end.substring(2, end.length());
            }else {
                return seasonName;
            }
        }
        return "-";
    }

    /**
     * 返回球队名称
     */
    public String getTeamName(){
        // Prefers cnTeamName, falls back to enTeamName, and returns an empty string when both are
        // null or empty.
        if(!TextUtils.isEmpty(cnTeamName)){
            return cnTeamName;
        }else if(!TextUtils.isEmpty(enTeamName)){
            return enTeamName;
        }
        return "";
    }

    /**
     * 返回赛事名称
     */
    public String getTournamentName() {
        // Uses the same cn-then-en fallback as getTeamName, ending in an empty string.
        if (!TextUtils.isEmpty(cnTournamentName)) {
            return cnTournamentName;
        } else if (!TextUtils.isEmpty(enTournamentName)) {
            return enTournamentName;
        }
        return "";
    }
}
