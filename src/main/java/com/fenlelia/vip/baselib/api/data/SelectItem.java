/*
 * Holds one selectable entry parsed by Gson: a league's Chinese name, a confederation code and the
 * count of leagues under the entry.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are package-private, so classes in this package can set them without the setters. size
 * reads as 0 when its key is absent.
 */
public class SelectItem {


    /**
     * 联赛中文名称
     * 如：英超联赛
     */
    @SerializedName("cnName")
    String cnName;
    /**
     * 联盟/组织 如: EU
     */
    @SerializedName("confederation")
    String confederation;
    /**
     * 该项目下联赛的数量
     */
    @SerializedName("size")
    int size;

    public String getCnName() {
        return cnName;
    }

    public String getConfederation() {
        return confederation;
    }

    public int getSize() {
        return size;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setConfederation(String confederation) {
        this.confederation = confederation;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
