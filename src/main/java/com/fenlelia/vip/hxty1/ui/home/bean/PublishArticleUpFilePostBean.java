/*
 * Records the outcome of an upload as a success flag plus two string-to-string maps. The
 * three-argument constructor sets all three at once. The no-argument constructor leaves the flag
 * false and both maps null, for Gson or the setters to fill.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PublishArticleUpFilePostBean {

    public PublishArticleUpFilePostBean() {
    }

    /**
     * The maps are stored as the passed references, so later changes made by the caller show
     * through the getters.
     */
    public PublishArticleUpFilePostBean(boolean uploadSuccess, Map<String, String> imgUrlMap, Map<String, String> preImgUrlMap) {
        this.uploadSuccess = uploadSuccess;
        this.imgUrlMap = imgUrlMap;
        this.preImgUrlMap = preImgUrlMap;
    }

    @SerializedName("uploadSuccess")
    private boolean uploadSuccess;
    @SerializedName("imgUrlMap")
    private Map<String, String> imgUrlMap;
    @SerializedName("preImgUrlMap")
    private Map<String, String> preImgUrlMap;

    public Map<String, String> getImgUrlMap() {
        return imgUrlMap;
    }

    public Map<String, String> getPreImgUrlMap() {
        return preImgUrlMap;
    }

    /**
     * The accessors are named UpSuccess, but Gson reads and writes the field under the key
     * uploadSuccess.
     */
    public boolean isUpSuccess() {
        return uploadSuccess;
    }

    public void setImgUrlMap(Map<String, String> imgUrlMap) {
        this.imgUrlMap = imgUrlMap;
    }

    public void setPreImgUrlMap(Map<String, String> preImgUrlMap) {
        this.preImgUrlMap = preImgUrlMap;
    }

    public void setUpSuccess(boolean upSuccess) {
        this.uploadSuccess = upSuccess;
    }
}
