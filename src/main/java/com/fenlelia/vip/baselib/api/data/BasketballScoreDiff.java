/*
 * Holds score-difference data as a list of ScoreDiff entries together with maxLeadGuest,
 * maxLeadHost and periodType. Nothing computes one field from another; every value is only stored
 * and returned.
 */
package com.fenlelia.vip.baselib.api.data;

import java.util.List;

public class BasketballScoreDiff {

    /**
     * The list stays null until setList runs, so callers must check before iterating it.
     */
    private List<ScoreDiff> list;
    /**
     * Both max-lead values are set independently rather than computed from list, and they read 0
     * when never set, because int fields default to 0.
     */
    private int maxLeadGuest;
    private int maxLeadHost;
    private int periodType;

    public List<ScoreDiff> getList() {
        return list;
    }

    public int getMaxLeadGuest() {
        return maxLeadGuest;
    }

    public int getMaxLeadHost() {
        return maxLeadHost;
    }

    public int getPeriodType() {
        return periodType;
    }

    public void setList(List<ScoreDiff> list) {
        this.list = list;
    }

    public void setMaxLeadGuest(int maxLeadGuest) {
        this.maxLeadGuest = maxLeadGuest;
    }

    public void setMaxLeadHost(int maxLeadHost) {
        this.maxLeadHost = maxLeadHost;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    /**
     * As a static nested class, a ScoreDiff can be created without an outer BasketballScoreDiff
     * instance.
     */
    public static class ScoreDiff {
        private int diff;
        /**
         * id is a primitive long, so an unset id reads as 0 rather than null.
         */
        private long id;
        /**
         * scores is kept as one String, and nothing here splits it into numbers.
         */
        private String scores;
        private String statusName;

        public int getDiff() {
            return diff;
        }

        public long getId() {
            return id;
        }

        public String getScores() {
            return scores;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setDiff(int diff) {
            this.diff = diff;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setScores(String scores) {
            this.scores = scores;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }
}
