/*
 * Represents a red packet as Gson reads it. Its text fields are returned through
 * ValueUtils.nullToEmpty, and one long target time is used to derive a live countdown.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 红包实体类
 */
public class LuckyPkg {

    @SerializedName("amount")
    private String amount;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("id")
    private String id;
    @SerializedName("isLucky")
    private String isLucky;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("time")
    private String time;
    @SerializedName("type")
    private String type;
    @SerializedName("userId")
    private String userId;

    /**
     * Stays 0 when the JSON omits it, which makes getDuration negative by the whole time elapsed
     * since boot.
     */
    @SerializedName("targetTime")
    private long targetTime;

    public String getAmount() {
        return ValueUtils.nullToEmpty(amount);
    }

    public String getCreateTime() {
        return ValueUtils.nullToEmpty(createTime);
    }

    /**
     * 获取倒计时
     */
    public long getDuration() {
        // Subtracts SystemClock.elapsedRealtime(), milliseconds since boot, so targetTime must be
        // on that same clock for the result to mean anything; for example targetTime 125000 with
        // elapsed 120000 gives 5000 ms left, and once the clock passes the target the value goes
        // negative. Each call re-reads the clock, so repeated calls return smaller values.
        return targetTime - SystemClock.elapsedRealtime();
    }

    public String getId() {
        return ValueUtils.nullToEmpty(id);
    }

    public String getIsLucky() {
        return ValueUtils.nullToEmpty(isLucky);
    }

    public String getNickname() {
        return ValueUtils.nullToEmpty(nickname);
    }

    public long getTargetTime() {
        return targetTime;
    }

    public String getTime() {
        return ValueUtils.nullToEmpty(time);
    }

    public String getType() {
        return ValueUtils.nullToEmpty(type);
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLucky(String isLucky) {
        this.isLucky = isLucky;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
