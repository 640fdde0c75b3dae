/*
 * A leveled group of AnchorHotMatch records that reports the fixed item type 13. Ordering and
 * level behaviour come from LevelComparable.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.data.bean.LevelComparable;

import java.util.ArrayList;
import java.util.List;

public class AnchorHotMatchGroup extends LevelComparable {


    @SerializedName("hotMatchs")
    List<AnchorHotMatch> hotMatchs;

    /**
     * A missing list gives a new, unstored empty list. Otherwise the stored list is returned, so
     * edits made to it stay with this group.
     */
    public List<AnchorHotMatch> getHotMatchs() {
        return hotMatchs == null ? new ArrayList<>() : hotMatchs;
    }

    @Override
    public int getItemType() {
        return 13;
    }

    public void setHotMatchs(List<AnchorHotMatch> list) {
        this.hotMatchs = list;
    }
}
