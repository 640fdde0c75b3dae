/*
 * Holds a message check result decoded by Gson, with every field kept as a string. Some getters
 * normalise values before callers see them. content, desc and isLink pass through
 * ValueUtils.nullToEmpty, and nickname and userId turn the literal text null into an empty string.
 * isSuccess turns the success string into a boolean.
 */
package com.fenlelia.vip.common.im.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class MsgCheckResult {

    @SerializedName("success")
    private String success;
    @SerializedName("content")
    private String content;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("userId")
    private String userId;
    @SerializedName("sign")
    private String sign;
    @SerializedName("pushTime")
    private String pushTime;
    @SerializedName("desc")
    private String desc;
    @SerializedName("isLink")
    private String isLink;
    @SerializedName("extra")
    private String extra;

    public String getContent() {
        return ValueUtils.nullToEmpty(content);
    }

    public String getDesc() {
        return ValueUtils.nullToEmpty(desc);
    }

    /**
     * Returns the raw field, which may be null, unlike getContent and getDesc.
     */
    public String getExtra() {
        return extra;
    }

    public String getIsLink() {
        return ValueUtils.nullToEmpty(isLink);
    }

    /**
     * The comparison ignores case, so "null", "NULL" and "Null" all give "". A real Java null
     * field is not caught by this check and is returned as null.
     */
    public String getNickname() {
        if ("null".equalsIgnoreCase(this.nickname)) {
            return "";
        }
        return nickname;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Same rule as getNickname: only the text null, in any case, becomes "", and other values,
     * including a Java null, pass through.
     */
    public String getUserId() {
        if ("null".equalsIgnoreCase(this.userId)) {
            return "";
        }
        return userId;
    }

    /**
     * TextUtils.isEmpty runs first, so a null or empty success returns false instead of throwing.
     * After that, only "true" in any case passes: "TRUE" gives true, while "1" or "yes" give
     * false.
     */
    public boolean isSuccess() {
        return !TextUtils.isEmpty(success) && success.equalsIgnoreCase("true");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
