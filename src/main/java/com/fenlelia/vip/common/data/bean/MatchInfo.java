/*
 * Carries the data for one match, filled from JSON using the keys named in the annotations, and
 * can be written to and rebuilt from an Android Parcel. writeToParcel fixes the field order, and
 * both the Parcel constructor, reached through CREATOR, and readFromParcel must follow it exactly.
 * The Twitch addresses are kept as raw text and parsed lazily into a cached list, which
 * setTwitchLiveUrl and readFromParcel reset. The score getters route through
 * StringDefaults.orZero, and helper methods examine the three push URLs to count usable video
 * sources and pick which to show first.
 */
package com.fenlelia.vip.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtil;
import app.util.StringDefaults;

/**
 * 比赛信息
 */
public class MatchInfo implements Parcelable {
    // 比赛类型
    @SerializedName("sportId")
    private int matchType;
    /**
     * Gson maps the JSON keys in these annotations onto the fields, so sportId, tournamentId and
     * tournamentName arrive as matchType, leagueId and leagueName. Renaming a field is harmless,
     * but editing an annotation string changes which JSON key fills it.
     */
    @SerializedName("tournamentId")
    private String leagueId;
    @SerializedName("tournamentName")
    private String leagueName;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchTime")
    private long matchTime;// 比赛开始时间
    @SerializedName("bo")
    private String bo;//所打场数
    @SerializedName("timePlayed")
    private int timePlayed;
    @SerializedName("status")
    private int status;// 比赛状态
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("animationUrl")
    private String animationUrl;// 动画连接
    /**
     * These flags are stored as ints exactly as received; nothing in this class converts them to
     * booleans.
     */
    @SerializedName("hasAnchor")
    private int hasAnchor;// 有无主播
    @SerializedName("hasFollow")
    private int hasFollow;// 是否关注
    @SerializedName("hasLive")
    private int hasLive;// 是否有直播
    /**
     * Three candidate video source URLs. getVideoSources, isHasNaMiVideoLiveUrl and
     * whichOneVideoSource all read them, but each uses its own test for what counts as present.
     */
    @SerializedName("pushUrl1")
    private String pushUrl1;
    @SerializedName("pushUrl2")
    private String pushUrl2;
    @SerializedName("pushUrl3")
    private String pushUrl3;
    @SerializedName("battleIds")
    private List<String> battleIds;
    @SerializedName("currBattleId")
    private String currBattleId;
    @SerializedName("currBattleTime")
    private String currBattleTime;
    @SerializedName("hostBattleScore")
    private String hostBattleScore;// 主队击杀数
    @SerializedName("awayBattleScore")
    private String awayBattleScore;// 客队击杀数
    @SerializedName("hostScore")
    private String hostScore;// 主队已经胜利的场数
    @SerializedName("awayScore")
    private String awayScore;// 客队已经胜利的场数
    @SerializedName("hostId")
    private String hostId;
    @SerializedName("awayId")
    private String awayId;
    @SerializedName("hostName")
    private String hostName;
    @SerializedName("awayName")
    private String awayName;
    @SerializedName("hostLogo")
    private String hostLogo;
    @SerializedName("awayLogo")
    private String awayLogo;
    @SerializedName("hostGoldLead")
    private String hostGoldLead;
    @SerializedName("awayGoldLead")
    private String awayGoldLead;
    @SerializedName("hostSide")
    private int hostSide;
    @SerializedName("awaySide")
    private int awaySide;
    @SerializedName("hostAchieveList")
    private List<Integer> hostAchieveList;// 成就列表
    @SerializedName("awayAchieveList")
    private List<Integer> awayAchieveList;
    @SerializedName("tournamentLogo")
    private String tournamentLogo;
    @SerializedName("liveVideo")
    private String liveVideo;
    /**
     * This field has no JSON annotation. In a parcel it is written first, before every other
     * field, even though it is declared near the end.
     */
    private boolean timeRefresh;// 是否时间刷新
    /**
     * Cache of the list parsed from twitchLiveUrl. It is never parcelled or printed, and it is set
     * back to null whenever twitchLiveUrl is replaced, so it can be rebuilt.
     */
    private List<TwitchBean> twitchBeanList;
    /**
     * Raw text that getTwitchLiveUrl hands to JsonUtil.parseList. isHasTwitchLiveUrl only checks
     * that this text is non-empty, not that it parses.
     */
    private String twitchLiveUrl;
    /**
     * Only isHasVideoLiveUrl reads this field, and it tests only for emptiness. It is the last
     * value in the parcel.
     */
    private String bliveUrl;

