/*
 * Describes one past match row as strings: team ids, names and scores, league, match time, result
 * and the ovalue fields. Each string getter passes its field through ValueUtils.nullToEmpty, and
 * the setters store values unchanged. The nested indexHistory is an IndexHistoryData whose own
 * list holds IndexHistoryItem again. As a result, Gson can build a tree of rows nested to any
 * depth from one response.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class IndexHistoryItem {

    @SerializedName("guestTeamId")
    private String guestTeamId;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    /**
     * Scores are held as strings, so numeric use needs parsing and must cope with whatever
     * getGuestTeamScore or getHostTeamScore return for a missing value.
     */
    @SerializedName("guestTeamScore")
    private String guestTeamScore;
    @SerializedName("hostTeamId")
    private String hostTeamId;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    /**
     * IndexHistoryData extends ResponseListBean<IndexHistoryItem>, so this field lets an item
     * carry a further summary with its own list of items.
     */
    @SerializedName("indexHistory")
    private IndexHistoryData indexHistory;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("matchId")
    private String matchId;
    /**
     * Kept as a String here, while IndexParams holds matchTime as a long. This class does no
     * conversion between them.
     */
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("ovalue")
    private String ovalue;
    /**
     * ovalue has three variants keyed 1, 2 and X. Each has its own getter with the same
     * nullToEmpty handling.
     */
    @SerializedName("ovalueForType1")
    private String ovalueForType1;
    @SerializedName("ovalueForType2")
    private String ovalueForType2;
    @SerializedName("ovalueForTypeX")
    private String ovalueForTypeX;
    @SerializedName("result")
    private String result;

    public String getGuestTeamId() {
        return ValueUtils.nullToEmpty(guestTeamId);
    }

    public String getGuestTeamName() {
        return ValueUtils.nullToEmpty(guestTeamName);
    }

    public String getGuestTeamScore() {
        return ValueUtils.nullToEmpty(guestTeamScore);
    }

    public String getHostTeamId() {
        return ValueUtils.nullToEmpty(hostTeamId);
    }

    public String getHostTeamName() {
        return ValueUtils.nullToEmpty(hostTeamName);
    }

    public String getHostTeamScore() {
        return ValueUtils.nullToEmpty(hostTeamScore);
    }

    public IndexHistoryData getIndexHistory() {
        // The only getter that returns its field raw. It is null when the JSON has no indexHistory
        // object or setIndexHistory(null) was called, so callers must check before reading from
        // it.
        return indexHistory;
    }

    public String getLeagueId() {
        return ValueUtils.nullToEmpty(leagueId);
    }

    public String getLeagueName() {
        return ValueUtils.nullToEmpty(leagueName);
    }

    public String getMatchId() {
        return ValueUtils.nullToEmpty(matchId);
    }

    public String getMatchTime() {
        // Returns the stored text as is. Any date parsing or formatting is left to the caller.
        return ValueUtils.nullToEmpty(matchTime);
    }

    public String getOvalue() {
        return ValueUtils.nullToEmpty(ovalue);
    }

    public String getOvalueForType1() {
        return ValueUtils.nullToEmpty(ovalueForType1);
    }

    public String getOvalueForType2() {
        return ValueUtils.nullToEmpty(ovalueForType2);
    }

    public String getOvalueForTypeX() {
        return ValueUtils.nullToEmpty(ovalueForTypeX);
    }

    public String getResult() {
        // Goes through nullToEmpty like the other strings, not the "-" default used by the summary
        // classes.
        return ValueUtils.nullToEmpty(result);
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setIndexHistory(IndexHistoryData indexHistory) {
        this.indexHistory = indexHistory;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setOvalueForType1(String ovalueForType1) {
        this.ovalueForType1 = ovalueForType1;
    }

    public void setOvalueForType2(String ovalueForType2) {
        this.ovalueForType2 = ovalueForType2;
    }

    public void setOvalueForTypeX(String ovalueForTypeX) {
        this.ovalueForTypeX = ovalueForTypeX;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
