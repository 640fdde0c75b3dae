/*
 * Describes one match row for a list and is shaped for Gson, whose SerializedName keys fix the
 * JSON names, so Java names can differ from the wire: matchType reads sportId and leagueId reads
 * tournamentId. getItemType fulfils ListItem by returning itemType, for which the ITEM_ constants
 * are the declared values. getBo and the score getters route their raw strings through
 * StringDefaults.orZero before returning, while toString prints the stored fields.
 */
package com.fenlelia.vip.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import adapter.ListItem;
import app.util.StringDefaults;

public class MatchItem implements ListItem {
    
    /**
     * Values for itemType; a fresh item reports ITEM_DEFAULT because an unset int field is 0.
     */
    public static final int ITEM_DEFAULT = 0;
    
    public static final int ITEM_FINISH = 1;
    
    public static final int ITEM_STATE = 2;
    
    /**
     * itemType and itemState are separate fields, the int that getItemType returns and a free
     * string, so setting one leaves the other unchanged.
     */
    @SerializedName("itemType")
    private int itemType;
    /**
     * 赛事类型
     */
    @SerializedName("sportId")
    private int matchType;
    
    /**
     * matchId is a String here, while MatchSurvey holds its matchId as an int, so convert one side
     * before comparing them.
     */
    @SerializedName("matchId")
    private String matchId;
    
    /**
     * 比赛开赛时间
     */
    @SerializedName("matchTime")
    private long matchTime;
    
    /**
     * bo is stored raw; getBo returns it after StringDefaults.orZero, while setBo and toString use
     * the raw value.
     */
    @SerializedName("bo")
    private String bo;
    
    /**
     * 比赛状态
     */
    @SerializedName("status")
    private int status;
    
    /**
     * statusCode is an int here but a String in MatchDataItem, so values copied between the two
     * need conversion.
     */
    @SerializedName("statusCode")
    private int statusCode;
    
    /**
     * 比赛时长
     */
    @SerializedName("timePlayed")
    private int timePlayed;
    
    /**
     * 主队得分
     */
    @SerializedName("hostScore")
    private String hostScore;
    
    /**
     * 客队得分
     */
    @SerializedName("awayScore")
    private String awayScore;
    
    /**
     * 主队战斗力
     */
    @SerializedName("hostBattleScore")
    private String hostBattleScore;
    
    /**
     * 客队战斗力
     */
    @SerializedName("awayBattleScore")
    private String awayBattleScore;
    
    /**
     * 主队Id
     */
    @SerializedName("hostId")
    private String hostId;
    
    /**
     * 客队Id
     */
    @SerializedName("awayId")
    private String awayId;
    
    /**
     * 主队名字
     */
    @SerializedName("hostName")
    private String hostName;
    
    /**
     * 主队Logo
     */
    @SerializedName("hostLogo")
    private String hostLogo;
    
    /**
     * 客队Logo
     */
    @SerializedName("awayLogo")
    private String awayLogo;
    
    /**
     * 客队名
     */
    @SerializedName("awayName")
    private String awayName;
    
    /**
     * 赛事ID
     */
    @SerializedName("tournamentId")
    private String leagueId;
    
    /**
     * 赛事名
     */
    @SerializedName("tournamentName")
    private String leagueName;
    
    /**
     * 胜利方
     */
    @SerializedName("winner")
    private int winner;
    
    @SerializedName("lmtMode")
    private int lmtMode;
    
    /**
     * 有无LIVE
     */
    @SerializedName("hasLive")
    private int hasLive;
    
    /**
     * 有无嘉宾
     */
    @SerializedName("hasAnchor")
    private int hasAnchor;
    
    /**
     * hasLive, hasAnchor and hasFollow are int flags rather than booleans, so compare them against
     * a number.
     */
    @SerializedName("hasFollow")
    private int hasFollow;
    
    /**
     * Achievement lists arrive as JSON arrays of integers and stay null when the key is absent;
     * the getters return this same list object, so a caller's edits change this item.
     */
    @SerializedName("hostAchieveList")
    private List<Integer> hostAchieveList;
    
    @SerializedName("awayAchieveList")
    private List<Integer> awayAchieveList;
    /**
     * 赛事logo
     */
    @SerializedName("tournamentLogo")
    private String tournamentLogo;

    /**
     * matchTimeStr is independent of matchTime; nothing here derives one from the other, so
     * updating the long timestamp leaves this text unchanged.
     */
    @SerializedName("matchTimeStr")
    private String matchTimeStr;

    /**
     * 金币领先
     */
    @SerializedName("hostGoldLead")
    private int hostGoldLead;

    /**
     * Mirrors hostGoldLead for the away side; both stay 0 when the JSON omits them.
     */
    @SerializedName("awayGoldLead")
    private int awayGoldLead;

    @SerializedName("itemState")
    private String itemState;

    /**
     * 比赛状态-详细描述
     */
    @SerializedName("matchStatusStr")
    private String matchStatusStr;

    /**
     * teamChange, hot and isScorePush are public and initialized, so when Gson builds the item
     * through the implicit no-argument constructor they keep 0, 0 and false if the JSON omits
     * their keys.
     */
    @SerializedName("teamChange")
    public int teamChange = 0;

    /**
     * 是否热门赛事
     */
    @SerializedName("hot")
    public int hot = 0;

    /**
     * 比分推送
     */
    @SerializedName("isScorePush")
    public boolean isScorePush = false;

    /**
     * 用户头像
     */
    private String headImgUrl;

    /**
     * 嘉宾Id
     */
    private String anchorId;



    //相关get和set方法
    public String getAnchorId() {
        // headImgUrl and anchorId carry no SerializedName, so Gson uses the field names themselves
        // as JSON keys.
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }
    
