/*
 * Defines the Room table match_list_item, where each row holds one match's display data: league,
 * teams under several name columns, scores, status, int flags, colors and logos. Room builds
 * objects through the no-argument constructor and the public fields. The @Ignore constructor lets
 * code set every column in one call. MatchListItemEntityDao in the same package reads and writes
 * these rows, filtering on matchId, or on sportType, matchTime and status together. The getters
 * and setters only mirror the public fields, so reading a field directly or through its getter
 * gives the same value.
 */
package com.fenlelia.vip.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@SuppressWarnings("unused")
@Entity(tableName = "match_list_item")
public class MatchListItemEntity {
  /**
   * Boxed Long so that null can mark an object not yet stored; with autoGenerate, SQLite assigns
   * the key on insert when it is null, and the DAO's insert returns it. An object that already
   * carries an existing id replaces the row with that id when inserted with REPLACE.
   */
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id")
  public Long id;

  @ColumnInfo(name = "leagueId")
  public int leagueId;
  @ColumnInfo(name = "sportType")
  public int sportType;
  /**
   * Fields initialized to "" are non-null only on objects built with the no-argument constructor
   * and never assigned. The full constructor and Room's row reads store whatever value they get,
   * null included, so readers still have to allow for null.
   */
  @ColumnInfo(name = "leagueName")
  public String leagueName = "";
  @ColumnInfo(name = "enLeagueName")
  public String enLeagueName = "";
  /**
   * Has no initializer, unlike leagueName and enLeagueName, so it is null on a fresh object until
   * set. leagueLogo, the two full team names, round, jcRound, anchorImg and anchorId behave the
   * same way.
   */
  @ColumnInfo(name = "tcLeagueName")
  public String tcLeagueName;
  @ColumnInfo(name = "leagueLogo")
  public String leagueLogo;
  /**
   * This is neither the primary key nor declared unique, so several rows may share one matchId.
   * For that reason the DAO returns lists from matchId lookups, and deleteByMatchId removes every
   * matching row.
   */
  @ColumnInfo(name = "matchId")
  public int matchId;
  /**
   * Compared with >= in getBySportTypeAndMatchTimeAndStatus, so the bound passed there must use
   * the same units as the values stored here. A row whose matchTime equals the bound is included.
   */
  @ColumnInfo(name = "matchTime")
  public long matchTime;
  @ColumnInfo(name = "hostTeamId")
  public int hostTeamId;
  @ColumnInfo(name = "hostTeamName")
  public String hostTeamName = "";
  @ColumnInfo(name = "tcHostTeamName")
  public String tcHostTeamName = "";
  @ColumnInfo(name = "hostTeamFullName")
  public String hostTeamFullName;
  @ColumnInfo(name = "guestTeamFullName")
  public String guestTeamFullName;
  @ColumnInfo(name = "enHostTeamName")
  public String enHostTeamName = "";
  @ColumnInfo(name = "guestTeamId")
  public int guestTeamId;
  @ColumnInfo(name = "guestTeamName")
  public String guestTeamName = "";
  @ColumnInfo(name = "tcGuestTeamName")
  public String tcGuestTeamName = "";
  @ColumnInfo(name = "enGuestTeamName")
  public String enGuestTeamName = "";
  /**
   * Whole-match and half scores are ints, while gameScore, hostGameScore and guestGameScore below
   * are strings, so those cannot be compared numerically without parsing.
   */
  @ColumnInfo(name = "hostTeamScore")
  public int hostTeamScore;
  @ColumnInfo(name = "guestTeamScore")
  public int guestTeamScore;
  @ColumnInfo(name = "hostHalfScore")
  public int hostHalfScore;
  @ColumnInfo(name = "guestHalfScore")
  public int guestHalfScore;
  @ColumnInfo(name = "seasonId")
  public int seasonId;
  @ColumnInfo(name = "lmtMode")
  public int lmtMode;
  /**
   * hasLive, hasVid and the later has columns are int, not boolean like hostTeamShow. The type
   * allows any integer, so code must compare them with specific values rather than use them as
   * conditions.
   */
  @ColumnInfo(name = "hasLive")
  public int hasLive;
  @ColumnInfo(name = "hasVid")
  public int hasVid;
  /**
   * status is matched by equality as one of the three filters in
   * getBySportTypeAndMatchTimeAndStatus; statusCode and statusLable are separate columns that
   * query does not touch.
   */
  @ColumnInfo(name = "status")
  public int status;
  @ColumnInfo(name = "statusCode")
  public int statusCode;
  @ColumnInfo(name = "statusLable")
  public String statusLable = "";
  @ColumnInfo(name = "timePlayed")
  public long timePlayed;
  @ColumnInfo(name = "leagueColor")
  public String leagueColor = "";
  @ColumnInfo(name = "leagueLevelColor")
  public String leagueLevelColor = "";
  @ColumnInfo(name = "hostTeamLogo")
  public String hostTeamLogo = "";
  @ColumnInfo(name = "guestTeamLogo")
  public String guestTeamLogo = "";
  @ColumnInfo(name = "hostTeamScoreEndTime")
  public long hostTeamScoreEndTime;
  @ColumnInfo(name = "guestTeamScoreEndTime")
  public long guestTeamScoreEndTime;
  @ColumnInfo(name = "hasTips")
  public int hasTips;
  @ColumnInfo(name = "hasNews")
  public int hasNews;
  @ColumnInfo(name = "hasAnchor")
  public int hasAnchor;
  @ColumnInfo(name = "hasHot")
  public int hasHot;
  @ColumnInfo(name = "fontColor")
  public String fontColor = "";
  @ColumnInfo(name = "hostCurrentDisk")
  public int hostCurrentDisk;
  @ColumnInfo(name = "guestCurrentDisk")
  public int guestCurrentDisk;
  @ColumnInfo(name = "groupId")
  public int groupId;
  /**
   * Kept as text with "" as its starting value, so on an object built here a game score that was
   * never set reads as empty rather than null.
   */
  @ColumnInfo(name = "gameScore")
  public String gameScore = "";//总比分
  @ColumnInfo(name = "hostGameScore")
  public String hostGameScore = "";//主队小比分
  @ColumnInfo(name = "guestGameScore")
  public String guestGameScore = "";//客队小比分
  @ColumnInfo(name = "hostCorner")
  public int hostCorner;
  @ColumnInfo(name = "guestCorner")
  public int guestCorner;
  @ColumnInfo(name = "side")
  public int side;
  @ColumnInfo(name = "peopleNum")
  public int peopleNum;
  @ColumnInfo(name = "round")
  public String round;//轮次
  @ColumnInfo(name = "homeTeamNormalScore")
  public int homeTeamNormalScore;
  @ColumnInfo(name = "awayTeamNormalScore")
  public int awayTeamNormalScore;
  /**
   * Ranks are strings defaulting to "", so a rank that was never set reads as empty text rather
   * than as an int 0.
   */
  @ColumnInfo(name = "hostTeamRank")
  public String hostTeamRank = "";//主队排名
  @ColumnInfo(name = "guestTeamRank")
  public String guestTeamRank = "";//客队排名
  /**
   * Room stores boolean columns as INTEGER 0 or 1. The accessors are named getHostTeamShow and
   * setHostTeamShow rather than using the is prefix.
   */
  @ColumnInfo(name = "hostTeamShow")
  public boolean hostTeamShow;
  @ColumnInfo(name = "guestTeamShow")
  public boolean guestTeamShow;
  /**
   * A float maps to a SQLite REAL column; its default 0.0f cannot be told apart from a stored
   * zero.
   */
  @ColumnInfo(name = "asiaRate")
  public float asiaRate;//亚盘赔率
  @ColumnInfo(name = "focus")
  public int focus;

