/*
 * Holds one cup group: its id and name, a list of promotion entries and a list of per-team stat
 * rows. The getters return the lists as stored, so either one is null until its setter runs.
 */
package com.fenlelia.vip.baselib.api.entity;

import java.util.List;

public class LeagueCup {
    int groupId;
    String groupName;
    List<LeagueCupPromotions> promotions;
    List<LeagueCupStat> stat;

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<LeagueCupPromotions> getPromotions() {
        return promotions;
    }

    public List<LeagueCupStat> getStat() {
        return stat;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPromotions(List<LeagueCupPromotions> promotions) {
        this.promotions = promotions;
    }

    public void setStat(List<LeagueCupStat> stat) {
        this.stat = stat;
    }
}
