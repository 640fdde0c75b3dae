/*
 * Plain holder of ten values, with one getter and setter each and no logic between them.
 */
package com.fenlelia.vip.user.ui.member.bean;

public class MemberQiupiaoChangeQiuzuanQuanyiBean {
    /**
     * The eight Integer fields are null until set. Reading any of them into an int unboxes it and
     * throws NullPointerException when the field is unset.
     */
    private Integer allowedAmount;
    private Integer allowedTimes;
    /**
     * The two wallet amounts are primitive floats. They default to 0f, cannot be null, and carry
     * float precision, unlike the Integer amounts.
     */
    private float allowedWalletAmount;
    private Integer effectFlow;
    private Integer exchangeRate;
    private Integer limitFlow;
    private Integer remainAmount;
    /**
     * The setters store each value independently, so no relation between remaining and allowed
     * values is kept here.
     */
    private Integer remainTimes;
    private float remainWalletAmount;
    private Integer userId;

    public Integer getAllowedAmount() {
        return allowedAmount;
    }

    public Integer getAllowedTimes() {
        return allowedTimes;
    }

    public float getAllowedWalletAmount() {
        return allowedWalletAmount;
    }

    public Integer getEffectFlow() {
        return effectFlow;
    }

    public Integer getExchangeRate() {
        return exchangeRate;
    }

    public Integer getLimitFlow() {
        return limitFlow;
    }

    public Integer getRemainAmount() {
        return remainAmount;
    }

    public Integer getRemainTimes() {
        return remainTimes;
    }

    public float getRemainWalletAmount() {
        return remainWalletAmount;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAllowedAmount(Integer allowedAmount) {
        this.allowedAmount = allowedAmount;
    }

    public void setAllowedTimes(Integer allowedTimes) {
        this.allowedTimes = allowedTimes;
    }

    public void setAllowedWalletAmount(float allowedWalletAmount) {
        this.allowedWalletAmount = allowedWalletAmount;
    }

    public void setEffectFlow(Integer effectFlow) {
        this.effectFlow = effectFlow;
    }

    public void setExchangeRate(Integer exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setLimitFlow(Integer limitFlow) {
        this.limitFlow = limitFlow;
    }

    public void setRemainAmount(Integer remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setRemainTimes(Integer remainTimes) {
        this.remainTimes = remainTimes;
    }

    public void setRemainWalletAmount(float remainWalletAmount) {
        this.remainWalletAmount = remainWalletAmount;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
