/*
 * Serializable holder for three circle list filters: circle id, recommend status and sort order,
 * each mapped to a JSON name by Gson. CircleVM.applySort copies all three into its query map and
 * turns the id into a decimal string, so circleId 42 becomes "42".
 */
package com.fenlelia.vip.circle.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleSortBean implements Serializable {
    @SerializedName("circleId")
    private long circleId;
    @SerializedName("recommendStatus")
    private String recommendStatus;
    @SerializedName("sort")
    private String sort;

    public CircleSortBean(long circleId, String recommendStatus, String sort) {
        this.circleId = circleId;
        this.recommendStatus = recommendStatus;
        this.sort = sort;
    }

    public long getCircleId() {
        return circleId;
    }

    public String getRecommendStatus() {
        return recommendStatus;
    }

    public String getSort() {
        return sort;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public void setRecommendStatus(String recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
