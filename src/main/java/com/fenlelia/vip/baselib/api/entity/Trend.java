/*
 * Holds one team's trend summary, all as strings. It has the team name and logo, two description
 * texts, a same-odd-match value and a size value. It also has win, draw and lost entries for host,
 * guest and all, once for the asia group and once for the dx group. Setters store what they are
 * given, including null. Every getter turns null into "", so callers need no null checks.
 * Numeric-looking entries stay strings and must be parsed by the caller.
 */
package com.fenlelia.vip.baselib.api.entity;

public class Trend {

    private String currTeamLogo;
    private String currTeamName;
    private String asiaDesc;
    private String sameOddMatch;
    private String dxDesc;
    private String asiaHostLost;
    private String asiaHostWin;
    private String asiaHostDraw;
    private String asiaGuestWin;
    private String asiaGuestDraw;
    private String asiaGuestLost;
    /**
     * The All entries are separate fields, not sums of the host and guest ones, and nothing here
     * keeps them consistent.
     */
    private String asiaAllLost;
    private String asiaAllWin;
    private String asiaAllDraw;
    private String dxHostLost;
    private String dxHostWin;
    private String dxHostDraw;
    private String dxGuestWin;
    private String dxGuestDraw;
    private String dxGuestLost;
    private String dxAllLost;
    private String dxAllWin;
    private String dxAllDraw;
    /**
     * Held as a String like every other field; its getter also maps null to "".
     */
    private String size;

    /**
     * Only null is replaced, so a stored null asiaHostWin reads back as "". An empty or
     * whitespace-only string is returned unchanged.
     */
    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    /**
     * An entry that was never set and one set to "" both read as "", so a caller cannot tell them
     * apart.
     */
    public String getAsiaAllDraw() {
        return defaultValue(asiaAllDraw);
    }

    public String getAsiaAllLost() {
        return defaultValue(asiaAllLost);
    }

    public String getAsiaAllWin() {
        return defaultValue(asiaAllWin);
    }

    /**
     * Does the same null check inline instead of calling defaultValue; the result is identical.
     */
    public String getAsiaDesc() {
        return asiaDesc == null ? "" : asiaDesc;
    }

    public String getAsiaGuestDraw() {
        return defaultValue(asiaGuestDraw);
    }

    public String getAsiaGuestLost() {
        return defaultValue(asiaGuestLost);
    }

    public String getAsiaGuestWin() {
        return defaultValue(asiaGuestWin);
    }

    public String getAsiaHostDraw() {
        return defaultValue(asiaHostDraw);
    }

    public String getAsiaHostLost() {
        return defaultValue(asiaHostLost);
    }

    public String getAsiaHostWin() {
        return defaultValue(asiaHostWin);
    }

    public String getCurrTeamLogo() {
        return defaultValue(currTeamLogo);
    }

    public String getCurrTeamName() {
        return defaultValue(currTeamName);
    }

    public String getDxAllDraw() {
        return defaultValue(dxAllDraw);
    }

    public String getDxAllLost() {
        return defaultValue(dxAllLost);
    }

    public String getDxAllWin() {
        return defaultValue(dxAllWin);
    }

    /**
     * Same inline null check as getAsiaDesc, equivalent to calling defaultValue.
     */
    public String getDxDesc() {
        return dxDesc == null ? "" : dxDesc;
    }

    public String getDxGuestDraw() {
        return defaultValue(dxGuestDraw);
    }

    public String getDxGuestLost() {
        return defaultValue(dxGuestLost);
    }

    public String getDxGuestWin() {
        return defaultValue(dxGuestWin);
    }

    public String getDxHostDraw() {
        return defaultValue(dxHostDraw);
    }

    public String getDxHostLost() {
        return defaultValue(dxHostLost);
    }

    public String getDxHostWin() {
        return defaultValue(dxHostWin);
    }

    public String getSameOddMatch() {
        return defaultValue(sameOddMatch);
    }

    public String getSize() {
        return defaultValue(size);
    }

    /**
     * Setters do no normalization: null is stored and only converted on read, so a getter always
     * returns non-null even after set(null).
     */
    public void setAsiaAllDraw(String asiaAllDraw) {
        this.asiaAllDraw = asiaAllDraw;
    }

    public void setAsiaAllLost(String asiaAllLost) {
        this.asiaAllLost = asiaAllLost;
    }

    public void setAsiaAllWin(String asiaAllWin) {
        this.asiaAllWin = asiaAllWin;
    }

    public void setAsiaDesc(String asiaDesc) {
        this.asiaDesc = asiaDesc;
    }

    public void setAsiaGuestDraw(String asiaGuestDraw) {
        this.asiaGuestDraw = asiaGuestDraw;
    }

    public void setAsiaGuestLost(String asiaGuestLost) {
        this.asiaGuestLost = asiaGuestLost;
    }

    public void setAsiaGuestWin(String asiaGuestWin) {
        this.asiaGuestWin = asiaGuestWin;
    }

    public void setAsiaHostDraw(String asiaHostDraw) {
        this.asiaHostDraw = asiaHostDraw;
    }

    public void setAsiaHostLost(String asiaHostLost) {
        this.asiaHostLost = asiaHostLost;
    }

    public void setAsiaHostWin(String asiaHostWin) {
        this.asiaHostWin = asiaHostWin;
    }

    public void setCurrTeamLogo(String currTeamLogo) {
        this.currTeamLogo = currTeamLogo;
    }

    public void setCurrTeamName(String currTeamName) {
        this.currTeamName = currTeamName;
    }

    /**
     * The dx setters follow the asia ones; each writes exactly one field and leaves the matching
     * All, host and guest entries alone.
     */
    public void setDxAllDraw(String dxAllDraw) {
        this.dxAllDraw = dxAllDraw;
    }

    public void setDxAllLost(String dxAllLost) {
        this.dxAllLost = dxAllLost;
    }

    public void setDxAllWin(String dxAllWin) {
        this.dxAllWin = dxAllWin;
    }

    public void setDxDesc(String dxDesc) {
        this.dxDesc = dxDesc;
    }

    public void setDxGuestDraw(String dxGuestDraw) {
        this.dxGuestDraw = dxGuestDraw;
    }

    public void setDxGuestLost(String dxGuestLost) {
        this.dxGuestLost = dxGuestLost;
    }

    public void setDxGuestWin(String dxGuestWin) {
        this.dxGuestWin = dxGuestWin;
    }

    public void setDxHostDraw(String dxHostDraw) {
        this.dxHostDraw = dxHostDraw;
    }

    public void setDxHostLost(String dxHostLost) {
        this.dxHostLost = dxHostLost;
    }

    public void setDxHostWin(String dxHostWin) {
        this.dxHostWin = dxHostWin;
    }

    /**
     * Stores the value as given, with no parsing or validation here.
     */
    public void setSameOddMatch(String sameOddMatch) {
        this.sameOddMatch = sameOddMatch;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
