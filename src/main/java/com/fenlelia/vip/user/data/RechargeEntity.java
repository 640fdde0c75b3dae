/*
 * Holds a recharge reply read from JSON: payment order id, raw pay parameters, return codes,
 * message, signature and a nested UrlBean under data. getPayOrderId, getResCode, getRetMsg and
 * getPayParams return "" in place of null, while getPrepayId, getRetCode, getSign and getData
 * return raw values. PayParamsBean describes a set of pay parameters with the same null-to-""
 * treatment on most of its getters.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.base.template.BaseBean;

import java.io.Serializable;

public class RechargeEntity extends BaseBean implements Serializable {

    /**
     * Kept as one string; nothing in this class parses it into a PayParamsBean.
     */
    @SerializedName("payParams")
    private String payParams;
    @SerializedName("prepayId")
    private String prepayId;
    @SerializedName("payOrderId")
    private String payOrderId;
    @SerializedName("resCode")
    private String resCode;
    @SerializedName("retCode")
    private String retCode;
    @SerializedName("retMsg")
    private String retMsg;
    @SerializedName("sign")
    private String sign;
    /**
     * Null when the reply has no data object.
     */
    @SerializedName("data")
    private UrlBean data;


    /**
     * Returns "" for null and the string itself otherwise.
     */
    private String defaultV(String s) {
        if (s == null)
            return "";
        return s;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPayOrderId() {
        return defaultV(payOrderId);
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getResCode() {
        return defaultV(resCode);
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public UrlBean getData() {
        return data;
    }

    public void setData(UrlBean data) {
        this.data = data;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return defaultV(retMsg);
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPayParams() {
        return defaultV(payParams);
    }


    /**
     * Being static, it can be built without a RechargeEntity; every getter except getPackageValue
     * maps null to "".
     */
    public static class PayParamsBean {

        @SerializedName("sign")
        private String sign;
        @SerializedName("prepayId")
        private String prepayId;
        @SerializedName("appId")
        private String appId;
        @SerializedName("nonceStr")
        private String nonceStr;
        @SerializedName("timeStamp")
        private String timeStamp;
        @SerializedName("packageValue")
        private String packageValue;
        @SerializedName("partnerId")
        private String partnerId;

        private String defaultV(String s) {
            return s == null ? "" : s;
        }

        public String getSign() {
            return defaultV(sign);
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPrepayId() {
            return defaultV(prepayId);
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getAppId() {
            return defaultV(appId);
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getNonceStr() {
            return defaultV(nonceStr);
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return defaultV(timeStamp);
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        /**
         * Returns the raw value, so this one can be null.
         */
        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getPartnerId() {
            return defaultV(partnerId);
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing RechargeEntity; its
     * getters return raw values, null included.
     */
    public class UrlBean {
        /**
         * pay_url and payUrl come from two different JSON keys and are stored separately; a reply
         * that uses only one of them leaves the other null.
         */
        @SerializedName("pay_url")
        private String pay_url;
        @SerializedName("trade_no")
        private String trade_no;
        @SerializedName("sign")
        private String sign;
        @SerializedName("payUrl")
        private String payUrl;

        public String getPay_url() {
            return pay_url;
        }

        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
