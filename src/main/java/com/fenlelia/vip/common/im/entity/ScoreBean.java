/*
 * Holds a pair of team scores with a time and a type id on top of PsBean's shared fields.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class ScoreBean extends PsBean
{

    /**
     * Boxed Integer, so a bean deserialized without this key holds null and getTeam1() returns
     * null; unboxing that into an int throws NullPointerException. team2 behaves the same way.
     */
    @SerializedName("team1")
    private Integer team1;
    @SerializedName("team2")
    private Integer team2;
    @SerializedName("time")
    private int time;
    /**
     * Reachable only through Gson; this class has no accessor for it, and toString omits it.
     */
    @SerializedName("typeId")
    private Integer typeId;

    /**
     * The only constructor; time and typeId are not set here.
     */
    public ScoreBean(int team1, int team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public Integer getTeam1() {
        return team1;
    }

    public Integer getTeam2() {
        return team2;
    }

    public int getTime()
    {
        return time;
    }

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }

    public void setTime(int time)
    {
        this.time = time;
    }

    @Override
    public String toString() {
        return new StringBuffer("ScoreBean{")
                .append("team1=").append(team1)
                .append(", team2=").append(team2)
                .append(", time=").append(time)
                .append('}')
                .toString();
    }
}
