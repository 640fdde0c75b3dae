/*
 * A Gson-mapped, serializable label entry grouped under a head letter, with an isCheck flag. getId
 * and getType route through defaultValue, so callers get "" instead of null. The other getters
 * return their fields as stored.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IndexLableLetterBean implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("referId")
    private String referId;    //关联id
    @SerializedName("headLetter")
    private String headLetter;    //首字母标题
    @SerializedName("lable")
    private String lable;    //名称
    @SerializedName("picUrl")
    private String picUrl;    //图片

    /**
     * Also read from JSON under "isCheck", so it may arrive set; setCheck overwrites it.
     */
    @SerializedName("isCheck")
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getHeadLetter() {
        return headLetter;
    }

    public String getId() {
        return defaultValue(id);
    }

    public String getLable() {
        return lable;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReferId() {
        return referId;
    }

    public String getType() {
        return defaultValue(type);
    }

    public void setHeadLetter(String head_letter) {
        this.headLetter = head_letter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setPicUrl(String pic_url) {
        this.picUrl = pic_url;
    }

    public void setReferId(String refer_id) {
        this.referId = refer_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * TextUtils.isEmpty is true for null or length zero. So null maps to "", "" stays "", and
     * "abc" is returned unchanged.
     */
    private String defaultValue(String argument) {
        return TextUtils.isEmpty(argument) ? "" : argument;
    }
}
