/*
 * Pairs a list of AnchorInfo from the key hotAnchors with a separate totalCount, and reports the
 * fixed item type 12 through the getItemType override.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.common.data.bean.LevelComparable;

import java.util.ArrayList;
import java.util.List;

public class AnchorTodayHotGroup extends LevelComparable {
    @SerializedName("hotAnchors")
    List<AnchorInfo> hotAnchors;
    /**
     * Read independently of the list, so it need not equal getHotAnchors().size(); a missing key
     * leaves 0.
     */
    @SerializedName("totalCount")
    private int totalCount;

    public List<AnchorInfo> getHotAnchors() {
        return hotAnchors==null?new ArrayList<AnchorInfo>():hotAnchors;
    }

    @Override
    public int getItemType() {
        return 12;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setHotAnchors(List<AnchorInfo> hotAnchors) {
        this.hotAnchors = hotAnchors;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
