/*
 * Holds one gift-point record as decoded by Gson, with the same id, user, amount, business,
 * action, related-id, time and error fields as GiftPointLive but no gift type. Every getter
 * returns its field unchanged, so the string fields can be null. toString renders the fields into
 * one line.
 */
package com.fenlelia.vip.baselib.data.live;

import com.google.gson.annotations.SerializedName;

public class GiftPointMatch {

    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("changeAmount")
    private int changeAmount;
    @SerializedName("businessId")
    private int businessId;
    @SerializedName("isReturnPrize")
    private boolean isReturnPrize;
    @SerializedName("actionId")
    private int actionId;
    @SerializedName("leftAmount")
    private String leftAmount;
    @SerializedName("relatedId")
    private String relatedId;
    @SerializedName("createTime")
    private String createTime;
    /**
     * Boxed Double, so a JSON document without returnPrize leaves it null instead of 0.0.
     */
    @SerializedName("returnPrize")
    private Double returnPrize;
    /**
     * Begins at Integer.MIN_VALUE and keeps that value until setErrCode or a matching JSON key
     * changes it, which separates an unset code from 0. The class's implicit no-argument
     * constructor lets Gson run this initializer when the key is missing.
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
        // A null string field appears as 'null' while numbers print bare. For example, leftAmount
        // null with actionId 3 yields "actionId=3, leftAmount='null'".
        return "GiftPoint{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", changeAmount=" + changeAmount +
                ", businessId=" + businessId +
                ", actionId=" + actionId +
                ", leftAmount='" + leftAmount + '\'' +
                ", relatedId='" + relatedId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
