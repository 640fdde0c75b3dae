package com.fenlelia.vip.baselib.data.live.data.anchor.data;

import com.google.gson.annotations.SerializedName;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An entry of the anchor hot list; its item type is one of AnchorFindHotAdapterItemType.
 */
public class AnchorFindHotData implements MultiItemEntity {

    @SerializedName("itemType")
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
