/*
 * Carries a page number and a video flag, which Gson maps to "page" and "isVideo". When unset they
 * keep their defaults of 0 and false.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class InfoRequestBody {
    @SerializedName("page")
    private int page;
    @SerializedName("isVideo")
    private boolean isVideo;

    public int getPage() {
        return page;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
