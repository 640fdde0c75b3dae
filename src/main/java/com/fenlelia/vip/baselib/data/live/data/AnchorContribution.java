/*
 * Holds one user's entry in an anchor's live-room contribution ranking, as Gson maps it from JSON
 * keys that match the field names, with plain getters and setters. The getters for contribution,
 * head image, nickname and user id replace null or empty values, so those four never return null.
 * The image fields and wealth name are returned as stored, and the int fields read 0 when their
 * key was absent.
 */
package com.fenlelia.vip.baselib.data.live.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * @description 主播直播间贡献
 */
public class AnchorContribution {

    public final static String NOT_USER = "没有用户,占位置用的";

    @SerializedName(value = "anchorContribution")
    private String anchorContribution;
    @SerializedName(value = "fansCount")
    private int fansCount;
    /**
     * Stays 0 when the key is missing, because Gson leaves unset int fields at their Java default.
     */
    @SerializedName(value = "focusStatus")
    private int focusStatus;//是否关注
    @SerializedName(value = "headImgUrl")
    private String headImgUrl;
    @SerializedName(value = "level")
    private int level;
    @SerializedName(value = "nickname")
    private String nickname;
    @SerializedName(value = "nobleImg")
    private String nobleImg;
    @SerializedName(value = "nobleLevel")
    private int nobleLevel;
    @SerializedName(value = "rankType")
    private int rankType;
    @SerializedName(value = "userId")
    private String userId;
    @SerializedName(value = "wealthImg")
    private String wealthImg;
    @SerializedName(value = "wealthLevel")
    private int wealthLevel;
    @SerializedName(value = "wealthName")
    private String wealthName;

    /**
     * 贡献值
     */
    public String getAnchorContribution() {
        // TextUtils.isEmpty is true for both null and "", so either case is replaced. The
        // replacement is written back into the field: after one read of a record whose JSON lacked
        // the key, the object holds "0", and a later serialization also emits "0".
        if (TextUtils.isEmpty(anchorContribution)) {
            anchorContribution = "0";
        }
        return anchorContribution;
    }

    /**
     * 粉丝数
     */
    public int getFansCount() {
        return fansCount;
    }

    /**
     * 关注状态
     */
    public int getFocusStatus() {
        return focusStatus;
    }

    /**
     * 头像
     */
    public String getHeadImgUrl() {
        // Returns "" rather than null, so callers can use the result without a null check; unlike
        // getAnchorContribution, the field itself is left unchanged.
        if (!TextUtils.isEmpty(headImgUrl)) {
            return headImgUrl;
        } else {
            return "";
        }
    }

    /**
     * 等级
     */
    public int getLevel() {
        return level;
    }

    /**
     * 昵称
     */
    public String getNickname() {
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        } else {
            return "";
        }
    }

    /**
     * 贵族图
     */
    public String getNobleImg() {
        // No fallback here: returns null when the JSON had no nobleImg, unlike the head image and
        // nickname getters.
        return nobleImg;
    }

    /**
     * 贵族等级
     */
    public int getNobleLevel() {
        return nobleLevel;
    }

    /**
     * 榜单类型
     */
    public int getRankType() {
        return rankType;
    }

    /**
     * userId
     */
    public String getUserId() {
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        } else {
            return "";
        }
    }

    /**
     * 财富图
     */
    public String getWealthImg() {
        return wealthImg;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthName() {
        return wealthName;
    }

    /**
     * Accepts null or ""; the next getAnchorContribution call turns either into "0".
     */
    public void setAnchorContribution(String anchorContribution) {
        this.anchorContribution = anchorContribution;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNobleImg(String nobleImg) {
        this.nobleImg = nobleImg;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWealthImg(String wealthImg) {
        this.wealthImg = wealthImg;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setWealthName(String wealthName) {
        this.wealthName = wealthName;
    }
}
