/*
 * Holds one match record and hands its values to display code through getters that swap absent
 * values for placeholders. Most strings give "" for null. The Asian rate and its text, the
 * corners, the corner counts and the time interval give "-", and the half scores give "0" for null
 * or empty. Odds for up to three slots hang off rateDetail as WfBean objects, bound from JSON keys
 * "1" to "3" by Gson. getHostTeamNameLen4 and getGuestTeamNameLen4 may write a shortened name into
 * the Len3 fields, so what the Len3 getters return depends on whether a Len4 getter ran first.
 */
package com.fenlelia.vip.baselib.api.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.io.Serializable;

/**
 * 比赛信息类
 */

public class MatchTeamInfo implements Serializable {

    /**
     * matchId : 7x9d7sv2321ahxnkx
     * seasonId :
     * matchTime : 2016-11-12 13:30
     * <p>
     * hostTeamId : jdie4 132joodaa
     * hostTeamName : 冰冻企鹅
     * hostTeamScore : 2
     * hostTeamLogo :  1x424alwya3a
     * guestTeamId : jdie4 132joodaa
     * guestTeamName : 冰冻企鹅
     * guestTeamScore : 3
     * guestTeamLogo :  1x424alwya3a
     * <p>
     * asiaRate : 7.5
     * asiaRateStr : -2 + 3.5
     * asiaResult : 0
     * dxRate : 8.5
     * dxResult : 4
     * hostTeamHalfScore : 1
     * guestTeamHalfScore : 2
     * round :
     * result : 2 历史交锋比赛的结果（-1 负 0 平 1 赢）
     * leagueId : gj413j4g131
     * backToBack : true
     * overTime : false
     * hostCorner : 4
     * guestCorner : 10
     * corners : 4:10
     * hostTeamNameLen3 : 冰冻企鹅
     * guestTeamNameLen3 : 冰冻企鹅
     * <p>
     * leagueName : 超级联赛
     */

    private String matchId;
    private String seasonId;
    private String matchTime;
    /**
     * Host and guest ids, names, full scores and logos come in pairs whose getters return "" for
     * null, so a caller cannot tell an absent value from an empty one.
     */
    private String hostTeamId;
    private String hostTeamName;
    private String hostTeamScore;
    /**
     * Half scores differ from full scores: their getters return "0" for both null and "", so a
     * displayed 0 may mean no half-time data was received.
     */
    private String hostTeamHalfScore;
    private String hostTeamLogo;
    private String guestTeamId;
    private String guestTeamName;
    private String guestTeamScore;
    private String guestTeamHalfScore;
    private String guestTeamLogo;
    private String leagueId;
    private String leagueName;
    /**
     * getAsiaRate and getAsiaRateStr replace only null with "-"; an empty string is returned
     * unchanged, unlike getCorners, which also maps "" to "-".
     */
    private String asiaRate;
    private String asiaRateStr;
    /**
     * asiaResult and dxResult are read through ValueUtils.nullToEmpty instead of the inline null
     * check used by the neighbouring getters.
     */
    private String asiaResult;
    private String dxRate;
    private String dxResult;
    private String round;
    /**
     * Primitive int, so a record with no result reads as 0, and getResult cannot tell that apart
     * from an explicit 0.
     */
    private int result;
    /**
     * Primitive booleans, like overTime below, read as false when no value was set.
     */
    private boolean backToBack;

    /**
     * getTimeInterval maps only null to "-", so an empty interval stays empty.
     */
    private String timeInterval;// 比赛时间间隔

    /**
     * Raw short name: null or empty until it is supplied or until getGuestTeamNameLen4 caches a
     * shortened guest name here.
     */
    private String guestTeamNameLen3;//    客队名称缩写

    /**
     * Returns the stored normal-time score as is, null included, with no placeholder, unlike most
     * getters in this class; the field itself is declared just below.
     */
    public String getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public String getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    private String guestTeamNormalScore;//客队常规赛得分
    private String hostTeamNormalScore;//主队常规赛得分

    /**
     * Boxed Integer so that a missing count stays null: getHostCorner and getGuestCorner return
     * that null, while the Str variants render it as "-".
     */
    private Integer hostCorner;//主队角球

