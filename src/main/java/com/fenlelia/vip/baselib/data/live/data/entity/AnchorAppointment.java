/*
 * Gson-mapped appointment record for one match: the two teams' names and logos, match and order
 * ids, sport, date and time, status text and code, tournament name, and whether the user has
 * booked it. Every String getter passes its field through ValueUtils.nullToEmpty before returning
 * it. The setters store values unchanged, so that handling applies only on the way out.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

/**预约数据*/
public class AnchorAppointment {
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    private String matchDate;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("status")
    private String status;
    /**
     * status and statusCode are separate keys, both kept as text; Gson's string adapter also
     * accepts a JSON number here, so 2 arrives as "2".
     */
    @SerializedName("statusCode")
    private String statusCode;
    @SerializedName("tournamentName")
    private String tournamentName;
    /**
     * A primitive boolean: when the key is absent or its value is JSON null, Gson leaves it at the
     * Java default false, so a missing flag reads as false.
     */
    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;

    public String getGuestTeamLogo() {
        return ValueUtils.nullToEmpty(guestTeamLogo);
    }

    public String getGuestTeamName() {
        return ValueUtils.nullToEmpty(guestTeamName);
    }

    public String getHostTeamLogo() {
        return ValueUtils.nullToEmpty(hostTeamLogo);
    }

    public String getHostTeamName() {
        return ValueUtils.nullToEmpty(hostTeamName);
    }

    public String getMatchDate() {
        return ValueUtils.nullToEmpty(matchDate);
    }

    public String getMatchId() {
        return ValueUtils.nullToEmpty(matchId);
    }

    public String getMatchTime() {
        return ValueUtils.nullToEmpty(matchTime);
    }

    public String getOrderId() {
        return ValueUtils.nullToEmpty(orderId);
    }

    public String getSportId() {
        return ValueUtils.nullToEmpty(sportId);
    }

    public String getStatus() {
        return ValueUtils.nullToEmpty(status);
    }

    public String getStatusCode() {
        return ValueUtils.nullToEmpty(statusCode);
    }

    public String getTournamentName() {
        return ValueUtils.nullToEmpty(tournamentName);
    }

    /**
     * Returns the raw primitive, so there is no null case to handle here, unlike the String
     * getters above.
     */
    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
