/*
 * Maps an order reply: top-level codes, message and signature, plus a nested ResultBean with the
 * order's payment details. The top-level getters return raw values, while ResultBean passes
 * amount, status, channelId, payOrderId, createTime, qpLogo and body through defaultValue, so
 * those seven read as "" instead of null. Numeric fields missing from the JSON keep Java's default
 * of 0.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

public class OrderEntity {

    @SerializedName("resCode")
    private String resCode;
    @SerializedName("retCode")
    private String retCode;
    /**
     * Null when the reply has no result object, so callers must check it before reading order
     * details.
     */
    @SerializedName("result")
    private ResultBean result;
    @SerializedName("retMsg")
    private String retMsg;
    @SerializedName("sign")
    private String sign;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getRetMsg() {
        return retMsg;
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

    /**
     * Being static, it is created on its own, without an enclosing OrderEntity.
     */
    public static class ResultBean {

        @SerializedName("mchId")
        private String mchId;
        /**
         * Parsed as an int; a JSON string that is not a number makes Gson throw while parsing the
         * whole reply.
         */
        @SerializedName("userId")
        private int userId;
        @SerializedName("num")
        private int num;
        /**
         * Kept as text, so the value is passed on exactly as sent, with no floating-point
         * rounding.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("status")
        private String status;
        @SerializedName("currency")
        private String currency;
        @SerializedName("subject")
        private String subject;
        @SerializedName("channelId")
        private String channelId;
        @SerializedName("channelOrderNo")
        private String channelOrderNo;
        @SerializedName("mchOrderNo")
        private String mchOrderNo;
        @SerializedName("payOrderId")
        private String payOrderId;
        @SerializedName("param1")
        private String param1;
        @SerializedName("body")
        private String body;
        @SerializedName("clientIp")
        private String clientIp;
        @SerializedName("device")
        private String device;
        @SerializedName("extra")
        private String extra;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("notifyUrl")
        private String notifyUrl;
        /**
         * The result carries its own errCode and errMsg, separate from the outer retCode and
         * retMsg; nothing here checks one pair against the other.
         */
        @SerializedName("errCode")
        private String errCode;
        @SerializedName("errMsg")
        private String errMsg;

        @SerializedName("notifyCount")
        private int notifyCount;
        /**
         * A long, unlike createTime, which is a string; a missing key leaves 0.
         */
        @SerializedName("paySuccTime")
        private long paySuccTime;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("qpLogo")
        private String qpLogo;
        @SerializedName("updateTime")
        private long updateTime;

        public String getMchId() {
            return mchId;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * A missing amount reads as "" rather than null.
         */
        public String getAmount() {
            return defaultValue(amount);
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return defaultValue(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Unlike the wrapped getters, this returns null when currency is absent.
         */
        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getChannelId() {
            return defaultValue(channelId);
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelOrderNo() {
            return channelOrderNo;
        }

        public void setChannelOrderNo(String channelOrderNo) {
            this.channelOrderNo = channelOrderNo;
        }

        public String getMchOrderNo() {
            return mchOrderNo;
        }

        public void setMchOrderNo(String mchOrderNo) {
            this.mchOrderNo = mchOrderNo;
        }

        public String getPayOrderId() {
            return defaultValue(payOrderId);
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public String getParam1() {
            return param1;
        }

        public void setParam1(String param1) {
            this.param1 = param1;
        }



        public String getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public String getClientIp() {
            return clientIp;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }


        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getErrCode() {
            return errCode;
        }

        public void setErrCode(String errCode) {
            this.errCode = errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }



        /**
         * A missing key leaves 0, which cannot be told apart from a real count of zero.
         */
        public int getNotifyCount() {
            return notifyCount;
        }

        public void setNotifyCount(int notifyCount) {
            this.notifyCount = notifyCount;
        }

        public long getPaySuccTime() {
            return paySuccTime;
        }

        public void setPaySuccTime(long paySuccTime) {
            this.paySuccTime = paySuccTime;
        }

        public String getCreateTime() {
            return defaultValue(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getQpLogo() {
            return defaultValue(qpLogo);
        }

        public void setQpLogo(String qpLogo) {
            this.qpLogo = qpLogo;
        }

        public String getBody() {
            return defaultValue(body);
        }

        public void setBody(String body) {
            this.body = body;
        }


        /**
         * A missing key leaves 0 here as well.
         */
        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns "" for null and the string itself otherwise, "" included.
         */
        private String defaultValue(String message) {
            if (message == null) {
                return "";
            }
            return message;
        }
    }
}
