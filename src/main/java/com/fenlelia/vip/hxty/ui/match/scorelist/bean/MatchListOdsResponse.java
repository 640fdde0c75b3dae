/*
 * Holds match odds beans in dataList keyed by Integer; the isEmpty flag is independent of the map
 * and changes only through setEmpty.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.bean;

import com.fenlelia.vip.baselib.data.match.MatchOdsBean;

import java.util.HashMap;

/**
 * 赛事赔率数据
 */
public class MatchListOdsResponse {
    public HashMap<Integer, MatchOdsBean> dataList;
    public boolean isEmpty = false;

    public MatchListOdsResponse() {

    }

    public MatchListOdsResponse(HashMap<Integer, MatchOdsBean> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
