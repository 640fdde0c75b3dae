/*
 * Carries a comment the app is about to publish, as plain string fields with getters and setters.
 * PublishCommentVM receives it through setRequestBean and reads it when it sends the comment. A
 * text-only comment uses only the comment type, content, news id and reply id. A comment with
 * pictures or a video passes every field to the server's update call, together with the media
 * URLs.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;

/**
 * A comment as the app sends it to the server.
 */
public class PublishCommentReqBean implements Serializable {
    /**
     * Sent as the comment id in the full update; a new comment can leave it null.
     */
    private String id;
    /**
     * Sent on both paths; the text-only path sends this and not type.
     */
    private String commentType;
    private String content;
    private String createdBy;
    /**
     * Dates are kept as strings and passed through unchanged, so their format is whatever the
     * caller sets.
     */
    private String createdDate;
    private String lastModifiedBy;
    private String lastModifiedDate;
    /**
     * A string here, unlike the int in the response bean, and sent as it is.
     */
    private String likeCount;
    private String mainCommentId;
    private String nickName;
    private String userId;
    private String newsId;
    /**
     * The comment being answered; the text-only path sends it next to the news id.
     */
    private String replyId;
    /**
     * Sent only by the full update, as its last value before the callback.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getMainCommentId() {
        return mainCommentId;
    }

    public void setMainCommentId(String mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
