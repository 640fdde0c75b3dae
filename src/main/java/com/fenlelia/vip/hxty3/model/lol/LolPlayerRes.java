/*
 * Holds a Gson-mapped response with two lists of LolPlayer entries under the JSON keys "home" and
 * "away" and an integer under "position". Plain getters and setters expose each field, and
 * toString joins all three into one string.
 */
package com.fenlelia.vip.hxty3.model.lol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import codec.StringDecoder;

public class LolPlayerRes {
    @SerializedName("away")
    private List<LolPlayer> away;

    @SerializedName("home")
    private List<LolPlayer> home;

    @SerializedName("position")
    private int position;

    public List<LolPlayer> getAway() {
        return away;
    }

    public List<LolPlayer> getHome() {
        return home;
    }

    public int getPosition() {
        return position;
    }

    public void setAway(List<LolPlayer> away) {
        this.away = away;
    }

    public void setHome(List<LolPlayer> home) {
        this.home = home;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // Builds the text in the order home, away, position, with a decoded label before each
        // value and a closing brace at the end; a null list prints as "null".
        return StringDecoder.decode("", "") + home +
                StringDecoder.decode("", "") + away +
                StringDecoder.decode("", "") + position +
                '}';
    }
}
