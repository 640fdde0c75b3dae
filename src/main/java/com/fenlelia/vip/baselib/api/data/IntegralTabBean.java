/*
 * Serializable description of one table group: a string id and name, a promotion flag and an int
 * sort key. The fields are public and also have accessors, so callers may use either, and nothing
 * in the class checks the values.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;

public class IntegralTabBean implements Serializable {

    public String groupId;
    public String groupName;
    public boolean promotionFlag;
    /**
     * Only stored here; nothing in this class compares or orders groups by it.
     */
    public int sortId;

    public IntegralTabBean(String groupId, String groupName, boolean promotionFlag, int sortId) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.promotionFlag = promotionFlag;
        this.sortId = sortId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isPromotionFlag() {
        return promotionFlag;
    }

    public void setPromotionFlag(boolean promotionFlag) {
        this.promotionFlag = promotionFlag;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }
}
