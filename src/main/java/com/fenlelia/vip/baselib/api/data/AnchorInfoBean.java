/*
 * Holds one anchor's public profile (ids, avatar URL, nickname and profile text) as read from JSON
 * by Gson, with every field bound to the JSON key of the same name and exposed through plain
 * getters and setters. It is Serializable, so instances can also pass through Java serialization.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnchorInfoBean implements Serializable {


    @SerializedName("anchorId")
    private long anchorId;

    @SerializedName("headImgUrl")
    private String headImgUrl;

    /**
     * Links the anchor to a match. Like the other long ids, it stays 0 when its key is absent from
     * the JSON.
     */
    @SerializedName("matchId")
    private long matchId;

    @SerializedName("nickName")
    private String nickName;


    @SerializedName("profile")
    private String profile;


    @SerializedName("userId")
    private long userId;


    public long getAnchorId() {
        return anchorId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public long getMatchId() {
        return matchId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfile() {
        return profile;
    }

    public long getUserId() {
        return userId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
