/*
 * Gson-mapped pair of a chat room id and its IM display type, kept in ImChatSwitch's room set and
 * compared by both values.
 */
package com.fenlelia.vip.common.im;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RoomEntry {
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("showImType")
    private String showImType;

    public RoomEntry(String roomId, String showImType) {
        this.roomId = roomId;
        this.showImType = showImType;
    }

    /**
     * The getter writes the cleaned value back into the field, so an entry holding "null" or an
     * empty id changes to "" on first read; since equals and hashCode read the raw fields, such a
     * read can change the entry's hash while it sits in a HashSet.
     */
    public String getRoomId() {
        if(TextUtils.isEmpty(roomId) || "null".equalsIgnoreCase(roomId)){
            roomId = "";
        }
        return roomId;
    }

    /**
     * Same write-back as getRoomId, with "1" as the fallback type.
     */
    public String getShowImType() {
        if(TextUtils.isEmpty(showImType) || "null".equalsIgnoreCase(showImType)){
            showImType = "1";
        }
        return showImType;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o != null && this.getClass() == o.getClass()) {
                RoomEntry that = (RoomEntry)o;
                return !Objects.equals(this.roomId, that.roomId) ? false :Objects.equals(this.showImType, that.showImType);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.roomId, this.showImType});
    }
}
