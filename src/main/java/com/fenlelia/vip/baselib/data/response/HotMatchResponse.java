/*
 * Pairs a list of hot-match score beans with a list of match ids, and turns a schedule item into a
 * score bean, passing along the item's sportType.
 */
package com.fenlelia.vip.baselib.data.response;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;

import java.util.ArrayList;
import java.util.List;

public class HotMatchResponse {
    public ArrayList<Integer> matchIds = new ArrayList<>();
    public List<HotMatchScoreBean> matches;
    /**
     * The new bean is returned, not added to matches or matchIds. A null argument throws
     * NullPointerException when sportType is read.
     */
    public HotMatchScoreBean buildHotMatchScoreBean(MatchScheduleListItemBean matchScheduleListItemBean){
        return new HotMatchScoreBean(matchScheduleListItemBean,matchScheduleListItemBean.sportType);
    }
}
