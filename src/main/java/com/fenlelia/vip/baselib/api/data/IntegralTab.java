/*
 * Gson-mapped table tab pairing a display title with an int tabType. Note that the constructor
 * takes the title first and the type second, and getTitle returns the title as stored, null
 * included.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class IntegralTab {

    @SerializedName("tabType")
    private int tabType;
    @SerializedName("title")
    private String title;

    public IntegralTab(String title, int tabType) {
        this.title = title;
        this.tabType = tabType;
    }


    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
