/*
 * Pairs a money text with a selected flag; the constructor sets both, and setSelect and setTitle
 * change them afterwards.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

public class WMList {

    @SerializedName(value = "money")
    private String money;
    @SerializedName(value = "isSelect")
    private boolean isSelect;

    public WMList(String money, boolean isSelect) {
        this.money = money;
        this.isSelect = isSelect;
    }

    public String getMoney() {
        return money;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Despite its name, this setter replaces money.
     */
    public void setTitle(String money) {
        this.money = money;
    }

}
