/*
 * Maps a tennis score push holding a current entry plus five numbered periods, each with its own
 * tie-break entry; every one is a PeriodBean with two team scores and type fields. The JSON keys
 * are capitalized ("Current", "Period1", "Period1TieBreak" and so on). The Java fields share those
 * capitalized names, so the setters assign them without this. Any entry absent from the JSON stays
 * null: a message carrying only Current and Period1 leaves the other nine null, so null-check each
 * getter's result.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class TennisMatchScore extends PsBean
{

    /**
     * Mapped from the payload's mqttName key, the same text QttName.MQTTNAME holds.
     */
    @SerializedName("mqttName")
    private String mqttName;
    @SerializedName("Current")
    private PeriodBean Current;
    @SerializedName("Period1")
    private PeriodBean Period1;
    @SerializedName("Period1TieBreak")
    private PeriodBean Period1TieBreak;
    @SerializedName("Period2")
    private PeriodBean Period2;
    @SerializedName("Period2TieBreak")
    private PeriodBean Period2TieBreak;
    @SerializedName("Period3")
    private PeriodBean Period3;
    @SerializedName("Period3TieBreak")
    private PeriodBean Period3TieBreak;
    @SerializedName("Period4")
    private PeriodBean Period4;
    @SerializedName("Period4TieBreak")
    private PeriodBean Period4TieBreak;
    @SerializedName("Period5")
    private PeriodBean Period5;
    @SerializedName("Period5TieBreak")
    private PeriodBean Period5TieBreak;

    public PeriodBean getCurrent() {
        return Current;
    }

    /**
     * Returns PsBean's inherited matchId, which is separate from the matchId each PeriodBean
     * carries; nothing here keeps them equal.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    public String getMqttName() {
        return mqttName;
    }

    public PeriodBean getPeriod1() {
        return Period1;
    }

    public PeriodBean getPeriod1TieBreak() {
        return Period1TieBreak;
    }

    public PeriodBean getPeriod2() {
        return Period2;
    }

    public PeriodBean getPeriod2TieBreak() {
        return Period2TieBreak;
    }

    public PeriodBean getPeriod3() {
        return Period3;
    }

    public PeriodBean getPeriod3TieBreak() {
        return Period3TieBreak;
    }

    public PeriodBean getPeriod4() {
        return Period4;
    }

    public PeriodBean getPeriod4TieBreak() {
        return Period4TieBreak;
    }

    public PeriodBean getPeriod5() {
        return Period5;
    }

    public PeriodBean getPeriod5TieBreak() {
        return Period5TieBreak;
    }

    public void setCurrent(PeriodBean current) {
        Current = current;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMqttName(String mqttName) {
        this.mqttName = mqttName;
    }

    public void setPeriod1(PeriodBean period1) {
        Period1 = period1;
    }

    public void setPeriod1TieBreak(PeriodBean period1TieBreak) {
        Period1TieBreak = period1TieBreak;
    }

    public void setPeriod2(PeriodBean period2) {
        Period2 = period2;
    }

    public void setPeriod2TieBreak(PeriodBean period2TieBreak) {
        Period2TieBreak = period2TieBreak;
    }
    public void setPeriod3(PeriodBean period3) {
        Period3 = period3;
    }

    public void setPeriod3TieBreak(PeriodBean period3TieBreak) {
        Period3TieBreak = period3TieBreak;
    }
    public void setPeriod4(PeriodBean period4) {
        Period4 = period4;
    }

    public void setPeriod4TieBreak(PeriodBean period4TieBreak) {
        Period4TieBreak = period4TieBreak;
    }
    public void setPeriod5(PeriodBean period5) {
        Period5 = period5;
    }

    public void setPeriod5TieBreak(PeriodBean period5TieBreak) {
        Period5TieBreak = period5TieBreak;
    }

    /**
     * One score entry: team1 and team2 scores with typeId, typeCode, periodType, side and its own
     * matchId, all read from same-named JSON keys.
     */
    public static class PeriodBean {
        @SerializedName("matchId")
        private int matchId;
        @SerializedName("team1")
        private int team1;
        @SerializedName("typeId")
        private int typeId;
        @SerializedName("typeCode")
        private String typeCode;
        @SerializedName("team2")
        private int team2;
        /**
         * Boxed and package-private, unlike its neighbours. It is null when the key is missing,
         * while the int fields default to 0, and setSide takes an int, so no setter can put null
         * back.
         */
        @SerializedName("side")
        Integer side;
        @SerializedName("periodType")
        private int periodType;

        public int getMatchId() {
            return matchId;
        }

        public int getPeriodType() {
            return periodType;
        }

        /**
         * Can return null, and unboxing that into an int throws NullPointerException.
         */
        public Integer getSide() {
            return side;
        }

        public int getTeam1() {
            return team1;
        }

        public int getTeam2() {
            return team2;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public void setPeriodType(int periodType) {
            this.periodType = periodType;
        }

        public void setSide(int side) {
            this.side = side;
        }

        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }
}
