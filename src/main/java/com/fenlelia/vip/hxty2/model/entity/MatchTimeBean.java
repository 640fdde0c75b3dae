/*
 * Pairs a display string with a boxed match time as a list entry of item type 1, apart from the
 * type 0 match rows; because the time is a Long, it may be null.
 */
package com.fenlelia.vip.hxty2.model.entity;

import adapter.ListItem;

public class MatchTimeBean implements ListItem {
    public String value;
    public Long matchTime;

    public MatchTimeBean(String value, Long matchTime) {
        this.value = value;
        this.matchTime = matchTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
