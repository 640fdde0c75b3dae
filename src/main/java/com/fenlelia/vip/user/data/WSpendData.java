/*
 * Describes a list response whose items each carry an amount, time, two status values, type, type
 * image, type name and id as strings. The list itself comes from ResponseListBean, with
 * WallSpendListData as the item type.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.data.bean.ResponseListBean;

public class WSpendData extends ResponseListBean<WSpendData.WallSpendListData> {



    /**
     * A non-static inner class, so Java code can only create it through an enclosing WSpendData
     * instance.
     */
    public class  WallSpendListData{
        @SerializedName(value = "amount")
        private String amount;
        @SerializedName(value = "createTime")
        private String createTime;
        @SerializedName(value = "flowStatus")
        private String flowStatus;
        /**
         * A separate key from flowStatus. Both are kept, but only this one is exposed through
         * getStatus and setStatus.
         */
        @SerializedName(value = "flowStatusType")
        private String flowStatusType;
        @SerializedName(value = "flowType")
        private String flowType;
        @SerializedName(value = "flowTypeImg")
        private String flowTypeImg;
        @SerializedName(value = "flowTypeName")
        private String flowTypeName;
        @SerializedName(value = "id")
        private String id;


        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFlowStatus() {
            return flowStatus;
        }

        public String getFlowType() {
            return flowType;
        }

        public String getFlowTypeImg() {
            return flowTypeImg;
        }

        /**
         * The only getter here that goes through ValueUtils.nullToEmpty; the rest return their
         * fields as stored, null included.
         */
        public String getFlowTypeName() {
            return ValueUtils.nullToEmpty(flowTypeName);
        }

        public String getId() {
            return id;
        }

        /**
         * Reads flowStatusType, not flowStatus, so switching a caller from getFlowStatus to
         * getStatus changes which JSON key it sees.
         */
        public String getStatus() {
            return flowStatusType;
        }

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

        public void setStatus(String flowStatusType) {
            this.flowStatusType = flowStatusType;
        }
    }
}
