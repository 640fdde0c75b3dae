/*
 * Holds one LiveAd record read from JSON by Gson: a URL, two color strings, text, a position, a
 * browse type and a hidden flag. The String getters pass through ValueUtils.nullToEmpty, while the
 * flag is a primitive boolean.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class LiveAd {
    @SerializedName("url")
    private String url;
    @SerializedName("bgColor")
    private String bgColor;
    @SerializedName("ftColor")
    private String ftColor;
    @SerializedName("content")
    private String content;
    @SerializedName("position")
    private String position;
    /**
     * The JSON key is isHidden, and the field stays false when that key is absent because the
     * primitive keeps its default. Its accessors are named isHidden and setHidden.
     */
    @SerializedName("isHidden")
    private boolean isHidden;
    @SerializedName("browseType")
    private String browseType;

    public String getBgColor() {
        return ValueUtils.nullToEmpty(bgColor);
    }

    public String getBrowseType() {
        return ValueUtils.nullToEmpty(browseType);
    }

    public String getContent() {
        return ValueUtils.nullToEmpty(content);
    }

    public String getFtColor() {
        return ValueUtils.nullToEmpty(ftColor);
    }

    public String getPosition() {
        return ValueUtils.nullToEmpty(position);
    }

    public String getUrl() {
        return ValueUtils.nullToEmpty(url);
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBrowseType(String browseType) {
        this.browseType = browseType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFtColor(String ftColor) {
        this.ftColor = ftColor;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
