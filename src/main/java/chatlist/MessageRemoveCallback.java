package chatlist;

import java.util.List;

import liveroom.RoomCallback;

/** Told which chat messages (by user id) are to be taken off the list: the room callback of the chat admin panel. */
public interface MessageRemoveCallback extends RoomCallback {
    void onMessagesRemoved(List<String> messageIds);

    /** The user was muted (true) or unmuted in the room. */
    void onStateChanged(boolean muted);

    /** The muted users' messages leave the list. */
    @Override
    default void onMutedListLoaded(List<String> list) {
        onMessagesRemoved(list);
    }

    @Override
    default void onMuteStateChanged(boolean muted) {
        onStateChanged(muted);
    }
}
