/*
 * Holds one sports match parsed from JSON with Gson, which maps keys through @SerializedName, plus
 * app-side fields such as ranks, focus, room and video ids that have no JSON mapping. Besides
 * plain getters and setters, it derives display decisions from the raw fields. Match state comes
 * from matchStatus and matchStatusCode, the video source from the hasLive and hasVid flags or from
 * the stream URL strings, and a league color from a hex string. It implements Parcelable so it can
 * be passed between Android components. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, and any field outside that list comes back at its initializer
 * value.
 */
package com.fenlelia.vip.hxty.data;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.state2.StringUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**
 * Fields are public and mutable, so callers may read either the field or its getter. Some getters
 * wrap the field in ValueUtils.nullToEmpty or StringUtils.orEmpty, or return a derived value, so
 * the two paths are not always interchangeable.
 */
public class MatchItemBean implements Parcelable {
    @SerializedName(value = "matchId")
    public int matchId;
    /**
     * Defaults to false. Gson runs the public no-argument constructor, so a JSON object without
     * this key leaves the default in place. The parcel does not carry this field, so an unparceled
     * copy is always false.
     */
    @SerializedName(value = "isTest")
    private boolean isTest = false;
    /**
     * Same default rule as isTest: "1" survives a missing key. The parcel never carries this
     * field, so an unparceled copy holds "1" again.
     */
    @SerializedName("showImType")
    private String showImType = "1"; //是否显示IMtab，默认显示
    /**
     * A second status value beside matchStatus. isMatchFinished accepts matchStatus 3 or this code
     * equal to 100, so a match can count as finished while matchStatus holds another value.
     */
    @SerializedName(value = "matchStatusCode")
    public int matchStatusCode;
    /**
     * Parceled with writeLong right after matchId. Its unit is not defined by this class.
     */
    @SerializedName(value = "matchTime")
    public long matchTime;
    @SerializedName(value = "hostTeamId")
    public String hostTeamId;
    @SerializedName(value = "enHostTeamName")
    public String enHostTeamName;
    @SerializedName(value = "tcHostTeamName")
    public String tcHostTeamName;
    @SerializedName(value = "hostTeamName")
    public String hostTeamName;
    @SerializedName(value = "hostTeamName2")
    public String hostTeamName2;
    @SerializedName(value = "enHostTeamName2")
    public String enHostTeamName2;
    /**
     * Read through getHostTeamFullName, which wraps it in ValueUtils.nullToEmpty. It is not
     * parceled, so it is null after unparceling.
     */
    @SerializedName(value = "hostTeamFullName")
    public String hostTeamFullName;
    /**
     * Read through getGuestTeamFullName, which wraps it in ValueUtils.nullToEmpty. It is left out
     * of the parcel as well, so an unparceled copy holds null.
     */
    @SerializedName(value = "guestTeamFullName")
    public String guestTeamFullName; //客队全称
    @SerializedName(value = "hostTeamLogo")
    public String hostTeamLogo;
    @SerializedName(value = "hostTeamLogo2")
    public String hostTeamLogo2;
    /**
     * A plain int, so a missing key and a real score of 0 both read as 0. The same holds for the
     * other int scores below.
     */
    @SerializedName(value = "hostTeamScore")
    public int hostTeamScore;
    /**
     * Parceled between hostTeamScore and hostTeamNormalScore. Reordering these three int writes
     * without reordering the reads would silently swap the scores, since they share one type.
     */
    @SerializedName(value = "guestTeamNormalScore")
    public int guestTeamNormalScore;
    @SerializedName(value = "hostTeamNormalScore")
    public int hostTeamNormalScore; //主队常规赛得分，例如篮球的第一节，第二节等
    @SerializedName(value = "guestTeamId")
    public String guestTeamId;
    @SerializedName(value = "guestTeamName")
    public String guestTeamName;
    @SerializedName(value = "tcGuestTeamName")
    public String tcGuestTeamName;
    @SerializedName(value = "enGuestTeamName")
    public String enGuestTeamName;
    @SerializedName(value = "guestTeamName2")
    public String guestTeamName2;
    @SerializedName(value = "enGuestTeamName2")
    public String enGuestTeamName2;
    @SerializedName(value = "guestTeamScore")
    public int guestTeamScore;
    @SerializedName(value = "guestTeamLogo")
    public String guestTeamLogo;
    @SerializedName(value = "guestTeamLogo2")
    public String guestTeamLogo2;
    /**
     * Half-time scores are parceled as two consecutive ints, host first, matching the read order
     * in the Parcel constructor.
     */
    @SerializedName(value = "hostHalfScore")
    public int hostHalfScore;
    @SerializedName(value = "guestHalfScore")
    public int guestHalfScore;
    /**
     * Drives isMatchUnStarted (1), isMatchLiving (2), isMatchFinished (3, or matchStatusCode 100)
     * and isMatchCanceled (4). A value of 0, the int default when the key is missing, makes all
     * four false unless matchStatusCode is 100.
     */
    @SerializedName(value = "matchStatus")
    public int matchStatus; //未开赛(1)，进行中(2)，已结束(3) 取消(4)
    @SerializedName(value = "matchStatusDesc")
    public String matchStatusDesc; //赛事状态代码描述
    /**
     * First choice in getVideoUrl, checked ahead of rtmpUrl and liveM3u8Url.
     */
    @SerializedName(value = "liveFlvUrl")
    public String liveFlvUrl;
    /**
     * Last choice in getVideoUrl; used only when both liveFlvUrl and rtmpUrl are null or empty.
     */
    @SerializedName(value = "liveM3u8Url")
    public String liveM3u8Url; //视频直播 url
    /**
     * isHasAnimLive tests this raw field, while getAnimUrl returns it through StringUtils.orEmpty.
     */
    @SerializedName(value = "animUrl")
    public String animUrl; //动画 url
    /**
     * Second choice in getVideoUrl, used when liveFlvUrl is null or empty.
     */
    @SerializedName(value = "rtmpUrl")
    public String rtmpUrl;
    /**
     * Counted by getVideoSources and used by whichOneVideoSource only when hasVid is not 1. Only
     * the exact value 1 counts, so any other number acts like 0.
     */
    @SerializedName(value = "hasLive")
    public int hasLive; //是否有直播(0否 1是)
    /**
     * Kept as text rather than a number, so the server's formatting reaches the caller unchanged.
     * The guest value and the current-set scores below follow the same rule.
     */
    @SerializedName(value = "hostGameScore")
    public String hostGameScore; //主队局分，例如网球的局分
    @SerializedName(value = "guestGameScore")
    public String guestGameScore; //客队局分，例如网球的局分
    /**
     * Plain int flag parceled between guestGameScore and gameScore. Missing in JSON it reads as 0.
     */
    @SerializedName(value = "side")
    public int side; //0表示无主动方，1表示主队主动，2表示客队主动，例如网球
    @SerializedName(value = "gameScore")
    public String gameScore; //比赛当前局的比分，例如网球
    @SerializedName(value = "hostCurrentDisk")
    public String hostCurrentDisk; //主队当前盘的比分
    @SerializedName(value = "guestCurrentDisk")
    public String guestCurrentDisk; //客队当前盘的比分
    @SerializedName(value = "leagueName")
    public String leagueName;
    @SerializedName(value = "enLeagueName")
    public String enLeagueName;
    @SerializedName(value = "round")
    public String round; //第几轮
    @SerializedName(value = "leagueId")
    public String leagueId;
    /**
     * Parceled as an int between leagueId and leagueNick, but it has no getter. Callers read the
     * public field directly.
     */
    @SerializedName(value = "seasonId")
    public int seasonId;
    @SerializedName(value = "leagueNick")
    public String leagueNick;
    @SerializedName(value = "tcLeagueNick")
    public String tcLeagueNick;
    @SerializedName(value = "enLeagueNick")
    public String enLeagueNick;
    /**
     * Stored as a raw hex string and parsed only inside getLeagueLevelColor. A malformed value
     * therefore fails at that call, not during JSON parsing.
     */
    @SerializedName(value = "leagueLevelColor")
    public String leagueLevelColor;
    @SerializedName(value = "leagueLogo")
    public String leagueLogo;
    @SerializedName(value = "sportId")
    public int sportId; //1足球，2篮球，3网球，4冰球，5棒球，6美式足球，7乒乓球，8羽毛球，9台球，10排球，11电竞
    @SerializedName(value = "hasAnchor")
    public int hasAnchor; //0无 1有
    /**
     * Not parceled, so it returns to 0 after unparceling.
     */
    @SerializedName(value = "isReservation")
    public int isReservation; //0没有预约 1有预约
    @SerializedName(value = "trendAnim")
    public String trendAnim;
    /**
     * is45AnimUrl treats an empty value, or the text "null" in any letter case, as absent. Not
     * parceled.
     */
    @SerializedName(value = "obliqueAnimUrl")
    public String    obliqueAnimUrl; //斜屏幕动画
    /**
     * Separate from liveM3u8Url: getVideoUrl and isHasVideoLiveUrl never read it. The parcel does
     * not carry it.
     */
    @SerializedName(value = "m3u8Uri")
    private String m3u8Uri;
    @SerializedName(value = "stadiumInfo")
    private String stadiumInfo; //场地
    /**
     * Private long that is still parceled, as the final value written and read.
     */
    @SerializedName(value = "updateTimestamp")
    private long  updateTimestamp;
    /**
     * Not parceled, so an unparceled copy reads 0 whatever the period was.
     */
    @SerializedName(value = "periodType")
    private int periodType; //加时赛，第几时间段，足球:1加时赛,2点球大战;篮球:1,2,3,4 ,-1中场
    /**
     * Boxed Boolean, so it stays null when the key is missing, unlike the primitive flags.
     * footballPenalties below behaves the same way. Neither is parceled.
     */
    @SerializedName(value = "footballOvertime")
    private Boolean footballOvertime;       //是否加时赛
    @SerializedName(value = "footballPenalties")
    private Boolean footballPenalties;       //是否点球大战
    int hostOvertime; //主队加时赛比分
    int guestOvertime; //客队加时赛比分
    int hostPenalty; //主队点球大战比分
    int guestPenalty; //客队点球大战比分
    /**
     * Starts at -1 rather than 0, so an unset value differs from a reading of 0. The parcel skips
     * it, so an unparceled copy reads -1 again.
     */
    private int timeRunning = -1; //实时状态时间（足球是分钟数 篮球是节数）
    /**
     * A nested object that is not parceled; after unparceling only the weatherDesc string remains.
     */
    @SerializedName(value = "weatherInfo")
    public WeatherInfoBean weatherInfo;
    @SerializedName(value = "weatherDesc")
    public String weatherDesc;
    /**
     * Kept as a String flag, so callers compare text such as "1" and not an int. getHasLineup
     * returns it raw, while getHasPlayerStat wraps its own flag in nullToEmpty.
     */
    @SerializedName(value = "hasLineup")
    public String hasLineup;
    @SerializedName(value = "hasPlayerStat")
    public String hasPlayerStat;
    //------------------以下是非接口实体字段
    public long timePlayed;
    public String hostRank;
    public String hostRankName;
    public String guestRank;
    public String guestRankName;
    public String groupName;
    public String weather;
    public int focus; //关注状态
    public String roomId;
    /**
     * isHasVideoVidUrl and isHasVideoLive test only whether this string is empty.
     */
    public String vid;
    /**
     * Wins over hasLive in whichOneVideoSource and counts in getVideoSources. isHasVideoVidUrl
     * checks the vid string, not this flag, so the two can disagree.
     */
    public int hasVid;
    public String temperature;  //温度
    public String asiaRate;  //亚盘中盘
    /**
     * Parceled as an int just before stadiumName. Only the int value is stored; this class does
     * not check it against the range listed.
     */
    public int neutral;   //是否中立场，0：非中立，1：中立
    public String stadiumName;


