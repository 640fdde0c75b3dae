/*
 * Describes one publish request for a single match as a flat set of strings. It pairs author,
 * title, level, price, pay type, reason and user id with the match's teams, league, time, status,
 * play type, odds, tendency and hp, plus one nested MaterialPublishReqMatchOdd. Its fields are
 * MaterialPublishReqBody's without matchList together with MaterialPublishReqMatch's, with the
 * nested odds object named prophecyOdsRequest instead of matchOdd. MaterialPublishReqList holds a
 * list of these. Each String getter passes its field through ValueUtils.nullToEmpty, while
 * getProphecyOdsRequest returns its field untouched.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

public class MaterialPublishReq {
    private String authorName;//预言作者名称
    private String bothOds;//同博值
    private String bothPtResult;//同博倾向
    private String guestTeamName;//客队名称
    private String hostTeamName;//主队名称
    /**
     * hp has no label here; MaterialPublishReqMatchOdd comments its own hp field as 让球数, and
     * MaterialPublishReqMatch has a field of the same name.
     */
    private String hp;
    private String labels;//标签
    private String leagueId;//联赛id
    private String leagueName;//联赛名称
    private String levelLabel;//预言等级
    private String matchId;//比赛id
    /**
     * Like hp, matchStatus is unlabelled; it is a plain string, and this class neither restricts
     * nor checks its value.
     */
    private String matchStatus;
    private String matchTime;//比赛时间
    private String ods;//赔率值
    private String payType;//预言购买类型
    private String playType;//玩法类型
    private String price;//价格
    private String ptResult;//倾向
    private String sportId;//运动id
    private String reason;//发布原因
    private String userId;//用户id
    private String title;//预言标题
    /**
     * Its getter returns it as stored, so it is null when no odds object was set; callers must
     * check before reading win, draw or lose from it.
     */
    private MaterialPublishReqMatchOdd prophecyOdsRequest;// 封盘赔率

    public String getAuthorName() {
        return ValueUtils.nullToEmpty(authorName);
    }

    public String getBothOds() {
        return ValueUtils.nullToEmpty(bothOds);
    }

    public String getBothPtResult() {
        return ValueUtils.nullToEmpty(bothPtResult);
    }

    public String getGuestTeamName() {
        return ValueUtils.nullToEmpty(guestTeamName);
    }

    public String getHostTeamName() {
        return ValueUtils.nullToEmpty(hostTeamName);
    }

    public String getHp() {
        return ValueUtils.nullToEmpty(hp);
    }

    public String getLabels() {
        return ValueUtils.nullToEmpty(labels);
    }

    public String getLeagueId() {
        return ValueUtils.nullToEmpty(leagueId);
    }

    public String getLeagueName() {
        return ValueUtils.nullToEmpty(leagueName);
    }

    public String getLevelLabel() {
        return ValueUtils.nullToEmpty(levelLabel);
    }

    public String getMatchId() {
        return ValueUtils.nullToEmpty(matchId);
    }

    public String getMatchStatus() {
        return ValueUtils.nullToEmpty(matchStatus);
    }

    public String getMatchTime() {
        return ValueUtils.nullToEmpty(matchTime);
    }

    public String getOds() {
        return ValueUtils.nullToEmpty(ods);
    }

    public String getPayType() {
        return ValueUtils.nullToEmpty(payType);
    }

    public String getPlayType() {
        return ValueUtils.nullToEmpty(playType);
    }

    public String getPrice() {
        return ValueUtils.nullToEmpty(price);
    }

    public MaterialPublishReqMatchOdd getProphecyOdsRequest() {
        return prophecyOdsRequest;
    }

    public String getPtResult() {
        return ValueUtils.nullToEmpty(ptResult);
    }

    public String getReason() {
        return ValueUtils.nullToEmpty(reason);
    }

    public String getSportId() {
        return ValueUtils.nullToEmpty(sportId);
    }

    public String getTitle() {
        return ValueUtils.nullToEmpty(title);
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    /**
     * Setters store what they receive, null included. The null-to-empty step runs only in the
     * getters, so code that reads these fields reflectively instead of through the getters still
     * sees null.
     */
    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBothOds(String bothOds) {
        this.bothOds = bothOds;
    }

    public void setBothPtResult(String bothPtResult) {
        this.bothPtResult = bothPtResult;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOds(String ods) {
        this.ods = ods;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Keeps the passed reference, not a copy, so later changes to that object show up in this
     * request.
     */
    public void setProphecyOdsRequest(MaterialPublishReqMatchOdd prophecyOdsRequest) {
        this.prophecyOdsRequest = prophecyOdsRequest;
    }

    public void setPtResult(String ptResult) {
        this.ptResult = ptResult;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
