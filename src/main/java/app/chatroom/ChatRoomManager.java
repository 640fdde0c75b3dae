/*
 * Singleton that owns the chat-room IM client. init picks the client by IM type, initializes it
 * and shares it with PushRoomManager; after that, joinRoom, leaveRoom and sendMessage forward to
 * it. A local set of joined room ids is updated by joinRoom and leaveRoom before any readiness
 * check. Each forwarding call first asks isReady, then uses ImChatSwitch settings to decide
 * whether the caller's callback is passed on or replaced by null. init must run first, otherwise
 * nothing reaches a client.
 */
package app.chatroom;

import android.content.Context;
import android.util.Log;

import app.config3.AnchorConfigManager;
import app.im.NimClient;
import app.log.Logger;

import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.im.BaseImService;
import com.fenlelia.vip.common.im.ImChatSwitch;
import com.fenlelia.vip.common.im.RoomEntry;
import com.fenlelia.vip.common.im.ry.RyImClient;

import java.util.HashSet;
import java.util.Set;

public class ChatRoomManager {
    private static ChatRoomManager instance;
    private Set<String> joinedRooms; // 管理加入的房间
    private BaseImService imClient;
    private int imType;
    public static int chatType;

    /**
     * True when the room's own entry has show type "1"; a room with no entry falls back to whether
     * the global active type is "1".
     */
    private boolean isRoomConfigEnabled(String roomId) {
        RoomEntry roomEntry = ImChatSwitch.getInstance().findRoom(roomId);
        if (roomEntry == null) {
            return "1".equals(ImChatSwitch.getInstance().getActiveType());
        }

        return "1".equals(roomEntry.getShowImType());


    }

    /**
     * False only when the gray active type is "2" in any letter case; any other value, including
     * null, allows it.
     */
    private boolean isConfigAllowed() {
        return !"2".equalsIgnoreCase(ImChatSwitch.getInstance().getGrayActiveType());
    }

    private ChatRoomManager() {
        joinedRooms = new HashSet<>();
    }

    public static ChatRoomManager getInstance() {
        if (instance == null) {
            synchronized (ChatRoomManager.class) {
                if (instance == null) {
                    instance = new ChatRoomManager();
                }
            }
        }
        return instance;
    }


    public BaseImService getImClient() {
        return imClient;
    }

    public int getImType() {
        return imType;
    }

    /**
     * imType is stored even for an unsupported type, and that call then returns before any client
     * is set or shared, so getImType can report a type whose client is null or still the earlier
     * one.
     */
    public void init(int imType, Context context) {
        this.imType = imType;
        if (imType == BaseImService.RongYunIM) {
            imClient = RyImClient.getInstance();
        } else if (imType == BaseImService.NIM) {
            imClient = NimClient.getInstance();
        } else {
            return; // 不支持的 IM 类型，直接返回
        }
        imClient.init(context);
        PushRoomManager.getInstance().setClient(imType, imClient);
    }

    public boolean isJoined(String roomId) {
        return joinedRooms.contains(roomId);
    }

    /**
     * The room goes into joinedRooms before the readiness check, so isJoined reports true even
     * when the join never reaches the client.
     */
    public void joinRoom(String roomId, int messageCount, RoomCallback callback) {
        // 提前标记已加入
        addJoined(roomId);
        // 开关未开启时不拉取历史消息
        if (!AnchorConfigManager.getInstance().isRankingEnabled()) {
            messageCount = -1;
            Log.w("--x--", "joinChatRoom: 不拉取历史消息");
        }
        if (!isReady()) {
            // 客户端未就绪，直接返回
            return;
        }
        // The callback is forwarded only when the room's switch or the gray setting allows it;
        // otherwise null goes to the client and the caller gets no outcome through this call.
        if (isRoomConfigEnabled(roomId) || isConfigAllowed()) {
            Logger.warnInTag1("清谈室/enter","融云/callback");
            imClient.joinChatRoom(roomId, messageCount, callback);
        } else {
            Logger.warnInTag1("清谈室/enter","融云/null");
            imClient.joinChatRoom(roomId, messageCount, null);
        }

    }

    public void leaveRoom(String roomId, RoomCallback callback) {
        // 从已加入列表移除房间
        removeJoined(roomId);
        if (!isReady()) {
            return;
        }
        if (isRoomConfigEnabled(roomId) || isConfigAllowed()) {
            imClient.leaveChatRoom(roomId, callback);
        } else {
            imClient.leaveChatRoom(roomId, null);
        }

    }

    /**
     * Ready means a client exists and the global active type is not "2": a type of "1" or any
     * other value, including null, returns true.
     */
    public boolean isReady() {
        if (imClient == null) {
            return false;
        }
        if (!"1".equals(ImChatSwitch.getInstance().getActiveType()) && !"2".equals(ImChatSwitch.getInstance().getActiveType())){
            return true;
        }
        if ("1".equals(ImChatSwitch.getInstance().getActiveType())){
            return true;
        }else{
            return false;

        }

    }

    public void removeJoined(String roomId) {
        joinedRooms.remove(roomId);
    }

    public void sendMessage(String roomId, String message, SendMessageCallback callback) {
        if (!isReady()) {
            return;
        }
        if (isRoomConfigEnabled(roomId) || isConfigAllowed()) {
            String msg = "融云/callback//content=" + ValueUtils.nullToEmpty(message);
            Logger.warnInTag1("清谈室/send",msg);
            imClient.sendChatRoomTextMessage(roomId, message, callback);
        } else {
            String msg = "融云/null//content=" + ValueUtils.nullToEmpty(message);
            Logger.warnInTag1("清谈室/send",msg);
            imClient.sendChatRoomTextMessage(roomId, message, null);
        }

    }

    public void addJoined(String roomId) {
        joinedRooms.add(roomId);
    }
}
