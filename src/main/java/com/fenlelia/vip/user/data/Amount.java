/*
 * Gson-mapped amount record with a balance, an integral count, a description and a user id.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.base.template.BaseBean;

import java.io.Serializable;

public class Amount extends BaseBean implements Serializable {

    @SerializedName("description")
    private String description;

    @SerializedName("balance")
    public double balance;

    public double getBalance() {
        // Reads divide the stored balance by 100, e.g. 1234 gives 12.34; setBalance and the public
        // field hold the raw, undivided value.
        return (double) balance / 100;
    }

    @SerializedName("integral")
    private int integral;

    @SerializedName("userId")
    private int userId;

    public String getDescription() {
        return description;
    }

    public int getIntegral() {
        return integral;
    }

    public int getUserId() {
        return userId;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
