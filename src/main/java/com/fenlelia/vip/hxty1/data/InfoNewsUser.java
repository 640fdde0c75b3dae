/*
 * Holds one user's profile as read from JSON by Gson. Each field is bound to the JSON key in its
 * @SerializedName, so renaming a Java field is harmless, but changing the annotation string
 * changes which key is read or written. The counters and sex are ints and isAnchor is a boolean,
 * so a key missing from the JSON leaves them at 0 or false, while a missing String key leaves
 * null. Getters return fields as stored with no defaulting, and setters overwrite them, so callers
 * must handle null strings themselves.
 */
package com.fenlelia.vip.hxty1.data;

import com.google.gson.annotations.SerializedName;

public class InfoNewsUser {
    /**
     * Counts are plain ints with no range check, so negative values are stored as given. A JSON
     * number beyond int range fails parsing rather than wrapping.
     */
    @SerializedName("articleCount")
    private int articleCount;
    @SerializedName("attentionStatus")
    private String attentionStatus;
    @SerializedName("commentCount")
    private int commentCount;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("dynamicCount")
    private int dynamicCount;
    @SerializedName("favoriteCount")
    private int favoriteCount;
    @SerializedName("focusCount")
    private int focusCount;
    @SerializedName("followerCount")
    private int followerCount;
    @SerializedName("footprintCount")
    private int footprintCount;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("id")
    private String id;
    /**
     * The field keeps the JSON key isAnchor, but its accessors are isAnchor() and setAnchor().
     * Bean-style tools therefore see a property called anchor, while Gson, which reads fields
     * directly, still uses isAnchor.
     */
    @SerializedName("isAnchor")
    private boolean isAnchor;
    /**
     * Unlike isAnchor, this flag is an int, so its getter returns the raw number, and a JSON true
     * or false under this key fails to parse.
     */
    @SerializedName("isEditor")
    private int isEditor;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("personalDesc")
    private String personalDesc;
    @SerializedName("sex")
    private int sex;

    public int getArticleCount() {
        return articleCount;
    }

    public String getAttentionStatus() {
        return attentionStatus;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFootprintCount() {
        return footprintCount;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public int getIsEditor() {
        return isEditor;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public int getSex() {
        return sex;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public void setAttentionStatus(String attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDynamicCount(int dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFootprintCount(int footprintCount) {
        this.footprintCount = footprintCount;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEditor(int isEditor) {
        this.isEditor = isEditor;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

}
