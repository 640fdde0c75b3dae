/*
 * Holds one ranked user row read from JSON by Gson, with each field bound to the JSON key named in
 * its @SerializedName. All thirteen fields are strings, even level, price and experience, so any
 * arithmetic on them needs parsing by the caller. Every getter passes its field through a
 * ValueUtils helper instead of returning it raw. Setters store their argument unchanged, so null
 * handling happens only on read.
 */
package com.fenlelia.vip.baselib.data.live.data.anchor.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class AnchorRankBean {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("attentionUserStr")
    private String attentionUserStr;
    @SerializedName("experience")
    private String experience;
    @SerializedName("fansType")
    private String fansType;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("isShow")
    private String isShow;
    @SerializedName("level")
    private String level;
    @SerializedName("levelLogo")
    private String levelLogo;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("price")
    private String price;
    @SerializedName("userId")
    private String userId;
    @SerializedName("wealthLevel")
    private String wealthLevel;
    @SerializedName("wealthLevelImg")
    private String wealthLevelImg;


    /**
     * Sets only nickname and anchorId. Every other field stays null until a setter or
     * deserialization fills it, so their getters receive null input from the start.
     */
    public AnchorRankBean(String nickname, String anchorId) {
        this.nickname = nickname;
        this.anchorId = anchorId;
    }


    /**
     * This getter and all the others except getExperience call ValueUtils.nullToEmpty on the raw
     * field. The field itself is never rewritten, so a later setter call with null goes through
     * the same path on the next read.
     */
    public String getAnchorId() {
        return ValueUtils.nullToEmpty(anchorId);
    }

    public String getAttentionUserStr() {
        return ValueUtils.nullToEmpty(attentionUserStr);
    }

    /**
     * Unlike every other getter here, it calls ValueUtils.nullToDefault and passes "0" as the
     * fallback argument. Its handling of an unset value therefore differs from the sibling fields,
     * so switching it to nullToEmpty would change what callers get for a missing experience.
     */
    public String getExperience() {
        return ValueUtils.nullToDefault(experience, "0");
    }

    public String getFansType() {
        return ValueUtils.nullToEmpty(fansType);
    }

    public String getHeadImageUrl() {
        return ValueUtils.nullToEmpty(headImageUrl);
    }

    public String getIsShow() {
        return ValueUtils.nullToEmpty(isShow);
    }

    public String getLevel() {
        return ValueUtils.nullToEmpty(level);
    }

    public String getLevelLogo() {
        return ValueUtils.nullToEmpty(levelLogo);
    }

    public String getNickname() {
        return ValueUtils.nullToEmpty(nickname);
    }

    public String getPrice() {
        return ValueUtils.nullToEmpty(price);
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public String getWealthLevel() {
        return ValueUtils.nullToEmpty(wealthLevel);
    }

    public String getWealthLevelImg() {
        return ValueUtils.nullToEmpty(wealthLevelImg);
    }


    /**
     * Setters store the argument as given, including null. Any normalization happens later, in the
     * getters, so a value read back can differ from the one stored.
     */
    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAttentionUserStr(String attentionUserStr) {
        this.attentionUserStr = attentionUserStr;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setFansType(String fansType) {
        this.fansType = fansType;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setWealthLevelImg(String wealthLevelImg) {
        this.wealthLevelImg = wealthLevelImg;
    }


}
