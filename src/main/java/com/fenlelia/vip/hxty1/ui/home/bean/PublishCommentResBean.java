/*
 * Holds a saved comment as the server returns it, including the author's avatar URL and the
 * comment it answers. It moves between screens either as a Parcelable or as a Serializable. The
 * parcel constructor and writeToParcel must read and write the same fields in the same order,
 * because a Parcel has no field names. The CREATOR builds instances from a parcel and sizes
 * arrays.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A comment as the server returns it after it is saved.
 */
public class PublishCommentResBean implements Serializable, Parcelable {
    private String id;
    private String commentType;
    private String content;
    private String nickName;
    /**
     * Stored as an int, while the request bean holds the like count as a string.
     */
    private int likeCount;
    private String replyId;
    private String newsId;
    private String mainCommentId;
    private String userId;
    private String createdTime;
    private String headImgUrl;
    /**
     * The comment being replied to, or null for a top-level comment; it is written into the parcel
     * as a Serializable.
     */
    private CommentBean.ListBean parent;
    private int itemType;

    public PublishCommentResBean() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: ten strings, then the like count, then
     * the parent. Adding a field to one method without adding it at the same position in the other
     * shifts every later read.
     */
    protected PublishCommentResBean(Parcel in) {
        id = in.readString();
        commentType = in.readString();
        content = in.readString();
        nickName = in.readString();
        replyId = in.readString();
        newsId = in.readString();
        mainCommentId = in.readString();
        userId = in.readString();
        createdTime = in.readString();
        headImgUrl = in.readString();
        likeCount = in.readInt();
        // The cast relies on writeToParcel having stored a CommentBean.ListBean or null in this
        // slot.
        parent = (CommentBean.ListBean) in.readSerializable();
    }

    /**
     * Writes ten strings, then likeCount, then parent. The constructor above must mirror this
     * order exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(commentType);
        dest.writeString(content);
        dest.writeString(nickName);
        dest.writeString(replyId);
        dest.writeString(newsId);
        dest.writeString(mainCommentId);
        dest.writeString(userId);
        dest.writeString(createdTime);
        dest.writeString(headImgUrl);
        dest.writeInt(likeCount);
        dest.writeSerializable(parent);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Lets a parcel rebuild the bean through the parcel constructor, for example when it is passed
     * as an Intent extra.
     */
    public static final Creator<PublishCommentResBean> CREATOR = new Creator<PublishCommentResBean>() {
        @Override
        public PublishCommentResBean createFromParcel(Parcel in) {
            return new PublishCommentResBean(in);
        }

        @Override
        public PublishCommentResBean[] newArray(int size) {
            return new PublishCommentResBean[size];
        }
    };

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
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

    /**
     * The accessor is named for a created date but reads and writes the createdTime field.
     */
    public String getCreatedDate() {
        return createdTime;
    }

    public void setCreatedDate(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }


    public CommentBean.ListBean getParent() {
        return parent;
    }

    public void setParent(CommentBean.ListBean parent) {
        this.parent = parent;
    }
}
