package imageviewer;

/**
 * Single outcome callback carrying a numeric code and a message.
 */
public interface ResultCallback {
    /**
     * 当操作结果返回时调用此方法。
     *
     * @param code 操作的返回码。
     * @param msg  详细的消息。
     */
    void onResult(int code, String msg);
}
