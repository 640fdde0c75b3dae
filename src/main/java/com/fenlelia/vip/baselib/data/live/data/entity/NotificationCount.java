/*
 * Carries the unread count that Gson reads from the unreadCount key.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The number of unread bell notices.
 */
public class NotificationCount {

    /**
     * If the key is absent, the Java default keeps this at 0.
     */
    @SerializedName("unreadCount")
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
