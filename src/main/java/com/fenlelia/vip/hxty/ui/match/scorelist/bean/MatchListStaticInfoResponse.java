/*
 * Holds static match info entities in dataList keyed by Integer, with an isEmpty flag that callers
 * set themselves and that never reflects the map.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.bean;

import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntity;

import java.util.HashMap;

public class MatchListStaticInfoResponse {
    public HashMap<Integer, MatchStaticInfoEntity> dataList;
    public boolean isEmpty = false;

    public MatchListStaticInfoResponse() {

    }

    public MatchListStaticInfoResponse(HashMap<Integer, MatchStaticInfoEntity> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
