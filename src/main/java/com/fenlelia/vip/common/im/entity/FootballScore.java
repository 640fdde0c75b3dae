/*
 * Holds a football score snapshot decoded by Gson, on top of the PsBean match fields. Half-time,
 * current, corner, card, overtime and penalty figures are each a ScoreBean, alongside a raw time
 * string and the two team names. Apart from the team names, the fields are reached through plain
 * getters and setters. toString reads several of PsBean's public fields directly to print the
 * snapshot.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class FootballScore extends PsBean {

    @SerializedName("halfScore")
    private ScoreBean halfScore;
    @SerializedName("currentScore")
    private ScoreBean currentScore;
    @SerializedName("cornerKicks")
    private ScoreBean cornerKicks;
    @SerializedName("yellowCards")
    private ScoreBean yellowCards;
    @SerializedName("redCards")
    private ScoreBean redCards;
    @SerializedName("overtime")
    private ScoreBean overtime;
    @SerializedName("penalties")
    private ScoreBean penalties;
    @SerializedName("time")
    private String time;

    /**
     * Public and preset to empty strings, so when the object is built by its constructor and the
     * JSON omits the names, readers see "" rather than null. They have no accessors and are read
     * straight from the field.
     */
    @SerializedName("hostTeamName")
    public String hostTeamName = "";
    @SerializedName("guestTeamName")
    public String guestTeamName = "";

    public ScoreBean getCornerKicks() {
        return cornerKicks;
    }

    public ScoreBean getCurrentScore() {
        return currentScore;
    }

    public ScoreBean getHalfScore() {
        return halfScore;
    }

    /**
     * Forwards to PsBean without change, as setMatchId below does.
     */
    @Override
    public int getMatchId() {
        return super.getMatchId();
    }

    public ScoreBean getOvertime() {
        return overtime;
    }

    public ScoreBean getPenalties() {
        return penalties;
    }

    public ScoreBean getRedCards() {
        return redCards;
    }

    /**
     * The match time is kept as the raw string from JSON, and no parsing into a number happens
     * here.
     */
    public String getTime() {
        return time;
    }

    public ScoreBean getYellowCards() {
        return yellowCards;
    }

    public void setCornerKicks(ScoreBean cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    public void setCurrentScore(ScoreBean currentScore) {
        this.currentScore = currentScore;
    }

    public void setHalfScore(ScoreBean halfScore) {
        this.halfScore = halfScore;
    }

    @Override
    public void setMatchId(int matchId) {
        super.setMatchId(matchId);
    }

    public void setOvertime(ScoreBean overtime) {
        this.overtime = overtime;
    }

    public void setPenalties(ScoreBean penalties) {
        this.penalties = penalties;
    }

    public void setRedCards(ScoreBean redCards) {
        this.redCards = redCards;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setYellowCards(ScoreBean yellowCards) {
        this.yellowCards = yellowCards;
    }

    /**
     * Reads ts, dataTime, uiShowTime, dataType and matchId straight from PsBean's public fields.
     * The team names are not printed. StringBuffer.append writes a null ScoreBean or string as the
     * text null.
     */
    @Override
    public String toString() {
        return new StringBuffer("FootballScore{")
                .append(", ts=").append(ts)
                .append(", dataTime=").append(dataTime)
                .append(", uiShowTime=").append(uiShowTime)
                .append(", dataType=").append(dataType)
                .append("halfScore=").append(halfScore)
                .append(", currentScore=").append(currentScore)
                .append(", cornerKicks=").append(cornerKicks)
                .append(", yellowCards=").append(yellowCards)
                .append(", redCards=").append(redCards)
                .append(", overtime=").append(overtime)
                .append(", penalties=").append(penalties)
                .append(", time='").append(time).append('\'')
                .append(", matchId=").append(matchId)
                .append('}').toString();
    }
}
