/*
 * Label model holding a display name, a background drawable id and a color int, built by
 * MaterialLabelCreator through the three-argument constructor; getName routes the name through
 * ValueUtils.nullToEmpty.
 */
package com.fenlelia.vip.hxty2.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class MaterialLabel {
    @SerializedName("name")
    private String name;

    @SerializedName("bgResId")
    private int bgResId;

    @SerializedName("color")
    private int color;

    /**
     * Stores the values as given; a null name is kept as null in the field.
     */
    public MaterialLabel(String name, int bgResId, int color) {
        this.name = name;
        this.bgResId = bgResId;
        this.color = color;
    }

    public int getBgResId() {
        return bgResId;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return ValueUtils.nullToEmpty(name);
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }
}