  /**
   * This is the only numeric field with a non-zero initializer. An object built with the
   * no-argument constructor and never assigned has level -1, while the other ints start at 0. A
   * row read by Room takes the stored value instead.
   */
  @ColumnInfo(name = "level")
  public int level = -1;
  @ColumnInfo(name = "jcRound")
  public String jcRound;// 竞彩期号
  @ColumnInfo(name = "anchorImg")
  public String anchorImg;

  @ColumnInfo(name = "anchorId")
  public String anchorId;

  public MatchListItemEntity() {

  }

  /**
   * Ignored by Room and meant for code: takes one argument per column in field declaration order
   * and copies each into its field, replacing the "" and -1 initial values even with null. Many
   * neighbouring parameters share a type, for example hostTeamFullName and guestTeamFullName, or
   * hostTeamScore and guestTeamScore. Passing two of them swapped compiles and silently stores
   * them in the wrong columns. Pass null as id for a row that Room should number on insert.
   */
  @Ignore
  public MatchListItemEntity(Long id, int leagueId, int sportType, String leagueName, String enLeagueName, String tcLeagueName,
                             String leagueLogo, int matchId, long matchTime, int hostTeamId, String hostTeamName, String tcHostTeamName,
                             String hostTeamFullName, String guestTeamFullName, String enHostTeamName, int guestTeamId, String guestTeamName,
                             String tcGuestTeamName, String enGuestTeamName, int hostTeamScore, int guestTeamScore, int hostHalfScore,
                             int guestHalfScore, int seasonId, int lmtMode, int hasLive, int hasVid, int status, int statusCode,
                             String statusLable, long timePlayed, String leagueColor, String leagueLevelColor, String hostTeamLogo,
                             String guestTeamLogo, long hostTeamScoreEndTime, long guestTeamScoreEndTime, int hasTips, int hasNews,
                             int hasAnchor, int hasHot, String fontColor, int hostCurrentDisk, int guestCurrentDisk, int groupId,
                             String gameScore, String hostGameScore, String guestGameScore, int hostCorner, int guestCorner, int side,
                             int peopleNum, String round, int homeTeamNormalScore, int awayTeamNormalScore, String hostTeamRank,
                             String guestTeamRank, boolean hostTeamShow, boolean guestTeamShow, float asiaRate,int focus,int level,String jcRound,String anchorImg,String anchorId){
    super();
    this.id=id;
    this.leagueId=leagueId;
    this.sportType=sportType;
    this.leagueName=leagueName;
    this.enLeagueName=enLeagueName;
    this.tcLeagueName=tcLeagueName;
    this.leagueLogo=leagueLogo;
    this.matchId=matchId;
    this.matchTime=matchTime;
    this.hostTeamId=hostTeamId;
    this.hostTeamName=hostTeamName;
    this.tcHostTeamName=tcHostTeamName;
    this.hostTeamFullName=hostTeamFullName;
    this.guestTeamFullName=guestTeamFullName;
    this.enHostTeamName=enHostTeamName;
    this.guestTeamId=guestTeamId;
    this.guestTeamName=guestTeamName;
    this.tcGuestTeamName=tcGuestTeamName;
    this.enGuestTeamName=enGuestTeamName;
    this.hostTeamScore=hostTeamScore;
    this.guestTeamScore=guestTeamScore;
    this.hostHalfScore=hostHalfScore;
    this.guestHalfScore=guestHalfScore;
    this.seasonId=seasonId;
    this.lmtMode=lmtMode;
    this.hasLive=hasLive;
    this.hasVid=hasVid;
    this.status=status;
    this.statusCode=statusCode;
    this.statusLable=statusLable;
    this.timePlayed=timePlayed;
    this.leagueColor=leagueColor;
    this.leagueLevelColor=leagueLevelColor;
    this.hostTeamLogo=hostTeamLogo;
    this.guestTeamLogo=guestTeamLogo;
    this.hostTeamScoreEndTime=hostTeamScoreEndTime;
    this.guestTeamScoreEndTime=guestTeamScoreEndTime;
    this.hasTips=hasTips;
    this.hasNews=hasNews;
    this.hasAnchor=hasAnchor;
    this.hasHot=hasHot;
    this.fontColor=fontColor;
    this.hostCurrentDisk=hostCurrentDisk;
    this.guestCurrentDisk=guestCurrentDisk;
    this.groupId=groupId;
    this.gameScore=gameScore;
    this.hostGameScore=hostGameScore;
    this.guestGameScore=guestGameScore;
    this.hostCorner=hostCorner;
    this.guestCorner=guestCorner;
    this.side=side;
    this.peopleNum=peopleNum;
    this.round=round;
    this.homeTeamNormalScore=homeTeamNormalScore;
    this.awayTeamNormalScore=awayTeamNormalScore;
    this.hostTeamRank=hostTeamRank;
    this.guestTeamRank=guestTeamRank;
    this.hostTeamShow=hostTeamShow;
    this.guestTeamShow=guestTeamShow;
    this.asiaRate=asiaRate;
    this.focus=focus;
    this.level=level;
    this.jcRound=jcRound;
    this.anchorImg=anchorImg;
    this.anchorId=anchorId;

  }

