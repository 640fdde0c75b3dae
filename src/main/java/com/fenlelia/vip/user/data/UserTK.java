/*
 * Holds one string read from and written to the JSON key registTk.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

public class UserTK {

    @SerializedName("registTk")
    private String registTk;

    public String getRegistTk() {
        return registTk;
    }

    public void setRegistTk(String registTk) {
        this.registTk = registTk;
    }
}
