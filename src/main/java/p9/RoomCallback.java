package p9;

import java.util.List;

/**
 * What the live chat's admin controller tells its chat screen: the ids of the messages to take
 * off, and whether the user is now muted.
 */
public interface RoomCallback {
    void onListLoaded(List<String> contentIds);

    void onMuteChanged(boolean muted);
}
