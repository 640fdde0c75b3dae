/*
 * Maps the same JSON keys as AnchorScheduleAnchor into a room record, but with identifiers and
 * counts typed as long, scanCount as a String, and its own nested PlayAddrBean for stream
 * addresses. Getters return stored values directly, except getScreenShotUrl, which goes through
 * ValueUtils.nullToEmpty. Because several fields are long, a non-numeric text value under one of
 * those keys makes the Gson parse of the whole object fail, where the string-typed sibling class
 * would accept it. Setters store values unchanged.
 */
package com.fenlelia.vip.baselib.data.live.data.anchor.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class AnchorScheduleLive {

    @SerializedName("anchorHot")
    private int anchorHot;
    /**
     * anchorId stays a String here, just as in AnchorScheduleAnchor, unlike the other identifier
     * keys.
     */
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("browseNum")
    private String browseNum;
    /**
     * chatId, fans, id, matchId, roomRecordId, totalCount and userId are longs here. An absent key
     * leaves 0, which callers cannot tell from a real zero value.
     */
    @SerializedName("chatId")
    private long chatId;
    @SerializedName("chatRoomStatus")
    private int chatRoomStatus;
    @SerializedName("createDate")
    private String createDate;
    @SerializedName("desc")
    private String desc;
    @SerializedName("fans")
    private long fans;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("id")
    private long id;
    /**
     * isShow, liveType, status and chatRoomStatus are plain ints whose meanings this class does
     * not define. A missing key reads as 0.
     */
    @SerializedName("isShow")
    private int isShow;
    @SerializedName("liveType")
    private int liveType;
    @SerializedName("matchId")
    private long matchId;
    @SerializedName("matchInfo")
    private String matchInfo;
    @SerializedName("modifyDate")
    private String modifyDate;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("openDate")
    private String openDate;
    /**
     * Deserialized into this file's own PlayAddrBean. It is null when the key is missing or set to
     * JSON null, so check it before calling hasLive or getCanPlayUrl.
     */
    @SerializedName("playAddr")
    private PlayAddrBean playAddr;
    @SerializedName("pushUrl")
    private String pushUrl;
    @SerializedName("roomDesc")
    private String roomDesc;
    @SerializedName("roomImg")
    private String roomImg;
    @SerializedName("roomRecordDesc")
    private String roomRecordDesc;
    @SerializedName("roomRecordId")
    private long roomRecordId;
    /**
     * A String here but a long in AnchorScheduleAnchor. A JSON number arrives as its text, and a
     * missing key gives null rather than 0, so numeric use needs parsing plus a null check.
     */
    @SerializedName("scanCount")
    private String scanCount;
    @SerializedName("screenShotUrl")
    private String screenShotUrl;
    @SerializedName("status")
    private int status;
    @SerializedName("streamServerType")
    private String streamServerType;
    @SerializedName("systemDesc")
    private String systemDesc;
    @SerializedName("title")
    private String title;
    @SerializedName("totalCount")
    private long totalCount;
    @SerializedName("userId")
    private long userId;


    /**
     * Getters return fields as stored. String fields can be null and numeric fields fall back to 0
     * when unset.
     */
    public int getAnchorHot() {
        return anchorHot;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public long getChatId() {
        return chatId;
    }

    public int getChatRoomStatus() {
        return chatRoomStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDesc() {
        return desc;
    }

    public long getFans() {
        return fans;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public long getId() {
        return id;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getLiveType() {
        return liveType;
    }

    public long getMatchId() {
        return matchId;
    }

    public String getMatchInfo() {
        return matchInfo;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenDate() {
        return openDate;
    }

    public PlayAddrBean getPlayAddr() {
        return playAddr;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public String getRoomRecordDesc() {
        return roomRecordDesc;
    }

    public long getRoomRecordId() {
        return roomRecordId;
    }

    public String getScanCount() {
        return scanCount;
    }

    /**
     * The only getter in this class that goes through ValueUtils.nullToEmpty. Every other String
     * getter returns null when its field is unset, so callers cannot rely on the same treatment
     * elsewhere.
     */
    public String getScreenShotUrl() {
        return ValueUtils.nullToEmpty(screenShotUrl);
    }

    public int getStatus() {
        return status;
    }

    public String getStreamServerType() {
        return streamServerType;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Setters overwrite the field with no checks. Even setScreenShotUrl stores null as is, and
     * only the matching getter changes what a caller sees.
     */
    public void setAnchorHot(int anchorHot) {
        this.anchorHot = anchorHot;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setChatRoomStatus(int chatRoomStatus) {
        this.chatRoomStatus = chatRoomStatus;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFans(long fans) {
        this.fans = fans;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setMatchInfo(String matchInfo) {
        this.matchInfo = matchInfo;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setPlayAddr(PlayAddrBean playAddr) {
        this.playAddr = playAddr;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public void setRoomRecordDesc(String roomRecordDesc) {
        this.roomRecordDesc = roomRecordDesc;
    }

    public void setRoomRecordId(long roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }

    public void setScreenShotUrl(String screenShotUrl) {
        this.screenShotUrl = screenShotUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStreamServerType(String streamServerType) {
        this.streamServerType = streamServerType;
    }

    public void setSystemDesc(String systemDesc) {
        this.systemDesc = systemDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Holds the flv, m3u8 and rtmp stream addresses for this class. It is a distinct type from
     * AnchorScheduleAnchor.PlayAddrBean despite having identical fields and methods, so the two
     * cannot be swapped without copying fields.
     */
    public static class PlayAddrBean {

        @SerializedName("flv")
        private String flv;
        @SerializedName("m3u8")
        private String m3u8;
        @SerializedName("rtmp")
        private String rtmp;



        // Prefers m3u8, then flv, then rtmp.
        public String getCanPlayUrl() {
            // Checks only for null, so an empty m3u8 string wins over a non-empty flv. For
            // example, m3u8 null, flv null and rtmp "r" give "r". All three null give null.
            String url = null;
            if (m3u8 != null) {
                url = m3u8;

            } else if (flv != null) {
                url = flv;
            } else if (rtmp != null) {
                url = rtmp;
            }

            return url;
        }

        public String getFlv() {
            return flv;
        }

        public String getM3u8() {
            return m3u8;
        }

        public String getRtmp() {
            return rtmp;
        }

        /**
         * True exactly when getCanPlayUrl returns non-null, because both test the same three
         * fields against null. An empty string still counts as a live address.
         */
        public boolean hasLive() {
            return flv != null || m3u8 != null || rtmp != null;
        }

        /**
         * Values are stored as given. Changing one address can change getCanPlayUrl's choice, for
         * example setting m3u8 makes it win over an existing flv.
         */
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
