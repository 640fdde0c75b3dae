/*
 * Gson-mapped live score message for a baseball match that, unlike BaseballAllScore, decodes into
 * its own nested bean classes instead of the shared baselib period beans. The outer object holds a
 * Current slot, a Normaltime slot and ten numbered period slots, plus an mqttName string. Each
 * slot decodes into a small object with a match id, two integer team values and a type code. The
 * message's own match id lives in the inherited PsBean field, which the overrides near the end
 * read and write.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Extends PsBean rather than BasketballScore, so none of the fields that BasketballScore declares,
 * such as Overtime or periodType, exist here.
 */
public class BaseballMatchScore extends PsBean {

    /**
     * Current and Normaltime have separate classes with identical fields. A slot whose key is
     * absent from the JSON stays null, so check for null before reading its team values.
     */
    @SerializedName("Current")
    private CurrentBean Current;
    @SerializedName("Normaltime")
    private NormaltimeBean Normaltime;
    /**
     * All ten numbered slots share PeriodBean. Their JSON keys are capitalized to match the field
     * names, while mqttName uses a lower-case key.
     */
    @SerializedName("Period1")
    private PeriodBean Period1;
    @SerializedName("Period2")
    private PeriodBean Period2;
    @SerializedName("Period3")
    private PeriodBean Period3;
    @SerializedName("Period4")
    private PeriodBean Period4;
    @SerializedName("Period5")
    private PeriodBean Period5;
    @SerializedName("Period6")
    private PeriodBean Period6;
    @SerializedName("Period7")
    private PeriodBean Period7;
    @SerializedName("Period8")
    private PeriodBean Period8;
    @SerializedName("Period9")
    private PeriodBean Period9;
    @SerializedName("Period10")
    private PeriodBean Period10;
    /**
     * Decoded from the message's own "mqttName" key. This class only stores the value and never
     * reads it itself.
     */
    @SerializedName("mqttName")
    private String mqttName;

    public CurrentBean getCurrent() {
        return Current;
    }

    public void setCurrent(CurrentBean Current) {
        this.Current = Current;
    }

    public NormaltimeBean getNormaltime() {
        return Normaltime;
    }

    public void setNormaltime(NormaltimeBean Normaltime) {
        this.Normaltime = Normaltime;
    }

    public PeriodBean getPeriod1() {
        return Period1;
    }

    public void setPeriod1(PeriodBean Period1) {
        this.Period1 = Period1;
    }

    public PeriodBean getPeriod2() {
        return Period2;
    }

    public void setPeriod2(PeriodBean Period2) {
        this.Period2 = Period2;
    }

    public PeriodBean getPeriod3() {
        return Period3;
    }

    public void setPeriod3(PeriodBean Period3) {
        this.Period3 = Period3;
    }

    public PeriodBean getPeriod4() {
        return Period4;
    }

    public void setPeriod4(PeriodBean Period4) {
        this.Period4 = Period4;
    }

    public PeriodBean getPeriod5() {
        return Period5;
    }

    public void setPeriod5(PeriodBean Period5) {
        this.Period5 = Period5;
    }

    public PeriodBean getPeriod6() {
        return Period6;
    }

    public void setPeriod6(PeriodBean Period6) {
        this.Period6 = Period6;
    }

    public PeriodBean getPeriod7() {
        return Period7;
    }

    public void setPeriod7(PeriodBean Period7) {
        this.Period7 = Period7;
    }

    public PeriodBean getPeriod8() {
        return Period8;
    }

    public void setPeriod8(PeriodBean Period8) {
        this.Period8 = Period8;
    }

    public PeriodBean getPeriod9() {
        return Period9;
    }

    public void setPeriod9(PeriodBean Period9) {
        this.Period9 = Period9;
    }

    public PeriodBean getPeriod10() {
        return Period10;
    }

    public void setPeriod10(PeriodBean Period10) {
        this.Period10 = Period10;
    }

    public String getMqttName() {
        return mqttName;
    }

    public void setMqttName(String mqttName) {
        this.mqttName = mqttName;
    }

    /**
     * These overrides only forward to the inherited matchId field. That field is separate from the
     * matchId inside each nested bean, because Gson fills each one from its own JSON object, so
     * nothing here keeps the two values equal.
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
     * Being static, it can be created without an enclosing BaseballMatchScore instance. Absent int
     * keys decode to 0 and an absent typeCode to null, so a 0 team value may mean either a real 0
     * or no data.
     */
    public static class CurrentBean {

        @SerializedName("matchId")
        private int matchId;
        @SerializedName("team1")
        private int team1;
        @SerializedName("team2")
        private int team2;
        @SerializedName("typeCode")
        private String typeCode;

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public int getTeam1() {
            return team1;
        }

        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public int getTeam2() {
            return team2;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }

    /**
     * Has the same four fields as CurrentBean and PeriodBean, but the three classes share no type.
     * A change to one shape is not reflected in the other two.
     */
    public static class NormaltimeBean {

        @SerializedName("matchId")
        private int matchId;
        @SerializedName("team1")
        private int team1;
        @SerializedName("team2")
        private int team2;
        @SerializedName("typeCode")
        private String typeCode;

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public int getTeam1() {
            return team1;
        }

        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public int getTeam2() {
            return team2;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }

    /**
     * One instance per numbered period key; all ten period fields of the outer class use this
     * type.
     */
    public static class PeriodBean {

        @SerializedName("matchId")
        private int matchId;
        @SerializedName("team1")
        private int team1;
        @SerializedName("team2")
        private int team2;
        @SerializedName("typeCode")
        private String typeCode;

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public int getTeam1() {
            return team1;
        }

        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public int getTeam2() {
            return team2;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }
}
