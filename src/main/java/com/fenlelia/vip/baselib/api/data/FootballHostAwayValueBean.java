/*
 * Holds one row of a two-sided comparison: a label, each side's number as text, each side's bar
 * fill fraction, and the colors to draw them with. The three-argument constructor derives
 * everything from two raw numbers: the larger side gets fraction 1.0 and the smaller one is scaled
 * against it. The side that is not larger (both sides on a tie) gets its color with an alpha
 * prefix added. The eight-argument constructor and the setters store values as given and recompute
 * nothing, so later changes to one field leave the others as they were.
 */
package com.fenlelia.vip.baselib.api.data;

import android.graphics.Color;

/**
 * 这是一个描述带有百分比的头对头数据实体
 */
public class FootballHostAwayValueBean {

    /**
     * 描述
     */
    private String des;

    /**
     * 左边的比例尺寸值
     */
    private float hostPercent;

    /**
     * 左边文字
     */
    private String hostValue;

    /**
     * 右边的比例尺寸值
     */
    private float awayPercent;

    /**
     * 右边文字
     */
    private String awayValue;

    /**
     * 背景颜色
     */
    private int bgColor;

    /**
     * 开始颜色左边
     */
    private int startColorLeft;

    /**
     * 开始颜色右边
     */
    private int startColorRight;

    /**
     *  构造函数 自动帮你算好了
     */
    public FootballHostAwayValueBean(float leftData, String desData, float rightData){

        // Both fractions are assigned in every branch below, so they need no initial value.
        float hostPercent ;
        float awayPercent ;
        // Defaults before the comparison, so each branch only overrides the colors it changes.
        int bgColor = Color.parseColor("#f2f4f9") ;
        int startColorLeft = Color.parseColor("#ff5d5d") ;
        int startColorRight = Color.parseColor("#647aef") ;

        // Example: left 4, right 2 gives host 1.0 and away 2/4 = 0.5, and only the right color
        // switches to its alpha-prefixed form.
        if(leftData>rightData){
            hostPercent = 1.0f ;
            awayPercent = (rightData/leftData) ;
            startColorRight = Color.parseColor("#4c647aef") ;
        }else if(leftData==rightData){
            hostPercent = 1.0f ;
            awayPercent = 1.0f ;
            startColorLeft = Color.parseColor("#4cff5d5d") ;
            startColorRight = Color.parseColor("#4c647aef") ;
        }else{
            // Example: left 1, right 4 gives host 0.25 and away 1.0, and only the left color
            // switches to its alpha-prefixed form.
            hostPercent = (leftData/rightData) ;
            awayPercent = 1.0f ;
            startColorLeft = Color.parseColor("#4cff5d5d") ;
        }

        this.hostPercent = hostPercent;

        // One decimal place in the default locale, so 2 becomes "2.0" and the decimal separator
        // follows the device locale.
        this.hostValue = String.format("%.1f",leftData);

        this.des = desData;

        this.awayPercent = awayPercent;

        this.awayValue = String.format("%.1f",rightData);

        this.bgColor = bgColor;

        this.startColorLeft = startColorLeft;

        this.startColorRight = startColorRight;
    }

    /**
     * Takes fractions, texts and colors as they are, with no checks; the caller must keep the
     * fractions consistent with the texts.
     */
    public FootballHostAwayValueBean(float hostPercent, String hostValue, String des, float awayPercent, String awayValue, int bgColor, int startColorLeft, int startColorRight) {
        this.hostPercent = hostPercent;
        this.hostValue = hostValue;
        this.des = des;
        this.awayPercent = awayPercent;
        this.awayValue = awayValue;
        this.bgColor = bgColor;
        this.startColorLeft = startColorLeft;
        this.startColorRight = startColorRight;
    }

    public float getAwayPercent() {
        return awayPercent;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getDes() {
        return des;
    }

    public float getHostPercent() {
        return hostPercent;
    }

    public String getHostValue() {
        return hostValue;
    }

    public int getStartColorLeft() {
        return startColorLeft;
    }

    public int getStartColorRight() {
        return startColorRight;
    }

    public void setAwayPercent(float awayPercent) {
        this.awayPercent = awayPercent;
    }

    public void setAwayValue(String awayValue) {
        this.awayValue = awayValue;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Changing a fraction here does not update the value text or the colors.
     */
    public void setHostPercent(float hostPercent) {
        this.hostPercent = hostPercent;
    }

    public void setHostValue(String hostValue) {
        this.hostValue = hostValue;
    }

    public void setStartColorLeft(int startColorLeft) {
        this.startColorLeft = startColorLeft;
    }

    public void setStartColorRight(int startColorRight) {
        this.startColorRight = startColorRight;
    }
}
