/*
 * Summarises one team's recent record. It holds the team's id, name and logo, win/draw/loss and
 * over/under counts, per-game averages, a league rank, one nested MatchTeamInfo and a list of
 * MatchTeamInfo matches. Every value is kept as received, mostly as strings, and every getter
 * returns its field unchanged. Unlike MatchTeamInfo, nothing here substitutes a placeholder for
 * null; placeholders apply only when a caller reads through the nested MatchTeamInfo objects.
 */
package com.fenlelia.vip.baselib.api.entity;

import java.util.List;

public class RecentHistory {
    /**
     * currTeamId : dqj31lf4
     * currTeamName : 马刺
     * teamInfo : {"matchTime":"2016-10-08 07:30","hostTeamId":"dqj31lf4","hostTeamName":"马刺","hostTeamScore":"109","hostTeamHalfScore":"","hostTeamLogo":"dqj31lf4","guestTeamId":"qikqW_","guestTeamName":"骑士","guestTeamScore":"100","guestTeamHalfScore":"","guestTeamLogo":"qikqW_","asiaRate":"5.5","asiaRateStr":"+3","asiaResult":"1","dxRate":"6","dxResult":"2","getQuarter":["12","9","7","8"],"loseQuarter":["6","9","6","11"],"getAvg":"96","loseAvg":"95","corners":"4:10","result":"-1"}
     * continuousStatus : 赢2
     * underNum : 2
     * totalNum : 4
     * asiaRateStr : 1胜1平2负
     * adWRStr : 3胜1负
     * logo : dqj31lf4
     * overNum : 3
     * pointsDiffPerGame : -9
     * rank : 1
     * loseNum : 1
     * hostScore : 29/28/28/25
     * pointsSumPerGame : 203.5
     * winNum : 3
     * drawNum : 1
     * guestScore : 34/24/20/22
     * dxRateStr : 2走地1小2走盘3大
     * matches : [{"matchTime":"2016-10-08 07:30","hostTeamId":"dqj31lf4","hostTeamName":"马刺","hostTeamScore":"109","hostTeamHalfScore":"","hostTeamLogo":"dqj31lf4","guestTeamId":"qikqW_","guestTeamName":"骑士","guestTeamScore":"100","guestTeamHalfScore":"","guestTeamLogo":"qikqW_","asiaRate":"5.5","asiaRateStr":"+3","asiaResult":"1","dxRate":"6","dxResult":"2","getQuarter":["12","9","7","8"],"loseQuarter":["6","9","6","11"],"getAvg":"96","loseAvg":"95","corners":"4:10","result":"2"},{"matchTime":"2016-10-08 07:30","hostTeamId":"dqj31lf4","hostTeamName":"马刺","hostTeamScore":"109","hostTeamHalfScore":"","hostTeamLogo":"dqj31lf4","guestTeamId":"qikqW_","guestTeamName":"骑士","guestTeamScore":"100","guestTeamHalfScore":"","guestTeamLogo":"qikqW_","asiaRate":"5.5","asiaRateStr":"+3","asiaResult":"1","dxRate":"6","dxResult":"2","getQuarter":["12","9","7","8"],"loseQuarter":["6","9","6","11"],"getAvg":"96","loseAvg":"95","corners":"4:10","result":"2"},{"matchTime":"2016-10-08 07:30","hostTeamId":"dqj31lf4","hostTeamName":"马刺","hostTeamScore":"109","hostTeamHalfScore":"","hostTeamLogo":"dqj31lf4","guestTeamId":"qikqW_","guestTeamName":"骑士","guestTeamScore":"100","guestTeamHalfScore":"","guestTeamLogo":"qikqW_","asiaRate":"5.5","asiaRateStr":"+3","asiaResult":"1","dxRate":"6","dxResult":"2","getQuarter":["12","9","7","8"],"loseQuarter":["6","9","6","11"],"getAvg":"96","loseAvg":"95","corners":"4:10","result":"-1"}]
     * fullName : 圣安东尼奥马刺
     */

