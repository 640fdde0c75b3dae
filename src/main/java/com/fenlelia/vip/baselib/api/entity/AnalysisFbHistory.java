/*
 * Holds one team's historical record from a match analysis as strings: win, draw and loss counts,
 * rates, scores and basketball averages, plus a list of past matches and nested MatchTeamInfo and
 * BBMatchAVG objects. Every field has a setter that stores the value as given and a getter that
 * reads it back. Most getters swap an absent value for a placeholder, so views can show text
 * without null checks. The placeholder differs by getter: "-", "0" or "", and getBigNum and
 * getSmallNum return the stored value unchanged. No state is shared and no call order is required.
 */
package com.fenlelia.vip.baselib.api.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AnalysisFbHistory {

    /**
     * Has no own comment; getLeagueSumPerGame reads it back as "" when unset.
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
     * Primitive int, so it reads 0 until setResult is called; getResult has no placeholder.
     */
    private int result;
    /**
     * getMatches never returns null, but when this is null it builds a new empty list on each
     * call. Entries added to that list are lost, so setMatches must be used to keep them.
     */
    private List<MatchTeamInfo> matches;   //赛事集合

    //平局数
    private String drawNum;
    //负场数
    private String loseNum;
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
    //当前球队id
    private String currTeamId;
    //当前球队名
    private String currTeamName;


    /**
     * As with matches, a null here yields a fresh BBMatchAVG on each getter call, and that object
     * is never stored back.
     */
    private BBMatchAVG basketballMatchAverage;      //篮球信息

    /**
     * 篮球：平均数据
     */
    private String pointsWinPerGame;        //平均胜分

    private String pointsDiffPerGame;       //平均净胜分

    private String pointsSumPerGame;        //平均总分

    private String overNum;                 //大分次数

    private String underNum;                //小分次数


    /**
     * Falls back to "-" when the value is null, empty or the literal text "null". For example, ""
     * gives "-", "null" gives "-" and "62%" is returned as is. "null%" is not checked here, so it
     * passes through.
     */
    public String getAsiaRateStr() {
        if (asiaRateStr != null&&!TextUtils.isEmpty(asiaRateStr)&& !asiaRateStr.equals("null")) {
            return asiaRateStr;
        }
        return "-";
    }

    /**
     * A new default BBMatchAVG is returned when unset, so changes made to it do not stick.
     */
    public BBMatchAVG getBasketballMatchAverage() {
        return basketballMatchAverage == null ? new BBMatchAVG() : basketballMatchAverage;
    }

    /**
     * Returns the stored value with no placeholder, so this can be null, unlike most getters here.
     */
    public String getBigNum() {
        return bigNum;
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
     * Uses the same rule as getAsiaRateStr: null, "" or "null" give "-".
     */
    public String getDxRateStr() {
        if (dxRateStr != null&&!TextUtils.isEmpty(dxRateStr)&&!dxRateStr.equals("null")) {
            return dxRateStr;
        }
        return "-";
    }

    /**
     * Only null becomes "-"; an empty string is returned unchanged.
     */
    public String getGuestScore() {
        return guestScore == null ? "-" : guestScore;
    }

    /**
     * Reads adGuestWR, which setGuestWRate writes; null becomes "", while host rates default to
     * "0".
     */
    public String getGuestWRate() {
        return adGuestWR == null ? "" : adGuestWR;
    }

    public String getHostDrawNum() {
        return hostDrawNum == null ? "" : hostDrawNum;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either gives "0". The three host getters below
     * follow the same rule.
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

    public String getHostScore() {
        return hostScore == null ? "-" : hostScore;
    }

    /**
     * Unlike getWRateStr, the text "null" is not filtered, and the fallback is "0" rather than
     * "-".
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

    /**
     * isEmpty treats null and "" alike, so both read as "0"; getDrawNum gives "" for null instead.
     */
    public String getLoseNum() {
        return TextUtils.isEmpty(loseNum) ? "0" : loseNum;
    }

    /**
     * Gives an empty list, not null, when matches were never set; see the note on the field.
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

    public String getPointsSumPerGame() {
        return pointsSumPerGame == null ? "-" : pointsSumPerGame;
    }

    /**
     * This average falls back to "0" for null or "", while the sibling averages give "-" and only
     * for null.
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
     * Returns the stored value unchanged, so it can be null.
     */
    public String getSmallNum() {
        return smallNum;
    }

    /**
     * A blank MatchTeamInfo is built per call when unset and is not kept.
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
     * Filters null, "" and "null" to "-", as getAsiaRateStr does.
     */
    public String getWRateStr() {
        if (adWRStr != null&&!TextUtils.isEmpty(adWRStr)&&!adWRStr.equals("null")) {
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
     * Writes adGuestWR, the field that getGuestWRate reads.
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

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    /**
     * Writes adHostWR, the field that getHostWRate reads.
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
     * Stores the caller's list reference, so later changes to that list show through getMatches.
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
     * Writes adWRStr, the field read by getWRateStr.
     */
    public void setWRateStr(String WRateStr) {
        this.adWRStr = WRateStr;
    }

    public void setWinNum(String winNum) {
        this.winNum = winNum;
    }


}
