/*
 * Describes a list response whose items each hold account, amount, approval, bank, user and status
 * details as strings. The list handling comes from ResponseListBean, which gets WithdrawalItemBean
 * as its item type, so this class adds only the item shape. Gson fills item fields by their
 * serialized keys. Every item getter passes its value through ValueUtils.nullToEmpty before
 * returning it, while the setters store exactly what they receive.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.data.bean.ResponseListBean;

/**
 * Passing the nested type as the type argument lets ResponseListBean's item list be declared in
 * terms of WithdrawalItemBean.
 */
public class WListBean extends ResponseListBean<WListBean.WithdrawalItemBean> {
    /**
     * An inner class, not static, so Java code can only create it through an existing WListBean
     * instance, as in outerBean.new WithdrawalItemBean().
     */
    public class WithdrawalItemBean {
        @SerializedName(value = "account")
        private String account;
        /**
         * Amounts are held as text and nothing here parses or formats them. actualAmount and
         * amount come back as the server sent them, apart from the null handling in the getters.
         */
        @SerializedName(value = "actualAmount")
        private String actualAmount;
        @SerializedName(value = "amount")
        private String amount;
        @SerializedName(value = "anchorId")
        private String anchorId;
        @SerializedName(value = "approvalBy")
        private String approvalBy;
        @SerializedName(value = "approvalTime")
        private String approvalTime;
        @SerializedName(value = "bankName")
        private String bankName;
        @SerializedName(value = "bankType")
        private String bankType;
        @SerializedName(value = "createTime")
        private String createTime;
        @SerializedName(value = "memo")
        private String memo;
        @SerializedName(value = "mobile")
        private String mobile;
        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "nickname")
        private String nickname;
        @SerializedName(value = "orderId")
        private String orderId;
        @SerializedName(value = "status")
        private String status;
        @SerializedName(value = "userId")
        private String userId;

        /**
         * Each getter passes its field through ValueUtils.nullToEmpty instead of returning it
         * directly. What a getter hands back can therefore differ from the raw value a setter last
         * stored, for example after setAccount(null).
         */
        public String getAccount() {
            return ValueUtils.nullToEmpty(account);
        }

        public String getActualAmount() {
            return ValueUtils.nullToEmpty(actualAmount);
        }

        public String getAmount() {
            return ValueUtils.nullToEmpty(amount);
        }

        public String getAnchorId() {
            return ValueUtils.nullToEmpty(anchorId);
        }

        public String getApprovalBy() {
            return ValueUtils.nullToEmpty(approvalBy);
        }

        public String getApprovalTime() {
            return ValueUtils.nullToEmpty(approvalTime);
        }

        public String getBankName() {
            return ValueUtils.nullToEmpty(bankName);
        }

        public String getBankType() {
            return ValueUtils.nullToEmpty(bankType);
        }

        public String getCreateTime() {
            return ValueUtils.nullToEmpty(createTime);
        }

        public String getMemo() {
            return ValueUtils.nullToEmpty(memo);
        }

        public String getMobile() {
            return ValueUtils.nullToEmpty(mobile);
        }

        public String getName() {
            return ValueUtils.nullToEmpty(name);
        }

        public String getNickname() {
            return ValueUtils.nullToEmpty(nickname);
        }

        public String getOrderId() {
            return ValueUtils.nullToEmpty(orderId);
        }

        /**
         * Status is a String here, so any comparison against a status value has to be a string
         * comparison.
         */
        public String getStatus() {
            return ValueUtils.nullToEmpty(status);
        }

        public String getUserId() {
            return ValueUtils.nullToEmpty(userId);
        }

        /**
         * Setters do no conversion or checks; the null handling lives only in the getters above.
         */
        public void setAccount(String account) {
            this.account = account;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setApprovalBy(String approvalBy) {
            this.approvalBy = approvalBy;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
