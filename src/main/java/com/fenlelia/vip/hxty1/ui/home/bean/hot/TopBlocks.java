/*
 * Gson holder for one top block entry with the same JSON keys and field types as BulletBlocks: an
 * image URL, a title, an id and jump target fields. It exposes them through plain getters and
 * setters.
 */
package com.fenlelia.vip.hxty1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;

public class TopBlocks {
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("jumpUrl")
    private String jumpUrl;
    /**
     * Primitive int, so it stays 0 when jumpType is absent or null, while each String field stays
     * null.
     */
    @SerializedName("jumpType")
    private int jumpType;
    @SerializedName("matchId")
    private String matchId;
    /**
     * The ids are strings. A JSON number under these keys is read as its text.
     */
    @SerializedName("jumpId")
    private String jumpId;
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("title")
    private String title;
    @SerializedName("id")
    private String id;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getJumpId() {
        return jumpId;
    }

    public String getSportId() {
        return sportId;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }
}
