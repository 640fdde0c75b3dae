/*
 * Serializable record of one match, with team ids, names and scores, league fields, a match time
 * and four o-value strings. The score getters and the three typed o-value getters replace empty
 * input with a default on read, while ids, names, league fields, the match time and ovalue come
 * back exactly as stored. Setters store values unchanged, so the defaults never reach the fields.
 */
package com.fenlelia.vip.baselib.api.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class HistoryMatchBean implements Serializable {
    private String guestTeamId;
    private String guestTeamName;
    private String guestTeamScore;
    private String hostTeamId;
    private String hostTeamName;
    private String hostTeamScore;
    private String leagueId;
    private String leagueName;
    private String matchId;
    private String matchTime;
    private String ovalue;
    private String ovalueForType1;
    private String ovalueForType2;
    private String ovalueForTypeX;

    /**
     * 检测如果为空，返回0.00
     */
    private String checkStringValue(String v) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both give "0.00"; a
        // string of spaces is not empty and is returned as is.
        return TextUtils.isEmpty(v) ? "0.00" : v;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamScore() {
        // Empty or null score gives "0" rather than "0.00", so scores and o-values use different
        // defaults; a non-numeric score such as "-" passes through unchanged.
        return TextUtils.isEmpty(guestTeamScore) ? "0" : guestTeamScore;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamScore() {
        return TextUtils.isEmpty(hostTeamScore) ? "0" : hostTeamScore;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getOvalue() {
        // Unlike the three typed variants, ovalue has no default and may be null.
        return ovalue;
    }

    public String getOvalueForType1() {
        // Example: ovalueForType1 null or "" gives "0.00", while "1.85" is returned as is; the
        // Type2 and TypeX getters work the same way.
        return checkStringValue(ovalueForType1);
    }

    public String getOvalueForType2() {
        return checkStringValue(ovalueForType2);
    }

    public String getOvalueForTypeX() {
        return checkStringValue(ovalueForTypeX);
    }


    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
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

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setOvalueForType1(String ovalueForType1) {
        this.ovalueForType1 = ovalueForType1;
    }

    public void setOvalueForType2(String ovalueForType2) {
        this.ovalueForType2 = ovalueForType2;
    }

    public void setOvalueForTypeX(String ovalueForTypeX) {
        this.ovalueForTypeX = ovalueForTypeX;
    }
}
