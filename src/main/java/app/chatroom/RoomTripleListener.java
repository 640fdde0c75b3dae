/*
 * Receives a result made of three strings, in field order.
 */
package app.chatroom;

public interface RoomTripleListener {
    void onResult(String field1, String field2, String field3);
}
