/*
 * Holds a team's goal figure, a host/guest type code and six int counts keyed 15 to 90, extending
 * TeamDataBase with plain accessors. The field set matches TeamDataGoalTime, but the fields are
 * declared here rather than shared.
 */
package com.fenlelia.vip.baselib.api.data;

public class TeamDataLoseTime extends TeamDataBase
{
    /**
     * Package-private ints that default to 0 until set.
     */
    int goal;

    int hostGuestType;

    /**
     * The six ranges are independent values; no ordering or total is enforced against goal.
     */
    int range15;

    int range30;

    int range45;

    int range60;

    int range75;

    int range90;

    public int getGoal()
    {
        return goal;
    }

    public int getHostGuestType()
    {
        return hostGuestType;
    }

    public int getRange15()
    {
        return range15;
    }

    public int getRange30()
    {
        return range30;
    }

    public int getRange45()
    {
        return range45;
    }

    public int getRange60()
    {
        return range60;
    }

    public int getRange75()
    {
        return range75;
    }

    public int getRange90()
    {
        return range90;
    }

    /**
     * Stores the value as given, negatives included.
     */
    public void setGoal(int goal)
    {
        this.goal = goal;
    }

    public void setHostGuestType(int hostGuestType)
    {
        this.hostGuestType = hostGuestType;
    }

    public void setRange15(int range15)
    {
        this.range15 = range15;
    }

    public void setRange30(int range30)
    {
        this.range30 = range30;
    }

    public void setRange45(int range45)
    {
        this.range45 = range45;
    }

    public void setRange60(int range60)
    {
        this.range60 = range60;
    }

    public void setRange75(int range75)
    {
        this.range75 = range75;
    }

    public void setRange90(int range90)
    {
        this.range90 = range90;
    }
}
