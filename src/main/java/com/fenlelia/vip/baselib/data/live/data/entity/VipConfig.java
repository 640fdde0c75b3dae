/*
 * Gson-mapped VIP configuration holding a list of VipData entries, a nobility record and several
 * balance strings. The getters for anchor name, balance and list replace null with an empty value;
 * the nobility and both top-up balance getters do not, so those can return null.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.live.UserVipInfo;

import java.util.ArrayList;
import java.util.List;

public class VipConfig {

    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("balance")
    private String balance;
    @SerializedName("list")
    private List<VipData> list;
    @SerializedName("nobility")
    private UserVipInfo nobility;
    @SerializedName("topUpBalance")
    private String topUpBalance;
    @SerializedName("unTopUpBalance")
    private String unTopUpBalance;

    /**
     * Shared null guard: null becomes an empty string, and any other value is returned as is.
     */
    private String defaultV(String str) {
        return str == null ? "" : str;
    }

    public String getAnchorName() {
        return defaultV(anchorName);
    }

    public String getBalance() {
        return defaultV(balance);
    }

    /**
     * A null list yields a new empty ArrayList that is not stored, so items added to it are lost;
     * call setList to keep them.
     */
    public List<VipData> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public UserVipInfo getNobility() {
        return nobility;
    }

    public String getTopUpBalance() {
        return topUpBalance;
    }

    public String getUnTopUpBalance() {
        return unTopUpBalance;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setList(List<VipData> list) {
        this.list = list;
    }

    public void setNobility(UserVipInfo nobility) {
        this.nobility = nobility;
    }

    public void setTopUpBalance(String topUpBalance) {
        this.topUpBalance = topUpBalance;
    }

    public void setUnTopUpBalance(String unTopUpBalance) {
        this.unTopUpBalance = unTopUpBalance;
    }
}
