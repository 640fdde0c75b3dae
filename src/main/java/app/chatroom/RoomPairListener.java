/*
 * Receives a result made of two strings, left and right.
 */
package app.chatroom;

public interface RoomPairListener {
    void onResult(String left, String right);
}
