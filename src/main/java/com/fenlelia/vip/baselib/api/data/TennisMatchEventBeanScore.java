/*
 * Holds four int values for a tennis event, home and away scores plus scoring and serving codes,
 * through plain accessors.
 */
package com.fenlelia.vip.baselib.api.data;

public class TennisMatchEventBeanScore
{
    int awayScore;

    int homeScore;

    /**
     * scoring and serving are bare int codes with no constants defined here; an unset one reads 0,
     * which can't be told from a sent 0.
     */
    int scoring;

    int serving;

    public int getAwayScore()
    {
        return awayScore;
    }

    public int getHomeScore()
    {
        return homeScore;
    }

    public int getScoring()
    {
        return scoring;
    }

    public int getServing()
    {
        return serving;
    }

    public void setAwayScore(int awayScore)
    {
        this.awayScore = awayScore;
    }

    public void setHomeScore(int homeScore)
    {
        this.homeScore = homeScore;
    }

    public void setScoring(int scoring)
    {
        this.scoring = scoring;
    }

    public void setServing(int serving)
    {
        this.serving = serving;
    }
}
