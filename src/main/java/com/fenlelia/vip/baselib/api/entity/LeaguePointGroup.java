/*
 * Bundles a tournament's standings as three LeaguePoint lists (all, host and guest), plus cup
 * groups, a logo URL and four name fields. The name fields have no setters here.
 * getTournamentCnName picks one of them for display.
 */
package com.fenlelia.vip.baselib.api.entity;

import android.text.TextUtils;

import java.util.List;

public class LeaguePointGroup {
    private List<LeaguePoint> all;
    private List<LeaguePoint> host;
    private List<LeaguePoint> guest;
    List<LeagueCup> cupAll;
    String tournamentLogoUrl;
    String tournamentCnName;
    String tournamentCnAlias;
    String tournamentEnName;
    String tournamentEnAlias;


    public List<LeaguePoint> getAll() {
        return all;
    }

    public List<LeagueCup> getCupAll() {
        return cupAll;
    }

    public List<LeaguePoint> getGuest() {
        return guest;
    }

    public List<LeaguePoint> getHost() {
        return host;
    }

    public String getTournamentCnName() {
        // Checks tournamentCnName, tournamentCnAlias, tournamentEnName and tournamentEnAlias in
        // that order and returns the first that is not empty. TextUtils.isEmpty treats both null
        // and "" as missing. With tournamentCnName "" and tournamentCnAlias "A" the result is "A",
        // and with all four missing it is "".
        if (!TextUtils.isEmpty(tournamentCnName)) {
            return tournamentCnName;
        } else if (!TextUtils.isEmpty(tournamentCnAlias)) {
            return tournamentCnAlias;
        } else if (!TextUtils.isEmpty(tournamentEnName)) {
            return tournamentEnName;
        } else if (!TextUtils.isEmpty(tournamentEnAlias)) {
            return tournamentEnAlias;
        } else {
            return "";
        }
    }

    public String getTournamentLogoUrl() {
        // Returned as stored with no fallback, so it is null when unset.
        return tournamentLogoUrl;
    }

    public void setAll(List<LeaguePoint> all) {
        this.all = all;
    }

    public void setCupAll(List<LeagueCup> cupAll) {
        this.cupAll = cupAll;
    }

    public void setGuest(List<LeaguePoint> guest) {
        this.guest = guest;
    }

    public void setHost(List<LeaguePoint> host) {
        this.host = host;
    }

    public void setTournamentLogoUrl(String tournamentLogoUrl) {
        this.tournamentLogoUrl = tournamentLogoUrl;
    }
}
