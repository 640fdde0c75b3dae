/*
 * Singleton for the push rooms that share ChatRoomManager's IM client. setClient receives the
 * client and type from ChatRoomManager.init; the room-id getters read ids from that client, and
 * joinRoom and leaveRoom forward to it. Listener registration picks the receiving component by the
 * stored IM type. Two listener lists receive status and push-update notifications in list order.
 * Before setClient runs, every getter that reads the client returns "0", and join and leave do
 * nothing.
 */
package app.chatroom;

import app.im.ImClientHolder;

import com.fenlelia.vip.common.im.BaseImService;
import com.fenlelia.vip.common.im.ImRoomIds;
import com.fenlelia.vip.common.im.ry.RyMessageReceive;

import java.util.ArrayList;
import java.util.List;

public class PushRoomManager {
    private static PushRoomManager instance;
    private BaseImService client;
    private List<StatusChangeListener> statusListeners;
    private List<PushUpdateListener> messageListeners;
    private int imType;
    private String currentRoomId = "0";

    /**
     * Last value passed to notifyStatus.
     */
    private int status;

    /**
     * Last notify flag passed to notifyPushUpdate.
     */
    private boolean notifyFlag = false;
    /**
     * Gates getLiveGlobalRoomId2; starts true.
     */
    private boolean enabled = true;


    private PushRoomManager() {
        statusListeners = new ArrayList<>();
        messageListeners = new ArrayList<>();
    }

    public static PushRoomManager getInstance() {
        if (instance == null) {
            synchronized (PushRoomManager.class) {
                if (instance == null) {
                    instance = new PushRoomManager();
                }
            }
        }
        return instance;
    }

    /**
     * A fresh ImRoomIds is built from the client on each call; "0" is returned when no client is
     * set, as in the sibling getters below.
     */
    public String getActiveSwitchRoomId2() {
        if (client != null) {
            ImRoomIds imRoomIds = client.buildGetPushRoomId();
            return imRoomIds.getActiveSwitchRoomId();
        }
        return "0";
    }

    public String getCurrentRoomId() {
        return currentRoomId;
    }

    public String getDomainUpdateRoomId2() {
        if (client != null) {
            ImRoomIds imRoomIds = client.buildGetPushRoomId();
            return imRoomIds.getDomainUpdateRoomId();
        }
        return "0";
    }

    public String getImGraySwitchRoomId2() {
        if (client != null) {
            ImRoomIds imRoomIds = client.buildGetPushRoomId();
            return imRoomIds.getImGraySwitchRoomId();
        }
        return "0";
    }

    /**
     * Maps the riding code to one list-room id. For example, 1 gives getFootballListRoomId and 5
     * gives getTennisListRoomId, while an unlisted code such as 7, a missing client or a null
     * ImRoomIds gives "0".
     */
    public String getListRoomId(int riding) {

        if (client != null) {
            ImRoomIds imRoomIds = client.buildGetPushRoomId();
            if (imRoomIds != null) {

                if (riding == 1) {
                    return imRoomIds.getFootballListRoomId();
                } else if (riding == 2) {
                    return imRoomIds.getBasketballListRoomId();
                } else if (riding == 5) {
                    return imRoomIds.getTennisListRoomId();
                } else if (riding == 3) {
                    return imRoomIds.getBaseballListRoomId();
                } else if (riding == 6) {
                    return imRoomIds.getESportListRoomId();
                } else if (riding == 104) {
                    return imRoomIds.getESportDOTA2ListRoomId();
                } else if (riding == 102) {
                    return imRoomIds.getESportLOLListRoomId();
                } else if (riding == 101) {
                    return imRoomIds.getESportCSGOListRoomId();
                } else if (riding == 103) {
                    return imRoomIds.getESportKOGListRoomId();

                }
            }
        }
        return "0";
    }