  /**
   * Each getter returns its field and each setter assigns it, with no checks or conversion. A
   * setter therefore accepts null, empty or out-of-range values exactly as a direct field write
   * would.
   */
  public String getAnchorId() {
    return anchorId;
  }

  public void setAnchorId(String anchorId) {
    this.anchorId = anchorId;
  }

  public String getAnchorImg() {
    return anchorImg;
  }

  public void setAnchorImg(String anchorImg) {
    this.anchorImg = anchorImg;
  }

  public float getAsiaRate() {
    return asiaRate;
  }

  public void setAsiaRate(float asiaRate) {
    this.asiaRate = asiaRate;
  }

  public int getAwayTeamNormalScore() {
    return awayTeamNormalScore;
  }

  public void setAwayTeamNormalScore(int awayTeamNormalScore) {
    this.awayTeamNormalScore = awayTeamNormalScore;
  }

  public String getEnGuestTeamName() {
    return enGuestTeamName;
  }

  public void setEnGuestTeamName(String enGuestTeamName) {
    this.enGuestTeamName = enGuestTeamName;
  }

  public String getEnHostTeamName() {
    return enHostTeamName;
  }

  public void setEnHostTeamName(String enHostTeamName) {
    this.enHostTeamName = enHostTeamName;
  }

  public String getEnLeagueName() {
    return enLeagueName;
  }

