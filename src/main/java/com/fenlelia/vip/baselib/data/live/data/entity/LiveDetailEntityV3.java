/*
 * Holds the live-room detail response that Gson fills from JSON, along with the nested beans for
 * the stream addresses, the anchor's profile, past live records and the recommendations shown when
 * nothing is live. Everything is Serializable, so a whole detail object can be passed around in
 * serialized form. canPlay() combines the isShow and status flags to decide whether to play. Each
 * URL holder picks a playable address with its own fixed fallback order. Some getters turn null
 * into an empty string and the rest return the raw field, so callers must know which getters can
 * still give null.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 直播详情bean
 */
public class LiveDetailEntityV3 implements Serializable{

    /**
     * The known streamServerType values. Nothing in this class reads them, so any comparison
     * against getStreamServerType() happens outside it.
     */
    public static String STREAM_SERVERTYPE_ALI = "ali";
    /**
     * Matching is by String content, so compare with equals rather than ==, because a Gson-parsed
     * value is a separate String instance.
     */
    public static String STREAM_SERVERTYPE_RTC = "rtc";

    /**
     * 赛事ID
     */
    @SerializedName("matchId")
    private String matchId ;

    /**
     * 主播ID
     */
    @SerializedName("anchorId")
    private String anchorId ;

    /**
     * 房间 id
     */
    @SerializedName("roomId")
    private String roomId ;

    /**
     * 直播间标题
     */
    @SerializedName("liveTitle")
    private String liveTitle ;
    /**
     * 直播间封面图
     */
    @SerializedName("liveImage")
    private String liveImage ;
    /**
     * 直播类型  非主播直播间没有此字段
     */
    @SerializedName("liveType")
    private int liveType ;
    /**
     * 视频ID
     */
    @SerializedName("vid")
    private String vid;

    /**
     * 直播地址
     */
    @SerializedName("playAddr")
    private PlayAddrBean playAddr ;
    /**
     * 浏览次数
     */
    @SerializedName("scanCount")
    private String scanCount ;

    /**
     * 聊天 id
     */
    @SerializedName("chatId")
    private String chatId ;


    /**
     * 是否显示直播间(用于主播，手动开启，关闭直播后，isShow=0 关播页面上隐藏此主播)
     */
    @SerializedName("isShow")
    private int isShow ;


    /**
     * 主播详情
     */
    @SerializedName("anchorDetail")
    private AnchorDetailBean anchorDetail ;

    /**
     * 直播中的room描述(未开播)
     */
    @SerializedName("roomDesc")
    private String roomDesc ;

    /**
     * 直播中的system描述(未开播)
     */
    @SerializedName("systemDesc")
    private String systemDesc ;

    /**
     * 打赏榜信息
     */
    @SerializedName("rankList")
    private Object rankList ;


    /**
     * 开播状态(是否真实有开播视频,是否在线直播)(根据播流情况)
     */
    @SerializedName("status")
    private int status ;

    /**
     * 当前开启的赛事直播列表
     */
    @SerializedName("list")
    private  List<AnchorItemEntity> list ;

    /**
     * 直播记录列表
     */
    @SerializedName("liveRecord")
    private  List<LiveRecordBean> liveRecord ;

    /**
     * 未开播推荐列表
     */
    @SerializedName("noPlayRecommendList")
    private  List<RecommendAnchorBean> noPlayRecommendList ;

    /**
     * 动画地址
     */
    @SerializedName("animUrl")
    private  String animUrl ;

    /**
     * 在线人数
     */
    @SerializedName("onLineCount")
    private int onLineCount ;

    /**
     * 分享地址
     */
    @SerializedName("shareUrl")
    private String shareUrl ;

    /**
     * 用户等级
     */
    @SerializedName("level")
    private int level ;

    /**
     * 直播源（xt直播类型：ali、tc）
     */
    @SerializedName("streamServerType")
    private String streamServerType = "";