    /**
     * Unlike the other getters, this one also needs isRoomEnabled, so with enabled false it
     * returns "0" even when a client is set.
     */
    public String getLiveGlobalRoomId2() {
        if (client != null && isRoomEnabled()) {
            ImRoomIds imRoomIds = client.buildGetPushRoomId();
            return imRoomIds.getLiveGlobalRoomId();
        }
        return "0";
    }

    public String getMemberLevelRoomId2() {
        if (client != null) {
            ImRoomIds imRoomIds = client.buildGetPushRoomId();
            return imRoomIds.getMemberLevelRoomId();
        }
        return "0";
    }

    public BaseImService getClient() {
        return client;
    }

    /** The IM client and its type that ChatRoomManager.init chose: the push rooms go through the same connection. */
    public void setClient(int imType, BaseImService client) {
        this.imType = imType;
        this.client = client;
    }

    public int getImType() {
        return imType;
    }

    public boolean isRoomEnabled() {
        return enabled;
    }

    /**
     * Always asks for -1 messages, the value ChatRoomManager.joinRoom substitutes when it skips
     * history; no joined-room bookkeeping happens here.
     */
    public void joinRoom(String roomId, RoomCallback callback) {
        if (client != null) {
            client.joinChatRoom(roomId, -1, callback);
        }
    }

    public void leaveRoom(String roomId, RoomCallback callback) {
        if (client != null) {
            client.leaveChatRoom(roomId, callback);
        }
    }


    /**
     * The type is read through getInstance(), which is this same singleton; other types register
     * nothing.
     */
    public void registerRyListener() {
        if (PushRoomManager.getInstance().getImType() == BaseImService.RongYunIM) {
            RyMessageReceive.getInstance().registerRyReceiveMessageListener();
        }
    }

    /**
     * For BaseImService.NIM the listener goes to ImClientHolder, and for BaseImService.RongYunIM
     * to RyMessageReceive; any other type drops it.
     */
    public void registerReceiveListener(MessageReceiveListener listener) {
        if (PushRoomManager.getInstance().getImType() == BaseImService.NIM) {
            ImClientHolder.getInstance().setImClient(listener);
        } else if (PushRoomManager.getInstance().getImType() == BaseImService.RongYunIM){
            RyMessageReceive.getInstance().registerReceiveMessageListener(listener);
        }
    }

    /**
     * 状态修改，通知监听者
     */
    public void notifyPushUpdate(int imType, int imStatus, int imError, boolean notify) {
        // The flag is stored before the listeners run, and each non-null listener gets the same
        // four values in list order.
        this.notifyFlag = notify;
        if (messageListeners != null) {
            PushUpdateListener listener;
            for (PushUpdateListener messageListener : messageListeners) {
                listener = messageListener;
                if (listener != null) {
                    listener.onPushUpdate(imType, imStatus, imError, notify);
                }
            }
        }
    }

    /**
     * 状态修改，通知监听者
     */
    public void notifyStatus(int newStatus) {
        // Stores the new status first, then passes it to each non-null status listener in list
        // order.
        status = newStatus;
        if (messageListeners != null) {
            StatusChangeListener listener;
            for (StatusChangeListener statusListener : statusListeners) {
                listener = statusListener;
                if (listener != null) {
                    listener.onStatusChanged(status);
                }
            }
        }
    }

    /**
     * For BaseImService.NIM this resets ImClientHolder, undoing registerReceiveListener for that
     * type; for RongYunIM it removes the listener that registerRyListener added.
     */
    public void unregisterRyListener() {
        if (PushRoomManager.getInstance().getImType() == BaseImService.NIM) {
            ImClientHolder.getInstance().reset();
        } else if (PushRoomManager.getInstance().getImType() == BaseImService.RongYunIM) {
            RyMessageReceive.getInstance().removeOnRyReceiveMessageListener();
        }
    }

    /**
     * Receives the arguments of notifyPushUpdate unchanged.
     */
    public interface PushUpdateListener {
        void onPushUpdate(int type, int status, int error, boolean notify);
    }

    public interface StatusChangeListener {
        void onStatusChanged(int status);
    }
}
