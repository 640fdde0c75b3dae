/*
 * Holds a user's space data for serialization; Gson fills each field from the JSON key named in
 * its SerializedName annotation, so field and getter names can differ from the keys, as anchor
 * does from isAnchor. Getters and setters only read and write the fields, with no checks, defaults
 * or derived values. Keys absent from the response leave the Java defaults: null for strings, 0
 * for counts and int flags, false for booleans.
 */
package com.fenlelia.vip.hxty1.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user's space as the news server returns it: profile, roles and the counts shown on the tabs.
 */
public class PersonalInfo implements Serializable {
    /**
     * Record id kept as a string, separate from userId; nothing here relates the two or checks
     * either for null.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("nickname")
    private String nickname;
    /**
     * Filled from the JSON key isAnchor and read through isAnchor(); the annotation, not the field
     * name, decides the key, so renaming the field is safe but editing the annotation string is
     * not.
     */
    @SerializedName("isAnchor")
    private boolean anchor;
    /**
     * Unlike anchor, attention and author, this role flag and isEditor and isNewsAdmin are ints,
     * so the server's value is kept as a number and callers compare it themselves; an absent key
     * reads as 0.
     */
    @SerializedName("isProphecyAuthor")
    private int isProphecyAuthor;
    @SerializedName("isEditor")
    private int isEditor;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    /**
     * Kept as its own string; nothing ties it to anchor, so it can be set while anchor is false,
     * or the reverse.
     */
    @SerializedName("anchorId")
    private String anchorId;
    /**
     * Read with isAttention() and changed locally with setAttention, which only sets this field on
     * this object.
     */
    @SerializedName("isAttention")
    private boolean attention;
    /**
     * Each count below is stored exactly as received and none is computed from another; for
     * example commentCount and newsCommentCount come from different keys and can differ.
     */
    @SerializedName("postCount")
    private int postCount;
    @SerializedName("isNewsAdmin")
    private int isNewsAdmin;
    @SerializedName("articleCount")
    private int articleCount;
    @SerializedName("informationCount")
    private int informationCount;
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("fansCount")
    private int fansCount;
    @SerializedName("focusCount")
    private int focusCount;
    @SerializedName("background")
    private String background;
    @SerializedName("levelImg")
    private String levelImg;
    @SerializedName("wealthLevelImg")
    private String wealthLevelImg;
    @SerializedName("newsCommentCount")
    private int newsCommentCount;
    @SerializedName("videoCount")
    private int videoCount;
    @SerializedName("dynamicCount")
    private int dynamicCount;
    /**
     * favoriteCount and footprintCount have news-prefixed twins further down, each read from its
     * own key, so updating one of a pair leaves the other unchanged.
     */
    @SerializedName("favoriteCount")
    private int favoriteCount;
    @SerializedName("footprintCount")
    private int footprintCount;
    @SerializedName("personalDesc")
    private String personalDesc;
    @SerializedName("isAuthor")
    private boolean author;
    /**
     * Kept as the raw string from the response; it is not parsed or validated here, so its format
     * is whatever was received.
     */
    @SerializedName("createTime")
    private String createTime;
    /**
     * The annotation string must match the JSON key character for character, spelling included, or
     * Gson leaves this field null.
     */
    @SerializedName("nobiliyImg")
    private String nobiliyImg;
    @SerializedName("newsFavoriteCount")
    private int newsFavoriteCount;
    @SerializedName("newsFootprintCount")
    private int newsFootprintCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Boolean getters use the is-prefix form, so this returns the anchor field, while
     * getIsProphecyAuthor returns an int.
     */
    public boolean isAnchor() {
        return anchor;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public int getIsProphecyAuthor() {
        return isProphecyAuthor;
    }

    public void setIsProphecyAuthor(int isProphecyAuthor) {
        this.isProphecyAuthor = isProphecyAuthor;
    }

    public int getIsEditor() {
        return isEditor;
    }

    public void setIsEditor(int isEditor) {
        this.isEditor = isEditor;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public int getIsNewsAdmin() {
        return isNewsAdmin;
    }

    public void setIsNewsAdmin(int isNewsAdmin) {
        this.isNewsAdmin = isNewsAdmin;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public int getInformationCount() {
        return informationCount;
    }

    public void setInformationCount(int informationCount) {
        this.informationCount = informationCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public String getWealthLevelImg() {
        return wealthLevelImg;
    }

    public void setWealthLevelImg(String wealthLevelImg) {
        this.wealthLevelImg = wealthLevelImg;
    }

    public int getNewsCommentCount() {
        return newsCommentCount;
    }

    public void setNewsCommentCount(int newsCommentCount) {
        this.newsCommentCount = newsCommentCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(int dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getFootprintCount() {
        return footprintCount;
    }

    public void setFootprintCount(int footprintCount) {
        this.footprintCount = footprintCount;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public boolean isAuthor() {
        return author;
    }

    public void setAuthor(boolean author) {
        this.author = author;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNobiliyImg() {
        return nobiliyImg;
    }

    public void setNobiliyImg(String nobiliyImg) {
        this.nobiliyImg = nobiliyImg;
    }

    public int getNewsFavoriteCount() {
        return newsFavoriteCount;
    }

    public void setNewsFavoriteCount(int newsFavoriteCount) {
        this.newsFavoriteCount = newsFavoriteCount;
    }

    public int getNewsFootprintCount() {
        return newsFootprintCount;
    }

    public void setNewsFootprintCount(int newsFootprintCount) {
        this.newsFootprintCount = newsFootprintCount;
    }

}
