/*
 * Holds one recommendation entry: author details, week and month statistics, the title, reason,
 * price and result, the isAttention and isPurchase flags, and a nested
 * MtlRecommendPageMatchVOBean. Every getter returns its field untouched, so String fields and
 * matchVO can be null, and int or boolean fields read 0 or false until set. Each of the two flags
 * has two getters and two setters that all share one field.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;

public class MtlRecommendPageListBean implements Serializable {

    /**
     * Backs isAttention(), isIsAttention(), setAttention() and setIsAttention(). Any of them reads
     * or writes this one value, so a change made through one name is seen through the others.
     */
    private boolean isAttention;
    private int weekChampionCount;
    private String createdDate;
    private String reason;
    private int platformLabel;
    private int monthChampionCount;
    private String matchId;
    private String nickname;
    private String headImgUrl;
    /**
     * weekNum, weekWin and the champion counts are ints that default to 0, so 0 can mean either a
     * real zero or a value never set.
     */
    private int weekNum;
    /**
     * Nested match details. It is null until set, so check it before reading team or score fields
     * through it.
     */
    private MtlRecommendPageMatchVOBean matchVO;
    /**
     * Backs isPurchase(), isIsPurchase(), setPurchase() and setIsPurchase() in the same way
     * isAttention backs its four accessors.
     */
    private boolean isPurchase;
    private String sportId;
    private String weekResponseRate;
    private int views;
    /**
     * labels is one String rather than a list; any splitting is up to the caller.
     */
    private String labels;
    private String title;
    private String playType;
    private String userId;
    /**
     * Price stays a String as received, with no "-" fallback as in MtlBuyInfoBean, so callers
     * handle null or non-numeric text themselves.
     */
    private String price;
    /**
     * An int, so a missing streak reads 0 rather than null, unlike the String fields.
     */
    private int continuousRed;
    private String id;
    private int levelLabel;
    /**
     * Returned raw by getProphecyResult, unlike MtlBuyInfoBean, which turns a null or empty result
     * into "0"; check for null before comparing with equals.
     */
    private String prophecyResult;
    private int weekWin;
    private int soldCount;

    public int getContinuousRed() {
        return continuousRed;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public String getLabels() {
        return labels;
    }

    public int getLevelLabel() {
        return levelLabel;
    }

    public String getMatchId() {
        return matchId;
    }

    public MtlRecommendPageMatchVOBean getMatchVO() {
        return matchVO;
    }

    public int getMonthChampionCount() {
        return monthChampionCount;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPlatformLabel() {
        return platformLabel;
    }

    public String getPlayType() {
        return playType;
    }

    public String getPrice() {
        return price;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getReason() {
        return reason;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public String getSportId() {
        return sportId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public int getViews() {
        return views;
    }

    public int getWeekChampionCount() {
        return weekChampionCount;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public String getWeekResponseRate() {
        return weekResponseRate;
    }

    public int getWeekWin() {
        return weekWin;
    }

    public boolean isAttention() {
        return isAttention;
    }

    /**
     * Returns the same field as isAttention(), so the two can never disagree.
     */
    public boolean isIsAttention() {
        return isAttention;
    }

    public boolean isIsPurchase() {
        return isPurchase;
    }

    public boolean isPurchase() {
        return isPurchase;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setContinuousRed(int continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsPurchase(boolean isPurchase) {
        this.isPurchase = isPurchase;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLevelLabel(int levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchVO(MtlRecommendPageMatchVOBean matchVO) {
        this.matchVO = matchVO;
    }

    public void setMonthChampionCount(int monthChampionCount) {
        this.monthChampionCount = monthChampionCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlatformLabel(int platformLabel) {
        this.platformLabel = platformLabel;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProphecyResult(String prophecyResult) {
        this.prophecyResult = prophecyResult;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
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

    public void setViews(int views) {
        this.views = views;
    }

    public void setWeekChampionCount(int weekChampionCount) {
        this.weekChampionCount = weekChampionCount;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public void setWeekResponseRate(String weekResponseRate) {
        this.weekResponseRate = weekResponseRate;
    }

    public void setWeekWin(int weekWin) {
        this.weekWin = weekWin;
    }
}
