/*
 * Holds the result of receiving a red packet: whether the user received it, plus a qz string,
 * built through the two-argument constructor or filled by Gson from the annotated keys.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class LuckyPkgResult {

    @SerializedName("isReceiver")
    private boolean isReceiver;
    @SerializedName("qz")
    private String qz;

    public LuckyPkgResult(boolean isReceiver, String qz) {
        this.isReceiver = isReceiver;
        this.qz = qz;
    }

    public String getQz() {
        return qz;
    }

    public boolean isReceiver() {
        return isReceiver;
    }

    public void setQz(String qz) {
        this.qz = qz;
    }

    public void setReceiver(boolean receiver) {
        isReceiver = receiver;
    }
}
