/*
 * Carries the outcome of an operation: either success data or an error code and message, plus an
 * optional tag. setSuccess and setError switch between the two states as a whole. The single-field
 * setters change one field without touching the others, so callers who mix them must keep the
 * fields consistent themselves.
 */
package app.livedata;

public class LiveDataResult<T> {

    private T data;

    /**
     * 异常信息
     */
    private String errorMsg;

    /**
     * 异常代码, 成功时等于 0
     */
    private int errorCode;

    /**
     * 是否处理成功
     */
    private boolean successed = false;

    /**
     * 自定义参数
     */
    private Object tag;

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isSuccessed() {
        return successed;
    }

    // The same fields under the names the screens read.
    public boolean isSuccess() {
        return successed;
    }

    public int getCode() {
        return errorCode;
    }

    public String getMessage() {
        return errorMsg;
    }

    public String getError() {
        return errorMsg;
    }

    public Object getExtra() {
        return tag;
    }

    /**
     * Clears any earlier error so errorCode reads 0 and errorMsg reads null, as the field comment
     * requires for success. The tag is left as it was.
     */
    public void setSuccess(T data) {
        this.data = data;
        this.errorMsg = null;
        this.errorCode = 0;
        this.successed = true;
    }

    /**
     * Drops previous data so a failed result never exposes stale success data. The tag is kept.
     */
    public void setError(int errcode, String msg) {
        this.errorCode = errcode;
        this.errorMsg = msg;
        this.data = null;
        this.successed = false;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSuccessed(boolean successed) {
        this.successed = successed;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "LiveDataResult{" +
                "data=" + data +
                ", errorMsg='" + errorMsg + '\'' +
                ", errorCode=" + errorCode +
                ", successed=" + successed +
                ", tag=" + tag +
                '}';
    }
}
