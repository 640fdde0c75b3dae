package com.fenlelia.vip.common.api;

/**
 * A failed request as the callbacks see it: the server's or the transport's code, its message and
 * the throwable behind it.
 */
public class ErrorInfo {
    protected int errorCode;
    protected String errorMsg;
    protected Throwable throwable;

    public ErrorInfo(int errorCode, String errorMsg, Throwable throwable) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.throwable = throwable;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getCode() {
        return errorCode;
    }

    public String getMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void printStackTrace() {
        if (throwable != null) throwable.printStackTrace();
    }

    @Override
    public String toString() {
        return "ErrorInfo{" + errorCode + ", " + errorMsg + "}";
    }
}
