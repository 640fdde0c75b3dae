/*
 * Holds the figures shown around a purchase: avatar, name, level and platform, the match teams,
 * time, round and league, seven-day stats, balance, price and result. Most String getters route
 * through checkNull and show "-" when the field is null or empty; sevenWin and sevenNum do the
 * same inline. prophecyResult falls back to "0", which isFinishMatch then reads. Int and boolean
 * fields have no fallback and read as 0 or false until set.
 */
package com.fenlelia.vip.hxty2.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 购买支付系列 bean目录
 */

public class MtlBuyInfoBean implements Serializable {
    private String headImgUrl; //购买 头像
    private String matchHostTeamName;
    private String matchguestTeamName;
    private String matchTime;
    private String matchTimeRound;
    private String matchLegName;
    private int level; //购买等级
    private String userName;//购买 --名字
    private int platform; //购买 --平台
    private String sevenPercent;//购买 --7天响应率
    private int continueRed; //购买 -- 连胜
    private String hasMoney; //购买 --拥有余额
    private String price; //付款 --线上支付金额
    private String prophecyResult; //0 未结
    private String sevenWin;//7天胜场
    private String sevenNum;//7天发布量

    /**
     * A primitive boolean, so it reads false until setSevenDayReturn is called; its accessor pair
     * is isSevenDayReturn and setSevenDayReturn.
     */
    private boolean isSevenDayReturn;


    /**
     * 空判断
     */
    private String checkNull(String source) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both become "-"; a
        // string of spaces is kept as it is.
        return TextUtils.isEmpty(source) ? "-" : source;
    }

    public String getSevenWin() {
        return !TextUtils.isEmpty(sevenWin) ? sevenWin : "-";
    }

    public String getSevenNum() {
        return !TextUtils.isEmpty(sevenNum) ? sevenNum : "-";
    }


    public int getContinueRed() {
        return continueRed;
    }

    public String getHasMoney() {
        return checkNull(hasMoney);
    }

    public String getHeadImgUrl() {
        return checkNull(headImgUrl);
    }

    public int getLevel() {
        return level;
    }

    public String getMatchHostTeamName() {
        return checkNull(matchHostTeamName);
    }

    public String getMatchLegName() {
        return checkNull(matchLegName);
    }

    public String getMatchTime() {
        return checkNull(matchTime);
    }

    public String getMatchTimeRound() {
        return checkNull(matchTimeRound);
    }

    public String getMatchguestTeamName() {
        return checkNull(matchguestTeamName);
    }

    public int getPlatform() {
        return platform;
    }

    public String getPrice() {
        // A missing price comes back as "-", not a number, so any code that parses it must handle
        // that text.
        return checkNull(price);
    }

    public String getProphecyResult() {
        // Null or empty falls back to "0", so this getter never returns null or empty.
        return !TextUtils.isEmpty(prophecyResult) ? prophecyResult : "0";
    }

    public String getSevenPercent() {
        return checkNull(sevenPercent);
    }

    public String getUserName() {
        return checkNull(userName);
    }

    public boolean isFinishMatch() {
        // True for any result other than "0". A stored "3" gives true, while null, "" or "0" give
        // false, because the getter maps the first two to "0".
        return !"0".equals(getProphecyResult());
    }

    public boolean isSevenDayReturn() {
        return isSevenDayReturn;
    }

    public void setContinueRed(int continueRed) {
        this.continueRed = continueRed;
    }

    public void setHasMoney(String hasMoney) {
        this.hasMoney = hasMoney;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMatchHostTeamName(String matchHostTeamName) {
        this.matchHostTeamName = matchHostTeamName;
    }

    public void setMatchLegName(String matchLegName) {
        this.matchLegName = matchLegName;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setMatchTimeRound(String matchTimeRound) {
        this.matchTimeRound = matchTimeRound;
    }

    public void setMatchguestTeamName(String matchguestTeamName) {
        this.matchguestTeamName = matchguestTeamName;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProphecyResult(String prophecyResult) {
        this.prophecyResult = prophecyResult;
    }

    public void setSevenDayReturn(boolean sevenDayReturn) {
        isSevenDayReturn = sevenDayReturn;
    }

    public void setSevenNum(String sevenNum) {
        this.sevenNum = sevenNum;
    }

    public void setSevenPercent(String sevenPercent) {
        this.sevenPercent = sevenPercent;
    }

    public void setSevenWin(String sevenWin) {
        this.sevenWin = sevenWin;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
