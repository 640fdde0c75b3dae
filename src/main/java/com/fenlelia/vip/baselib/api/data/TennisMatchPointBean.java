/*
 * Describes one point entry: home and away point values stored as strings, an int type code for
 * each side and an int pointDescription, all through plain accessors.
 */
package com.fenlelia.vip.baselib.api.data;

public class TennisMatchPointBean
{
    /**
     * Strings, so non-numeric point values pass through unchanged; Integer.parseInt on such a
     * value would throw NumberFormatException.
     */
    String awayPoint;

    int awayPointType;

    String homePoint;

    int homePointType;

    /**
     * An int code, not text; any label for it has to be produced by callers.
     */
    int pointDescription;

    public String getAwayPoint()
    {
        return awayPoint;
    }

    public int getAwayPointType()
    {
        return awayPointType;
    }

    public String getHomePoint()
    {
        return homePoint;
    }

    public int getHomePointType()
    {
        return homePointType;
    }

    public int getPointDescription()
    {
        return pointDescription;
    }

    public void setAwayPoint(String awayPoint)
    {
        this.awayPoint = awayPoint;
    }

    public void setAwayPointType(int awayPointType)
    {
        this.awayPointType = awayPointType;
    }

    public void setHomePoint(String homePoint)
    {
        this.homePoint = homePoint;
    }

    public void setHomePointType(int homePointType)
    {
        this.homePointType = homePointType;
    }

    public void setPointDescription(int pointDescription)
    {
        this.pointDescription = pointDescription;
    }
}
