/*
 * Holds, for one team id and host-or-guest type, nine int counters, one for each pairing of win,
 * draw or lose with win, draw or lose. getFbSum adds all nine counters. getBBSum adds only the six
 * whose second result is win or lose, leaving out winAndDraw, drawAndDraw and loseAndDraw. The
 * class is final and reports a fixed item type of 0 to the list adapter. It keeps matchSize as a
 * nullable Integer set independently of the counters.
 */
package com.fenlelia.vip.baselib.api.data;

import adapter.ListItem;

public final class MatchHalfFullInfoBean implements ListItem {
    private Integer matchSize;
    private String teamId;
    private String hostGuestType;

    private int winAndWin;
    private int winAndDraw;
    private int winAndLose;
    private int drawAndWin;
    private int drawAndDraw;
    private int drawAndLose;
    private int loseAndWin;
    private int loseAndDraw;
    private int loseAndLose;

    /**
     * Always 0, because there is no itemType field to vary it, so an adapter that switches on item
     * type treats every instance alike.
     */
    @Override
    public int getItemType() {
        return 0;
    }


    /**
     * Example: winAndWin 3, winAndDraw 1, drawAndDraw 2, loseAndLose 4 and the rest 0 give 7 here,
     * because the 1 and the 2 are skipped, against 10 from getFbSum.
     */
    public final int getBBSum() {
        return this.winAndWin + this.winAndLose + this.drawAndWin + this.drawAndLose + this.loseAndWin + this.loseAndLose;
    }

    public final int getDrawAndDraw() {
        return this.drawAndDraw;
    }

    public final int getDrawAndLose() {
        return this.drawAndLose;
    }

    public final int getDrawAndWin() {
        return this.drawAndWin;
    }

    /**
     * Sums every counter. Nothing ties this total to matchSize, so the two can differ, and the int
     * addition wraps silently if the counters together pass Integer.MAX_VALUE.
     */
    public final int getFbSum() {
        return this.winAndWin + this.winAndDraw + this.winAndLose + this.drawAndWin + this.drawAndDraw + this.drawAndLose + this.loseAndWin + this.loseAndDraw + this.loseAndLose;
    }

    public final String getHostGuestType() {
        return this.hostGuestType;
    }

    public final int getLoseAndDraw() {
        return this.loseAndDraw;
    }

    public final int getLoseAndLose() {
        return this.loseAndLose;
    }

    public final int getLoseAndWin() {
        return this.loseAndWin;
    }

    /**
     * Null until setMatchSize is called, so unboxing the result into an int throws a
     * NullPointerException.
     */
    public final Integer getMatchSize() {
        return this.matchSize;
    }

    public final String getTeamId() {
        return this.teamId;
    }

    public final int getWinAndDraw() {
        return this.winAndDraw;
    }

    public final int getWinAndLose() {
        return this.winAndLose;
    }

    public final int getWinAndWin() {
        return this.winAndWin;
    }

    public final void setDrawAndDraw(int drawAndDraw) {
        this.drawAndDraw = drawAndDraw;
    }

    public final void setDrawAndLose(int drawAndLose) {
        this.drawAndLose = drawAndLose;
    }

    public final void setDrawAndWin(int drawAndWin) {
        this.drawAndWin = drawAndWin;
    }

    public final void setHostGuestType(String hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public final void setLoseAndDraw(int loseAndDraw) {
        this.loseAndDraw = loseAndDraw;
    }

    public final void setLoseAndLose(int loseAndLose) {
        this.loseAndLose = loseAndLose;
    }

    public final void setLoseAndWin(int loseAndWin) {
        this.loseAndWin = loseAndWin;
    }

    public final void setMatchSize(Integer matchSize) {
        this.matchSize = matchSize;
    }

    public final void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public final void setWinAndDraw(int winAndDraw) {
        this.winAndDraw = winAndDraw;
    }

    public final void setWinAndLose(int winAndLose) {
        this.winAndLose = winAndLose;
    }

    /**
     * The counters accept any int, negatives included, and no setter keeps getFbSum or getBBSum in
     * step with matchSize.
     */
    public final void setWinAndWin(int winAndWin) {
        this.winAndWin = winAndWin;
    }
}
