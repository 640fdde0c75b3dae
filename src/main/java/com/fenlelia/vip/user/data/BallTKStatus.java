/*
 * Maps a numeric transaction status code to a display label and color; getStatus does the lookup
 * and falls back to DEFAULT for any code without a constant.
 */
package com.fenlelia.vip.user.data;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import skin.ColorUtils;

import app.res3.ColorResources;

public enum BallTKStatus {

    DEFAULT(-1, "支付失败", Color.parseColor("#a5a5a5")),//默认支付失败
    START(0, "待付款", Color.parseColor("#e8546d")),//0未开始
    /**
     * Unlike the fixed hex colors, this one is read from theme resources once, when the enum class
     * is first initialized, so the context from ResourceUtils must be ready by then.
     */
    PROCESS(1, "交易处理中", ColorUtils.getColor(ResourceUtils.getContext(),ColorResources.color_theme_color)),//1进行中
    SUCCESS(2, "交易成功", Color.parseColor("#00cf79")),//2成功
    FAILURE(3, "交易失败", Color.parseColor("#a5a5a5")),//3失败
    CLOSED(4, "交易关闭", Color.parseColor("#a5a5a5"));//4 已关闭


    @SerializedName("status")
    private int status;
    @SerializedName("text")
    private String text;
    @SerializedName("color")
    private int color;

    BallTKStatus(int status, String text, int color) {
        this.status = status;
        this.text = text;
        this.color = color;
    }

    /**
     * Linear scan over values(): 2 gives SUCCESS, while 7 or -5 give DEFAULT.
     */
    public static BallTKStatus getStatus(int status) {
        for (BallTKStatus tkStatus : values()) {
            if (tkStatus.getStatus() == status) {
                return tkStatus;
            }
        }

        return DEFAULT;
    }

    public int getColor() {
        return color;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
}
