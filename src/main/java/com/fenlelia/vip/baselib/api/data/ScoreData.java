/*
 * Carries one standings group for display in a list adapter, holding the group name and id, the
 * promotion and row lists, and an indexType that doubles as the item's view type.
 */
package com.fenlelia.vip.baselib.api.data;

import java.util.List;

import adapter.ListItem;

public class ScoreData implements ListItem {

    /**
     * 赛事组Id
     */
    public String groupId;

    /**
     * 赛事组名称
     */
    public String groupName;

    /**
     * 积分统计中的类型，同时作为列表项类型
     */
    public int indexType;

    /**
     * 晋级淘汰等
     */
    private List<Promotion> promotions;

    /**
     * 赛事积分信息列表
     */
    public List<ScoreDataBean> stat;

    /**
     * Only the name and type are set here. groupId, promotions and stat stay null until their
     * setters run or the public fields are assigned.
     */
    public ScoreData(String groupName, int indexType) {
        this.groupName = groupName;
        this.indexType = indexType;
    }


    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Returns indexType, so calling setIndexType after the item is created changes the item type
     * reported through ListItem.
     */
    @Override
    public int getItemType() {
        return indexType;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public List<ScoreDataBean> getStat() {
        return stat;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public void setPromotions(List<Promotion> promotions) {
        this.promotions = promotions;
    }

    public void setStat(List<ScoreDataBean> stat) {
        this.stat = stat;
    }
}
