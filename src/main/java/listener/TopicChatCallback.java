package listener;

import java.util.List;

import room.RoomCallback;

/**
 * What a topic chat room hears from its controller: the users just muted (whose messages leave
 * the list) and whether the current user is muted now. The controller calls it as a RoomCallback.
 */
public interface TopicChatCallback extends RoomCallback {
    void onMessagesDeleted(List<String> userIds);

    void onRefreshed(boolean isMuted);

    @Override
    default void onMutedUsersChanged(List<String> userIds) {
        onMessagesDeleted(userIds);
    }

    @Override
    default void onMuteChanged(boolean muted) {
        onRefreshed(muted);
    }
}
