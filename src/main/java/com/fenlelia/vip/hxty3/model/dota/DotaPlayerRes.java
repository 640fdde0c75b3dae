/*
 * Wraps the players fielded in a match together with an int position, both filled by Gson from the
 * players and position keys.
 */
package com.fenlelia.vip.hxty3.model.dota;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import codec.StringDecoder;

public class DotaPlayerRes {

    /*
     * 	出场队员
     */
    @SerializedName("players")
    private List<DotaPlayer> players;
    /*
     * 位置
     */
    @SerializedName("position")
    private int position;

    public List<DotaPlayer> getPlayers() {
        return players;
    }

    public int getPosition() {
        return position;
    }

    public void setPlayers(List<DotaPlayer> players) {
        this.players = players;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // DotaPlayer has no toString override, so list elements print as Object's default
        // class-name-and-hash form, followed by position.
        return StringDecoder.decode("", "") + players +
                StringDecoder.decode("", "") + position +
                '}';
    }
}
