/*
 * Gson-mapped holder for a private chat switch record: five public fields filled straight from
 * their JSON keys, with no accessors or defaults.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class PrivateChateSwitchEntity {
    @SerializedName("channel")
    public String channel;
    @SerializedName("id")
    public long id;
    @SerializedName("isOpen")
    public boolean isOpen;
    @SerializedName("privateLink")
    public String privateLink;
    @SerializedName("userId")
    public String userId;
}
