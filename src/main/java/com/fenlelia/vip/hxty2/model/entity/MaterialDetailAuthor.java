/*
 * Holds author statistics for the detail view as seventeen string fields, among them counts,
 * rates, labels, a nickname and a head image address. Each getter returns its field through
 * ValueUtils.nullToEmpty, and each setter stores its argument unchanged. No field depends on
 * another, so the order of setter calls does not matter.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * Shares several fields with MaterialData.AuthorVo but adds monthly, quarterly, champion-count,
 * redNumber and negativeNumber fields. The two types have no common supertype here, so copying
 * between them is done field by field.
 */
public class MaterialDetailAuthor {

    /**
     * Every statistic, counts and rates included, is kept as a string, so callers that do
     * arithmetic must parse the value themselves and handle text that does not parse.
     */
    private String continuousRed;
    private String nickname;
    private String userId;
    private String redNumber;
    private String monthResponseRate;
    private String weekWinCount;
    private String levelLabel;
    private String weekChampionCount;
    /**
     * Three response-rate windows, quarter, month and week, are stored side by side with no
     * conversion between them.
     */
    private String quarterResponseRate;
    private String weekResponseRate;
    private String monthChampionCount;
    private String informationCount;
    private String headUrl;
    private String platformLabel;
    private String negativeNumber;
    private String weekNum;
    private String weekWin;

    public String getContinuousRed() {
        return ValueUtils.nullToEmpty(continuousRed);
    }

    public String getHeadUrl() {
        return ValueUtils.nullToEmpty(headUrl);
    }

    public String getInformationCount() {
        return ValueUtils.nullToEmpty(informationCount);
    }

    public String getLevelLabel() {
        return ValueUtils.nullToEmpty(levelLabel);
    }

    public String getMonthChampionCount() {
        return ValueUtils.nullToEmpty(monthChampionCount);
    }

    public String getMonthResponseRate() {
        return ValueUtils.nullToEmpty(monthResponseRate);
    }

    public String getNegativeNumber() {
        return ValueUtils.nullToEmpty(negativeNumber);
    }

    public String getNickname() {
        return ValueUtils.nullToEmpty(nickname);
    }

    public String getPlatformLabel() {
        return ValueUtils.nullToEmpty(platformLabel);
    }

    public String getQuarterResponseRate() {
        return ValueUtils.nullToEmpty(quarterResponseRate);
    }

    public String getRedNumber() {
        return ValueUtils.nullToEmpty(redNumber);
    }

    /**
     * Unlike AuthorVo.getUserId in MaterialData, this getter applies nullToEmpty.
     */
    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public String getWeekChampionCount() {
        return ValueUtils.nullToEmpty(weekChampionCount);
    }

    public String getWeekNum() {
        return ValueUtils.nullToEmpty(weekNum);
    }

    public String getWeekResponseRate() {
        return ValueUtils.nullToEmpty(weekResponseRate);
    }

    public String getWeekWin() {
        return ValueUtils.nullToEmpty(weekWin);
    }

    public String getWeekWinCount() {
        return ValueUtils.nullToEmpty(weekWinCount);
    }

    /**
     * Setters accept null and store it as given; null handling happens only on read, in the
     * getters.
     */
    public void setContinuousRed(String continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setInformationCount(String informationCount) {
        this.informationCount = informationCount;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setMonthChampionCount(String monthChampionCount) {
        this.monthChampionCount = monthChampionCount;
    }

    public void setMonthResponseRate(String monthResponseRate) {
        this.monthResponseRate = monthResponseRate;
    }

    public void setNegativeNumber(String negativeNumber) {
        this.negativeNumber = negativeNumber;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlatformLabel(String platformLabel) {
        this.platformLabel = platformLabel;
    }

    public void setQuarterResponseRate(String quarterResponseRate) {
        this.quarterResponseRate = quarterResponseRate;
    }

    public void setRedNumber(String redNumber) {
        this.redNumber = redNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeekChampionCount(String weekChampionCount) {
        this.weekChampionCount = weekChampionCount;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }

    public void setWeekResponseRate(String weekResponseRate) {
        this.weekResponseRate = weekResponseRate;
    }

    public void setWeekWin(String weekWin) {
        this.weekWin = weekWin;
    }

    public void setWeekWinCount(String weekWinCount) {
        this.weekWinCount = weekWinCount;
    }
}