  public void setEnLeagueName(String enLeagueName) {
    this.enLeagueName = enLeagueName;
  }

  public int getFocus() {
    return focus;
  }

  public void setFocus(int focus) {
    this.focus = focus;
  }

  public String getFontColor() {
    return fontColor;
  }

  public void setFontColor(String fontColor) {
    this.fontColor = fontColor;
  }

  public String getGameScore() {
    return gameScore;
  }

  public void setGameScore(String gameScore) {
    this.gameScore = gameScore;
  }

  public int getGroupId() {
    return groupId;
  }

  public void setGroupId(int groupId) {
    this.groupId = groupId;
  }

  public int getGuestCorner() {
    return guestCorner;
  }

  public void setGuestCorner(int guestCorner) {
    this.guestCorner = guestCorner;
  }

  public int getGuestCurrentDisk() {
    return guestCurrentDisk;
  }

  public void setGuestCurrentDisk(int guestCurrentDisk) {
    this.guestCurrentDisk = guestCurrentDisk;
  }

  public String getGuestGameScore() {
    return guestGameScore;
  }

  public void setGuestGameScore(String guestGameScore) {
    this.guestGameScore = guestGameScore;
  }

  public int getGuestHalfScore() {
    return guestHalfScore;
  }

  public void setGuestHalfScore(int guestHalfScore) {
    this.guestHalfScore = guestHalfScore;
  }

