/*
 * Groups a match's home and away team id, logo and name, a match status code and a list of
 * FootballMatchEventProgressList entries. It has only plain getters and setters, with no
 * validation. The fields are package-private, so code in the same package can also read and write
 * them directly.
 */
package com.fenlelia.vip.baselib.api.data;

import java.util.List;

public class FootballMatchEventProgress {
    int awayTeamId;
    String awayTeamLogo;
    String awayTeamName;
    int homeTeamId;
    String homeTeamLogo;
    String homeTeamName;
    /**
     * Null until set; getList returns this same reference, so a caller's changes to the returned
     * list change this object.
     */
    List<FootballMatchEventProgressList> list;
    /**
     * Plain int code, 0 when never set.
     */
    int matchStatus;

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public List<FootballMatchEventProgressList> getList() {
        return list;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setList(List<FootballMatchEventProgressList> list) {
        this.list = list;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }
}
