/*
 * Request parameters holding a userId, mediaType and reviewStatus, filled together by the only
 * constructor and written by Gson under the same key names. All three are strings, so numeric
 * codes travel as text.
 */
package com.fenlelia.vip.hxty1.ui.personal.bean.info;

import com.google.gson.annotations.SerializedName;

public class InfoPublishLoadParams {
    @SerializedName("userId")
    private String userId;
    @SerializedName("mediaType")
    private String mediaType;
    @SerializedName("reviewStatus")
    private String reviewStatus;

    /**
     * The arguments are stored without checks; a null stays null, and Gson leaves null fields out
     * when serializing with default settings.
     */
    public InfoPublishLoadParams(String userId, String mediaType, String reviewStatus) {
        this.userId = userId;
        this.mediaType = mediaType;
        this.reviewStatus = reviewStatus;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
