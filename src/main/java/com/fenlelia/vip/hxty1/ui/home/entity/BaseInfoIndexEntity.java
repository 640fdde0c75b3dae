/*
 * List item wrapper that pairs an itemViewType code with an untyped data payload. Its getItemType
 * returns 0 for every instance.
 */
package com.fenlelia.vip.hxty1.ui.home.entity;

import com.google.gson.annotations.SerializedName;

import adapter.ListItem;

public class BaseInfoIndexEntity implements ListItem {

    @SerializedName("itemViewType")
    private int itemViewType;
    /**
     * Declared as Object, so Gson turns a JSON object here into a map and JSON numbers into
     * Double.
     */
    @SerializedName("data")
    private Object data;

    public int getItemViewType() {
        return itemViewType;
    }

    public Object getData() {
        return data;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
