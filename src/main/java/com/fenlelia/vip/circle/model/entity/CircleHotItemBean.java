/*
 * A hot circle entry, mapped from JSON by Gson, that also serves as a list item. The view type
 * comes from the itemViewType JSON field and can be overridden with setItemViewType. getItemType
 * returns it, so an entry without the field reports 0.
 */
package com.fenlelia.vip.circle.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import adapter.ListItem;

/**
 *  热点圈子
 */

public class CircleHotItemBean implements Serializable,ListItem {
    @SerializedName("id")
    public long id;
    @SerializedName("backgroundMap")
    public String backgroundMap;
    @SerializedName("circleName")
    public String circleName;
    @SerializedName("circleBriefIntroduction")
    public String circleBriefIntroduction;
    @SerializedName("icon")
    public String icon;

    @SerializedName("itemViewType")
    private int itemViewType;

    @Override
    public int getItemType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType){
        this.itemViewType = itemViewType;
    }
}
