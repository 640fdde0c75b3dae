/*
 * Holds one row of a club's season schedule as plain mutable fields, each with a getter and
 * setter. getItemType fulfils ListItem, so a list adapter reading these rows can pick the row
 * layout from the stored itemType, and the other fields are only data for that row. A new instance
 * has matchTime 0, itemType and status 0, and every String null until set.
 */
package com.fenlelia.vip.hxty1.ui.profile.data;

import adapter.ListItem;
import java.io.Serializable;

/**
 * One match of a club's season schedule (or a month header row, by item type).
 */
public class ClubSeasonAgendaBean implements ListItem, Serializable {
    /**
     * Kept as a raw long that the class never converts or checks, so its unit is whatever the
     * setter was given.
     */
    private long matchTime;
    /**
     * Returned unchanged by getItemType, so whatever decides a row's kind must set this field.
     */
    private int itemType;
    private String zhDayName;
    private String leagueName;
    private String round;
    private int status;
    /**
     * Both scores are Strings, so an empty or non-numeric value can be stored, and the class does
     * no arithmetic on them.
     */
    private String hostTeamScore;
    private String guestTeamScore;
    private String hostTeamLogo;
    private String guestTeamLogo;
    private String hostTeamName;
    private String guestTeamName;

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getZhDayName() {
        return zhDayName;
    }

    public void setZhDayName(String zhDayName) {
        this.zhDayName = zhDayName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

}
