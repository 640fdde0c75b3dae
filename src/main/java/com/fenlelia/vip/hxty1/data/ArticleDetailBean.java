/*
 * Holds a news detail reply: the article in news, a parsed body in htmlParseData and related
 * articles in currentNews, each read and written directly with no checks.
 */
package com.fenlelia.vip.hxty1.data;

import app.webimage.ClickSource;
import java.io.Serializable;
import java.util.List;

/**
 * A news detail: the article, its parsed HTML body and the related articles.
 */
public class ArticleDetailBean implements Serializable {
    private ArticleBean news;
    /**
     * This ClickSource is separate from news.getHtmlParseData(); nothing here copies one into the
     * other.
     */
    private ClickSource htmlParseData;
    private List<ArticleBean> currentNews;

    public ArticleBean getNews() {
        return news;
    }

    public void setNews(ArticleBean news) {
        this.news = news;
    }

    public ClickSource getHtmlParseData() {
        return htmlParseData;
    }

    public void setHtmlParseData(ClickSource htmlParseData) {
        this.htmlParseData = htmlParseData;
    }

    public List<ArticleBean> getCurrentNews() {
        return currentNews;
    }

    public void setCurrentNews(List<ArticleBean> currentNews) {
        this.currentNews = currentNews;
    }

}
