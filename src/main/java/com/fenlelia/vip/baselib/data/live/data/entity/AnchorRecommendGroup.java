/*
 * A list item that wraps the AnchorRecommend entries and reports the fixed item type 3.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;

public class AnchorRecommendGroup implements ListItem {


    @SerializedName("recommends")
    List<AnchorRecommend> recommends;

    @Override
    public int getItemType() {
        return 3;
    }

    public List<AnchorRecommend> getRecommends() {
        // A null list gives a new empty list that is not kept. A non-null list is returned as the
        // same instance, so changes to it persist.
        return recommends == null ? new ArrayList<>() : recommends;
    }

    public void setRecommends(List<AnchorRecommend> list) {
        this.recommends = list;
    }
}
