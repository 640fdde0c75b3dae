/*
 * Abstract base for a chat-room messaging backend: subclasses implement login, logout, joining and
 * leaving rooms, online-status observers and text sending, while this class holds the application
 * context and the room-id helper. init must run first, and subclasses that override it must call
 * it through super, since it stores the context and only then calls buildGetPushRoomId. Login
 * credentials go to a key-value store through MmkvUtils under keys ending in getType(), so each
 * backend type keeps its own entries. Storage errors are printed and swallowed, never thrown.
 */
package com.fenlelia.vip.common.im;

import android.content.Context;

import androidx.annotation.CallSuper;

import app.chatroom.CodeListener;
import app.chatroom.PairResultCallback;
import app.chatroom.RoomCallback;
import app.chatroom.SendMessageCallback;
import app.chatroom.StatusListener;
import app.util.LogWriter;
import app.util.MmkvUtils;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserSession;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装能力：
 * 初始化
 * 登录
 * 注销
 * 加入聊天室
 * 离开聊天室
 * 监听用户在线状态
 * 取消监听用户在线状态
 * 监听聊天室在线状态
 * 取消监听聊天室在线状态
 * 发送消息
 */
public abstract class BaseImService {

    public static Map<String, Long> enterTimeMap = new HashMap<String, Long>();

    public static int LOGIN_SUCCESS = 0;

    public static int LOGIN_FAIL = 1;

    public static int JPushIM = 1;

    public static int RongYunIM = 2;

    public static int NIM = 3;

    public static int MQTT = 4;

    protected Context applicationContext;

    /**
     * Null until init runs; built once there by buildGetPushRoomId.
     */
    protected ImRoomIds getPushRoomId = null;

    @CallSuper
    public void init(Context context) {
        applicationContext = context;
        getPushRoomId = buildGetPushRoomId();
    }

    public abstract void joinChatRoom(String id, RoomCallback cb);

    public abstract void joinChatRoom(String id, int type, RoomCallback cb);

    public abstract void leaveChatRoom(String chatRoomId, RoomCallback cb);

    public abstract void logout();

    public abstract void observeUserOnlineStatus(CodeListener listener);

    public abstract void unObserveUserOnlineStatus();

    public abstract void observeChatRoomOnlineStatus(String chatRoomId, StatusListener listener);

    public abstract void unObserveChatRoomOnlineStatus();

    public abstract void sendChatRoomTextMessage(String msgrooomid, String content, SendMessageCallback cb);

    public abstract int getType();

    public abstract String getIMName();

    public abstract ImRoomIds buildGetPushRoomId();

    public abstract boolean isConnected();

    public abstract void login(String uid, String token, PairResultCallback callback);

    /**
     * No-op by default; the callback is used only by subclasses that override this.
     */
    public void setLoginCallback(PairResultCallback callback) {
    }

    protected static void writeToPushFile(String content) {
        LogWriter.writePushLog("", "", content);
    }

    /**
     * The key is "device_id_" plus the type code, e.g. type 2 reads "device_id_2"; this returns ""
     * only when the store throws.
     */
    public String getDeviceId() {
        try {
            return MmkvUtils.getString("device_id_" + getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getDeviceToken() {
        try {
            return MmkvUtils.getString("device_token_" + getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Writes the id, then the token; if the first write throws, the token is not stored.
     */
    public void savePushLoginInfo(String deviceid, String devicetoken) {
        try {
            MmkvUtils.putString("device_id_" + getType(), deviceid);
            MmkvUtils.putString("device_token_" + getType(), devicetoken);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a logged-in user this writes the same device keys as savePushLoginInfo and replaces
     * them; with one, the keys join prefix, uid and type with no separator, e.g. uid 42 and type 3
     * give "u_id_423".
     */
    public void saveIMLoginInfo(String accountId, String token) {
        try {
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo == null) {
                String key1 = "device_id_" + getType();
                MmkvUtils.putString(key1, accountId);
                String key2 = "device_token_" + getType();
                MmkvUtils.putString(key2, token);
                return;
            }
            String key1 = "u_id_" + userInfo.getUid() + getType();
            MmkvUtils.putString(key1, accountId);
            String key2 = "u_token_" + userInfo.getUid() + getType();
            MmkvUtils.putString(key2, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the user's token key when someone is logged in, and always removes the device token
     * key; stored ids are kept.
     */
    public void clearToken() {
        try {
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                String key1 = "u_token_" + userInfo.getUid() + getType();
                MmkvUtils.remove3(key1);
            }
            String key2 = "device_token_" + getType();
            MmkvUtils.remove3(key2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
