/*
 * Gathers fifteen values, fourteen strings and one ArrayList of IndexLableLetterBean, under the
 * JSON keys given in each annotation. A caller fills it through the setters, and Gson then writes
 * the fields by those keys. The class adds no checks or defaults of its own. Unlike the other
 * beans here it does not implement Serializable, so it can be turned into JSON but not passed
 * through Java object serialization.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PublishArticleOrVideoReqBody {

    /**
     * categoryId, mediaType, pageViews, sportType and userId are held as strings, so even numeric
     * values are written quoted, e.g. categoryId "12" becomes "categoryId":"12" rather than a
     * number.
     */
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("content")
    private String content;
    @SerializedName("coverPicture")
    private String coverPicture;
    @SerializedName("coverPictureHd")
    private String coverPictureHd;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("keywords")
    private String keywords;
    /**
     * Typed as ArrayList, so setLabels accepts only an ArrayList; a List from elsewhere has to be
     * copied into one first.
     */
    @SerializedName("labels")
    private ArrayList<IndexLableLetterBean> labels;
    @SerializedName("mediaType")
    private String mediaType;
    @SerializedName("pageViews")
    private String pageViews;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("preview")
    private String preview;
    @SerializedName("releaseSource")
    private String releaseSource;
    @SerializedName("sportType")
    private String sportType;
    @SerializedName("title")
    private String title;
    /**
     * With Gson's default settings, any field left null, including this one, is omitted from the
     * written JSON instead of being sent as null.
     */
    @SerializedName("userId")
    private String userId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getCoverPictureHd() {
        return coverPictureHd;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public ArrayList<IndexLableLetterBean> getLabels() {
        return labels;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getPageViews() {
        return pageViews;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPreview() {
        return preview;
    }

    public String getReleaseSource() {
        return releaseSource;
    }

    public String getSportType() {
        return sportType;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setCoverPictureHd(String coverPictureHd) {
        this.coverPictureHd = coverPictureHd;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLabels(ArrayList<IndexLableLetterBean> labels) {
        this.labels = labels;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setPageViews(String pageViews) {
        this.pageViews = pageViews;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setReleaseSource(String releaseSource) {
        this.releaseSource = releaseSource;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
