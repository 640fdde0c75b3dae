/*
 * Models a response holding two monthly totals and a nested page of flow entries, all read by
 * Gson. WalletFlowVOIPageBean carries paging values and a list of RecordsBean. RecordsBean is the
 * only class here whose getters transform data: the amount is formatted, the creation time becomes
 * a long, and a payment label is derived from channelId. The other getters return their fields as
 * stored.
 */
package com.fenlelia.vip.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.data.bean.ResponseListBean;

import java.util.List;

import app.util.StringUtils;

public class WReData {

    /**
     * Monthly totals are kept as text exactly as received, with no formatting, unlike
     * RecordsBean.getAmount.
     */
    @SerializedName(value = "chargeMonthly")
    private String chargeMonthly;
    @SerializedName(value = "consumeMonthly")
    private String consumeMonthly;
    @SerializedName(value = "walletFlowVOIPage")
    private WalletFlowVOIPageBean walletFlowVOIPage;

    public String getChargeMonthly() {
        return chargeMonthly;
    }

    public String getConsumeMonthly() {
        return consumeMonthly;
    }

    public WalletFlowVOIPageBean getWalletFlowVOIPage() {
        return walletFlowVOIPage;
    }

    public void setChargeMonthly(String chargeMonthly) {
        this.chargeMonthly = chargeMonthly;
    }

    public void setConsumeMonthly(String consumeMonthly) {
        this.consumeMonthly = consumeMonthly;
    }

    public void setWalletFlowVOIPage(WalletFlowVOIPageBean walletFlowVOIPage) {
        this.walletFlowVOIPage = walletFlowVOIPage;
    }

    /**
     * Declares its own paging fields and records list alongside whatever ResponseListBean
     * supplies. getRecords here returns this class's own records field of RecordsBean items.
     */
    public static class WalletFlowVOIPageBean extends ResponseListBean<WalletFlowVOIPageBean> {

        @SerializedName(value = "current")
        private String current;
        @SerializedName(value = "pages")
        private String pages;
        @SerializedName(value = "records")
        private List<RecordsBean> records;
        @SerializedName(value = "searchCount")
        private boolean searchCount;
        @SerializedName(value = "size")
        private String size;
        /**
         * The only paging value held as an int, while current, pages and size stay String. A
         * missing total reads as 0; the others read as null.
         */
        @SerializedName(value = "total")
        private int total;

        public String getCurrent() {
            return current;
        }

        public String getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public String getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }

    public static class RecordsBean {
        private String amount;
        private String businessName;
        private String channelId;
        private String codeUrl;
        private String createTime;
        private String expireTime;
        private String flowType;
        private String logo;
        private String payOrderId;
        private String status;

        /**
         * Returns the stored value after StringUtils.formatCents rather than the raw text, so
         * getAmount does not give back what setAmount stored.
         */
        public String getAmount() {
            return StringUtils.formatCents(amount);
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        /**
         * Converts the stored text with ValueUtils.toLongSafe, so the getter returns a long even
         * though the field and setCreateTime use a String.
         */
        public long getCreateTime() {
            return ValueUtils.toLongSafe(createTime);
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getFlowType() {
            return flowType;
        }

        public String getLogo() {
            return logo;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        /**
         * Picks one of two fixed labels. TextUtils.isEmpty treats null and a zero-length string
         * alike, so both give the second label. contains is case-sensitive: a channelId of
         * ALIPAY_APP gives the first label, while alipay_app gives the second, as does any other
         * channel.
         */
        public String getPayType() {
            if (!TextUtils.isEmpty(channelId) && channelId.contains("ALIPAY")) {
                return "支付宝";
            }
            return "微信";
        }

        public String getStatus() {
            return status;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setFlowType(String flowType) {
            this.flowType = flowType;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
