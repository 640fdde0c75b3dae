/*
 * Holds the basic details of a live room as Gson reads them from JSON, with each field tied to a
 * JSON key through @SerializedName and exposed by a plain getter and setter pair. Most values are
 * kept as the strings the server sends, and getLevelInt is the only method that converts one,
 * turning level into an int with 0 as the fallback. Keys missing from the JSON leave the Java
 * defaults in place: null for strings and 0 for ints. The setters store what they are given
 * without checks, and no method depends on another having been called first.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class LiveDetailBasicEntity {

    /**
     * Gson binds by the annotation string rather than the field name, so a Java field can be
     * renamed safely, but changing the string breaks the mapping to the JSON key.
     */
    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("fans")
    private String fans;
    @SerializedName("fansType")
    private String fansType;
    @SerializedName("h5addr")
    private String h5addr;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    /**
     * The int fields need a JSON number or numeric string; a non-numeric value makes Gson fail the
     * whole parse, while a missing key just leaves 0.
     */
    @SerializedName("isGreenLive")
    private int isGreenLive;
    @SerializedName("isShow")
    private int isShow;
    @SerializedName("level")
    private String level;
    @SerializedName("levelImg")
    private String levelImg;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("profile")
    private String profile;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("status")
    private int status;
    @SerializedName("stb")
    private String stb;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("roomRecordId")
    private int roomRecordId;
    /**
     * liveType, leagueId and isRobot have package access rather than private, so classes in this
     * package can read or change them without the accessors; Gson binds them like the private
     * fields.
     */
    @SerializedName("liveType")
    int liveType;
    @SerializedName("leagueId")
    int leagueId;
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("isRobot")
    String isRobot;
    @SerializedName("openingMessage")
    private String openingMessage;
    @SerializedName("openingMessageStatus")
    private String openingMessageStatus;
    @SerializedName("systemDesc")
    private String systemDesc;

    public String getAnchorHot() {
        return anchorHot;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getFans() {
        return fans;
    }

    public String getFansType() {
        return fansType;
    }

    public String getH5addr() {
        return h5addr;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }


    public int getIsGreenLive() {
        return isGreenLive;
    }

    public String getIsRobot() {
        return isRobot;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelImg() {
        return levelImg;
    }
    /**
     * Converts the level string with Integer.parseInt, for example "12" gives 12, while "", " 5",
     * "3.5", null and "3000000000" (beyond int range) all throw NumberFormatException and give 0.
     */
    public int getLevelInt() {
        try {
            return Integer.parseInt(level);
        } catch (NumberFormatException e) {
            // The exception is only printed and then swallowed, so a bad level never reaches the
            // caller as an error.
            e.printStackTrace();
            // 0 is also the result for a real level of "0", so callers can't tell that case from a
            // missing or unparsable level.
            return 0;
        }
    }
    public int getLiveType() {
        return liveType;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpeningMessage() {
        return openingMessage;
    }

    public String getOpeningMessageStatus() {
        return openingMessageStatus;
    }

    public String getProfile() {
        return profile;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getRoomRecordId() {
        return roomRecordId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSportId() {
        return sportId;
    }

    public int getStatus() {
        return status;
    }

    public String getStb() {
        return stb;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters assign the value as given, including null, so any checking has to happen in the
     * caller.
     */
    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setFansType(String fansType) {
        this.fansType = fansType;
    }

    public void setH5addr(String h5addr) {
        this.h5addr = h5addr;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }



    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

    public void setIsRobot(String isRobot) {
        this.isRobot = isRobot;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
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

    public void setOpeningMessage(String openingMessage) {
        this.openingMessage = openingMessage;
    }

    public void setOpeningMessageStatus(String openingMessageStatus) {
        this.openingMessageStatus = openingMessageStatus;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomRecordId(int roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStb(String stb) {
        this.stb = stb;
    }

    public void setSystemDesc(String systemDesc) {
        this.systemDesc = systemDesc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
