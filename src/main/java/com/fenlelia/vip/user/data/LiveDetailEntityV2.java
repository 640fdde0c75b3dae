/*
 * Holds one live-room detail response as Gson binds it from JSON: the top-level room fields, the
 * anchor profile in AnchorDetailBean, past broadcasts in LiveRecordBean and fallback anchors in
 * RecommendAnchorBean. Gson fills the fields by reflection using the @SerializedName keys, or the
 * plain field names where no annotation is present, so parsing does not go through the setters.
 * The few methods with logic read only fields that are already bound. canPlay gates the room on
 * two int flags, and each address bean's getCanPlayUrl picks one stream URL by a fixed format
 * order. Every class declared here implements Serializable, so the nested beans serialize together
 * with the outer object.
 */
package com.fenlelia.vip.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level bean for one room. The class-wide SuppressWarnings("ALL") silences every compiler and
 * lint warning in this class and in all of its nested classes.
 */
@SuppressWarnings("ALL")
public class LiveDetailEntityV2 implements Serializable {
    /**
     * Typed Object, so Gson binds whatever JSON shape arrives using its default object adapter: a
     * JSON object becomes a map, an array becomes a list, a number becomes a Double and a string
     * stays a String. A missing or null key leaves the field null.
     */
    @SerializedName("rankList")
    private Object rankList;
    @SerializedName("anchorDetail")
    private AnchorDetailBean anchorDetail;
    @SerializedName("liveRecord")
    private List<LiveRecordBean> liveRecord;
    @SerializedName("noPlayRecommendList")
    private List<RecommendAnchorBean> noPlayRecommendList;
    /**
     * Kept as the String received. Nothing in this class parses it as a number, so any formatting
     * the server applies passes through unchanged.
     */
    @SerializedName("scanCount")
    private String scanCount;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("playAddr")
    private PlayAddrBean playAddr;
    @SerializedName("chatId")
    private String chatId;
    /**
     * isShow and status together drive canPlay. When a key is missing from the JSON, Gson leaves
     * the int at 0, and 0 reads as not playable.
     */
    @SerializedName("isShow")
    private int isShow;
    @SerializedName("roomDesc")
    private String roomDesc;
    @SerializedName("systemDesc")
    private String systemDesc;
    @SerializedName("status")
    private int status;
    @SerializedName("list")
    private List<AnchorItemEntity> list;
    @SerializedName("shareUrl")
    private String shareUrl;  //直播的分享Url
    /**
     * A missing key leaves 0, which cannot be told apart from a room that really has no viewers.
     */
    @SerializedName("onLineCount")
    private int onLineCount; //当前在线人数
    @SerializedName("level")
    private int level;
    /**
     * Stored as an int, but getLiveType returns it typed as Object.
     */
    @SerializedName("liveType")
    private int liveType;
    @SerializedName("liveImage")
    private String liveImage;  //直播的封面高清大图


    /**
     * Returns true only when isShow and status both equal 1. For example, isShow 1 with status 0
     * gives false, and isShow 2 with status 1 also gives false. It never looks at playAddr, so a
     * room that passes this check can still have a null playAddr, or one whose hasLive is false.
     */
    public boolean canPlay(){
        return isShow == 1  && status == 1;   //可以播放
    }

