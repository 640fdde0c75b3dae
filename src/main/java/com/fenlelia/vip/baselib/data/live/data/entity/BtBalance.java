/*
 * Holds two string identifiers and three double amounts, each bound to its JSON key by
 * @SerializedName, with plain accessors and a toString that prints all five.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class BtBalance {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Primitive double, so an absent key reads as 0.0 and cannot be told apart from a real zero.
     * Doubles also carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getBalance() {
        return balance;
    }

    public double getInvalidBalance() {
        return invalidBalance;
    }

    public double getValidBalance() {
        return validBalance;
    }

    @SerializedName("userId")
    private String userId;
    @SerializedName("balance")
    private double balance;
    @SerializedName("invalidBalance")
    private double invalidBalance;
    @SerializedName("validBalance")
    private double validBalance;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setInvalidBalance(double invalidBalance) {
        this.invalidBalance = invalidBalance;
    }

    public void setValidBalance(double validBalance) {
        this.validBalance = validBalance;
    }

    /**
     * Doubles are printed through string concatenation, so 5.0 appears as 5.0, while values of
     * 1.0E7 or more switch to exponent form.
     */
    @Override
    public String toString() {
        return "BtBalance{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", balance=" + balance +
                ", invalidBalance=" + invalidBalance +
                ", validBalance=" + validBalance +
                '}';
    }
}
