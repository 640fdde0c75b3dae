/*
 * Gson holder for one bullet block entry, used in the hot header data. It carries an image URL, a
 * title, an id and the fields that describe a jump target. Each field is filled from the JSON key
 * of the same name and read back through plain getters and setters.
 */
package com.fenlelia.vip.hxty1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;

public class BulletBlocks {
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("jumpUrl")
    private String jumpUrl;
    /**
     * This is a primitive int, so it stays 0 when jumpType is absent or null. Each String field
     * stays null in that case.
     */
    @SerializedName("jumpType")
    private int jumpType;
    /**
     * The ids are held as strings with no parsing. Gson reads a JSON number under these keys as
     * its text.
     */
    @SerializedName("matchId")
    private String matchId;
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
