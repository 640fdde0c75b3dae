/*
 * Callback interface with one method that receives an int code.
 */
package app.chatroom;

public interface CodeListener {

    void onCode(int code);
}
