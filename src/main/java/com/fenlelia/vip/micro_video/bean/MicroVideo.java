/*
 * Gson-mapped micro-video record shared by the adapters here. Every String getter returns "" in
 * place of null through defaultValue, and getUser returns an empty user rather than null, so
 * callers never null-check. Counts stay strings that the adapters parse. Width and high default to
 * 0 when absent, which sends the adapters to their fallback sizes. Serializable lets an instance
 * travel in an Intent or Bundle, and ListItem places it in lists with a single item type.
 */
package com.fenlelia.vip.micro_video.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import adapter.ListItem;

public class MicroVideo implements ListItem, Serializable {

    @SerializedName("coverPicture")

    private String coverPicture;

    @SerializedName("title")

    private String title;
    @SerializedName("user")
    private MicroVideoUser user;
    @SerializedName("id")

    private String id;

    /**
     * The JSON key keeps its "is" prefix, so the payload must send "isFavorite", not "favorite".
     * The same holds for isLike.
     */
    @SerializedName("isFavorite")
    private boolean isFavorite;
    @SerializedName("playUrl")

    private String playUrl;

    @SerializedName("userId")
    private String userId;

    /**
     * Like, comment, share and view counts arrive as strings and are parsed at display time, not
     * here.
     */
    @SerializedName("likeCount")
    private String likeCount;
    @SerializedName("commentCount")
    private String commentCount;

    @SerializedName("isLike")
    private boolean isLike;

    @SerializedName("webShareUrl")
    private String webShareUrl;

    @SerializedName("sharesCount")
    private String sharesCount;

    @SerializedName("pageViews")
    private String pageViews;

    @SerializedName("deleted")
    private boolean deleted;

    /**
     * The key for height is "high". A missing value leaves 0, which the home grid treats as
     * unknown.
     */
    @SerializedName("width")
    private int width;
    @SerializedName("high")
    private int high;

    public String getCoverPicture() {
        return defaultValue(coverPicture);
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;

    }

    public String getTitle() {
        return defaultValue(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return defaultValue(id);
    }


    public void setId(String id) {
        this.id = id;
    }

    public boolean isFavorite() {
        return isFavorite;
    }


    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * When no user was sent, each call builds a fresh empty user. Setters called on that returned
     * object are not stored back in this record.
     */
    public MicroVideoUser getUser() {
        MicroVideoUser user = this.user;
        return user == null ? new MicroVideoUser() : user;
    }

    public void setUser(MicroVideoUser user) {
        this.user = user;
    }

    public String getPlayUrl() {
        return defaultValue(playUrl);
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public boolean isLike() {
        return isLike;
    }


    public void setLike(boolean like) {
        isLike = like;
    }


    public String getSharesCount() {
        return defaultValue(sharesCount);
    }

    public void setSharesCount(String sharesCount) {
        this.sharesCount = sharesCount;
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLikeCount() {
        return defaultValue(likeCount);

    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;

    }

    public String getCommentCount() {

        return defaultValue(commentCount);

    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getWebShareUrl() {
        return defaultValue(webShareUrl);
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }


    /**
     * Every MicroVideo reports type 0, so a multi-type list gives them one layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }


    public String getPageViews() {
        return defaultValue(pageViews);
    }

    public void setPageViews(String pageViews) {
        this.pageViews = pageViews;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int weight) {
        this.width = weight;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int height) {
        this.high = height;
    }

    /**
     * Setters store null as given; only reads are mapped to "".
     */
    private String defaultValue(String key) {
        return key == null ? "" : key;
    }
}
