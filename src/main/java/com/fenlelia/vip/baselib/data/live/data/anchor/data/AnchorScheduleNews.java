/*
 * Holds one schedule-page news entry that Gson fills from the title, imgUrl, mediaType and
 * commentCount keys. Getters and setters pass values through with no checks or conversion.
 */
package com.fenlelia.vip.baselib.data.live.data.anchor.data;

import com.google.gson.annotations.SerializedName;

/**
 * A news item on an anchor's schedule page (mediaType 1 = video).
 */
public class AnchorScheduleNews {

    @SerializedName("title")
    private String title;

    @SerializedName("imgUrl")
    private String imgUrl;

    /**
     * If the reply has no mediaType key, Gson leaves the Java default of 0.
     */
    @SerializedName("mediaType")
    private int mediaType;

    /**
     * This is a plain int, so a reply without this key reads back as 0 comments.
     */
    @SerializedName("commentCount")
    private int commentCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
