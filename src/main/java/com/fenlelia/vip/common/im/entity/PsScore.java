/*
 * Holds one match's score push as a Gson-mapped bean. It carries team names in three sets (plain,
 * en- and tc-prefixed), current and normal-time scores for host and guest, logos, match time, time
 * played and a total, while match id and sport id live in the PsBean parent. Each constructor
 * fills a different subset of fields. Any field a chosen constructor skips keeps its Java default
 * (null, 0 or false) until a setter, a public-field write or Gson sets it. Accessors are plain
 * reads and writes with no checks.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class PsScore extends PsBean
{
    /**
     * Each SerializedName in this class repeats its field name, so the JSON keys match the Java
     * names one to one.
     */
    @SerializedName("guestTeamName")
    public String guestTeamName;
    @SerializedName("hostTeamName")
    public String hostTeamName;
    @SerializedName("enGuestTeamName")
    public String enGuestTeamName;
    @SerializedName("enHostTeamName")
    public String enHostTeamName;

    /**
     * The tc-prefixed names are set only by the thirteen-argument constructor, their setters,
     * direct field writes or Gson.
     */
    @SerializedName("tcGuestTeamName")
    public String tcGuestTeamName;
    @SerializedName("tcHostTeamName")
    public String tcHostTeamName;

    @SerializedName("guestTeamScore")
    public int guestTeamScore;
    @SerializedName("hostTeamScore")
    public int hostTeamScore;
    /**
     * Normal-time scores are filled only by Gson, their setters or direct writes; no constructor
     * takes them, so a hand-built PsScore reports 0 for both.
     */
    @SerializedName("hostTeamNormalTimeScore")
    public int hostTeamNormalTimeScore;
    @SerializedName("guestTeamNormalTimeScore")
    public int guestTeamNormalTimeScore;
    /**
     * hostScore is stored as given; nothing in this class derives it from the two score fields.
     */
    @SerializedName("hostScore")
    public boolean hostScore;

    /**
     * The logos have no accessors here and are reached through the public fields or Gson.
     */
    @SerializedName("hostTeamLogo")
    public String hostTeamLogo;
    @SerializedName("guestTeamLogo")
    public String guestTeamLogo;
    /**
     * Name-and-score form; the inherited matchId and sportId are left untouched.
     */
    public PsScore(String guestTeamName, String hostTeamName, int guestTeamScore, int hostTeamScore, boolean hostScore) {
        this.guestTeamName = guestTeamName;
        this.hostTeamName = hostTeamName;
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.hostScore = hostScore;
    }
    /**
     * Differs from the previous overload only in the type of its last parameter: passing an int
     * such as 42 picks this one and stores it as matchId, while passing true or false picks the
     * previous one.
     */
    public PsScore(String guestTeamName, String hostTeamName, int guestTeamScore, int hostTeamScore, int matchId) {
        this.guestTeamName = guestTeamName;
        this.hostTeamName = hostTeamName;
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
    }
    @SerializedName("matchTime")
    public long matchTime;

    @SerializedName("timePlayed")
    public long timePlayed;

    /**
     * Leaves every field at its default, for filling afterwards through setters, public fields or
     * Gson.
     */
    public PsScore() {
    }
    /**
     * Set only by the five-argument constructor that also takes hostScore, by its setter, or by
     * Gson.
     */
    @SerializedName("totalScore")
    public int totalScore;
    /**
     * Score-and-clock form without names; for example (1, 2, 88, 1, 3600, t) gives guest 1, host
     * 2, match 88, sport 1, timePlayed 3600, matchTime t.
     */
    public PsScore(int guestTeamScore, int hostTeamScore, int matchId, int sportId, long timePlayed, long matchTime) {
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.sportId = sportId;
        this.timePlayed = timePlayed;
        this.matchTime = matchTime;
    }

    /**
     * Score-only form: names stay null and sportId is untouched; for example (0, 3, 42, true, 3)
     * gives guest 0, host 3, match 42, hostScore true, total 3.
     */
    public PsScore(int guestTeamScore, int hostTeamScore, int matchId, boolean hostScore, int totalScore) {
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.hostScore = hostScore;
        this.totalScore = totalScore;
    }
    /**
     * Parameters run guest names (plain, tc, en), then host names in the same order, then scores,
     * ids and clock. Because they are all Strings or ints, swapping guest and host arguments
     * compiles and silently swaps the teams. This constructor does not set totalScore, the logos
     * or the normal-time scores.
     */
    public PsScore(String guestTeamName, String tcGuestTeamName,String enGuestTeamName,
                   String hostTeamName,String tcHostTeamName, String enHostTeamName,
                   int guestTeamScore, int hostTeamScore, int matchId, int sportId,
                   long timePlayed, boolean hostScore, long matchTime) {
        this.guestTeamName = guestTeamName;
        this.enGuestTeamName = enGuestTeamName;
        this.hostTeamName = hostTeamName;
        this.enHostTeamName = enHostTeamName;
        this.guestTeamScore = guestTeamScore;
        this.hostTeamScore = hostTeamScore;
        this.matchId = matchId;
        this.sportId = sportId;
        this.timePlayed = timePlayed;
        this.hostScore = hostScore;
        this.matchTime = matchTime;
        this.tcGuestTeamName = tcGuestTeamName;
        this.tcHostTeamName = tcHostTeamName;


    }
    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public int getGuestTeamNormalTimeScore() {
        return guestTeamNormalTimeScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getHostTeamNormalTimeScore() {
        return hostTeamNormalTimeScore;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostScore(boolean hostScore) {
        this.hostScore = hostScore;
    }
    /**
     * Reads the inherited matchId field directly.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    @Override
    public int getSportId() {
        return sportId;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public long getTimePlayed() {
        return timePlayed;
    }
    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamNormalTimeScore(int guestTeamNormalTimeScore) {
        this.guestTeamNormalTimeScore = guestTeamNormalTimeScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamNormalTimeScore(int hostTeamNormalTimeScore) {
        this.hostTeamNormalTimeScore = hostTeamNormalTimeScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    @Override
    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setTcGuestTeamName(String tcGuestTeamName) {
        this.tcGuestTeamName = tcGuestTeamName;
    }

    public void setTcHostTeamName(String tcHostTeamName) {
        this.tcHostTeamName = tcHostTeamName;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public boolean isHostScore() {
        return hostScore;
    }

    /**
     * Prints guestTeamName under the label awayName and hostTeamName under homeName, so search log
     * output by those labels. The en, tc and logo fields are not printed; the inherited dataType,
     * ts and updateTimestamp are.
     */
    @Override
    public String toString() {
        return new StringBuffer("PushScore{")
                .append("awayName='").append(guestTeamName).append('\'')
                .append(", homeName='").append(hostTeamName).append('\'')
                .append(", guestTeamScore=").append(guestTeamScore)
                .append(", hostTeamScore=").append(hostTeamScore)
                .append(", hostTeamNormalTimeScore=").append(hostTeamNormalTimeScore)
                .append(", guestTeamNormalTimeScore=").append(guestTeamNormalTimeScore)
                .append(", matchId=").append(matchId)
                .append(", sportId=").append(sportId)
                .append(", timePlayed=").append(timePlayed)
                .append(", hostScore=").append(hostScore)
                .append(", matchTime=").append(matchTime)
                .append(", totalScore=").append(totalScore)
                .append(", dataType=").append(dataType)
                .append(", ts=").append(ts)
                .append(", updateTimestamp=").append(updateTimestamp)
                .append('}')
                .toString();
    }
}
