/*
 * Holds one banner entry as decoded by Gson, extending BannerInfo and mapping each JSON key
 * through @SerializedName onto a private field with a getter and setter. The image address lives
 * in this class's own img field and is reached through the overridden getImgUrl and setImgUrl, so
 * code that holds the object as a BannerInfo reads and writes the same value. Most string getters
 * pass the stored value through ValueUtils.nullToEmpty. getAppEntranceImg, getPosition and
 * getTransit return the field as stored, so they can yield null when the key was absent.
 */
package com.fenlelia.vip.baselib.data.live;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyBoxGroup;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.hxty2.entity.BannerInfo;

public class CommonBannerInfo extends BannerInfo{

    @SerializedName("appEntranceImg")
    private String appEntranceImg;
    @SerializedName("client")
    private String client;
    @SerializedName("img")
    private String img;   //banner图片地址
    @SerializedName("isShowWebViewRightView")
    private boolean isShowWebViewRightView = false;
    @SerializedName("link")
    private String link;  //链接url
    @SerializedName("mediaType")
    private String mediaType;
    @SerializedName("position")
    private String position;
    private LuckyBoxGroup luckyBoxGroup;
    @SerializedName("redirectType")
    private String redirectType;
    @SerializedName("relateType")
    private String relateType;
    @SerializedName("sorted")
    private String sorted;
    @SerializedName("sportType")
    private String sportType;
    @SerializedName("title")
    private String title;
    @SerializedName("transit")
    private String transit;

    public String getAppEntranceImg() {
        return appEntranceImg;
    }

    public void setAppEntranceImg(String appEntranceImg) {
        this.appEntranceImg = appEntranceImg;
    }

    public String getClient() {
        return ValueUtils.nullToEmpty(client);
    }

    public void setClient(String client) {
        this.client = client;
    }

    @Override
    public String getImgUrl() {
        return ValueUtils.nullToEmpty(img);
    }

    @Override
    public void setImgUrl(String img) {
        this.img = img;
    }

    public LuckyBoxGroup getLuckyBoxGroup() {
        return luckyBoxGroup;
    }

    public void setLuckyBoxGroup(LuckyBoxGroup luckyBoxGroup) {
        this.luckyBoxGroup = luckyBoxGroup;
    }

    public boolean isShowWebViewRightView() {
        return isShowWebViewRightView;
    }

    public void setShowWebViewRightView(boolean showWebViewRightView) {
        isShowWebViewRightView = showWebViewRightView;
    }

    public String getLink() {
        return ValueUtils.nullToEmpty(link);
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMediaType() {
        return ValueUtils.nullToEmpty(mediaType);
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Returns the raw field rather than going through ValueUtils.nullToEmpty like most getters
     * here, so callers must allow for null.
     */
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRedirectType() {
        return ValueUtils.nullToEmpty(redirectType);
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public String getRelateType() {
        return ValueUtils.nullToEmpty(relateType);
    }

    public void setRelateType(String relateType) {
        this.relateType = relateType;
    }

    public String getSorted() {
        return ValueUtils.nullToEmpty(sorted);
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public String getSportType() {
        return ValueUtils.nullToEmpty(sportType);
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getTitle() {
        return ValueUtils.nullToEmpty(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTransit() {
        return transit;
    }

    public void setTransit(String transit) {
        this.transit = transit;
    }
}
