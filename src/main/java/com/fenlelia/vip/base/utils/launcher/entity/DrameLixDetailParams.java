/*
 * Serializable parameter object carrying a sport type, a league id and a season id, whose Gson
 * names match the field names, plus a tab index.
 */
package com.fenlelia.vip.base.utils.launcher.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.io.Serializable;

public class DrameLixDetailParams implements Serializable {

    public DrameLixDetailParams(int sportType, String leagueId, String seasonId) {
        this.sportType = sportType;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    @SerializedName("sportType")
    private int sportType;

    @SerializedName("leagueId")
    private String leagueId;

    @SerializedName("seasonId")
    private String seasonId;

    /**
     * The constructor does not set this, so it stays 0 until setTabIndex is called.
     */
    private int tabIndex;

    /**
     * The string getters pass the stored value through ValueUtils.nullToEmpty. The setters keep
     * whatever they are given, null included.
     */
    public String getLeagueId() {
        return ValueUtils.nullToEmpty(leagueId);
    }

    public String getSeasonId() {
        return ValueUtils.nullToEmpty(seasonId);
    }

    public int getSportType() {
        return sportType;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
