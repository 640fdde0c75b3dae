package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

/** One bar of a league statistic: its name, the value it measures and the text shown on it. */
public class DrameLixInfoBarStatItem {
    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    @SerializedName("desc")
    private String desc;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
