/*
 * Pairs an image URL with the newsId it belongs to; Gson reads both from same-named keys, and the
 * getters return null for any missing key.
 */
package com.fenlelia.vip.hxty1.ui.personal.bean;

import com.google.gson.annotations.SerializedName;

public class PostImage {
    @SerializedName("imgUrl")
    String imgUrl;
    @SerializedName("newsId")
    String newsId;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
