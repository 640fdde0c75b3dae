/*
 * Describes one event inside an ESportPush: a match id and match type, the two team names, the two
 * scores as text, and int team and type codes, all parsed by Gson. Only the score getters go
 * through StringDefaults.orZero. The name and id getters return their fields as stored, so a
 * missing hostName stays null.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

import app.util.StringDefaults;

public class ESportPushEvent {

    /**
     * matchId :
     * matchType :
     * hostName :
     * awayName :
     * hostScore :
     * awayScore :
     * team :
     * type :
     */

    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchType")
    private int matchType;
    @SerializedName("hostName")
    private String hostName;
    @SerializedName("awayName")
    private String awayName;
    @SerializedName("hostScore")
    private String hostScore;
    @SerializedName("awayScore")
    private String awayScore;
    /**
     * team and type are plain ints with no meaning given in this class. JSON without them yields
     * 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("team")
    private int team;
    @SerializedName("type")
    private int type;

    public String getAwayName() {
        return awayName;
    }

    /**
     * Uses the same StringDefaults.orZero pass as ESportBattlePush.getAwayScore, while
     * setAwayScore stores whatever it is given, null included.
     */
    public String getAwayScore() {
        return StringDefaults.orZero(awayScore);
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostScore() {
        return StringDefaults.orZero(hostScore);
    }

    public String getMatchId() {
        return matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getTeam() {
        return team;
    }

    public int getType() {
        return type;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Names are printed in quotes but the scores are not, and the scores shown are the raw fields
     * rather than the orZero results the getters return.
     */
    @Override
    public String toString() {
        return "MatchPushEvent{" +
                "matchId='" + matchId + '\'' +
                ", matchType=" + matchType +
                ", hostName='" + hostName + '\'' +
                ", awayName='" + awayName + '\'' +
                ", hostScore=" + hostScore +
                ", awayScore=" + awayScore +
                ", team=" + team +
                ", type=" + type +
                '}';
    }
}
