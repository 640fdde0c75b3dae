/*
 * Describes a page of comments as the JSON comes in, with ResponseListBean holding the list of
 * ListBean rows. Each row is also a ListItem, so its itemType picks its layout in a multi-type
 * adapter. A row may carry its parent comment for quoting the reply target. Both classes are
 * Serializable, so a page or a comment can be passed as a Serializable extra.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import com.fenlelia.vip.common.data.bean.ResponseListBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import adapter.ListItem;

/**
 * A page of comments of a content item (news, post, video), each with its reply count.
 */
public class CommentBean extends ResponseListBean<CommentBean.ListBean> implements Serializable {

    /** One comment; parent is the comment it replies to. */
    public static class ListBean implements ListItem, Serializable {
        private int id;
        private String commentType;
        private String content;
        private String nickName;
        private String headImgUrl;
        private int likeCount;
        /**
         * Filled from either "isLike" or "like" in the JSON, so both response shapes set it.
         */
        @SerializedName(value = "isLike", alternate = {"like"})
        private boolean isLike;
        /**
         * The number of replies under this comment.
         */
        private int sonNum;
        private String replyId;
        private String newsId;
        private String mainCommentId;
        private String userId;
        private String createdDate;
        private ListBean parent;
        /**
         * Flags whether all of this comment's replies are to be shown.
         */
        private boolean diaplayAllReply;
        /**
         * Returned by getItemType and set through setItemType, it chooses which row layout the
         * adapter uses.
         */
        private int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /** The id as a saved comment returns it, in text. */
        public void setId(String id) {
            try {
                // Null gives 0, " 42 " gives 42, and text that is not a number, such as "abc",
                // falls to 0 below instead of throwing.
                this.id = id == null ? 0 : Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                this.id = 0;
            }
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

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        /**
         * The getter keeps the field name after the "is" prefix, hence isIsLike.
         */
        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public int getSonNum() {
            return sonNum;
        }

        public void setSonNum(int sonNum) {
            this.sonNum = sonNum;
        }

        public String getReplyId() {
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getMainCommentId() {
            return mainCommentId;
        }

        public void setMainCommentId(String mainCommentId) {
            this.mainCommentId = mainCommentId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public ListBean getParent() {
            return parent;
        }

        public void setParent(ListBean parent) {
            this.parent = parent;
        }

        public boolean isDiaplayAllReply() {
            return diaplayAllReply;
        }

        public void setDiaplayAllReply(boolean diaplayAllReply) {
            this.diaplayAllReply = diaplayAllReply;
        }
    }
}
