/*
 * Holds one scheduled or played match as Gson reads it from JSON: league, team, score, handicap,
 * card, corner and ranking values for a host side and a guest side. Gson fills the fields by
 * reflection through the @SerializedName keys. The getters and setters only read and write those
 * fields, with no checks or conversions, so any rule about valid values lives in the JSON producer
 * and in the callers. No field is derived from another: totals, half-time scores, normal-time
 * scores and corner counts are stored side by side and never reconciled.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * Fields typed int, long or boolean read as 0 or false when their key is missing from the JSON. A
 * real 0-0 score or a rank of 0 therefore cannot be told apart from an absent value. String fields
 * and the two Integer corner fields stay null instead, and callers must check them before use.
 */
public class ScheduleMatch {

    /**
     * 联赛id
     */
    @SerializedName("leagueId")
    private String leagueId;
    /**
     * 联赛名称
     */
    @SerializedName("leagueName")
    private String leagueName;
    /**
     * 赛事id
     */
    @SerializedName("matchId")
    private String matchId;
    /**
     * 赛事时间
     */
    @SerializedName("matchTime")
    private long matchTime;
    /**
     * 主队id
     */
    @SerializedName("hostTeamId")
    private String hostTeamId;
    /**
     * 主队名称
     */
    @SerializedName("hostTeamName")
    private String hostTeamName;
    /**
     * 主队logo
     */
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    /**
     * 客队id
     */
    @SerializedName("guestTeamId")
    private String guestTeamId;
    /**
     * 客队名称
     */
    @SerializedName("guestTeamName")
    private String guestTeamName;
    /**
     * 客队logo
     */
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    /**
     * 主队总比分
     */
    @SerializedName("hostTeamScore")
    private int hostTeamScore;
    /**
     * 客队总比分
     */
    @SerializedName("guestTeamScore")
    private int guestTeamScore;
    /**
     * 主队上半场总比分
     */
    @SerializedName("hostTeamHalfScore")
    private String hostTeamHalfScore;
    /**
     * 客队上半场总比分
     */
    @SerializedName("guestTeamHalfScore")
    private String guestTeamHalfScore;
    /**
     * 赛事状态
     */
    @SerializedName("matchState")
    private int matchState;

    /**
     * 受让球数
     */
    @SerializedName("asiaRate")
    private String asiaRate;

    /**
     * 开盘让球
     */
    @SerializedName("asiaRateStr")
    private String asiaRateStr;

    /**
     * 默认展示的盘口字符串
     */
    @SerializedName("asiaRate2ndStr")
    private String asiaRate2ndStr;

    /**
     * 开盘总分
     */
    @SerializedName("dxRate")
    private String dxRate;

    /**
     * 开盘总分原始值
     */
    @SerializedName("dxRateStr")
    private String dxRateStr;

    /**
     * 角球数
     */
    @SerializedName("corners")
    private String corners;

    /**
     * 主队角球
     */
    private Integer hostCorner;
    /**
     * 客队角球
     */
    private Integer guestCorner;
    /**
     * 主队红卡数
     */
    @SerializedName("hostRedCard")
    private int hostRedCard;
    /**
     * 客队红牌数
     */
    @SerializedName("guestRedCard")
    private int guestRedCard;

    /**
     * 主队正赛进球数
     */
    @SerializedName("hostTeamNormalScore")
    private int hostTeamNormalScore;

    /**
     * 客队正赛进球数
     */
    @SerializedName("guestTeamNormalScore")
    private int guestTeamNormalScore;

    /**
     * 主队排名
     */
    @SerializedName("hostTeamRank")
    private int hostTeamRank;

    /**
     * 客队排名
     */
    @SerializedName("guestTeamRank")
    private int guestTeamRank;

    /**
     * 是否加时
     */
    @SerializedName("overTime")
    private boolean overTime;

    /**
     * 是否背靠背赛
     */
    @SerializedName("backToBack")
    private boolean backToBack;

    /**
     * 比赛日期
     */
    @SerializedName("startDate")
    private String startDate;

    /**
     * 比赛时间
     */
    @SerializedName("startTime")
    private String startTime;

    /**
     * 亚赔结果
     */
    @SerializedName("asiaResult")
    private String asiaResult;

    /**
     * 大小球结果
     */
    @SerializedName("dxResult")
    private String dxResult;

    /**
     * Returns the handicap exactly as received. The three handicap strings asiaRate, asiaRateStr
     * and asiaRate2ndStr are kept separately and none is computed from another, so a caller that
     * shows one must choose which.
     */
    public String getAsiaRate() {
        return asiaRate;
    }

    public String getAsiaRate2ndStr() {
        return asiaRate2ndStr;
    }

    public String getAsiaRateStr() {
        return asiaRateStr;
    }

    /**
     * Returns the raw handicap result string; its set of values is fixed by the data source, not
     * by this class. This value does not appear in toString output.
     */
    public String getAsiaResult() {
        return asiaResult;
    }

    /**
     * The combined corners value is a String held beside the boxed hostCorner and guestCorner. The
     * class never parses it or splits it into them, so the three can disagree if they are set
     * separately.
     */
    public String getCorners() {
        return corners;
    }

    /**
     * dxRate and dxRateStr are both returned unparsed as strings, so any numeric comparison
     * against a total score needs the caller to parse them first.
     */
    public String getDxRate() {
        return dxRate;
    }

    public String getDxRateStr() {
        return dxRateStr;
    }

    public String getDxResult() {
        return dxResult;
    }

    public Integer getGuestCorner() {
        return guestCorner;
    }

    public int getGuestRedCard() {
        return guestRedCard;
    }

