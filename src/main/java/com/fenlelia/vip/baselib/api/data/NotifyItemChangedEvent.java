/*
 * Event object that wraps one schedule list item with its match id and sport type, plus an index
 * and a status flag that callers set afterwards.
 */
package com.fenlelia.vip.baselib.api.data;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;

public class NotifyItemChangedEvent {
    private int index;
    private int matchId;
    private int sportType;
    private boolean isStatus = false;
    private MatchScheduleListItemBean matchListItemBean;

    /**
     * Reads matchId straight from the bean, so a null bean throws NullPointerException here. index
     * stays 0 and isStatus stays false until their setters run.
     */
    public NotifyItemChangedEvent(MatchScheduleListItemBean matchListItemBean, int sportType) {
        this.matchId = matchListItemBean.matchId;
        this.matchListItemBean = matchListItemBean;
        this.sportType = sportType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getMatchId() {
        return matchId;
    }

    /**
     * Changes only this copy of the id; the held bean's matchId is left as it was, so the two can
     * differ afterwards.
     */
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public MatchScheduleListItemBean getMatchListItemBean() {
        return matchListItemBean;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public void setStatus(boolean status) {
        isStatus = status;
    }
}
