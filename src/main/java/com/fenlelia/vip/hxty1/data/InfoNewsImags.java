/*
 * One image entry of a news item, either listed in newsImgs from the JSON or built by InfoNews
 * from split cover-picture strings, in which case only imgUrl is set and content and newsId stay
 * null. Fields map to the JSON keys content, imgUrl and newsId.
 */
package com.fenlelia.vip.hxty1.data;

import com.google.gson.annotations.SerializedName;

public class InfoNewsImags {

    /**
     * content : string
     * imgUrl : string
     * newsId : string
     */
    @SerializedName("content")
    private String content;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("newsId")
    private String newsId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
