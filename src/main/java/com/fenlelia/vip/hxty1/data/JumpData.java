/*
 * Holds an image URL and a news id, bound by Gson to the JSON keys imgUrl and newsId. The getters
 * return them unchanged, possibly null.
 */
package com.fenlelia.vip.hxty1.data;

import com.google.gson.annotations.SerializedName;

public class JumpData {
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("newsId")
    private String newsId;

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
