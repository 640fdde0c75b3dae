/*
 * Gson-mapped ranking row with team id, name and logo, point and prePoint, rank and rankChange.
 * Each @SerializedName repeats its field's own name, which keeps the JSON key fixed if the field
 * is renamed.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class FifaRankData {
    @SerializedName("point")
    public Double point;
    @SerializedName("prePoint")
    public Double prePoint;
    @SerializedName("rank")
    public Double rank;
    @SerializedName("rankChange")
    public Double rankChange;
    @SerializedName("teamId")
    public Double teamId;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("teamName")
    public String teamName;

    public Double getPoint() {
        return point;
    }

    public Double getPrePoint() {
        return prePoint;
    }

    public Double getRank() {
        return rank;
    }

    public Double getRankChange() {
        return rankChange;
    }

    public Double getTeamId() {
        return teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setPoint(Double point) {
        this.point = point;
    }

    public void setPrePoint(Double prePoint) {
        this.prePoint = prePoint;
    }

    public void setRank(Double rank) {
        this.rank = rank;
    }

    public void setRankChange(Double rankChange) {
        this.rankChange = rankChange;
    }

    public void setTeamId(Double teamId) {
        this.teamId = teamId;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
