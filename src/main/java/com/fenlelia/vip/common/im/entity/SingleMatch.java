/*
 * Describes one match entry by sport type, match id, qttName, receptKey and idTag. Each is mapped
 * to a JSON key of the same name and reached through plain accessors.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class SingleMatch
{
    /**
     * Parameter order puts receptKey before idTag, unlike the field order below; both are Strings,
     * so swapped arguments still compile.
     */
    public SingleMatch(int sportType, long matchId, String qttName, String receptKey, String idTag) {
        this.sportType = sportType;
        this.matchId = matchId;
        this.qttName = qttName;
        this.receptKey = receptKey;
        this.idTag = idTag;
    }

    @SerializedName("sportType")
    private int sportType;
    /**
     * A long here, while the PsBean-based beans use an int matchId; casting a value above
     * Integer.MAX_VALUE down to int wraps it.
     */
    @SerializedName("matchId")
    private long matchId;
    @SerializedName("qttName")
    private String qttName;
    @SerializedName("idTag")
    private String idTag;
    @SerializedName("receptKey")
    private String receptKey;

    public String getIdTag()
    {
        return idTag;
    }

    public long getMatchId()
    {
        return matchId;
    }

    public String getQttName()
    {
        return qttName;
    }

    public String getReceptKey()
    {
        return receptKey;
    }

    public int getSportType()
    {
        return sportType;
    }

    public void setIdTag(String idTag)
    {
        this.idTag = idTag;
    }

    public void setMatchId(long matchId)
    {
        this.matchId = matchId;
    }

    public void setQttName(String qttName)
    {
        this.qttName = qttName;
    }

    public void setReceptKey(String receptKey)
    {
        this.receptKey = receptKey;
    }

    public void setSportType(int sportType)
    {
        this.sportType = sportType;
    }
}
