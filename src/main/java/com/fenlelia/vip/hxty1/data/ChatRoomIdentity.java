package com.fenlelia.vip.hxty1.data;

import com.google.gson.annotations.SerializedName;

/** The user's rights in a chat room, each "true" or "false" as the server sends them. */
public class ChatRoomIdentity {
    @SerializedName("isAdmin")
    private String isAdmin;

    @SerializedName("isAnchor")
    private String isAnchor;

    @SerializedName("isRoomManager")
    private String isRoomManager;

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getIsAnchor() {
        return isAnchor;
    }

    public String getIsRoomManager() {
        return isRoomManager;
    }
}
