/*
 * Describes one match as delivered in JSON: both teams' logos, names and scores, league details,
 * status and timing, the user's follow and appointment flags, and the list of AnchorInfo2 rooms
 * for the match. Gson fills the annotated fields by reflection. Most String getters turn null into
 * "" through defalutValue, while getAnchorId delegates to ValueUtils.nullToEmpty, and
 * getLeagueColor and getSportType return the raw value. getAnchors returns a fresh empty list when
 * none was sent. enableAppointment() is recomputed on each call from matchTime and the device
 * clock, so its answer changes over time without any field changing.
 */
package com.fenlelia.vip.baselib.data.live.data.anchor.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

 public class MatchInfo{

    private String matchDate;

    public String getMatchDate(){
        return defalutValue(matchDate);
    }

    public void setMatchDate(String matchDate){
        this.matchDate = matchDate;
    }

    private long matchDateLong;
    public long getMatchDateLong() {return matchDateLong;}

    public void setMatchDateLong(long matchDateLong) {this.matchDateLong = matchDateLong;}

    @SerializedName("anchorId")
    private String anchorId;                    //主播ID

    @SerializedName("anchors")
    private List<AnchorInfo2> anchors;           //直播间主播信息

    /**
     * Flag taken from the JSON as is. The enableAppointment() method below decides from matchTime
     * and the clock instead of reading this field, so the two answers can differ.
     */
    @SerializedName("enableAppointment")
    private boolean enableAppointment;   //是否能预约

    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;          //用户是否已预约,true:已预约

    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;               //客队logo

    @SerializedName("guestTeamName")
    private String guestTeamName;               //客队名字

    @SerializedName("guestTeamScore")
    private String guestTeamScore;              //客队得分

    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;                //主队logo

    @SerializedName("hostTeamName")
    private String hostTeamName;                //主队名字

    @SerializedName("hostTeamScore")
    private String hostTeamScore;               //主队得分

    @SerializedName("isFollow")
    private String isFollow;                    //是否关注

    @SerializedName("leagueColor")
    private String leagueColor;                 //联赛的颜色值

    @SerializedName("leagueLogo")
    private String leagueLogo;                  //联赛logo

    @SerializedName("leagueName")
    private String leagueName;                  //联赛名

    /**
     * Primitive boolean, so it reads false when the JSON omits the key. Its accessors are named
     * isLast() and setLast().
     */
    @SerializedName("isLast")
    private boolean isLast;

    @SerializedName("matchId")
    private String matchId;                     //比赛Id

    @SerializedName("matchTime")
    private String matchTime;                   //比赛开始日期时间

    @SerializedName("round")
    private String round;

    @SerializedName("sportType")
    private String sportType;

    @SerializedName("status")
    private String status;                      //比赛状态

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("timePlayed")
    private String timePlayed;

    private String defalutValue(String str) {
        return str == null ? "" :str;
    }

    /**
     * Reads matchTime as epoch milliseconds via NumberUtils.parseLong and subtracts the current
     * time. The difference must be strictly greater than 300000 ms. Example: with the clock at
     * 1000000, matchTime "1400000" gives 400000, which is true, while "1300000" gives exactly
     * 300000, which is false.
     */
    private static boolean isStartingLater(String matchTime) {
        return NumberUtils.parseLong(matchTime) - System.currentTimeMillis() > 300000L;
    }

    /**
     * 判断比赛时间是否可以预约
     *
     * @return true , 表示距离比赛开始大于5分钟，可以预约
     */
    public boolean enableAppointment() {
        // Goes through getMatchTime, so a null matchTime reaches the parser as "" rather than
        // null. The clock is read anew on every call, and nothing is cached.
        return isStartingLater(getMatchTime());
    }

    public String getAnchorId() {
        return ValueUtils.nullToEmpty(anchorId);
    }

    /**
     * Copies the field to a local variable before the null test. It then returns either the stored
     * list itself, so changes made by the caller alter this object, or a new empty ArrayList that
     * is never stored. Items added to that empty list are lost, and the next call returns another
     * new list.
     */
    public List<AnchorInfo2> getAnchors() {
        List<AnchorInfo2> anchors = this.anchors;
        return anchors == null ? new ArrayList<>() : anchors;
    }

    public String getGuestTeamLogo() {
        return defalutValue(guestTeamLogo);
    }

    public String getGuestTeamName() {
        return defalutValue(guestTeamName);
    }

    public String getGuestTeamScore() {
        return defalutValue(guestTeamScore);
    }

    public String getHostTeamLogo() {
        return defalutValue(hostTeamLogo);
    }

    public String getHostTeamName() {
        return defalutValue(hostTeamName);
    }

    public String getHostTeamScore() {
        return defalutValue(hostTeamScore);
    }

    public String getIsFollow() {
        return defalutValue(isFollow);
    }

    /**
     * Unlike most getters here, this returns null when the JSON omits leagueColor, so callers must
     * check for null before using it.
     */
    public String getLeagueColor() {
        return leagueColor;
    }

    public String getLeagueLogo() {
        return defalutValue(leagueLogo);
    }

    public String getLeagueName() {
        return defalutValue(leagueName);
    }

    public String getMatchId() {
        return defalutValue(matchId);
    }

    public String getMatchTime() {
        return defalutValue(matchTime);
    }

    public String getRound() {
        return defalutValue(round);
    }

    /**
     * Also returns the raw field, so the result is null when sportType was not sent.
     */
    public String getSportType() {
        return sportType;
    }

    public String getStatus() {
        return defalutValue(status);
    }

    public String getStatusCode() {
        return defalutValue(statusCode);
    }

    public String getTimePlayed() {
        return defalutValue(timePlayed);
    }

    public boolean isLast() {
        return isLast;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchors(List<AnchorInfo2> anchors) {
        this.anchors = anchors;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTimePlayed(String timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
