/*
 * Row model for MemberLevelDetailLeftAdapter: an item type, a name and two string lists.
 */
package com.fenlelia.vip.user.ui.member.bean;

import java.util.List;

import adapter.ListItem;

public class MemberLevelDetailBean implements ListItem {

    private int itemType;
    private String name;
    private List<String> rightTitle;
    private List<String> rightData;

    /**
     * MemberLevelDetailLeftAdapter picks its row layout from this value. Only 1 and 2 have layouts
     * there, and an unset field reads 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public List<String> getRightData() {
        return rightData;
    }

    public List<String> getRightTitle() {
        return rightTitle;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRightData(List<String> rightData) {
        this.rightData = rightData;
    }

    public void setRightTitle(List<String> rightTitle) {
        this.rightTitle = rightTitle;
    }
}
