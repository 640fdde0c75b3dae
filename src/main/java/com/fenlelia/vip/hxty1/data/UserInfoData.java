/*
 * Holds four strings given together to the constructor; there is no no-argument constructor, and
 * no value is checked, so any may be null.
 */
package com.fenlelia.vip.hxty1.data;

import java.io.Serializable;

/**
 * The author line of a post or article: id, name, avatar and time.
 */
public class UserInfoData implements Serializable {
    private String userId;
    private String nickName;
    private String headImgUrl;
    private String time;

    /**
     * Argument order is id, name, avatar, time; all four are strings, so swapped arguments still
     * compile.
     */
    public UserInfoData(String userId, String nickName, String headImgUrl, String time) {
        this.userId = userId;
        this.nickName = nickName;
        this.headImgUrl = headImgUrl;
        this.time = time;
    }

    /**
     * Returns userId, the same value as getUserId; there is no separate id field, so setUserId
     * changes what both return.
     */
    public String getId() {
        return userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
