/*
 * Carries a team's nine outcome-pair counts, one per pairing of win, draw and lose, plus a
 * matchSize and a host/guest type code. Every field is a plain int set and read through matching
 * accessors, with nothing tying the pair counts to matchSize.
 */
package com.fenlelia.vip.baselib.api.data;

public class TeamDataHalfFull extends TeamDataBase
{
    int drawAndDraw;

    int drawAndLose;

    int drawAndWin;

    /**
     * A bare int code; this class defines no meaning for its values, and an unset value reads as
     * 0.
     */
    int hostGuestType;

    int loseAndDraw;

    int loseAndLose;

    int loseAndWin;

    /**
     * Nothing checks that the nine pair counts add up to this value. A caller turning a count into
     * a share must guard against zero and divide in floating point: winAndWin 3 over matchSize 10
     * in int arithmetic gives 0, while 3f / 10 gives 0.3, and an int division by a matchSize of 0
     * throws ArithmeticException.
     */
    int matchSize;

    int winAndDraw;

    int winAndLose;

    int winAndWin;

    public int getDrawAndDraw()
    {
        return drawAndDraw;
    }

    public int getDrawAndLose()
    {
        return drawAndLose;
    }

    public int getDrawAndWin()
    {
        return drawAndWin;
    }

    public int getHostGuestType()
    {
        return hostGuestType;
    }

    public int getLoseAndDraw()
    {
        return loseAndDraw;
    }

    public int getLoseAndLose()
    {
        return loseAndLose;
    }

    public int getLoseAndWin()
    {
        return loseAndWin;
    }

    public int getMatchSize()
    {
        return matchSize;
    }

    public int getWinAndDraw()
    {
        return winAndDraw;
    }

    public int getWinAndLose()
    {
        return winAndLose;
    }

    public int getWinAndWin()
    {
        return winAndWin;
    }

    public void setDrawAndDraw(int drawAndDraw)
    {
        this.drawAndDraw = drawAndDraw;
    }

    public void setDrawAndLose(int drawAndLose)
    {
        this.drawAndLose = drawAndLose;
    }

    public void setDrawAndWin(int drawAndWin)
    {
        this.drawAndWin = drawAndWin;
    }

    public void setHostGuestType(int hostGuestType)
    {
        this.hostGuestType = hostGuestType;
    }

    public void setLoseAndDraw(int loseAndDraw)
    {
        this.loseAndDraw = loseAndDraw;
    }

    public void setLoseAndLose(int loseAndLose)
    {
        this.loseAndLose = loseAndLose;
    }

    public void setLoseAndWin(int loseAndWin)
    {
        this.loseAndWin = loseAndWin;
    }

    /**
     * Stored unchecked, so 0 or a negative value can reach any later division.
     */
    public void setMatchSize(int matchSize)
    {
        this.matchSize = matchSize;
    }

    public void setWinAndDraw(int winAndDraw)
    {
        this.winAndDraw = winAndDraw;
    }

    public void setWinAndLose(int winAndLose)
    {
        this.winAndLose = winAndLose;
    }

    public void setWinAndWin(int winAndWin)
    {
        this.winAndWin = winAndWin;
    }
}