    /**
     * Half-time scores are strings while full scores are ints. A missing half-time score is
     * therefore null, but a missing full score reads as 0.
     */
    public String getGuestTeamHalfScore() {
        return guestTeamHalfScore;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    /**
     * Stored independently of guestTeamScore. The class never compares the two, and isOverTime is
     * not derived from any difference between them.
     */
    public int getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public int getGuestTeamRank() {
        return guestTeamRank;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    /**
     * The same null rule as getGuestCorner applies here.
     */
    public Integer getHostCorner() {
        return hostCorner;
    }

    public int getHostRedCard() {
        return hostRedCard;
    }

    public String getHostTeamHalfScore() {
        return hostTeamHalfScore;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public int getHostTeamRank() {
        return hostTeamRank;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    /**
     * Returns the raw integer state code. This class defines no constants for it, and an absent
     * key yields 0.
     */
    public int getMatchState() {
        return matchState;
    }

    /**
     * Returns the raw long from the JSON, with no unit or time zone applied here. startDate and
     * startTime are separate strings and are not derived from this value.
     */
    public long getMatchTime() {
        return matchTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isBackToBack() {
        return backToBack;
    }

    public boolean isOverTime() {
        return overTime;
    }

    /**
     * Every setter in this class assigns its argument as given, so null or empty strings are
     * stored without any check.
     */
    public void setAsiaRate(String asiaRate) {
        this.asiaRate = asiaRate;
    }

    public void setAsiaRate2ndStr(String asiaRate2ndStr) {
        this.asiaRate2ndStr = asiaRate2ndStr;
    }

    public void setAsiaRateStr(String asiaRateStr) {
        this.asiaRateStr = asiaRateStr;
    }

    public void setAsiaResult(String asiaResult) {
        this.asiaResult = asiaResult;
    }

    public void setBackToBack(boolean backToBack) {
        this.backToBack = backToBack;
    }

    public void setCorners(String corners) {
        this.corners = corners;
    }

    public void setDxRate(String dxRate) {
        this.dxRate = dxRate;
    }

    public void setDxRateStr(String dxRateStr) {
        this.dxRateStr = dxRateStr;
    }

    public void setDxResult(String dxResult) {
        this.dxResult = dxResult;
    }

    public void setGuestCorner(Integer guestCorner) {
        this.guestCorner = guestCorner;
    }

    public void setGuestRedCard(int guestRedCard) {
        this.guestRedCard = guestRedCard;
    }

    public void setGuestTeamHalfScore(String guestTeamHalfScore) {
        this.guestTeamHalfScore = guestTeamHalfScore;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamNormalScore(int guestTeamNormalScore) {
        this.guestTeamNormalScore = guestTeamNormalScore;
    }

    public void setGuestTeamRank(int guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    /**
     * Accepts null, which clears the host corner value.
     */
    public void setHostCorner(Integer hostCorner) {
        this.hostCorner = hostCorner;
    }

    public void setHostRedCard(int hostRedCard) {
        this.hostRedCard = hostRedCard;
    }

    public void setHostTeamHalfScore(String hostTeamHalfScore) {
        this.hostTeamHalfScore = hostTeamHalfScore;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamNormalScore(int hostTeamNormalScore) {
        this.hostTeamNormalScore = hostTeamNormalScore;
    }

    public void setHostTeamRank(int hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }


    public void setOverTime(boolean overTime) {
        this.overTime = overTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Builds a debug string from most fields in declaration order. hostCorner, guestCorner, the
     * two normal-time scores, the two ranks, asiaResult and dxResult are left out, so a log that
     * needs them requires adding them here. hostTeamScore and guestTeamScore are wrapped in quotes
     * even though they are ints, giving output such as hostTeamScore='2'.
     */
    @Override
    public String toString() {
        // Plain string concatenation: each '\'' char closes a quoted value, and null references
        // print as the text null rather than throwing.
        return "ScheduleMatch{"
                + "leagueId='"
                + leagueId
                + '\''
                + ", leagueName='"
                + leagueName
                + '\''
                + ", matchId='"
                + matchId
                + '\''
                + ", matchTime="
                + matchTime
                + ", hostTeamId='"
                + hostTeamId
                + '\''
                + ", hostTeamName='"
                + hostTeamName
                + '\''
                + ", hostTeamLogo='"
                + hostTeamLogo
                + '\''
                + ", guestTeamId='"
                + guestTeamId
                + '\''
                + ", guestTeamName='"
                + guestTeamName
                + '\''
                + ", guestTeamLogo='"
                + guestTeamLogo
                + '\''
                + ", hostTeamScore='"
                + hostTeamScore
                + '\''
                + ", guestTeamScore='"
                + guestTeamScore
                + '\''
                + ", hostTeamHalfScore='"
                + hostTeamHalfScore
                + '\''
                + ", guestTeamHalfScore='"
                + guestTeamHalfScore
                + '\''
                + ", matchState="
                + matchState
                + ", asiaRate='"
                + asiaRate
                + '\''
                + ", asiaRateStr='"
                + asiaRateStr
                + '\''
                + ", asiaRate2ndStr='"
                + asiaRate2ndStr
                + '\''
                + ", dxRate='"
                + dxRate
                + '\''
                + ", dxRateStr='"
                + dxRateStr
                + '\''
                + ", corners='"
                + corners
                + '\''
                + ", hostRedCard="
                + hostRedCard
                + ", guestRedCard="
                + guestRedCard
                + ", overTime="
                + overTime
                + ", backToBack="
                + backToBack
                + ", startDate='"
                + startDate
                + '\''
                + ", startTime='"
                + startTime
                + '\''
                + '}';
    }
}
