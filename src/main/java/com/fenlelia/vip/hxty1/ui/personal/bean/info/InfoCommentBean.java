/*
 * A comment or reply record mapped by Gson, with the commenter's profile, images, video, like
 * state and an optional nested parent of the same type. Most getters return fields unchanged, but
 * several derive their result. The comment id falls back to replyId, and the comment type prefers
 * isCommentOrReply over commentType. newsId falls back to originalId, and a title wrapped in
 * paragraph tags is trimmed to plain text before the first image tag.
 */
package com.fenlelia.vip.hxty1.ui.personal.bean.info;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 媒体号评论信息
 */
public class InfoCommentBean {
    /**
     * getCommenId uses this when commenId is empty or "0".
     */
    @SerializedName("replyId")
    private String replyId;//回复id
    /**
     * Gson fills this field from either mainCommentId or parentId; if both keys appear, the one
     * read last wins.
     */
    @SerializedName(value = "mainCommentId", alternate = "parentId")
    private int mainCommentId;//父评论id
    @SerializedName("commentType")
    private int commentType;
    @SerializedName("type")
    private int type;
    @SerializedName("content")
    private String content;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("imgUrl")
    private List<String> imgUrl;
    @SerializedName("imgUrl1")
    private String imgUrl1;
    @SerializedName("imgUrl2")
    private String imgUrl2;
    @SerializedName("imgUrl3")
    private String imgUrl3;
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("isCommentOrReply")
    private int isCommentOrReply;

    /**
     * Also the fallback that getNewsId returns when newsId is empty.
     */
    @SerializedName("originalId")//原文id
    private String originalId;

    @SerializedName("isLike")
    private boolean isLike;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("meReply")
    String meReply;//关联的回复内容
    @SerializedName("mediaType")
    private int mediaType;
    @SerializedName("nickName")
    private String nickName;
    /**
     * Same type as this class, so Gson recurses into it; stays null when the key is missing, and
     * getParent returns it without a default.
     */
    @SerializedName("parent")
    private InfoCommentBean parent;
    @SerializedName("sonNum")
    private int sonNum;
    @SerializedName("title")
    private String title;
    @SerializedName("userId")
    private String userId;
    @SerializedName("videoCoverUrl")
    private String videoCoverUrl;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("commenId")
    private String commenId;

    public String getCommenId() {
        // Null, empty and the literal "0" all count as no id, and replyId is returned instead,
        // which may itself be null. For example, commenId "0" with replyId "57" yields "57".
        // isEmpty runs first, so equals is never called on null.
        return TextUtils.isEmpty(commenId) || commenId.equals("0") ? replyId : commenId;
    }

    /**
     * For example, isCommentOrReply 2 gives 1, while 0 or a negative value returns the stored
     * commentType. While isCommentOrReply is positive, setCommentType has no visible effect.
     */
    public int getCommentType() {
        // isCommentOrReply 大于 0 时，减 1 即为评论类型
        return isCommentOrReply > 0 ? isCommentOrReply - 1 : commentType;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }


    public int getIsCommentOrReply() {
        return isCommentOrReply;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMainCommentId() {
        return mainCommentId;
    }

    public String getMeReply() {
        return meReply;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getNewsId() {
        // An empty or null newsId falls back to originalId, so the result can still be null when
        // both are missing.
        if (TextUtils.isEmpty(newsId)) return getOriginalId();
        return newsId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOriginalId() {
        return originalId;
    }

    public InfoCommentBean getParent() {
        return parent;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getSonNum() {
        return sonNum;
    }

    public String getTitle() {
        // Only titles containing <p> are rewritten. Every <p> and </p> is removed, then the text
        // is cut at the first <img, dropping it and everything after. For example, "<p>Hi<img
        // src=x></p>" becomes "Hi". Titles without <p> come back unchanged, even if they contain
        // image tags.
        if (!TextUtils.isEmpty(title) && title.contains("<p>")) {
            String html = title.replace("<p>", "").replaceAll("</p>", "");
            if (html.indexOf("<img") > -1) {
                html = html.substring(
                        0, html.indexOf("<img"));
            }
            return html;
        }
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }


    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setCommenId(String commenId) {
        this.commenId = commenId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }

    public void setIsCommentOrReply(int isCommentOrReply) {
        this.isCommentOrReply = isCommentOrReply;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMainCommentId(int mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public void setMeReply(String meReply) {
        this.meReply = meReply;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public void setParent(InfoCommentBean parent) {
        this.parent = parent;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
