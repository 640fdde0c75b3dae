/*
 * Score of one match period as Gson maps it, with team1 and team2 kept as Integer so an absent
 * JSON value arrives as null rather than 0. corrector turns those nulls into -1 in place, after
 * which both getters return non-null values.
 */
package com.fenlelia.vip.baselib.data.match;

import com.google.gson.annotations.SerializedName;

public class MatchScheduleTodayPeriodItemBean {
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("typeCode")
    public String typeCode;
    @SerializedName("team1")
    public Integer team1;
    @SerializedName("team2")
    public Integer team2;

    public MatchScheduleTodayPeriodItemBean() {
    }

    /**
     * The int arguments are autoboxed, so this constructor can never leave team1 or team2 null.
     */
    public MatchScheduleTodayPeriodItemBean(int matchId, int typeId, String typeCode, int team1, int team2) {
        this.matchId = matchId;
        this.typeId = typeId;
        this.typeCode = typeCode;
        this.team1 = team1;
        this.team2 = team2;
    }

    /**
     * Accepts nulls and leaves matchId, typeId and typeCode at 0, 0 and null.
     */
    public MatchScheduleTodayPeriodItemBean(Integer team1, Integer team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    // Replaces missing team values with -1.
    public void corrector() {
        // Example: team1 3 and team2 null become 3 and -1; values already present, including 0,
        // are kept, and a second call changes nothing.
        this.team1 = team1 != null ? team1 : -1;
        this.team2 = team2 != null ? team2 : -1;
    }

    public int getMatchId() {
        return matchId;
    }

    public Integer getTeam1() {
        return team1;
    }

    public Integer getTeam2() {
        return team2;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setTeam1(Integer team1) {
        this.team1 = team1;
    }

    public void setTeam2(Integer team2) {
        this.team2 = team2;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        return "MatchScheduleTodayPeriodItemBean{" +
                "matchId=" + matchId +
                ", typeId=" + typeId +
                ", typeCode='" + typeCode + '\'' +
                ", team1=" + team1 +
                ", team2=" + team2 +
                '}';
    }
}
