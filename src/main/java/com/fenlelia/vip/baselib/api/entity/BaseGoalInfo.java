/*
 * Groups a list of GoalInfo entries with four score totals, scored and conceded, for host and
 * guest. Each total getter hands its field to ValueUtils.nullToDefault with "0" as the fallback
 * argument. The list getter returns its field directly, so an unset list reads back as null.
 */
package com.fenlelia.vip.baselib.api.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

public class BaseGoalInfo {
    private List<GoalInfo> goalStatRateVOS;
    private String guestLostScoreTotal;
    private String guestScoreTotal;
    private String hostLostScoreTotal;
    private String hostScoreTotal;

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list are seen
     * through this object too.
     */
    public List<GoalInfo> getGoalStatRateVOS() {
        return this.goalStatRateVOS;
    }

    public String getGuestLostScoreTotal() {
        return ValueUtils.nullToDefault(this.guestLostScoreTotal, "0");
    }

    public String getGuestScoreTotal() {
        return ValueUtils.nullToDefault(this.guestScoreTotal, "0");
    }

    public String getHostLostScoreTotal() {
        return ValueUtils.nullToDefault(this.hostLostScoreTotal, "0");
    }

    public String getHostScoreTotal() {
        return ValueUtils.nullToDefault(this.hostScoreTotal, "0");
    }

    public void setGoalStatRateVOS(List<GoalInfo> goalStatRateVOS) {
        this.goalStatRateVOS = goalStatRateVOS;
    }

    public void setGuestLostScoreTotal(String guestLostScoreTotal) {
        this.guestLostScoreTotal = guestLostScoreTotal;
    }

    public void setGuestScoreTotal(String guestScoreTotal) {
        this.guestScoreTotal = guestScoreTotal;
    }

    public void setHostLostScoreTotal(String hostLostScoreTotal) {
        this.hostLostScoreTotal = hostLostScoreTotal;
    }

    public void setHostScoreTotal(String hostScoreTotal) {
        this.hostScoreTotal = hostScoreTotal;
    }
}
