/*
 * Android service that logs the current user, or the device id when no one is logged in, into the
 * IM client and keeps that session alive. Event-bus observers react to logout, user switches,
 * RongYun logouts and connect requests, and each of these leads to a logout followed by a
 * reconnect. Login results pass through loginCallback into a Handler, which picks between an
 * immediate retry, a retry after 30 seconds, or a success broadcast. Incoming chat messages go
 * through ChatMsgFilter and isPushValid before they are re-posted. startWork must run first,
 * because it sets the imClient that most other methods need.
 */
package com.fenlelia.vip1.app.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import callback2.HandlerResultCallback;

import app.chatroom.ChatMessageListener;
import app.chatroom.ChatRoomManager;
import app.chatroom.ImManager;
import app.chatroom.PairResultCallback;
import app.log.Logger;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.ResourceConfigApi;
import com.fenlelia.vip.common.api.SignKeyData;
import com.fenlelia.vip.common.api.SignKeyManager;
import com.fenlelia.vip.common.im.BaseImService;
import com.fenlelia.vip.common.im.ImChatSwitch;
import com.fenlelia.vip.common.im.ImHttpApi;
import com.fenlelia.vip.common.im.RsaSignUtils;
import com.fenlelia.vip.common.im.ry.RyImClient;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.service.BaseService;
import com.jeremyliao.liveeventbus.LiveEventBus;

import codec.StringDecoder;

import status.OnlineStatusObserver;

import rxutil.RxJavaUtils;

import java.util.HashMap;
import java.util.Map;

public class IMMService extends BaseService {

    public static final String TAG = StringDecoder.decode("", "");
    public static final String KEY_CHANNEL = StringDecoder.decode("", "");
    public static final String KEY_STATUS = StringDecoder.decode("", "");

    /**
     * Static, so isRunning can be read without an instance. startWork sets it to true and
     * onDestroy sets it to false.
     */
    private static boolean running = false;

    /**
     * Null until startWork takes it from ChatRoomManager, so every use first checks for null.
     */
    private BaseImService imClient;
    private UserInfo userInfo;
    protected ImHttpApi roomClient = new ImHttpApi();

    /**
     * A failure sends message 21 with the error code, which handleCode21 turns into a retry. A
     * success always registers the chat listener and saves the credentials. Only when the active
     * channel type matches does it also broadcast success, cancel any pending reconnect, and fire
     * the one-shot login event if the switch is enabled.
     */
    private PairResultCallback loginCallback = new PairResultCallback() {
        @Override
        public void onFailed(int code) {
            Logger.debugTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code);
            sendWhat(21, code);
        }

