/*
 * Holds the outcome of one exchange: a status flag, integral and wallet amounts, and a user id,
 * all nullable wrappers.
 */
package com.fenlelia.vip.user.ui.member.bean;

public class MemberQiupiaoChangeQiuzuanResultiBean {

    private Boolean exchangeStatus;

    private Integer integralAmount;
    private Integer userId;
    private Integer walletAmount;

    public Integer getIntegralAmount() {
        return integralAmount;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getWalletAmount() {
        return walletAmount;
    }

    /**
     * Returns the Boolean wrapper, which is null until set. Using it directly in a condition then
     * throws NullPointerException, while Boolean.TRUE.equals(...) treats null as false.
     */
    public Boolean isExchangeStatus() {
        return exchangeStatus;
    }

    public void setExchangeStatus(Boolean exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public void setIntegralAmount(Integer integralAmount) {
        this.integralAmount = integralAmount;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setWalletAmount(Integer walletAmount) {
        this.walletAmount = walletAmount;
    }
}
