/*
 * Holds one row of a history-detail percentage comparison: a center label flanked by left and
 * right values, each side with its own percent text and a start/end color pair, plus flags for the
 * arrow, the center selection and whether values show. Gson fills it through the @SerializedName
 * keys, while the short constructors let callers build rows directly and set the rest through
 * setters.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

/**
 * 历史详情统计百分比
 */

public class HistoryPercent {

    /**
     * Each annotation value must stay equal to the incoming JSON key; a field can be renamed only
     * while its annotation keeps that key.
     */
    @SerializedName("center")
    private String center;

    @SerializedName("centerSelectNum")
    private String centerSelectNum;

    @SerializedName("centerSelectStr")
    private String centerSelectStr;

    @SerializedName("hideArrow")
    private boolean hideArrow;

    @SerializedName("left")
    private String left;

    /**
     * Colors are held as plain ints and percents as strings, so no parsing or validation happens
     * here; a key missing from the JSON leaves an int at 0 and a string at null.
     */
    @SerializedName("leftEndColor")
    private int leftEndColor;

    @SerializedName("leftPercent")
    private String leftPercent;

    @SerializedName("leftStartColor")
    private int leftStartColor;

    @SerializedName("right")
    private String right;

    @SerializedName("rightEndColor")
    private int rightEndColor;

    @SerializedName("rightPercent")
    private String rightPercent;

    @SerializedName("rightStartColor")
    private int rightStartColor;

    @SerializedName("showCenterSelect")
    private boolean showCenterSelect;

    @SerializedName("showValue")
    private boolean showValue;

    /**
     * Builds an empty instance in which every field keeps its Java default (null, 0 or false)
     * until a setter runs.
     */
    public HistoryPercent() {
    }

    /**
     * Sets only the three labels and showValue; percents, colors and the other flags keep their
     * defaults.
     */
    public HistoryPercent(String center, String left, String right, boolean showValue) {
        this.center = center;
        this.left = left;
        this.right = right;
        this.showValue = showValue;
    }

    /**
     * Same as the four-argument form but leaves showValue false, so for example new
     * HistoryPercent("c", "1", "2") hides values unless setShowValue(true) is called later.
     */
    public HistoryPercent(String center, String left, String right) {
        this.center = center;
        this.left = left;
        this.right = right;
    }

    public String getCenter() {
        return this.center;
    }

    public String getCenterSelectNum() {
        return this.centerSelectNum;
    }

    public String getCenterSelectStr() {
        return this.centerSelectStr;
    }

    public String getLeft() {
        return this.left;
    }

    public int getLeftEndColor() {
        return this.leftEndColor;
    }

    public String getLeftPercent() {
        return this.leftPercent;
    }

    public int getLeftStartColor() {
        return this.leftStartColor;
    }

    public String getRight() {
        return this.right;
    }

    public int getRightEndColor() {
        return this.rightEndColor;
    }

    public String getRightPercent() {
        return this.rightPercent;
    }

    public int getRightStartColor() {
        return this.rightStartColor;
    }

    /**
     * When the JSON has no hideArrow key, this reads false.
     */
    public boolean isHideArrow() {
        return this.hideArrow;
    }

    public boolean isShowCenterSelect() {
        return this.showCenterSelect;
    }

    public boolean isShowValue() {
        return this.showValue;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public void setCenterSelectNum(String centerSelectNum) {
        this.centerSelectNum = centerSelectNum;
    }

    public void setCenterSelectStr(String centerSelectStr) {
        this.centerSelectStr = centerSelectStr;
    }

    public void setHideArrow(boolean hideArrow) {
        this.hideArrow = hideArrow;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setLeftEndColor(int leftEndColor) {
        this.leftEndColor = leftEndColor;
    }

    public void setLeftPercent(String leftPercent) {
        this.leftPercent = leftPercent;
    }

    public void setLeftStartColor(int leftStartColor) {
        this.leftStartColor = leftStartColor;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setRightEndColor(int rightEndColor) {
        this.rightEndColor = rightEndColor;
    }

    public void setRightPercent(String rightPercent) {
        this.rightPercent = rightPercent;
    }

    public void setRightStartColor(int rightStartColor) {
        this.rightStartColor = rightStartColor;
    }

    public void setShowCenterSelect(boolean showCenterSelect) {
        this.showCenterSelect = showCenterSelect;
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
    }
}
