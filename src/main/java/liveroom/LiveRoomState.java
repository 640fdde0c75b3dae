package liveroom;

/** The match whose detail page is open; the match detail sets it when its page is built. */
public final class LiveRoomState {
    private static final LiveRoomState INSTANCE = new LiveRoomState();
    public int currentMatchId;

    private LiveRoomState() {
    }

    public static LiveRoomState getInstance() {
        return INSTANCE;
    }
}
