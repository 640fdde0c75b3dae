/*
 * Maps one schedule entry for an anchor's room from JSON through Gson, with a nested PlayAddrBean
 * holding up to three stream addresses. Getters and setters are plain field access with no null
 * handling. Absent string keys therefore come back as null, and absent int or long keys as 0. To
 * get a playable address, call getPlayAddr and then hasLive or getCanPlayUrl on the result.
 * getPlayAddr itself returns null when the key is missing, so that result needs a null check
 * first.
 */
package com.fenlelia.vip.baselib.data.live.data.anchor.data;

import com.google.gson.annotations.SerializedName;

public class AnchorScheduleAnchor {

    /**
     * Count-like fields mix types: anchorHot is an int and scanCount is a long, while browseNum,
     * fans and totalCount are strings. A JSON number in one of the string fields arrives as its
     * text, for example 120 becomes "120".
     */
    @SerializedName("anchorHot")
    private int anchorHot;
    /**
     * anchorId is a String here and in AnchorScheduleLive. chatId, id, matchId, roomRecordId and
     * userId are strings here but longs there, so moving values between the two classes needs
     * parsing, and a non-numeric id cannot move over at all.
     */
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("browseNum")
    private String browseNum;
    @SerializedName("chatId")
    private String chatId;
    /**
     * chatRoomStatus, isShow, liveType and status are plain ints whose meanings this class does
     * not define. A missing key leaves 0, which cannot be told apart from an explicit 0 sent by
     * the server.
     */
    @SerializedName("chatRoomStatus")
    private int chatRoomStatus;
    @SerializedName("createDate")
    private String createDate;
    @SerializedName("desc")
    private String desc;
    @SerializedName("fans")
    private String fans;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("id")
    private String id;
    @SerializedName("isShow")
    private int isShow;
    @SerializedName("liveType")
    private int liveType;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchInfo")
    private String matchInfo;
    @SerializedName("modifyDate")
    private String modifyDate;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("openDate")
    private String openDate;
    /**
     * Deserialized into the nested PlayAddrBean below. It is null when the JSON lacks a playAddr
     * key or sets it to null, and getPlayAddr returns that null unchanged.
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
    private String roomRecordId;
    /**
     * Held as a long, while AnchorScheduleLive keeps the same key as a String. A JSON value here
     * that is not a whole number makes Gson fail the parse of the whole object, not just this
     * field.
     */
    @SerializedName("scanCount")
    private long scanCount;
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
    private String totalCount;
    @SerializedName("userId")
    private String userId;


    /**
     * Getters return fields exactly as stored. Unlike AnchorRankBean and AnchorScheduleInfo,
     * nothing here substitutes defaults for null, so callers must handle null strings themselves.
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

    public String getChatId() {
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

    public String getFans() {
        return fans;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getId() {
        return id;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getMatchId() {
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

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public long getScanCount() {
        return scanCount;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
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

    public String getTotalCount() {
        return totalCount;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters overwrite the field with no checks, so a null or out-of-range value stored here is
     * returned as is by the matching getter.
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

    public void setChatId(String chatId) {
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

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatchId(String matchId) {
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

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setScanCount(long scanCount) {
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

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Holds the stream addresses keyed flv, m3u8 and rtmp. This class is separate from
     * AnchorScheduleLive.PlayAddrBean despite the same name and shape, so an instance of one
     * cannot be assigned to a field of the other.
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
            // Only null counts as missing, so an empty string in m3u8 is still returned ahead of a
            // non-empty flv. For example, m3u8 null, flv "a.flv" and rtmp "r" give "a.flv". All
            // three null give null, which callers must handle.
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
         * True exactly when getCanPlayUrl would return non-null, because both test the same three
         * fields against null. Calling this first lets a caller skip the null check on the URL,
         * but an empty-string address still counts as live.
         */
        public boolean hasLive() {
            return flv != null || m3u8 != null || rtmp != null;
        }

        /**
         * Setters store the value as given, so setting a field to null changes which address
         * getCanPlayUrl picks. For example, clearing m3u8 while flv is set makes it fall back to
         * flv.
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
