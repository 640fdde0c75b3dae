/*
 * Holds one team's historical record from a match analysis, with the same string-valued counts,
 * rates, scores and basketball averages as AnalysisFbHistory. It adds int win, draw and loss
 * counts for the handicap and over/under markets, and points-for and points-against averages.
 * Every field has a setter that stores the value as given and a getter that reads it back. Getters
 * swap absent values for "-", "0" or "". Here getBigNum and getSmallNum default to "0", and the
 * rate getters also reject the text "null%". Nothing is shared between instances and no call order
 * is needed.
 */
package com.fenlelia.vip.baselib.api.entity;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class AnalysisHistory {

    /**
     * Has no own comment; getLeagueSumPerGame returns "" when this is null.
     */
    private String leagueSumPerGame;

    /**
     * 球队信息
     */
    private MatchTeamInfo teamInfo;
    /**
     * 排名
     */
    private String rank;
    /**
     * 当前球队logo
     */
    private String currTeamLogo;

    //胜场数
    private String winNum;
    //主场 胜数
    private String hostWinNum;
    //主场 平数
    private String hostDrawNum;
    //主场 负数
    private String hostLoseNum;
    //主场 胜率
    private String adHostWR;
    //胜率
    private String adWRStr;
    //主场 胜场得分
    private String hostWinScore;
    //主场 负场得分
    private String hostLoseScore;
    //亚盘率
    private String asiaRateStr;
    //大球数
    private String bigNum;
    //大小盘率
    private String dxRateStr;
    //小球数
    private String smallNum;


    /**
     * Primitive int that stays 0 until setResult is called.
     */
    private int result;
    /**
     * getMatches substitutes a new empty list per call while this is null, so only setMatches
     * keeps entries.
     */
    private List<MatchTeamInfo> matches;   //赛事集合

    //平局数
    private String drawNum;
    //负场数
    private String loseNum;
    //主队 让球盘 胜数
    private int hostPKWinNum= 0;
    //主队 让球盘 平数
    private int hostPKDrawNum= 0;
    //主队 让球盘 负数
    private int hostPKLoseNum= 0;
    //客队 得分
    private String guestScore;
    //客队 胜率
    private String adGuestWR;
    //主队 得分
    private String  hostScore;

    //连续状态
    private String continuousStatus;
    //总场数
    private String totalNum;
    //主队 大小盘 胜/平/负数
    private int hostSizeWinNum= 0;
    /**
     * Like the other market counts, these are ints set to 0. Their getters return numbers, never a
     * placeholder string, so an unset count looks the same as a real zero.
     */
    private int hostSizeDrawNum= 0;
    private int hostSizeLoseNum= 0;
    //当前球队id
    private String currTeamId;
    //当前球队名
    private String currTeamName;


    /**
     * A null here gives a new BBMatchAVG on each getter call, never stored back.
     */
    private BBMatchAVG basketballMatchAverage;      //篮球信息

    /**
     * 篮球：平均数据
     */
    private String pointsWinPerGame;        //平均胜分

    /**
     * Along with the sum, over and under fields below, reads back as "-" only when null; empty
     * text is returned unchanged.
     */
    private String pointsDiffPerGame;       //平均净胜分

    private String pointsSumPerGame;        //平均总分

    private String overNum;                 //大分次数

    private String underNum;                //小分次数

    /**
     * These two fields are read through ValueUtils.nullToDefault with "-" as the default, not
     * through an inline null check.
     */
    private String pointsGetPerGame;  //得分
    private String pointsLostPerGame; //失分


    /**
     * Returns "-" for null, "", "null" or "null%". For example, "null%" gives "-" while "48%" is
     * returned as is. The last check is what sets this apart from AnalysisFbHistory.
     */
    public String getAsiaRateStr() {
        if (asiaRateStr != null&&!TextUtils.isEmpty(asiaRateStr)&& !asiaRateStr.equals("null")&& !asiaRateStr.equals("null%")) {
            return asiaRateStr;
        }
        return "-";
    }

    public BBMatchAVG getBasketballMatchAverage() {
        return basketballMatchAverage == null ? new BBMatchAVG() : basketballMatchAverage;
    }

    /**
     * isEmpty covers null and "", so an unset count reads "0" here, where AnalysisFbHistory
     * returns it raw.
     */
    public String getBigNum() {
        return TextUtils.isEmpty(bigNum)?"0":bigNum;
    }

    public String getContinuousStatus() {
        return continuousStatus == null ? "" : continuousStatus;
    }

    public String getCurrTeamId() {
        return currTeamId == null ? "" : currTeamId;
    }

    public String getCurrTeamLogo() {
        return currTeamLogo == null ? "" : currTeamLogo;
    }

    public String getCurrTeamName() {
        return currTeamName == null ? "" : currTeamName;
    }

    public String getDrawNum() {
        return drawNum == null ? "" : drawNum;
    }

    /**
     * Uses the same four-way filter as getAsiaRateStr, with "-" as the fallback.
     */
    public String getDxRateStr() {
        if (dxRateStr != null&&!TextUtils.isEmpty(dxRateStr)&&!dxRateStr.equals("null")&& !dxRateStr.equals("null%")) {
            return dxRateStr;
        }
        return "-";
    }

    /**
     * Only null becomes "-"; an empty score string passes through.
     */
    public String getGuestScore() {
        return guestScore == null ? "-" : guestScore;
    }

    public String getGuestWRate() {
        return adGuestWR == null ? "" : adGuestWR;
    }

    public String getHostDrawNum() {
        return hostDrawNum == null ? "" : hostDrawNum;
    }

    /**
     * Null or "" gives "0", and the next host getters repeat this rule.
     */
    public String getHostLoseNum() {
        if (hostLoseNum != null&&!TextUtils.isEmpty(hostLoseNum)) {
            return hostLoseNum;
        }
        return "0";
    }

    public String getHostLoseScore() {
        if (hostLoseScore != null&&!TextUtils.isEmpty(hostLoseScore)) {
            return hostLoseScore;
        }
        return "0";
    }

    /**
     * The handicap and size getters return the int fields directly; they read 0 by default, and
     * any value set, even a negative one, comes back unchanged.
     */
    public int getHostPKDrawNum() {
        return hostPKDrawNum;
    }

    public int getHostPKLoseNum() {
        return hostPKLoseNum;
    }

    public int getHostPKWinNum() {
        return hostPKWinNum;
    }

    public String getHostScore() {
        return hostScore == null ? "-" : hostScore;
    }

    public int getHostSizeDrawNum() {
        return hostSizeDrawNum;
    }

    public int getHostSizeLoseNum() {
        return hostSizeLoseNum;
    }

    public int getHostSizeWinNum() {
        return hostSizeWinNum;
    }

    /**
     * The text "null" is not filtered here, and the fallback is "0", not "-".
     */
    public String getHostWRate() {
        if (adHostWR != null&&!TextUtils.isEmpty(adHostWR)) {
            return adHostWR;
        }
        return "0";
    }

    public String getHostWinNum() {
        if (hostWinNum != null&&!TextUtils.isEmpty(hostWinNum)) {
            return hostWinNum;
        }
        return "0";
    }

    public String getHostWinScore() {
        if (hostWinScore != null&&!TextUtils.isEmpty(hostWinScore)) {
            return hostWinScore;
        }
        return "0";
    }

    public String getLeagueSumPerGame() {
        return leagueSumPerGame == null ? "" : leagueSumPerGame;
    }

    public String getLoseNum() {
        return TextUtils.isEmpty(loseNum) ? "0" : loseNum;
    }

    /**
     * Never returns null; see the note on matches about lists built per call.
     */
    public List<MatchTeamInfo> getMatches() {
        return matches == null ? new ArrayList<MatchTeamInfo>() : matches;
    }

    public String getOverNum() {
        return overNum == null ? "-" : overNum;
    }

    public String getPointsDiffPerGame() {
        return pointsDiffPerGame == null ? "-" : pointsDiffPerGame;
    }

    /**
     * Null yields "-" by way of the ValueUtils default argument.
     */
    public String getPointsGetPerGame() {
        return ValueUtils.nullToDefault(pointsGetPerGame,"-");
    }

    public String getPointsLostPerGame() {
        return ValueUtils.nullToDefault(pointsLostPerGame,"-");
    }

    public String getPointsSumPerGame() {
        return pointsSumPerGame == null ? "-" : pointsSumPerGame;
    }

    /**
     * Falls back to "0" for null or "", unlike the other averages, which fall back to "-" for null
     * only.
     */
    public String getPointsWinPerGame() {
        return TextUtils.isEmpty(pointsWinPerGame) ? "0" : pointsWinPerGame;
    }

    public String getRank() {
        return rank == null ? "" : rank;
    }

    public int getResult() {
        return result;
    }

    /**
     * Matches getBigNum: null or "" reads "0".
     */
    public String getSmallNum() {
        return TextUtils.isEmpty(smallNum) ? "0" : smallNum;
    }

    /**
     * Builds a blank MatchTeamInfo per call when unset, without storing it.
     */
    public MatchTeamInfo getTeamInfo() {
        return teamInfo == null ? new MatchTeamInfo() : teamInfo;
    }

    public String getTotalNum() {
        return totalNum == null ? "" : totalNum;
    }

    public String getUnderNum() {
        return underNum == null ? "-" : underNum;
    }

    /**
     * Filters null, "", "null" and "null%" to "-", as the other rate getters do.
     */
    public String getWRateStr() {
        if (adWRStr != null&&!TextUtils.isEmpty(adWRStr)&&!adWRStr.equals("null")&& !adWRStr.equals("null%")) {
            return adWRStr;
        }
        return "-";
    }

    public String getWinNum() {
        return TextUtils.isEmpty(winNum)?"0":winNum;
    }

    public void setAsiaRateStr(String asiaRateStr) {
        this.asiaRateStr = asiaRateStr;
    }

    public void setBasketballMatchAverage(BBMatchAVG basketballMatchAverage) {
        this.basketballMatchAverage = basketballMatchAverage;
    }

    public void setBigNum(String bigNum) {
        this.bigNum = bigNum;
    }

    public void setContinuousStatus(String continuousStatus) {
        this.continuousStatus = continuousStatus;
    }

    public void setCurrTeamId(String currTeamId) {
        this.currTeamId = currTeamId;
    }

    public void setCurrTeamLogo(String currTeamLogo) {
        this.currTeamLogo = currTeamLogo;
    }

    public void setCurrTeamName(String currTeamName) {
        this.currTeamName = currTeamName;
    }

    public void setDrawNum(String drawNum) {
        this.drawNum = drawNum;
    }

    public void setDxRateStr(String dxRateStr) {
        this.dxRateStr = dxRateStr;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    /**
     * Writes adGuestWR, the field read by getGuestWRate.
     */
    public void setGuestWRate(String guestWRate) {
        this.adGuestWR = guestWRate;
    }

    public void setHostDrawNum(String hostDrawNum) {
        this.hostDrawNum = hostDrawNum;
    }

    public void setHostLoseNum(String hostLoseNum) {
        this.hostLoseNum = hostLoseNum;
    }

    public void setHostLoseScore(String hostLoseScore) {
        this.hostLoseScore = hostLoseScore;
    }

    /**
     * The market count setters store ints with no range check.
     */
    public void setHostPKDrawNum(int hostPKDrawNum) {
        this.hostPKDrawNum = hostPKDrawNum;
    }

    public void setHostPKLoseNum(int hostPKLoseNum) {
        this.hostPKLoseNum = hostPKLoseNum;
    }

    public void setHostPKWinNum(int hostPKWinNum) {
        this.hostPKWinNum = hostPKWinNum;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public void setHostSizeDrawNum(int hostSizeDrawNum) {
        this.hostSizeDrawNum = hostSizeDrawNum;
    }

    public void setHostSizeLoseNum(int hostSizeLoseNum) {
        this.hostSizeLoseNum = hostSizeLoseNum;
    }

    public void setHostSizeWinNum(int hostSizeWinNum) {
        this.hostSizeWinNum = hostSizeWinNum;
    }

    /**
     * Writes adHostWR, the field read by getHostWRate.
     */
    public void setHostWRate(String hostWRate) {
        this.adHostWR = hostWRate;
    }

    public void setHostWinNum(String hostWinNum) {
        this.hostWinNum = hostWinNum;
    }

    public void setHostWinScore(String hostWinScore) {
        this.hostWinScore = hostWinScore;
    }

    public void setLeagueSumPerGame(String leagueSumPerGame) {
        this.leagueSumPerGame = leagueSumPerGame;
    }

    public void setLoseNum(String loseNum) {
        this.loseNum = loseNum;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setMatches(List<MatchTeamInfo> matches) {
        this.matches = matches;
    }

    public void setOverNum(String overNum) {
        this.overNum = overNum;
    }

    public void setPointsDiffPerGame(String pointsDiffPerGame) {
        this.pointsDiffPerGame = pointsDiffPerGame;
    }

    public void setPointsGetPerGame(String pointsGetPerGame) {
        this.pointsGetPerGame = pointsGetPerGame;
    }

    public void setPointsLostPerGame(String pointsLostPerGame) {
        this.pointsLostPerGame = pointsLostPerGame;
    }

    public void setPointsSumPerGame(String pointsSumPerGame) {
        this.pointsSumPerGame = pointsSumPerGame;
    }

    public void setPointsWinPerGame(String pointsWinPerGame) {
        this.pointsWinPerGame = pointsWinPerGame;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSmallNum(String smallNum) {
        this.smallNum = smallNum;
    }

    public void setTeamInfo(MatchTeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnderNum(String underNum) {
        this.underNum = underNum;
    }

    /**
     * Writes adWRStr, the field getWRateStr filters.
     */
    public void setWRateStr(String WRateStr) {
        this.adWRStr = WRateStr;
    }

    public void setWinNum(String winNum) {
        this.winNum = winNum;
    }
}
