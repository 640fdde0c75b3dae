/*
 * Holds the promotion-screen figures that Gson fills by matching each JSON key to its annotated
 * field, and hands them out through plain getters and setters.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.base.template.BaseBean;

import java.io.Serializable;

/**
 * 类描述：推广界面
 */

public class InviteBean extends BaseBean implements Serializable {


    /**
     * Stays null when the JSON has no inviteUrl key, because Gson sets only the keys that are
     * present.
     */
    @SerializedName("inviteUrl")
    private String inviteUrl;
    @SerializedName("totalCount")
    private int totalCount;//推广用户数量
    @SerializedName("totalMoney")
    private int totalMoney;//充值总和
    @SerializedName("alreadyMoney")
    private int alreadyMoney;//已派发总和
    /**
     * The adTotalC key is read and written only through getTotalCommiss and setTotalCommiss, whose
     * names differ from the field.
     */
    @SerializedName("adTotalC")
    private int adTotalC;//累积佣金


    public int getAlreadyMoney() {
        return alreadyMoney;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    /**
     * Returns adTotalC, which is 0 rather than null when the key is absent.
     */
    public int getTotalCommiss() {
        return adTotalC;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setAlreadyMoney(int alreadyMoney) {
        this.alreadyMoney = alreadyMoney;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setTotalCommiss(int adTotalC) {
        this.adTotalC = adTotalC;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }


}