        @Override
        public void onSuccess(String username, String token) {
            Logger.debugTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            ImManager.getInstance().registerListener(messageListener);
            imClient.saveIMLoginInfo(username, token);
            if (StringDecoder.decode("", "").equals(ImChatSwitch.getInstance().getActiveType())) {
                sendWhat(1, 0);
                if (handler != null && reconnectTask != null) {
                    try {
                        handler.removeCallbacks(reconnectTask);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (ImChatSwitch.getInstance().isEnabled()) {
                    postLoginEvent(ImChatSwitch.getInstance().isEnabled());
                    ImChatSwitch.getInstance().setEnabled(false);
                }
            }
        }
    };

    /**
     * Null, history and type-2 messages are accepted, and so is every message when there is no
     * sign key or its info flag is off. Otherwise a stale message is rejected. For example,
     * pushTime 100000, threshold 5000 and server time 116000 give 115000 < 116000, so the result
     * is false. Fresh messages are checked against an RSA signature over a map of fields that
     * depends on the type, plus the push time.
     */
    static boolean isPushValid(ChatMsgBody info) {
        if (info == null || info.isHistoryMsg() || info.getMsgType() == 2)
            return true;
        SignKeyData signKeyData = SignKeyManager.getInstance().getSignKey();
        if (signKeyData == null || !signKeyData.isInfoOpenFlag())
            return true;
        String infoPublicKey = signKeyData.getInfoPublicKey();
        long pushTime = NumberUtils.parseLong(info.getPushTime());
        long now = ResourceConfigApi.getServerTime();
        if (pushTime + (10 * 1000L) + signKeyData.getTimeThreshold() < now) { // 推送时间+10s+阈值
            Logger.debugTagged(TAG, StringDecoder.decode("", ""));
            return false;
        }
        Map<String, String> signMap = new HashMap<>();
        // Types 1, 0 and 10 sign over content, user id and nickname. Every other type signs over
        // content and the numeric message type.
        if (info.getMsgType() == 1 || info.getMsgType() == 0 || info.getMsgType() == 10) {
            if (!TextUtils.isEmpty(info.getContent())) {
                signMap.put(StringDecoder.decode("", ""), info.getContent());
            }
            if (!TextUtils.isEmpty(info.getUserId())) {
                signMap.put(StringDecoder.decode("", ""), info.getUserId());
            }
            if (!TextUtils.isEmpty(info.getUserId())) {
                signMap.put(StringDecoder.decode("", ""), info.getNickName());
            }
        } else {
            if (!TextUtils.isEmpty(info.getContent())) {
                signMap.put(StringDecoder.decode("", ""), info.getContent());
            }
            if (!TextUtils.isEmpty(info.getUserId())) {
                signMap.put(StringDecoder.decode("", ""), String.valueOf(info.getMsgType()));
            }
        }
        signMap.put(StringDecoder.decode("", ""), info.getPushTime());
        String s = RsaSignUtils.buildSignString(signMap);
        boolean validSign = RsaSignUtils.verifySign(s, info.getSign(), infoPublicKey);
        // For type 1 a valid signature is not enough: the content must also equal one fixed value,
        // or the result is false.
        if (validSign && info.getMsgType() == 1) {
            if (StringDecoder.decode("", "").equals(info.getContent()))
                return true;
            return false;
        }
        return validSign;
    }

    /**
     * Each message becomes its own ChatMsgFilter task. Only messages that pass are posted on, from
     * onPostExecute.
     */
    private static void onChatMessage(ChatMsgBody chatMsg) {
        Logger.debugTagged(TAG, StringDecoder.decode("", "") + chatMsg);
        RxJavaUtils.subscribeWithDefaultErrorHandler(new ChatMsgFilter(chatMsg));
    }

    /**
     * Static, so it does not hold a service instance. loginCallback registers it only after a
     * login succeeds.
     */
    private static ChatMessageListener messageListener = chatMsg -> onChatMessage(chatMsg);

    /**
     * An event for the uid already held is ignored, which avoids a needless re-login. Otherwise
     * the client logs out and reconnectTask runs 3 seconds later, reading the user again from
     * UserSession.
     */
    private void handleUserChanged(UserInfo info) {
        Logger.debugTagged(TAG, StringDecoder.decode("", ""));
        if (userInfo != null && info != null && userInfo.getUid().equals(info.getUid())) {
            Logger.debugTagged(TAG, StringDecoder.decode("", ""));
            return;
        }
        userInfo = info;
        if (imClient != null) {
            imClient.logout();
        }
        if (handler != null && reconnectTask != null)
            handler.postDelayed(reconnectTask, 3 * 1000L);
    }

    /**
     * Acts only when the current client is the RongYun type. It logs out and reconnects right
     * away, with no delay.
     */
    private void handleRongYunLogout(UserInfo info) {
        if (imClient != null) {
            if (BaseImService.RongYunIM == imClient.getType()) {
                try {
                    imClient.logout();
                    reconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A positive uid logs in as account type 1 with that uid. A null info, null uid or uid of 0 or
     * less falls back to the device id with account type 0. Exceptions are printed and swallowed,
     * so no retry is queued from here.
     */
    private void connectIm(UserInfo info) {
        try {
            observeOnlineStatus();
            String deviceId = ResourceUtils.getDeviceId();
            if (info != null && info.getUid() != null && info.getUid() > 0L) {
                loginIm(String.valueOf(info.getUid()), 1);
            } else {
                loginIm(deviceId, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Each call registers a new OnlineStatusObserver with this service passed to it. Without
     * imClient it only logs a warning.
     */
    private void observeOnlineStatus() {
        if (imClient == null) {
            Logger.warnTagged(TAG, StringDecoder.decode("", ""));
            return;
        }
        OnlineStatusObserver statusObserver = new OnlineStatusObserver(imClient, this);
        imClient.observeUserOnlineStatus(statusObserver);
    }

    /**
     * The observers are kept in fields so unregisterObservers can remove the same instances it
     * added.
     */
    private Observer<LogoutEvent> logoutObserver = event -> handleLogout(event);

    private Observer<UserInfo> userSwitchObserver = info -> handleUserChanged(info);

    private Observer<UserInfo> rongYunLogoutObserver = info -> handleRongYunLogout(info);

    /**
     * When the active type matches, a connected RyImClient gets the login event, while a
     * disconnected one triggers a reconnect. The reconnect reaches the login event later through
     * loginCallback if the switch is still enabled. For any other type the event is posted
     * directly. Each branch that posts also disables the switch, so the event fires once.
     */
    private Observer<Boolean> connectObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isLoginSucess) {
            if (StringDecoder.decode("", "").equals(ImChatSwitch.getInstance().getActiveType())) {
                if (RyImClient.getInstance().isConnected()) {
                    postLoginEvent(isLoginSucess);
                    ImChatSwitch.getInstance().setEnabled(false);
                } else {
                    reconnect();
                }
            } else {
                postLoginEvent(isLoginSucess);
                ImChatSwitch.getInstance().setEnabled(false);
            }
        }
    };

    /**
     * observeForever needs no lifecycle owner, so these observers stay active until onDestroy
     * removes them.
     */
    private void registerObservers() {
        LiveEventBus.get(StringDecoder.decode("", ""), LogoutEvent.class).observeForever(logoutObserver);
        LiveEventBus.get(StringDecoder.decode("", ""), UserInfo.class).observeForever(userSwitchObserver);
        LiveEventBus.get(StringDecoder.decode("", ""), UserInfo.class).observeForever(rongYunLogoutObserver);
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).observeForever(connectObserver);
    }

    private void unregisterObservers() {
        LiveEventBus.get(StringDecoder.decode("", ""), LogoutEvent.class).removeObserver(logoutObserver);
        LiveEventBus.get(StringDecoder.decode("", ""), UserInfo.class).removeObserver(userSwitchObserver);
        LiveEventBus.get(StringDecoder.decode("", ""), UserInfo.class).removeObserver(rongYunLogoutObserver);
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).removeObserver(connectObserver);
        ImManager.getInstance().unregisterListener();
    }

    /**
     * Clears the cached user and logs out, then drops the chat listener so messages stop flowing
     * until the next successful login. It reconnects after 3 seconds.
     */
    private void handleLogout(LogoutEvent event) {
        Logger.debugTagged(TAG, StringDecoder.decode("", ""));
        userInfo = null;
        if (imClient != null) {
            imClient.logout();
        }
        ImManager.getInstance().unregisterListener();
        if (handler != null && reconnectTask != null)
            handler.postDelayed(reconnectTask, 3 * 1000L);
    }

    /**
     * Logs out any current session first, then fetches a token and logs in with it, passing a null
     * username. The outcome arrives in loginCallback. A token error is only logged, so nothing
     * here schedules a retry.
     */
    private void loginIm(String id, int accountType) {
        Logger.debugTagged(TAG, StringDecoder.decode("", "") + id +
                StringDecoder.decode("", "") + accountType);

        if (imClient != null) {
            imClient.logout();
        }
        roomClient.fetchRongToken(id, accountType, new HandlerResultCallback<String>() {
            @Override
            public void onError(int code, String message) {
                Logger.debugTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code);
                if (imClient != null) {
                    Logger.debugTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + imClient.isConnected());
                }
            }

            @Override
            public void onData(String rongToken) {
                if (imClient != null) {
                    Logger.debugTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    imClient.login(null, rongToken, loginCallback);
                }
            }
        });
    }


    /**
     * Created with the Looper of the thread that constructs the service. All login-result messages
     * and delayed tasks run there.
     */
    private Handler handler = new Handler(msg -> handleMessage(msg));
    /**
     * Removes a pending message 41 first, so a 30-second retry queued by handleCode21 does not
     * reconnect a second time.
     */
    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            try {
                handler.removeMessages(41);
                reconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Drops the listener and re-reads the session user before connecting. loginCallback registers
     * the listener again only when the login succeeds.
     */
    private void reconnect() {
        ImManager.getInstance().unregisterListener();
        userInfo = UserSession.getUserInfo();
        connectIm(userInfo);
    }

    /**
     * Does nothing for false. For true it waits 1 second and checks the active type again at run
     * time, since the type may change in that second.
     */
    private void postLoginEvent(boolean isLoginSucess) {
        if (isLoginSucess) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (StringDecoder.decode("", "").equals(ImChatSwitch.getInstance().getActiveType())) {
                        LiveEventBus.get(StringDecoder.decode("", "")).post(true);
                    }
                }
            }, 1000L);
        }
    }

