/*
 * Holds one lucky-pool red envelope message as Gson decodes it, with Gson writing the private
 * fields straight from the JSON keys named in @SerializedName and calling none of the setters.
 * Every string getter passes its field through ValueUtils.nullToEmpty when it is read, so a
 * missing key is dealt with at read time, not at parse time. The nested level data is reached
 * through getLevelImg, which puts a blank AnchorLevel in place of a message that carried none.
 */
package com.fenlelia.vip.anchor;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 幸运彩金红包消息
 */
public class LuckyPkgMsg {

    /**
     * 群聊账号id
     */
    @SerializedName("anchorId")
    private String anchorId;
    /**
     *群聊账号昵称
     */
    @SerializedName("anchorName")
    private String anchorName;
    /**
     *     0 幸运红包 ， 1 分享抢红包
     */
    @SerializedName("envelopeType")
    private String envelopeType;
    /**
     *头像
     */
    @SerializedName("headUrl")
    private String headUrl;
    /**
     *抢红包人是否主播
     */
    @SerializedName("isAnchor")
    private String isAnchor;
    /**
     * 是否中彩金
     */
    @SerializedName("isLucky")
    private String isLucky;
    /**
     * 主播等级
     */
    @SerializedName("levelImg")
    private AnchorLevel levelImg;
    /**
     * 红包积分
     */
    @SerializedName("qz")
    private String qz;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    /**
     * 贵族代码
     */
    @SerializedName("userNobility")
    private String userNobility;
    /**
     * 财富等级勋章
     */
    @SerializedName("wealthImgUrl")
    private String wealthImgUrl;

    /**
     * AnchorLevel is a non-static inner class, so each instance is tied to an enclosing
     * LuckyPkgMsg. getLevelImg creates one with new AnchorLevel() from inside that enclosing
     * instance.
     */
    public class AnchorLevel {
        @SerializedName("img")
        private String img;
        @SerializedName("level")
        private String level;

        /**
         * Both getters go through ValueUtils.nullToEmpty like the outer ones. A blank level
         * returned by getLevelImg therefore reads the same as one whose img and level keys were
         * absent, since both hold null fields.
         */
        public String getImg() {
            return ValueUtils.nullToEmpty(img);
        }

        public String getLevel() {
            return ValueUtils.nullToEmpty(level);
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }

    public String getAnchorId() {
        return ValueUtils.nullToEmpty(anchorId);
    }

    public String getAnchorName() {
        return ValueUtils.nullToEmpty(anchorName);
    }

    /**
     * The type stays a string, so callers compare it with "0" or "1", the values the field doc
     * lists, rather than with ints; isAnchor and isLucky below are string flags in the same way.
     */
    public String getEnvelopeType() {
        return ValueUtils.nullToEmpty(envelopeType);
    }

    public String getHeadUrl() {
        return ValueUtils.nullToEmpty(headUrl);
    }

    public String getIsAnchor() {
        return ValueUtils.nullToEmpty(isAnchor);
    }

    public String getIsLucky() {
        return ValueUtils.nullToEmpty(isLucky);
    }

    /**
     * When levelImg is null, every call builds a new AnchorLevel and does not store it. Calling
     * setImg or setLevel on that result leaves this message unchanged; use setLevelImg to attach
     * one that persists.
     */
    public AnchorLevel getLevelImg() {
        return levelImg == null ? new AnchorLevel() : levelImg;
    }

    public String getQz() {
        return ValueUtils.nullToEmpty(qz);
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public String getUserName() {
        return ValueUtils.nullToEmpty(userName);
    }

    public String getUserNobility() {
        return ValueUtils.nullToEmpty(userNobility);
    }

    public String getWealthImgUrl() {
        return ValueUtils.nullToEmpty(wealthImgUrl);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setEnvelopeType(String envelopeType) {
        this.envelopeType = envelopeType;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsAnchor(String isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setIsLucky(String isLucky) {
        this.isLucky = isLucky;
    }

    public void setLevelImg(AnchorLevel levelImg) {
        this.levelImg = levelImg;
    }

    public void setQz(String qz) {
        this.qz = qz;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNobility(String userNobility) {
        this.userNobility = userNobility;
    }

    public void setWealthImgUrl(String wealthImgUrl) {
        this.wealthImgUrl = wealthImgUrl;
    }
}
