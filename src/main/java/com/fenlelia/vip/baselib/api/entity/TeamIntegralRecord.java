/*
 * Pairs the home and away teams' TeamIntegralRank statistics behind getters only; either may be
 * null when absent.
 */
package com.fenlelia.vip.baselib.api.entity;

/**
 * 球队积分榜的交锋记录(主队和客队的统计)
 */

public class TeamIntegralRecord {


    private TeamIntegralRank homeTeamRecord;
    private TeamIntegralRank awayTeamRecord;

    public TeamIntegralRank getAwayTeamRecord() {
        return awayTeamRecord;
    }

    public TeamIntegralRank getHomeTeamRecord() {
        return homeTeamRecord;
    }
}
