/*
 * Outcome callback for the IM client's joinChatRoom and leaveChatRoom calls.
 */
package app.chatroom;

public interface RoomCallback {
    void onSuccess();
    void onFailed(int code);
}
