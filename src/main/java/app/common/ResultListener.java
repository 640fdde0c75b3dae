/*
 * Result callback: either a success carrying a type string, or a failure with a code and message.
 */
package app.common;

public interface ResultListener {
    void onSuccess(String type);

    void onFailed(Integer code, String msg);
}
