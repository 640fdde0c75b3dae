/*
 * Holds match extension entities in dataList keyed by Integer; isEmpty starts false and changes
 * only through setEmpty, not from the map's contents.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.bean;

import com.fenlelia.vip.baselib.entity.MatchExtendsEntity;

import java.util.HashMap;

/**
 * 赛事扩展数据
 */
public class MatchListExtendsResponse {

    public HashMap<Integer, MatchExtendsEntity> dataList;
    public boolean isEmpty = false;

    public MatchListExtendsResponse() {

    }

    public MatchListExtendsResponse(HashMap<Integer, MatchExtendsEntity> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
