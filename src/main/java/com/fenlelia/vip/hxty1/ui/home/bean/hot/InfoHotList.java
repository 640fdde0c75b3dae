/*
 * Extends the hot header data with a news section, so one JSON object yields banners, bullets,
 * special blocks, a news list, pinned news items and an update count. The constructor only
 * forwards the header fields. The news fields are filled by Gson or by the setters.
 */
package com.fenlelia.vip.hxty1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.hxty1.ui.personal.bean.info.InfoNewsList;

import java.util.List;

public class InfoHotList extends InfoHotHeaderData {

    public InfoHotList(List<CommonBannerInfo> bannerList, List<BulletBlocks> bulletBlocks, SpecialBlocks specialBlocks) {
        super(bannerList, bulletBlocks, specialBlocks);
    }

    @SerializedName("news")
    private InfoNewsList news;
    @SerializedName("newsTopBlocks")
    private List<NewsTopBlocks> newsTopBlocks;
    /**
     * Primitive int, so it reads 0 when updateNum is absent.
     */
    @SerializedName("updateNum")
    private int updateNum;


    public InfoNewsList getNews() {
        return news;
    }

    public List<NewsTopBlocks> getNewsTopBlocks() {
        return newsTopBlocks;
    }

    public int getUpdateNum() {
        return updateNum;
    }

    public void setNews(InfoNewsList news) {
        this.news = news;
    }

    public void setNewsTopBlocks(List<NewsTopBlocks> newsTopBlocks) {
        this.newsTopBlocks = newsTopBlocks;
    }

    public void setUpdateNum(int updateNum) {
        this.updateNum = updateNum;
    }
}
