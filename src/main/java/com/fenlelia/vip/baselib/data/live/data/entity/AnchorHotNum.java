/*
 * Holds two string values read from the JSON keys anchorHot and anchorQz. Its getters pass each
 * field through ValueUtils.nullToEmpty instead of returning the field directly, and its setters
 * store values unchanged.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class AnchorHotNum {


    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("anchorQz")
    private String anchorQz;

    public String getAnchorHot() {
        return ValueUtils.nullToEmpty(anchorHot);
    }

    public String getAnchorQz() {
        return ValueUtils.nullToEmpty(anchorQz);
    }

    public void setAnchorHot(String str) {
        this.anchorHot = str;
    }

    public void setAnchorQz(String str) {
        this.anchorQz = str;
    }
}
