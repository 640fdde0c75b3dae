/*
 * Gson-mapped team record holding names, a logo and win, draw and loss counts, exposed through
 * getters and setters. Only getSportId changes what it returns; every other accessor hands back
 * the stored value unchanged.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class Teams {
    @SerializedName("draw")
    int draw;
    @SerializedName("enTeamName")
    String enTeamName;
    @SerializedName("lost")
    int lost;
    /**
     * sportId has no SerializedName annotation, so Gson binds it by the field name itself; the
     * JSON key must match exactly, and an absent key leaves 0.
     */
    int sportId;
    @SerializedName("teamId")
    int teamId;
    @SerializedName("teamLogo")
    String teamLogo;
    @SerializedName("teamName")
    String teamName;
    @SerializedName("win")
    int win;

    public int getDraw() {
        return draw;
    }

    public String getEnTeamName() {
        return enTeamName;
    }

    public int getLost() {
        return lost;
    }

    // an unset sport id (0) is reported as 1
    public int getSportId() {
        return sportId==0?1:sportId;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getWin() {
        return win;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public void setEnTeamName(String enTeamName) {
        this.enTeamName = enTeamName;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    /**
     * Storing 0 here still reads back as 1 through getSportId, so afterwards 0 cannot be told
     * apart from 1.
     */
    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setWin(int win) {
        this.win = win;
    }
}
