/*
 * Gson model of one anchor entry, filled from JSON through the @SerializedName keys. Most String
 * getters pass the field through defaultValue, so callers get "" rather than null. animUrl,
 * leagueId, playAddr, screenShotUrl and mark are returned as stored and may be null. isEnvelope
 * and adIsG are read through ValueUtils.nullToEmpty instead of the local helper. Setters store
 * values unchanged, so a null set later still reads back as "" wherever a getter applies the
 * default.
 */
package com.fenlelia.vip.anchor;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class AnchorInfo {
    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("animUrl")
    private String animUrl;
    @SerializedName("browseNum")
    private String browseNum;
    @SerializedName("chatId")
    private String chatId;
    @SerializedName("fans")
    private String fans;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("id")
    private String id;
    @SerializedName("isEnvelope")
    private String isEnvelope;
    @SerializedName("isHide")
    private String isHide;
    @SerializedName("isShow")
    private String isShow;
    @SerializedName("leagueId")
    private String leagueId;
    public String liveHeadImage;
    public String liveImage;
    public String liveTitle;
    @SerializedName("liveType")
    private String liveType;
    @SerializedName("mark")
    private MarkItem mark;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchInfo")
    private String matchInfo;
    @SerializedName("nickName")
    private String nickName;
    /**
     * Separate from the annotated nickName field above: getNickName and setNickName touch only
     * nickName, so a value placed here is not seen through them.
     */
    public String nickname;
    /**
     * Exposed through getIsGsing and setIsGsing, not under its own name.
     */
    @SerializedName("adIsG")
    private String adIsG;

    @SerializedName("playAddr")
    private String playAddr;
    @SerializedName("roomImg")
    private String roomImg;
    @SerializedName("screenShotUrl")
    private String screenShotUrl;
    @SerializedName("status")
    private String status;
    @SerializedName("streamServerType")
    private String streamServerType;
    @SerializedName("systemDesc")
    private String systemDesc;
    @SerializedName("title")
    private String title;
    @SerializedName("userId")
    private String userId;
    /**
     * isRobot and isGreenLive are ints, so a JSON object without these keys leaves them at 0 after
     * the implicit no-arg constructor runs. Their getters never return null.
     */
    @SerializedName("isRobot")
    private int isRobot;
    @SerializedName("isGreenLive")
    private int isGreenLive;

    /**
     * Maps null to "" and returns any other value unchanged, including an empty or blank string;
     * e.g. a response without "title" makes getTitle() return "".
     */
    private String defaultValue(String val) {
        if (val == null) {
            return "";
        } else {
            return val;
        }
    }

    public String getAnchorHot() {
        return defaultValue(this.anchorHot);
    }

    public String getAnchorId() {
        return defaultValue(this.anchorId);
    }

    /**
     * Returned without defaultValue, so this is null when animUrl was absent from the JSON or
     * never set.
     */
    public String getAnimUrl() {
        return this.animUrl;
    }

    public String getBrowseNum() {
        return defaultValue(this.browseNum);
    }

    public String getChatId() {
        return defaultValue(this.chatId);
    }

    public String getFans() {
        return defaultValue(this.fans);
    }

    public String getHeadImageUrl() {
        return defaultValue(this.headImageUrl);
    }

    public String getId() {
        return defaultValue(this.id);
    }

    public String getIsEnvelope() {
        return ValueUtils.nullToEmpty(this.isEnvelope);
    }

    public int getIsGreenLive() {
        return this.isGreenLive;
    }

    public String getIsGsing() {
        return ValueUtils.nullToEmpty(this.adIsG);
    }

    public String getIsHide() {
        return defaultValue(this.isHide);
    }

    public int getIsRobot() {
        return this.isRobot;
    }

    public String getIsShow() {
        return defaultValue(this.isShow);
    }

    /**
     * Unlike most getters here, leagueId is not defaulted and may be null.
     */
    public String getLeagueId() {
        return this.leagueId;
    }

    public String getLiveType() {
        return defaultValue(this.liveType);
    }

    /**
     * null when the response had no mark object; callers must check it before reading MarkItem
     * fields.
     */
    public MarkItem getMark() {
        return this.mark;
    }

    public String getMatchId() {
        return defaultValue(this.matchId);
    }

    public String getMatchInfo() {
        return defaultValue(this.matchInfo);
    }

    public String getNickName() {
        return defaultValue(this.nickName);
    }

    /**
     * The playAddr and screenShotUrl getters return the raw field, so either may be null.
     */
    public String getPlayAddr() {
        return this.playAddr;
    }

    public String getRoomImg() {
        return defaultValue(this.roomImg);
    }

    public String getScreenShotUrl() {
        return this.screenShotUrl;
    }

    public String getStatus() {
        return defaultValue(this.status);
    }

    public String getStreamServerType() {
        return defaultValue(this.streamServerType);
    }

    public String getSystemDesc() {
        return defaultValue(this.systemDesc);
    }

    public String getTitle() {
        return defaultValue(this.title);
    }

    public String getUserId() {
        return defaultValue(this.userId);
    }

    public void setAnchorHot(String str) {
        this.anchorHot = str;
    }

    public void setAnchorId(String str) {
        this.anchorId = str;
    }

    public void setAnimUrl(String str) {
        this.animUrl = str;
    }

    public void setBrowseNum(String str) {
        this.browseNum = str;
    }

    public void setChatId(String str) {
        this.chatId = str;
    }

    public void setFans(String str) {
        this.fans = str;
    }

    public void setHeadImageUrl(String str) {
        this.headImageUrl = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setIsEnvelope(String str) {
        this.isEnvelope = str;
    }

    /**
     * isGreenLive and isRobot are plain ints with no range enforced here, so any value set is
     * returned as is.
     */
    public void setIsGreenLive(int i) {
        this.isGreenLive = i;
    }

    public void setIsGsing(String str) {
        this.adIsG = str;
    }

    public void setIsHide(String str) {
        this.isHide = str;
    }

    public void setIsRobot(int i) {
        this.isRobot = i;
    }

    public void setIsShow(String str) {
        this.isShow = str;
    }

    public void setLeagueId(String str) {
        this.leagueId = str;
    }

    public void setLiveType(String str) {
        this.liveType = str;
    }

    public void setMark(MarkItem markItem) {
        this.mark = markItem;
    }

    public void setMatchId(String str) {
        this.matchId = str;
    }

    public void setMatchInfo(String str) {
        this.matchInfo = str;
    }

    public void setNickName(String str) {
        this.nickName = str;
    }

    public void setPlayAddr(String str) {
        this.playAddr = str;
    }

    public void setRoomImg(String str) {
        this.roomImg = str;
    }

    public void setScreenShotUrl(String str) {
        this.screenShotUrl = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setStreamServerType(String str) {
        this.streamServerType = str;
    }

    public void setSystemDesc(String str) {
        this.systemDesc = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }
}
