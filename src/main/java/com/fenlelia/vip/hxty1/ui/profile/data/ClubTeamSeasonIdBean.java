/*
 * Holds a season id, a team id and a type as three private strings, read and written only through
 * getters and setters.
 */
package com.fenlelia.vip.hxty1.ui.profile.data;

public class ClubTeamSeasonIdBean {
    private String seasonId;
    private String teamId;
    private String type;

    public String getSeasonId() {
        return seasonId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getType() {
        return type;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints each field quoted in single quotes, so an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "ClubTeamSeasonIdBean{" +
                "seasonId='" + seasonId + '\'' +
                ", teamId='" + teamId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
