package app.chatroom;

import com.fenlelia.vip.baselib.data.live.ChatMsgBody;

/**
 * 聊天消息监听器
 */
public interface ChatMessageListener {

    /**
     * 收到聊天消息
     */
    void onChatMessage(ChatMsgBody chatMsgBody);
}