    private MatchTeamInfo teamInfo;
    /**
     * In the sample, currTeamId equals the hostTeamId of the listed matches, which lets a caller
     * compare it with each match's host and guest ids to find this team's side.
     */
    private String currTeamId;
    private String currTeamName;
    /**
     * Free text such as the sample's 赢2, not a count, so it cannot be parsed directly as a number.
     */
    private String continuousStatus;//连胜连负
    /**
     * Counts such as underNum, totalNum, overNum, winNum, loseNum and drawNum are strings; callers
     * must parse them and handle null or non-numeric text themselves.
     */
    private String underNum;//小分个数
    private String totalNum;//总场数
    /**
     * Shares its name with MatchTeamInfo.asiaRateStr but holds a whole-record summary such as the
     * sample's 1胜1平2负, and its getter has no "-" fallback.
     */
    private String asiaRateStr;//让分胜平负
    private String adWR;
    private String adWRStr;//胜负记录
    private String logo;//球队logo
    private String overNum;//大分个数
    /**
     * Per-game figures such as -9 and 203.5 in the sample are kept as text, so a sign or decimal
     * point is part of the string.
     */
    private String pointsDiffPerGame;//场均分差
    private String rank;//积分榜当前排名
    private String loseNum;//负场数
    /**
     * Per the sample, a single slash-separated string such as 29/28/28/25, stored unsplit;
     * guestScore has the same form.
     */
    private String hostScore;//主队半场及四节积分
    private String pointsSumPerGame;//场均总分
    private String winNum;//胜场数
    private String drawNum;
    private String guestScore;//客队半场及四节积分
    private String dxRateStr;
    /**
     * Each entry is a MatchTeamInfo, so its getters supply the placeholders missing at this level;
     * the list itself may be null.
     */
    private List<MatchTeamInfo> matches;// 交锋比赛信息
    private String fullName;//球队名称

    /**
     * Returns null when no team info was set; no empty object is created in its place.
     */
    public MatchTeamInfo getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(MatchTeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    public String getCurrTeamId() {
        return currTeamId;
    }

    public void setCurrTeamId(String currTeamId) {
        this.currTeamId = currTeamId;
    }

    public String getCurrTeamName() {
        return currTeamName;
    }

    public void setCurrTeamName(String currTeamName) {
        this.currTeamName = currTeamName;
    }

    public String getContinuousStatus() {
        return continuousStatus;
    }

    public void setContinuousStatus(String continuousStatus) {
        this.continuousStatus = continuousStatus;
    }

    public String getUnderNum() {
        return underNum;
    }

    public void setUnderNum(String underNum) {
        this.underNum = underNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getAsiaRateStr() {
        return asiaRateStr;
    }

    public void setAsiaRateStr(String asiaRateStr) {
        this.asiaRateStr = asiaRateStr;
    }

    /**
     * Reads adWRStr, a summary such as the sample's 3胜1负. The accessor name differs from the field
     * name, so a search for either should cover both.
     */
    public String getWRateStr() {
        return adWRStr;
    }

    public void setWRateStr(String adWRStr) {
        this.adWRStr = adWRStr;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getOverNum() {
        return overNum;
    }

    public void setOverNum(String overNum) {
        this.overNum = overNum;
    }

    public String getPointsDiffPerGame() {
        return pointsDiffPerGame;
    }

    public void setPointsDiffPerGame(String pointsDiffPerGame) {
        this.pointsDiffPerGame = pointsDiffPerGame;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public void setLoseNum(String loseNum) {
        this.loseNum = loseNum;
    }

    public String getHostScore() {
        return hostScore;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public String getPointsSumPerGame() {
        return pointsSumPerGame;
    }

    public void setPointsSumPerGame(String pointsSumPerGame) {
        this.pointsSumPerGame = pointsSumPerGame;
    }

    public String getWinNum() {
        return winNum;
    }

    public void setWinNum(String winNum) {
        this.winNum = winNum;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public void setDrawNum(String drawNum) {
        this.drawNum = drawNum;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public String getDxRateStr() {
        return dxRateStr;
    }

    public void setDxRateStr(String dxRateStr) {
        this.dxRateStr = dxRateStr;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * object.
     */
    public List<MatchTeamInfo> getMatches() {
        return matches;
    }

    public void setMatches(List<MatchTeamInfo> matches) {
        this.matches = matches;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

}
