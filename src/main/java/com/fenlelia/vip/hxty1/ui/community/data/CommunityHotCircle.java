/*
 * Feed row carrying the hot circles as a CircleHotItemBean list under hotCircleList; getItemType
 * returns the row type, which starts as TYPE_HOT_CIRCLES (0).
 */
package com.fenlelia.vip.hxty1.ui.community.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.circle.model.entity.CircleHotItemBean;

import java.util.List;

import adapter.ListItem;

public class CommunityHotCircle implements ListItem {
    /**
     * Also read from JSON, so a value there, or one given through setItemViewType, replaces the
     * default.
     */
    @SerializedName("itemViewType")
    private int itemViewType = CommunityHotConstant.TYPE_HOT_CIRCLES;
    @SerializedName("hotCircleList")
    private List<CircleHotItemBean> hotCircleList;

    @Override
    public int getItemType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public List<CircleHotItemBean> getHotCircleList() {
        return hotCircleList;
    }

    public void setHotCircleList(List<CircleHotItemBean> hotCircleList) {
        this.hotCircleList = hotCircleList;
    }
}
