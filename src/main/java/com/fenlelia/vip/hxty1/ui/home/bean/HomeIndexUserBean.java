/*
 * A Gson-mapped author profile with nickname, counts, id, description and head image URL, nested
 * inside HomeIndexTopBean as userBean. It is not Parcelable, which fits HomeIndexTopBean leaving
 * userBean out of its Parcel.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class HomeIndexUserBean {

    @SerializedName("nickname")
    private String nickname;
    /**
     * followerCount and articleCount are ints and stay 0 when their keys are absent, while the
     * String fields stay null.
     */
    @SerializedName("followerCount")
    private int followerCount;
    @SerializedName("articleCount")
    private int articleCount;
    /**
     * Here id is a String, so a numeric JSON id is read into it as text.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("personalDesc")
    private String personalDesc;
    @SerializedName("headImgUrl")
    private String headImgUrl;

    public String getNickname() {
        return nickname;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public String getId() {
        return id;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
