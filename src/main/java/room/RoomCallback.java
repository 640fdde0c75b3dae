package room;

import java.util.List;

/** What a chat room controller tells its room: the users just muted, and whether the current user is muted. */
public interface RoomCallback {
    void onMutedUsersChanged(List<String> userIds);

    void onMuteChanged(boolean muted);
}
