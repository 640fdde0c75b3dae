/*
 * Holds one gift-point record as decoded by Gson from keys such as changeAmount, leftAmount,
 * relatedId and giftType. It also carries an error code and message that have no @SerializedName
 * and are otherwise set through their setters. Every getter returns its field unchanged, so the
 * string fields can be null. toString renders all eleven fields into one line.
 */
package com.fenlelia.vip.baselib.data.live;

import com.google.gson.annotations.SerializedName;

public class GiftPointLive {

    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("changeAmount")
    private int changeAmount;
    @SerializedName("businessId")
    private int businessId;
    @SerializedName("actionId")
    private int actionId;
    @SerializedName("leftAmount")
    private String leftAmount;
    @SerializedName("relatedId")
    private String relatedId;
    @SerializedName("createTime")
    private String createTime;
    /**
     * 礼物类型 (默认为1)
     */
    @SerializedName("giftType")
    private int giftType = 1;
    /**
     * Starts at Integer.MIN_VALUE and stays there until setErrCode or a matching JSON key assigns
     * it, so a caller can tell an unset code from a real 0. Because the class has an implicit
     * no-argument constructor, Gson runs this initializer, and likewise keeps giftType at 1, when
     * the key is missing from the JSON.
     */
    private int errCode = Integer.MIN_VALUE;
    private String errMsg;

    public int getActionId() {
        return this.actionId;
    }

    public int getBusinessId() {
        return this.businessId;
    }

    public int getChangeAmount() {
        return this.changeAmount;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getId() {
        return this.id;
    }

    public String getLeftAmount() {
        return this.leftAmount;
    }

    public String getRelatedId() {
        return this.relatedId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setChangeAmount(int changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeftAmount(String leftAmount) {
        this.leftAmount = leftAmount;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Quotes string fields in single quotes and leaves numbers bare, and a null field prints
        // as the text null. For example, id null and changeAmount 5 give "id='null'" and
        // "changeAmount=5".
        return "GiftPoint{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", changeAmount=" + changeAmount +
                ", businessId=" + businessId +
                ", actionId=" + actionId +
                ", leftAmount='" + leftAmount + '\'' +
                ", relatedId='" + relatedId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", giftType=" + giftType +
                ", errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