    public AnchorDetailBean getAnchorDetail() {
        return anchorDetail;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getChatId() {
        return chatId;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getLevel() {
        return level;
    }

    public List<AnchorItemEntity> getList() {
        return list;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public List<LiveRecordBean> getLiveRecord() {
        return liveRecord;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    /**
     * The int field is autoboxed to an Integer on return. Callers must cast to Integer to get the
     * number back. getLiveType().equals(1) works because the literal 1 is also boxed to an
     * Integer.
     */
    public Object getLiveType() {
        return liveType;
    }

    public String getMatchId() {
        return matchId;
    }

    public List<RecommendAnchorBean> getNoPlayRecommendList() {
        return noPlayRecommendList;
    }

    public int getOnLineCount() {
        return onLineCount;
    }

    public PlayAddrBean getPlayAddr() {
        return playAddr;
    }

    /**
     * Returns whatever object Gson built for rankList (a map, list, String, Double or null), so
     * callers need instanceof checks before casting.
     */
    public Object getRankList() {
        return rankList;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getScanCount() {
        return scanCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public void setAnchorDetail(AnchorDetailBean anchorDetail) {
        this.anchorDetail = anchorDetail;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list are
     * seen through getList, which returns the same reference.
     */
    public void setList(List<AnchorItemEntity> list) {
        this.list = list;
    }

    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }

    public void setLiveRecord(List<LiveRecordBean> liveRecord) {
        this.liveRecord = liveRecord;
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

    public void setNoPlayRecommendList(List<RecommendAnchorBean> noPlayRecommendList) {
        this.noPlayRecommendList = noPlayRecommendList;
    }

    public void setOnLineCount(int onLineCount) {
        this.onLineCount = onLineCount;
    }

    public void setPlayAddr(PlayAddrBean playAddr) {
        this.playAddr = playAddr;
    }

    public void setRankList(Object rankList) {
        this.rankList = rankList;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSystemDesc(String systemDesc) {
        this.systemDesc = systemDesc;
    }

    /**
     * Prints most fields but leaves out shareUrl, onLineCount and level. Nested values print
     * through their own toString. LiveRecordBean and RecommendAnchorBean do not override it, so
     * elements of those lists print as the class name and a hash code.
     */
    @Override
    public String toString() {
        return "LiveDetailEntityV2{" +
                "matchId='" + matchId + '\'' +
                ", anchorId='" + anchorId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", liveTitle='" + liveTitle + '\'' +
                ", liveType=" + liveType +
                ", liveImage='" + liveImage + '\'' +
                ", playAddr=" + playAddr +
                ", scanCount='" + scanCount + '\'' +
                ", chatId='" + chatId + '\'' +
                ", isShow=" + isShow +
                ", anchorDetail=" + anchorDetail +
                ", roomDesc='" + roomDesc + '\'' +
                ", systemDesc='" + systemDesc + '\'' +
                ", rankList=" + rankList +
                ", status=" + status +
                ", list=" + list +
                ", liveRecord=" + liveRecord +
                ", noPlayRecommendList=" + noPlayRecommendList +
                '}';
    }

    /**
     * 优先查找HLS(m3u8)地址,其次是FLV, 再找RTMP
     */
    public static class PlayAddrBean implements Serializable {
        /**
         * The three keys map to RTMP, FLV and HLS stream addresses. Each stays null when the JSON
         * omits it.
         */
        @SerializedName("rtmp")
        private String rtmp;
        @SerializedName("flv")
        private String flv;
        @SerializedName("m3u8")
        private String m3u8;

        /**
         * Only null counts as absent, so the first non-null field in the order m3u8, flv, rtmp
         * wins. For example, m3u8 null, flv "a" and rtmp "b" returns "a". The method returns null
         * only when all three are null.
         */
        public String getCanPlayUrl(){
            if(m3u8 != null)
                return m3u8;
            if(flv != null)
                return flv;
            if(rtmp != null)
                return rtmp;

            return null;
        }

        /**
         * True when at least one of the three addresses is non-null. By De Morgan this equals
         * getCanPlayUrl() != null, so a true result guarantees getCanPlayUrl returns a URL. For
         * example, with only rtmp set, hasLive is true and getCanPlayUrl returns rtmp.
         */
        public boolean hasLive(){
            return !(flv == null && m3u8 == null && rtmp == null);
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

        public void setFlv(String flv) {
            this.flv = flv;
        }

        public void setM3u8(String m3u8) {
            this.m3u8 = m3u8;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }

        /**
         * Prints all three raw fields, so a null address shows as the text null in quotes.
         */
        @Override
        public String toString() {
            return "PlayAddrBean{" +
                    "rtmp='" + rtmp + '\'' +
                    ", flv='" + flv + '\'' +
                    ", m3u8='" + m3u8 + '\'' +
                    '}';
        }
    }

    /**
     * Anchor profile nested under the anchorDetail key. Many fields are typed Object, so Gson
     * accepts any JSON type for them. A JSON number in one of those fields arrives as a Double, so
     * a liveCount of 12 is printed by toString as 12.0.
     */
    public static class AnchorDetailBean implements Serializable {
        @SerializedName("anchorId")
        private String anchorId;
        @SerializedName("userId")
        private String userId;
        @SerializedName("nickname")
        private String nickname;
        /**
         * A separate field from the top-level status. It is typed Object rather than int, so it
         * has no default of 0 and stays null when the key is missing.
         */
        @SerializedName("status")
        private Object status;
        @SerializedName("liveType")
        private Object liveType;
        /**
         * A long, so follower counts above the int maximum of 2147483647 still parse without
         * overflow.
         */
        @SerializedName("fans")
        private long fans;
        @SerializedName("profile")
        private String profile;
        /**
         * An int that defaults to 0 when the key is missing.
         */
        @SerializedName("roomStatus")
        private int roomStatus;
        @SerializedName("msgGroupNum")
        private Object msgGroupNum;
        @SerializedName("msgGroupStatus")
        private Object msgGroupStatus;
        @SerializedName("roomId")
        private Object roomId;
        @SerializedName("headImageUrl")
        private String headImageUrl;
        @SerializedName("userName")
        private Object userName;
        @SerializedName("title")
        private Object title;
        @SerializedName("matchType")
        private Object matchType;
        @SerializedName("openDate")
        private Object openDate;
        @SerializedName("modifyDate")
        private Object modifyDate;
        @SerializedName("registerIp")
        private Object registerIp;
        @SerializedName("email")
        private Object email;
        @SerializedName("mobile")
        private Object mobile;
        @SerializedName("liveCount")
        private Object liveCount;  //主播直播次数
        @SerializedName("totalTime")
        private Object totalTime;  //主播直播总时间
        /**
         * An int, unlike most neighbouring fields. A missing key gives 0 rather than null.
         */
        @SerializedName("fansType")
        private int fansType;     //关注类型
        @SerializedName("totalCount")
        private Object totalCount;   //直播累计场次
        @SerializedName("isHot")
        private Object isHot;
        @SerializedName("creatDate")
        private Object creatDate;

        public String getAnchorId() {
            return anchorId;
        }

        public Object getCreatDate() {
            return creatDate;
        }

        public Object getEmail() {
            return email;
        }

        public long getFans() {
            return fans;
        }

        public int getFansType() {
            return fansType;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public Object getIsHot() {
            return isHot;
        }

        public Object getLiveCount() {
            return liveCount;
        }

        public Object getLiveType() {
            return liveType;
        }

        public Object getMatchType() {
            return matchType;
        }

        public Object getMobile() {
            return mobile;
        }

        public Object getModifyDate() {
            return modifyDate;
        }

        public Object getMsgGroupNum() {
            return msgGroupNum;
        }

        public Object getMsgGroupStatus() {
            return msgGroupStatus;
        }

        public String getNickname() {
            return nickname;
        }

        public Object getOpenDate() {
            return openDate;
        }

        public String getProfile() {
            return profile;
        }

        public Object getRegisterIp() {
            return registerIp;
        }

        public Object getRoomId() {
            return roomId;
        }

        public int getRoomStatus() {
            return roomStatus;
        }

        public Object getStatus() {
            return status;
        }

        public Object getTitle() {
            return title;
        }

        public Object getTotalCount() {
            return totalCount;
        }

        public Object getTotalTime() {
            return totalTime;
        }

        /**
         * Never returns null. TextUtils.isEmpty is true for both null and a zero-length string,
         * and in either case an empty string is returned; otherwise the stored value is returned.
         * setUserId stores its argument unchanged, so this normalising happens only on read.
         */
        public String getUserId() {
            return !TextUtils.isEmpty(userId) ? userId : "";
        }

        public Object getUserName() {
            return userName;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setCreatDate(Object creatDate) {
            this.creatDate = creatDate;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setFans(long fans) {
            this.fans = fans;
        }

        public void setFansType(int fansType) {
            this.fansType = fansType;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setIsHot(Object isHot) {
            this.isHot = isHot;
        }

        public void setLiveCount(Object liveCount) {
            this.liveCount = liveCount;
        }

        public void setLiveType(Object liveType) {
            this.liveType = liveType;
        }

        public void setMatchType(Object matchType) {
            this.matchType = matchType;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public void setModifyDate(Object modifyDate) {
            this.modifyDate = modifyDate;
        }

        public void setMsgGroupNum(Object msgGroupNum) {
            this.msgGroupNum = msgGroupNum;
        }

        public void setMsgGroupStatus(Object msgGroupStatus) {
            this.msgGroupStatus = msgGroupStatus;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOpenDate(Object openDate) {
            this.openDate = openDate;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setRegisterIp(Object registerIp) {
            this.registerIp = registerIp;
        }

        public void setRoomId(Object roomId) {
            this.roomId = roomId;
        }

        public void setRoomStatus(int roomStatus) {
            this.roomStatus = roomStatus;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public void setTotalCount(Object totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalTime(Object totalTime) {
            this.totalTime = totalTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        /**
         * Reads userId directly rather than through getUserId, so a null id prints as null here
         * even though the getter would return an empty string.
         */
        @Override
        public String toString() {
            return "AnchorDetailBean{" +
                    "anchorId='" + anchorId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", status=" + status +
                    ", liveType=" + liveType +
                    ", fans=" + fans +
                    ", profile='" + profile + '\'' +
                    ", roomStatus=" + roomStatus +
                    ", msgGroupNum=" + msgGroupNum +
                    ", msgGroupStatus=" + msgGroupStatus +
                    ", roomId=" + roomId +
                    ", headImageUrl='" + headImageUrl + '\'' +
                    ", userName=" + userName +
                    ", title=" + title +
                    ", matchType=" + matchType +
                    ", openDate=" + openDate +
                    ", modifyDate=" + modifyDate +
                    ", registerIp=" + registerIp +
                    ", email=" + email +
                    ", mobile=" + mobile +
                    ", liveCount=" + liveCount +
                    ", totalTime=" + totalTime +
                    ", fansType=" + fansType +
                    ", totalCount=" + totalCount +
                    ", isHot=" + isHot +
                    ", creatDate=" + creatDate +
                    '}';
        }
    }


    /**
     * One past broadcast of the anchor. It carries two address beans with different fallback
     * orders: PlayAddrBeanX for the live stream and RecordAddrBean for the recording. Unlike
     * AnchorDetailBean, its liveType and status are ints, while openDate, endDate and totalTime
     * are Strings that stay unparsed.
     */
    public static class LiveRecordBean implements Serializable{
        @SerializedName("roomId")
        private String roomId;
        @SerializedName("openDate")
        private String openDate;
        @SerializedName("endDate")
        private String endDate;
        @SerializedName("anchorId")
        private String anchorId;
        @SerializedName("totalTime")
        private String totalTime;
        @SerializedName("pushUrl")
        private String pushUrl;
        @SerializedName("roomRecordId")
        private String roomRecordId;
        @SerializedName("title")
        private String title;
        @SerializedName("headImageUrl")
        private String headImageUrl;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("liveType")
        private int liveType;
        @SerializedName("status")
        private int status;
        @SerializedName("videoType")
        private int videoType;
        /**
         * A long, so large comment counts fit without overflow. browseNum, just below, is a String
         * and is never converted.
         */
        @SerializedName("barrageCount")
        private long barrageCount;
        @SerializedName("browseNum")
        private String browseNum;
        /**
         * PlayAddrBeanX has the same fields and JSON keys as the top-level PlayAddrBean but is a
         * distinct type, so this value cannot be passed where a PlayAddrBean is expected.
         */
        @SerializedName("playAddr")
        private PlayAddrBeanX playAddr;
        /**
         * Recording addresses. This bean offers MP4 in the slot where the live address beans offer
         * RTMP.
         */
        @SerializedName("recordAddr")
        private RecordAddrBean recordAddr;
        @SerializedName("recordImg")
        private String recordImg;   //回放视频封面大图

        public String getAnchorId() {
            return anchorId;
        }

        public long getBarrageCount() {
            return barrageCount;
        }

        public String getBrowseNum() {
            return browseNum;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public int getLiveType() {
            return liveType;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpenDate() {
            return openDate;
        }

        public PlayAddrBeanX getPlayAddr() {
            return playAddr;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public RecordAddrBean getRecordAddr() {
            return recordAddr;
        }

        public String getRecordImg() {
            return recordImg;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomRecordId() {
            return roomRecordId;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setBarrageCount(long barrageCount) {
            this.barrageCount = barrageCount;
        }

        public void setBrowseNum(String browseNum) {
            this.browseNum = browseNum;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        public void setPlayAddr(PlayAddrBeanX playAddr) {
            this.playAddr = playAddr;
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }

        public void setRecordAddr(RecordAddrBean recordAddr) {
            this.recordAddr = recordAddr;
        }

        public void setRecordImg(String recordImg) {
            this.recordImg = recordImg;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setRoomRecordId(String roomRecordId) {
            this.roomRecordId = roomRecordId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        /**
         * Holds the flv, mp4 and m3u8 recording URLs. Each stays null when the JSON omits its key.
         */
        public static class RecordAddrBean implements Serializable {   //视频回放地址
            @SerializedName("flv")
            private String flv;
            @SerializedName("mp4")
            private String mp4;
            @SerializedName("m3u8")
            private String m3u8;

            /**
             * Same null-only fallback as the live address beans, but with mp4 last: m3u8, then
             * flv, then mp4. For example, if only flv and mp4 are set, flv is returned. It returns
             * null when all three are null, and there is no hasLive counterpart, so callers must
             * check the result for null.
             */
            public String getCanPlayUrl(){
                if(m3u8 != null)
                    return m3u8;
                if(flv != null)
                    return flv;
                if(mp4 != null)
                    return mp4;

                return null;
            }

            public String getFlv() {
                return flv;
            }

            public String getM3u8() {
                return m3u8;
            }

            public String getMp4() {
                return mp4;
            }

            public void setFlv(String flv) {
                this.flv = flv;
            }

            public void setM3u8(String m3u8) {
                this.m3u8 = m3u8;
            }

            public void setMp4(String mp4) {
                this.mp4 = mp4;
            }
        }

        /**
         * Has no hasLive and no toString, so printing a LiveRecordBean's address shows only a
         * class name and a hash code.
         */
        public static class PlayAddrBeanX implements Serializable {
            @SerializedName("rtmp")
            private String rtmp;
            @SerializedName("flv")
            private String flv;
            @SerializedName("m3u8")
            private String m3u8;

            /**
             * Repeats the order m3u8, then flv, then rtmp from PlayAddrBean.getCanPlayUrl in
             * separate code. Changing the order in one class does not change it in the other.
             */
            public String getCanPlayUrl(){
                if(m3u8 != null)
                    return m3u8;
                if(flv != null)
                    return flv;
                if(rtmp != null)
                    return rtmp;

                return null;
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


    public static class RecommendAnchorBean implements Serializable {
        private String barrageCount;
        private String fans;
        private String nickname;
        private String matchId;
        private String anchorId;
        private String isHot;
        private String scanCount;
        private String liveType;
        private String liveHeadImage;
        private String liveImage;
        private String liveTitle;
        private String roomId;
        private String chatId;
        private String webImage;
        private String openDate;
        private String appImage;
        /**
         * These two ints default to 0 when their keys are missing.
         */
        private int videoType;
        /**
         * Inside this class the simple name PlayAddrBean resolves to the nested
         * RecommendAnchorBean.PlayAddrBean, which shadows the top-level class of the same name.
         * This field therefore has no getCanPlayUrl or hasLive, and callers must choose among
         * getM3u8, getFlv and getRtmp themselves.
         */
        private PlayAddrBean playAddr;
        private int isShow;
        private String streamServerType;

        public String getAnchorId() {
            return anchorId;
        }

        public String getAppImage() {
            return appImage;
        }

        public String getBarrageCount() {
            return barrageCount;
        }

        public String getChatId() {
            return chatId;
        }

        public String getFans() {
            return fans;
        }

        /**
         * Returns a String field typed as Object; getLiveHeadImage, getRoomId and
         * getStreamServerType do the same. The runtime value is a String or null, so a cast to
         * String succeeds.
         */
        public Object getIsHot() {
            return isHot;
        }

        public int getIsShow() {
            return isShow;
        }

        public Object getLiveHeadImage() {
            return liveHeadImage;
        }

        public String getLiveImage() {
            return liveImage;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public String getLiveType() {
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

        /**
         * Returns the nested RecommendAnchorBean.PlayAddrBean described at the field, not the
         * top-level PlayAddrBean.
         */
        public PlayAddrBean getPlayAddr() {
            return playAddr;
        }

        public Object getRoomId() {
            return roomId;
        }

        public String getScanCount() {
            return scanCount;
        }

        public Object getStreamServerType() {
            return streamServerType;
        }

        public int getVideoType() {
            return videoType;
        }

        public String getWebImage() {
            return webImage;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setAppImage(String appImage) {
            this.appImage = appImage;
        }

        public void setBarrageCount(String barrageCount) {
            this.barrageCount = barrageCount;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public void setIsHot(String isHot) {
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

        public void setLiveType(String liveType) {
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
         * A plain holder for the three stream URLs with no fallback logic. Its fields are also
         * unannotated, so their names flv, m3u8 and rtmp are the JSON keys Gson reads.
         */
        public static class PlayAddrBean implements Serializable {

            private String flv;
            private String m3u8;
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
}
