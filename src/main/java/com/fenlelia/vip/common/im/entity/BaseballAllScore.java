/*
 * Gson-mapped score payload that extends the basketball score shape with four more period slots
 * and a regulation-time total. One object can therefore carry Period1 through Period10 plus
 * Current, Overtime and Normaltime. JSON keys are matched by the @SerializedName strings, not by
 * the order of the fields.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;

public class BaseballAllScore extends BasketballScore {

    /**
     * The declared order (7, 9, 8, 10) does not matter to Gson, which binds by key name. A key
     * absent from the JSON leaves its field null.
     */
    @SerializedName("Period7")
    private MatchScheduleTodayPeriodItemBean Period7;
    @SerializedName("Period9")
    private MatchScheduleTodayPeriodItemBean Period9;
    @SerializedName("Period8")
    private MatchScheduleTodayPeriodItemBean Period8;
    @SerializedName("Period10")
    private MatchScheduleTodayPeriodItemBean Period10;
    /**
     * Uses the score bean type, like the inherited Current and Overtime. The inherited toString
     * lists only BasketballScore's fields, so this field and Period7 to Period10 never appear in
     * its output.
     */
    @SerializedName("Normaltime")
    private MatchScheduleTodayPeriodItemScoreBean Normaltime;

    public MatchScheduleTodayPeriodItemBean getPeriod7() {
        return Period7;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod9() {
        return Period9;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod8() {
        return Period8;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod10() {
        return Period10;
    }

    public MatchScheduleTodayPeriodItemScoreBean getNormaltime() {
        return Normaltime;
    }

    public void setPeriod7(MatchScheduleTodayPeriodItemBean period7) {
        Period7 = period7;
    }

    public void setPeriod9(MatchScheduleTodayPeriodItemBean period9) {
        Period9 = period9;
    }

    public void setPeriod8(MatchScheduleTodayPeriodItemBean period8) {
        Period8 = period8;
    }

    public void setPeriod10(MatchScheduleTodayPeriodItemBean period10) {
        Period10 = period10;
    }

    public void setNormaltime(MatchScheduleTodayPeriodItemScoreBean normaltime) {
        Normaltime = normaltime;
    }
}
