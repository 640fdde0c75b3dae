/*
 * Models one selectable odd in a list: its position, title, value text, and flags for visibility,
 * whether it may be chosen and whether it is chosen. getPtResult turns the position into a result
 * label.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 用于情报管理：赔率选择列表
 */

public class MaterialOddViewModel {
    private int index;
    private String title;
    private String value;
    private boolean isShow;
    private boolean canSelect;
    private boolean selected;

    /**
     * The argument order differs from the field order: canSelect and selected come before isShow.
     * Swapping them at a call site still compiles but sets the wrong flags.
     */
    public MaterialOddViewModel(int index, String title, String value, boolean canSelect, boolean selected, boolean isShow) {
        this.index = index;
        this.title = title;
        this.value = value;
        this.canSelect = canSelect;
        this.selected = selected;
        this.isShow = isShow;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Maps index 0, 1 and 2 to 胜, 平 and 负, the same labels MaterialPublishReqMatchOdd gives its
     * win, draw and lose fields. Any other index returns an empty string.
     */
    public String getPtsResult(String sportType) {
        if (0 == index) {
            return "胜";
        } else if (1 == index) {
            return "平";
        } else if (2 == index) {
            return "负";
        } else {
            return "";
        }
    }

    public String getTitle() {
        return ValueUtils.nullToEmpty(title);
    }

    public String getValue() {
        return ValueUtils.nullToEmpty(value);
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
