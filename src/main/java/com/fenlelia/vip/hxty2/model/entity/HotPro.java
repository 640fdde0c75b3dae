/*
 * Expert profile record in which every field except the attention flag is a String, including
 * counts and rates. All string getters go through defaultValue, so a missing value reads as "".
 * Callers that need a number must parse the text, and Integer.parseInt throws on "". The attention
 * flag uses the isAttention and setAttention boolean accessor naming.
 */
package com.fenlelia.vip.hxty2.model.entity;

public class HotPro {
    private String id;
    private String personalDesc;
    private String createTime;
    private String headImgUrl;
    /**
     * Counts such as continuousRed and redNumber are held as text here, unlike
     * FocusListBean.FocusBean, which stores the same-named values as ints and doubles.
     */
    private String continuousRed;
    private String redNumber;
    private String weekResponseRate;
    private String userId;
    private String negativeNumber;
    private String informationCount;
    private String monthResponseRate;
    private String quarterResponseRate;
    private String fansAmount;
    private String nickname;
    /**
     * A primitive boolean, so an unset value is false.
     */
    private boolean isAttention;

    /**
     * Null becomes ""; a non-null value, even an empty one, is returned unchanged.
     */
    private String defaultValue(String value) {
        return null == value ? "" : value;
    }

    public String getContinuousRed() {
        return defaultValue(continuousRed);
    }

    public String getCreateTime() {
        return defaultValue(createTime);
    }

    public String getFansAmount() {
        return defaultValue(fansAmount);
    }

    public String getHeadImgUrl() {
        return defaultValue(headImgUrl);
    }

    public String getId() {
        return defaultValue(id);
    }

    public String getInformationCount() {
        return defaultValue(informationCount);
    }

    public String getMonthResponseRate() {
        return defaultValue(monthResponseRate);
    }

    public String getNegativeNumber() {
        return defaultValue(negativeNumber);
    }

    public String getNickname() {
        return defaultValue(nickname);
    }

    public String getPersonalDesc() {
        return defaultValue(personalDesc);
    }

    public String getQuarterResponseRate() {
        return defaultValue(quarterResponseRate);
    }

    public String getRedNumber() {
        return defaultValue(redNumber);
    }

    /**
     * userId is a separate string from id, and each defaults to "" on its own.
     */
    public String getUserId() {
        return defaultValue(userId);
    }

    public String getWeekResponseRate() {
        return defaultValue(weekResponseRate);
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setContinuousRed(String continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFansAmount(String fansAmount) {
        this.fansAmount = fansAmount;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInformationCount(String informationCount) {
        this.informationCount = informationCount;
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

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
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

    public void setWeekResponseRate(String weekResponseRate) {
        this.weekResponseRate = weekResponseRate;
    }
}
