/*
 * Public-field holder for one player's match figures and display names; assist is a string while
 * goals, penalties and playing time are ints.
 */
package com.fenlelia.vip.hxty1.ui.profile.data;

public class MatchPlayerBean {
    public int    playerId;
    public int    goals;
    public int    playingTime;
    public int    presence;
    public String assist;
    public String nationality;
    public String playerLogo;
    public int    penalties;     //点球
    public String playerName;
    public String teamName;
}
