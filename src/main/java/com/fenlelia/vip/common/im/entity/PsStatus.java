/*
 * Carries one match-status push over the match and sport ids held in PsBean. It holds a status, a
 * status code with its description, and clock fields for time played, remaining, update and
 * running. Two further fields, oldStatusCode and oldTimePlayed, have no SerializedName and start
 * at -1 rather than 0. That keeps them distinguishable from a real code or time of 0 until a
 * setter stores a previous value next to the current one.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class PsStatus extends PsBean
{

    @SerializedName("status")
    private int status;
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("timeRemaining")
    private long timeRemaining;
    @SerializedName("timeUpdate")
    private long timeUpdate;
    /**
     * timeRunning is an int, while the other clock fields are long.
     */
    @SerializedName("timeRunning")
    private int timeRunning;

    /**
     * Because a no-arg constructor exists, both new PsStatus() and Gson instances keep these at
     * -1; the six-argument constructor never touches them either.
     */
    private int oldStatusCode = -1;
    private long oldTimePlayed = -1;
    @SerializedName("timePlayed")
    private long timePlayed;

    public PsStatus() {
    }

    public int getOldStatusCode() {
        return oldStatusCode;
    }

    public void setOldStatusCode(int oldStatusCode) {
        this.oldStatusCode = oldStatusCode;
    }

    public long getOldTimePlayed() {
        return oldTimePlayed;
    }

    public void setOldTimePlayed(long oldTimePlayed) {
        this.oldTimePlayed = oldTimePlayed;
    }

    /**
     * Fills ids, status, code, description and time played; timeRemaining, timeUpdate and
     * timeRunning stay 0 until set.
     */
    public PsStatus(int matchId, int sportId, int status, int statusCode, String statusDesc, long timePlayed) {
        this.matchId = matchId;
        this.sportId = sportId;
        this.status = status;
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
        this.timePlayed = timePlayed;
    }

    /**
     * Reads the inherited matchId field directly.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    @Override
    public int getSportId() {
        return sportId;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public long getTimeRemaining() {
        return timeRemaining;
    }

    public int getTimeRunning() {
        return timeRunning;
    }

    public long getTimeUpdate() {
        return timeUpdate;
    }


    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    @Override
    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setTimeRemaining(long timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public void setTimeRunning(int timeRunning) {
        this.timeRunning = timeRunning;
    }

    public void setTimeUpdate(long timeUpdate) {
        this.timeUpdate = timeUpdate;
    }

    /**
     * Prints oldTimePlayed but not oldStatusCode, along with the inherited ts, dataTime,
     * uiShowTime, dataType and updateTimestamp fields.
     */
    @Override
    public String toString() {
        return new StringBuffer("PsStatus{")
                .append("matchId=").append(matchId)
                .append(", ts=").append(ts)
                .append(", dataTime=").append(dataTime)
                .append(", uiShowTime=").append(uiShowTime)
                .append(", dataType=").append(dataType)
                .append(", sportId=").append(sportId)
                .append(", status=").append(status)
                .append(", statusCode=").append(statusCode)
                .append(", statusDesc='").append(statusDesc).append('\'')
                .append(", timePlayed=").append(timePlayed)
                .append(", timeRemaining=").append(timeRemaining)
                .append(", timeUpdate=").append(timeUpdate)
                .append(", timeRunning=").append(timeRunning)
                .append(", updateTimestamp=").append(updateTimestamp)
                .append(", oldTimePlayed=").append(oldTimePlayed)
                .append('}')
                .toString();
    }
}
