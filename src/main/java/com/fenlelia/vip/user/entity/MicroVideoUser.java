/*
 * Holds the author of a micro-video as parsed by Gson, with null String fields read back as empty
 * strings through defaultValue. id is a long and attentionStatus a boolean, so they stay 0 and
 * false when the JSON omits them.
 */
package com.fenlelia.vip.user.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MicroVideoUser implements Serializable {


    @SerializedName("attentionStatus")
    private boolean attentionStatus;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("id")
    private long id;
    @SerializedName("nickname")
    private String nickname;

    /**
     * Applies the same null-to-empty rule as MicroVideoList to headImgUrl and nickname.
     */
    private String defaultValue(String str) {
        return str == null ? "" : str;
    }

    public boolean isAttentionStatus() {
        return attentionStatus;
    }

    public String getHeadImgUrl() {
        return defaultValue(headImgUrl);
    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return defaultValue(nickname);
    }

    public void setAttentionStatus(boolean attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
