/*
 * Holds one anchor's live-room record as Gson maps it from JSON. Each field is bound to a JSON key
 * through @SerializedName, and the getters then hand callers usable values. Every String getter
 * passes its field through defalutValue, so a key missing from the JSON, or a null stored through
 * a setter, reads back as an empty string. leagueId reads 0 when absent, and getRecordAddr can
 * return null. Setters store values unchanged, null included, so the substitution happens on each
 * read rather than on write. The replay fields recordAddr, recordImg, roomRecordId and roomStatus
 * sit in the same object as the live-room fields.
 */
package com.fenlelia.vip.baselib.data.live.data.anchor.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailEntityV3;

/**
 * 主播直播间信息版本2
 */

public class AnchorInfo2 {

    /**
     * Gson writes these fields directly by reflection, not through the setters. The key string in
     * each annotation, not the setter name, decides which JSON property lands in the field. If a
     * key string no longer matches the JSON, the property is skipped and the field stays null.
     */
    @SerializedName("anchorId")
    private String anchorId;                //主播ID
    @SerializedName("endDate")
    private String endDate;                 //直播间结束时间
    @SerializedName("id")
    private String id;                     //直播间ID
    /**
     * Primitive int, so an absent JSON value leaves it at 0, and getLeagueId has no fallback to
     * apply. A caller cannot tell a missing league from a league whose id is 0.
     */
    @SerializedName("leagueId")
    private int leagueId;                  //联赛ID
    @SerializedName("liveTitle")
    private String liveTitle;              //直播间主标题
    @SerializedName("mobile")
    private String mobile;                 //手机号
    @SerializedName("openDate")
    private String openDate;               //直播间开始时间
    @SerializedName("status")
    private String status;                 //直播间状态
    @SerializedName("title")
    private String title;                  //直播间副标题
    @SerializedName("totalTime")
    private String totalTime;              //直播间总时长
    @SerializedName("userId")
    private String userId;                 //直播间用户ID
    @SerializedName("videoType")
    private String videoType;              //视频类型

    /**
     * The counters anchorHot, barrageCount and browseNum are kept as strings exactly as received.
     * Nothing in this class parses them, so a caller that needs a number must convert the value
     * itself and handle the "" fallback.
     */
    @SerializedName("anchorHot")
    private String anchorHot;              //主播热度
    @SerializedName("barrageCount")
    private String barrageCount;           //弹幕数
    @SerializedName("desc")
    private String desc;                   //描述
    @SerializedName("headImageUrl")
    private String headImageUrl;           //头像
    @SerializedName("liveType")
    private String liveType;               //直播间类型
    @SerializedName("matchId")
    private String matchId;                 //比赛ID
    @SerializedName("nickname")
    private String nickname;                //主播昵称
    @SerializedName("pushUrl")
    private String pushUrl;                 //推流地址
    @SerializedName("roomId")
    private String roomId;                 //房间ID
    @SerializedName("systemDesc")
    private String systemDesc;             //系统描述
    @SerializedName("browseNum")
    private String browseNum;              //浏览量
    //下面的是回放地址用的
    @SerializedName("recordAddr")
    private LiveDetailEntityV3.LiveRecordBean.RecordAddrBean recordAddr;
    @SerializedName("recordImg")
    private String recordImg;               //录播封面
    @SerializedName("roomRecordId")
    private String roomRecordId;            //录播ID
    @SerializedName("roomStatus")
    private String roomStatus;              //录播状态

    /**
     * Null guard shared by all String getters. Null becomes "", and any other value, including an
     * empty string, is returned as is. Example: if the JSON has no "nickname" key, getNickname()
     * yields "" rather than null.
     */
    private String defalutValue(String str) {
        return str == null ? "" : str;
    }

    public String getAnchorHot() {
        return defalutValue(anchorHot);
    }

    public String getAnchorId() {
        return defalutValue(anchorId);
    }

    public String getBarrageCount() {
        return defalutValue(barrageCount);
    }

    public String getBrowseNum() {
        return defalutValue(browseNum);
    }

    public String getDesc() {
        return defalutValue(desc);
    }

    public String getEndDate() {
        return defalutValue(endDate);
    }

    public String getHeadImageUrl() {
        return defalutValue(headImageUrl);
    }

    public String getId() {
        return defalutValue(id);
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLiveTitle() {
        return defalutValue(liveTitle);
    }

    public String getLiveType() {
        return defalutValue(liveType);
    }

    public String getMatchId() {
        return defalutValue(matchId);
    }

    public String getMobile() {
        return defalutValue(mobile);
    }

    public String getNickname() {
        return defalutValue(nickname);
    }

    public String getOpenDate() {
        return defalutValue(openDate);
    }

    public String getPushUrl() {
        return defalutValue(pushUrl);
    }

    /**
     * The only reference getter without a fallback. It returns the stored object, which is null
     * when the JSON has no recordAddr, so callers must check it before reading replay data from
     * it.
     */
    public LiveDetailEntityV3.LiveRecordBean.RecordAddrBean getRecordAddr() {
        return recordAddr;
    }

    public String getRecordImg() {
        return defalutValue(recordImg);
    }

    public String getRoomId() {
        return defalutValue(roomId);
    }

    public String getRoomRecordId() {
        return defalutValue(roomRecordId);
    }

    public String getRoomStatus() {
        return defalutValue(roomStatus);
    }

    public String getStatus() {
        return defalutValue(status);
    }

    public String getSystemDesc() {
        return defalutValue(systemDesc);
    }

    public String getTitle() {
        return defalutValue(title);
    }

    public String getTotalTime() {
        return defalutValue(totalTime);
    }

    public String getUserId() {
        return defalutValue(userId);
    }

    public String getVideoType() {
        return defalutValue(videoType);
    }

    /**
     * Setters assign the argument unchanged. Passing null is accepted and simply makes the
     * matching getter return "" again.
     */
    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setBarrageCount(String barrageCount) {
        this.barrageCount = barrageCount;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    /**
     * Accepts null, and getRecordAddr then returns that null as is.
     */
    public void setRecordAddr(LiveDetailEntityV3.LiveRecordBean.RecordAddrBean recordAddr) {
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

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSystemDesc(String systemDesc) {
        this.systemDesc = systemDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
