/*
 * Holds the fields of an order-close reply read from JSON: return and result codes, a message, an
 * error code with its description, and a signature. Every getter returns the stored value
 * unchanged, so any key missing from the JSON reads as null.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;

public class OrderCloseEntity {

    /**
     * retCode and resCode are separate strings; neither one is checked or compared here.
     */
    @SerializedName("retCode")
    private String retCode;
    @SerializedName("retMsg")
    private String retMsg;
    @SerializedName("resCode")
    private String resCode;
    @SerializedName("errCode")
    private String errCode;
    @SerializedName("sign")
    private String sign;
    @SerializedName("errCodeDes")
    private String errCodeDes;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }



    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getErrCodeDes() {
        return errCodeDes;
    }

    public void setErrCodeDes(String errCodeDes) {
        this.errCodeDes = errCodeDes;
    }
}
