/*
 * Holds one match's record as a read-only serializable value. Every field is a boxed type or a
 * String, so any field can be null. The class offers getters only, with no setters and no
 * constructor that takes values, so its fields are filled only by reflective mechanisms such as
 * Java deserialization and are read back unchanged. Scores come in three separate pairs (half
 * time, normal time and overall), and nothing here derives one from another or checks that they
 * agree.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import java.io.Serializable;

public class Match implements Serializable {
    /**
     * Fixed stream version for Java serialization. Changing it makes bytes written under the old
     * value fail to read back with InvalidClassException. Adding or removing fields while keeping
     * it lets old data load, with any new fields left null.
     */
    private static final long serialVersionUID = -6955104756393112031L;
    /**
     * Boxed Byte, like the other Byte fields below, so an absent value is null. Unboxing it into a
     * byte, or comparing it with == against a primitive, throws NullPointerException when it is
     * null.
     */
    private Byte aggregateWinner;
    private Integer attendance;//比赛出席人数
    private String awayFormation;//客队阵容
    private Integer awayTeamHalfTimeScore;//客队半场比分
    private Integer awayTeamId;//客队ID
    private String awayTeamLogo;
    private String awayTeamName;
    private Integer awayTeamNormalTimeScore;//客队常规比分
    private Integer awayTeamScore;//客队比分
    /**
     * Times such as this one are kept as raw strings and never parsed here, so their format is
     * whatever the source supplied; updateTimestamp is held as a Long instead.
     */
    private String createTime;//创建时间
    private Byte cupRoundMatchNumber;
    private Byte cupRoundNumberOfMatches;
    private String dataCreateTime;//数据创建时间
    private String dataUpdateTime;//数据更新时间
    private String distance;//主客队距离
    private String gameScore;
    private Integer groupId;//组ID
    private Byte hasLineup;//阵容
    private Byte hasLive;//直播
    private Integer hasPlayerStatistics;//球员统计
    private Integer hasThird;
    private Byte hasVid;//视频
    private String homeFormation;//主队阵容
    private Integer homeTeamHalfTimeScore;//主队半场比分
    private Integer homeTeamId;//主队ID
    private String homeTeamLogo;//主队logo
    private String homeTeamName;//主队名称
    private Integer homeTeamNormalTimeScore;//主队常规比分
    private Integer homeTeamScore;//主队比分
    private Integer id;//赛事ID
    private Byte isVisible;//前台可用
    private Byte lmtMode;//LMT状态
    private String matchTime;//比赛时间
    private Integer mergeId;//赛事合并ID
    private Byte neutral;//是否中立
    private Integer previousMatchId;//上一场比赛ID
    private Integer refereeId;//裁判ID
    private String refereeName;//裁判名称
    private String roomId;
    private String round;
    private String roundType;
    private String season;//赛季
    private Integer seasonId;//赛季ID
    private Byte side;
    private Integer sportId;//分类ID
    private Integer stadiumId;//球场ID
    private String stadiumName;//球场名称
    /**
     * status and statusCode are two independent integers and statusName is a separate string.
     * Nothing here keeps the three consistent, so a reader has to decide which one drives what is
     * shown.
     */
    private Integer status;//比赛进度
    private Integer statusCode;//比赛状态代码
    private String statusName;//比赛状态名称
    private Integer timePlayed;//比赛用时
    private Integer timeRemaining;//比赛剩余时间
    /**
     * Long rather than Integer, unlike timePlayed and timeRemaining; all three are stored as given
     * with no unit conversion.
     */
    private Long timeRunning;
    private String timeUpdate;//数据节点更新时间
    /**
     * Nested object written and read together with this match, so its type must be serializable
     * whenever the field is non-null, or writing the match throws NotSerializableException.
     * tournamentId is stored separately, and nothing keeps the two in step.
     */
    private Tournament tournament;
    private Integer tournamentId;//联赛ID
    private String updateTime;//更新时间
    private Long updateTimestamp;//更新时间戳
    private String weather;//天气
    private String weatherDesc;//天气描述
    private Byte winner;//比赛胜负
    private Integer xmId;

    public Byte getAggregateWinner() {
        return aggregateWinner;
    }

    public Integer getAttendance() {
        return attendance;
    }

    public String getAwayFormation() {
        return awayFormation;
    }

    public Integer getAwayTeamHalfTimeScore() {
        return awayTeamHalfTimeScore;
    }

    public Integer getAwayTeamId() {
        return awayTeamId;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public Integer getAwayTeamNormalTimeScore() {
        return awayTeamNormalTimeScore;
    }

    public Integer getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Byte getCupRoundMatchNumber() {
        return cupRoundMatchNumber;
    }

    public Byte getCupRoundNumberOfMatches() {
        return cupRoundNumberOfMatches;
    }

    public String getDataCreateTime() {
        return dataCreateTime;
    }

    public String getDataUpdateTime() {
        return dataUpdateTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getGameScore() {
        return gameScore;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public Byte getHasLineup() {
        return hasLineup;
    }

    public Byte getHasLive() {
        return hasLive;
    }

    public Integer getHasPlayerStatistics() {
        return hasPlayerStatistics;
    }

    public Integer getHasThird() {
        return hasThird;
    }

    public Byte getHasVid() {
        return hasVid;
    }

    public String getHomeFormation() {
        return homeFormation;
    }

    public Integer getHomeTeamHalfTimeScore() {
        return homeTeamHalfTimeScore;
    }

    public Integer getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public Integer getHomeTeamNormalTimeScore() {
        return homeTeamNormalTimeScore;
    }

    public Integer getHomeTeamScore() {
        return homeTeamScore;
    }

    public Integer getId() {
        return id;
    }

    public Byte getIsVisible() {
        return isVisible;
    }

    public Byte getLmtMode() {
        return lmtMode;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public Integer getMergeId() {
        return mergeId;
    }

    public Byte getNeutral() {
        return neutral;
    }

    public Integer getPreviousMatchId() {
        return previousMatchId;
    }

    public Integer getRefereeId() {
        return refereeId;
    }

    public String getRefereeName() {
        return refereeName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRound() {
        return round;
    }

    public String getRoundType() {
        return roundType;
    }

    public String getSeason() {
        return season;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public Byte getSide() {
        return side;
    }

    public Integer getSportId() {
        return sportId;
    }

    public Integer getStadiumId() {
        return stadiumId;
    }

    public String getStadiumName() {
        return stadiumName;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public Integer getTimePlayed() {
        return timePlayed;
    }

    public Integer getTimeRemaining() {
        return timeRemaining;
    }

    public Long getTimeRunning() {
        return timeRunning;
    }

    public String getTimeUpdate() {
        return timeUpdate;
    }

    /**
     * Returns the same nested object held by this match, not a copy, so changes made through it
     * are seen by every holder of this match.
     */
    public Tournament getTournament() {
        return tournament;
    }

    public Integer getTournamentId() {
        return tournamentId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Null when the source gave no value; unbox only after a null check.
     */
    public Long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public String getWeather() {
        return weather;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public Byte getWinner() {
        return winner;
    }

    public Integer getXmId() {
        return xmId;
    }
}
