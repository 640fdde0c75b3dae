/*
 * Base for the decoded feed objects that extend it, holding the fields they share. These are match
 * and sport ids, a server id, a data type, several time strings, an update timestamp and a message
 * id, each mapped from JSON by Gson. Most fields are public, so subclasses and other code read
 * them directly. messageId is private and reached only through its accessors.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class PsBean {

    @SerializedName("matchId")
    public int matchId;

    @SerializedName("sportId")
    public int sportId;

    @SerializedName("serverId")
    public String serverId;

    @SerializedName("dataType")
    public String dataType;

    /**
     * ts, dataTime and uiShowTime are raw strings with no accessors. Subclasses such as
     * FootballScore read them directly in toString.
     */
    @SerializedName("ts")
    public String ts;

    @SerializedName("dataTime")
    public String dataTime;

    @SerializedName("uiShowTime")
    public String uiShowTime;

    /**
     * A long, unlike the String time fields above, so it reads 0 when absent from the JSON.
     */
    @SerializedName("updateTimestamp")
    public long updateTimestamp;

    @SerializedName("messageId")
    private String messageId;

    public int getMatchId() {
        return matchId;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getSportId() {
        return sportId;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    /**
     * Prints every field declared here. FootballStatisticsSoccer embeds this text in its own
     * output through super.toString().
     */
    @Override
    public String toString() {
        return "PsBean{" +
                "sportId=" + sportId +
                ", matchId=" + matchId +
                ", serverId='" + serverId + '\'' +
                ", dataType='" + dataType + '\'' +
                ", ts='" + ts + '\'' +
                ", dataTime='" + dataTime + '\'' +
                ", uiShowTime='" + uiShowTime + '\'' +
                ", updateTimestamp=" + updateTimestamp +
                ", messageId='" + messageId + '\'' +
                '}';
    }
}
