/*
 * Holds two lists of schedule items, going and uncoming, each with a plain getter and setter.
 * Neither list has an initializer, so both are null until set.
 */
package com.fenlelia.vip.baselib.data.response;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;

import java.util.List;

public class MatchRelateResponse {
    public List<MatchScheduleListItemBean> going;
    public List<MatchScheduleListItemBean> uncoming;

    public List<MatchScheduleListItemBean> getGoing() {
        return going;
    }

    public List<MatchScheduleListItemBean> getUncoming() {
        return uncoming;
    }

    public void setGoing(List<MatchScheduleListItemBean> going) {
        this.going = going;
    }

    public void setUncoming(List<MatchScheduleListItemBean> uncoming) {
        this.uncoming = uncoming;
    }
}
