/*
 * Describes one match entry for a list adapter, holding league, team, season, timing, odds, tip
 * and information data. Through ListItem it reports item type 0, so it can share a list with
 * MatchTimeBean, which reports 1. Ids, time, type, sport type, season and information count are
 * primitives that read as 0 when never set. Every String getter goes through the private
 * defaultValue helper, so callers get "" instead of null, and getOds likewise never returns null.
 * Setters store values unchanged, and because the fields are package-private, same-package classes
 * can also write them directly.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.hxty2.entity.OdsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;

public class MatchItemWholeBean implements Serializable, ListItem {

    int leagueId;
    String leagueName;
    String enLeagueName;
    int hostTeamId;
    String hostTeamName;
    String guestTeamName;
    int guestTeamId;
    String enHostTeamName;
    String enGuestTeamName;
    int matchId;
    /**
     * A long, unlike the String matchTime of MatchInfoBean and MatchVOBean; its unit is whatever
     * the setter's caller supplies.
     */
    long matchTime;
    int type;

    public long getMatchTime() {
        return matchTime;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getType() {
        return type;
    }

    /**
     * Reads a field declared further down, which Java allows inside method bodies.
     */
    public int getSportType() {
        return sportType;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public String getEnHostTeamName() {
        return defaultValue(enHostTeamName);
    }

    public String getHostTeamLogo() {
        return defaultValue(hostTeamLogo);
    }

    public String getEnGuestTeamName() {
        return defaultValue(enGuestTeamName);
    }

    public String getEnLeagueName() {
        return defaultValue(enLeagueName);
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return defaultValue(leagueName);
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public String getGuestTeamLogo() {
        return defaultValue(guestTeamLogo);
    }

    public String getHostTeamName() {
        return defaultValue(hostTeamName);
    }

    public String getGuestTeamName() {
        return defaultValue(guestTeamName);
    }

    public String getHostTeamRank() {
        return defaultValue(hostTeamRank);
    }

    public String getGuestTeamRank() {
        return defaultValue(guestTeamRank);
    }

    /**
     * Maps null to "" and returns any other value as it is, empty or blank strings included; for
     * example, an unset hostTeamRank makes getHostTeamRank return "".
     */
    private String defaultValue(String defaultS) {
        return defaultS == null ? "" : defaultS;
    }

    String guestTeamLogo;
    String hostTeamLogo;
    String hostTeamRank;
    String guestTeamRank;
    int sportType;
    int seasonId;

    public List<OdsBean> getOds() {
        // When no list was set, this returns a fresh empty ArrayList that is not stored, so
        // elements added to it are lost; call setOds to keep a list. A list that was set is
        // returned by reference, so changes made through it alter this bean.
        return adO == null ? new ArrayList<>() : adO;
    }

    /**
     * Backing list for getOds and setOds; it is null until setOds is called.
     */
    List<OdsBean> adO;


    public String getRound() {
        return defaultValue(round);
    }

    public String getHasTips() {
        return defaultValue(hasTips);
    }

    public String getLeagueColor() {
        return defaultValue(leagueColor);
    }

    public String getLeagueLogo() {
        return defaultValue(leagueLogo);
    }

    public int getInformationCount() {
        return informationCount;
    }

    String round;
    String hasTips;
    String leagueColor;
    String leagueLogo;
    int informationCount;

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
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

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setRound(String round) {
        this.round = round;
    }

    /**
     * Stores the reference as given, null included, and getOds then reports a null as a new empty
     * list.
     */
    public void setOds(List<OdsBean> ods) {
        this.adO = ods;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public void setInformationCount(int informationCount) {
        this.informationCount = informationCount;
    }

    public void setHasTips(String hasTips) {
        this.hasTips = hasTips;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        // The fixed type 0 marks a match row; MatchTimeBean returns 1, so an adapter can tell the
        // two apart by this value.
        return 0;
    }
}
