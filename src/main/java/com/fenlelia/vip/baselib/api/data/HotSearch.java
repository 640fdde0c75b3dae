/*
 * Holds one hot-search term. getName passes the stored name through ValueUtils.nullToEmpty, so a
 * null name set by the constructor or setter is not handed back as null.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class HotSearch {

    @SerializedName("name")
    private String name;

    public HotSearch(String name) {
        this.name = name;

    }

    public String getName() {
        return ValueUtils.nullToEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }
}
