/*
 * Maps an expert level from 0 to 3 onto a name and an icon. It parallels ExpertLabel but has no
 * text color and uses different icons.
 */
package com.fenlelia.vip.hxty2.model.entity;

import app.resources.DrawableRes2;

/**
 * <p>Description  : 等级标签
 */
public enum LevelLabel {

    PRIMARY(0, "初级专家", DrawableRes2.ljx),
    INTERMEDIATE(1, "中级专家", DrawableRes2.ljf),
    ADVANCED(2, "高级专家", DrawableRes2.ljq),
    SENIOR(3, "资深专家", DrawableRes2.lj3);

    /**
     * 类型
     */
    private int type;
    /**
     * 标签名字
     */
    private String name;
    /**
     * 标签图标
     */
    private int icon;

    LevelLabel(int type, String name, int icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }

    /**
     * Returns the first constant whose type matches; any unknown type falls back to PRIMARY.
     */
    public static LevelLabel getLevel(int type) {
        for (LevelLabel label : LevelLabel.values()) {
            if (label.getType() == type) {
                return label;
            }
        }
        return LevelLabel.PRIMARY;
    }

    /**
     * getLevel never returns null, so an unknown type still yields PRIMARY's icon.
     */
    public static int getLevelIcon(int type) {
        return getLevel(type).getIcon();
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

}
