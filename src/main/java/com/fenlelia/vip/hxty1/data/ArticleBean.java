/*
 * Holds one news article or video as a mutable bean in which each field is read and written
 * directly and no method derives one field from another. Every field has a getter, and every field
 * except coverPicture also has a setter. Because the class implements ListItem, getItemType
 * reports its row type in a list. Because it is Serializable, the whole article, including its
 * labels and parsed body, can go through Java serialization.
 */
package com.fenlelia.vip.hxty1.data;

import adapter.ListItem;
import app.webimage.ClickSource;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableDetailBean;
import java.io.Serializable;
import java.util.List;

/**
 * A news article or video as the server returns it; the detail screens also keep its parsed body here.
 */
public class ArticleBean implements ListItem, Serializable {
    /**
     * setLike never touches likeCount, and setAttention and setFavorites change only their own
     * flag, so a caller that flips a flag must update any matching count itself.
     */
    private boolean like;
    private String id;
    private int commentCount;
    /**
     * userId is an int here while id is a String; a comment's userId is a String, so comparing the
     * two takes a conversion.
     */
    private int userId;
    private String imgUrl;
    private String coverPicture;
    private String nickName;
    private boolean attention;
    private boolean favorites;
    private String title;
    private String webShareUrl;
    private int likeCount;
    private String createdDate;
    private String headImgUrl;
    /**
     * itemType stays 0 until setItemType is called, so an article that nobody types reports 0
     * through getItemType.
     */
    private int itemType;
    private int commentStatus;
    private String preview;
    private String playUrl;
    private String keywords;
    /**
     * Java serialization writes labels and htmlParseData along with the article, so
     * IndexLableDetailBean and ClickSource must be Serializable as well, or writeObject throws
     * NotSerializableException.
     */
    private List<IndexLableDetailBean> labels;
    private ClickSource htmlParseData;
    private int mediaType;
    /**
     * content holds the body text and htmlParseData a parsed form of it; the setters keep no link
     * between them, so changing one does not refresh the other.
     */
    private String content;

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    /**
     * This implements ListItem's getItemType, the value a list reads to choose this item's row
     * type.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * Returns the stored list itself, not a copy, or null when no labels were set; editing it
     * changes this article.
     */
    public List<IndexLableDetailBean> getLabels() {
        return labels;
    }

    public void setLabels(List<IndexLableDetailBean> labels) {
        this.labels = labels;
    }

    public ClickSource getHtmlParseData() {
        return htmlParseData;
    }

    public void setHtmlParseData(ClickSource htmlParseData) {
        this.htmlParseData = htmlParseData;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
