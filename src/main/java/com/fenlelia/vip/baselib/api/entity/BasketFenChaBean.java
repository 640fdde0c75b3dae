/*
 * Holds home and away win, loss and total figures plus a gap value as strings. Every getter passes
 * its field to ValueUtils.nullToDefault with "-" as the fallback argument, so the dash is the
 * fallback for every field. The setters store whatever they receive, null included.
 */
package com.fenlelia.vip.baselib.api.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

public class BasketFenChaBean {
    private String awayLose;
    private String awayTotal;
    private String awayWin;
    private String gap;
    private String homeLose;
    private String homeTotal;
    private String homeWin;

    public String getAwayLose() {
        return ValueUtils.nullToDefault(this.awayLose, "-");
    }

    public String getAwayTotal() {
        return ValueUtils.nullToDefault(this.awayTotal, "-");
    }

    public String getAwayWin() {
        return ValueUtils.nullToDefault(this.awayWin, "-");
    }

    /**
     * gap is returned as text with no sign handling, so whoever sets it decides whether a lead
     * appears as positive or negative.
     */
    public String getGap() {
        return ValueUtils.nullToDefault(this.gap, "-");
    }

    public String getHomeLose() {
        return ValueUtils.nullToDefault(this.homeLose, "-");
    }

    public String getHomeTotal() {
        return ValueUtils.nullToDefault(this.homeTotal, "-");
    }

    public String getHomeWin() {
        return ValueUtils.nullToDefault(this.homeWin, "-");
    }

    public void setAwayLose(String awayLose) {
        this.awayLose = awayLose;
    }

    public void setAwayTotal(String awayTotal) {
        this.awayTotal = awayTotal;
    }

    public void setAwayWin(String awayWin) {
        this.awayWin = awayWin;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public void setHomeLose(String homeLose) {
        this.homeLose = homeLose;
    }

    public void setHomeTotal(String homeTotal) {
        this.homeTotal = homeTotal;
    }

    public void setHomeWin(String homeWin) {
        this.homeWin = homeWin;
    }
}
