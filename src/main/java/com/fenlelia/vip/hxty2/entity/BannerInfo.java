/*
 * Abstract banner model: subclasses decide how the image URL is stored and read, while the base
 * keeps a fallback drawable id that Gson maps from "defaultResId".
 */
package com.fenlelia.vip.hxty2.entity;

import com.google.gson.annotations.SerializedName;

public abstract class BannerInfo {
    public abstract void setImgUrl(String imgUrl);

    public abstract String getImgUrl();

    /**
     * 默认图片id
     */
    @SerializedName("defaultResId")
    protected int defaultResId;

    public int getDefaultResId() {
        return defaultResId;
    }

    public void setDefaultResId(int defaultResId) {
        this.defaultResId = defaultResId;
    }
}