    /**
     * ali RTC类型时获取rtcToken
     */
    @SerializedName("rtcToken")
    private String rtcToken = "";

    /**
     * 房间号
     */
    @SerializedName("roomRecordId")
    private long roomRecordId;

    /**
     * 是否有高清流 1有  其他无
     */
    @SerializedName("hasHighVideo")
    private String hasHighVideo;

    /**
     * 是否开启正在测试 0或空：显示正式; 1:显示正在测试
     */
    @SerializedName("isHide")
    private String isHide;

    /**
     * Defaults to "0" when the JSON has no isOpenRtc key, because Gson runs the implicit no-arg
     * constructor and so the field initializers. The same holds for streamServerType and rtcToken
     * defaulting to "". An explicit JSON null still replaces these defaults with null, and their
     * getters return the field as is.
     */
    @SerializedName("isOpenRtc")
    private String isOpenRtc = "0";

    /**
     * 直播间显示且正在直播时可播放
     */
    public boolean canPlay(){
        // Both flags must be exactly 1. For example, isShow=1 with status=0 (shown but no stream)
        // gives false. A response missing either key leaves the int at 0, which also gives false.
        return isShow==1 && status==1;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLiveImage() {
        return liveImage;
    }

    /**
     * The int field is autoboxed, so callers receive an Integer typed as Object. Compare it with
     * equals or cast it before doing arithmetic. A missing key yields Integer 0, not null.
     */
    public Object getLiveType() {
        return liveType;
    }

    /**
     * Null when the response has no playAddr object, so check it before calling getCanPlayUrl() or
     * hasLive().
     */
    public PlayAddrBean getPlayAddr() {
        return playAddr;
    }

    public String getScanCount() {
        return scanCount;
    }

    public String getChatId() {
        return chatId;
    }

    /**
     * Raw flag used by canPlay(). Per the field's note, 0 marks an anchor hidden after closing the
     * stream.
     */
    public int getIsShow() {
        return isShow;
    }

    public AnchorDetailBean getAnchorDetail() {
        return anchorDetail;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public Object getRankList() {
        return rankList;
    }

    /**
     * Second flag used by canPlay(). It reflects whether a stream is actually being pushed,
     * independent of isShow.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Like the other list getters, this returns the deserialized list itself or null when the key
     * was absent, never an empty placeholder.
     */
    public List<AnchorItemEntity> getList() {
        return list;
    }

    public List<LiveRecordBean> getLiveRecord() {
        return liveRecord;
    }

    public List<RecommendAnchorBean> getNoPlayRecommendList() {
        return noPlayRecommendList;
    }

    /**
     * Null becomes "", so a missing animUrl and an empty one look the same to callers. A value of
     * "" is returned unchanged.
     */
    public String getAnimUrl() {
        if (animUrl == null) {
            return "";
        }else{
            return animUrl;
        }
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setPlayAddr(PlayAddrBean playAddr) {
        this.playAddr = playAddr;
    }

    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setAnchorDetail(AnchorDetailBean anchorDetail) {
        this.anchorDetail = anchorDetail;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public void setSystemDesc(String systemDesc) {
        this.systemDesc = systemDesc;
    }

    public void setRankList(Object rankList) {
        this.rankList = rankList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setList(List<AnchorItemEntity> list) {
        this.list = list;
    }

    public void setLiveRecord(List<LiveRecordBean> liveRecord) {
        this.liveRecord = liveRecord;
    }

    public void setNoPlayRecommendList(List<RecommendAnchorBean> noPlayRecommendList) {
        this.noPlayRecommendList = noPlayRecommendList;
    }

    public void setAnimUrl(String animUrl) {
        this.animUrl = animUrl;
    }

    /**
     * Primitive int, so an absent key reads as 0 online viewers rather than unknown.
     */
    public int getOnLineCount() {
        return onLineCount;
    }

    public void setOnLineCount(int onLineCount) {
        this.onLineCount = onLineCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns the field directly, so the result is "" when the key is absent but null when the
     * JSON sends an explicit null.
     */
    public String getStreamServerType() {
        return streamServerType;
    }

    public void setStreamServerType(String streamServerType) {
        this.streamServerType = streamServerType;
    }

    /**
     * Same null behaviour as getStreamServerType(). The field note ties this token to the rtc
     * stream type.
     */
    public String getRtcToken() {
        return rtcToken;
    }

    public void setRtcToken(String rtcToken) {
        this.rtcToken = rtcToken;
    }

    /**
     * Primitive long here, defaulting to 0 when absent. LiveRecordBean keeps a field of the same
     * name as a String, so the two are not directly comparable.
     */
    public long getRoomRecordId() {
        return roomRecordId;
    }

    public void setRoomRecordId(long roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    /**
     * Null is mapped to "", so a check such as "1".equals(getHasHighVideo()) is always safe. Per
     * the field note, any value other than "1" means there is no high-definition stream.
     */
    public String getHasHighVideo() {
        if (hasHighVideo == null) {
            return "";
        }else{
            return hasHighVideo;
        }
    }

    public void setHasHighVideo(String hasHighVideo) {
        this.hasHighVideo = hasHighVideo;
    }

    /**
     * Null is mapped to "". Per the field note, "" and "0" both mean the formal display, and only
     * "1" means the testing display.
     */
    public String getIsHide() {
        if (isHide == null) {
            return "";
        }else{
            return isHide;
        }
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    /**
     * Unlike the neighbouring flag getters, this has no null guard. It relies on the "0"
     * initializer, which an explicit JSON null overrides.
     */
    public String getIsOpenRtc() {
        return isOpenRtc;
    }

    public void setIsOpenRtc(String isOpenRtc) {
        this.isOpenRtc = isOpenRtc;
    }

    /**
     * Uses TextUtils.isEmpty, so null maps to "" and "" stays "". The returned vid is therefore
     * never null.
     */
    public String getVid() {
        if (TextUtils.isEmpty(vid)) {
            return "";
        }
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public String toString() {
        // Prints the fields from matchId through noPlayRecommendList. Values such as vid,
        // onLineCount, shareUrl, level, streamServerType, rtcToken and the flag strings do not
        // appear in this output.
        return "LiveDetailEntityV3{" +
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

    public static class PlayAddrBean implements Serializable{

        private String rtmp;
        private String flv;
        private String m3u8;

        public String getRtmp() {
            return rtmp;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }

        public String getFlv() {
            return flv;
        }

        public void setFlv(String flv) {
            this.flv = flv;
        }

        public String getM3u8() {
            return m3u8;
        }

        public void setM3u8(String m3u8) {
            this.m3u8 = m3u8;
        }

        public String getCanPlayUrl(){
            String url = null;
            if (rtmp!= null){
                url = rtmp;
            }else if (flv!=null){
                url =flv;
            }else if (m3u8!=null){
                url = m3u8;
            }
            return url;
        }

        /**
         * Returns the rtmp address alone with no fallback, unlike getCanPlayUrl(), and is null
         * when rtmp is absent.
         */
        public String getRtmpPlayUrl(){
            return rtmp;
        }
        /**
         * Same as getFlv(). It is null when there is no flv address and does not fall back to rtmp
         * or m3u8.
         */
        public String getFlvPlayUrl(){
            return flv;
        }

        /**
         * Uses the same null tests as getCanPlayUrl(), so when this returns true, getCanPlayUrl()
         * returns a non-null (though possibly empty) string.
         */
        public boolean hasLive(){
            return flv!= null || m3u8!= null || rtmp!= null;
        }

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
     * Only anchorId and isRobot are annotated, and the remaining fields rely on matching JSON key
     * names. Fields typed Object receive whatever Gson builds for the JSON value: a String, a
     * Double for any number (so 3 prints as 3.0), a Boolean, a List, or a map for nested objects.
     */
    public static class AnchorDetailBean implements Serializable{

        @SerializedName("anchorId")
        private String anchorId;
        private String userId;
        private String nickname;
        private Object status;
        private Object liveType;
        /**
         * Primitive long, so missing fans data reads as 0.
         */
        private long fans;
        private String profile;
        /**
         * Primitive int, 0 when absent, unlike the Object-typed status field above, which stays
         * null when absent.
         */
        private int roomStatus;
        private Object msgGroupNum;
        private Object msgGroupStatus;
        private Object roomId;
        private String headImageUrl;
        private Object userName;
        private Object title;
        private Object matchType;
        private Object openDate;
        private Object modifyDate;
        private Object registerIp;
        private Object email;
        private Object mobile;
        private Object liveCount;
        private Object totalTime;
        private int fansType;
        private Object totalCount;
        private Object isHot;
        private Object creatDate;
        @SerializedName("isRobot")
        private String isRobot;

        public String getAnchorId() {
            return anchorId;
        }

        /**
         * TextUtils.isEmpty maps both null and "" to "", so the result is never null.
         */
        public String getUserId() {
            if (!TextUtils.isEmpty(userId)){
                return userId;
            }else{
                return "";
            }
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * May hold a Double, a String or null depending on the JSON, so test its type before
         * casting.
         */
        public Object getStatus() {
            return status;
        }

        public Object getLiveType() {
            return liveType;
        }

        public long getFans() {
            return fans;
        }

        public String getProfile() {
            return profile;
        }

        public int getRoomStatus() {
            return roomStatus;
        }

        public Object getMsgGroupNum() {
            return msgGroupNum;
        }

        public Object getMsgGroupStatus() {
            return msgGroupStatus;
        }

        /**
         * Object-typed here while the outer class keeps roomId as a String, so convert with
         * String.valueOf or a type check before comparing the two.
         */
        public Object getRoomId() {
            return roomId;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public Object getUserName() {
            return userName;
        }

        public Object getTitle() {
            return title;
        }

        public Object getMatchType() {
            return matchType;
        }

        public Object getOpenDate() {
            return openDate;
        }

        public Object getModifyDate() {
            return modifyDate;
        }

        public Object getRegisterIp() {
            return registerIp;
        }

        public Object getEmail() {
            return email;
        }

        public Object getMobile() {
            return mobile;
        }

        public Object getLiveCount() {
            return liveCount;
        }

        public Object getTotalTime() {
            return totalTime;
        }

        public int getFansType() {
            return fansType;
        }

        public Object getTotalCount() {
            return totalCount;
        }

        public Object getIsHot() {
            return isHot;
        }

        public Object getCreatDate() {
            return creatDate;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setLiveType(Object liveType) {
            this.liveType = liveType;
        }

        public void setFans(long fans) {
            this.fans = fans;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setRoomStatus(int roomStatus) {
            this.roomStatus = roomStatus;
        }

        public void setMsgGroupNum(Object msgGroupNum) {
            this.msgGroupNum = msgGroupNum;
        }

        public void setMsgGroupStatus(Object msgGroupStatus) {
            this.msgGroupStatus = msgGroupStatus;
        }

        public void setRoomId(Object roomId) {
            this.roomId = roomId;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public void setMatchType(Object matchType) {
            this.matchType = matchType;
        }

        public void setOpenDate(Object openDate) {
            this.openDate = openDate;
        }

        public void setModifyDate(Object modifyDate) {
            this.modifyDate = modifyDate;
        }

        public void setRegisterIp(Object registerIp) {
            this.registerIp = registerIp;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public void setLiveCount(Object liveCount) {
            this.liveCount = liveCount;
        }

        public void setTotalTime(Object totalTime) {
            this.totalTime = totalTime;
        }

        public void setFansType(int fansType) {
            this.fansType = fansType;
        }

        public void setTotalCount(Object totalCount) {
            this.totalCount = totalCount;
        }

        public void setIsHot(Object isHot) {
            this.isHot = isHot;
        }

        public void setCreatDate(Object creatDate) {
            this.creatDate = creatDate;
        }

        /**
         * Null is mapped to "", so callers can compare with equals directly. Other values are
         * passed through unchanged.
         */
        public String getIsRobot() {
            if (isRobot == null) {
                return "";
            }else{
                return isRobot;
            }
        }

        public void setIsRobot(String isRobot) {
            this.isRobot = isRobot;
        }

        @Override
        public String toString() {
            // Lists all fields except isRobot, which does not appear in this output.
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
     * One past broadcast in the liveRecord list. Its playAddr and recordAddr use their own nested
     * holders, and roomRecordId is a String here rather than the outer long.
     */
    public static class LiveRecordBean implements Serializable {
        @SerializedName("anchorId")
        private String anchorId;
        /**
         * Primitive long, so an absent count reads as 0.
         */
        @SerializedName("barrageCount")
        private long barrageCount;
        @SerializedName("browseNum")
        private String browseNum;
        @SerializedName("endDate")
        private String endDate;
        @SerializedName("headImageUrl")
        private String headImageUrl;
        @SerializedName("liveType")
        private int liveType;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("openDate")
        private String openDate;
        /**
         * Typed as the nested PlayAddrBeanX, whose fallback order differs from the outer
         * PlayAddrBean.
         */
        @SerializedName("playAddr")
        private PlayAddrBeanX playAddr;
        @SerializedName("pushUrl")
        private String pushUrl;
        /**
         * Recorded-file addresses, as opposed to the live stream addresses in playAddr. Null when
         * the record has no recordAddr object.
         */
        @SerializedName("recordAddr")
        private RecordAddrBean recordAddr;
        @SerializedName("recordImg")
        private String recordImg;
        @SerializedName("roomId")
        private String roomId;
        @SerializedName("roomRecordId")
        private String roomRecordId;
        /**
         * Primitive int defaulting to 0 when absent. Its meaning is not defined in this class.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("title")
        private String title;
        @SerializedName("totalTime")
        private String totalTime;
        @SerializedName("videoType")
        private int videoType;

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
         * Same three keys as the outer PlayAddrBean but with the priority reversed in
         * getCanPlayUrl(). It has no hasLive() method.
         */
        public static class PlayAddrBeanX implements Serializable{
            @SerializedName("rtmp")
            private String rtmp;
            @SerializedName("flv")
            private String flv;
            @SerializedName("m3u8")
            private String m3u8;

            public String getRtmp() {
                return rtmp;
            }

            public String getFlv() {
                return flv;
            }

            public String getM3u8() {
                return m3u8;
            }

            public void setRtmp(String rtmp) {
                this.rtmp = rtmp;
            }

            public void setFlv(String flv) {
                this.flv = flv;
            }

            public void setM3u8(String m3u8) {
                this.m3u8 = m3u8;
            }

            /**
             * Prefers m3u8, then flv, then rtmp, which is the reverse of the outer PlayAddrBean.
             * For example, with both rtmp and m3u8 set, this returns m3u8 while the outer bean
             * would return rtmp. Only null is skipped, and the result is null when all three are
             * null.
             */
            public String getCanPlayUrl(){
                String url = null;
                if (m3u8!= null){
                    url = m3u8;
                }else if (flv!=null){
                    url =flv;
                }else if (rtmp!=null){
                    url = rtmp;
                }
                return url;
            }
        }

        /**
         * Addresses of the stored recording, with mp4 available in place of rtmp.
         */
        public static class RecordAddrBean implements Serializable{
            @SerializedName("m3u8")
            private String m3u8;
            @SerializedName("flv")
            private String flv;
            @SerializedName("mp4")
            private String mp4;

            public String getM3u8() {
                return m3u8;
            }

            public String getFlv() {
                return flv;
            }

            public String getMp4() {
                return mp4;
            }

            public void setM3u8(String m3u8) {
                this.m3u8 = m3u8;
            }

            public void setFlv(String flv) {
                this.flv = flv;
            }

            public void setMp4(String mp4) {
                this.mp4 = mp4;
            }

            /**
             * Priority is m3u8, then flv, then mp4, testing only for null. For example, m3u8=null,
             * flv=null and mp4 set returns the mp4 address. With all three null it returns null.
             */
            public String getCanPlayUrl(){
                String url = null;
                if (m3u8!= null){
                    url = m3u8;
                }else if (flv!=null){
                    url =flv;
                }else if (mp4!=null){
                    url = mp4;
                }
                return url;
            }
        }
    }

    /**
     * 推荐的bean
     */
    public static class RecommendAnchorBean  implements Serializable{

        /**
         * One entry of noPlayRecommendList. Several fields that are numeric elsewhere
         * (barrageCount, fans, liveType) are Strings here, so Gson needs JSON strings or numbers
         * it can convert to strings.
         */
        @SerializedName("anchorId")
        private String anchorId;
        @SerializedName("appImage")
        private String appImage;
        @SerializedName("barrageCount")
        private String barrageCount;
        @SerializedName("chatId")
        private String chatId;
        @SerializedName("fans")
        private String fans;
        @SerializedName("isHot")
        private String isHot;

        /**
         * Primitive int with the same 0-when-absent behaviour as the outer isShow. This bean has
         * no canPlay() of its own.
         */
        @SerializedName("isShow")
        private int isShow ;

        @SerializedName("liveHeadImage")
        private String liveHeadImage;

        @SerializedName("liveImage")
        private String liveImage;

        @SerializedName("liveTitle")
        private String liveTitle;

        /**
         * A String here, while the outer class and LiveRecordBean hold liveType as an int, so
         * compare it as text, for example "1".equals(getLiveType()).
         */
        @SerializedName("liveType")
        private String liveType;

        @SerializedName("matchId")
        private String matchId;

        @SerializedName("nickname")
        private String nickname;

        @SerializedName("openDate")
        private String openDate;

        /**
         * Inside this class, the simple name PlayAddrBean resolves to the member class declared
         * below, not the outer LiveDetailEntityV3.PlayAddrBean. That member class has no
         * getCanPlayUrl() or hasLive(), so callers must pick an address themselves.
         */
        @SerializedName("playAddr")
        private PlayAddrBean playAddr;

        @SerializedName("roomId")
        private String roomId;

        @SerializedName("scanCount")
        private String scanCount;

        @SerializedName("streamServerType")
        private String streamServerType;

        @SerializedName("videoType")
        private int videoType;
        @SerializedName("webImage")
        private String webImage;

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
         * The field is a String but the getter is typed Object. getLiveHeadImage, getRoomId and
         * getStreamServerType below do the same, so callers need a cast or toString() to use the
         * value as text.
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

        public PlayAddrBean getPlayAddr() {
            return playAddr;
        }

        public Object getRoomId() {
            return roomId;
        }

        public String getScanCount() {
            return scanCount;
        }

        /**
         * Returns the raw value without the "" default the outer class uses, so it is null when
         * the key is absent.
         */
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
         * Plain holder for the three addresses with accessors only, and no selection or
         * availability logic.
         */
        public static class PlayAddrBean implements Serializable{
            @SerializedName("rtmp")
            private String rtmp;
            @SerializedName("flv")
            private String flv;
            @SerializedName("m3u8")
            private String m3u8;

            public String getRtmp() {
                return rtmp;
            }

            public String getFlv() {
                return flv;
            }

            public String getM3u8() {
                return m3u8;
            }

            public void setRtmp(String rtmp) {
                this.rtmp = rtmp;
            }

            public void setFlv(String flv) {
                this.flv = flv;
            }

            public void setM3u8(String m3u8) {
                this.m3u8 = m3u8;
            }
        }
    }
}
