package com.fenlelia.vip.hxty1.ui.profile.data;

import java.io.Serializable;

import adapter.ListItem;

/**
 * One row of a league table: a group title row or a team's rank, results and points; contentPos
 * picks the row background (1 and 2 for the top rows).
 */
public class PointsBean implements ListItem, Serializable {
    public boolean isNormal;
    public String groupName;
    public int rank;
    public String teamName;
    public int winNum;
    public int drawNum;
    public int loseNum;
    public int score;
    private int contentPos;
    private int itemType;

    public int getContentPos() {
        return contentPos;
    }

    public void setContentPos(int contentPos) {
        this.contentPos = contentPos;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
