/*
 * Process-wide singleton that holds the IM switch state: an enabled flag, activeType and
 * grayActiveType strings, and the set of joined rooms with their display type. getInstance uses
 * double-checked locking on a volatile field, so only one instance is ever built. Rooms are kept
 * as RoomEntry objects that are equal only when both id and type match, so the lookup and removal
 * methods scan by room id.
 */
package com.fenlelia.vip.common.im;

import android.text.TextUtils;

import app.log.Logger;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * IM开关管理
 */
public class ImChatSwitch {
    private String grayActiveType = "0";
    private String activeType = "1";
    /**
     * Because RoomEntry equality includes the type, one room id added with two different types is
     * stored twice.
     */
    private Set<RoomEntry> rooms = new HashSet<>();
    private static volatile ImChatSwitch INSTANCE;
    private boolean enabled = false;

    public static ImChatSwitch getInstance(){
        if (INSTANCE == null) {
            synchronized (ImChatSwitch.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ImChatSwitch();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * An empty or "null" type is stored as "1"; an empty room id is ignored without error.
     */
    public void addRoom(String roomId, String type) {
        if(TextUtils.isEmpty(type) || "null".equalsIgnoreCase(type)){
            type = "1";
        }
        if (!TextUtils.isEmpty(roomId)) {
            rooms.add(new RoomEntry(roomId,type));
        }
    }

    /**
     * Returns the first entry whose id matches in HashSet iteration order, which is unspecified
     * when duplicates exist; a null or unknown id returns null.
     */
    public RoomEntry findRoom(String roomId) {
        RoomEntry entry = null;
        Iterator<RoomEntry> it = rooms.iterator();
        while (it.hasNext()) {
            RoomEntry r2 = it.next();
            if (r2.getRoomId().equals(roomId)) {
                entry = r2;
                break;
            }
        }
        return entry;
    }

    public String getActiveType() {
        String type = activeType;
        if (type == null) {
            type = "";
        }
        return type;
    }

    public String getGrayActiveType() {
        String type = grayActiveType;
        if (type == null) {
            type = "";
        }
        return type;
    }

    /**
     * IM开关状态
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Removes only one matching entry, so after a room was added with two types, one entry is
     * left.
     */
    public void removeRoom(String roomId) {
        RoomEntry realRm = null;
        if(!TextUtils.isEmpty(roomId)) {
            Iterator<RoomEntry> it = rooms.iterator();
            while (it.hasNext()) {
                RoomEntry r2 = it.next();
                if (r2.getRoomId().equals(roomId)) {
                    realRm = r2;
                    break;
                }
            }
            if (realRm != null) {
                rooms.remove(realRm);
            }
        }
    }

    /**
     * The new value is also logged, shown as empty when null.
     */
    public void setActiveType(String activeType) {
        this.activeType = activeType;
        Logger.warnInTag1("清谈室/switch", "清谈室切换/activeType=" + ValueUtils.nullToEmpty(activeType));
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setGrayActiveType(String grayActiveType) {
        this.grayActiveType =grayActiveType;
        Logger.warnInTag1("清谈室/switch", "清谈室切换/grayActiveType=" + ValueUtils.nullToEmpty(grayActiveType));
    }
}
