/*
 * Static entry point for raw room messages. parseAndDispatch always posts the message to the async
 * logger. Then, only if PushRoomManager reports rooms enabled, it logs the message and hands
 * serverId and JSON to SubscriptionCache. Its boolean tells the caller whether the message was
 * taken.
 */
package com.fenlelia.vip.common.im;

import com.fenlelia.vip.common.im.entity.SingleMatch;

import app.chatroom.PushRoomManager;
import app.log.Logger;
import app.push.SubscriptionCache;
import async.AsyncLogger;

import java.util.ArrayList;

public final class RoomMessageParser {

    /**
     * Volatile, so a value set on one thread is seen by others; stays -1 until setCachedTypes
     * runs.
     */
    private static volatile int cachedRoomType = -1;
    private static volatile int cachedServerType = -1;

    public static int getCachedServerType() {
        return cachedServerType;
    }

    private static int parserMode = 1;

    public static void setParserMode(int mode) {
        parserMode = mode;
    }

    public static boolean parseAndDispatch(String roomId, String serverId, String json) {
        AsyncLogger.postLogWithTag(roomId, serverId, json);
        if (PushRoomManager.getInstance().isRoomEnabled()) {
            Logger.errorTagged("PARSER", String.format("roomId:%s,serverId:%s,json:%s", roomId, serverId, json));
            SubscriptionCache.getInstance().updateParams(serverId, json);
            return true;
        }
        return false;
    }

    @Deprecated
    public static void setCachedTypes(int roomType, int serverType) {
        cachedRoomType = roomType;
        cachedServerType = serverType;
    }

    public static int roomCodeA = 18;
    public static int roomCodeB = 19;

    private static ArrayList<SingleMatch> singleMatches = new ArrayList<>();

    private static boolean parsed = false;

}
