/*
 * Title row for a multi-item list: built from a name, a resource id and a right-side text, and
 * reported to the adapter with a fixed item type.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TitleInfo implements MultiItemEntity {
    @SerializedName("name")
    String name;
    @SerializedName("resId")
    int resId;
    @SerializedName("rightInfo")
    String rightInfo;

    public TitleInfo(String name, int resId, String rightInfo) {
        this.name = name;
        this.resId = resId;
        this.rightInfo = rightInfo;
    }

    /**
     * Every instance returns the same constant, so the adapter routes all titles to whichever
     * layout is registered under that type.
     */
    @Override
    public int getItemType() {
        return 11;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public String getRightInfo() {
        return rightInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setRightInfo(String rightInfo) {
        this.rightInfo = rightInfo;
    }
}
