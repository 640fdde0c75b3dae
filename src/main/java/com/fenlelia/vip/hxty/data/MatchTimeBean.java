/*
 * Carries one date entry for the match schedule list, filled either by Gson or by the constructor,
 * and always reports list item type 3.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;

import adapter.ListItem;

/*赛事日期bean*/
public class MatchTimeBean implements ListItem{
    @SerializedName("value")
    public String value;

    /**
     * This field is a boxed Long, so it stays null when the JSON omits it, and getMatchTime may
     * then return null.
     */
    @SerializedName("matchTime")
    public Long matchTime;// 比赛时间的时间戳

    @SerializedName("status")
    public int status;

    public MatchTimeBean(String value, Long matchTime, int status) {
        this.value = value;
        this.matchTime = matchTime;
        this.status = status;
    }

    @Override
    public int getItemType() {
        // Returns 3 whatever the status, so every date row uses one adapter view type.
        return 3;
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public int getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
