/*
 * Describes one promotion bracket as data mapped by Gson, which fills each field from the JSON key
 * named in its @SerializedName. promotionList carries the BasketballPromotionEntity items, and the
 * other four fields identify the group, promotion and season.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BasketballPromotionChart {
    /**
     * groupId is a String while promotionId and seasonId are Integers; a key missing from the JSON
     * leaves its field null.
     */
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("promotionId")
    private Integer promotionId;
    @SerializedName("promotionList")
    private List<BasketballPromotionEntity> promotionList;

    /**
     * promotionListSize is read from its own key rather than computed from promotionList, so after
     * setPromotionList the two can disagree.
     */
    @SerializedName("promotionListSize")
    private Integer promotionListSize;
    @SerializedName("seasonId")
    private Integer seasonId;

    public String getGroupId() {
        return groupId;
    }

    public Integer getPromotionId() {
        return promotionId;
    }

    /**
     * Returns the stored list itself, so changes made through it change this chart's list.
     */
    public List<BasketballPromotionEntity> getPromotionList() {
        return promotionList;
    }

    public Integer getPromotionListSize() {
        return promotionListSize;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionList(List<BasketballPromotionEntity> promotionList) {
        this.promotionList = promotionList;
    }

    public void setPromotionListSize(Integer promotionListSize) {
        this.promotionListSize = promotionListSize;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }
}
