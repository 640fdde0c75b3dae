/*
 * Holds one row of a match schedule list, filled either by Gson through the @SerializedName keys
 * or by the long constructor, which turns null strings into empty ones. Getters add derived views
 * on top of the raw fields: scores capped by a "normal" score, a league-name fallback, a hot value
 * with a fallback, and status predicates that compare the numeric status. League and font colours
 * get defaults from initLegelColor, which runs at most once per instance because it sets the
 * isInitLegelColor flag. The constructor and both colour getters trigger it. So any change to
 * sportType, level or the colours after the first call is never re-evaluated.
 * convertToStatsRequestBean turns the identifying ids into a stats request item.
 */
package com.fenlelia.vip.baselib.data.match;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.request.MatchScheduleTodayStatsRequestItemBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

import java.util.LinkedHashMap;

import app.util.StringDefaults;

/**
 * Most fields are public and also have plain accessors. hostStatus, awayStatus, isInitLegelColor,
 * isTop, hotValue, hot and isHot are private, so they are reachable only through the methods below
 * or through reflection-based JSON binding.
 */
public class MatchScheduleListItemBean {
    @SerializedName("isScorePush")
    public boolean isScorePush = false;
    @SerializedName("leagueId")
    public int leagueId;
    @SerializedName("sportType")
    public int sportType;
    /**
     * Raw short name; getAllLeagueName falls back to it when allLeagueName is empty, and
     * getLeagueName returns it trimmed.
     */
    @SerializedName("leagueName")
    public String leagueName = "";//联赛名称 压缩显示
    /**
     * Not a constructor parameter, so items built with the long constructor keep "" here and
     * getAllLeagueName returns leagueName instead.
     */
    @SerializedName("allLeagueName")
    public String allLeagueName = "";//联赛名称 全部显示
    @SerializedName("enLeagueName")
    public String enLeagueName = "";//联赛名称（英文）
    /**
     * Has no initializer, so it stays null when the JSON key is missing; getTcLeagueName maps null
     * to "".
     */
    @SerializedName("tcLeagueName")
    public String tcLeagueName;//繁体联赛名称
    @SerializedName("statusLable")
    public String statusLable = "";//赛程中显示文本
    /**
     * Empty values may be replaced by a default grey in initLegelColor, depending on sportType and
     * level.
     */
    @SerializedName("leagueColor")
    public String leagueColor = "";//联赛颜色
    /**
     * Stored and returned exactly as received; initLegelColor never touches it.
     */
    @SerializedName("leagueLevelColor")
    public String leagueLevelColor = "";
    @SerializedName("leagueLogo")
    public String leagueLogo;//联赛LOGO地址

    @SerializedName("matchId")
    public int matchId;//比赛ID
    @SerializedName("matchTime")
    public long matchTime;//比赛时间

    @SerializedName("hostTeamLogo")
    public String hostTeamLogo = "";
    @SerializedName("hostTeamId")
    public int hostTeamId;
    @SerializedName("hostTeamName")
    public String hostTeamName = "";
    @SerializedName("tcHostTeamName")
    public String tcHostTeamName = "";//繁体主队名称
    @SerializedName("hostTeamRank")
    public String hostTeamRank = "";//主队显示排名
    /**
     * Passed through by the constructor untouched and only printed by toString.
     */
    @SerializedName("incrementBean")
    public MatchScheduleIncrementBean incrementBean;//增量数据
    /**
     * Read by replaceTeamName, which copies a non-empty value over hostTeamName; it has no
     * initializer and is not a constructor parameter.
     */
    @SerializedName("hostTeamFullName")
    public String hostTeamFullName;//主队全名
    @SerializedName("guestTeamFullName")
    public String guestTeamFullName;//客队全名
    @SerializedName("enHostTeamName")
    public String enHostTeamName = "";//主队名称(英文)

    @SerializedName("guestTeamLogo")
    public String guestTeamLogo = "";
    @SerializedName("guestTeamId")
    public int guestTeamId;
    @SerializedName("guestTeamName")
    public String guestTeamName = "";
    @SerializedName("tcGuestTeamName")
    public String tcGuestTeamName = "";//繁体客队名称
    @SerializedName("enGuestTeamName")
    public String enGuestTeamName = "";//客队名称(英文)
    @SerializedName("guestTeamRank")
    public String guestTeamRank = "";//客队显示排名

