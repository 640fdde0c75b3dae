/*
 * Holds match events in dataList keyed by Integer, plus an isEmpty flag set separately by the
 * caller; the flag is never derived from the map.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.bean;

import com.fenlelia.vip.baselib.data.match.MatchEventBean;

import java.util.HashMap;

/**
 * 赛事事件
 */
public class MatchEventListResponse {
    public HashMap<Integer, MatchEventBean> dataList;
    public boolean isEmpty = false;

    public MatchEventListResponse() {

    }

    public MatchEventListResponse(HashMap<Integer, MatchEventBean> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
