/*
 * Groups a game number, a list of TennisMatchPointBean entries and a TennisMatchEventBeanScore,
 * with plain accessors and no checks.
 */
package com.fenlelia.vip.baselib.api.data;

import java.util.List;

public class TennisMatchEventBean
{
    int game;

    List<TennisMatchPointBean> points;

    TennisMatchEventBeanScore score;

    public int getGame()
    {
        return game;
    }

    public List<TennisMatchPointBean> getPoints()
    {
        return points;
    }

    public TennisMatchEventBeanScore getScore()
    {
        return score;
    }

    public void setGame(int game)
    {
        this.game = game;
    }

    /**
     * Keeps the caller's reference without copying; a null list stays null, so iterate only after
     * a check.
     */
    public void setPoints(List<TennisMatchPointBean> points)
    {
        this.points = points;
    }

    public void setScore(TennisMatchEventBeanScore score)
    {
        this.score = score;
    }
}