    /**
     * The raw value. computeHostTeamScore may return homeTeamNormalScore instead when that value
     * is positive and smaller.
     */
    @SerializedName("hostTeamScore")
    public int hostTeamScore;// 主队得分
    @SerializedName("guestTeamScore")
    public int guestTeamScore;//客队得分
    @SerializedName("hostHalfScore")
    public int hostHalfScore;//主队半场得分
    @SerializedName("guestHalfScore")
    public int guestHalfScore;//客队半场得分
    @SerializedName("seasonId")
    public int seasonId;//赛季ID
    @SerializedName("lmtMode")
    public int lmtMode;//动画直播
    @SerializedName("hasLive")
    public int hasLive;//是否可看视频
    /**
     * Used only by isHasVideoLiveSearch, paired with hasVid; the constructor has no parameter for
     * it, so it stays 0 there.
     */
    @SerializedName("hasLiveSearch")
    public int hasLiveSearch;//搜索时，是否可看视频
    @SerializedName("hasVid")
    public int hasVid;//有无视频
    @SerializedName("status")
    public int status;//比赛状态（0不存在，1未开赛，2进行中，3完场，4腰斩）
    /**
     * Handed to ConstantStatusCode.isOverTime by isOverTime; it is separate from status, which
     * drives the other predicates.
     */
    @SerializedName("statusCode")
    public int statusCode;
    @SerializedName("timePlayed")
    public long timePlayed;//时钟信息
    @SerializedName("hostTeamScoreEndTime")
    public long hostTeamScoreEndTime;//主队比分时间截止
    @SerializedName("guestTeamScoreEndTime")
    public long guestTeamScoreEndTime;//客队比分时间截止

    @SerializedName("hasTips")
    public int hasTips;//是否有tips
    @SerializedName("hasNews")
    public int hasNews;//是否有新闻 0没有 1有
    @SerializedName("hasAnchor")
    public int hasAnchor;//是否有主播，0没有 1有
    @SerializedName("fontColor")
    public String fontColor = "";//赛程中显示文本颜色(#ffffff)
    @SerializedName("hasHot")
    public int hasHot;//是否属于热门赛事，0不是 1是

    @SerializedName("hostCurrentDisk")
    public int hostCurrentDisk;//主队当前盘口
    @SerializedName("guestCurrentDisk")
    public int guestCurrentDisk;//客队当前盘口
    @SerializedName("groupId")
    public int groupId;//分组ID
    @SerializedName("gameScore")
    public String gameScore = "";//0:7 比分
    @SerializedName("hostGameScore")
    public String hostGameScore = "";//主队盘分
    @SerializedName("guestGameScore")
    public String guestGameScore = "";//客队盘分
    @SerializedName("hostCorner")
    public int hostCorner;
    @SerializedName("guestCorner")
    public int guestCorner;
    @SerializedName("side")
    public int side;
    @SerializedName("peopleNum")
    public int peopleNum;
    @SerializedName("round")
    public String round;//回合数
    /**
     * Acts as a cap in computeHostTeamScore only when it is above 0; 0 means no cap.
     */
    @SerializedName("homeTeamNormalScore")
    public int homeTeamNormalScore;//主队正常比分
    @SerializedName("awayTeamNormalScore")
    public int awayTeamNormalScore;//客队正常比分
    @SerializedName("hostTeamShow")
    public boolean hostTeamShow;//主队显示状态
    @SerializedName("guestTeamShow")
    public boolean guestTeamShow;//客队显示状态

    /**
     * Left null when the JSON lacks the key and never set by the constructor; getHostStatus hands
     * out this same map instance, so callers that change it change this item.
     */
    @SerializedName("hostStatus")
    private LinkedHashMap<String, MatchStatus> hostStatus;//主队成员状态映射表
    /**
     * Same rules as hostStatus: it may be null, and the getter returns the stored instance itself.
     */
    @SerializedName("awayStatus")
    private LinkedHashMap<String, MatchStatus> awayStatus;//客队成员状态映射表
    @SerializedName("asiaRate")
    public float asiaRate;//亚盘

    @SerializedName("focus")
    public int focus;

    @SerializedName("period")
    public MatchScheduleTodayPeriodBean period;
    /**
     * Stored as given and may be null; getPenalty returns it without a check.
     */
    @SerializedName("penalty")
    public MatchScheduleTodayStatsResponseItemBean penalty;//点球赛事的点球数据
    /**
     * -1 marks "no level". initLegelColor skips values of 0 or below, while isHotBasketballMatch
     * counts -1 as below 3 and returns true.
     */
    @SerializedName("level")
    public int level = -1;
    @SerializedName("jcRound")
    public String jcRound;//足彩 页面显示轮次

    @SerializedName("anchorId")
    public String anchorId;//主播ID
    @SerializedName("anchorImg")
    public String anchorImg;//主播图像
    @SerializedName("animUrl")
    public String animUrl;//动画地址
    /**
     * Exposed under a different name through getOds and setOds.
     */
    @SerializedName("adO")
    public MatchOdsBean adO;
    @SerializedName("searchOds")
    public String searchOds;

