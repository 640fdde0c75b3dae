/*
 * Outcome of ChatRoomManager.sendMessage: sent-message details, or a failure code.
 */
package app.chatroom;

public interface SendMessageCallback {
    void onSent(long messageId, String roomId, String content, long time);
    void onFailed(int code);
}
