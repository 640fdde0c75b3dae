/*
 * Describes a paged list response whose entries are MessageBean records; the list handling comes
 * from ResponseListBean. Most getters return raw fields, while getTitle strips HTML from titles,
 * and getUserId and getReplyMe replace empty values with "0" and "".
 */
package com.fenlelia.vip.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.data.bean.ResponseListBean;

import java.io.Serializable;

public class MessageInfo extends ResponseListBean<MessageInfo.MessageBean> implements Serializable {

    public static class MessageBean {
        @SerializedName("id")
        private String id;

        @SerializedName("type")
        private int type; // 对应的type

        @SerializedName("title")
        private String title;  // 对应的标题

        @SerializedName("meReply")
        private String meReply;

        @SerializedName("replyMe")
        private String replyMe;

        /**
         * 客户端自身用到的
         */
        private int isCommentOrReply;
        public void setIsCommentOrReply(int isCommentOrReply) {
            this.isCommentOrReply = isCommentOrReply;
        }
        public int getIsCommentOrReply() {
            return isCommentOrReply;
        }



        @SerializedName("mediaType")
        private int mediaType;

        @SerializedName("replyId")
        private String replyId;

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public String getReplyId() {
            return replyId;
        }

        @SerializedName("userId")
        private String userId;

        @SerializedName("headImgUrl")
        private String headImgUrl;

        @SerializedName("nickName")
        private String nickName;

        @SerializedName("createTime")
        private String createTime;

        @SerializedName("isLike")
        private boolean isLike;
        @SerializedName("parentId")
        private int parentId;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            String title ;
            // HTML is removed only when the text contains "<p"; a title like "<b>x</b>" with no
            // paragraph tag keeps its tags, and a null or empty title is returned as it is.
            if(TextUtils.isEmpty(this.title)|| !this.title.contains("<p")){
                 title = this.title;
            }else{
                 // The pattern is non-greedy, so each tag is removed on its own:
                 // "<p>Hi&nbsp;you</p>" becomes "Hi you". Only &nbsp; is decoded; other entities
                 // stay as written.
                 title  =   this.title  .replaceAll("<.*?>","" ).  replaceAll("&nbsp;"," ");
            }

            return title;
        }

        public String getMeReply() {
            return meReply;
        }

        public void setMeReply(String meReply) {
            this.meReply = meReply;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public String getUserId() {
            // Both null and "" become "0", so callers always get a non-empty id string.
            if(TextUtils.isEmpty(this.userId)) { // 用户的id为空
                return "0";
            }
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }


        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }


        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean like) {
            isLike = like;
        }


        public String getReplyMe() {
            // Null and empty both come back as "", so the result can be used without a null check.
            if (TextUtils.isEmpty(replyMe)) return "";
            return replyMe;
        }

        public void setReplyMe(String replyMe) {
            this.replyMe = replyMe;
        }
    }
}
