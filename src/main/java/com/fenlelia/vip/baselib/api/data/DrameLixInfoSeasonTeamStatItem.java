/*
 * Describes one season statistic that pairs a team with a second team, each with an id, name, logo
 * and description, read from JSON by Gson. Eight getters pass their field through
 * ValueUtils.nullToEmpty, so their callers never see null for a missing key. getName instead
 * returns the raw field, which may be null. Setters store values unchanged, and null handling
 * happens only on read.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class DrameLixInfoSeasonTeamStatItem {
    @SerializedName("name")
    private String name;

    /**
     * Each second-team field reads back through nullToEmpty, so an entry without a second team
     * still yields non-null strings rather than null.
     */
    @SerializedName("secondTeamDesc")
    private String secondTeamDesc;

    @SerializedName("secondTeamId")
    private String secondTeamId;

    @SerializedName("secondTeamLogo")
    private String secondTeamLogo;

    @SerializedName("secondTeamName")
    private String secondTeamName;

    @SerializedName("teamDesc")
    private String teamDesc;

    @SerializedName("teamId")
    private String teamId;

    @SerializedName("teamLogo")
    private String teamLogo;

    @SerializedName("teamName")
    private String teamName;

    /**
     * Unlike every other getter here, this one has no null guard, so code that formats or compares
     * the name must check for null itself.
     */
    public String getName() {
        return name;
    }

    public String getSecondTeamDesc() {
        return ValueUtils.nullToEmpty(secondTeamDesc);
    }

    public String getSecondTeamId() {
        return ValueUtils.nullToEmpty(secondTeamId);
    }

    public String getSecondTeamLogo() {
        return ValueUtils.nullToEmpty(secondTeamLogo);
    }

    public String getSecondTeamName() {
        return ValueUtils.nullToEmpty(secondTeamName);
    }

    public String getTeamDesc() {
        return ValueUtils.nullToEmpty(teamDesc);
    }

    public String getTeamId() {
        return ValueUtils.nullToEmpty(teamId);
    }

    public String getTeamLogo() {
        return ValueUtils.nullToEmpty(teamLogo);
    }

    public String getTeamName() {
        return ValueUtils.nullToEmpty(teamName);
    }

    /**
     * A null stored here is returned as null, whereas the same null stored through any other
     * setter reads back as the nullToEmpty result.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setSecondTeamDesc(String secondTeamDesc) {
        this.secondTeamDesc = secondTeamDesc;
    }

    public void setSecondTeamId(String secondTeamId) {
        this.secondTeamId = secondTeamId;
    }

    public void setSecondTeamLogo(String secondTeamLogo) {
        this.secondTeamLogo = secondTeamLogo;
    }

    public void setSecondTeamName(String secondTeamName) {
        this.secondTeamName = secondTeamName;
    }

    public void setTeamDesc(String teamDesc) {
        this.teamDesc = teamDesc;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
