/*
 * Holds one site-wide marquee notice for a big gift, decoded by Gson from the keys in
 * @SerializedName: user and anchor ids and names, gift name and count, and image and animation
 * URLs. Every getter sends its field through the private defaultV, so reads never return null,
 * while the setters store values unchanged.
 */
package com.fenlelia.vip.anchor;

import com.google.gson.annotations.SerializedName;

/*
VIP高级礼物全站走马灯

*/

public class VipBigGiftGlobalMarquee {

    @SerializedName("anchorId")
    private String anchorId;

    @SerializedName("anchorName")
    private String anchorName;

    @SerializedName("bigAnimationUrl")
    private String bigAnimationUrl;

    @SerializedName("coverUrl")
    private String coverUrl;

    @SerializedName("giftName")
    private String giftName;

    @SerializedName("giftUrl")
    private String giftUrl;

    @SerializedName("headUrl")
    private String headUrl;

    @SerializedName("num")
    private String num;


    @SerializedName("userId")
    private String userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("userNobility")//贵族代码
    private String userNobility;

    @SerializedName( "wealthImageUrl")
    private String wealthImageUrl;

    @SerializedName("svgaUrl")
    private String svgaUrl;


    /**
     * Returns "" for null and the value itself otherwise. Blank strings pass through untouched, so
     * callers still need isEmpty checks before loading a URL.
     */
    private String defaultV(String v) {
        if(v == null) {
            return "";
        }
        return v;
    }

    public String getAnchorId() {
        return defaultV(anchorId);
    }

    public String getAnchorName() {
        return defaultV(anchorName);
    }

    public String getBigAnimationUrl() {
        return defaultV(bigAnimationUrl);
    }

    public String getCoverUrl() {
        return defaultV(coverUrl);
    }

    public String getGiftName() {
        return defaultV(giftName);
    }

    public String getGiftUrl() {
        return defaultV(giftUrl);
    }

    public String getHeadUrl() {
        return defaultV(headUrl);
    }

    /**
     * The count is kept as a string, so parse it before any arithmetic. An absent count reads as
     * "", and Integer.parseInt("") throws NumberFormatException.
     */
    public String getNum() {
        return defaultV(num);
    }

    /**
     * svgaUrl and bigAnimationUrl come from separate keys, so either one can be empty while the
     * other is set.
     */
    public String getSvgaUrl() {
        return defaultV(svgaUrl);
    }

    public String getUserId() {
        return defaultV(userId);
    }

    public String getUserName() {
        return defaultV(userName);
    }

    public String getUserNobility() {
        return defaultV(userNobility);
    }

    public String getWealthImageUrl() {
        return defaultV(wealthImageUrl);
    }

    /**
     * The setters store null as given; the fallback to "" happens only when a getter reads the
     * field.
     */
    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setBigAnimationUrl(String bigAnimationUrl) {
        this.bigAnimationUrl = bigAnimationUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNobility(String userNobility) {
        this.userNobility = userNobility;
    }

    public void setWealthImageUrl(String wealthImageUrl) {
        this.wealthImageUrl = wealthImageUrl;
    }
}
