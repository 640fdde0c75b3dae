/*
 * Carries wallet figures for a purchase: actual price, price, several balances, integral, pay type
 * and user id, all kept as strings. Most getters pass their field through ValueUtils.nullToEmpty.
 * getBalance instead parses the stored text and scales it. The two top-up balance getters return
 * their raw field, which may be null.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class MaterialDetailWallet {
    private String actualPrice;
    private String balance;
    private String integral;
    private String payType;
    private String price;
    private String topUpBalance;
    private String unTopUpBalance;
    private String userId;

    public String getActualPrice() {
        return ValueUtils.nullToEmpty(actualPrice);
    }

    /**
     * Parses the stored balance with NumberUtils.parseDouble and divides by 100. For example, if
     * parsing gives 1250, the result is 12.5. What a null or non-numeric balance yields depends on
     * NumberUtils.parseDouble.
     */
    public double getBalance() {
        return NumberUtils.parseDouble(balance) / 100d;
    }

    public String getIntegral() {
        return ValueUtils.nullToEmpty(integral);
    }

    public String getPayType() {
        return ValueUtils.nullToEmpty(payType);
    }

    public String getPrice() {
        return ValueUtils.nullToEmpty(price);
    }

    public String getTopUpBalance() {
        return topUpBalance;
    }

    public String getUnTopUpBalance() {
        return unTopUpBalance;
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTopUpBalance(String topUpBalance) {
        this.topUpBalance = topUpBalance;
    }

    public void setUnTopUpBalance(String unTopUpBalance) {
        this.unTopUpBalance = unTopUpBalance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
