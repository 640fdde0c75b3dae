/*
 * Models a live-stream room as a Gson-mapped, serializable object and assembles it from three
 * separate sources. The static build method copies anchor and room fields from a basic entity,
 * then lets a room entity override the fields both supply. It turns each recommendation item into
 * a nested RecommendAnchorBean. It finishes with three checks on UserBookingManager's shared
 * state: league blocking, a fallback stb value and whether the user follows the anchor.
 * PlayAddrBean picks a playable URL, AnchorDetailBean carries the anchor profile, and several
 * outer getters return "" in place of null.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import app.matchdata.UserBookingManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtil;

/**
 * Gson fills the fields through their SerializedName keys. Java serialization of an instance also
 * walks the nested beans, which is why each nested class implements Serializable as well; whatever
 * object ends up in rankList must be serializable too.
 */
public class LiveDetailEntityV4 implements Serializable {
    /**
     * Text values for streamServerType; the field default below is the same text as
     * STREAM_SERVERTYPE_ALI.
     */
    public static String STREAM_SERVERTYPE_RTC = "rtc";
    public static String STREAM_SERVERTYPE_ALI = "ali";
    /**
     * 播放地址
     */
    @SerializedName("playAddr")
    private String playAddr;
    /**
     * 绿播 1 绿播
     */
    @SerializedName("isGreenLive")
    private int isGreenLive;
    /**
     * 聊天室ID
     */
    @SerializedName("chatId")
    private String chatId;
    /**
     * 主播直播间ID
     */
    @SerializedName("roomId")
    private String roomId;
    /**
     * 加温进度
     */
    @SerializedName("anchorHot")
    private String anchorHot;
    /**
     * 欢迎词
     */
    @SerializedName("openingMessage")
    private String openingMessage;

    /**
     * Copied from basic in build; room never touches it.
     */
    @SerializedName("shareUrl")
    private String shareUrl;

    /**
     * Not filled by build, so it stays null unless Gson or setScanCount supplies it.
     */
    @SerializedName("scanCount")
    private String scanCount;
    /**
     * False unless the JSON or setTest says otherwise; build never sets it.
     */
    @SerializedName("isTest")
    private boolean isTest = false;

    /**
     * 主播id
     */
    @SerializedName("anchorId")
    private String anchorId;
    /**
     * Typed as Object, so it holds whatever Gson produces for the rankList key; build never sets
     * it and nothing in this class reads its shape.
     */
    @SerializedName("rankList")
    private Object rankList;
    /**
     * 主播等级
     */
    @SerializedName("level")
    private int level;
    /**
     * Created by build only when basic is given, and the follow check at the end of build may
     * change its fansType.
     */
    @SerializedName("anchorDetail")
    private AnchorDetailBean anchorDetail;

    /**
     * 直播状态
     */
    @SerializedName("status")
    private int status;

    /**
     * 是否显示 1 显示
     */
    @SerializedName("isShow")
    private int isShow;

    /**
     * 赛事ID
     */
    @SerializedName("leagueId")
    private Integer leagueId;
    /**
     * 欢迎词状态
     */
    @SerializedName("openingMessageStatus")
    private String openingMessageStatus;

    /**
     * 标题
     */
    @SerializedName("liveTitle")
    private String liveTitle;
    /**
     * 比赛id
     */
    @SerializedName("matchId")
    private String matchId;
    /**
     * 系统推荐语
     */
    @SerializedName("systemDesc")
    private String systemDesc;
    /**
     * Starts as ""; build replaces it with basic's value and, when that is null or empty, with the
     * shared user resources' ip.
     */
    @SerializedName("stb")
    private String stb = "";
    /**
     * 动画地址
     */
    @SerializedName("animUrl")
    private String animUrl;
    /**
     * 当前直播间的人数
     */
    @SerializedName("onLineCount")
    private int onLineCount;
    /**
     * 未开始推荐主播列表
     */
    @SerializedName("noPlayRecommendList")
    private List<RecommendAnchorBean> noPlayRecommendList;