  public String getGuestTeamFullName() {
    return guestTeamFullName;
  }

  public void setGuestTeamFullName(String guestTeamFullName) {
    this.guestTeamFullName = guestTeamFullName;
  }

  public int getGuestTeamId() {
    return guestTeamId;
  }

  public void setGuestTeamId(int guestTeamId) {
    this.guestTeamId = guestTeamId;
  }

  public String getGuestTeamLogo() {
    return guestTeamLogo;
  }

  public void setGuestTeamLogo(String guestTeamLogo) {
    this.guestTeamLogo = guestTeamLogo;
  }

  public String getGuestTeamName() {
    return guestTeamName;
  }

  public void setGuestTeamName(String guestTeamName) {
    this.guestTeamName = guestTeamName;
  }

  public String getGuestTeamRank() {
    return guestTeamRank;
  }

  public void setGuestTeamRank(String guestTeamRank) {
    this.guestTeamRank = guestTeamRank;
  }

  public int getGuestTeamScore() {
    return guestTeamScore;
  }

  public void setGuestTeamScore(int guestTeamScore) {
    this.guestTeamScore = guestTeamScore;
  }

  public long getGuestTeamScoreEndTime() {
    return guestTeamScoreEndTime;
  }

  public void setGuestTeamScoreEndTime(long guestTeamScoreEndTime) {
    this.guestTeamScoreEndTime = guestTeamScoreEndTime;
  }

  /**
   * Returns the boolean column unchanged; it is named with get rather than is, matching
   * getHostTeamShow.
   */
  public boolean getGuestTeamShow() {
    return guestTeamShow;
  }

  public void setGuestTeamShow(boolean guestTeamShow) {
    this.guestTeamShow = guestTeamShow;
  }



  public int getHasAnchor() {
    return hasAnchor;
  }

  public void setHasAnchor(int hasAnchor) {
    this.hasAnchor = hasAnchor;
  }

  public int getHasHot() {
    return hasHot;
  }

  public void setHasHot(int hasHot) {
    this.hasHot = hasHot;
  }

  public int getHasLive() {
    return hasLive;
  }

  public void setHasLive(int hasLive) {
    this.hasLive = hasLive;
  }

  public int getHasNews() {
    return hasNews;
  }

  public void setHasNews(int hasNews) {
    this.hasNews = hasNews;
  }

  public int getHasTips() {
    return hasTips;
  }

  public void setHasTips(int hasTips) {
    this.hasTips = hasTips;
  }

  public int getHasVid() {
    return hasVid;
  }

  public void setHasVid(int hasVid) {
    this.hasVid = hasVid;
  }

  public int getHomeTeamNormalScore() {
    return homeTeamNormalScore;
  }

  public void setHomeTeamNormalScore(int homeTeamNormalScore) {
    this.homeTeamNormalScore = homeTeamNormalScore;
  }

  public int getHostCorner() {
    return hostCorner;
  }

  public void setHostCorner(int hostCorner) {
    this.hostCorner = hostCorner;
  }

  public int getHostCurrentDisk() {
    return hostCurrentDisk;
  }

  public void setHostCurrentDisk(int hostCurrentDisk) {
    this.hostCurrentDisk = hostCurrentDisk;
  }

  public String getHostGameScore() {
    return hostGameScore;
  }

  public void setHostGameScore(String hostGameScore) {
    this.hostGameScore = hostGameScore;
  }

  public int getHostHalfScore() {
    return hostHalfScore;
  }

  public void setHostHalfScore(int hostHalfScore) {
    this.hostHalfScore = hostHalfScore;
  }

  public String getHostTeamFullName() {
    return hostTeamFullName;
  }

  public void setHostTeamFullName(String hostTeamFullName) {
    this.hostTeamFullName = hostTeamFullName;
  }

  public int getHostTeamId() {
    return hostTeamId;
  }

  public void setHostTeamId(int hostTeamId) {
    this.hostTeamId = hostTeamId;
  }

