/*
 * A list item that wraps a group of AnchorHot records together with a title block, reporting the
 * fixed item type 8. Its getters replace a missing list or title with a fallback value.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import support.DefaultTitles;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;

public class AnchorHotGroup implements ListItem {


    @SerializedName("hots")
    List<AnchorHot> hots;
    @SerializedName("titleInfo")
    private TitleInfo titleInfo;

    public List<AnchorHot> getHots() {
        // When the list is null, a new empty list is returned but not stored, so anything added to
        // it is lost. When the list is non-null, the stored list itself is returned and changes
        // affect this group.
        return hots == null ? new ArrayList<>() : hots;
    }

    @Override
    public int getItemType() {
        return 8;
    }

    public TitleInfo getTitleInfo() {
        return titleInfo == null ? DefaultTitles.defaultTitleInfo() : titleInfo;
    }

    public void setHots(List<AnchorHot> list) {
        this.hots = list;
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }
}
