/*
 * Receives a room's message text; registered through PushRoomManager.registerReceiveListener.
 */
package app.chatroom;

/**
 * 消息接收监听
 */
public interface MessageReceiveListener {

    void onMessage(String roomId, String message);
}
