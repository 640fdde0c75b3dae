/*
 * Holds one team's name, logo and id, lists of points scored and conceded per period, and the two
 * averages, all as received; no getter converts a value or replaces null.
 */
package com.fenlelia.vip.baselib.api.entity;

import java.util.List;

public class SingleScoreBean {

    private String         teamName;
    private String         teamLogo;
    private String         teamId;
    /**
     * The field names start with "get", which gives accessors such as getGetQuarter; both list
     * getters return the stored list itself rather than a copy.
     */
    private List<String>   getQuarter;
    private List<String>   loseQuarter;
    /**
     * The averages are strings, so a caller must parse them before doing arithmetic.
     */
    private String         getAvg;
    private String         loseAvg;

    public String getGetAvg() {
        return getAvg;
    }


    public List<String> getGetQuarter() {
        return getQuarter;
    }

    public String getLoseAvg() {
        return loseAvg;
    }

    public List<String> getLoseQuarter() {
        return loseQuarter;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setGetAvg(String getAvg) {
        this.getAvg = getAvg;
    }


    public void setGetQuarter(List<String> getQuarter) {
        this.getQuarter = getQuarter;
    }

    public void setLoseAvg(String loseAvg) {
        this.loseAvg = loseAvg;
    }

    public void setLoseQuarter(List<String> loseQuarter) {
        this.loseQuarter = loseQuarter;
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
