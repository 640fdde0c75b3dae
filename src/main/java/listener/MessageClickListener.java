package listener;

import com.fenlelia.vip.baselib.data.live.ChatMsgBody;

/** A tap on a chat message; type says what was tapped (0 the nickname, others a part of the message). */
public interface MessageClickListener {
    void onMessageClick(ChatMsgBody message, int type, int position);

    default void onClick(ChatMsgBody message, int type, int position) {
        onMessageClick(message, type, position);
    }

    default void onItemClick(ChatMsgBody message, int type, int position) {
        onMessageClick(message, type, position);
    }
}
