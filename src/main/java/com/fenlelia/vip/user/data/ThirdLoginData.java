/*
 * Holds a third-party login result parsed by Gson: profile fields, an open id, a bind flag, a type
 * string and an int platform. headImg, nickName and openId are returned through
 * StringUtils.orEmpty, while thirdType and all setters use raw values.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.state2.StringUtils;

public class ThirdLoginData implements Serializable {

    @SerializedName("headImg")
    private String headImg;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("openId")
    private String openId;
    @SerializedName("isBind")
    private boolean isBind;
    @SerializedName("thirdType")
    private String thirdType;
    public String getThirdType() {
        return thirdType;
    }
    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    /**
     * platform is a plain int and reads 0 when the JSON omits it.
     */
    @SerializedName("platform")
    private int platform;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getHeadImg() {
        return StringUtils.orEmpty(headImg);
    }

    public String getNickName() {
        return StringUtils.orEmpty(nickName);
    }

    public String getOpenId() {
        return StringUtils.orEmpty(openId);
    }

    /**
     * isBind and isIsBind read the same field, and setBind and setIsBind write it, so the two
     * pairs can be used interchangeably.
     */
    public boolean isBind() {
        return isBind;
    }

    public boolean isIsBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