    @SerializedName("matchEventBean")
    public MatchEventBean matchEventBean;
    @SerializedName("isInitLegelColor")
    private boolean isInitLegelColor = false;
    @SerializedName("updateTimestamp")
    public long updateTimestamp; //刷新数据最后时间
    /**
     * Changed only through setTop and read through isTop.
     */
    @SerializedName("isTop")
    private boolean isTop = false; //是否顶置

    /**
     * Read together with hot. getHotValue uses this value unless it is 0.
     */
    @SerializedName("hotValue")
    private int hotValue; //赛事热度
    /**
     * Fallback heat value, returned by getHotValue only when hotValue is 0.
     */
    @SerializedName("hot")
    private int hot; //赛事热度

    @SerializedName("isHot")
    private int isHot; //是否为热门赛事

    public int sign = 0;

    /**
     * Because this constructor exists, Gson creates instances through it. Field initializers such
     * as level = -1 and the empty-string defaults therefore still apply to keys absent from the
     * JSON.
     */
    public MatchScheduleListItemBean() {
    }

    /**
     * Copies every argument into its field; allLeagueName, hasLiveSearch, animUrl, anchorId,
     * searchOds, the status maps, the full names and the hot fields are not parameters and keep
     * their defaults. It ends by applying colour defaults, e.g. sportType 1, level 4, leagueColor
     * null and fontColor null end as "#eeeeee" and "#999999".
     */
    public MatchScheduleListItemBean(int leagueId, int sportType, String leagueName, String tcLeagueName,
            String enLeagueName, int matchId, long matchTime, int hostTeamId, String hostTeamName,
            String tcHostTeamName, String enHostTeamName, int guestTeamId, String guestTeamName,
            String tcGuestTeamName, String enGuestTeamName, int hostTeamScore, int guestTeamScore,
            int hostHalfScore, int guestHalfScore, int seasonId, int lmtMode, int hasLive, int hasVid, int status,
            int statusCode, String statusLable, long timePlayed, String leagueColor, String leagueLevelColor,
            String hostTeamLogo, String guestTeamLogo, long hostTeamScoreEndTime, long guestTeamScoreEndTime,
            int hostCurrentDisk, int guestCurrentDisk, int groupId, String gameScore, String hostGameScore,
            String guestGameScore, int hostCorner, int guestCorner, int side, int peopleNum, String round,
            int homeTeamNormalScore, int awayTeamNormalScore, String hostTeamRank, String guestTeamRank,
            boolean hostTeamShow, boolean guestTeamShow, float asiaRate, int focus,
            MatchScheduleTodayPeriodBean period, MatchScheduleTodayStatsResponseItemBean penalty, MatchOdsBean adO,
            int hasNews, int hasTips, int hasAnchor, int hasHot, String fontColor, int level, String jcRound,
            String anchorImg, MatchScheduleIncrementBean incrementBean) {
        this.leagueId = leagueId;
        this.sportType = sportType;
        // Null-to-empty mapping makes the plain getters of these string fields return non-null
        // values until a setter stores null.
        this.leagueName = leagueName == null ? "" : leagueName;
        this.enLeagueName = enLeagueName == null ? "" : enLeagueName;
        this.matchId = matchId;
        this.matchTime = matchTime;
        this.hostTeamId = hostTeamId;
        this.hostTeamName = hostTeamName == null ? "" : hostTeamName;
        this.enHostTeamName = enHostTeamName == null ? "" : enHostTeamName;
        this.guestTeamId = guestTeamId;
        this.guestTeamName = guestTeamName == null ? "" : guestTeamName;
        this.enGuestTeamName = enGuestTeamName == null ? "" : enGuestTeamName;
        this.hostTeamScore = hostTeamScore;
        this.guestTeamScore = guestTeamScore;
        this.hostHalfScore = hostHalfScore;
        this.guestHalfScore = guestHalfScore;
        this.seasonId = seasonId;
        this.lmtMode = lmtMode;
        this.hasLive = hasLive;
        this.hasVid = hasVid;
        this.status = status;
        this.statusCode = statusCode;
        this.statusLable = statusLable == null ? "" : statusLable;
        this.timePlayed = timePlayed;
        this.leagueColor = leagueColor == null ? "" : leagueColor;
        this.leagueLevelColor = leagueLevelColor == null ? "" : leagueLevelColor;
        this.hostTeamLogo = hostTeamLogo == null ? "" : hostTeamLogo;
        this.guestTeamLogo = guestTeamLogo == null ? "" : guestTeamLogo;
        this.hostTeamScoreEndTime = hostTeamScoreEndTime;
        this.guestTeamScoreEndTime = guestTeamScoreEndTime;
        this.hostCurrentDisk = hostCurrentDisk;
        this.guestCurrentDisk = guestCurrentDisk;
        this.groupId = groupId;
        this.gameScore = gameScore == null ? "" : gameScore;
        this.hostGameScore = hostGameScore == null ? "" : hostGameScore;
        this.guestGameScore = guestGameScore == null ? "" : guestGameScore;
        this.hostCorner = hostCorner;
        this.guestCorner = guestCorner;
        this.side = side;
        this.peopleNum = peopleNum;
        this.round = round == null ? "" : round;
        this.homeTeamNormalScore = homeTeamNormalScore;
        this.awayTeamNormalScore = awayTeamNormalScore;
        this.hostTeamRank = hostTeamRank == null ? "" : hostTeamRank;
        this.guestTeamRank = guestTeamRank == null ? "" : guestTeamRank;
        this.hostTeamShow = hostTeamShow;
        this.guestTeamShow = guestTeamShow;
        this.asiaRate = asiaRate;
        this.focus = focus;
        this.period = period;
        this.penalty = penalty;
        this.adO = adO;
        this.hasNews = hasNews;
        this.hasTips = hasTips;
        this.hasAnchor = hasAnchor;
        this.hasHot = hasHot;
        this.fontColor = fontColor == null ? "" : fontColor;
        this.level = level;
        // The traditional-Chinese names, jcRound, anchorImg and the nested beans are stored as
        // given and may be null; getTc* and getJcRound cover the null case for readers.
        this.tcHostTeamName = tcHostTeamName;
        this.tcGuestTeamName = tcGuestTeamName;
        this.tcLeagueName = tcLeagueName;
        this.jcRound = jcRound;
        this.anchorImg = anchorImg;
        this.incrementBean = incrementBean;
        // Must run after sportType, level, leagueColor and fontColor are assigned, since it reads
        // them once and then sets the guard flag.
        initLegelColor();
    }

