/*
 * Lists the withdrawal states, each with a numeric code, a label and a color resource, and looks a
 * state up by its numeric code.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

import app.res3.ColorResources;

/**
 * 提现的处理状态
 */

public enum QzWiStatus {

    /**
     * 1 处理中 ,  2  成功 ,3 已拒绝
     */

    PROCESS(1, "处理中", ColorResources.color_43d06b),
    SUCCESS(2, "已成功", ColorResources.color_e82d2d),
    FAILURE(3, "拒绝",  ColorResources.skin_9ba7bd_66ffffff);

    @SerializedName("text")
    private String text;
    @SerializedName("status")
    private int status;
    @SerializedName("color")
    private int colorId;

    QzWiStatus(int status, String text, int colorId) {
        this.status = status;
        this.text = text;
        this.colorId = colorId;
    }

    public int getColor() {
        return colorId;
    }
    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
    /**
     * Scans values() in declaration order; any code other than 1, 2 or 3, such as 0 or 4, falls
     * back to PROCESS.
     */
    public static QzWiStatus getStatus(int key) {
        for (QzWiStatus status : QzWiStatus.values()) {
            if (status.getStatus() == key) {
                return status;
            }
        }
        return PROCESS;
    }
}
