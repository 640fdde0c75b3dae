// Stand-in for Rong IM's RongIMClient (Rong IM SDK not served; its servers can't be reached): a
// client on this machine. connect() accepts any non-empty token (the token is the user id),
// chat rooms are joined locally, and a message sent to a room the client has joined is handed to
// every registered receive listener. Callbacks come on the main thread, as the SDK's do.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;

public class RongIMClient {

    public enum ErrorCode {
        RC_MSG_RESP_TIMEOUT(30003, "响应超时"),
        RC_NET_UNAVAILABLE(30002, "未连接"),
        NOT_IN_CHATROOM(23406, "不在聊天室中"),
        FORBIDDEN_IN_CHATROOM(23408, "你在聊天室中已被禁言"),
        PARAMETER_ERROR(33003, "参数错误"),
        UNKNOWN(-1, "未知错误");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONNECTION_EXIST(34001),
        RC_CONN_APP_KEY_MISSING(31002);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED(0), CONNECTING(1), UNCONNECTED(2), SIGN_OUT(12);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus status);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public abstract static class ChatRoomActionListener {
        public abstract void onJoining(String chatRoomId);

        public abstract void onJoined(String chatRoomId);

        public abstract void onQuited(String chatRoomId);

        public abstract void onError(String chatRoomId, ErrorCode errorCode);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<OnReceiveMessageWrapperListener> RECEIVERS = new CopyOnWriteArrayList<>();
    private static final Set<Class<? extends MessageContent>> MESSAGE_TYPES = new HashSet<>();
    private static String appKey;
    private static ConnectionStatusListener statusListener;
    private static ChatRoomActionListener chatRoomActionListener;

    private final Set<String> joinedRooms = new HashSet<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String userId;
    private int nextMessageId = 1;
    private boolean reconnectKickEnable;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        // Only adds the class to a set that nothing in this stub reads, so an unregistered content
        // type sends and arrives just the same; the SDK needs a custom type registered before it
        // can encode or decode it.
        MESSAGE_TYPES.add(type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setChatRoomActionListener(ChatRoomActionListener listener) {
        chatRoomActionListener = listener;
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !RECEIVERS.contains(listener)) RECEIVERS.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RECEIVERS.remove(listener);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (statusListener != null) statusListener.onChanged(newStatus);
    }

    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    private void doConnect(String token, ConnectCallback callback) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(appKey)) {
                if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_APP_KEY_MISSING);
                return;
            }
            if (status == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                if (callback != null) callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST);
                return;
            }
            if (TextUtils.isEmpty(token)) {
                if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                return;
            }
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
            if (callback != null) callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            userId = token;
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) callback.onSuccess(userId);
        });
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return userId;
    }

    public void setReconnectKickEnable(boolean enable) {
        // Stores the flag, but nothing in this stub reads it, so it changes nothing here; in the
        // SDK it controls how a reconnect is handled while the same user is logged in on another
        // device.
        reconnectKickEnable = enable;
    }

    public void logout() {
        joinedRooms.clear();
        userId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    /**
     * defMessageCount is ignored and no earlier room messages arrive on join, while the SDK
     * fetches that many recent room messages when joining.
     */
    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        MAIN.post(() -> {
            ErrorCode error = TextUtils.isEmpty(chatRoomId) ? ErrorCode.PARAMETER_ERROR
                    : status != ConnectionStatusListener.ConnectionStatus.CONNECTED ? ErrorCode.RC_NET_UNAVAILABLE : null;
            if (chatRoomActionListener != null && error == null) chatRoomActionListener.onJoining(chatRoomId);
            if (error != null) {
                if (chatRoomActionListener != null) chatRoomActionListener.onError(chatRoomId, error);
                if (callback != null) callback.onError(error);
                return;
            }
            joinedRooms.add(chatRoomId);
            if (chatRoomActionListener != null) chatRoomActionListener.onJoined(chatRoomId);
            if (callback != null) callback.onSuccess();
        });
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        MAIN.post(() -> {
            if (!joinedRooms.remove(chatRoomId)) {
                if (callback != null) callback.onError(ErrorCode.NOT_IN_CHATROOM);
                return;
            }
            if (chatRoomActionListener != null) chatRoomActionListener.onQuited(chatRoomId);
            if (callback != null) callback.onSuccess();
        });
    }

    public boolean isInChatRoom(String chatRoomId) {
        return joinedRooms.contains(chatRoomId);
    }

    /**
     * pushContent and pushData are ignored here; the SDK uses them for the push notification shown
     * to receivers who are offline.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        final Message message;
        synchronized (this) {
            message = new Message(nextMessageId++, UUID.randomUUID().toString(), type, targetId, userId,
                    System.currentTimeMillis(), content);
        }
        if (callback != null) callback.onAttached(message);
        MAIN.post(() -> {
            ErrorCode error = null;
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                error = ErrorCode.RC_NET_UNAVAILABLE;
            } else if (content == null || TextUtils.isEmpty(targetId)) {
                error = ErrorCode.PARAMETER_ERROR;
            } else if (type == Conversation.ConversationType.CHATROOM && !joinedRooms.contains(targetId)) {
                error = ErrorCode.NOT_IN_CHATROOM;
            }
            if (error != null) {
                if (callback != null) callback.onError(message, error);
                return;
            }
            if (callback != null) callback.onSuccess(message);
            ReceivedProfile profile = new ReceivedProfile();
            // This includes listeners that the sending client registered itself, so a sender
            // receives its own message; the SDK does not hand a client's own sent messages to its
            // receive listeners.
            for (OnReceiveMessageWrapperListener l : RECEIVERS) {
                l.onReceivedMessage(message, profile);
            }
        });
    }
}
