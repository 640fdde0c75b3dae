/*
 * Represents one selectable league entry in a match filter, with its id, name, a count and a
 * selection flag that callers can toggle through setSelected.
 */
package com.fenlelia.vip.hxty3.model;

import com.google.gson.annotations.SerializedName;

import codec.StringDecoder;

public class MatchFilter {

    /**
     * The JSON keys are tournamenId and tournamenName while the Java names say league; keep the
     * annotation strings unchanged when renaming these fields.
     */
    @SerializedName("tournamenId")
    private String leagueId;

    @SerializedName("tournamenName")
    private String leagueName;

    @SerializedName("number")
    private int number;

    @SerializedName("selected")
    private boolean selected;

    public String getLeagueId() {
        return this.leagueId;
    }

    public String getLeagueName() {
        return this.leagueName;
    }

    public int getNumber() {
        return this.number;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String toString() {
        // Prints number first, then id and name each closed by a quote, then selected and a
        // closing brace, with decoded labels between them.
        return StringDecoder.decode("", "") + this.number + StringDecoder.decode("", "") + this.leagueId + '\'' + StringDecoder.decode("", "") + this.leagueName + '\'' + StringDecoder.decode("", "") + this.selected + '}';
    }
}
