/*
 * Describes a league entry decoded by Gson, with a sport type, a sub type, a league id and a name.
 * isESports classifies the entry by its sportType.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class WorldCupBean {

    /**
     * The JSON key differs from the field name: matchType fills sportType, eventId fills leagueId
     * and lableName fills leagueName, so renaming a key in the annotation changes which field it
     * decodes into.
     */
    @SerializedName(value = "matchType")
    private int sportType;

    @SerializedName(value = "subType")
    private int subType;
    @SerializedName(value = "eventId")
    private int leagueId;
    @SerializedName(value = "lableName")
    private String leagueName;

    public int getLeagueId()
    {
        return leagueId;
    }

    public String getLeagueName()
    {
        return leagueName;
    }

    public int getSportType()
    {
        return sportType;
    }

    public int getSubType()
    {
        return subType;
    }

    /**
     * Returns true for every sportType except 1, 2, 3 and 5. A value of 4 gives true, and so does
     * a missing matchType, which leaves sportType at 0.
     */
    public boolean isESports(){
        return sportType != 1 &&
                sportType != 2 &&
                sportType != 5 &&
                sportType != 3;
    }

    public void setLeagueId(int leagueId)
    {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName)
    {
        this.leagueName = leagueName;
    }

    public void setSportType(int sportType)
    {
        this.sportType = sportType;
    }

    public void setSubType(int subType)
    {
        this.subType = subType;
    }
}
