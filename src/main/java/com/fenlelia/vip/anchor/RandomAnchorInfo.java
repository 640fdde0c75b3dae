/*
 * Describes one randomly recommended anchor room as decoded by Gson: its live state, league,
 * thumbnail, title and play address. String getters pass their fields through
 * ValueUtils.nullToEmpty, while leagueId and playUrl come back as stored. The play address reuses
 * AnchorRecordBean.RecordAddrBean, the same type MatchSysaVio uses for playAddr.
 */
package com.fenlelia.vip.anchor;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/*
随机推荐主播实体类
 */
public class RandomAnchorInfo{

    /**
     * 主播id
     */
    @SerializedName("anchorId")
    private String anchorId;
    /**
     * 房间状态（0 未直播 ，1正在直播）
     */
    @SerializedName("isLive")
    private String isLive;
    /**
     * 联赛ID
     */
    @SerializedName("leagueId")
    private int leagueId;
    /**
     * 播放地址
     */
    @SerializedName("playUrl")
    private AnchorRecordBean.RecordAddrBean playUrl;
    /**
     * 回放id
     */
    @SerializedName("recordId")
    private String recordId;
    /**
     * 缩略图
     */
    @SerializedName("thumbUrl")
    private String thumbUrl;
    /**
     * 主播标题
     */
    @SerializedName("title")
    private String title;
    /**
     * 用户id
     */
    @SerializedName("userId")
    private String userId;

    public String getAnchorId() {
        return ValueUtils.nullToEmpty(anchorId);
    }

    /**
     * isLive stays a string, "0" or "1" per the field doc, so compare it with equals instead of
     * parsing it.
     */
    public String getIsLive() {
        return ValueUtils.nullToEmpty(isLive);
    }

    /**
     * leagueId is a primitive, so a missing key gives 0, not an empty value.
     */
    public int getLeagueId() {
        return leagueId;
    }

    /**
     * Unlike the string getters this has no fallback, so it is null when the key was absent.
     */
    public AnchorRecordBean.RecordAddrBean getPlayUrl() {
        return playUrl;
    }

    /**
     * The field doc calls this a replay id, whereas MatchSysaVio documents recordId as a match
     * id.
     */
    public String getRecordId() {
        return ValueUtils.nullToEmpty(recordId);
    }

    public String getThumbUrl() {
        return ValueUtils.nullToEmpty(thumbUrl);
    }

    public String getTitle() {
        return ValueUtils.nullToEmpty(title);
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setPlayUrl(AnchorRecordBean.RecordAddrBean playUrl) {
        this.playUrl = playUrl;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
