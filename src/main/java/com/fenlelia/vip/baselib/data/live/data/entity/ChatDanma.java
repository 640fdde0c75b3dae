/*
 * Describes one chat or on-screen message as read from JSON by Gson: who sent it, its text and
 * color, a type code, and image URLs for its background and gift art. Most String getters turn a
 * null field into an empty string, so callers can use the result without a null check. getColor is
 * the exception and returns the field as is. The nested BubbleBG only groups three bitmaps and is
 * not filled by this class.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

public class ChatDanma {

    @SerializedName("type")
    private int type;
    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("userName")
    private String userName;
    @SerializedName("color")
    private String color;
    @SerializedName("content")
    private String content;
    @SerializedName("centerBGUrl")
    private String centerBGUrl;
    @SerializedName("leftBGUrl")
    private String leftBGUrl;
    @SerializedName("rightBGUrl")
    private String rightBGUrl;
    @SerializedName("giftBgUrl")
    private String giftBgUrl;
    @SerializedName("giftUrl")
    private String giftUrl;
    /**
     * The JSON key is spelled gitfInfo, like the field and its accessors, so correcting the
     * spelling here alone would stop Gson from filling the field.
     */
    @SerializedName("gitfInfo")
    private String gitfInfo;

    /**
     * Used only by getContent; the other getters repeat the same null check inline.
     */
    private String getDefault(String str) {
        return str == null ? "" : str;
    }

    public String getAnchorName() {
        return anchorName == null ? "" : anchorName;
    }

    public String getCenterBGUrl() {
        return centerBGUrl == null ? "" : centerBGUrl;
    }

    /**
     * Unlike the other String getters, this one can return null, so callers must check it before
     * parsing or comparing.
     */
    public String getColor() {
        return color;
    }

    public String getContent() {
        return getDefault(content);
    }

    public String getGiftBgUrl() {
        return giftBgUrl == null ? "" : giftBgUrl;
    }

    public String getGiftUrl() {
        return giftUrl == null ? "" : giftUrl;
    }

    public String getGitfInfo() {
        return gitfInfo == null ? "" : gitfInfo;
    }

    public String getLeftBGUrl() {
        return leftBGUrl == null ? "" : leftBGUrl;
    }

    public String getRightBGUrl() {
        return rightBGUrl == null ? "" : rightBGUrl;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setCenterBGUrl(String centerBGUrl) {
        this.centerBGUrl = centerBGUrl;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGiftBgUrl(String giftBgUrl) {
        this.giftBgUrl = giftBgUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setGitfInfo(String gitfInfo) {
        this.gitfInfo = gitfInfo;
    }

    public void setLeftBGUrl(String leftBGUrl) {
        this.leftBGUrl = leftBGUrl;
    }

    public void setRightBGUrl(String rightBGUrl) {
        this.rightBGUrl = rightBGUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Holds three Bitmap slices for the left, center and right parts of a bubble background,
     * assigned directly through public fields.
     */
    public static class BubbleBG {
        public Bitmap centerBitmap;
        public Bitmap leftBitmap;
        public Bitmap rightBitmap;
    }
}
