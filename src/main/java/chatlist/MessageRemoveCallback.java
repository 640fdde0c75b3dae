package chatlist;

import java.util.List;

/** Told which chat messages (by id) are to be taken off the list. */
public interface MessageRemoveCallback {
    void onMessagesRemoved(List<String> messageIds);
}
