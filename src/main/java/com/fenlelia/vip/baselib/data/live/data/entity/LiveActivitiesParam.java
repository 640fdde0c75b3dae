package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Which anchor's room the activity banners are asked for.
 */
public class LiveActivitiesParam {

    @SerializedName("anchorId")
    private String anchorId;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
