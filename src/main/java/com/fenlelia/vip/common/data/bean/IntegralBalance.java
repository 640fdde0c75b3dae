/*
 * Holds two points totals as longs: the current balance and the historical total. Values are
 * stored exactly as the constructor or setters give them, with no range checks, so zero or
 * negative totals pass through unchanged. The no-argument constructor leaves both at zero.
 */
package com.fenlelia.vip.common.data.bean;

/**
 * 积分余额
 */
public class IntegralBalance {
    private long balance; // 积分余额
    private long historyIntegral; // 历史积分余额

    public IntegralBalance() {
    }

    public IntegralBalance(long balance, long historyIntegral) {
        this.balance = balance;
        this.historyIntegral = historyIntegral;
    }

    public long getBalance() {
        return balance;
    }

    public long getHistoryIntegral() {
        return historyIntegral;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setHistoryIntegral(long historyIntegral) {
        this.historyIntegral = historyIntegral;
    }

    @Override
    public String toString() {
        return "IntegralBalance{" +
                "balance=" + balance +
                ", historyIntegral=" + historyIntegral +
                '}';
    }
}
