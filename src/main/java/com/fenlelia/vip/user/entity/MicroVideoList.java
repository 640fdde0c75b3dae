/*
 * Holds one micro-video entry that Gson parses from JSON, with each field bound to its JSON key by
 * @SerializedName, and offers it to a list adapter through ListItem. Every String getter passes
 * its field through defaultValue, so callers get an empty string instead of null, and getUser
 * substitutes an empty MicroVideoUser. The int and boolean fields keep their Java defaults of 0
 * and false when a key is absent.
 */
package com.fenlelia.vip.user.entity;

import com.google.gson.annotations.SerializedName;

import adapter.ListItem;

public class MicroVideoList implements ListItem {


    /**
     * The counts arrive as strings, not numbers, so any caller that needs arithmetic on
     * commentCount, likeCount, pageViews or sharesCount must parse them. A missing key reads back
     * as "", not "0".
     */
    @SerializedName("commentCount")
    private String commentCount;
    @SerializedName("coverPicture")
    private String coverPicture;
    @SerializedName("high")
    private int high;
    @SerializedName("id")
    private String id;
    @SerializedName("likeCount")
    private String likeCount;
    @SerializedName("isFavorite")
    private boolean isFavorite;
    @SerializedName("isLike")
    private boolean isLike;
    @SerializedName("webShareUrl")
    private String webShareUrl;
    @SerializedName("pageViews")
    private String pageViews;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("sharesCount")
    private String sharesCount;
    @SerializedName("title")
    private String title;
    @SerializedName("deleted")
    private boolean deleted;
    @SerializedName("user")
    private MicroVideoUser user;
    @SerializedName("userId")
    private String userId;
    @SerializedName("width")
    private int width;

    int itemType;

    /**
     * All String getters share this null-to-empty guard. An empty string passes through unchanged,
     * so "" and a missing value look the same to callers.
     */
    private String defaultValue(String str) {
        return str == null ? "" : str;
    }

    public String getCommentCount() {
        return defaultValue(commentCount);
    }

    public String getCoverPicture() {
        return defaultValue(coverPicture);
    }

    public int getHigh() {
        return high;
    }

    public String getId() {
        return defaultValue(id);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLikeCount() {
        return defaultValue(likeCount);
    }

    public String getPageViews() {
        return defaultValue(pageViews);
    }

    public String getPlayUrl() {
        return defaultValue(playUrl);
    }

    public String getSharesCount() {
        return defaultValue(sharesCount);
    }

    public String getTitle() {
        return defaultValue(title);
    }

    /**
     * When user is null, this returns a fresh MicroVideoUser on each call without storing it, so
     * changes made to that object are lost. Call setUser to attach a lasting one.
     */
    public MicroVideoUser getUser() {
        return user == null ? new MicroVideoUser() : user;
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public String getWebShareUrl() {
        return defaultValue(webShareUrl);
    }

    public int getWidth() {
        return width;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setPageViews(String pageViews) {
        this.pageViews = pageViews;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSharesCount(String sharesCount) {
        this.sharesCount = sharesCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(MicroVideoUser user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
