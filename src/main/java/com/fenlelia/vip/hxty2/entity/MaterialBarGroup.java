/*
 * Gson model holding two BarInfo lists keyed "returnList" and "winList"; both getters pass the
 * stored list through ValueUtils.emptyIfNull, and the setters keep the given list as is.
 */
package com.fenlelia.vip.hxty2.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

public class MaterialBarGroup {

    @SerializedName("returnList")
    private List<BarInfo> returnList;

    @SerializedName("winList")
    private List<BarInfo> winList;

    /**
     * The empty constructor lets Gson create the object before it fills the fields.
     */
    public MaterialBarGroup() {
    }

    public List<BarInfo> getReturnList() {
        return ValueUtils.emptyIfNull(returnList);
    }

    public List<BarInfo> getWinList() {
        return ValueUtils.emptyIfNull(winList);
    }

    public void setReturnList(List<BarInfo> returnList) {
        this.returnList = returnList;
    }

    public void setWinList(List<BarInfo> winList) {
        this.winList = winList;
    }

}
