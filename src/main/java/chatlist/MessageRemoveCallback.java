package chatlist;

import java.util.List;

/** Told which chat messages (by id) are to be taken off the list. */
public interface MessageRemoveCallback {
    void onMessagesRemoved(List<String> messageIds);

    /** The user was muted (true) or unmuted in the room. */
    void onStateChanged(boolean muted);
}
