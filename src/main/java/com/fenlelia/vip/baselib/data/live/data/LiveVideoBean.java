/*
 * Describes one highlight video item mapped by Gson from JSON: anchor avatar and nickname, cover,
 * title, start time, duration, quality and counters, all kept as strings except the isShowZone
 * flag. Only getCoverPic and getIsHide guard against null; the other getters return the field as
 * stored.
 */
package com.fenlelia.vip.baselib.data.live.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * @description 精彩集锦bean类
 */
public class LiveVideoBean {

    @SerializedName("anchorAvatar")
    private String anchorAvatar;
    @SerializedName("anchorNickName")
    private String anchorNickName;
    /**
     * Counts are strings here; any arithmetic needs parsing first, and a non-numeric value would
     * fail at that point.
     */
    @SerializedName("barrageNum")
    private String barrageNum;
    @SerializedName("browseNum")
    private String browseNum;
    @SerializedName("coverPic")
    private String coverPic;
    @SerializedName("isHide")
    private String isHide;
    /**
     * Gson fills this field by reflection under its SerializedName, so the bean-style names
     * isShowZone() and setShowZone do not affect serialization.
     */
    @SerializedName("isShowZone")
    private boolean isShowZone;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("title")
    private String title;
    @SerializedName("videoDuration")
    private String videoDuration;
    /**
     * Stored as text; nothing in this class converts it to or from the numeric index used by
     * VideoType.
     */
    @SerializedName("videoQuality")
    private String videoQuality;

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getAnchorNickName() {
        return anchorNickName;
    }

    public String getBarrageNum() {
        return barrageNum;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getCoverPic() {
        return ValueUtils.nullToEmpty(coverPic);
    }

    /**
     * Null becomes "" only in the returned value; the field itself stays null.
     */
    public String getIsHide() {
        return isHide == null ? "" : isHide;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public boolean isShowZone() {
        return isShowZone;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public void setAnchorNickName(String anchorNickName) {
        this.anchorNickName = anchorNickName;
    }

    public void setBarrageNum(String barrageNum) {
        this.barrageNum = barrageNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public void setShowZone(boolean showZone) {
        isShowZone = showZone;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }
}
