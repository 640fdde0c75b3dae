/*
 * Receives integer status changes and, separately, integer error codes.
 */
package app.chatroom;

public interface StatusListener {
    void onStatusChanged(int status);

    void onError(int errorCode);
}
