/*
 * Gson-mapped author of a micro-video, reached through MicroVideo.getUser. Its id is a numeric
 * long, whereas MicroVideo carries the author id as a String. String getters return "" instead of
 * null. attentionStatus drives the selected state of the follow control.
 */
package com.fenlelia.vip.micro_video.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MicroVideoUser implements Serializable {
    @SerializedName("id")

    private long id;
    @SerializedName("headImgUrl")

    private String headImgUrl;
    @SerializedName("nickname")

    private String nickname;
    @SerializedName("attentionStatus")
    private boolean attentionStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHeadImgUrl() {
        return defaultValue(headImgUrl);
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNickname() {
        return defaultValue(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(boolean attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    /**
     * Keeps avatar and nickname reads null-free even when the payload omits them.
     */
    private String defaultValue(String key) {
        return key == null ? "" : key;
    }
}
