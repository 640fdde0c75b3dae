/*
 * Holds per-user analysis statistics that Gson fills from the @SerializedName keys: overall
 * counts, ranks and rates as strings, plus four nested row types for odds, match, play-type and
 * trend breakdowns. Most getters return the raw field, so null is possible. Only continuousRed and
 * winCount, here and in three of the row types, go through ValueUtils.nullToEmpty. Some Java names
 * differ from their JSON keys. Renaming a field therefore leaves parsing unchanged, but editing an
 * annotation value changes which key is read.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

public class SpaceAnalysisBean {

    @SerializedName("continuousRed")
    private String continuousRed;
    @SerializedName("winCount")
    private String winCount;
    @SerializedName("drawCount")
    private String drawCount;
    @SerializedName("lostCount")
    private String lostCount;
    @SerializedName("maxStreakCount")
    private String maxStreakCount;
    @SerializedName("winRank")
    private String winRank;
    @SerializedName("responseRank")
    private String responseRank;
    @SerializedName("maxStreakRank")
    private String maxStreakRank;
    /**
     * This field is filled from the "winRate" key, while the nested row classes read their adWR
     * from the "adWR" key. The two levels therefore expect different JSON names behind the same
     * getWRate accessor.
     */
    @SerializedName("winRate")
    private String adWR;
    @SerializedName("responseRate")
    private String responseRate;
    /**
     * These rows are exposed as getOdsStatistics and setOdsStatistics; the list is null when the
     * key is absent.
     */
    @SerializedName("adOStatistics")
    private List<OdsDistributions> adOStatistics;
    /**
     * Both match lists share the MatchStatistics row type but come from separate JSON arrays, so
     * either may be null while the other is filled.
     */
    @SerializedName("matchResponseRateStatistics")
    private List<MatchStatistics> matchResponseRateStatistics;
    @SerializedName("playStatistics")
    private List<PlayStatistics> playStatistics;
    @SerializedName("trendStatistics")
    private List<TrendStatistics> trendStatistics;
    @SerializedName("adMatchWRStatistics")
    private List<MatchStatistics> adMatchWRStatistics;

    /**
     * The streak stays text here; unlike RankingBean, no int parsing is done.
     */
    public String getContinuousRed() {
        return ValueUtils.nullToEmpty(continuousRed);
    }

    /**
     * drawCount and lostCount are returned raw and may be null, while winCount is passed through
     * nullToEmpty; binding code must handle null for these two.
     */
    public String getDrawCount() {
        return drawCount;
    }

    public String getLostCount() {
        return lostCount;
    }

    public List<MatchStatistics> getMatchResponseRateStatistics() {
        return matchResponseRateStatistics;
    }

    /**
     * Returns the list read from the "adMatchWRStatistics" key, under a getter name that does not
     * match the field.
     */
    public List<MatchStatistics> getMatchWRateStatistics() {
        return adMatchWRStatistics;
    }

    public String getMaxStreakCount() {
        return maxStreakCount;
    }

    public String getMaxStreakRank() {
        return maxStreakRank;
    }

    /**
     * Returns the stored list itself with no copy, so changes made through it change this bean.
     */
    public List<OdsDistributions> getOdsStatistics() {
        return adOStatistics;
    }

    public List<PlayStatistics> getPlayStatistics() {
        return playStatistics;
    }

    public String getResponseRank() {
        return responseRank;
    }

    public String getResponseRate() {
        return responseRate;
    }

    public List<TrendStatistics> getTrendStatistics() {
        return trendStatistics;
    }

    /**
     * Returns the value parsed from "winRate", raw and possibly null.
     */
    public String getWRate() {
        return adWR;
    }

    /**
     * Goes through nullToEmpty, so the overall win count is never null, unlike drawCount and
     * lostCount.
     */
    public String getWinCount() {
        return ValueUtils.nullToEmpty(winCount);
    }

    public String getWinRank() {
        return winRank;
    }

    /**
     * The setters let statistics be built without Gson. setWRate and setOdsStatistics write fields
     * whose JSON keys differ from the method names.
     */
    public void setContinuousRed(String continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public void setLostCount(String lostCount) {
        this.lostCount = lostCount;
    }

    public void setMatchResponseRateStatistics(List<MatchStatistics> matchResponseRateStatistics) {
        this.matchResponseRateStatistics = matchResponseRateStatistics;
    }

    public void setMatchWRateStatistics(List<MatchStatistics> adMatchWRStatistics) {
        this.adMatchWRStatistics = adMatchWRStatistics;
    }

    public void setMaxStreakCount(String maxStreakCount) {
        this.maxStreakCount = maxStreakCount;
    }

    public void setMaxStreakRank(String maxStreakRank) {
        this.maxStreakRank = maxStreakRank;
    }

    public void setOdsStatistics(List<OdsDistributions> adOStatistics) {
        this.adOStatistics = adOStatistics;
    }

    public void setPlayStatistics(List<PlayStatistics> playStatistics) {
        this.playStatistics = playStatistics;
    }

    public void setResponseRank(String responseRank) {
        this.responseRank = responseRank;
    }

    public void setResponseRate(String responseRate) {
        this.responseRate = responseRate;
    }

    public void setTrendStatistics(List<TrendStatistics> trendStatistics) {
        this.trendStatistics = trendStatistics;
    }

    public void setWRate(String adWR) {
        this.adWR = adWR;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public void setWinRank(String winRank) {
        this.winRank = winRank;
    }

    /**
     * Holds one row of the odds breakdown, with name, adWR, count and responseRate read from
     * same-named keys.
     */
    public static class OdsDistributions {
        /**
         * name : 2串1
         * adWR : 100%
         * count : 1
         * responseRate : 100%
         */

        @SerializedName("name")
        private String name;
        @SerializedName("adWR")
        private String adWR;
        @SerializedName("count")
        private String count;
        @SerializedName("responseRate")
        private String responseRate;
        private String winCount;

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return adWR;
        }

        /**
         * Only winCount is normalised through nullToEmpty; the other getters of this row may
         * return null.
         */
        public String getWinCount() {
            return ValueUtils.nullToEmpty(winCount);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String adWR) {
            this.adWR = adWR;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }
    }

    /**
     * Has the same shape as OdsDistributions, but winCount is annotated explicitly. One row type
     * serves both the response-rate and adWR match lists.
     */
    public static class MatchStatistics {
        /**
         * name : 足球
         * adWR : 0
         * count : 2
         * responseRate : 50%
         */

        @SerializedName("name")
        private String name;
        @SerializedName("adWR")
        private String adWR;
        @SerializedName("count")
        private String count;
        @SerializedName("responseRate")
        private String responseRate;
        @SerializedName("winCount")
        private String winCount;

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return adWR;
        }

        public String getWinCount() {
            return ValueUtils.nullToEmpty(winCount);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String adWR) {
            this.adWR = adWR;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }
    }

    /**
     * Holds one play-type row. playType is a primitive int, so a missing key leaves 0. Gson
     * accepts a numeric string such as "1", but non-numeric text makes Gson throw
     * JsonSyntaxException and aborts the whole parse. adWR is a String, so the sample value "-"
     * parses without error.
     */
    public static class PlayStatistics {
        /**
         * playType : 1
         * adWR : -
         * count : 3
         * responseRate : 0
         */

        @SerializedName("playType")
        private int playType;
        @SerializedName("adWR")
        private String adWR;
        @SerializedName("count")
        private String count;
        @SerializedName("responseRate")
        private String responseRate;
        @SerializedName("winCount")
        private String winCount;

        public String getCount() {
            return count;
        }

        public int getPlayType() {
            return playType;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return adWR;
        }

        /**
         * As in the other row types, winCount alone is guarded by nullToEmpty.
         */
        public String getWinCount() {
            return ValueUtils.nullToEmpty(winCount);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String adWR) {
            this.adWR = adWR;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }
    }

    /**
     * Holds one trend point with an int id, adWR, responseRate and date; unlike the other row
     * types it has no count or winCount.
     */
    public static class TrendStatistics {
        /**
         * id : 1
         * adWR : 100%
         * responseRate : 100%
         */

        @SerializedName("id")
        private int id;
        @SerializedName("adWR")
        private String adWR;
        @SerializedName("responseRate")
        private String responseRate;
        /**
         * The date is kept as raw text; nothing here parses, validates or sorts it.
         */
        @SerializedName("date")
        private String date;

        public String getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public String getResponseRate() {
            return responseRate;
        }

        /**
         * Returns adWR raw, which may be null if the key was absent for this point.
         */
        public String getWRate() {
            return adWR;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String adWR) {
            this.adWR = adWR;
        }
    }
}
