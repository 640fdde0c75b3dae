/*
 * Abstract RoomCallback base that stores a name given at construction.
 */
package app.matchscore;

import app.chatroom.RoomCallback;

public abstract class AbstractNamedItem implements RoomCallback {
    private String name;
    public AbstractNamedItem(String name) {
        this.name = name;
    }

}
