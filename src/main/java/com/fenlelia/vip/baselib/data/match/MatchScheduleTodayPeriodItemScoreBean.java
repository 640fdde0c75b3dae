/*
 * Gson-mapped pair of team numbers for a named score total, with Integer fields that stay null
 * when the JSON omits them until corrector fills them.
 */
package com.fenlelia.vip.baselib.data.match;

import com.google.gson.annotations.SerializedName;

public class MatchScheduleTodayPeriodItemScoreBean {
    @SerializedName("team1")
    public Integer team1;
    @SerializedName("team2")
    public Integer team2;

    public MatchScheduleTodayPeriodItemScoreBean() {
    }

    public MatchScheduleTodayPeriodItemScoreBean(Integer team1, Integer team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    // Replaces missing scores with 0.
    public void corrector() {
        // Example: null and 2 become 0 and 2, unlike the period item bean, whose corrector uses
        // -1.
        this.team1 = team1 != null ? team1 : 0;
        this.team2 = team2 != null ? team2 : 0;
    }

    public Integer getTeam1() {
        return team1;
    }

    public Integer getTeam2() {
        return team2;
    }

    public void setTeam1(Integer team1) {
        this.team1 = team1;
    }

    public void setTeam2(Integer team2) {
        this.team2 = team2;
    }
}
