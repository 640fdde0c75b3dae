/*
 * Holds one comment as Gson maps it from the server's JSON. Every field carries a SerializedName
 * equal to its own name, so the JSON keys stay fixed even if a Java field is renamed. A reply
 * nests the comment it answers in parent, itself a CommitBean, so a chain of replies is read and
 * serialized as one nested tree. Keys absent from the JSON leave ints at 0, booleans false and
 * objects null.
 */
package com.fenlelia.vip.hxty1.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import adapter.ListItem;

/**
 * One comment of a news article as the server returns it; parent is the comment it replies to.
 */
public class CommitBean implements ListItem, Serializable {
    /**
     * id is an int, yet newsId, replyId and userId are Strings; newsId matches ArticleBean's
     * String id, while userId differs from ArticleBean's int userId.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("like")
    private boolean like;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("sonNum")
    private int sonNum;
    @SerializedName("replyId")
    private String replyId;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    /**
     * Up to three images come as separate fields rather than a list; any one the server omits
     * stays null.
     */
    @SerializedName("imgUrl1")
    private String imgUrl1;
    @SerializedName("imgUrl2")
    private String imgUrl2;
    @SerializedName("imgUrl3")
    private String imgUrl3;
    @SerializedName("content")
    private String content;
    @SerializedName("args")
    private int args;
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("nickName")
    private String nickName;
    /**
     * parent holds the whole replied-to comment, not just its id, so Gson builds it as a nested
     * CommitBean and Java serialization writes the chain along with this comment; a comment sent
     * without parent keeps it null.
     */
    @SerializedName("parent")
    private CommitBean parent;
    @SerializedName("videoCoverUrl")
    private String videoCoverUrl;
    @SerializedName("createdTime")
    private String createdTime;
    @SerializedName("userId")
    private String userId;
    /**
     * itemType comes from the JSON like any other field and is what getItemType returns, so the
     * server's value picks the row type unless setItemType replaces it; without the key it is 0.
     */
    @SerializedName("itemType")
    private int itemType;
    @SerializedName("commentSize")
    private int commentSize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getArgs() {
        return args;
    }

    public void setArgs(int args) {
        this.args = args;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public CommitBean getParent() {
        return parent;
    }

    public void setParent(CommitBean parent) {
        this.parent = parent;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The override shows that getItemType is declared by ListItem; a list holding CommitBeans
     * reads each row type here.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getCommentSize() {
        return commentSize;
    }

    public void setCommentSize(int commentSize) {
        this.commentSize = commentSize;
    }

}
