/*
 * Groups seven lists of DrameLixInfoBarStatItem read from JSON by Gson, one per category: win,
 * gap, goal, goalTime, corner, hotPoint and quarter. Getters return the stored list itself with no
 * null guard. A category missing from the response therefore comes back as null, and changes made
 * through a returned list alter this object. Setters replace a whole category at once.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrameLixInfoBarStat {
    @SerializedName("win")
    private List<DrameLixInfoBarStatItem> win;

    @SerializedName("gap")
    private List<DrameLixInfoBarStatItem> gap;

    @SerializedName("goal")
    private List<DrameLixInfoBarStatItem> goal;

    @SerializedName("goalTime")
    private List<DrameLixInfoBarStatItem> goalTime;

    @SerializedName("corner")
    private List<DrameLixInfoBarStatItem> corner;

    @SerializedName("hotPoint")
    private List<DrameLixInfoBarStatItem> hotPoint;

    @SerializedName("quarter")
    private List<DrameLixInfoBarStatItem> quarter;




    /**
     * Callers must test for null before iterating, because nothing in this class turns a missing
     * key into an empty list, unlike the getters of DrameLixDataTab.
     */
    public List<DrameLixInfoBarStatItem> getWin() {
        return win;
    }

    public List<DrameLixInfoBarStatItem> getGap() {
        return gap;
    }

    public List<DrameLixInfoBarStatItem> getGoal() {
        return goal;
    }

    public List<DrameLixInfoBarStatItem> getGoalTime() {
        return goalTime;
    }

    public List<DrameLixInfoBarStatItem> getCorner() {
        return corner;
    }

    public List<DrameLixInfoBarStatItem> getHotPoint() {
        return hotPoint;
    }

    public List<DrameLixInfoBarStatItem> getQuarter() {
        return quarter;
    }
    /**
     * Stores the caller's list without copying, so the caller and this object share it from then
     * on.
     */
    public void setCorner(List<DrameLixInfoBarStatItem> corner) {
        this.corner = corner;
    }

    public void setGap(List<DrameLixInfoBarStatItem> gap) {
        this.gap = gap;
    }

    public void setGoal(List<DrameLixInfoBarStatItem> goal) {
        this.goal = goal;
    }

    public void setGoalTime(List<DrameLixInfoBarStatItem> goalTime) {
        this.goalTime = goalTime;
    }

    public void setHotPoint(List<DrameLixInfoBarStatItem> hotPoint) {
        this.hotPoint = hotPoint;
    }

    public void setQuarter(List<DrameLixInfoBarStatItem> quarter) {
        this.quarter = quarter;
    }

    public void setWin(List<DrameLixInfoBarStatItem> win) {
        this.win = win;
    }

}
