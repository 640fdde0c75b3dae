/*
 * Receives a result as an id string and a value string.
 */
package app.chatroom;

public interface RoomStringListener {
    void onResult(String id, String value);
}
