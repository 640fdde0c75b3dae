/*
 * A Gson-mapped image entry with text content, a news id and an image URL, used as an element of
 * HomeIndexTopBean's imgList.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class HomeIndexImgBean {

    @SerializedName("content")
    private String content;
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("imgUrl")
    private String imgUrl;

    public String getContent() {
        return content;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
