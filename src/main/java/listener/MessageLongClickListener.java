package listener;

import com.fenlelia.vip.baselib.data.live.ChatMsgBody;

/** A long press on a chat message. */
public interface MessageLongClickListener {
    void onMessageLongClick(ChatMsgBody message, int type, int position);

    default void onLongClick(ChatMsgBody message, int type, int position) {
        onMessageLongClick(message, type, position);
    }
}
