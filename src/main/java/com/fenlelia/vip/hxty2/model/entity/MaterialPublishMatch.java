/*
 * Identifies one match chosen for publishing by match id and sport id, with optional host and
 * guest team ranks. Setters return this so calls chain, as in new
 * MaterialPublishMatch().setMatchId(a).setSportId(b). It is Serializable, which lets the
 * Serializable MaterialPublishParams carry a list of them.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.io.Serializable;

/**
 * 用于情报发布
 */

public class MaterialPublishMatch implements Serializable {
    private String guestTeamRank;
    private String hostTeamRank;

    private String matchId; // 赛事ID
    private String sportId; // 赛事运动ID

    public MaterialPublishMatch() {
    }

    public MaterialPublishMatch(String matchId, String sportId) {
        this.matchId = matchId;
        this.sportId = sportId;
    }

    /**
     * The rank getters return the raw field, so unlike the id getters they can return null.
     */
    public String getGuestTeamRank() {
        return guestTeamRank;
    }

    public String getHostTeamRank() {
        return hostTeamRank;
    }

    public String getMatchId() {
        return ValueUtils.nullToEmpty(matchId);
    }

    public String getSportId() {
        return ValueUtils.nullToEmpty(sportId);
    }

    public MaterialPublishMatch setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
        return this;
    }

    public MaterialPublishMatch setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
        return this;
    }

    public MaterialPublishMatch setMatchId(String matchId) {
        this.matchId = matchId;
        return this;
    }

    public MaterialPublishMatch setSportId(String sportId) {
        this.sportId = sportId;
        return this;
    }
}
