/*
 * Holds exchange limits as strings and returns all of them except the rate as ints parsed by
 * NumberUtils.parseInt. Only exchangeRate has a setter, so the other fields can only be set by
 * something other than this class's methods.
 */
package com.fenlelia.vip.hxty.data;

import com.fenlelia.vip.baselib.utils.NumberUtils;

public class ExchangeLimit {
    private String exchangeRate;
    private String allowedTimes;
    private String allowedWalletAmount;
    private String remainTimes;
    private String remainWalletAmount;
    private String limitFlow;
    private String effectFlow;

    /**
     * The getter names differ from the fields: getAllowedAmount reads allowedWalletAmount and
     * getRemainAmount reads remainWalletAmount.
     */
    public int getAllowedAmount() {
        return NumberUtils.parseInt(allowedWalletAmount);
    }

    public int getAllowedTimes() {
        return NumberUtils.parseInt(allowedTimes);
    }

    public int getEffectFlow() {
        return NumberUtils.parseInt(effectFlow);
    }

    /**
     * The rate is returned as the raw string, without parsing.
     */
    public String getExchangeRate() {
        return exchangeRate;
    }

    public int getLimitFlow() {
        return NumberUtils.parseInt(limitFlow);
    }

    public int getRemainAmount() {
        return NumberUtils.parseInt(remainWalletAmount);
    }

    public int getRemainTimes() {
        return NumberUtils.parseInt(remainTimes);
    }


    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }
}
