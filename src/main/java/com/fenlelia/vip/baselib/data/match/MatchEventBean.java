/*
 * Carries one match's host and guest event lists, each entry an event id with its time. toString
 * prints matchId and both lists, whose elements print through EventBean.toString; a list absent
 * from the JSON stays null.
 */
package com.fenlelia.vip.baselib.data.match;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchEventBean {
    @SerializedName("guestEvents")
    public List<EventBean> guestEvents;
    @SerializedName("hostEvents")
    public List<EventBean> hostEvents;
    @SerializedName("matchId")
    public int matchId;

    public String toString() {
        return "MatchEventBean{matchId=" + matchId + ", hostEvents=" + hostEvents + ", guestEvents=" + guestEvents + '}';
    }

    public static class EventBean {
        public int eventId;
        public int time;

        public String toString() {
            return "EventBean{eventId=" + eventId + ", time=" + time + '}';
        }
    }
}
