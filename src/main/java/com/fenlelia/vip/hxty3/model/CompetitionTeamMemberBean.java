/*
 * Gson-mapped team roster for a tournament: team identifiers and names plus a nested list of
 * player records. The team and each player resolve a display name with the same fallback order
 * over four name fields.
 */
package com.fenlelia.vip.hxty3.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompetitionTeamMemberBean {
    @SerializedName("sportId")
    public int sportId;
    @SerializedName("teamId")
    public int teamId;
    @SerializedName("tournamentId")
    public int tournamentId;
    /**
     * The team-level position is an int, while each player's position is read as a String.
     */
    @SerializedName("position")
    public int position;
    @SerializedName("cnAlias")
    public String cnAlias;
    @SerializedName("enAlias")
    public String enAlias;
    @SerializedName("cnName")
    public String cnName;
    @SerializedName("enName")
    public String enName;
    @SerializedName("teamLogo")
    public String teamLogo;
    /**
     * Stays null when the JSON has no "players" key, because Gson leaves the field unset.
     */
    @SerializedName(value = "players", alternate = {})
    public List<Players> players;

    public static class Players{
        @SerializedName(value = "id", alternate = {})
        public int id;
        @SerializedName("sportId")
        public int sportId;
        @SerializedName("teamId")
        public int teamId;
        @SerializedName("cnAlias")
        public String cnAlias;
        @SerializedName("enAlias")
        public String enAlias;
        @SerializedName("cnName")
        public String cnName;
        @SerializedName("enName")
        public String enName;
        @SerializedName(value = "position", alternate = {})
        public String position;
        @SerializedName("logo")
        public String logo;
        @SerializedName("picUrl")
        public String picUrl;
        @SerializedName("realName")
        public String realName;
        @SerializedName("nationality")
        public String nationality;
        @SerializedName("retired")
        public int retired;
        @SerializedName("status")
        public int status;

        /**
         * Returns the first non-empty of cnName, enName, cnAlias and enAlias, in that order; e.g.
         * cnName "" and enName "Foo" give "Foo". TextUtils.isEmpty treats null as empty, so
         * missing fields fall through.
         */
        public String getPlayerName(){
            if(!TextUtils.isEmpty(cnName))
                return cnName;
            if(!TextUtils.isEmpty(enName))
                return enName;
            if(!TextUtils.isEmpty(cnAlias))
                return cnAlias;
            if(!TextUtils.isEmpty(enAlias))
                return enAlias;
            // With all four empty the result is "" rather than null, so callers can display it
            // directly.
            return "";
        }
    }

    /**
     * Same fallback order as Players.getPlayerName, applied to the team's own name fields.
     */
    public String getCompetetionTeamName(){
        if(!TextUtils.isEmpty(cnName))
            return cnName;
        if(!TextUtils.isEmpty(enName))
            return enName;
        if(!TextUtils.isEmpty(cnAlias))
            return cnAlias;
        if(!TextUtils.isEmpty(enAlias))
            return enAlias;
        return "";
    }


}
