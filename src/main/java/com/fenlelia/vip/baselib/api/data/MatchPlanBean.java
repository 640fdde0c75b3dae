/*
 * Holds one scheduled match as mapped from JSON through the @SerializedName keys: both teams' ids,
 * names, logos and scores, timing, status, round, a list of anchors and whether the user has
 * booked the match. It implements Serializable, so an instance can be put into an Intent or Bundle
 * extra. Gson fills the fields by reflection, and the setters are for code that builds or changes
 * an instance by hand.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping members changes that value and makes previously serialized instances fail
 * to deserialize.
 */
public class MatchPlanBean implements Serializable {
    /**
     * Java serialization of this object also serializes this list and each AnchorInfoBean in it,
     * so those must be serializable too or writing throws NotSerializableException.
     */
    @SerializedName("anchorList")
    private List<AnchorInfoBean> anchorList;
    @SerializedName("guestTeamId")
    private int guestTeamId;
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("guestTeamScore")
    private int guestTeamScore;
    @SerializedName("hostTeamId")
    private int hostTeamId;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamScore")
    private int hostTeamScore;
    @SerializedName("matchId")
    private int matchId;
    /**
     * A long, so values beyond the int range survive parsing.
     */
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("round")
    private String round;
    @SerializedName("roundType")
    private String roundType;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("sportType")
    private int sportType;
    @SerializedName("status")
    private int status;
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("statusName")
    private String statusName;
    @SerializedName("timePlayed")
    private int timePlayed;
    /**
     * The getter is isUserIsAppointment, following the boolean isX pattern on the full field name.
     */
    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;

    public List<AnchorInfoBean> getAnchorList() {
        return this.anchorList;
    }

    public int getGuestTeamId() {
        return this.guestTeamId;
    }

    public String getGuestTeamLogo() {
        return this.guestTeamLogo;
    }

    public String getGuestTeamName() {
        return this.guestTeamName;
    }

    public int getGuestTeamScore() {
        return this.guestTeamScore;
    }

    public int getHostTeamId() {
        return this.hostTeamId;
    }

    public String getHostTeamLogo() {
        return this.hostTeamLogo;
    }

    public String getHostTeamName() {
        return this.hostTeamName;
    }

    public int getHostTeamScore() {
        return this.hostTeamScore;
    }

    public int getMatchId() {
        return this.matchId;
    }

    public long getMatchTime() {
        return this.matchTime;
    }

    public String getRound() {
        return this.round;
    }

    public String getRoundType() {
        return this.roundType;
    }

    public int getSportId() {
        return this.sportId;
    }

    public int getSportType() {
        return this.sportType;
    }

    public int getStatus() {
        return this.status;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public int getTimePlayed() {
        return this.timePlayed;
    }

    public boolean isUserIsAppointment() {
        return this.userIsAppointment;
    }

    public void setAnchorList(List<AnchorInfoBean> anchorList) {
        this.anchorList = anchorList;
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

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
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

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    /**
     * An int overload that widens to long. For example, setMatchTime(5) picks this overload
     * because of the int literal, but either overload stores the same 5L.
     */
    public void setMatchTime(int matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * The long overload is the one to use for values above Integer.MAX_VALUE, since an int
     * argument cannot carry them.
     */
    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setRoundType(String roundType) {
        this.roundType = roundType;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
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

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
