/*
 * Bundles five string values that Gson reads and writes under JSON names equal to the field names.
 * A caller either fills all five through the full constructor, or starts from the empty
 * constructor and sets each value separately. The getters return the stored strings, and any value
 * never set stays null.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class InfoListParam {
    @SerializedName("tabId")
    private String tabId;
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("sportType")
    private String sportType;
    @SerializedName("targetId")
    private String targetId;
    @SerializedName("mediaType")
    private String mediaType;

    /**
     * Leaves every field null. Gson can also use it when building an instance from JSON.
     */
    public InfoListParam() {
    }

    /**
     * All five parameters are Strings, so swapped arguments still compile. Pass them in the order
     * tabId, categoryId, sportType, targetId, mediaType.
     */
    public InfoListParam(String tabId, String categoryId, String sportType, String targetId, String mediaType) {
        this.tabId = tabId;
        this.categoryId = categoryId;
        this.sportType = sportType;
        this.targetId = targetId;
        this.mediaType = mediaType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getSportType() {
        return sportType;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
