/*
 * Describes one mark image laid over a corner of an item, with the corner given by place and
 * matched against the four MARK_TYPE constants. Gson fills the fields from the named keys. Unlike
 * the ValueUtils-backed beans in this package, the getters return the fields as stored, so any
 * string may be null.
 */
package com.fenlelia.vip.anchor;

import com.google.gson.annotations.SerializedName;

public class MarkItem {

    /**
     * These four are the only place values the field doc lists; compare getPlace() against them.
     */
    public static final int MARK_TYPE_RIGHT_TOP = 1;//右上角
    public static final int MARK_TYPE_RIGHT_BOTTOM = 2;//右下角
    public static final int MARK_TYPE_LEFT_TOP =  3;//左上角
    public static final int MARK_TYPE_LEFT_BOTTOM = 4;//左下角

    /**
     *标记的图片
     */
    @SerializedName("img")
    private String img;
    /**
     * 标记id
     */
    @SerializedName("markId")
    private String markId;

    /**
     * 标记名称
     */
    @SerializedName("markName")
    private String markName;
    /**
     *标记类型
     */
    @SerializedName("markTypeId")
    private String markTypeId;
    /**
     * 标记类型名称
     */
    @SerializedName("markTypeName")
    private String markTypeName;
    /**
     * 标记位置
     *上述常量值（1：右上角，2：右下角 3：左上角 4: 左下角）
     */
    @SerializedName("place")
    private int place;

    /**
     * Returns the raw field, which is null when the key was absent; the other string getters here
     * behave the same way.
     */
    public String getImg() {
        return img;
    }

    public String getMarkId() {
        return markId;
    }

    public String getMarkName() {
        return markName;
    }

    public String getMarkTypeId() {
        return markTypeId;
    }

    public String getMarkTypeName() {
        return markTypeName;
    }

    /**
     * place is a primitive, so a message without the key gives 0, which matches none of the four
     * constants.
     */
    public int getPlace() {
        return place;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public void setMarkTypeId(String markTypeId) {
        this.markTypeId = markTypeId;
    }

    public void setMarkTypeName(String markTypeName) {
        this.markTypeName = markTypeName;
    }

    public void setPlace(int place) {
        this.place = place;
    }
}
