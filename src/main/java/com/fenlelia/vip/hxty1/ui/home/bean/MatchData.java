/*
 * Describes one match card in the hot list's special blocks. It has getters only, so its values
 * are set during deserialization and are read-only afterwards. Missing numeric fields stay 0 and
 * missing text stays null.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;

/**
 * A match card of the hot list's special blocks: league, both teams with logo and score, the state
 * (1 not started, 2 live, 3 finished) and whether a live stream or animation exists.
 */
public class MatchData implements Serializable {
    private int matchId;
    /**
     * The sport this match belongs to.
     */
    private int sportId;
    /**
     * Kept as the text received, with no parsing here.
     */
    private String matchTime;
    /**
     * The numeric state the javadoc lists. matchStatusDesc holds the ready-made text for it.
     */
    private int matchStatus;
    private String matchStatusDesc;
    private String leagueName;
    private String hostTeamLogo;
    private String hostTeamName;
    /**
     * Numbers only. A missing score reads as 0, the same as a real zero.
     */
    private int hostTeamScore;
    private String guestTeamLogo;
    private String guestTeamName;
    private int guestTeamScore;
    /**
     * An int flag, not a boolean, so callers compare it to a number.
     */
    private int hasLive;
    /**
     * An int whose meaning is not read here, so it is passed through unchanged.
     */
    private int lmtMode;

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHasLive() {
        return hasLive;
    }

    public int getLmtMode() {
        return lmtMode;
    }
}
