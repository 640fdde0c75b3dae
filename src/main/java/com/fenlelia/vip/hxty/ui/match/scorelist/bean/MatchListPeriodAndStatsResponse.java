package com.fenlelia.vip.hxty.ui.match.scorelist.bean;

import java.util.HashMap;

/**
 * Period scores and statistics of the listed matches, by matchId.
 */
public class MatchListPeriodAndStatsResponse {
    public HashMap<Integer, MatchPeriodAndStatsBean> dataList;
    /**
     * isEmpty is not computed from dataList. It stays false until setEmpty is called, even for a
     * null map.
     */
    public boolean isEmpty = false;

    public MatchListPeriodAndStatsResponse() {

    }

    public MatchListPeriodAndStatsResponse(HashMap<Integer, MatchPeriodAndStatsBean> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
