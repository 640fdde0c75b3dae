/*
 * Holds four lists of IndexLableLetterBean that Gson fills from the JSON keys cupTeams,
 * leaguTeams, leagues and players, each exposed through a getter and setter that pass the
 * reference straight through. A key missing from the JSON leaves its list null, so callers should
 * check each list before iterating.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OutSideLableGroupBean implements Serializable {

    @SerializedName("cupTeams")
    private List<IndexLableLetterBean> cupTeams;
    /**
     * The key is spelled leaguTeams both here and in the accessors; changing this string would
     * stop Gson from matching that JSON field.
     */
    @SerializedName("leaguTeams")
    private List<IndexLableLetterBean> leaguTeams;
    @SerializedName("leagues")
    private List<IndexLableLetterBean> leagues;
    @SerializedName("players")
    private List<IndexLableLetterBean> players;

    public List<IndexLableLetterBean> getCupTeams() {
        return cupTeams;
    }

    public List<IndexLableLetterBean> getLeaguTeams() {
        return leaguTeams;
    }

    public List<IndexLableLetterBean> getLeagues() {
        return leagues;
    }

    public List<IndexLableLetterBean> getPlayers() {
        return players;
    }

    public void setCupTeams(List<IndexLableLetterBean> cupTeams) {
        this.cupTeams = cupTeams;
    }

    public void setLeaguTeams(List<IndexLableLetterBean> leaguTeams) {
        this.leaguTeams = leaguTeams;
    }

    public void setLeagues(List<IndexLableLetterBean> leagues) {
        this.leagues = leagues;
    }

    public void setPlayers(List<IndexLableLetterBean> players) {
        this.players = players;
    }
}
