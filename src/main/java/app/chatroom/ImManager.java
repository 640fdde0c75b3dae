/*
 * Routes live-room message reception to RyMessageReceive. init2 sets it up for a live room only
 * when ChatRoomManager was initialized with BaseImService.RongYunIM, while registerListener and
 * unregisterListener go to RyMessageReceive whatever the type.
 */
package app.chatroom;

import android.content.Context;

import com.fenlelia.vip.common.im.BaseImService;
import com.fenlelia.vip.common.im.ry.RyMessageReceive;

public class ImManager {
    private static ImManager instance;

    public static ImManager getInstance() {
        if (instance == null) {
            synchronized (ImManager .class) {
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }
        return instance;
    }

    private ImManager() {
    }

    /**
     * Call this after ChatRoomManager.init, since the check reads the type that init stored; the
     * numeric id is passed on as its decimal string.
     */
    public void init2(long liveRoomId, Context context) {
        if (ChatRoomManager.getInstance().getImType() == BaseImService.RongYunIM) {
            RyMessageReceive.getInstance().init(String.valueOf(liveRoomId), context);
        }
    }

    public void registerListener(ChatMessageListener chatMessageListener) {
        RyMessageReceive.getInstance().registerReceiveMessageListener(chatMessageListener);
    }

    public void unregisterListener() {
        RyMessageReceive.getInstance().removeOnReceiveMessageListener();
    }
}
