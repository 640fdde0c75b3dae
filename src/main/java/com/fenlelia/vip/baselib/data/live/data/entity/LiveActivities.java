/*
 * Describes one activity entry as read from JSON by Gson: names, images, link targets and type
 * codes, all stored as Strings. Every getter passes its field through ValueUtils.nullToEmpty
 * rather than returning it raw, and the setters assign without any check.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class LiveActivities {

    /**
     * Because this is a String constant, comparisons against it need equals rather than ==.
     */
    public static final String TOP = "0";
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("showAppImg")
    private String showAppImg;
    @SerializedName("appEntranceImg")
    private String appEntranceImg;
    /**
     * The order value arrives as a String, so sorting on it directly is lexical: "10" sorts before
     * "9". A numeric order needs the values parsed first.
     */
    @SerializedName("sorted")
    private String sorted;
    @SerializedName("targetType")
    private String targetType;
    /**
     * activityType, targetType and browserType are String codes; compare them with equals, since
     * equal text may be held in different String objects.
     */
    @SerializedName("activityType")
    private String activityType;
    @SerializedName("browserType")
    private String browserType;
    @SerializedName("link")
    private String link;
    /**
     * link and h5Addr are two separate address fields, each mapped to its own JSON key.
     */
    @SerializedName("h5Addr")
    private String h5Addr;

    public String getActivityType() {
        return ValueUtils.nullToEmpty(activityType);
    }

    public String getAppEntranceImg() {
        return ValueUtils.nullToEmpty(appEntranceImg);
    }

    public String getBrowserType() {
        return ValueUtils.nullToEmpty(browserType);
    }

    public String getH5Addr() {
        return ValueUtils.nullToEmpty(h5Addr);
    }

    public String getId() {
        return ValueUtils.nullToEmpty(id);
    }

    public String getLink() {
        return ValueUtils.nullToEmpty(link);
    }

    public String getName() {
        return ValueUtils.nullToEmpty(name);
    }

    public String getShowAppImg() {
        return ValueUtils.nullToEmpty(showAppImg);
    }

    public String getSorted() {
        return ValueUtils.nullToEmpty(sorted);
    }

    public String getTargetType() {
        return ValueUtils.nullToEmpty(targetType);
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAppEntranceImg(String appEntranceImg) {
        this.appEntranceImg = appEntranceImg;
    }

    public void setBrowserType(String browserType) {
        this.browserType = browserType;
    }

    public void setH5Addr(String h5Addr) {
        this.h5Addr = h5Addr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowAppImg(String showAppImg) {
        this.showAppImg = showAppImg;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}
