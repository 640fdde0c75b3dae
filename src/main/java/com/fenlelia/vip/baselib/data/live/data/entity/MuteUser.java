/*
 * Pairs a muted user's id with a time value, both read from JSON by Gson, and its getters never
 * hand back null.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 禁言用户
 */

public class MuteUser {
    @SerializedName("time")
    private String time;
    @SerializedName("userId")
    private String userId;

    /**
     * Maps null to the empty string so callers can use the result without a null check; a non-null
     * value, even an empty one, passes through unchanged.
     */
    private String defaultValue(String param) {
        return param == null ? "" : param;
    }

    public String getTime() {
        return defaultValue(time);
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