    /**
     * Not filled by build, so a built entity reports 0 until setLiveType is called.
     */
    @SerializedName("liveType")
    private int liveType;

    @SerializedName("liveImage")
    private String liveImage;

    @SerializedName("vid")
    private String vid;

    @SerializedName("hotCount")
    private String hotCount;

    @SerializedName("h5addr")
    private String h5addr;

    /**
     * Set from basic in build and then, when room is given, replaced by room's value taken through
     * intValue.
     */
    @SerializedName("roomRecordId")
    private long roomRecordId;
    /**
     * Defaults to "1". Gson builds instances through the implicit no-argument constructor, so this
     * and the other initialized defaults survive when the key is missing from the JSON.
     */
    @SerializedName("hasHighVideo")
    private String hasHighVideo = "1";
    /**
     * Empty by default and never set by build; only setRtcToken or Gson change it.
     */
    @SerializedName("rtcToken")
    private String rtcToken = "";
    /**
     * Starts as "ali" and build never changes it, so every built entity, and every recommendation
     * bean build creates, carries "ali" until its own setter is called.
     */
    @SerializedName("streamServerType")
    private String streamServerType = "ali";
    /**
     * Defaults to "0" and is left alone by build.
     */
    @SerializedName("isOpenRtc")
    private String isOpenRtc = "0";
    /**
     * Marker flag separate from the data fields; setEmpty writes it and isEmpty reads it back.
     */
    @SerializedName("empty")
    private boolean empty = false;

    //隐藏直播间，不可点开
    @SerializedName("isHide")
    private String isHide;

    //显示IM 1 显示 2 隐藏
    @SerializedName("showImType")
    private String showImType = "1";

    /**
     * Not filled by build; only Gson or setRoomDesc set it.
     */
    @SerializedName("roomDesc")
    private String roomDesc;

    /**
     * Copied from basic in build.
     */
    @SerializedName("sportId")
    private String sportId;

