/*
 * Holds one anchor entry from a match detail list, which Gson decodes into its private fields from
 * the keys in @SerializedName. String getters pass their fields through ValueUtils.nullToEmpty,
 * while the primitive flags and the playAddr object are returned as stored. MatchAnchorGroup holds
 * a list of these as its matchList.
 */
package com.fenlelia.vip.anchor;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * 赛事详情-主播集合item
 */
public class MatchSysaVio {

    /**
     * 主播热度
     */
    @SerializedName("anchorHot")
    private String anchorHot;
    /**
     * 主播id
     */
    @SerializedName("anchorId")
    private String anchorId;

    /**
     * 主播等级标识
     */
    @SerializedName("anchorLabel")
    private String anchorLabel;
    /**
     *粉丝数量
     */
    @SerializedName("fans")
    private String fans;
    /**
     * 头像地址
     */
    @SerializedName("headImageUrl")
    private String headImageUrl;
    /**
     * 此房间是否是绿色直播模式 0 否 1 是
     */
    @SerializedName("isGreenLive")
    private int isGreenLive;
    /**
     * 标题
     */
    @SerializedName("liveTitle")
    private String liveTitle;
    /**
     * 比赛状态（0未开赛，1进行中，2已结束）
     */
    @SerializedName("status")
    private String matchStatus;
    /**
     * 主播昵称
     */
    @SerializedName("nickName")
    private String nickName;
    /**
     * 播放地址
     */
    @SerializedName("playAddr")
    private AnchorRecordBean.RecordAddrBean playAddr;
    /**
     * 比赛ID
     */
    @SerializedName("recordId")
    private String recordId;
    /**
     * 缩略图地址
     */
    @SerializedName("screenShotUrl")
    private String screenShotUrl;
    /**
     * 用户id
     */
    @SerializedName("userId")
    private String userId;
    /**
     * 当前登录用户是否预约过此主播 true是，false否
     */
    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;

    public String getAnchorHot() {
        return ValueUtils.nullToEmpty(anchorHot);
    }

    public String getAnchorId() {
        return ValueUtils.nullToEmpty(anchorId);
    }

    public String getAnchorLabel() {
        return ValueUtils.nullToEmpty(anchorLabel);
    }

    /**
     * Fan count and anchor heat are kept as strings, so a numeric sort has to parse them first.
     * Comparing the strings directly puts "9" after "10".
     */
    public String getFans() {
        return ValueUtils.nullToEmpty(fans);
    }

    public String getHeadImageUrl() {
        return ValueUtils.nullToEmpty(headImageUrl);
    }

    /**
     * isGreenLive is an int flag, 0 or 1 per the field doc. Gson leaves it at 0 when the key is
     * absent, which looks the same as "not green".
     */
    public int getIsGreenLive() {
        return isGreenLive;
    }

    public String getLiveTitle() {
        return ValueUtils.nullToEmpty(liveTitle);
    }

    /**
     * The field is named matchStatus but is read from the JSON key status. Renaming the field
     * leaves parsing intact; changing the annotation does not.
     */
    public String getMatchStatus() {
        return ValueUtils.nullToEmpty(matchStatus);
    }

    public String getNickName() {
        return ValueUtils.nullToEmpty(nickName);
    }

    /**
     * There is no fallback here. The value is null when the message had no playAddr, so check it
     * before use.
     */
    public AnchorRecordBean.RecordAddrBean getPlayAddr() {
        return playAddr;
    }

    public String getRecordId() {
        return ValueUtils.nullToEmpty(recordId);
    }

    public String getScreenShotUrl() {
        return ValueUtils.nullToEmpty(screenShotUrl);
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    /**
     * This is a primitive boolean, so an absent key reads as false, just like an explicit false.
     */
    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorLabel(String anchorLabel) {
        this.anchorLabel = anchorLabel;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    /**
     * Sets the field behind the status key; Gson does not call this setter when parsing.
     */
    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPlayAddr(AnchorRecordBean.RecordAddrBean playAddr) {
        this.playAddr = playAddr;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setScreenShotUrl(String screenShotUrl) {
        this.screenShotUrl = screenShotUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
