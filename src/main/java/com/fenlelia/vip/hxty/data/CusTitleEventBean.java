/*
 * A Serializable pair of counts, moreCompNum and myCusTitleNum, set by Gson or the setters; either
 * count stays 0 when the JSON omits its key.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CusTitleEventBean implements Serializable {
    @SerializedName("moreCompNum")
    private int moreCompNum;
    @SerializedName("myCusTitleNum")
    private int myCusTitleNum;

    public int getMoreCompNum() {
        return moreCompNum;
    }

    public int getMyCusTitleNum() {
        return myCusTitleNum;
    }

    public void setMoreCompNum(int moreCompNum) {
        this.moreCompNum = moreCompNum;
    }

    public void setMyCusTitleNum(int myCusTitleNum) {
        this.myCusTitleNum = myCusTitleNum;
    }
}