    /**
     * Used when building a match in code. Gson also uses a no-argument constructor when one
     * exists, which is why the field initializers above apply to parsed objects.
     */
    public MatchItemBean() {

    }

    /**
     * Rebuilds a match from a Parcel and is called by CREATOR. Each read must match the write at
     * the same position in writeToParcel, including its type, because reading an int where a long
     * was written shifts every later value. Fields not read here keep their initializers: isTest
     * false, showImType "1", timeRunning -1, and every other skipped field null or 0.
     */
    protected MatchItemBean(Parcel in) {
        matchId = in.readInt();
        // matchTime was written with writeLong, so it must stay readLong here.
        matchTime = in.readLong();
        hostTeamId = in.readString();
        enHostTeamName = in.readString();
        tcHostTeamName = in.readString();
        hostTeamName = in.readString();
        hostTeamName2 = in.readString();
        enHostTeamName2 = in.readString();
        hostTeamLogo = in.readString();
        hostTeamLogo2 = in.readString();
        hostTeamScore = in.readInt();
        guestTeamNormalScore = in.readInt();
        hostTeamNormalScore = in.readInt();
        guestTeamId = in.readString();
        guestTeamName = in.readString();
        tcGuestTeamName = in.readString();
        enGuestTeamName = in.readString();
        guestTeamName2 = in.readString();
        enGuestTeamName2 = in.readString();
        guestTeamScore = in.readInt();
        guestTeamLogo = in.readString();
        guestTeamLogo2 = in.readString();
        hostHalfScore = in.readInt();
        guestHalfScore = in.readInt();
        matchStatus = in.readInt();
        matchStatusCode = in.readInt();
        matchStatusDesc = in.readString();
        liveFlvUrl = in.readString();
        liveM3u8Url = in.readString();
        animUrl = in.readString();
        rtmpUrl = in.readString();
        hasLive = in.readInt();
        hostGameScore = in.readString();
        guestGameScore = in.readString();
        side = in.readInt();
        gameScore = in.readString();
        hostCurrentDisk = in.readString();
        guestCurrentDisk = in.readString();
        leagueName = in.readString();
        enLeagueName = in.readString();
        round = in.readString();
        leagueId = in.readString();
        seasonId = in.readInt();
        leagueNick = in.readString();
        tcLeagueNick = in.readString();
        enLeagueNick = in.readString();
        leagueLevelColor = in.readString();
        leagueLogo = in.readString();
        sportId = in.readInt();
        hasAnchor = in.readInt();
        // timePlayed is the second long in the sequence; it sits between the hasAnchor int and the
        // hostRank string.
        timePlayed = in.readLong();
        hostRank = in.readString();
        hostRankName = in.readString();
        guestRank = in.readString();
        guestRankName = in.readString();
        groupName = in.readString();
        weather = in.readString();
        focus = in.readInt();
        roomId = in.readString();
        vid = in.readString();
        hasVid = in.readInt();
        temperature = in.readString();
        asiaRate = in.readString();
        neutral = in.readInt();
        stadiumName = in.readString();
        weatherDesc = in.readString();
        hasLineup = in.readString();
        hasPlayerStat = in.readString();
        // The last value in the parcel. A new field has to be added at the same position here and
        // in writeToParcel, usually at the end of both.
        updateTimestamp = in.readLong();
    }


