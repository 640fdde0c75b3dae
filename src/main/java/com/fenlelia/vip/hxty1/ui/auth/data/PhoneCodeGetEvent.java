/*
 * Carries the outcome of a verification-code request: a state compared against SUCCESS or FAILURE,
 * plus an error code and message. Gson maps these from the errCode, errMsg and state keys.
 */
package com.fenlelia.vip.hxty1.ui.auth.data;

import com.google.gson.annotations.SerializedName;

/**
 * 文件描述: 获取验证码事件
 */
public class PhoneCodeGetEvent {
    public static final int SUCCESS = 0;
    public static final int FAILURE = -1;

    @SerializedName("errCode")
    private int errCode;
    @SerializedName("errMsg")
    private String errMsg;
    @SerializedName("state")
    private int state;

    /**
     * Only state is set here, so errCode stays 0 and errMsg stays null until their setters are
     * called.
     */
    public PhoneCodeGetEvent(int state) {
        this.state = state;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getState() {
        return state;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setState(int state) {
        this.state = state;
    }
}
