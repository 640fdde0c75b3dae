package com.fenlelia.vip.user.ui.member.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the member rights list: type 1 is a privilege's title, type 2 its description.
 */
public class MemberRightsBean implements MultiItemEntity {
    private int itemType;
    private String name;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
