package chatlist;

import com.fenlelia.vip.baselib.data.live.ChatMsgBody;

import java.util.List;

/** The anchor-application panel of a chat room, told of sign-in changes, of the room being entered and of taps on messages. */
public interface LiveRoomView {
    /** Signed in (true) or out. */
    void onStateChanged(boolean loggedIn);

    /** The chat room was entered. */
    void onRefresh();

    /** A user's message was tapped. */
    void onMessageReceived(ChatMsgBody message);

    /** A message's action was chosen, with the room's messages. */
    void onMessageLongPressed(ChatMsgBody message, List<ChatMsgBody> messages);

    void onDestroy();
}