    private void sendWhat(int what, int arg) {
        if (handler != null) {
            Message messag = new Message();
            messag.what = what;
            messag.arg1 = arg;
            handler.sendMessage(messag);
        }
    }

    private void sendWhatDelayed(int what, int arg, long delay) {
        if (handler != null) {
            Message messag = new Message();
            messag.what = what;
            messag.arg1 = arg;
            handler.sendMessageDelayed(messag, delay);
        }
    }


    public static boolean isRunning() {
        return running;
    }

    /**
     * Message 1 broadcasts success, 41 reconnects, 21 handles a login failure and 22 handles a
     * status code. It returns false, so the Handler's own handleMessage also runs.
     */
    private boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                LiveEventBus.get(StringDecoder.decode("", "")).post(BaseImService.LOGIN_SUCCESS);
                break;
            case 41:
                reconnect();
                break;
            case 21:
                handleCode21(message.arg1);
                break;
            case 22:
                handleCode22(message.arg1);
                break;
        }
        return false;
    }

    /**
     * Codes 2 and 4 reconnect at once. Any other code retries after 30 seconds, but only if
     * RyImClient is not connected. For example, onFailed(7) leads to message 21 with arg 7, which
     * queues message 41 and reconnects 30 seconds later.
     */
    private void handleCode21(int status) {
        Logger.debugTagged(TAG, StringDecoder.decode("", "") + status);
        if (2 == status || 4 == status) {
            Logger.debugTagged(TAG, StringDecoder.decode("", "") + status);
            reconnect();
        } else {
            if (!RyImClient.getInstance().isConnected()) {
                sendWhatDelayed(41, 0, 30 * 1000);
            }
        }
    }

    /**
     * Codes 2 and 4 are only logged. Any other status queues message 42 after 30 seconds.
     */
    private void handleCode22(int status) {
        Logger.debugTagged(TAG, StringDecoder.decode("", "") + status);
        if (2 == status || 4 == status) {
            Logger.debugTagged(TAG, StringDecoder.decode("", "") + status);
        } else {
            sendWhatDelayed(42, 0, 30 * 1000);
        }
    }

    /**
     * Returns null, so clients cannot bind; the service is only ever started.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Stops the observers, the chat listener and the online-status watches. Pending Handler tasks
     * are left queued.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        unregisterObservers();
        if (imClient != null) {
            imClient.unObserveUserOnlineStatus();
            imClient.unObserveChatRoomOnlineStatus();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * The observers are registered and imClient is fetched before connectIm, because connectIm,
     * observeOnlineStatus and loginIm all read imClient.
     */
    @Override
    public void startWork() {
        running = true;
        registerObservers();
        imClient = ChatRoomManager.getInstance().getImClient();
        userInfo = UserSession.getUserInfo();
        connectIm(userInfo);

    }

    /**
     * Codes -1, 0, 1, 2, 3 and 6 are logged and posted as Integer on event-bus channels. Codes 4
     * and 5 are only logged, and unknown codes are ignored.
     */
    public void postStatus(int code) {
        Logger.debugTagged(TAG, StringDecoder.decode("", "") + code);
        switch (code) {
            case -1:
                LiveEventBus.get(StringDecoder.decode("", ""), Integer.class).post(code);
                Logger.debugTagged(TAG, StringDecoder.decode("", ""));
                break;
            case 2:
                Logger.debugTagged(TAG, StringDecoder.decode("", ""));
                LiveEventBus.get(StringDecoder.decode("", ""), Integer.class).post(code);
                break;
            case 3:
                Logger.debugTagged(TAG, StringDecoder.decode("", ""));
                LiveEventBus.get(StringDecoder.decode("", ""), Integer.class).post(code);
                break;
            case 0:
                Logger.debugTagged(TAG, StringDecoder.decode("", ""));
                LiveEventBus.get(StringDecoder.decode("", ""), Integer.class).post(code);
                break;
            case 1:
                Logger.debugTagged(TAG, StringDecoder.decode("", ""));
                LiveEventBus.get(StringDecoder.decode("", ""), Integer.class).post(code);
                break;
            case 4:
            case 5:
                Logger.debugTagged(TAG, StringDecoder.decode("", ""));

                break;
            case 6:
                Logger.debugTagged(TAG, StringDecoder.decode("", ""));
                LiveEventBus.get(StringDecoder.decode("", ""), Integer.class).post(code);
                break;
        }


    }



}
