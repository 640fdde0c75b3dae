/*
 * Maps an expert level number from 0 to 3 onto a display name, an icon and a text color. getLevel
 * resolves a raw type number to its constant.
 */
package com.fenlelia.vip.hxty2.model.entity;

import androidx.annotation.DrawableRes;

import app.resources.ColorIds;
import app.resources.DrawableRes2;

/**
 * <p>Description  : 专家标签
 */
public enum ExpertLabel {

    PRIMARY(0, "初级专家", DrawableRes2.m6t, ColorIds.color_999999),
    INTERMEDIATE(1, "中级专家", DrawableRes2.m6w, ColorIds.color_4dacc8),
    ADVANCED(2, "高级专家", DrawableRes2.m6_, ColorIds.color_8087ff),
    SENIOR(3, "资深专家", DrawableRes2.m6x, ColorIds.color_9461b5);

    /**
     * 专家标签 类型
     */
    private int type;
    /**
     * 标签名字
     */
    private String name;
    /**
     * 标签图标
     */
    @DrawableRes
    private int icon;
    /**
     * 标签文字颜色
     */
    @DrawableRes
    private int textColor;

    ExpertLabel(int type, String name, int icon, int textColor) {
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.textColor = textColor;
    }

    /**
     * Scans the values in declaration order and returns the first constant whose type equals the
     * argument.
     */
    public static ExpertLabel getLevel(int type) {
        for (ExpertLabel label : ExpertLabel.values()) {
            if (label.getType() == type) {
                return label;
            }
        }
        // Any unknown type, such as -1 or 4, falls back to PRIMARY rather than returning null.
        return ExpertLabel.PRIMARY;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getType() {
        return type;
    }

    /**
     * These setters change the shared enum constant itself, so every user of that constant in the
     * process sees the change, and getLevel then matches on the changed type.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setType(int type) {
        this.type = type;
    }

}