    /**
     * Order matters: basic is applied first and room second, so when both are given, room's
     * isShow, status and roomRecordId replace basic's. Any argument may be null, and with all
     * three null the result holds only field defaults plus whatever the UserBookingManager checks
     * add. The method always returns a new instance and never null.
     */
    public static LiveDetailEntityV4 build(LiveDetailBasicEntity basic, LiveDetailRoomEntity room, List<LiveDetailRecommendEntity> recommend) {
        LiveDetailEntityV4 entity =new LiveDetailEntityV4();
        if (basic != null) {
            entity.setIsGreenLive(basic.getIsGreenLive());
            entity.setOpeningMessageStatus(basic.getOpeningMessageStatus());
            entity.setOpeningMessage(basic.getOpeningMessage());
            entity.setAnchorHot(basic.getAnchorHot());
            entity.setAnchorId(basic.getAnchorId());
            entity.setH5addr(basic.getH5addr());
            entity.setIsShow(basic.getIsShow());
            // The outer level is the int from getLevelInt, while AnchorDetailBean below receives
            // getLevel and keeps it as a String, so the two come from different getters of basic.
            entity.setLevel(basic.getLevelInt());
            entity.setMatchId(basic.getMatchId());
            entity.setRoomId(basic.getRoomId());
            entity.setRoomRecordId(basic.getRoomRecordId());
            entity.setShareUrl(basic.getShareUrl());
            entity.setStatus(basic.getStatus());
            entity.setStb(basic.getStb());
            entity.setSystemDesc(basic.getSystemDesc());
            // hotCount gets the same source value as anchorHot; a later setAnchorHot call does not
            // update hotCount.
            entity.setHotCount(basic.getAnchorHot());
            entity.setLeagueId(basic.getLeagueId());
            entity.setSportId(basic.getSportId());

            // The anchor profile is assembled only here, so without basic getAnchorDetail stays
            // null and the follow check further down skips its loop.
            AnchorDetailBean anchorDetail = new AnchorDetailBean();
            anchorDetail.setAnchorId(basic.getAnchorId());
            anchorDetail.setUserId(basic.getUserId());
            anchorDetail.setLevel(basic.getLevel());
            anchorDetail.setLevelImg(basic.getLevelImg());
            anchorDetail.setNickname(basic.getNickname());
            // The detail bean keeps status as text, so an int status of 1 becomes "1". Room's
            // status, applied later, changes only the outer field, not this copy.
            anchorDetail.setStatus(String.valueOf(basic.getStatus()));
            anchorDetail.setFans(basic.getFans());
            anchorDetail.setFansType(basic.getFansType());
            anchorDetail.setProfile(basic.getProfile());
            anchorDetail.setRoomId(basic.getRoomId());
            anchorDetail.setHeadImageUrl(basic.getHeadImageUrl());
            // registerIp is always blank in a built entity; no source value is copied for it.
            anchorDetail.setRegisterIp("");
            anchorDetail.setIsRobot(basic.getIsRobot());

            entity.setAnchorDetail(anchorDetail);
        }

        // Runs after the basic block, so its values win for isShow, status and roomRecordId.
        if (room != null) {
            entity.setAnimUrl(room.getAnimUrl());
            entity.setChatId(room.getChatId());
            entity.setIsShow(room.getIsShow());
            // The room's play address object is stored as the string JsonUtil.toJson returns, so
            // the outer playAddr holds text, unlike RecommendAnchorBean's structured PlayAddrBean.
            entity.setPlayAddr(JsonUtil.toJson(room.getPlayAddr()));
            entity.setLiveTitle(room.getLiveTitle());
            // The record id goes through intValue before being widened into the long field, so
            // room.getRoomRecordId() must not be null whenever room is given.
            entity.setRoomRecordId(room.getRoomRecordId().intValue());
            entity.setStatus(room.getStatus());
        }

        // A null or empty recommendation list leaves noPlayRecommendList null rather than empty,
        // so readers of getNoPlayRecommendList need a null check.
        if (recommend != null && recommend.size() > 0) {
            List<RecommendAnchorBean> recommendAnchorBean = new ArrayList<>();
            for (LiveDetailRecommendEntity item : recommend) {
                RecommendAnchorBean temp = new RecommendAnchorBean();
                // These setters copy from the entity built so far: chatId is the room's chat id,
                // or null without room, and streamServerType is always the default "ali", since
                // build never sets it.
                temp.setAnchorHot(entity.getAnchorHot());
                temp.setStreamServerType(entity.getStreamServerType());
                temp.setChatId(entity.getChatId());
                temp.setStreamServerType(entity.getStreamServerType());

                temp.setAnchorId(item.getAnchorId());
                temp.setIsShow(item.getIsShow());
                temp.setLiveImage(item.getLiveImage());
                temp.setLiveTitle(item.getLiveTitle());
                // Overwrites the anchorHot copied from the entity above, so each bean ends up with
                // its own item's heat value, even when that value is null.
                temp.setAnchorHot(item.getAnchorHot());
                temp.setNickname(item.getNickname());
                temp.setLiveHeadImage(item.getLiveHeadImage());
                temp.setVideoType(item.getVideoType());
                temp.setScreenShotUrl(item.getScreenShotUrl());
                temp.setLeagueId(item.getLeagueId());
                recommendAnchorBean.add(temp);
            }
            // One bean per item in input order, so the list has the same size and order as
            // recommend.
            entity.setNoPlayRecommendList(recommendAnchorBean);
        }

        //是否在黑名单
        if (UserBookingManager.isLeagueBlocked("" + entity.getLeagueId())) {
            // The league id is turned into text by concatenation, so a null leagueId is checked as
            // the text "null". A blocked league sets isHide to "1"; otherwise the field stays null
            // and getIsHide returns "".
            entity.setIsHide("1");
        }

        //不建议跨层级调用数据
        if (TextUtils.isEmpty(entity.getStb())) {
            // TextUtils.isEmpty covers both null and "". So when basic supplies no stb, or basic
            // is absent and the field keeps its "" default, stb falls back to the shared
            // resources' ip. If those resources are null, stb keeps its prior value.
            UserResources userResources = UserBookingManager.userResources;
            if (userResources != null) {
                entity.setStb(userResources.getIp());
            }
        }

        //是否关注
        UserResources userResources = UserBookingManager.userResources;
        // The follow check needs non-null resources, a non-empty following list and an anchor
        // detail, and that detail exists only when basic was given.
        if (userResources != null && userResources.getFollowingAnchors() != null && userResources.getFollowingAnchors().length > 0) {
            if (entity.getAnchorDetail() != null) {
                for (int myAnchorId : userResources.getFollowingAnchors()) {
                    // Ids are compared as text. With following anchors {12, 34} and anchorId "34",
                    // the second pass matches, fansType becomes "1" and the loop stops. anchorId
                    // must be non-null here because equals is called on it. With no match,
                    // fansType keeps the value copied from basic.
                    if (entity.getAnchorId().equals("" + myAnchorId)) {
                        entity.getAnchorDetail().setFansType("1");
                        break;
                    }
                }
            }
        }

        return entity;
    }
    /**
     * Returns this, so the flag can be set in the same expression that produces the entity.
     */
    public LiveDetailEntityV4 setEmpty(boolean b) {
        empty = b;
        return this;
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * Holds up to three stream URLs under the JSON keys m3u8, rtmp and flv; RecommendAnchorBean
     * keeps one of these as its play address.
     */
    public static class PlayAddrBean implements Serializable {

        @SerializedName("m3u8")
        private String m3u8;
        @SerializedName("rtmp")
        private String rtmp;
        @SerializedName("flv")
        private String flv;

        public String getM3u8() {
            return m3u8;
        }

        public void setM3u8(String m3u8) {
            this.m3u8 = m3u8;
        }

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

        /**
         * Any non-null URL counts, including an empty string.
         */
        public boolean hasLive() {
            return flv != null || m3u8 != null || rtmp != null;
        }

        public String getRtmpPlayUrl() {
            return rtmp;
        }

        public String getFlvPlayUrl() {
            return flv;
        }

        /**
         * Picks by fixed priority: rtmp, then flv, then m3u8. With rtmp null, flv "a" and m3u8 "b"
         * it returns "a". With all three null it returns null, which is exactly the case where
         * hasLive is false.
         */
        public String getCanPlayUrl() {
            return rtmp != null ? rtmp : flv != null ? flv : m3u8 != null ? m3u8 : null;
        }
    }

    /**
     * Anchor profile hung off the outer entity, with every field held as a String. build fills it
     * from basic and may then set fansType to "1" for a followed anchor.
     */
    public static class AnchorDetailBean implements Serializable {

        @SerializedName("isRobot")
        private String isRobot;
        @SerializedName("status")
        private String status;
        @SerializedName("level")
        private String level;
        @SerializedName("fans")
        private String fans;
        @SerializedName("fansType")
        private String fansType;
        @SerializedName("levelImg")
        private String levelImg;
        @SerializedName("anchorId")
        private String anchorId;
        @SerializedName("profile")
        private String profile;
        @SerializedName("registerIp")
        private String registerIp;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("roomId")
        private String roomId;
        @SerializedName("userId")
        private String userId;
        @SerializedName("headImageUrl")
        private String headImageUrl;
        @SerializedName("liveType")
        private String liveType;
        @SerializedName("isHot")
        private String isHot;

        public String getIsRobot() {
            return isRobot;
        }

        public void setIsRobot(String isRobot) {
            this.isRobot = isRobot;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLevel() {
            return ValueUtils.nullToEmpty(level);
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getFans() {
            return ValueUtils.nullToEmpty(fans);
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getFansType() {
            return ValueUtils.nullToEmpty(fansType);
        }

        public void setFansType(String fansType) {
            this.fansType = fansType;
        }

        public String getLevelImg() {
            return levelImg;
        }

        public void setLevelImg(String levelImg) {
            this.levelImg = levelImg;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getRegisterIp() {
            return registerIp;
        }

        public void setRegisterIp(String registerIp) {
            this.registerIp = registerIp;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public String getLiveType() {
            return liveType;
        }

        public void setLiveType(String liveType) {
            this.liveType = liveType;
        }

    }

    /**
     * One entry of the recommendation list. build fills only part of its fields (anchor id, show
     * flag, images, title, heat, nickname, video type, screenshot, league id, chat id and stream
     * type); the rest stay null unless Gson or a setter supplies them.
     */
    public static class RecommendAnchorBean implements Serializable {

        @SerializedName("fans")
        private String fans;
        @SerializedName("liveImage")
        private String liveImage;
        @SerializedName("anchorHot")
        private String anchorHot;
        @SerializedName("liveType")
        private String liveType;
        @SerializedName("isHot")
        private String isHot;

        @SerializedName("anchorId")
        private String anchorId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("roomId")
        private String roomId;
        @SerializedName("liveTitle")
        private String liveTitle;
        @SerializedName("isShow")
        private String isShow;
        /**
         * Unlike the outer class's text playAddr, this is a structured bean, so getCanPlayUrl can
         * be called on it directly after a null check.
         */
        @SerializedName("playAddr")
        private PlayAddrBean playAddr;
        @SerializedName("matchId")
        private String matchId;
        @SerializedName("chatId")
        private String chatId;
        //是否隐藏
        @SerializedName("isHide")
        private String isHide;
        @SerializedName("streamServerType")
        private String streamServerType;
        @SerializedName("appImage")
        private String appImage;
        @SerializedName("leagueId")
        private String leagueId;
        @SerializedName("scanCount")
        private String scanCount;
        @SerializedName("videoType")
        private String videoType;
        @SerializedName("screenShotUrl")
        private String screenShotUrl;
        @SerializedName("liveHeadImage")
        private String liveHeadImage;
        @SerializedName("webImage")
        private String webImage;

        @SerializedName("openDate")
        private String openDate;
        @SerializedName("barrageCount")
        private String barrageCount;

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getLiveImage() {
            return ValueUtils.nullToEmpty(liveImage);
        }

        public void setLiveImage(String liveImage) {
            this.liveImage = liveImage;
        }

        public String getAnchorHot() {
            return ValueUtils.nullToEmpty(anchorHot);
        }

        public void setAnchorHot(String anchorHot) {
            this.anchorHot = anchorHot;
        }

        public String getLiveType() {
            return liveType;
        }

        public void setLiveType(String liveType) {
            this.liveType = liveType;
        }

        public Object getIsHot() {
            return isHot;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Object getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public void setLiveTitle(String liveTitle) {
            this.liveTitle = liveTitle;
        }

        public String getIsShow() {
            return ValueUtils.nullToEmpty(isShow);
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public PlayAddrBean getPlayAddr() {
            return playAddr;
        }

        public void setPlayAddr(PlayAddrBean playAddr) {
            this.playAddr = playAddr;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public Object getStreamServerType() {
            return streamServerType;
        }

        public void setStreamServerType(String streamServerType) {
            this.streamServerType = streamServerType;
        }

        public String getAppImage() {
            return appImage;
        }

        public void setAppImage(String appImage) {
            this.appImage = appImage;
        }

        public String getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(String leagueId) {
            this.leagueId = leagueId;
        }

        public String getScanCount() {
            return scanCount;
        }

        public void setScanCount(String scanCount) {
            this.scanCount = scanCount;
        }

        /**
         * Returns "" for null, so a bean without a hide flag compares as empty text.
         */
        public String getIsHide() {
            return isHide == null ? "" : isHide;
        }

        public void setIsHide(String isHide) {
            this.isHide = isHide;
        }

        public String getVideoType() {
            return ValueUtils.nullToEmpty(videoType);
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        public String getScreenShotUrl() {
            return screenShotUrl;
        }

        public void setScreenShotUrl(String screenShotUrl) {
            this.screenShotUrl = screenShotUrl;
        }

        public String getLiveHeadImage() {
            return liveHeadImage;
        }

        public void setLiveHeadImage(String liveHeadImage) {
            this.liveHeadImage = liveHeadImage;
        }

        public String getWebImage() {
            return webImage;
        }

        public void setWebImage(String webImage) {
            this.webImage = webImage;
        }

        public String getOpenDate() {
            return openDate;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        public String getBarrageCount() {
            return barrageCount;
        }

        public void setBarrageCount(String barrageCount) {
            this.barrageCount = barrageCount;
        }
    }

    public String getHotCount() {
        return hotCount;
    }

    public void setHotCount(String hotCount) {
        this.hotCount = hotCount;
    }

    /**
     * Returns "" instead of null, so a room without a play address reads as empty text.
     */
    public String getPlayAddr() {
        return playAddr == null ? "" : playAddr;
    }

    public void setPlayAddr(String playAddr) {
        this.playAddr = playAddr;
    }

    public String getAnchorHot() {
        return ValueUtils.nullToEmpty(anchorHot);
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getOpeningMessage() {
        return openingMessage;
    }

    public void setOpeningMessage(String openingMessage) {
        this.openingMessage = openingMessage;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public Object getRankList() {
        return rankList;
    }

    public void setRankList(Object rankList) {
        this.rankList = rankList;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public AnchorDetailBean getAnchorDetail() {
        return anchorDetail;
    }

    public void setAnchorDetail(AnchorDetailBean anchorDetail) {
        this.anchorDetail = anchorDetail;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public String getOpeningMessageStatus() {
        return openingMessageStatus;
    }

    public void setOpeningMessageStatus(String openingMessageStatus) {
        this.openingMessageStatus = openingMessageStatus;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public void setSystemDesc(String systemDesc) {
        this.systemDesc = systemDesc;
    }

    public String getStb() {
        return stb;
    }

    public void setStb(String stb) {
        this.stb = stb;
    }


    public String getAnimUrl() {
        return animUrl == null ? "" : animUrl;
    }

    public void setAnimUrl(String animUrl) {
        this.animUrl = animUrl;
    }

    public int getOnLineCount() {
        return onLineCount;
    }

    public void setOnLineCount(int onLineCount) {
        this.onLineCount = onLineCount;
    }

    public List<RecommendAnchorBean> getNoPlayRecommendList() {
        return noPlayRecommendList;
    }

    public void setNoPlayRecommendList(List<RecommendAnchorBean> noPlayRecommendList) {
        this.noPlayRecommendList = noPlayRecommendList;
    }

    public String getH5addr() {
        return ValueUtils.nullToEmpty(h5addr);
    }

    public void setH5addr(String h5addr) {
        this.h5addr = h5addr;
    }

    public long getRoomRecordId() {
        return roomRecordId;
    }

    public void setRoomRecordId(long roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public String getStreamServerType() {
        return streamServerType;
    }

    /**
     * Null only if explicitly set so, in which case "" comes back; otherwise the "1" default or
     * the supplied value is returned.
     */
    public String getHasHighVideo() {
        return hasHighVideo == null ? "" : hasHighVideo;
    }

    public void setHasHighVideo(String hasHighVideo) {
        this.hasHighVideo = hasHighVideo;
    }

    /**
     * Playable only when isShow and status both equal 1. After build, both come from room when
     * room is given, and otherwise from basic.
     */
    public boolean canPlay() {
        return isShow == 1 && status == 1;
    }

    public String getIsOpenRtc() {
        return isOpenRtc;
    }

    public void setIsOpenRtc(String isOpenRtc) {
        this.isOpenRtc = isOpenRtc;
    }

    public void setStreamServerType(String streamServerType) {
        this.streamServerType = streamServerType;
    }

    public void setRtcToken(String rtcToken) {
        this.rtcToken = rtcToken;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getScanCount() {
        return scanCount;
    }

    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }


    public String getVid() {
        return vid == null ? "" : vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * After build this is "1" when the league was found blocked, and otherwise "", unless a setter
     * or Gson supplied another value.
     */
    public String getIsHide() {
        return isHide == null ? "" : isHide;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public boolean isTest() {
        return isTest;
    }

    public void setTest(boolean test) {
        isTest = test;
    }

    public String getShowImType() {
        return showImType;
    }

    public void setShowImType(String showImType) {
        this.showImType = showImType;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }
}
