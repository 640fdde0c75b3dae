/*
 * Carries a match's event list as MatchStatus items plus its match and sport ids. It has no
 * setters, so Gson writes the private fields directly during decoding.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.match.MatchStatus;

import java.util.List;

public class FootballEvent {

    @SerializedName("eventMessageList")
    private List<MatchStatus> eventMessageList;
    /**
     * Boxed Integer, so it is null when the key is absent, while the int sportId then reads 0.
     */
    @SerializedName("matchId")
    private Integer matchId;
    @SerializedName("sportId")
    private int sportId;

    public List<MatchStatus> getEventMessageList() {
        return eventMessageList;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }
}