    private Integer guestCorner;//客队角球

    /**
     * Stored independently of hostCorner and guestCorner; getCorners never builds it from them and
     * only replaces null or "" with "-".
     */
    private String corners;

    private boolean overTime;

    private String hostTeamNameLen3;

    /**
     * Null until set; no getter here substitutes an empty RateDetail, so callers must check it
     * before calling its get_$n methods.
     */
    private RateDetail rateDetail;

    public RateDetail getRateDetail() {
        return rateDetail;
    }

    public void setRateDetail(RateDetail rateDetail) {
        this.rateDetail = rateDetail;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing MatchTeamInfo,
     * and Java serialization of a RateDetail also writes that outer object. The SerializedName
     * annotations bind JSON keys "1", "2" and "3" to rate1, rate2 and rate3, which the get_$n and
     * set_$n pairs expose; any of them can be null.
     */
    public class RateDetail implements Serializable {

        @SerializedName("1")
        private WfBean rate1;
        @SerializedName("2")
        private WfBean rate2;
        @SerializedName("3")
        private WfBean rate3;

        public WfBean get_$1() {
            return rate1;
        }

        public void set_$1(WfBean rate1) {
            this.rate1 = rate1;
        }

        public WfBean get_$2() {
            return rate2;
        }

        public void set_$2(WfBean rate2) {
            this.rate2 = rate2;
        }

        public WfBean get_$3() {
            return rate3;
        }

        public void set_$3(WfBean rate3) {
            this.rate3 = rate3;
        }
    }

    /**
     * Odds values for one slot. Each String getter except getOvalue0Num passes its field through
     * ValueUtils.nullToEmpty, and the int fields read as 0 when absent.
     */
    public static class WfBean implements Serializable {

        private int active;
        private String highlightValue;
        private int matchId;
        private String ovalue;
        private String ovalue0;
        private String ovalue0Num;
        private String ovalue0Slash;
        private String ovalueNum;
        private String ovalueSlash;
        private int typeId;
        private String value0ForType1;
        private String value0ForType2;
        private String value0ForTypeX;
        private String valueForType1;
        private String valueForType2;
        private String valueForTypeX;

        public int getActive() {
            return active;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public String getHighlightValue() {
            return ValueUtils.nullToEmpty(highlightValue);
        }

        public void setHighlightValue(String highlightValue) {
            this.highlightValue = highlightValue;
        }

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public String getOvalue() {
            return ValueUtils.nullToEmpty(ovalue);
        }

        public void setOvalue(String ovalue) {
            this.ovalue = ovalue;
        }

        public String getOvalue0() {
            return ValueUtils.nullToEmpty(ovalue0);
        }

        public void setOvalue0(String ovalue0) {
            this.ovalue0 = ovalue0;
        }

        /**
         * Formats ovalue0Num for display. The text is parsed with NumberUtils.parseDouble, a whole
         * number comes back in integer form, and anything else goes to splitNumber to lose
         * trailing zeros. Unlike its siblings, this getter does not go through nullToEmpty.
         */
        public String getOvalue0Num() {
            double value = NumberUtils.parseDouble(ovalue0Num);
            // The int cast equals the double only when the value has no fraction and fits in an
            // int. A value parsing to 3.0 gives "3", while 2.5, NaN or a number beyond int range
            // (the cast saturates) falls through.
            if ((int) value == value) {
                return (int) value + "";
            }
            // The original text, not the parsed double, is trimmed, so its digits stay as received
            // apart from trailing zeros.
            return splitNumber(ovalue0Num);
        }

        public void setOvalue0Num(String ovalue0Num) {
            this.ovalue0Num = ovalue0Num;
        }

        public String getOvalue0Slash() {
            return ValueUtils.nullToEmpty(ovalue0Slash);
        }

        public void setOvalue0Slash(String ovalue0Slash) {
            this.ovalue0Slash = ovalue0Slash;
        }

        public String getOvalueNum() {
            return ValueUtils.nullToEmpty(ovalueNum);
        }

        public void setOvalueNum(String ovalueNum) {
            this.ovalueNum = ovalueNum;
        }

        public String getOvalueSlash() {
            return ValueUtils.nullToEmpty(ovalueSlash);
        }

        public void setOvalueSlash(String ovalueSlash) {
            this.ovalueSlash = ovalueSlash;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getValue0ForType1() {
            return ValueUtils.nullToEmpty(value0ForType1);
        }

        public void setValue0ForType1(String value0ForType1) {
            this.value0ForType1 = value0ForType1;
        }

        public String getValue0ForType2() {
            return ValueUtils.nullToEmpty(value0ForType2);
        }

        public void setValue0ForType2(String value0ForType2) {
            this.value0ForType2 = value0ForType2;
        }

        public String getValue0ForTypeX() {
            return ValueUtils.nullToEmpty(value0ForTypeX);
        }

        public void setValue0ForTypeX(String value0ForTypeX) {
            this.value0ForTypeX = value0ForTypeX;
        }

        public String getValueForType1() {
            return ValueUtils.nullToEmpty(valueForType1);
        }

        public void setValueForType1(String valueForType1) {
            this.valueForType1 = valueForType1;
        }

        public String getValueForType2() {
            return ValueUtils.nullToEmpty(valueForType2);
        }

        public void setValueForType2(String valueForType2) {
            this.valueForType2 = valueForType2;
        }

        public String getValueForTypeX() {
            return ValueUtils.nullToEmpty(valueForTypeX);
        }

        public void setValueForTypeX(String valueForTypeX) {
            this.valueForTypeX = valueForTypeX;
        }

        /**
         * Removes one trailing '0' per call by passing length minus one to StringUtils.truncate
         * and recursing on the result. It stops when the text is null or empty, no longer ends in
         * '0', or is exactly "0". That last check keeps a lone zero from being cut to an empty
         * string; recursion depth grows with the count of trailing zeros.
         */
        private String splitNumber(String number) {
            if (!TextUtils.isEmpty(number) && number.endsWith("0") && !number.equals("0")) {
                String s = StringUtils.truncate(number, number.length() - 1);
                return splitNumber(s);
            } else {
                return number;
            }
        }

    }

    public Integer getHostCorner() {
        return hostCorner;
    }

    /**
     * Display form of the host corner count: null becomes "-", and any number, 0 included, is
     * printed as is; getGuestCornerStr follows the same rule.
     */
    public String getHostCornerStr() {
        return (hostCorner == null) ? "-" : (String.valueOf(hostCorner));
    }

    public void setHostCorner(Integer hostCorner) {
        this.hostCorner = hostCorner;
    }

    public Integer getGuestCorner() {
        return guestCorner;
    }

    public String getGuestCornerStr() {
        return (guestCorner == null) ? "-" : (String.valueOf(guestCorner));
    }

    public void setGuestCorner(Integer guestCorner) {
        this.guestCorner = guestCorner;
    }


    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getAsiaRate() {
        return asiaRate == null ? "-" : asiaRate;
    }

    public void setAsiaRate(String asiaRate) {
        this.asiaRate = asiaRate;
    }

    public String getAsiaRateStr() {
        return asiaRateStr == null ? "-" : asiaRateStr;

    }

    /**
     * rate is declared further down; a null rate reads as "" here, whereas a null asiaRate reads
     * as "-".
     */
    public String getRate() {
        return rate == null ? "" : rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setAsiaRateStr(String asiaRateStr) {
        this.asiaRateStr = asiaRateStr;
    }

    public String getRound() {
        return round == null ? "" : round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    private String rate;

    public String getSeasonId() {
        return seasonId == null ? "" : seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public boolean isBackToBack() {
        return backToBack;
    }

    public void setBackToBack(boolean backToBack) {
        this.backToBack = backToBack;
    }

    public boolean isOverTime() {
        return overTime;
    }

    public void setOverTime(boolean overTime) {
        this.overTime = overTime;
    }

    /**
     * TextUtils.isEmpty already covers null, so both null and "" give "-"; any other text,
     * including spaces, is returned unchanged.
     */
    public String getCorners() {
        if (corners == null || TextUtils.isEmpty(corners))
            return "-";
        else
            return corners;
    }

    public void setCorners(String corners) {
        this.corners = corners;
    }

    /**
     * Unlike the other id getters, returns null as is instead of "".
     */
    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchTime() {
        return matchTime == null ? "" : matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getHostTeamId() {
        return hostTeamId == null ? "" : hostTeamId;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public String getHostTeamName() {
        return hostTeamName == null ? "" : hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore == null ? "" : hostTeamScore;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public String getHostTeamHalfScore() {
        return hostTeamHalfScore == null || TextUtils.isEmpty(hostTeamHalfScore) ? "0" : hostTeamHalfScore;
    }

    public void setHostTeamHalfScore(String hostTeamHalfScore) {
        this.hostTeamHalfScore = hostTeamHalfScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo == null ? "" : hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public String getGuestTeamId() {
        return guestTeamId == null ? "" : guestTeamId;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public String getGuestTeamName() {
        return guestTeamName == null ? "" : guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getGuestTeamScore() {
        return guestTeamScore == null ? "" : guestTeamScore;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public String getGuestTeamHalfScore() {
        return guestTeamHalfScore == null || TextUtils.isEmpty(guestTeamHalfScore) ? "0" : guestTeamHalfScore;
    }

    public void setGuestTeamHalfScore(String guestTeamHalfScore) {
        this.guestTeamHalfScore = guestTeamHalfScore;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo == null ? "" : guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public String getLeagueId() {
        return leagueId == null ? "" : leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName == null ? "" : leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getAsiaResult() {
        return ValueUtils.nullToEmpty(asiaResult);
    }

    public void setAsiaResult(String asiaResult) {
        this.asiaResult = asiaResult;
    }

    public String getDxRate() {
        return dxRate == null ? "" : dxRate;
    }

    public void setDxRate(String dxRate) {
        this.dxRate = dxRate;
    }

    public String getDxResult() {
        return ValueUtils.nullToEmpty(dxResult);
    }

    public void setDxResult(String dxResult) {
        this.dxResult = dxResult;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Raw read with no fallback: it yields null or "" when no short name was supplied and
     * getGuestTeamNameLen4 has not yet filled the field.
     */
    public String getGuestTeamNameLen3() {
        return guestTeamNameLen3;
    }

    /**
     * When no short name was given, stores StringUtils.truncate(getGuestTeamName(), 4) in
     * guestTeamNameLen3. Later getGuestTeamNameLen3 calls return that cached value. If truncate
     * throws, the full name is returned and nothing is stored.
     */
    public String getGuestTeamNameLen4() {
        try {
            // TextUtils.isEmpty covers null and "", so an explicitly empty short name is replaced
            // as well; a non-empty value is never overwritten.
            if (TextUtils.isEmpty(guestTeamNameLen3))
                guestTeamNameLen3 = StringUtils.truncate(getGuestTeamName(), 4);
        } catch (Exception e) {
            return getGuestTeamName();
        }
        return guestTeamNameLen3;
    }

    public void setGuestTeamNameLen3(String guestTeamNameLen3) {
        this.guestTeamNameLen3 = guestTeamNameLen3;
    }

    public String getHostTeamNameLen3() {
        return hostTeamNameLen3;
    }

    public void setHostTeamNameLen3(String hostTeamNameLen3) {
        this.hostTeamNameLen3 = hostTeamNameLen3;
    }

    /**
     * Host-side twin of getGuestTeamNameLen4. It fills hostTeamNameLen3 from the host name when
     * that field is null or empty, and returns the full host name if truncate throws; once the
     * field is filled, getHostTeamNameLen3 returns the cached value.
     */
    public String getHostTeamNameLen4() {
        try {
            if (TextUtils.isEmpty(hostTeamNameLen3))
                hostTeamNameLen3 = StringUtils.truncate(getHostTeamName(), 4);
        } catch (Exception e) {
            return getHostTeamName();
        }
        return hostTeamNameLen3;
    }

    public String getTimeInterval() {
        return timeInterval == null ? "-" : timeInterval;
    }

    /**
     * Normal-time score setters; the matching getters near the top return whatever is stored, null
     * included.
     */
    public void setHostTeamNormalScore(String hostTeamNormalScore) {
        this.hostTeamNormalScore = hostTeamNormalScore;
    }

    public void setGuestTeamNormalScore(String guestTeamNormalScore) {
        this.guestTeamNormalScore = guestTeamNormalScore;
    }
}