    public String getHostRank() {
        return hostRank;
    }



    public String getGuestTeamFullName() {
        // Unlike getTcGuestTeamName and most getters, this one passes the field through
        // ValueUtils.nullToEmpty instead of returning it directly.
        return ValueUtils.nullToEmpty(guestTeamFullName);
    }

    public void setGuestTeamFullName(String guestTeamFullName) {
        this.guestTeamFullName = guestTeamFullName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public void setTcGuestTeamName(String tcGuestTeamName) {
        this.tcGuestTeamName = tcGuestTeamName;
    }

    public int getIsReservation() {
        return isReservation;
    }

    public void setIsReservation(int isReservation) {
        this.isReservation = isReservation;

    }

    public String getHostRankName() {
        return hostRankName;
    }

    public void setHostRankName(String hostRankName) {
        this.hostRankName = hostRankName;
    }

    public String getGuestRank() {
        return guestRank;
    }

    public void setGuestRank(String guestRank) {
        this.guestRank = guestRank;
    }

    public String getGuestRankName() {
        return guestRankName;
    }

    public void setGuestRankName(String guestRankName) {
        this.guestRankName = guestRankName;
    }

    public void setHostRank(String hostRank) {
        this.hostRank = hostRank;
    }

    public int getMatchStatusCode() {
        return matchStatusCode;
    }

    public void setMatchStatusCode(int matchStatusCode) {
        // Also changes isMatchFinished, which returns true for code 100 whatever matchStatus
        // holds.
        this.matchStatusCode = matchStatusCode;
    }

    /**
     * 获取动画地址
     */
    public String getAnimUrl() {
        // Wraps the value in StringUtils.orEmpty, whereas isHasAnimLive checks the raw field with
        // TextUtils.isEmpty.
        return StringUtils.orEmpty(animUrl);
    }

    public void setAnimUrl(String animUrl) {
        this.animUrl = animUrl;
    }

    /**
     * 获取加时赛第X个时间段
     *
     * @return 足球:1加时赛,2点球大战;篮球:1,2,3,4 -1中场
     */
    public int getPeriodType() {
        return periodType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    /**
     * 是否加时赛
     */
    public Boolean getFootballOvertime() {
        // Returns the boxed field unchanged, including null. Unboxing a null result into a boolean
        // throws NullPointerException.
        return this.footballOvertime;
    }

    public void setFootballOvertime(Boolean footballOvertime) {
        this.footballOvertime = footballOvertime;
    }

    /**
     * 是否点球大战
     */
    public Boolean getFootballPenalties() {
        // Like getFootballOvertime, returns the boxed field as is, and the value can be null.
        return this.footballPenalties;
    }

    public void setFootballPenalties(Boolean footballPenalties) {
        this.footballPenalties = footballPenalties;
    }

    /**
     * 主队加时赛比分
     */
    public int getHostOvertime() {
        return hostOvertime;
    }

    public void setHostOvertime(int hostOvertime) {
        this.hostOvertime = hostOvertime;
    }

    /**
     * 客队加时赛比分
     */
    public int getGuestOvertime() {
        return guestOvertime;
    }

    public void setGuestOvertime(int guestOvertime) {
        this.guestOvertime = guestOvertime;
    }

    /**
     * 主队点球大战比分
     */
    public int getHostPenalty() {
        return hostPenalty;
    }

    public void setHostPenalty(int hostPenalty) {
        this.hostPenalty = hostPenalty;
    }

    /**
     * 客队点球大战比分
     */
    public int getGuestPenalty() {
        return guestPenalty;
    }

    public void setGuestPenalty(int guestPenalty) {
        this.guestPenalty = guestPenalty;
    }

    /**
     * 比赛实时时间足球是分钟数 篮球是节数
     */
    public int getTimeRunning() {
        // Returns -1 until the field is assigned, and again on any copy rebuilt from a Parcel.
        return timeRunning;
    }

    public void setTimeRunning(int timeRunning) {
        this.timeRunning = timeRunning;
    }

    /**
     * Counts how many of hasLive and hasVid equal exactly 1, giving 0, 1 or 2; for example,
     * hasLive 1 and hasVid 0 give 1. The URL fields are not consulted, so a count of 1 does not
     * ensure getVideoUrl returns a non-empty string.
     */
    public int getVideoSources() {
        int sources = 0;
        if (hasLive == 1) {
            sources++;
        }
        if (hasVid == 1) {
            sources++;
        }
        return sources;
    }


    /**
     * 1 表示 视频，0 表示 直播，-1 表示 无
     */
    public int whichOneVideoSource() {
        // hasVid is checked first, so hasVid 1 with hasLive 1 gives 1. A result of 0 comes back
        // only when hasVid is not 1 and hasLive is 1.
        if (hasVid == 1)
            return 1;
        if (hasLive == 1) {
            return 0;
        }
        return -1;
    }

    /**
     * 获取正在直播视频地址
     */
    public String getVideoUrl() {
        // Picks the first non-empty stream URL in a fixed order: FLV, then RTMP, then M3U8. For
        // example, with liveFlvUrl empty, rtmpUrl "r" and liveM3u8Url "m", it returns "r". When
        // all three are null or empty it returns "" rather than null. It ignores hasLive, hasVid
        // and vid.
        String url = null;
        if (!TextUtils.isEmpty(liveFlvUrl)) {
            url = liveFlvUrl;
        } else if (!TextUtils.isEmpty(rtmpUrl)) {
            url = rtmpUrl;
        } else if (!TextUtils.isEmpty(liveM3u8Url)) {
            url = liveM3u8Url;
        } else {
            url = "";
        }
        return url;
    }

    public String getHostTeamFullName() {
        // Wrapped in ValueUtils.nullToEmpty like the guest counterpart; the other team-name
        // getters return their fields raw.
        return ValueUtils.nullToEmpty(hostTeamFullName);
    }

    public void setHostTeamFullName(String hostTeamFullName) {
        this.hostTeamFullName = hostTeamFullName;
    }

    public String getEnLeagueNick() {
        return enLeagueNick;
    }

    public void setEnLeagueNick(String enLeagueNick) {
        this.enLeagueNick = enLeagueNick;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public void setHasAnchor(int hasAnchor) {
        this.hasAnchor = hasAnchor;
    }

    public String getRound() {
        // Passes round through ValueUtils.nullToEmpty instead of returning the field itself.
        return ValueUtils.nullToEmpty(round);
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getHostTeamName2() {
        return hostTeamName2;
    }

    public void setHostTeamName2(String hostTeamName2) {
        this.hostTeamName2 = hostTeamName2;
    }

    public String getHostTeamLogo2() {
        return hostTeamLogo2;
    }

    public void setHostTeamLogo2(String hostTeamLogo2) {
        this.hostTeamLogo2 = hostTeamLogo2;
    }

    public String getGuestTeamName2() {
        return guestTeamName2;
    }

    public void setGuestTeamName2(String guestTeamName2) {
        this.guestTeamName2 = guestTeamName2;
    }

    public String getGuestTeamLogo2() {
        return guestTeamLogo2;
    }

    public void setGuestTeamLogo2(String guestTeamLogo2) {
        this.guestTeamLogo2 = guestTeamLogo2;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public String getGameScore() {
        return gameScore;
    }

    public void setGameScore(String gameScore) {
        this.gameScore = gameScore;
    }

    public String getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public void setHostCurrentDisk(String hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public int getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public void setHostTeamNormalScore(int hostTeamNormalScore) {
        this.hostTeamNormalScore = hostTeamNormalScore;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public void setWeatherDesc(String weatherDesc) {
        this.weatherDesc = weatherDesc;
    }

    /**
     * Returns the raw field, so a missing key gives null here. getHasPlayerStat instead routes its
     * value through nullToEmpty.
     */
    public String getHasLineup() {
        // 0:未公布 1 已公布
        return hasLineup;
    }

    public void setHasLineup(String hasLineup) {
        this.hasLineup = hasLineup;
    }

    /**
     * Routed through ValueUtils.nullToEmpty, unlike getHasLineup.
     */
    public String getHasPlayerStat() {
        // 0:未公布 1 已公布
        return ValueUtils.nullToEmpty(hasPlayerStat);
    }

    public void setHasPlayerStat(String hasPlayerStat) {
        this.hasPlayerStat = hasPlayerStat;
    }

    public String getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public void setGuestCurrentDisk(String guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }


    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }



    public String getGroupName() {
        // groupName is not in the JSON mapping, so it is filled by app code or from a parcel. The
        // getter wraps it in nullToEmpty.
        return ValueUtils.nullToEmpty(groupName);
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    /**
     * Bean-style accessor for the isTest field; setTest writes the same field.
     */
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

    public String getTrendAnim() {
        return trendAnim;
    }

    public void setTrendAnim(String trendAnim) {
        this.trendAnim = trendAnim;
    }

    public String getStadiumInfo() {
        return stadiumInfo;
    }

    public void setStadiumInfo(String stadiumInfo) {
        this.stadiumInfo = stadiumInfo;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public WeatherInfoBean getWeatherInfo() {
        return weatherInfo;
    }

    public void setWeatherInfo(WeatherInfoBean weatherInfo) {
        this.weatherInfo = weatherInfo;
    }

    public String getObliqueAnimUrl() {
        return obliqueAnimUrl;
    }

    public void setObliqueAnimUrl(String obliqueAnimUrl) {
        this.obliqueAnimUrl = obliqueAnimUrl;
    }

    /**
     * 判断斜屏幕动画（45度）是否可用
     *
     * @return true 可用
     */
    public boolean is45AnimUrl() {
        // True only for a value that is not empty and not the text "null" in any letter case. For
        // example, "NULL" and "" both give false, while any other text gives true without any
        // check that it is a URL.
        return !TextUtils.isEmpty(obliqueAnimUrl) && !"null".equalsIgnoreCase(obliqueAnimUrl);
    }

    /**
     * 获取赔率信息
     */
    public String getAsiaRate() {
        return asiaRate;
    }

    public void setAsiaRate(String asiaRate) {
        this.asiaRate = asiaRate;
    }


    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public int getNeutral() {
        return neutral;
    }

    public void setNeutral(int neutral) {
        this.neutral = neutral;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public void setTcHostTeamName(String tcHostTeamName) {
        this.tcHostTeamName = tcHostTeamName;
    }

    public String getEnHostTeamName2() {
        return enHostTeamName2;
    }

    public void setEnHostTeamName2(String enHostTeamName2) {
        this.enHostTeamName2 = enHostTeamName2;
    }

    public String getEnGuestTeamName2() {
        return enGuestTeamName2;
    }

    public void setEnGuestTeamName2(String enGuestTeamName2) {
        this.enGuestTeamName2 = enGuestTeamName2;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public int getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public void setGuestTeamNormalScore(int guestTeamNormalScore) {
        this.guestTeamNormalScore = guestTeamNormalScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public int getHostHalfScore() {
        return hostHalfScore;
    }

    public void setHostHalfScore(int hostHalfScore) {
        this.hostHalfScore = hostHalfScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public void setGuestHalfScore(int guestHalfScore) {
        this.guestHalfScore = guestHalfScore;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        // Changing this alone flips the results of isMatchUnStarted, isMatchLiving,
        // isMatchCanceled and, for 3, isMatchFinished; no other field is updated with it.
        this.matchStatus = matchStatus;
    }

    public boolean isMatchFinished() {
        // Either condition is enough. For example, matchStatus 2 with matchStatusCode 100 gives
        // true here, while isMatchLiving also returns true for the same object.
        return matchStatus == 3
                || matchStatusCode == 100;
    }

    /**
     * 判断赛事是否取消
     */
    public boolean isMatchCanceled() {
        // Checks only matchStatus, so a match with status 4 and matchStatusCode 100 also reports
        // finished.
        return matchStatus == 4;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public String getLiveFlvUrl() {
        return liveFlvUrl;
    }

    public void setLiveFlvUrl(String liveFlvUrl) {
        this.liveFlvUrl = liveFlvUrl;
    }

    public String getLiveM3u8Url() {
        return liveM3u8Url;
    }

    public void setLiveM3u8Url(String liveM3u8Url) {
        this.liveM3u8Url = liveM3u8Url;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public int getHasLive() {
        return hasLive;
    }

    public void setHasLive(int hasLive) {
        this.hasLive = hasLive;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getTcLeagueNick() {
        return tcLeagueNick;
    }

    public void setTcLeagueNick(String tcLeagueNick) {
        this.tcLeagueNick = tcLeagueNick;
    }

    public int getLeagueLevelColor() {
        // leagueLevelColor is expected without the leading '#', as six or eight hex digits.
        // "FF6600" becomes "#FF6600" and parses to 0xFFFF6600, with full alpha added for the
        // six-digit form. A null or empty value returns Color.TRANSPARENT. A value that
        // already starts with '#' gives "##...", which Color.parseColor rejects with an
        // IllegalArgumentException.
        if (TextUtils.isEmpty(leagueLevelColor)) {
            return Color.TRANSPARENT;
        }
        return Color.parseColor("#" + leagueLevelColor);
    }

    public void setLeagueLevelColor(String leagueLevelColor) {
        this.leagueLevelColor = leagueLevelColor;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    /**
     * 判断是否进行中
     *
     * @return true 进行中
     */
    public boolean isMatchLiving() {
        // Looks only at matchStatus 2; matchStatusCode is not consulted here.
        return matchStatus == 2;
    }


    /**
     * 如果有动画直播返回true
     */
    public boolean isHasAnimLive() {
        // Tests the raw animUrl, so the text "null" counts as present here, unlike the check
        // is45AnimUrl applies to obliqueAnimUrl.
        return !TextUtils.isEmpty(animUrl);
    }

    /**
     * 如果有视频直播，返回true
     */
    public boolean isHasVideoLive() {
        // Looks at strings only: a non-empty vid or any non-empty stream URL, whatever hasLive and
        // hasVid hold. It can therefore disagree with getVideoSources and whichOneVideoSource.
        return isHasVideoLiveUrl() || isHasVideoVidUrl();
    }

    public boolean isHasVideoVidUrl() {
        // Checks the vid string, not the hasVid flag.
        return !TextUtils.isEmpty(vid);
    }

    public boolean isHasVideoLiveUrl() {
        // Checks the same three URLs that getVideoUrl chooses from. Whenever this returns true,
        // getVideoUrl returns a non-empty string.
        return !TextUtils.isEmpty(liveFlvUrl) || !TextUtils.isEmpty(liveM3u8Url)
                || !TextUtils.isEmpty(rtmpUrl);
    }

    public String getM3u8Uri() {
        return m3u8Uri;
    }

    public void setM3u8Uri(String m3u8Uri) {
        this.m3u8Uri = m3u8Uri;
    }

    public boolean isMatchUnStarted() {
        // True only for matchStatus 1; a missing status of 0 gives false.
        return matchStatus == 1;
    }

    public String getLeagueNick() {
        // Wrapped in ValueUtils.nullToEmpty, while getTcLeagueNick and getEnLeagueNick return
        // their fields raw.
        return ValueUtils.nullToEmpty(leagueNick);
    }

    public void setLeagueNick(String leagueNick) {
        this.leagueNick = leagueNick;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public int getHasVid() {
        return hasVid;
    }

    public void setHasVid(int hasVid) {
        this.hasVid = hasVid;
    }

    public String getStadiumName() {
        return stadiumName;
    }

    public void setStadiumName(String stadiumName) {
        this.stadiumName = stadiumName;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Writes fields in the fixed order that the Parcel constructor reads back; the flags argument
     * is not used. The order and the write type of each field here must change together with the
     * reads there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.matchId);
        dest.writeLong(this.matchTime);
        dest.writeString(this.hostTeamId);
        dest.writeString(this.enHostTeamName);
        dest.writeString(this.tcHostTeamName);
        dest.writeString(this.hostTeamName);
        dest.writeString(this.hostTeamName2);
        dest.writeString(this.enHostTeamName2);
        dest.writeString(this.hostTeamLogo);
        dest.writeString(this.hostTeamLogo2);
        dest.writeInt(this.hostTeamScore);
        dest.writeInt(this.guestTeamNormalScore);
        dest.writeInt(this.hostTeamNormalScore);
        dest.writeString(this.guestTeamId);
        dest.writeString(this.guestTeamName);
        dest.writeString(this.tcGuestTeamName);
        dest.writeString(this.enGuestTeamName);
        dest.writeString(this.guestTeamName2);
        dest.writeString(this.enGuestTeamName2);
        dest.writeInt(this.guestTeamScore);
        dest.writeString(this.guestTeamLogo);
        dest.writeString(this.guestTeamLogo2);
        dest.writeInt(this.hostHalfScore);
        dest.writeInt(this.guestHalfScore);
        dest.writeInt(this.matchStatus);
        dest.writeInt(this.matchStatusCode);
        dest.writeString(this.matchStatusDesc);
        dest.writeString(this.liveFlvUrl);
        dest.writeString(this.liveM3u8Url);
        dest.writeString(this.animUrl);
        dest.writeString(this.rtmpUrl);
        dest.writeInt(this.hasLive);
        dest.writeString(this.hostGameScore);
        dest.writeString(this.guestGameScore);
        dest.writeInt(this.side);
        dest.writeString(this.gameScore);
        dest.writeString(this.hostCurrentDisk);
        dest.writeString(this.guestCurrentDisk);
        dest.writeString(this.leagueName);
        dest.writeString(this.enLeagueName);
        dest.writeString(this.round);
        dest.writeString(this.leagueId);
        dest.writeInt(this.seasonId);
        dest.writeString(this.leagueNick);
        dest.writeString(this.tcLeagueNick);
        dest.writeString(this.enLeagueNick);
        dest.writeString(this.leagueLevelColor);
        dest.writeString(this.leagueLogo);
        dest.writeInt(this.sportId);
        dest.writeInt(this.hasAnchor);
        // timePlayed goes out as a long, matching readLong on the other side.
        dest.writeLong(this.timePlayed);
        dest.writeString(this.hostRank);
        dest.writeString(this.hostRankName);
        dest.writeString(this.guestRank);
        dest.writeString(this.guestRankName);
        dest.writeString(this.groupName);
        dest.writeString(this.weather);
        dest.writeInt(this.focus);
        dest.writeString(this.roomId);
        dest.writeString(this.vid);
        dest.writeInt(this.hasVid);
        dest.writeString(this.temperature);
        dest.writeString(this.asiaRate);
        dest.writeInt(this.neutral);
        dest.writeString(this.stadiumName);
        dest.writeString(this.weatherDesc);
        dest.writeString(this.hasLineup);
        dest.writeString(this.hasPlayerStat);
        // The final write; the Parcel constructor ends with the matching readLong.
        dest.writeLong(this.updateTimestamp);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling.
     * createFromParcel delegates to the protected constructor, and newArray allocates an array
     * whose elements start as null.
     */
    public static final Parcelable.Creator<MatchItemBean> CREATOR = new Parcelable.Creator<MatchItemBean>() {
        @Override
        public MatchItemBean createFromParcel(Parcel source) {
            return new MatchItemBean(source);
        }

        @Override
        public MatchItemBean[] newArray(int size) {
            return new MatchItemBean[size];
        }
    };

    /**
     * Builds a text dump that also covers fields the parcel leaves out, such as periodType,
     * timeRunning and weatherInfo. Null fields print as the text null, and because it reads raw
     * fields, the nullToEmpty wrapping in getters does not apply.
     */
    @Override
    public String toString() {
        return "MatchItemBean{" +
                "matchId=" + matchId +
                ", matchTime=" + matchTime +
                ", hostTeamId='" + hostTeamId + '\'' +
                ", enHostTeamName='" + enHostTeamName + '\'' +
                ", tcHostTeamName='" + tcHostTeamName + '\'' +
                ", hostTeamName='" + hostTeamName + '\'' +
                ", hostTeamName2='" + hostTeamName2 + '\'' +
                ", enHostTeamName2='" + enHostTeamName2 + '\'' +
                ", hostTeamFullName='" + hostTeamFullName + '\'' +
                ", guestTeamFullName='" + guestTeamFullName + '\'' +
                ", hostTeamLogo='" + hostTeamLogo + '\'' +
                ", hostTeamLogo2='" + hostTeamLogo2 + '\'' +
                ", hostTeamScore=" + hostTeamScore +
                ", guestTeamNormalScore=" + guestTeamNormalScore +
                ", hostTeamNormalScore=" + hostTeamNormalScore +
                ", guestTeamId='" + guestTeamId + '\'' +
                ", guestTeamName='" + guestTeamName + '\'' +
                ", tcGuestTeamName='" + tcGuestTeamName + '\'' +
                ", enGuestTeamName='" + enGuestTeamName + '\'' +
                ", guestTeamName2='" + guestTeamName2 + '\'' +
                ", enGuestTeamName2='" + enGuestTeamName2 + '\'' +
                ", guestTeamScore=" + guestTeamScore +
                ", guestTeamLogo='" + guestTeamLogo + '\'' +
                ", guestTeamLogo2='" + guestTeamLogo2 + '\'' +
                ", hostHalfScore=" + hostHalfScore +
                ", guestHalfScore=" + guestHalfScore +
                ", matchStatus=" + matchStatus +
                ", matchStatusCode=" + matchStatusCode +
                ", matchStatusDesc='" + matchStatusDesc + '\'' +
                ", liveFlvUrl='" + liveFlvUrl + '\'' +
                ", liveM3u8Url='" + liveM3u8Url + '\'' +
                ", animUrl='" + animUrl + '\'' +
                ", hasLive=" + hasLive +
                ", rtmpUrl='" + rtmpUrl + '\'' +
                ", hostGameScore='" + hostGameScore + '\'' +
                ", guestGameScore='" + guestGameScore + '\'' +
                ", side=" + side +
                ", gameScore='" + gameScore + '\'' +
                ", hostCurrentDisk='" + hostCurrentDisk + '\'' +
                ", guestCurrentDisk='" + guestCurrentDisk + '\'' +
                ", leagueName='" + leagueName + '\'' +
                ", enLeagueName='" + enLeagueName + '\'' +
                ", round='" + round + '\'' +
                ", leagueId='" + leagueId + '\'' +
                ", seasonId=" + seasonId +
                ", leagueNick='" + leagueNick + '\'' +
                ", tcLeagueNick='" + tcLeagueNick + '\'' +
                ", enLeagueNick='" + enLeagueNick + '\'' +
                ", leagueLevelColor='" + leagueLevelColor + '\'' +
                ", leagueLogo='" + leagueLogo + '\'' +
                ", sportId=" + sportId +
                ", hasAnchor=" + hasAnchor +
                ", isReservation=" + isReservation +
                ", weatherDesc='" + weatherDesc + '\'' +
                ", hasLineup='" + hasLineup + '\'' +
                ", hasPlayerStat='" + hasPlayerStat + '\'' +
                ", trendAnim='" + trendAnim + '\'' +
                ", obliqueAnimUrl='" + obliqueAnimUrl + '\'' +
                ", isTest=" + isTest +
                ", showImType='" + showImType + '\'' +
                ", m3u8Uri='" + m3u8Uri + '\'' +
                ", stadiumInfo='" + stadiumInfo + '\'' +
                ", updateTimestamp=" + updateTimestamp +
                ", periodType=" + periodType +
                ", footballOvertime=" + footballOvertime +
                ", footballPenalties=" + footballPenalties +
                ", hostOvertime=" + hostOvertime +
                ", guestOvertime=" + guestOvertime +
                ", hostPenalty=" + hostPenalty +
                ", guestPenalty=" + guestPenalty +
                ", timeRunning=" + timeRunning +
                ", weatherInfo=" + weatherInfo +
                ", timePlayed=" + timePlayed +
                ", hostRank='" + hostRank + '\'' +
                ", hostRankName='" + hostRankName + '\'' +
                ", guestRank='" + guestRank + '\'' +
                ", guestRankName='" + guestRankName + '\'' +
                ", groupName='" + groupName + '\'' +
                ", weather='" + weather + '\'' +
                ", focus=" + focus +
                ", roomId='" + roomId + '\'' +
                ", vid='" + vid + '\'' +
                ", hasVid=" + hasVid +
                ", temperature='" + temperature + '\'' +
                ", asiaRate='" + asiaRate + '\'' +
                ", neutral=" + neutral +
                ", stadiumName='" + stadiumName + '\'' +
                '}';
    }


}
