/*
 * Holds a wallet record read from JSON. getBalance formats the balance through
 * StringUtils.formatCents, and every other getter passes its field through ValueUtils.nullToEmpty.
 * Setters store values as given, so the formatting happens on each read.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import app.util.StringUtils;

public class PurseData {
    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("balance")
    private String balance;
    @SerializedName("adS")
    private String adS;
    @SerializedName("adWThreshold")
    private String adWThreshold;//提现门槛
    @SerializedName("adToBeS")
    private String adToBeS;
    @SerializedName("walletBalance")
    private String walletBalance;
    @SerializedName("password")
    private String password;



    public String getBalance() {
        // The raw balance string stays as received; formatting is applied only here, on each call.
        return StringUtils.formatCents(balance);
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }


    public String getId() {
        return ValueUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPassword() {
        return ValueUtils.nullToEmpty(password);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The accessor is named getSt but reads the field bound to the JSON key "adS"; renaming the
     * accessor does not change the key.
     */
    public String getSt() {
        return ValueUtils.nullToEmpty(adS);
    }

    public void setSt(String adS) {
        this.adS = adS;
    }

    /**
     * Reads the field bound to the JSON key "adToBeS".
     */
    public String getToBeSt() {
        return ValueUtils.nullToEmpty(adToBeS);
    }

    public void setToBeSt(String adToBeS) {
        this.adToBeS = adToBeS;
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWalletBalance() {
        return ValueUtils.nullToEmpty(walletBalance);
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    /**
     * Reads the field bound to the JSON key "adWThreshold".
     */
    public String getWdThreshold() {
        return ValueUtils.nullToEmpty(adWThreshold);
    }

    public void setWdThreshold(String adWThreshold) {
        this.adWThreshold = adWThreshold;
    }
}
