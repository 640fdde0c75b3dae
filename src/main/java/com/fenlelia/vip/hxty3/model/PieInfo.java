/*
 * Holds the left and right values of a pie chart plus an optional color array, filled by Gson or
 * by the constructors. Both value getters pass the stored string through StringDefaults.orZero
 * rather than returning it as is.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

import app.util.StringDefaults;

public class PieInfo {
    @SerializedName("leftValue")
    private String leftValue;
    @SerializedName("rightValue")
    private String rightValue;

    /**
     * Not annotated; only the three-argument constructor or setColor fill it, so it is null
     * otherwise. The array is stored by reference, not copied.
     */
    private int[] color;


    public PieInfo() {
    }

    public PieInfo(String leftValue, String rightValue) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    public PieInfo(String leftValue, String rightValue, int[] color) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        this.color = color;
    }

    public int[] getColor() {
        return color;
    }

    public void setColor(int[] color) {
        this.color = color;
    }

    public String getLeftValue() {
        return StringDefaults.orZero(leftValue);
    }

    public String getRightValue() {
        return StringDefaults.orZero(rightValue);
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }
}
