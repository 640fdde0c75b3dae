/*
 * Receives an event type string together with a room id.
 */
package app.chatroom;

public interface RoomEventListener {

    void onEvent(String eventType, String roomId);
}
