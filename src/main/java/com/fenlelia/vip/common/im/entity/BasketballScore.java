/*
 * Gson-mapped basketball score message holding a Current total, six numbered period slots, an
 * Overtime total and a periodType integer, on top of the matchId and updateTimestamp fields it
 * uses from PsBean. Current and Overtime use the baselib score bean type, while the numbered
 * periods use the baselib period item bean. BaseballAllScore extends this class to add Period7 to
 * Period10 and Normaltime.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;

/**
 * Subclasses inherit the toString below, which does not list any fields they add.
 */
public class BasketballScore extends PsBean {

    @SerializedName("Current")
    private MatchScheduleTodayPeriodItemScoreBean Current;
    /**
     * Period slots whose keys are absent from the JSON stay null. Nothing here fills the gaps, so
     * readers must check each slot before using it.
     */
    @SerializedName("Period1")
    private MatchScheduleTodayPeriodItemBean Period1;
    @SerializedName("Period2")
    private MatchScheduleTodayPeriodItemBean Period2;
    @SerializedName("Period3")
    private MatchScheduleTodayPeriodItemBean Period3;
    @SerializedName("Period4")
    private MatchScheduleTodayPeriodItemBean Period4;
    @SerializedName("Period5")
    private MatchScheduleTodayPeriodItemBean Period5;
    @SerializedName("Period6")
    private MatchScheduleTodayPeriodItemBean Period6;
    @SerializedName("Overtime")
    private MatchScheduleTodayPeriodItemScoreBean Overtime;
    /**
     * Decoded from the lower-case key "periodType". An absent key leaves 0, which cannot be told
     * apart from a 0 that was sent.
     */
    @SerializedName("periodType")
    private int periodType;

    public MatchScheduleTodayPeriodItemScoreBean getCurrent() {
        return Current;
    }

    public void setCurrent(MatchScheduleTodayPeriodItemScoreBean Current) {
        this.Current = Current;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod1() {
        return Period1;
    }

    public void setPeriod1(MatchScheduleTodayPeriodItemBean Period1) {
        this.Period1 = Period1;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod2() {
        return Period2;
    }

    public void setPeriod2(MatchScheduleTodayPeriodItemBean Period2) {
        this.Period2 = Period2;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod3() {
        return Period3;
    }

    public void setPeriod3(MatchScheduleTodayPeriodItemBean Period3) {
        this.Period3 = Period3;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod4() {
        return Period4;
    }

    public void setPeriod4(MatchScheduleTodayPeriodItemBean Period4) {
        this.Period4 = Period4;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod5() {
        return Period5;
    }

    public void setPeriod5(MatchScheduleTodayPeriodItemBean Period5) {
        this.Period5 = Period5;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod6() {
        return Period6;
    }

    public void setPeriod6(MatchScheduleTodayPeriodItemBean Period6) {
        this.Period6 = Period6;
    }

    public MatchScheduleTodayPeriodItemScoreBean getOvertime() {
        return Overtime;
    }

    public void setOvertime(MatchScheduleTodayPeriodItemScoreBean Overtime) {
        this.Overtime = Overtime;
    }

    public int getPeriodType() {
        return periodType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    /**
     * These overrides only read and write the inherited matchId field, and toString does not
     * include the match id.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    /**
     * Nested beans print through their own toString, and a null slot prints as null.
     * updateTimestamp is the inherited PsBean field.
     */
    @Override
    public String toString() {
        return "BasketballScore{" +
                "Current=" + Current +
                ", Period1=" + Period1 +
                ", Period2=" + Period2 +
                ", Period3=" + Period3 +
                ", Period4=" + Period4 +
                ", Period5=" + Period5 +
                ", Period6=" + Period6 +
                ", Overtime=" + Overtime +
                ", updateTimestamp=" + updateTimestamp +
                ", periodType=" + periodType +
                '}';
    }
}
