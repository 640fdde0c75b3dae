/*
 * Holds one team's side of a battle as parsed by Gson: team id, name, camp, a win flag and that
 * team's players as DotaOutsPlayer objects. Every accessor passes its value through unchanged,
 * with no normalization.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import codec.StringDecoder;

public class DotaOutsRes {

    @SerializedName("teamId")
    private String teamId;
    @SerializedName("teamName")
    private String teamName;
    @SerializedName("camp")
    private int camp;
    @SerializedName("win")
    private boolean win;
    /**
     * Gson builds each element as a DotaOutsPlayer; the list is null if the key is absent, and the
     * getter returns this same reference.
     */
    @SerializedName("mobaBattlePlayers")
    private List<DotaOutsPlayer> mobaBattlePlayers;

    public int getCamp() {
        return camp;
    }

    public List<DotaOutsPlayer> getMobaBattlePlayers() {
        return mobaBattlePlayers;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public boolean isWin() {
        return win;
    }

    public void setCamp(int camp) {
        this.camp = camp;
    }

    public void setMobaBattlePlayers(List<DotaOutsPlayer> mobaBattlePlayers) {
        this.mobaBattlePlayers = mobaBattlePlayers;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    /**
     * Prints the player list, teamId and teamName, each after a StringDecoder.decode segment, but
     * leaves camp and win out, so two teams differing only in those print alike.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("", "") + mobaBattlePlayers +
                StringDecoder.decode("", "") + teamId + StringDecoder.decode("", "") + teamName + '\'' + '}';
    }
}
