/*
 * Holds the author details shown on a news detail page and the current user's follow state for
 * that author. It is a plain bean whose fields are all set and read through accessors, and it is
 * Serializable so it can be passed as an extra.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;

/**
 * The author line of a news detail and whether the user follows the author.
 */
public class InfoDetailUserFollowBean implements Serializable {
    /**
     * True when the current user already follows this author.
     */
    private boolean hasFollow;
    private String userId;
    private String userName;
    private String userHeadImg;
    private String img;
    private String status;
    /**
     * Kept as the text the server sends, with no parsing here.
     */
    private String time;

    public boolean isHasFollow() {
        return hasFollow;
    }

    /**
     * Changes only this copy. Any follow request must be made elsewhere.
     */
    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
