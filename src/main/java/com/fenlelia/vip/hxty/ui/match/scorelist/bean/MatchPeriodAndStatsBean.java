/*
 * Groups a match id with its period bean and a stats item stored as penalty. It can be built empty
 * and filled field by field, or built all at once through the three-argument constructor.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.bean;

import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

public class MatchPeriodAndStatsBean {
    public int matchId;
    public MatchScheduleTodayPeriodBean period;
    public MatchScheduleTodayStatsResponseItemBean penalty;


    public MatchPeriodAndStatsBean() {

    }

    public MatchPeriodAndStatsBean(int matchId, MatchScheduleTodayPeriodBean period, MatchScheduleTodayStatsResponseItemBean penalty){
        this.matchId = matchId;
        this.period = period;
        this.penalty = penalty;
    }

    @Override
    public String toString() {
        // Nested beans print through their own toString; a null period or penalty appears as the
        // text null.
        return "MatchPeriodAndStatsBean{" +
                "matchId=" + matchId +
                ", period=" + period +
                ", penalty=" + penalty +
                '}';
    }
}
