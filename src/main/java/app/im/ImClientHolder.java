/*
 * Process-wide lazy singleton that stores one MessageReceiveListener; getInstance uses
 * double-checked locking on the volatile field so only one instance is created across threads, and
 * reset drops the stored listener.
 */
package app.im;

import app.chatroom.MessageReceiveListener;

public class ImClientHolder {
    private static volatile ImClientHolder instance;
    private MessageReceiveListener imClient;

    public static ImClientHolder getInstance() {
        if (null==instance) {
            synchronized (ImClientHolder.class) {
                if (null==instance) {
                    instance = new ImClientHolder();
                }
            }
        }
        return instance;
    }

    public void setImClient(MessageReceiveListener imClient) {
        this.imClient = imClient;
    }

    private ImClientHolder() {

    }

    public void reset() {
        imClient = null;
    }
}
