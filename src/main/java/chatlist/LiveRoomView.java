package chatlist;

import com.fenlelia.vip.baselib.data.live.ChatMsgBody;

import java.util.List;

/** The anchor-application panel of a chat room, told of sign-in changes and of taps on messages. */
public interface LiveRoomView {
    void onLoginChanged(boolean loggedIn);

    void onUserClick(ChatMsgBody message);

    void onMessageAction(ChatMsgBody message, List<ChatMsgBody> messages);
}
