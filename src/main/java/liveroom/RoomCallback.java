package liveroom;

import java.util.List;

/** What the live chat's admin presenter tells its chat room: the muted list just loaded, and whether the user is now muted. */
public interface RoomCallback {
    void onMutedListLoaded(List<String> list);

    void onMuteStateChanged(boolean muted);
}
