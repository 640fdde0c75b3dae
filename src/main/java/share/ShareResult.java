/*
 * Mutable result holder with a result code, a request code, a cancelled flag, an error message and
 * a data string. Until a setter runs, these read 0, false, an empty message and null data.
 */
package share;

/**
 * 分享到第三方平台返回的结果
 */
public class ShareResult {

    private int resultCode;
    private int requestCode;
    private boolean cancelled;
    private String errorMessage;
    private String data;

    public int getResultCode() {
        return resultCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getErrorMessage() {
        // Never returns null: an unset or null message comes back as an empty string, whereas
        // getData can return null.
        return errorMessage == null ? "" : errorMessage;
    }

    public String getData() {
        return data;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setData(String data) {
        this.data = data;
    }
}
