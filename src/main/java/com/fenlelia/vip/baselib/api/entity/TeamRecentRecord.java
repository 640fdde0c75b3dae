/*
 * Holds the away and home teams' recent-record data as a pair, exposed read-only through two
 * getters with no setters.
 */
package com.fenlelia.vip.baselib.api.entity;

public class TeamRecentRecord {
    private TeamRecentRecordData awayTeamRecord;
    private TeamRecentRecordData homeTeamRecord;

    public TeamRecentRecordData getAwayTeamRecord() {
        return awayTeamRecord;
    }

    public TeamRecentRecordData getHomeTeamRecord() {
        return homeTeamRecord;
    }
}
