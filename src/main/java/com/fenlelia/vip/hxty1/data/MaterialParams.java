/*
 * Gathers ids, a match time, a sport type, an index and a kind code, bound to JSON through Gson
 * and serializable. String getters route through ValueUtils.nullToEmpty, while index,
 * parentHashCode and type are ints returned as stored.
 */
package com.fenlelia.vip.hxty1.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.io.Serializable;

public class MaterialParams implements Serializable{
    /**
     * These are codes for the type field. Because an int field starts at 0, an instance whose type
     * was never set, or whose JSON lacks the key, reads as TYPE_MATCH_MATERIAL.
     */
    public static final int TYPE_MATCH_MATERIAL = 0;
    public static final int TYPE_ANCHOR_MATERIAL = 1;
    @SerializedName("anchorUserId")
    private String anchorUserId;
    @SerializedName("index")
    private int    index;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchTime")
    private String matchTime;
    /**
     * A plain int supplied by the caller or by the JSON; this class never computes a hash itself.
     */
    @SerializedName("parentHashCode")
    private int    parentHashCode;
    @SerializedName("sportType")
    private String sportType;
    /**
     * Any int is accepted and nothing restricts it to the two TYPE_ codes, so a value such as 2 is
     * stored and returned unchanged.
     */
    @SerializedName("type")
    private int    type;
    @SerializedName("userId")
    private String userId;

    public String getAnchorUserId() {
        return ValueUtils.nullToEmpty(anchorUserId);
    }

    public int getIndex() {
        return index;
    }

    public String getMatchId() {
        return ValueUtils.nullToEmpty(matchId);
    }

    public String getMatchTime() {
        return ValueUtils.nullToEmpty(matchTime);
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public String getSportType() {
        return ValueUtils.nullToEmpty(sportType);
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
