/*
 * Carries a chat user's profile and moderation state as read by Gson, keeping each flag as a
 * string and exposing it through boolean checks. The profile getters never return null. The flag
 * checks compare exact strings, so null, empty or unexpected values count as false. The flag
 * fields have no setters, so unless a reflection-based mapper such as Gson fills them they stay
 * null and every check returns false.
 */
package com.fenlelia.vip.baselib.data.live;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class ChatUserInfo {

    /**
     * 头像
     */
    @SerializedName("headImgUrl")
    private String headImgUrl;
    /**
     * 等级
     */
    @SerializedName("level")
    private String level;
    /**
     * 昵称
     */
    @SerializedName("nickname")
    private String nickname;
    /**
     * 贵族等级
     */
    @SerializedName("nobleLevel")
    private String nobleLevel;
    /**
     * 用户ID
     */
    @SerializedName("userId")
    private String userId;
    /**
     * 财富等级图片url
     */
    @SerializedName("wealthLevelUrl")
    private String wealthLevelUrl;
    /**
     * 是否是超管
     */
    @SerializedName("isAdmin")
    private String isAdmin;
    /**
     * 是否是房管
     */
    @SerializedName("isRoomAdmin")
    private String isRoomAdmin;
    /**
     * 是否被踢出聊天室
     */
    @SerializedName("isBlock")
    private String isBlock;
    /**
     * 是否被禁ip
     */
    @SerializedName("isBannedIp")
    private String isBannedIp;
    /**
     * 是否取消了禁ip
     */
    @SerializedName("isCancelBannedIp")
    private String isCancelBannedIp;
    /**
     * 是否取消了禁设备
     */
    @SerializedName("isCancelBannedDevice")
    private String isCancelBannedDevice;
    /**
     * 是否被禁设备
     */
    @SerializedName("isBannedDevice")
    private String isBannedDevice;
    /**
     * 是否被禁言 全局
     */
    @SerializedName("chadStatus")
    private String chadStatus;
    /**
     * 是否禁言
     */
    @SerializedName("isMute")
    private String isMute;
    /**
     * 是否永久禁言
     */
    @SerializedName("isBanned")
    private String isBanned;

    private String defaultValue(String v) {
        return null == v ? "" : v;
    }

    public String getHeadImgUrl() {
        return defaultValue(headImgUrl);
    }

    public String getLevel() {
        return defaultValue(level);
    }

    public String getNickname() {
        return defaultValue(nickname);
    }

    public String getNobleLevel() {
        return ValueUtils.nullToEmpty(nobleLevel);
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public String getWealthLevelUrl() {
        return ValueUtils.nullToEmpty(wealthLevelUrl);
    }

    /**
     * True only when isBannedDevice is "1" and isCancelBannedDevice is not "1". For example, "1"
     * and "1" give false, while "1" and null give true.
     */
    public boolean isBanDevice() {
        return !TextUtils.isEmpty(isBannedDevice) && "1".equals(isBannedDevice)
                && !"1".equals(isCancelBannedDevice);
    }

    /**
     * Same rule as isBanDevice, applied to the isBannedIp and isCancelBannedIp pair.
     */
    public boolean isBanIP() {
        return !TextUtils.isEmpty(isBannedIp) && "1".equals(isBannedIp)
                && !"1".equals(isCancelBannedIp);
    }

    /**
     * Reads isBlock and is true only for exactly "1", so "true" or " 1" give false.
     */
    public boolean isKickOut() {
        return !TextUtils.isEmpty(isBlock) && "1".equals(isBlock);
    }

    public boolean isMute() {
        return !TextUtils.isEmpty(isMute) && "1".equals(isMute);
    }

    public boolean isMuteForever() {
        return !TextUtils.isEmpty(isBanned) && "1".equals(isBanned);
    }

    /**
     * Opposite polarity to the other flags: true only when chadStatus is "0", while "1", null or
     * "" give false.
     */
    public boolean isMuteGlobal() {
        return !TextUtils.isEmpty(chadStatus) && "0".equals(chadStatus);
    }

    public boolean isRoomAdmin() {
        return !TextUtils.isEmpty(isRoomAdmin) && "1".equals(isRoomAdmin);
    }

    public boolean isSuperAdmin() {
        return !TextUtils.isEmpty(isAdmin) && "1".equals(isAdmin);
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNobleLevel(String nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWealthLevelUrl(String wealthLevelUrl) {
        this.wealthLevelUrl = wealthLevelUrl;
    }

}
