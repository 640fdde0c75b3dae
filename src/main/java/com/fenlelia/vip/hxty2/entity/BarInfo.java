/*
 * Gson model for one bar row with type, name, content, colors and a percent value. The String
 * getters return through ValueUtils.nullToEmpty, and getContentBGColor substitutes a Point at (0,
 * 0) when none is set, so callers get an object even when the JSON lacks the field.
 */
package com.fenlelia.vip.hxty2.entity;

import android.graphics.Point;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class BarInfo {
    @SerializedName("type")
    protected int type;
    @SerializedName("name")
    private String name;
    @SerializedName("content")
    private String content;
    private Point contentBGColor;
    @SerializedName("contentColor")
    private int contentColor;
    @SerializedName("percent")
    private float percent;
    @SerializedName("percentName")
    private String percentName;

    public String getContent() {
        return ValueUtils.nullToEmpty(content);
    }

    public Point getContentBGColor() {
        // The fallback is a new Point on each call, so changes made to it are not kept; store a
        // Point through the setter instead.
        return contentBGColor == null ? new Point(0, 0) : contentBGColor;
    }

    public int getContentColor() {
        return contentColor;
    }

    public String getName() {
        return ValueUtils.nullToEmpty(name);
    }

    public float getPercent() {
        return percent;
    }

    public String getPercentName() {
        return ValueUtils.nullToEmpty(percentName);
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentBGColor(Point contentBGColor) {
        this.contentBGColor = contentBGColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setPercentName(String percentName) {
        this.percentName = percentName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