  public String getHostTeamLogo() {
    return hostTeamLogo;
  }

  public void setHostTeamLogo(String hostTeamLogo) {
    this.hostTeamLogo = hostTeamLogo;
  }

  public String getHostTeamName() {
    return hostTeamName;
  }

  public void setHostTeamName(String hostTeamName) {
    this.hostTeamName = hostTeamName;
  }

  public String getHostTeamRank() {
    return hostTeamRank;
  }

  public void setHostTeamRank(String hostTeamRank) {
    this.hostTeamRank = hostTeamRank;
  }

  public int getHostTeamScore() {
    return hostTeamScore;
  }

  public void setHostTeamScore(int hostTeamScore) {
    this.hostTeamScore = hostTeamScore;
  }

  public long getHostTeamScoreEndTime() {
    return hostTeamScoreEndTime;
  }

  public void setHostTeamScoreEndTime(long hostTeamScoreEndTime) {
    this.hostTeamScoreEndTime = hostTeamScoreEndTime;
  }

  public boolean getHostTeamShow() {
    return hostTeamShow;
  }

  public void setHostTeamShow(boolean hostTeamShow) {
    this.hostTeamShow = hostTeamShow;
  }

  /**
   * Returns null for an object that has not been inserted or read from the table; after Room reads
   * a row, it holds that row's generated key.
   */
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getJcRound() {
    return jcRound;
  }

  public void setJcRound(String jcRound) {
    this.jcRound = jcRound;
  }

  public String getLeagueColor() {
    return leagueColor;
  }

  public void setLeagueColor(String leagueColor) {
    this.leagueColor = leagueColor;
  }

  public int getLeagueId() {
    return leagueId;
  }

  public void setLeagueId(int leagueId) {
    this.leagueId = leagueId;
  }

  public String getLeagueLevelColor() {
    return leagueLevelColor;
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

  public String getLeagueName() {
    return leagueName;
  }

  public void setLeagueName(String leagueName) {
    this.leagueName = leagueName;
  }

  /**
   * Returns -1 for an object built by the no-argument constructor whose level was never set, and
   * the stored value for rows read by Room.
   */
  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public int getLmtMode() {
    return lmtMode;
  }

  public void setLmtMode(int lmtMode) {
    this.lmtMode = lmtMode;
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

  public int getPeopleNum() {
    return peopleNum;
  }

  public void setPeopleNum(int peopleNum) {
    this.peopleNum = peopleNum;
  }

  public String getRound() {
    return round;
  }

  public void setRound(String round) {
    this.round = round;
  }

  public int getSeasonId() {
    return seasonId;
  }

  public void setSeasonId(int seasonId) {
    this.seasonId = seasonId;
  }

  public int getSide() {
    return side;
  }

  public void setSide(int side) {
    this.side = side;
  }

  public int getSportType() {
    return sportType;
  }

  public void setSportType(int sportType) {
    this.sportType = sportType;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  public String getStatusLable() {
    return statusLable;
  }

  public void setStatusLable(String statusLable) {
    this.statusLable = statusLable;
  }

  public String getTcGuestTeamName() {
    return tcGuestTeamName;
  }

  public void setTcGuestTeamName(String tcGuestTeamName) {
    this.tcGuestTeamName = tcGuestTeamName;
  }

  public String getTcHostTeamName() {
    return tcHostTeamName;
  }

  public void setTcHostTeamName(String tcHostTeamName) {
    this.tcHostTeamName = tcHostTeamName;
  }

  public String getTcLeagueName() {
    return tcLeagueName;
  }

  public void setTcLeagueName(String tcLeagueName) {
    this.tcLeagueName = tcLeagueName;
  }

  /**
   * Like the other time columns, this is a plain long with no unit conversion here; 0 is both the
   * default and a valid stored value.
   */
  public long getTimePlayed() {
    return timePlayed;
  }

  public void setTimePlayed(long timePlayed) {
    this.timePlayed = timePlayed;
  }

}
