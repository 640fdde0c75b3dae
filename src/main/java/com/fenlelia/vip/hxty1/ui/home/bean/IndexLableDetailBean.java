/*
 * A Gson-mapped, serializable record for one label entry: two ids, an integer type, a related id,
 * a display name, an image address and a sport type. Each getter returns its stored field
 * unchanged, except the sport type getter, which passes the value through ValueUtils.nullToEmpty
 * first.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.io.Serializable;

public class IndexLableDetailBean implements Serializable{

    @SerializedName("id")
    private String id;
    @SerializedName("newId")
    private String newId;
    /**
     * Primitive int, so a response that omits "type" leaves it at the default 0 rather than null.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("referId")
    private String referId;
    @SerializedName("lable")
    private String lable;//名称
    @SerializedName("picUrl")
    private String picUrl;//图片地址
    @SerializedName("sportType")
    private String sportType;

    public String getId() {
        return id;
    }

    public String getLable() {
        return lable;
    }

    public String getNewId() {
        return newId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReferId() {
        return referId;
    }

    /**
     * Unlike the other getters, this one goes through ValueUtils.nullToEmpty.
     */
    public String getSportType() {
        return ValueUtils.nullToEmpty(sportType);
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints the raw sportType field, not getSportType(), so the output can show null where the
     * getter would not.
     */
    @Override
    public String toString() {
        return "IndexLableDetailBean{" +
                "id='" + id + '\'' +
                ", newId='" + newId + '\'' +
                ", type=" + type +
                ", referId='" + referId + '\'' +
                ", lable='" + lable + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", sportType='" + sportType + '\'' +
                '}';
    }
}
