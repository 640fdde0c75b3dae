/*
 * Receives a result made of two strings, named a and b.
 */
package app.chatroom;

public interface RoomPairCallback {
    void onResult(String a, String b);
}
