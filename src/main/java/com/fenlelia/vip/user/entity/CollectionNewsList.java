/*
 * Holds one list entry's media links, counters, dates and flags in package-private fields, each
 * with a plain getter and setter that store and return values unchanged. It implements ListItem,
 * and getItemType returns whatever was last stored in itemType. No getter replaces null, so every
 * String may come back null. Each int defaults to 0 and each boolean to false until it is set.
 */
package com.fenlelia.vip.user.entity;

import adapter.ListItem;

public class CollectionNewsList implements ListItem {

    int appShowType;
    int commentCount;
    String coverPicture;
    String coverPictureHd;
    String createdDate;
    String footprintDate;
    /**
     * Boolean flag read through isGray rather than a get-prefixed getter.
     */
    boolean gray;
    String id;
    String imgUrl;
    /**
     * Stored as an int rather than a boolean; this class assigns no meaning to particular values.
     */
    int isDelete;
    /**
     * The getter keeps the field's name, but the setter drops the "is" prefix (setFavorite), so
     * bean-style tools see a property called favorite rather than isFavorite.
     */
    boolean isFavorite;
    /**
     * Same naming pattern as isFavorite: the getter is isLike and the setter is setLike.
     */
    boolean isLike;
    /**
     * Has no initializer, so the item type stays 0 until setItemType is called, unlike
     * CommunityPostList, which starts at 1002.
     */
    int itemType;
    int likeCount;
    String listImgUrl;
    int mediaType;
    String playUrl;
    String preview;
    int reviewStatus;
    int showType;
    String title;

    public int getAppShowType() {
        return appShowType;
    }

    public void setAppShowType(int appShowType) {
        this.appShowType = appShowType;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getCoverPictureHd() {
        return coverPictureHd;
    }

    public void setCoverPictureHd(String coverPictureHd) {
        this.coverPictureHd = coverPictureHd;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getFootprintDate() {
        return footprintDate;
    }

    public void setFootprintDate(String footprintDate) {
        this.footprintDate = footprintDate;
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    /**
     * Fulfils ListItem by returning the stored field as is, with no fallback for an unset value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public void setListImgUrl(String listImgUrl) {
        this.listImgUrl = listImgUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
