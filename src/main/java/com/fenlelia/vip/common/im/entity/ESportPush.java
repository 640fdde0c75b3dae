/*
 * Wraps one e-sports push message: a sportId, a matchId kept as text, one ESportBattlePush and a
 * list of ESportPushEvent entries, all filled by Gson from a single JSON object. Unlike
 * BasketballStatic and EventBean, whose int matchId comes from PsBean, this class keeps its own
 * matchId as a String.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ESportPush {

    /**
     * battle :
     * sportId :
     * matchId :
     * events :
     */

    @SerializedName("battle")
    private ESportBattlePush battle;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("matchId")
    private String matchId;
    /**
     * Null when "events" is absent. The getter returns this same list, so changes made through it
     * show in this object.
     */
    @SerializedName("events")
    private List<ESportPushEvent> events;

    public ESportBattlePush getBattle() {
        return battle;
    }

    public List<ESportPushEvent> getEvents() {
        return events;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setBattle(ESportBattlePush battle) {
        this.battle = battle;
    }

    public void setEvents(List<ESportPushEvent> events) {
        this.events = events;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    /**
     * sportId is printed inside quotes although it is an int, so a sportId of 3 shows as
     * sportId='3'.
     */
    @Override
    public String toString() {
        return "MatchPush{" +
                "battle=" + battle +
                ", sportId='" + sportId + '\'' +
                ", matchId='" + matchId + '\'' +
                ", events=" + events +
                '}';
    }
}
