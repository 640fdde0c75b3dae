/*
 * Holds one flow entry read by Gson, with amount, creation time, status, type, type image, type
 * name and id stored as strings and set through plain setters.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class WRecordDetail {

    @SerializedName(value = "amount")
    private String amount;
    @SerializedName(value = "createTime")
    private String createTime;
    @SerializedName(value = "flowStatus")
    private String flowStatus;
    @SerializedName(value = "flowType")
    private String flowType;
    @SerializedName(value = "flowTypeImg")
    private String flowTypeImg;
    @SerializedName(value = "flowTypeName")
    private String flowTypeName;
    @SerializedName(value = "id")
    private String id;

    /**
     * Every getter except getId passes its field through ValueUtils.nullToEmpty, so a missing key
     * is routed through that call rather than returned as the raw field.
     */
    public String getAmount() {
        return ValueUtils.nullToEmpty(amount);
    }

    public String getCreateTime() {
        return ValueUtils.nullToEmpty(createTime);
    }

    public String getFlowStatus() {
        return ValueUtils.nullToEmpty(flowStatus);
    }

    public String getFlowType() {
        return ValueUtils.nullToEmpty(flowType);
    }

    public String getFlowTypeImg() {
        return ValueUtils.nullToEmpty(flowTypeImg);
    }

    public String getFlowTypeName() {
        return ValueUtils.nullToEmpty(flowTypeName);
    }

    /**
     * Returns the raw field with no null handling, so a missing id key yields null here, unlike
     * the other getters.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters store raw values; the getters apply their conversion on every read.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setFlowTypeImg(String flowTypeImg) {
        this.flowTypeImg = flowTypeImg;
    }

    public void setFlowTypeName(String flowTypeName) {
        this.flowTypeName = flowTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
