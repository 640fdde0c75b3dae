/*
 * Describes one live room entry related to a video, as Gson maps it from JSON: anchor, room and
 * chat ids, images, title, counters, stream server type and a nested PlayAddrBean with the stream
 * addresses. Most getters return the raw field, so string fields may be null; getAnchorHot,
 * getIsHide and getIsGreenLive substitute a value for null instead. Int and long fields read 0
 * when their key is absent, because Gson leaves them at the Java default.
 */
package com.fenlelia.vip.baselib.data.live.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * @description 直播相关视频
 */

public class LiveAboutVideo {

    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("appImage")
    private String appImage;
    /**
     * Kept as a long, while the other counters such as scanCount and anchorHot arrive as strings,
     * so callers must handle each one differently.
     */
    @SerializedName("barrageCount")
    private long barrageCount;
    @SerializedName("chatId")
    private String chatId;
    /**
     * Boxed Integer, unlike the int flags around it, so Gson can leave it null when the key is
     * absent or null.
     */
    @SerializedName("isGreenLive")
    private Integer isGreenLive;// 是否绿色直播间
    /**
     * A string, not an int like isHot and isShow beside it; getIsHide maps null to "" in the
     * returned value without changing the field.
     */
    @SerializedName("isHide")
    private String isHide;
    @SerializedName("isHot")
    private int isHot;
    @SerializedName("isShow")
    private int isShow;
    @SerializedName("liveHeadImage")
    private String liveHeadImage;
    @SerializedName("liveImage")
    private String liveImage;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("liveType")
    private int liveType;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("openDate")
    private String openDate;
    /**
     * Nested object deserialized from the playAddr JSON object; it is null when the key is
     * missing, and getPlayAddr returns it unchecked, so callers must test it before reading flv,
     * m3u8 or rtmp.
     */
    @SerializedName("playAddr")
    private PlayAddrBean playAddr;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("scanCount")
    private String scanCount;
    /**
     * Free-form string; nothing in this class checks its value.
     */
    @SerializedName("streamServerType")
    private String streamServerType;
    @SerializedName("videoType")
    private int videoType;
    @SerializedName("webImage")
    private String webImage;

    /**
     * Routed through ValueUtils.nullToEmpty, unlike the neighbouring string getters, which return
     * their fields as stored.
     */
    public String getAnchorHot() {
        return ValueUtils.nullToEmpty(anchorHot);
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAppImage() {
        return appImage;
    }

    public long getBarrageCount() {
        return barrageCount;
    }

    public String getChatId() {
        return chatId;
    }

    /**
     * 是否绿色直播间
     */
    public int getIsGreenLive() {
        // A null Integer field reads as 0, the same default as the other int flags. It is null when
        // the JSON omitted it or sent null. setIsGreenLive always stores a non-null value.
        return isGreenLive == null ? 0 : isGreenLive;
    }

    public String getIsHide() {
        return isHide == null ? "" : isHide;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getLiveHeadImage() {
        return liveHeadImage;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    // 直播类型
    public int getLiveType() {
        return liveType;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenDate() {
        return openDate;
    }

    public PlayAddrBean getPlayAddr() {
        return playAddr;
    }

    public String getRoomId() {
        return roomId;
    }

    // 浏览人气
    public String getScanCount() {
        return scanCount;
    }

    public String getStreamServerType() {
        return streamServerType;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getWebImage() {
        return webImage;
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public void setBarrageCount(long barrageCount) {
        this.barrageCount = barrageCount;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * The int argument is autoboxed, so after this call the field is not null and getIsGreenLive
     * returns exactly the value passed in.
     */
    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setLiveHeadImage(String liveHeadImage) {
        this.liveHeadImage = liveHeadImage;
    }

    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setPlayAddr(PlayAddrBean playAddr) {
        this.playAddr = playAddr;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }

    public void setStreamServerType(String streamServerType) {
        this.streamServerType = streamServerType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setWebImage(String webImage) {
        this.webImage = webImage;
    }

    /**
     * Holds the same stream under three delivery formats, keyed flv, m3u8 and rtmp in JSON; each
     * getter returns its field unchanged, so a format the server omitted comes back null.
     */
    public static class PlayAddrBean {
        @SerializedName("flv")
        private String flv;
        @SerializedName("m3u8")
        private String m3u8;
        @SerializedName("rtmp")
        private String rtmp;

        public String getFlv() {
            return flv;
        }

        public String getM3u8() {
            return m3u8;
        }

        public String getRtmp() {
            return rtmp;
        }

        public void setFlv(String flv) {
            this.flv = flv;
        }

        public void setM3u8(String m3u8) {
            this.m3u8 = m3u8;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }
    }
}
