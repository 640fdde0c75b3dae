/*
 * Holds a soccer team's profile as decoded by Gson; each @SerializedName maps a camelCase JSON key
 * onto a lower-cased field, so the JSON key comes from the annotation rather than the field name.
 * The profile covers city, coach, founding year and stadium text, squad size and world rank, team
 * and transfer money amounts that each carry their own unit string, a HistoryHonor list and three
 * nested most-X records. The class is Serializable, and plain getters and setters give field
 * access.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamSoccerSurveyInfo implements Serializable
{
    @SerializedName(value = "cityCnName")
    private String citycnname;
    @SerializedName(value = "coachCnName")
    private String coachcnname;
    /**
     * Stored as text, so arithmetic needs Integer.parseInt, which throws NumberFormatException on
     * null or non-digit input.
     */
    @SerializedName(value = "establishYear")
    private String establishyear;
    /**
     * Java serialization also writes this list and the three nested objects, so their classes must
     * be serializable too or writing an instance throws NotSerializableException. An absent key
     * leaves the field null.
     */
    @SerializedName(value = "historyHonor")
    private java.util.List<HistoryHonor> historyhonor;
    @SerializedName(value = "mostAssistPlayed")
    private Mostassistplayed mostassistplayed;
    @SerializedName(value = "mostGoalPlayed")
    private Mostgoalplayed mostgoalplayed;
    @SerializedName(value = "mostMatchesPlayed")
    private Mostmatchesplayed mostmatchesplayed;
    @SerializedName(value = "playerNum")
    private int playernum;
    /**
     * Boxed, so an absent key leaves null rather than 0; unboxing the getter's result into an int
     * then throws NullPointerException.
     */
    @SerializedName(value = "stadiumCapacity")
    private Integer stadiumcapacity;
    @SerializedName(value = "stadiumCnName")
    private String stadiumcnname;
    /**
     * Each money amount is paired with its own unit string and means nothing without it; a larger
     * teamvalue is not a larger amount when two teams' units differ.
     */
    @SerializedName(value = "teamValue")
    private double teamvalue;
    @SerializedName(value = "teamValueUnit")
    private String teamvalueunit;
    @SerializedName(value = "transferIncomeValue")
    private float transferincomevalue;
    @SerializedName(value = "transferIncomeValueUnit")
    private String transferincomevalueunit;
    @SerializedName(value = "transferOutcomeValue")
    private float transferoutcomevalue;
    @SerializedName(value = "transferOutcomeValueUnit")
    private String transferoutcomevalueunit;
    /**
     * A primitive, so an absent key leaves 0, which can't be told apart from a 0 sent by the
     * server.
     */
    @SerializedName(value = "worldRank")
    private int worldrank;

    public String getCitycnname()
    {
        return citycnname;
    }

    public String getCoachcnname()
    {
        return coachcnname;
    }

    public String getEstablishyear()
    {
        return establishyear;
    }

    public java.util.List<HistoryHonor> getHistoryhonor()
    {
        return historyhonor;
    }

    public Mostassistplayed getMostassistplayed()
    {
        return mostassistplayed;
    }

    public Mostgoalplayed getMostgoalplayed()
    {
        return mostgoalplayed;
    }

    public Mostmatchesplayed getMostmatchesplayed()
    {
        return mostmatchesplayed;
    }

    public int getPlayernum()
    {
        return playernum;
    }

    public Integer getStadiumcapacity()
    {
        return stadiumcapacity;
    }

    public String getStadiumcnname()
    {
        return stadiumcnname;
    }

    public double getTeamvalue()
    {
        return teamvalue;
    }

    public String getTeamvalueunit()
    {
        return teamvalueunit;
    }

    public float getTransferincomevalue()
    {
        return transferincomevalue;
    }

    public String getTransferincomevalueunit()
    {
        return transferincomevalueunit;
    }

    public float getTransferoutcomevalue()
    {
        return transferoutcomevalue;
    }

    public String getTransferoutcomevalueunit()
    {
        return transferoutcomevalueunit;
    }

    public int getWorldrank()
    {
        return worldrank;
    }

    public void setCitycnname(String citycnname)
    {
        this.citycnname = citycnname;
    }

    public void setCoachcnname(String coachcnname)
    {
        this.coachcnname = coachcnname;
    }

    public void setEstablishyear(String establishyear)
    {
        this.establishyear = establishyear;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getHistoryhonor.
     */
    public void setHistoryhonor(List<HistoryHonor> historyhonor)
    {
        this.historyhonor = historyhonor;
    }

    public void setMostassistplayed(Mostassistplayed mostassistplayed)
    {
        this.mostassistplayed = mostassistplayed;
    }

    public void setMostgoalplayed(Mostgoalplayed mostgoalplayed)
    {
        this.mostgoalplayed = mostgoalplayed;
    }

    public void setMostmatchesplayed(Mostmatchesplayed mostmatchesplayed)
    {
        this.mostmatchesplayed = mostmatchesplayed;
    }

    public void setPlayernum(int playernum)
    {
        this.playernum = playernum;
    }

    /**
     * Takes a primitive int that is boxed on assignment, so this setter can never put the field
     * back to null.
     */
    public void setStadiumcapacity(int capacity)
    {
        this.stadiumcapacity = capacity;
    }

    public void setStadiumcnname(String stadiumcnname)
    {
        this.stadiumcnname = stadiumcnname;
    }

    public void setTeamvalue(double teamvalue)
    {
        this.teamvalue = teamvalue;
    }

    public void setTeamvalueunit(String teamvalueunit)
    {
        this.teamvalueunit = teamvalueunit;
    }

    public void setTransferincomevalue(float transferincomevalue)
    {
        this.transferincomevalue = transferincomevalue;
    }

    public void setTransferincomevalueunit(String transferincomevalueunit)
    {
        this.transferincomevalueunit = transferincomevalueunit;
    }

    public void setTransferoutcomevalue(float transferoutcomevalue)
    {
        this.transferoutcomevalue = transferoutcomevalue;
    }

    public void setTransferoutcomevalueunit(String transferoutcomevalueunit)
    {
        this.transferoutcomevalueunit = transferoutcomevalueunit;
    }

    public void setWorldrank(int worldrank)
    {
        this.worldrank = worldrank;
    }

}
