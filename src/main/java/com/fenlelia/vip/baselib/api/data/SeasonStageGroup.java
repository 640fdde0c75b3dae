/*
 * Describes one group within a season stage as parsed by Gson: its id and name, whether it has a
 * promotion round, and a sort key.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * Nothing here applies any ordering; sortId is only stored, so a caller that needs groups in order
 * must sort by it. An absent sortId reads as 0 and an absent promotionFlag as false.
 */
public class SeasonStageGroup {


    /**
     * 联赛分组ID
     */
    @SerializedName("groupId")
    private String groupId;
    /**
     * 联赛分组名称
     */
    @SerializedName("groupName")
    private String groupName;
    /**
     * 有无晋级赛
     */
    @SerializedName("promotionFlag")
    private boolean promotionFlag;
    /**
     * 排序
     */
    @SerializedName("sortId")
    private int sortId;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getSortId() {
        return sortId;
    }

    public boolean isPromotionFlag() {
        return promotionFlag;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPromotionFlag(boolean promotionFlag) {
        this.promotionFlag = promotionFlag;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    /**
     * Prints all four fields and quotes the two strings; a null id or name prints as null.
     */
    @Override
    public String toString() {
        return "SeasonStageGroup{"
                + "groupId='"
                + groupId
                + '\''
                + ", groupName='"
                + groupName
                + '\''
                + ", promotionFlag="
                + promotionFlag
                + ", sortId="
                + sortId
                + '}';
    }
}
