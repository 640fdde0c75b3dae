/*
 * Gson model of the IM switch values; absent keys keep the defaults "1" and "0", while an explicit
 * JSON null is turned into an empty string by the getters.
 */
package com.fenlelia.vip.common.im;

import com.google.gson.annotations.SerializedName;

public class ImActiveType {
    @SerializedName("activeType")
    private String activeType = "1";
    @SerializedName("grayActiveType")
    private String grayActiveType = "0";

    public String getActiveType() {
        String type = activeType;
        if (type == null) {
            type = "";
        }
        return type;
    }

    public String getGrayActiveType() {
        String type = grayActiveType;
        if (type == null) {
            type = "";
        }
        return type;
    }

    public String toString() {
        return "ImActiveType{activeType='" + this.activeType + "', grayActiveType='" + this.grayActiveType + "'}";
    }
}
