/*
 * Carries the detail of a single live room, filled by Gson from the JSON keys named in the
 * annotations. Every field is a reference type, so any absent key reads back as null through the
 * plain getters.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 直播间详情
 */
public class LiveDetailRoomEntity {

    @SerializedName("animUrl")
    private String animUrl;
    @SerializedName("chatId")
    private String chatId;
    /**
     * isShow, leagueId, roomRecordId and status are boxed Integers; each throws
     * NullPointerException if auto-unboxed while its key was missing.
     */
    @SerializedName("isShow")
    private Integer isShow;
    @SerializedName("leagueId")
    private Integer leagueId;
    @SerializedName("liveTitle")
    private String liveTitle;
    /**
     * The getter hands out this same String-to-String Map instance, so a caller that changes it
     * changes what every other holder of this object sees.
     */
    @SerializedName("playAddr")
    private Map<String, String> playAddr;
    /**
     * Boolean wrapper: an if test on getPushStreamFlag() unboxes it and throws when the key was
     * missing, so Boolean.TRUE.equals(...) is the null-tolerant check.
     */
    @SerializedName("pushStreamFlag")
    private Boolean pushStreamFlag;
    @SerializedName("roomRecordId")
    private Integer roomRecordId;
    @SerializedName("status")
    private Integer status;


    public String getAnimUrl() {
        return animUrl;
    }

    public String getChatId() {
        return chatId;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public Map<String, String> getPlayAddr() {
        return playAddr;
    }

    public Boolean getPushStreamFlag() {
        return pushStreamFlag;
    }

    public Integer getRoomRecordId() {
        return roomRecordId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAnimUrl(String animUrl) {
        this.animUrl = animUrl;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setPlayAddr(Map<String, String> playAddr) {
        this.playAddr = playAddr;
    }

    public void setPushStreamFlag(Boolean pushStreamFlag) {
        this.pushStreamFlag = pushStreamFlag;
    }

    public void setRoomRecordId(Integer roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