    public boolean canPlayAnim() {
        // Needs both the playing status and a non-empty animUrl. animUrl comes only from JSON or
        // setAnimUrl, so constructor-built items return false until that setter is called.
        return status == 2 && !TextUtils.isEmpty(animUrl);
    }

    /**
     * 得分大于正常比分时返回正常比分
     *
     * @return 得分
     */
    public int computeGuestTeamScore() {
        // Example: guestTeamScore 5 and awayTeamNormalScore 3 give 3. With awayTeamNormalScore 0
        // the raw 5 is returned. With guestTeamScore 2 and a normal score of 3, the raw 2 is
        // returned.
        if (guestTeamScore > 0 && awayTeamNormalScore > 0 && guestTeamScore > awayTeamNormalScore) {
            return awayTeamNormalScore;
        } else {
            return guestTeamScore;
        }
    }

    public int computeHostTeamScore() {
        // Same capping as computeGuestTeamScore for the host side: 4 with homeTeamNormalScore 2
        // yields 2, and a normal score of 0 leaves the raw score.
        if (hostTeamScore > 0 && homeTeamNormalScore > 0 && hostTeamScore > homeTeamNormalScore) {
            return homeTeamNormalScore;
        } else {
            return hostTeamScore;
        }
    }

    public MatchScheduleTodayStatsRequestItemBean convertToStatsRequestBean() {
        // The argument order is league, season, group, match, host team, guest team; the request
        // item's constructor must expect the same order.
        return new MatchScheduleTodayStatsRequestItemBean(leagueId, seasonId, groupId, matchId, hostTeamId, guestTeamId);
    }

    public String getAllLeagueName() {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to leagueName. That
        // fallback is returned untrimmed, unlike getLeagueName.
        return TextUtils.isEmpty(allLeagueName) ? leagueName : allLeagueName;
    }

    public String getAnchorImg() {
        return StringDefaults.orEmpty(anchorImg);
    }

    public String getAnimUrl() {
        return StringDefaults.orEmpty(animUrl);
    }

    public float getAsiaRate() {
        return asiaRate;
    }

    /**
     * May return null; see awayStatus.
     */
    public LinkedHashMap<String, MatchStatus> getAwayStatus() {
        return awayStatus;
    }

    public int getAwayTeamNormalScore() {
        return awayTeamNormalScore;
    }

    public String getEnGuestTeamName() {
        // Returns the field without a null check, so a null stored through setEnGuestTeamName
        // reaches the caller.
        return enGuestTeamName;
    }

