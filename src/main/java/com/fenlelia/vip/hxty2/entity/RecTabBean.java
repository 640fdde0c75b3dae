/*
 * Serializable display tab with text content, an optional title, selection and visibility flags,
 * and string odds fields; OdsBean.getTabs fills only the content.
 */
package com.fenlelia.vip.hxty2.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecTabBean implements Serializable {
    /**
     * The field name and the JSON key both start with a capital letter, so the JSON must use
     * "NotShowBg" with exactly that casing.
     */
    @SerializedName("NotShowBg")
    private boolean NotShowBg;
    @SerializedName("content")
    private String content;
    @SerializedName("contentTitle")
    private String contentTitle;
    @SerializedName("isCheck")
    private boolean isCheck;
    @SerializedName("isShowTitle")
    private boolean isShowTitle;
    @SerializedName("oValue")
    private String oValue;
    /**
     * oValueNum is kept as a String even though it is paired with the numeric odds value.
     */
    @SerializedName("oValueNum")
    private String oValueNum;


    /**
     * Getters here return raw values, so content and title stay null until set, unlike the
     * defaulted strings in OdsBean.
     */
    public String getContent() {
        return content;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getoValue() {
        return oValue;
    }

    public String getoValueNum() {
        return oValueNum;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isNotShowBg() {
        return NotShowBg;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setNotShowBg(boolean notShowBg) {
        NotShowBg = notShowBg;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public void setoValue(String oValue) {
        this.oValue = oValue;
    }

    public void setoValueNum(String oValueNum) {
        this.oValueNum = oValueNum;
    }
}
