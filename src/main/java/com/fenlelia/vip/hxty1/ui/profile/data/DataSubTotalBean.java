/*
 * Carries one season-and-league row of a player's totals. Every field is a String with a plain
 * getter and setter, and nothing here parses, checks or adds up the values.
 */
package com.fenlelia.vip.hxty1.ui.profile.data;

import java.io.Serializable;

/**
 * A player's totals for one season and league.
 */
public class DataSubTotalBean implements Serializable {
    private String year;
    private String leaugeName;
    /**
     * The counts from presence through red are held as text, so a caller that wants to sum or
     * compare them must parse them itself and handle null or empty values.
     */
    private String presence;
    private String startingNum;
    /**
     * playTime is text as well, and this class fixes no unit or format for it.
     */
    private String playTime;
    private String goals;
    private String assist;
    private String yellow;
    private String red;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getLeaugeName() {
        return leaugeName;
    }

    public void setLeaugeName(String leaugeName) {
        this.leaugeName = leaugeName;
    }

    public String getPresence() {
        return presence;
    }

    public void setPresence(String presence) {
        this.presence = presence;
    }

    public String getStartingNum() {
        return startingNum;
    }

    public void setStartingNum(String startingNum) {
        this.startingNum = startingNum;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public String getAssist() {
        return assist;
    }

    public void setAssist(String assist) {
        this.assist = assist;
    }

    public String getYellow() {
        return yellow;
    }

    public void setYellow(String yellow) {
        this.yellow = yellow;
    }

    public String getRed() {
        return red;
    }

    public void setRed(String red) {
        this.red = red;
    }

}
