/*
 * Singleton NetEase IM service built on BaseImService whose shown operations record each call
 * rather than talk to a server. init, login, logout, joinChatRoom and leaveChatRoom write a line
 * to Logger and to the push file; the status observers and text sending have empty bodies, and
 * isConnected reports false. Room ids come from a ChatRoomIdProvider created in
 * buildGetPushRoomId.
 */
package app.im;

import android.content.Context;

import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.im.BaseImService;
import com.fenlelia.vip.common.im.ImRoomIds;

import app.chatroom.CodeListener;
import app.chatroom.PairResultCallback;
import app.chatroom.RoomCallback;
import app.chatroom.SendMessageCallback;
import app.chatroom.StatusListener;
import app.log.Logger;

public class NimClient extends BaseImService {
    private static volatile NimClient instance;


    private NimClient() {

    }
    public static NimClient getInstance() {
        if (null==instance) {
            synchronized (NimClient.class) {
                if (null==instance) {
                    instance = new NimClient();
                }
            }
        }
        return instance;
    }

    @Override
    public ImRoomIds buildGetPushRoomId() {
        return new ChatRoomIdProvider();
    }

    @Override
    public void init(Context context) {
        // Base initialization runs first, before anything is logged.
        super.init(context);
        Logger.debugTagged("NimClient", "init");
        writeToPushFile("NimClient-->init");
        Logger.debugTagged("NimClient", "NIM Client init");
        writeToPushFile("NimClient-->NIM Client init");
    }

    @Override
    public void login(String account, String token, PairResultCallback callback) {
        // The token is masked as *** in all three log lines. Only this line passes account through
        // nullToEmpty; the next two concatenate it directly, so a null account prints as null
        // there.
        Logger.warnInTag5("0x网易云信/login", "开始登录account=" + ValueUtils.nullToEmpty(account) +"/token=***");
        Logger.debugTagged("NimClient", "login account:" + account + " token:***");
        writeToPushFile("NimClient-->login account:" + account + " token:***");

    }

    @Override
    public void logout() {
        Logger.debugTagged("NimClient", "logout");
        writeToPushFile("NimClient-->logout");
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public String getIMName() {
        return "网易IM";
    }

    @Override
    public int getType() {
        // NIM is a type constant taken from BaseImService.
        return NIM;
    }

    @Override
    public void joinChatRoom(String roomId, int room_get_pairs, RoomCallback callback) {
        Logger.debugTagged("NimClient", "joinChatRoom chatRoomId:" + roomId );
        writeToPushFile("NimClient-->joinChatRoom chatRoomId:" + roomId );
        Logger.warnInTag5("0x网易云信/join", "开始进入房间RoomId="+ ValueUtils.nullToEmpty(roomId));
    }

    @Override
    public void joinChatRoom(String roomId, RoomCallback callback) {
        // Delegates with 0 for room_get_pairs, so both overloads log the same way.
        joinChatRoom(roomId, 0, callback);
    }

    @Override
    public void observeChatRoomOnlineStatus(String roomId, StatusListener statusListener) {
    }

    @Override
    public void unObserveChatRoomOnlineStatus() {
    }

    @Override
    public void observeUserOnlineStatus(CodeListener codeListener) {
    }

    @Override
    public void unObserveUserOnlineStatus() {
    }


    @Override
    public void leaveChatRoom(String roomId, RoomCallback callback) {
        Logger.debugTagged("NimClient", "leaveChatRoom chatRoomId:" + roomId);
        writeToPushFile("NimClient-->leaveChatRoom chatRoomId:" + roomId);
    }

    @Override
    public void sendChatRoomTextMessage(String roomId, String text, SendMessageCallback callback) {
    }


}
