/*
 * News item that reuses InfoNews but returns the newsId key from getId, and reports isTop as true
 * for every instance.
 */
package com.fenlelia.vip.hxty1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.hxty1.data.InfoNews;

public class NewsTopBlocks extends InfoNews {
    @SerializedName("newsId")
    private String newsId;

    @Override
    public String getId() {
        return newsId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    @Override
    public boolean isTop() {
        return true;
    }
}
