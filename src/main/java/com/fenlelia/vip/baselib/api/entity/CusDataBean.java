/*
 * Holds one entry's values, with each annotated field bound to the JSON key written in its
 * SerializedName, plus five unannotated fields. Several string getters pass the stored value
 * through ValueUtils.nullToEmpty or StringUtils.orEmpty instead of returning it raw, while the
 * numeric and boolean getters return their fields directly. The head field backs two accessor
 * pairs, so setHead and setHeadLetter overwrite the same value.
 */
package com.fenlelia.vip.baselib.api.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import app.state2.StringUtils;

public class CusDataBean {
    /**
     * Initial values such as this 0 stay in place when the JSON lacks the key, because Gson builds
     * the object through the implicit no-argument constructor before filling fields.
     */
    @SerializedName("addTime")
    private long addTime = 0;
    @SerializedName("bookId")
    private String bookId;
    @SerializedName("cnName")
    private String cnName;
    @SerializedName("isDefault")
    private int isDefault = 0;

    @SerializedName("head")
    private String head;

    @SerializedName("id")
    private int id;
    @SerializedName("isAdd")
    private boolean isAdd;
    @SerializedName("isTop")
    private boolean isTop;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("topTime")
    private long topTime = 0;

    /**
     * sortNum starts at 100000 rather than 0, so an entry whose JSON has no sortNum key keeps that
     * starting value.
     */
    @SerializedName("sortNum")
    private long sortNum = 100000;

    /**
     * These five fields have no SerializedName, so Gson, when it reads or writes this class, uses
     * the field names themselves as keys.
     */
    private boolean isLast;
    private boolean isSelected;
    private boolean isBan;


    private String district;
    private String mainOrg;

    public long getAddTime() {
        return addTime;
    }

    public String getBookId() {
        return ValueUtils.nullToEmpty(bookId);
    }

    public String getCnName() {
        return StringUtils.orEmpty(cnName);
    }

    public String getDistrict() {
        return ValueUtils.nullToEmpty(district);
    }

    /**
     * Returns head exactly as stored, possibly null; getHeadLetter reads the same field but passes
     * it through StringUtils.orEmpty first.
     */
    public String getHead() {
        return head;
    }

    public String getHeadLetter() {
        return StringUtils.orEmpty(head);
    }

    public int getId() {
        return NumberUtils.parseInt(bookId);
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getLogoUrl() {
        return StringUtils.orEmpty(logoUrl);
    }

    public String getMainOrg() {
        return ValueUtils.nullToEmpty(mainOrg);
    }

    public long getSortNum() {
        return sortNum;
    }

    public long getTopTime() {
        return topTime;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isBan() {
        return isBan;
    }

    public boolean isLast() {
        return isLast;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setBan(boolean ban) {
        isBan = ban;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Writes the same head field as setHead; there is no separate letter field, so whichever
     * setter runs last wins.
     */
    public void setHeadLetter(String headLetter) {
        this.head = headLetter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMainOrg(String mainOrg) {
        this.mainOrg = mainOrg;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSortNum(long sortNum) {
        this.sortNum = sortNum;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }
}