    public void setTournamentLogo(String tournamentLogo) {
        this.tournamentLogo = tournamentLogo;
    }
    
    public String getItemState() {
        return itemState;
    }
    
    public void setItemState(String itemState) {
        this.itemState = itemState;
    }
    
    public int getHostGoldLead() {
        return hostGoldLead;
    }
    
    public void setHostGoldLead(int hostGoldLead) {
        this.hostGoldLead = hostGoldLead;
    }
    
    public int getAwayGoldLead() {
        return awayGoldLead;
    }
    
    public void setAwayGoldLead(int awayGoldLead) {
        this.awayGoldLead = awayGoldLead;
    }
    
    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }
    
    public void setHostAchieveList(List<Integer> hostAchieveList) {
        this.hostAchieveList = hostAchieveList;
    }
    
    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }
    
    public void setAwayAchieveList(List<Integer> awayAchieveList) {
        this.awayAchieveList = awayAchieveList;
    }
    
    public int getHasFollow() {
        return hasFollow;
    }
    
    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }
    
    public int getHasLive() {
        return hasLive;
    }
    
    public void setHasLive(int hasLive) {
        this.hasLive = hasLive;
    }
    
    public int getHasAnchor() {
        return hasAnchor;
    }
    
    public void setHasAnchor(int hasAnchor) {
        this.hasAnchor = hasAnchor;
    }
    
    @Override
    public int getItemType() {
        // Returns the stored int unchanged: 0 unless the JSON or setItemType supplied another
        // value.
        return itemType;
    }
    
    public int getMatchType() {
        // matchType is bound to the JSON key sportId, so this getter and setMatchType work on that
        // sport id.
        return matchType;
    }
    
    public String getMatchId() {
        return matchId;
    }
    
    public long getMatchTime() {
        // matchTime is a long here, whereas MatchDataItem keeps its matchTime as a String.
        return matchTime;
    }
    
    public String getBo() {
        return StringDefaults.orZero(bo);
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
    
    public String getHostScore() {
        // getBo and the four score getters are the only ones that use orZero; every other string
        // getter returns its field as stored.
        return StringDefaults.orZero(hostScore);
    }
    
    public String getAwayScore() {
        return StringDefaults.orZero(awayScore);
    }
    
    public String getHostBattleScore() {
        return StringDefaults.orZero(hostBattleScore);
    }
    
    public String getAwayBattleScore() {
        return StringDefaults.orZero(awayBattleScore);
    }
    
    public String getHostId() {
        return hostId;
    }
    
    public String getAwayId() {
        return awayId;
    }
    
    public String getHostName() {
        return hostName;
    }
    
    public String getHostLogo() {
        return hostLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }
    
    public String getAwayName() {
        return awayName;
    }
    
    public String getLeagueId() {
        // leagueId and leagueName come from the JSON keys tournamentId and tournamentName, while
        // tournamentLogo keeps its own name.
        return leagueId;
    }
    
    public String getLeagueName() {
        return leagueName;
    }
    
    public int getWinner() {
        return winner;
    }
    
    public int getLmtMode() {
        return lmtMode;
    }
    
    public String getMatchTimeStr() {
        return matchTimeStr;
    }
    
    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }
    
    public String getMatchStatusStr() {
        return matchStatusStr;
    }
    
    public void setMatchStatusStr(String matchStatusStr) {
        this.matchStatusStr = matchStatusStr;
    }
    
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    
    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
    
    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }
    
    public void setBo(String bo) {
        this.bo = bo;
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
    
    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }
    
    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }
    
    public void setHostBattleScore(String hostBattleScore) {
        this.hostBattleScore = hostBattleScore;
    }
    
    public void setAwayBattleScore(String awayBattleScore) {
        this.awayBattleScore = awayBattleScore;
    }
    
    public void setHostId(String hostId) {
        this.hostId = hostId;
    }
    
    public void setAwayId(String awayId) {
        this.awayId = awayId;
    }
    
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }
    
    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }
    
    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }
    
    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }
    
    public void setWinner(int winner) {
        this.winner = winner;
    }
    
    public void setLmtMode(int lmtMode) {
        this.lmtMode = lmtMode;
    }
    
    @Override
    public String toString() {
        // Omits tournamentLogo, matchTimeStr, both gold leads, itemState, matchStatusStr,
        // teamChange, hot, isScorePush, headImgUrl and anchorId, and prints bo and the scores raw
        // rather than through their getters.
        return "MatchItem{" +
                "itemType=" + itemType +
                ", matchType=" + matchType +
                ", matchId='" + matchId + '\'' +
                ", matchTime=" + matchTime +
                ", bo=" + bo +
                ", status=" + status +
                ", statusCode=" + statusCode +
                ", timePlayed=" + timePlayed +
                ", hostScore=" + hostScore +
                ", awayScore=" + awayScore +
                ", hostBattleScore=" + hostBattleScore +
                ", awayBattleScore=" + awayBattleScore +
                ", hostId='" + hostId + '\'' +
                ", awayId='" + awayId + '\'' +
                ", hostName='" + hostName + '\'' +
                ", awayName='" + awayName + '\'' +
                ", hostLogo='" + hostLogo + '\'' +
                ", awayLogo='" + awayLogo + '\'' +
                ", leagueId='" + leagueId + '\'' +
                ", leagueName='" + leagueName + '\'' +
                ", winner=" + winner +
                ", lmtMode=" + lmtMode +
                ", hasLive=" + hasLive +
                ", hasAnchor=" + hasAnchor +
                ", hasFollow=" + hasFollow +
                ", hostAchieveList=" + hostAchieveList +
                ", awayAchieveList=" + awayAchieveList +
                '}';
    }
}