    /**
     * Leaves every field at null, zero or false. readFromParcel can then fill such an instance
     * from a parcel.
     */
    public MatchInfo() {
    }

    /**
     * Reads every field in exactly the order writeToParcel writes them, starting with timeRefresh
     * as a byte where any non-zero value means true. A field added or moved in one of the three
     * places must move identically in the other two, or every later value lands in the wrong
     * field.
     */
    protected MatchInfo(Parcel in) {
        timeRefresh = in.readByte() != 0;
        matchType = in.readInt();
        leagueId = in.readString();
        leagueName = in.readString();
        matchId = in.readString();
        // The start time is the only long field, so it uses readLong to match the writeLong call
        // in writeToParcel.
        matchTime = in.readLong();
        bo = in.readString();
        timePlayed = in.readInt();
        status = in.readInt();
        statusCode = in.readInt();
        animationUrl = in.readString();
        hasAnchor = in.readInt();
        hasFollow = in.readInt();
        hasLive = in.readInt();
        pushUrl1 = in.readString();
        pushUrl2 = in.readString();
        pushUrl3 = in.readString();
        // createStringArrayList returns null when a null list was written, so battleIds can still
        // be null after unparcelling.
        battleIds = in.createStringArrayList();
        currBattleId = in.readString();
        currBattleTime = in.readString();
        hostBattleScore = in.readString();
        awayBattleScore = in.readString();
        hostScore = in.readString();
        awayScore = in.readString();
        hostId = in.readString();
        awayId = in.readString();
        hostName = in.readString();
        awayName = in.readString();
        hostLogo = in.readString();
        awayLogo = in.readString();
        hostGoldLead = in.readString();
        awayGoldLead = in.readString();
        hostSide = in.readInt();
        awaySide = in.readInt();
        // The list is created before readList fills it. As a result, a null achievement list
        // written by writeList comes back as an empty list rather than null.
        hostAchieveList = new ArrayList<>();
        in.readList(hostAchieveList,Integer.class.getClassLoader());
        awayAchieveList = new ArrayList<>();
        in.readList(awayAchieveList,Integer.class.getClassLoader());
        tournamentLogo = in.readString();
        liveVideo = in.readString();
        twitchLiveUrl = in.readString();
        bliveUrl = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild a MatchInfo from a parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
     * nulls.
     */
    public static final Creator<MatchInfo> CREATOR = new Creator<MatchInfo>() {
        @Override
        public MatchInfo createFromParcel(Parcel in) {
            return new MatchInfo(in);
        }

        @Override
        public MatchInfo[] newArray(int size) {
            return new MatchInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }

    public String getAwayBattleScore() {
        return awayBattleScore;
    }

    public String getAwayGoldLead() {
        return awayGoldLead;
    }

    public String getAwayId() {
        return awayId;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayScore() {
        // Returns the score through StringDefaults.orZero instead of the raw field. toString and
        // writeToParcel use the raw value, so this getter can differ from what is parcelled or
        // printed.
        return StringDefaults.orZero(awayScore);
    }

    public int getAwaySide() {
        return awaySide;
    }

    public List<String> getBattleIds() {
        return battleIds;
    }

    public String getBliveUrl() {
        return bliveUrl;
    }

    public String getBo() {
        return bo;
    }

    public String getCurrBattleId() {
        return currBattleId;
    }

    public String getCurrBattleTime() {
        return currBattleTime;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public int getHasFollow() {
        return hasFollow;
    }

    public int getHasLive() {
        return hasLive;
    }

    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }

    public String getHostBattleScore() {
        return hostBattleScore;
    }

    public String getHostGoldLead() {
        return hostGoldLead;
    }

    public String getHostId() {
        return hostId;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostScore() {
        // Applies the same StringDefaults.orZero substitution as getAwayScore, here to the host
        // score.
        return StringDefaults.orZero(hostScore);
    }

    public int getHostSide() {
        return hostSide;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLiveVideo() {
        return liveVideo;
    }

    public String getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getPushUrl1() {
        return pushUrl1;
    }

    public String getPushUrl2() {
        return pushUrl2;
    }

    public String getPushUrl3() {
        return pushUrl3;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    /**
     * 解析twitch直播地址列表
     */
    public List<TwitchBean> getTwitchLiveUrl() {
        // Parses only while the cached list is null. Once filled, the list is reused until the
        // setter or readFromParcel changes twitchLiveUrl and clears it. If
        // parsing yields null, the next call parses again.
        if (twitchBeanList == null) {
            // The cached list itself is returned, so any change a caller makes to it stays visible
            // to later calls until the cache is cleared.
            twitchBeanList = JsonUtil.parseList(twitchLiveUrl, TwitchBean.class);
        }
        return twitchBeanList;
    }

    /**
     * 统计可用的视频源数量，最多三个
     */
    public int getVideoSources() {
        // Each slot is counted on its own, so a present pushUrl3 still counts when pushUrl1 and
        // pushUrl2 are absent. The result is always between 0 and 3.
        int videoSources = 0;

        // A URL counts only if it is non-empty and is not the text "null" in any letter case. For
        // example, pushUrl1 "abc", pushUrl2 "NULL" and pushUrl3 "" give 1.
        if (!(TextUtils.isEmpty(pushUrl1) || "null".equalsIgnoreCase(pushUrl1))) {
            videoSources++;
        }

        if (!(TextUtils.isEmpty(pushUrl2) || "null".equalsIgnoreCase(pushUrl2))) {
            videoSources++;
        }

        if (!(TextUtils.isEmpty(pushUrl3) || "null".equalsIgnoreCase(pushUrl3))) {
            videoSources++;
        }

        return videoSources;
    }

    public boolean isHasNaMiVideoLiveUrl() {
        // True when at least one push URL is non-empty. The text "null" counts as present here, so
        // pushUrl1 "null" with the other two empty gives true, while getVideoSources returns 0.
        return !(TextUtils.isEmpty(pushUrl1) && TextUtils.isEmpty(pushUrl2) && TextUtils.isEmpty(pushUrl3));
    }

    public boolean isHasTwitchLiveUrl() {
        // Checks only the raw text and does not parse it, so this can be true while
        // getTwitchLiveUrl returns an empty list or null.
        return !TextUtils.isEmpty(twitchLiveUrl);
    }

    public boolean isHasVideoLiveUrl() {
        // It is enough for any of the three push URLs, the Twitch text or bliveUrl to be
        // non-empty. None of them is checked for the text "null" here.
        return isHasNaMiVideoLiveUrl() || isHasTwitchLiveUrl() || !TextUtils.isEmpty(bliveUrl);
    }

    public boolean isTimeRefresh() {
        return timeRefresh;
    }

    /**
     * Fills this existing object in the same order as the parcel constructor; both must stay
     * identical to writeToParcel. twitchBeanList is cleared so it is rebuilt on demand.
     */
    public void readFromParcel(Parcel source) {
        // Unlike the constructor, this overwrites an existing object, so every field is reassigned
        // below to avoid keeping stale values.
        timeRefresh = source.readByte() != 0;
        this.matchType = source.readInt();
        this.leagueId = source.readString();
        this.leagueName = source.readString();
        this.matchId = source.readString();
        this.matchTime = source.readLong();
        this.bo = source.readString();
        this.timePlayed = source.readInt();
        this.status = source.readInt();
        this.statusCode = source.readInt();
        this.animationUrl = source.readString();
        this.hasAnchor = source.readInt();
        this.hasFollow = source.readInt();
        this.hasLive = source.readInt();
        this.pushUrl1 = source.readString();
        this.pushUrl2 = source.readString();
        this.pushUrl3 = source.readString();
        this.battleIds = source.createStringArrayList();
        this.currBattleId = source.readString();
        this.currBattleTime = source.readString();
        this.hostBattleScore = source.readString();
        this.awayBattleScore = source.readString();
        this.hostScore = source.readString();
        this.awayScore = source.readString();
        this.hostId = source.readString();
        this.awayId = source.readString();
        this.hostName = source.readString();
        this.awayName = source.readString();
        this.hostLogo = source.readString();
        this.awayLogo = source.readString();
        this.hostGoldLead = source.readString();
        this.awayGoldLead = source.readString();
        this.hostSide = source.readInt();
        this.awaySide = source.readInt();
        // A new list must be assigned before readList, because readList appends to the list it is
        // given. Reusing the old list would keep its previous entries ahead of the parcelled ones.
        this.hostAchieveList = new ArrayList<Integer>();
        source.readList(this.hostAchieveList, Integer.class.getClassLoader());
        this.awayAchieveList = new ArrayList<Integer>();
        source.readList(this.awayAchieveList, Integer.class.getClassLoader());
        this.tournamentLogo = source.readString();
        this.liveVideo = source.readString();
        this.twitchLiveUrl = source.readString();
        this.twitchBeanList = null;
        // bliveUrl is read after the cache reset, matching its last position in writeToParcel. The
        // reset reads nothing from the parcel, so it does not shift the order.
        this.bliveUrl = source.readString();
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public void setAwayAchieveList(List<Integer> awayAchieveList) {
        this.awayAchieveList = awayAchieveList;
    }

    public void setAwayBattleScore(String awayBattleScore) {
        this.awayBattleScore = awayBattleScore;
    }

    public void setAwayGoldLead(String awayGoldLead) {
        this.awayGoldLead = awayGoldLead;
    }

    public void setAwayId(String awayId) {
        this.awayId = awayId;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public void setAwaySide(int awaySide) {
        this.awaySide = awaySide;
    }

    public void setBattleIds(List<String> battleIds) {
        this.battleIds = battleIds;
    }

    public void setBliveUrl(String bliveUrl) {
        this.bliveUrl = bliveUrl;
    }

    public void setBo(String bo) {
        this.bo = bo;
    }

    public void setCurrBattleId(String currBattleId) {
        this.currBattleId = currBattleId;
    }

    public void setCurrBattleTime(String currBattleTime) {
        this.currBattleTime = currBattleTime;
    }

    public void setHasAnchor(int hasAnchor) {
        this.hasAnchor = hasAnchor;
    }

    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setHasLive(int hasLive) {
        this.hasLive = hasLive;
    }

    public void setHostAchieveList(List<Integer> hostAchieveList) {
        this.hostAchieveList = hostAchieveList;
    }

    public void setHostBattleScore(String hostBattleScore) {
        this.hostBattleScore = hostBattleScore;
    }

    public void setHostGoldLead(String hostGoldLead) {
        this.hostGoldLead = hostGoldLead;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public void setHostSide(int hostSide) {
        this.hostSide = hostSide;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLiveVideo(String liveVideo) {
        this.liveVideo = liveVideo;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setPushUrl1(String pushUrl1) {
        this.pushUrl1 = pushUrl1;
    }

    public void setPushUrl2(String pushUrl2) {
        this.pushUrl2 = pushUrl2;
    }

    public void setPushUrl3(String pushUrl3) {
        this.pushUrl3 = pushUrl3;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setTimeRefresh(boolean timeRefresh) {
        this.timeRefresh = timeRefresh;
    }

    public void setTournamentLogo(String tournamentLogo) {
        this.tournamentLogo = tournamentLogo;
    }

    public void setTwitchLiveUrl(String twitchLiveUrl) {
        this.twitchLiveUrl = twitchLiveUrl;
        // Without this reset, getTwitchLiveUrl would keep returning the list parsed from the
        // previous text.
        this.twitchBeanList = null;
    }

    @Override
    public String toString() {
        // Prints the raw hostScore and awayScore fields, so a null score shows as null here even
        // though the getters pass the scores through StringDefaults.orZero.
        return "MatchInfo{" +
                "timeRefresh=" + timeRefresh +
                ", matchType=" + matchType +
                ", leagueId='" + leagueId + '\'' +
                ", leagueName='" + leagueName + '\'' +
                ", matchId='" + matchId + '\'' +
                ", matchTime=" + matchTime +
                ", bo='" + bo + '\'' +
                ", timePlayed=" + timePlayed +
                ", status=" + status +
                ", statusCode=" + statusCode +
                ", animationUrl='" + animationUrl + '\'' +
                ", hasAnchor=" + hasAnchor +
                ", hasFollow=" + hasFollow +
                ", hasLive=" + hasLive +
                ", pushUrl1='" + pushUrl1 + '\'' +
                ", pushUrl2='" + pushUrl2 + '\'' +
                ", pushUrl3='" + pushUrl3 + '\'' +
                ", battleIds=" + battleIds +
                ", currBattleId='" + currBattleId + '\'' +
                ", currBattleTime='" + currBattleTime + '\'' +
                ", hostBattleScore='" + hostBattleScore + '\'' +
                ", awayBattleScore='" + awayBattleScore + '\'' +
                ", hostScore='" + hostScore + '\'' +
                ", awayScore='" + awayScore + '\'' +
                ", hostId=" + hostId +
                ", awayId=" + awayId +
                ", hostName='" + hostName + '\'' +
                ", awayName='" + awayName + '\'' +
                ", hostLogo='" + hostLogo + '\'' +
                ", awayLogo='" + awayLogo + '\'' +
                ", hostGoldLead='" + hostGoldLead + '\'' +
                ", awayGoldLead='" + awayGoldLead + '\'' +
                ", hostSide=" + hostSide +
                ", awaySide=" + awaySide +
                ", hostAchieveList=" + hostAchieveList +
                ", awayAchieveList=" + awayAchieveList +
                ", twitchLiveUrl=" + twitchLiveUrl +
                '}';
    }

    /**
     * 首选视频源的下标：有第二源为1，否则有第三源为2，否则为0
     */
    public int whichOneVideoSource() {
        // pushUrl1 is never consulted, and only emptiness is tested. pushUrl2 "x" gives 1 whatever
        // pushUrl3 holds, and pushUrl2 empty with pushUrl3 "x" gives 2. Both empty gives 0 even
        // when pushUrl1 is empty too. pushUrl2 "null" still gives 1, unlike in getVideoSources.
        int whichIndex = 0;

        if (!(TextUtils.isEmpty(pushUrl2))) {
            whichIndex++;
        } else if (!(TextUtils.isEmpty(pushUrl3))) {
            // Two increments take the index from 0 to 2, the position of the third source.
            whichIndex++;
            whichIndex++;
        }

        return whichIndex;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as a single byte, 1 or 0, because both readers test it with != 0.
        // It must stay first, since both readers start with it.
        dest.writeByte(this.timeRefresh ? (byte) 1 : (byte) 0);
        dest.writeInt(this.matchType);
        dest.writeString(this.leagueId);
        dest.writeString(this.leagueName);
        dest.writeString(this.matchId);
        dest.writeLong(this.matchTime);
        dest.writeString(this.bo);
        dest.writeInt(this.timePlayed);
        dest.writeInt(this.status);
        dest.writeInt(this.statusCode);
        dest.writeString(this.animationUrl);
        dest.writeInt(this.hasAnchor);
        dest.writeInt(this.hasFollow);
        dest.writeInt(this.hasLive);
        dest.writeString(this.pushUrl1);
        dest.writeString(this.pushUrl2);
        dest.writeString(this.pushUrl3);
        // writeStringList keeps a null battleIds as null across the parcel.
        dest.writeStringList(this.battleIds);
        dest.writeString(this.currBattleId);
        dest.writeString(this.currBattleTime);
        dest.writeString(this.hostBattleScore);
        dest.writeString(this.awayBattleScore);
        dest.writeString(this.hostScore);
        dest.writeString(this.awayScore);
        dest.writeString(this.hostId);
        dest.writeString(this.awayId);
        dest.writeString(this.hostName);
        dest.writeString(this.awayName);
        dest.writeString(this.hostLogo);
        dest.writeString(this.awayLogo);
        dest.writeString(this.hostGoldLead);
        dest.writeString(this.awayGoldLead);
        dest.writeInt(this.hostSide);
        dest.writeInt(this.awaySide);
        // writeList stores each Integer with a type tag, and both readers decode it through
        // readList using the Integer class loader.
        dest.writeList(this.hostAchieveList);
        dest.writeList(this.awayAchieveList);
        dest.writeString(this.tournamentLogo);
        dest.writeString(this.liveVideo);
        // Only the raw Twitch text is written. twitchBeanList is left out and rebuilt from this
        // text on demand after unparcelling.
        dest.writeString(this.twitchLiveUrl);
        dest.writeString(this.bliveUrl);
    }
}