    public String getEnHostTeamName() {
        // Guards null, which only a setter or a JSON null can produce, since the field starts as
        // "".
        return enHostTeamName == null ? "" : enHostTeamName;
    }

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public char getFirstChar() {
        // Uses the preferred full league name, falling back to the short one through
        // getAllLeagueName.
        String str = getAllLeagueName();
        if (TextUtils.isEmpty(str)) {
            // A char 0 stands for "no name"; isNumberOrChar treats it as within range.
            return 0;
        }
        return str.charAt(0);
    }

    public int getFocus() {
        return focus;
    }

    public String getFontColor() {
        // The first call may fill an empty fontColor with a default before returning it, depending
        // on sportType and level.
        initLegelColor();
        return fontColor;
    }

    public String getGameScore() {
        return gameScore;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getGuestCorner() {
        return guestCorner;
    }

    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamRank() {
        return guestTeamRank;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public long getGuestTeamScoreEndTime() {
        return guestTeamScoreEndTime;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public int getHasHot() {
        return hasHot;
    }

    public int getHasLive() {
        return hasLive;
    }

    public int getHasNews() {
        return hasNews;
    }

    public int getHasTips() {
        return hasTips;
    }

    public int getHasVid() {
        return hasVid;
    }

    public int getHomeTeamNormalScore() {
        return homeTeamNormalScore;
    }

    public int getHostCorner() {
        return hostCorner;
    }

    public int getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public int getHostHalfScore() {
        return hostHalfScore;
    }

    public LinkedHashMap<String, MatchStatus> getHostStatus() {
        return hostStatus;
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamRank() {
        return hostTeamRank;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public long getHostTeamScoreEndTime() {
        return hostTeamScoreEndTime;
    }

    public int getHotValue() {
        // Example: hotValue 0 and hot 57 give 57; hotValue 12 gives 12 whatever hot holds.
        return hotValue == 0 ? hot : hotValue;
    }

    public int getIsHot() {
        return isHot;
    }

    public String getJcRound() {
        return StringDefaults.orEmpty(jcRound);
    }

    public String getLeagueColor() {
        // The first call may fill an empty leagueColor with a default grey before returning it.
        initLegelColor();
        return leagueColor;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueLevelColor() {
        return leagueLevelColor;
    }

    public String getLeagueName() {
        // Trims surrounding whitespace, so " EPL " becomes "EPL"; null becomes "".
        return leagueName == null ? "" : leagueName.trim();
    }

    public int getLmtMode() {
        return lmtMode;
    }

    public int getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public MatchOdsBean getOds() {
        return adO;
    }

    public MatchScheduleTodayStatsResponseItemBean getPenalty() {
        return penalty;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public MatchScheduleTodayPeriodBean getPeriod() {
        return period;
    }

    public String getRound() {
        // May be null after setRound(null) or a JSON null; the constructor stores "" for a null
        // argument.
        return round;
    }

    public String getSearchOds() {
        return searchOds;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public int getSide() {
        return side;
    }

    public int getSportType() {
        return sportType;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusLable() {
        return statusLable;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName == null ? "" : tcGuestTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName == null ? "" : tcHostTeamName;
    }

    public String getTcLeagueName() {
        return tcLeagueName == null ? "" : tcLeagueName;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void initLegelColor() {
        // Once the flag is set, later calls return at once even if sportType, level or the colours
        // have changed since.
        if (isInitLegelColor) {
            return;
        }
        // The flag is set before any checks. A sport type or level that assigns no colour still
        // counts as processed.
        isInitLegelColor = true;
        // For sportType 1: level 1 gets a white font, levels 2 and 3 get nothing, and level 4 or
        // above gets a light grey league colour plus a grey font. Each default applies only when
        // the field is empty.
        if (sportType == 1) {
            // 0 and the default -1 leave both colours as received.
            if (level <= 0) {
                return;
            }
            switch (level) {
                case 1: {
                    // A font colour supplied by JSON or the constructor wins over the white
                    // default.
                    if (!TextUtils.isEmpty(fontColor)) {
                        return;
                    }
                    fontColor = "#ffffff";
                    break;
                }
                // Levels 2 and 3 keep whatever colours they arrived with, even empty ones.
                case 2:
                case 3:
                    return;
                default: {
                    // The league colour default is applied before the font check, so it still
                    // applies when a font colour was supplied.
                    if (TextUtils.isEmpty(leagueColor)) {
                        leagueColor = "#eeeeee";
                    }
                    // Only an empty font colour is replaced; e.g. level 5 with fontColor "#123456"
                    // keeps that value.
                    if (!TextUtils.isEmpty(fontColor)) {
                        return;
                    }
                    fontColor = "#999999";
                    break;
                }
            }

        } else if (sportType == 2) {
            // For sportType 2 only levels 3 and above get a default, and only for the league
            // colour; fontColor is never changed for this sport. Any other sportType, such as 0,
            // gets no colour defaults at all.
            if (level <= 0 || level == 1 || level == 2) {
                return;
            }
            // Example: level 4 with an empty leagueColor ends as "#eeeeee", while level 3 falls
            // through to the block below.
            if (level != 3) {
                if (TextUtils.isEmpty(leagueColor)) {
                    leagueColor = "#eeeeee";
                }
                return;
            }
            // Level 3 gets a slightly darker grey than the higher levels, again only when
            // leagueColor is empty.
            if (TextUtils.isEmpty(leagueColor)) {
                leagueColor = "#E0E0E0";
            }
        }
    }

    public boolean isAbnormal() {
        return status == 4;
    }

    public boolean isFinished() {
        return status == 3;
    }

    public boolean isGuestTeamShow() {
        return guestTeamShow;
    }

    public boolean isHasAnimLive() {
        return lmtMode == 1;
    }

    public boolean isHasVideoLive() {
        // Either flag at 1 counts; values other than 1, such as 2, count as no video.
        return hasLive == 1 || hasVid == 1;
    }

    public boolean isHasVideoLiveSearch() {
        // Same test as isHasVideoLive, but with hasLiveSearch in place of hasLive; hasVid counts
        // for both.
        return hasLiveSearch == 1 || hasVid == 1;
    }

    public boolean isHostTeamShow() {
        return hostTeamShow;
    }

    public boolean isHotBasketballMatch() {
        // sportType is not checked here, so the result depends on level alone. The default -1 and
        // 0 both count as hot.
        return level < 3;
    }

    public boolean isNumberOrChar() {
        getAllLeagueName();
        // A char is never negative, so only the upper bound matters: a first character at or below
        // 'z' (digits, ASCII letters, or the 0 for an empty name) gives true, while a CJK
        // character gives false.
        return getFirstChar() >= 0 && getFirstChar() <= 'z';
    }

    public boolean isOnlyMatchId() {
        // True when every identifying field still holds its default, which marks an item that
        // carries little beyond matchId. matchId itself is not checked, and null and "" names both
        // count as empty.
        return sportType == 0 && this.status == 0
                && TextUtils.isEmpty(hostTeamName) && TextUtils.isEmpty(guestTeamName)
                && hostTeamId == 0 && guestTeamId == 0
                && leagueId == 0
                && timePlayed == 0
                && TextUtils.isEmpty(leagueName);
    }

    public boolean isOverTime() {
        return ConstantStatusCode.isOverTime(statusCode, 1);
    }

    public boolean isPlaying() {
        return status == 2;
    }

    public boolean isTop() {
        return isTop;
    }

    public boolean isWaiting() {
        return status == 1;
    }

    public void replaceTeamName() {
        // Overwrites the short names in place, so the earlier short values are lost. An empty or
        // null full name leaves that side unchanged, and repeat calls change nothing further.
        if (!TextUtils.isEmpty(hostTeamFullName)) {
            hostTeamName = hostTeamFullName;
        }

        if (!TextUtils.isEmpty(guestTeamFullName)) {
            guestTeamName = guestTeamFullName;
        }
    }

    public void setAllLeagueName(String allLeagueName) {
        this.allLeagueName = allLeagueName;
    }

    public void setAnchorImg(String anchorImg) {
        this.anchorImg = anchorImg;
    }

    public void setAnimUrl(String animUrl) {
        this.animUrl = animUrl;
    }

    public void setAsiaRate(float asiaRate) {
        this.asiaRate = asiaRate;
    }

    public void setAwayStatus(LinkedHashMap<String, MatchStatus> awayStatus) {
        this.awayStatus = awayStatus;
    }

    public void setAwayTeamNormalScore(int awayTeamNormalScore) {
        this.awayTeamNormalScore = awayTeamNormalScore;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setGameScore(String gameScore) {
        this.gameScore = gameScore;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGuestCorner(int guestCorner) {
        this.guestCorner = guestCorner;
    }

    public void setGuestCurrentDisk(int guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public void setGuestHalfScore(int guestHalfScore) {
        this.guestHalfScore = guestHalfScore;
    }

    public void setGuestTeamId(int guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setGuestTeamScoreEndTime(long guestTeamScoreEndTime) {
        this.guestTeamScoreEndTime = guestTeamScoreEndTime;
    }

    public void setGuestTeamShow(boolean guestTeamShow) {
        this.guestTeamShow = guestTeamShow;
    }

    public void setHasAnchor(int hasAnchor) {
        this.hasAnchor = hasAnchor;
    }

    public void setHasHot(int hasHot) {
        this.hasHot = hasHot;
    }

    public void setHasLive(int hasLive) {
        this.hasLive = hasLive;
    }

    public void setHasNews(int hasNews) {
        this.hasNews = hasNews;
    }

    public void setHasTips(int hasTips) {
        this.hasTips = hasTips;
    }

    public void setHasVid(int hasVid) {
        this.hasVid = hasVid;
    }

    public void setHomeTeamNormalScore(int homeTeamNormalScore) {
        this.homeTeamNormalScore = homeTeamNormalScore;
    }

    public void setHostCorner(int hostCorner) {
        this.hostCorner = hostCorner;
    }

    public void setHostCurrentDisk(int hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public void setHostHalfScore(int hostHalfScore) {
        this.hostHalfScore = hostHalfScore;
    }

    public void setHostStatus(LinkedHashMap<String, MatchStatus> hostStatus) {
        this.hostStatus = hostStatus;
    }

    public void setHostTeamId(int hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setHostTeamScoreEndTime(long hostTeamScoreEndTime) {
        this.hostTeamScoreEndTime = hostTeamScoreEndTime;
    }

    public void setHostTeamShow(boolean hostTeamShow) {
        this.hostTeamShow = hostTeamShow;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueLevelColor(String leagueLevelColor) {
        this.leagueLevelColor = leagueLevelColor;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLmtMode(int lmtMode) {
        this.lmtMode = lmtMode;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setOds(MatchOdsBean adO) {
        this.adO = adO;
    }

    public void setPenalty(MatchScheduleTodayStatsResponseItemBean penalty) {
        this.penalty = penalty;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public void setPeriod(MatchScheduleTodayPeriodBean period) {
        this.period = period;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setSearchOds(String searchOds) {
        this.searchOds = searchOds;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusLable(String statusLable) {
        this.statusLable = statusLable;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    /**
     * The only way to change isTop after construction; the constructor never sets it.
     */
    public void setTop(boolean top) {
        isTop = top;
    }

    public String toLogString() {
        // Builds a shorter dump than toString. It reads the raw fields rather than the getters, so
        // hotValue is shown without the hot fallback and colours are left out. It includes isHot,
        // which toString omits.
        return "MatchScheduleListItemBean{" +
                "isScorePush=" + isScorePush +
                ", leagueId=" + leagueId +
                ", sportType=" + sportType +
                ", leagueName='" + leagueName + '\'' +
                ", matchId=" + matchId +
                ", matchTime=" + matchTime +
                ", hostTeamId=" + hostTeamId +
                ", hostTeamName='" + hostTeamName + '\'' +
                ", hostTeamFullName='" + hostTeamFullName + '\'' +
                ", guestTeamFullName='" + guestTeamFullName + '\'' +
                ", guestTeamId=" + guestTeamId +
                ", guestTeamName='" + guestTeamName + '\'' +
                ", hostTeamScore=" + hostTeamScore +
                ", guestTeamScore=" + guestTeamScore +
                ", hostHalfScore=" + hostHalfScore +
                ", guestHalfScore=" + guestHalfScore +
                ", seasonId=" + seasonId +
                ", lmtMode=" + lmtMode +
                ", hasLive=" + hasLive +
                ", hasLiveSearch=" + hasLiveSearch +
                ", hasVid=" + hasVid +
                ", status=" + status +
                ", statusCode=" + statusCode +
                ", statusLable='" + statusLable + '\'' +
                ", timePlayed=" + timePlayed +
                ", hasTips=" + hasTips +
                ", hasNews=" + hasNews +
                ", hasAnchor=" + hasAnchor +
                ", hasHot=" + hasHot +
                ", fontColor='" + fontColor + '\'' +
                ", hostCurrentDisk=" + hostCurrentDisk +
                ", guestCurrentDisk=" + guestCurrentDisk +
                ", groupId=" + groupId +
                ", gameScore='" + gameScore + '\'' +
                ", hostGameScore='" + hostGameScore + '\'' +
                ", guestGameScore='" + guestGameScore + '\'' +
                ", hostCorner=" + hostCorner +
                ", guestCorner=" + guestCorner +
                ", side=" + side +
                ", peopleNum=" + peopleNum +
                ", round='" + round + '\'' +
                ", homeTeamNormalScore=" + homeTeamNormalScore +
                ", awayTeamNormalScore=" + awayTeamNormalScore +
                ", hostTeamRank='" + hostTeamRank + '\'' +
                ", guestTeamRank='" + guestTeamRank + '\'' +
                ", hostTeamShow=" + hostTeamShow +
                ", guestTeamShow=" + guestTeamShow +
                ", asiaRate=" + asiaRate +
                ", focus=" + focus +
                ", level=" + level +
                ", jcRound='" + jcRound + '\'' +
                ", anchorId='" + anchorId + '\'' +
                ", updateTimestamp=" + updateTimestamp +
                ", hotValue=" + hotValue +
                ", isHot=" + isHot +
                '}';
    }

    @Override
    public String toString() {
        // Reads fields directly, so it never triggers initLegelColor; the printed colours are
        // defaults only if a colour getter or the constructor has already run, as isInitLegelColor
        // shows. Nested beans print through their own toString. It leaves out allLeagueName, hot,
        // isHot, isTop, sign and both status maps.
        return "MatchScheduleListItemBean{" +
                "isScorePush=" + isScorePush +
                ", leagueId=" + leagueId +
                ", sportType=" + sportType +
                ", leagueName='" + leagueName + '\'' +
                ", enLeagueName='" + enLeagueName + '\'' +
                ", tcLeagueName='" + tcLeagueName + '\'' +
                ", leagueLogo='" + leagueLogo + '\'' +
                ", matchId=" + matchId +
                ", matchTime=" + matchTime +
                ", hostTeamId=" + hostTeamId +
                ", hostTeamName='" + hostTeamName + '\'' +
                ", tcHostTeamName='" + tcHostTeamName + '\'' +
                ", hostTeamFullName='" + hostTeamFullName + '\'' +
                ", guestTeamFullName='" + guestTeamFullName + '\'' +
                ", enHostTeamName='" + enHostTeamName + '\'' +
                ", guestTeamId=" + guestTeamId +
                ", guestTeamName='" + guestTeamName + '\'' +
                ", tcGuestTeamName='" + tcGuestTeamName + '\'' +
                ", enGuestTeamName='" + enGuestTeamName + '\'' +
                ", hostTeamScore=" + hostTeamScore +
                ", guestTeamScore=" + guestTeamScore +
                ", hostHalfScore=" + hostHalfScore +
                ", guestHalfScore=" + guestHalfScore +
                ", seasonId=" + seasonId +
                ", lmtMode=" + lmtMode +
                ", hasLive=" + hasLive +
                ", hasLiveSearch=" + hasLiveSearch +
                ", hasVid=" + hasVid +
                ", status=" + status +
                ", statusCode=" + statusCode +
                ", statusLable='" + statusLable + '\'' +
                ", timePlayed=" + timePlayed +
                ", leagueColor='" + leagueColor + '\'' +
                ", leagueLevelColor='" + leagueLevelColor + '\'' +
                ", hostTeamLogo='" + hostTeamLogo + '\'' +
                ", guestTeamLogo='" + guestTeamLogo + '\'' +
                ", hostTeamScoreEndTime=" + hostTeamScoreEndTime +
                ", guestTeamScoreEndTime=" + guestTeamScoreEndTime +
                ", hasTips=" + hasTips +
                ", hasNews=" + hasNews +
                ", hasAnchor=" + hasAnchor +
                ", hasHot=" + hasHot +
                ", fontColor='" + fontColor + '\'' +
                ", hostCurrentDisk=" + hostCurrentDisk +
                ", guestCurrentDisk=" + guestCurrentDisk +
                ", groupId=" + groupId +
                ", gameScore='" + gameScore + '\'' +
                ", hostGameScore='" + hostGameScore + '\'' +
                ", guestGameScore='" + guestGameScore + '\'' +
                ", hostCorner=" + hostCorner +
                ", guestCorner=" + guestCorner +
                ", side=" + side +
                ", peopleNum=" + peopleNum +
                ", round='" + round + '\'' +
                ", homeTeamNormalScore=" + homeTeamNormalScore +
                ", awayTeamNormalScore=" + awayTeamNormalScore +
                ", hostTeamRank='" + hostTeamRank + '\'' +
                ", guestTeamRank='" + guestTeamRank + '\'' +
                ", hostTeamShow=" + hostTeamShow +
                ", guestTeamShow=" + guestTeamShow +
                ", asiaRate=" + asiaRate +
                ", focus=" + focus +
                ", level=" + level +
                ", jcRound='" + jcRound + '\'' +
                ", anchorImg='" + anchorImg + '\'' +
                ", anchorId='" + anchorId + '\'' +
                ", animUrl='" + animUrl + '\'' +
                ", period=" + period +
                ", penalty=" + penalty +
                ", ods=" + adO +
                ", searchOds='" + searchOds + '\'' +
                ", matchEventBean=" + matchEventBean +
                ", isInitLegelColor=" + isInitLegelColor +
                ", incrementBean=" + incrementBean +
                ", updateTimestamp=" + updateTimestamp +
                ", hotValue=" + hotValue +
                '}';
    }
}
