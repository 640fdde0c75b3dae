/*
 * Holds the result of a special-user authentication submit: a state set to SUCCESS or FAILURE, an
 * error message and an error code. The SerializedName keys let Gson fill these fields from JSON or
 * write them out.
 */
package com.fenlelia.vip.hxty1.ui.auth.data;

import com.google.gson.annotations.SerializedName;

/**
 * 文件描述: 特殊用户认证提交结果实体
 */
public class SpecialAuthSubmitBean {
    public static final int SUCCESS = 0;
    public static final int FAILURE = -1;

    @SerializedName("errCode")
    private int errCode;
    @SerializedName("state")
    private int state;
    @SerializedName("errMsg")
    private String errMsg;

    /**
     * The error code is not taken here, so it stays 0 unless setErrCode is called afterwards.
     */
    public SpecialAuthSubmitBean(int state, String errMsg) {
        this.state = state;
        this.errMsg = errMsg;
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
