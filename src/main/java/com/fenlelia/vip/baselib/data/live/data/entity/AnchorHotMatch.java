/*
 * Maps one hot-match record from Gson-parsed JSON: the two teams, their scores and logos, league
 * and timing fields, a nested list of AnchorInfo entries, and a flag for whether the user has
 * booked the match. Most string getters route through defaultValue so callers get "" instead of
 * null. getStatusLable returns its field directly, and getList returns a fresh empty list when the
 * field is absent. Setters store values as given. Gson writes the fields directly and does not
 * call the setters.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.anchor.AnchorInfo;

import java.util.ArrayList;
import java.util.List;

public class AnchorHotMatch {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    /**
     * Both scores are text, as are matchTime and round. Comparing or adding scores needs parsing,
     * and a missing score reads as "".
     */
    @SerializedName("guestTeamScore")
    private String guestTeamScore;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    @SerializedName("isFocus")
    private String isFocus;
    @SerializedName("isLive")
    private String isLive;
    @SerializedName("leagueName")
    private String leagueName;
    /**
     * This is the only nested object list in the class. Gson builds each element from the matching
     * JSON array entries using the AnchorInfo type.
     */
    @SerializedName("list")
    private List<AnchorInfo> list;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("matchType")
    private String matchType;
    @SerializedName("openDate")
    private String openDate;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("round")
    private String round;
    @SerializedName("sportType")
    private String sportType;
    @SerializedName("status")
    private String status;
    @SerializedName("statusLable")
    private String statusLable;
    @SerializedName("tcLeagueNick")
    private String tcLeagueNick;
    /**
     * This is a primitive boolean, so a missing or null key leaves it false. A false value
     * therefore cannot be told apart from a key that was never sent.
     */
    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;

    /**
     * Turns null into "" for the string getters that use it. Non-null values, including empty
     * strings, pass through unchanged.
     */
    private String defaultValue(String str) {
        return str == null ? "" : str;
    }

    public String getAnchorId() {
        return defaultValue(anchorId);
    }

    public String getGuestTeamLogo() {
        return defaultValue(guestTeamLogo);
    }

    public String getGuestTeamName() {
        return defaultValue(guestTeamName);
    }

    public String getGuestTeamScore() {
        return defaultValue(guestTeamScore);
    }

    public String getHostTeamLogo() {
        return defaultValue(hostTeamLogo);
    }

    public String getHostTeamName() {
        return defaultValue(hostTeamName);
    }

    public String getHostTeamScore() {
        return defaultValue(hostTeamScore);
    }

    public String getIsFocus() {
        return defaultValue(isFocus);
    }

    public String getIsLive() {
        return defaultValue(isLive);
    }

    public String getLeagueName() {
        return defaultValue(leagueName);
    }

    /**
     * A null list yields a new empty ArrayList that is not stored, so adding to it has no effect
     * on this object. A non-null list is returned as the live instance.
     */
    public List<AnchorInfo> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public String getMatchId() {
        return defaultValue(matchId);
    }

    public String getMatchTime() {
        return defaultValue(matchTime);
    }

    public String getMatchType() {
        return defaultValue(matchType);
    }

    public String getOpenDate() {
        return defaultValue(openDate);
    }

    public String getRoomId() {
        return defaultValue(roomId);
    }

    public String getRound() {
        return defaultValue(round);
    }

    public String getSportType() {
        return defaultValue(sportType);
    }

    public String getStatus() {
        return defaultValue(status);
    }

    /**
     * Unlike its neighbours, this getter skips defaultValue, so it returns null when the key was
     * missing. Callers that call string methods on the result must check for null first.
     */
    public String getStatusLable() {
        return statusLable;
    }

    public String getTcLeagueNick() {
        return defaultValue(tcLeagueNick);
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    /**
     * Setters assign without checks. A null assigned here is masked again by the matching getter,
     * except for statusLable.
     */
    public void setAnchorId(String str) {
        this.anchorId = str;
    }

    public void setGuestTeamLogo(String str) {
        this.guestTeamLogo = str;
    }

    public void setGuestTeamName(String str) {
        this.guestTeamName = str;
    }

    public void setGuestTeamScore(String str) {
        this.guestTeamScore = str;
    }

    public void setHostTeamLogo(String str) {
        this.hostTeamLogo = str;
    }

    public void setHostTeamName(String str) {
        this.hostTeamName = str;
    }

    public void setHostTeamScore(String str) {
        this.hostTeamScore = str;
    }

    public void setIsFocus(String str) {
        this.isFocus = str;
    }

    public void setIsLive(String str) {
        this.isLive = str;
    }

    public void setLeagueName(String str) {
        this.leagueName = str;
    }

    public void setList(List<AnchorInfo> list) {
        this.list = list;
    }

    public void setMatchId(String str) {
        this.matchId = str;
    }

    public void setMatchTime(String str) {
        this.matchTime = str;
    }

    public void setMatchType(String str) {
        this.matchType = str;
    }

    public void setOpenDate(String str) {
        this.openDate = str;
    }

    public void setRoomId(String str) {
        this.roomId = str;
    }

    public void setRound(String str) {
        this.round = str;
    }

    public void setSportType(String str) {
        this.sportType = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setStatusLable(String str) {
        this.statusLable = str;
    }

    public void setTcLeagueNick(String str) {
        this.tcLeagueNick = str;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
