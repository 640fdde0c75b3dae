/*
 * Holds one followed match as Gson maps it from the JSON keys in each annotation: ids, start time,
 * overall status and score details.
 */
package com.fenlelia.vip.baselib.data.match;

import com.google.gson.annotations.SerializedName;

public class FollowedResultBean {

    @SerializedName("matchId")
    public int matchId;//赛事id
    @SerializedName("sportType")
    public int sportType;//运动id
    @SerializedName("machtTime")
    public long machtTime;
    @SerializedName("matchEventBean")
    public MatchEventBean matchEventBean;//比分信息

    @SerializedName("matchStatus")
    public int matchStatus;

    public FollowedResultBean() {
    }

    /**
     * Leaves machtTime and matchStatus at 0.
     */
    public FollowedResultBean(int matchId, int sportType, MatchEventBean matchEventBean) {
        this.matchId = matchId;
        this.sportType = sportType;
        this.matchEventBean = matchEventBean;
    }
}
