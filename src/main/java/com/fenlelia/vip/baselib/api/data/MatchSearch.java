/*
 * Holds one tournament search result (names, season, sport and tournament ids) mapped from JSON.
 * Each String getter passes its field through ValueUtils.nullToEmpty. tintName is handled apart
 * from the rest because it is a CharSequence and may carry styled text.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class MatchSearch {

    @SerializedName("cnAlias")
    private String cnAlias;

    @SerializedName("cnName")
    private String cnName;

    /**
     * The ids are kept as Strings, so callers compare or parse them as text rather than as
     * numbers.
     */
    @SerializedName("seasonId")
    private String seasonId;

    @SerializedName("sportId")
    private String sportId;

    /**
     * This is declared as a CharSequence rather than a String, so a styled value such as a
     * Spannable set through setTintName keeps its styling when read back.
     */
    @SerializedName("tintName")
    private CharSequence tintName;

    @SerializedName("tournamentId")
    private String tournamentId;

    public String getCnAlias() {
        return ValueUtils.nullToEmpty(cnAlias);
    }

    public String getCnName() {
        return ValueUtils.nullToEmpty(cnName);
    }

    public String getSeasonId() {
        return ValueUtils.nullToEmpty(seasonId);
    }

    public String getSportId() {
        return ValueUtils.nullToEmpty(sportId);
    }

    /**
     * Null is checked inline here rather than through ValueUtils.nullToEmpty because the field is
     * a CharSequence. Any non-null value is returned as stored.
     */
    public CharSequence getTintName() {
        return tintName == null ? "" : tintName;
    }

    public String getTournamentId() {
        return ValueUtils.nullToEmpty(tournamentId);
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTintName(CharSequence tintName) {
        this.tintName = tintName;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }
}
