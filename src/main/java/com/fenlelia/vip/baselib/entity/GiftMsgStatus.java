/*
 * Integer codes for gift message click states: a single click, and the start, progress and end of
 * a continuous run.
 */
package com.fenlelia.vip.baselib.entity;

public class GiftMsgStatus {

    //点击
    public static final int click = 0;
    //连续点击开始
    public static final int continueClickStart = 1;
    //连续点击进行
    public static final int continueClick = 2;
    //连续点击结束
    public static final int continueClickEnd = 3;
}
