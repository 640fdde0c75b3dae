/*
 * Reports either two string results on success or an int failure code.
 */
package app.chatroom;

public interface PairResultCallback {
    void onSuccess(String first, String second);
    void onFailed(int code);
}
