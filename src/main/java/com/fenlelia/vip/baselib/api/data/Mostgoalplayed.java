/*
 * Holds one ranked player entry that Gson reads from JSON, mapping each key such as "eventNum" or
 * "playerName" onto the private field named in its @SerializedName annotation. The getters and
 * setters only read and write those fields, with no checks.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class Mostgoalplayed
{
    /**
     * eventnum is a primitive int, so a missing "eventNum" key leaves it at 0 rather than null,
     * while the unit string next to it stays null.
     */
    @SerializedName("eventNum") private int eventnum;
    @SerializedName("eventNumUnit") private String eventnumunit;
    @SerializedName("playerId") private int playerid;
    @SerializedName("playerLogo") private String playerlogo;
    @SerializedName("playerName") private String playername;

    public int getEventnum()
    {
        return eventnum;
    }

    public String getEventnumunit()
    {
        return eventnumunit;
    }

    public int getPlayerid()
    {
        return playerid;
    }

    public String getPlayerlogo()
    {
        return playerlogo;
    }

    public String getPlayername()
    {
        return playername;
    }

    public void setEventnum(int eventnum)
    {
        this.eventnum = eventnum;
    }

    public void setEventnumunit(String eventnumunit)
    {
        this.eventnumunit = eventnumunit;
    }

    public void setPlayerid(int playerid)
    {
        this.playerid = playerid;
    }

    public void setPlayerlogo(String playerlogo)
    {
        this.playerlogo = playerlogo;
    }

    public void setPlayername(String playername)
    {
        this.playername = playername;
    }
}
