/*
 * News item whose string getters go through defaultValue, so callers get "" instead of null. type
 * and mediaType are ints that default to 0.
 */
package com.fenlelia.vip.hxty2.model.entity;

public class HotNews {

    private String id;
    private String newsTitle;//标题
    private String recommendTitle;
    private String newsId;
    private String relatedId;
    private String status;
    /**
     * type and mediaType are plain ints, so a missing value reads as 0, which cannot be told apart
     * from an explicit 0.
     */
    private int type;
    private int mediaType;

    /**
     * Only null is replaced; an empty or blank string is returned as stored.
     */
    private String defaultValue(String value) {
        return null == value ? "" : value;
    }

    public String getId() {
        return defaultValue(id);
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getNewsId() {
        return defaultValue(newsId);
    }

    public String getNewsTitle() {
        return defaultValue(newsTitle);
    }

    public String getRecommendTitle() {
        return defaultValue(recommendTitle);
    }

    public String getRelatedId() {
        return defaultValue(relatedId);
    }

    public String getStatus() {
        return defaultValue(status);
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
