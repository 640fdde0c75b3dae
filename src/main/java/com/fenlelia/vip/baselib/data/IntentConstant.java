/*
 * Collects the string keys under which extras are put and read, for the common web page, match
 * pages, live rooms and received JPush notifications. Each value is the same text as its
 * constant's name. Sender and receiver must use the same constant for a lookup to find the value.
 */
package com.fenlelia.vip.baselib.data;

public class IntentConstant {

    /**
     * The key texts carry no package prefix, so any other code storing an extra under the same
     * text would overwrite or read this value.
     */
    public static final String EXTRA_COMMON_WEB_URL = "EXTRA_COMMON_WEB_URL";
    public static final String EXTRA_COMMON_WEB_TITLE = "EXTRA_COMMON_WEB_TITLE";
    public static final String EXTRA_COMMON_WEB_HTML = "EXTRA_COMMON_WEB_HTML";
    /**
     * 页面控制
     */
    public static final String EXTRA_COMMON_WEB_CONTROL = "EXTRA_COMMON_WEB_CONTROL";

    public static final String MATCH_PAGE_TYPE = "MATCH_PAGE_TYPE";
    public static final String MATCH_BATTLE_ID = "MATCH_BATTLE_ID";

    public static final String LIVE_ANCHOR_IMG_URL = "LIVE_ANCHOR_IMG_URL";
    public static final String LIVE_ID = "LIVE_ID";
    public static final String LIVE_CHAT_ROOM_ID = "LIVE_CHAT_ROOM_ID";
    public static final String LIVE_CHAT_ROOM_TITLE = "LIVE_CHAT_ROOM_TITLE";
    public static final String LIVE_MATCH_IS_ESPORT = "LIVE_MATCH_IS_ESPORT";

    public static final String MATCH_INFO = "MATCH_INFO";
    // JPUSH
    public static final String COMPETE_JPUSH_EVENT = "COMPETE_JPUSH_EVENT";
    public static final String COMPETE_JPUSH_TITLE = "COMPETE_JPUSH_TITLE";
    public static final String COMPETE_JPUSH_CONTENT = "COMPETE_JPUSH_CONTENT";
    public static final String COMPETE_JPUSH_NOTIFICATION_ID = "COMPETE_JPUSH_NOTIFICATION_ID";
    public static final String COMPETE_JPUSH_MSG_ID = "COMPETE_JPUSH_MSG_ID";
    public static final String COMPETE_JPUSH_ROOM_ID = "COMPETE_JPUSH_ROOM_ID";
    public static final String COMPETE_JPUSH_EXTRAS = "COMPETE_JPUSH_EXTRAS";
    public static final String COMPETE_JPUSH_PLATFORM = "COMPETE_JPUSH_PLATFORM";
}
