/*
 * Represents one anchor in live search results, filled by Gson. Each String getter routes its
 * field through ValueUtils.nullToEmpty instead of returning it raw. isGreenLive is a primitive int
 * exposed both as a public field and through its accessors.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 直播搜索主播数据
 */
public class LiveSearchAnchor {

    /**
     * Counts such as anchorHot and fans are held as text exactly as the JSON supplies them; any
     * numeric use must parse them and handle text that does not parse.
     */
    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorLevel")
    private String anchorLevel;
    @SerializedName("anchorLevelImg")
    private String anchorLevelImg;
    @SerializedName("fans")
    private String fans;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    /**
     * isAttention and isLive are Strings, not booleans, so callers compare them against the
     * server's code values with equals.
     */
    @SerializedName("isAttention")
    private String isAttention;
    @SerializedName("isLive")
    private String isLive;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("userId")
    private String userId;
    /**
     * Being public, isGreenLive can be changed without going through the setter; Gson leaves it at
     * 0 when the key is absent, so 0 also means missing.
     */
    @SerializedName("isGreenLive")
    public int isGreenLive;

    /**
     * The setters store their argument unchanged, so the field itself may still be null; only
     * reads pass through ValueUtils.nullToEmpty, once on every call.
     */
    public String getAnchorHot() {
        return ValueUtils.nullToEmpty(anchorHot);
    }

    public String getAnchorId() {
        return ValueUtils.nullToEmpty(anchorId);
    }

    public String getAnchorLevel() {
        return ValueUtils.nullToEmpty(anchorLevel);
    }

    public String getAnchorLevelImg() {
        return ValueUtils.nullToEmpty(anchorLevelImg);
    }

    public String getFans() {
        return ValueUtils.nullToEmpty(fans);
    }

    public String getHeadImageUrl() {
        return ValueUtils.nullToEmpty(headImageUrl);
    }

    public String getIsAttention() {
        return ValueUtils.nullToEmpty(isAttention);
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public String getIsLive() {
        return ValueUtils.nullToEmpty(isLive);
    }

    public String getNickname() {
        return ValueUtils.nullToEmpty(nickname);
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorLevel(String anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAnchorLevelImg(String anchorLevelImg) {
        this.anchorLevelImg = anchorLevelImg;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
