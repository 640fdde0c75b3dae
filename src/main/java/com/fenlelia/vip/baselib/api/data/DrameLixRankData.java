/*
 * Groups three Gson-mapped shapes for ranking data: a points-based team ranking row, a per-team
 * aggregated player statistic row, and an extension block holding an update time and a country
 * flag. The outer class has no fields of its own and only encloses these three non-static inner
 * types.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class DrameLixRankData {

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * DrameLixRankData instance. Missing JSON keys leave ints at 0 and Strings null.
     */
    public class FifaRank {

        @SerializedName("point")
        public int     point;
        /**
         * prePoint sits beside point, so a caller can derive the change, e.g. point 1500 and
         * prePoint 1480 give +20; rankChange is a separate field and is not computed from them.
         */
        @SerializedName("prePoint")
        public int     prePoint;
        @SerializedName("rank")
        public int     rank;
        @SerializedName("rankChange")
        public int     rankChange;
        @SerializedName("teamId")
        public int     teamId;
        @SerializedName("teamLogo")
        public String  teamLogo;
        @SerializedName("teamName")
        public String  teamName;
    }

    public class PlayerRank {

        /**
         * Averages and totals are doubles whose units arrive as separate Strings, so a display
         * must join avgValue with avgValueUnit and totalValue with totalValueUnit.
         */
        @SerializedName("avgValue")
        public double avgValue;
        @SerializedName("avgValueUnit")
        public String avgValueUnit;
        @SerializedName("playerNum")
        public int     playerNum;
        @SerializedName("rank")
        public int     rank;
        @SerializedName("teamId")
        public int     teamId;
        @SerializedName("teamLogo")
        public String  teamLogo;
        @SerializedName("teamName")
        public String  teamName;
        @SerializedName("totalValue")
        public double totalValue;
        @SerializedName("totalValueUnit")
        public String totalValueUnit;
    }

    public class Extend {

        /**
         * Unlike the public fields above, these are package-private and reached through accessors;
         * dataUpdateTime is a long, so it holds values beyond the int range.
         */
        @SerializedName("dataUpdateTime")
        long dataUpdateTime;
        @SerializedName("isCountry")
        int  isCountry;

        public long getDataUpdateTime() {
            return dataUpdateTime;
        }

        public int getIsCountry() {
            return isCountry;
        }

        public void setDataUpdateTime(long dataUpdateTime) {
            this.dataUpdateTime = dataUpdateTime;
        }

        public void setIsCountry(int isCountry) {
            this.isCountry = isCountry;
        }
    }
}
