/*
 * Pairs an achievement type code with an int resource id for one match-detail achievement; the
 * only constructor requires both, and the setters allow later changes.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

/**
 * 比赛详情本场成就数据Bean
 */

public class MatchAchieveData {

    @SerializedName("achieveType")
    private int achieveType;

    /**
     * Kept as a raw int; nothing here checks that it names an existing resource.
     */
    @SerializedName("resId")
    private int resId;

    public MatchAchieveData(int achieveType, int resId) {
        this.achieveType = achieveType;
        this.resId = resId;
    }

    public int getAchieveType() {
        return this.achieveType;
    }

    public int getResId() {
        return this.resId;
    }

    public void setAchieveType(int achieveType) {
        this.achieveType = achieveType;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
