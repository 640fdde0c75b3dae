/*
 * Carries one match event on top of the matchId and sportId it inherits from PsBean. It holds
 * three name fields per side for the home and away teams, the home and away counts, and occurTime
 * and matchTime. An instance comes either from Gson through the no-argument constructor or from
 * the twelve-argument constructor for code that builds one itself. The fields are public and the
 * accessors are plain reads and writes, so either route changes the same state.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class EventBean extends PsBean {

    /**
     * team :
     * homeTeamName :
     * enHomeTeamName :
     * tcHostTeamName :
     * awayTeamName :
     * tcAwayTeamName :
     * enAwayTeamName :
     * homeNum :
     * awayNum :
     * occurTime :
     * matchTime :
     */

    @SerializedName("eventId")
    public long eventId;

    @SerializedName("totalNum")
    public int totalNum;
    @SerializedName("typeId")
    public int typeId;
    /**
     * Every instance starts at 22, because the initializer runs in both constructors and Gson
     * calls the no-argument one. JSON without "eventType" therefore keeps 22, while
     * {"eventType":5} replaces it with 5.
     */
    @SerializedName("eventType")
    public int eventType = 22;

    @SerializedName("team")
    public int team;
    @SerializedName("homeTeamName")
    public String homeTeamName;
    @SerializedName("enHomeTeamName")
    public String enHomeTeamName;
    @SerializedName("awayTeamName")
    public String awayTeamName;
    @SerializedName("enAwayTeamName")
    public String enAwayTeamName;
    @SerializedName("homeNum")
    public int homeNum;
    @SerializedName("awayNum")
    public int awayNum;
    @SerializedName("occurTime")
    public long occurTime;
    @SerializedName("matchTime")
    public long matchTime;
    @SerializedName("tcHostTeamName")
    public String tcHostTeamName;
    /**
     * Has no getter or setter in this class, so it is reached only through the public field or the
     * constructor; tcHostTeamName has both.
     */
    @SerializedName("tcAwayTeamName")
    public String tcAwayTeamName;

    /**
     * Gson uses this constructor, so field initializers such as the eventType default run. Without
     * a no-argument constructor, Gson allocates the object without running any constructor, which
     * would leave eventType at 0.
     */
    public EventBean() {
    }

    /**
     * Parameters come as home name, tcHost name, enHome name, then away, tcAway and enAway, which
     * is not the order of the assignments below. All six are Strings, so a swapped argument
     * compiles and lands in the wrong field. eventId, totalNum and typeId are not set and stay 0,
     * eventType stays 22, and sportId is left as PsBean has it.
     */
    public EventBean(int matchId, int team, String homeTeamName, String tcHostTeamName, String enHomeTeamName, String awayTeamName, String tcAwayTeamName, String enAwayTeamName, int homeNum, int awayNum, long occurTime, long matchTime) {
        // matchId is the inherited PsBean field, set here the same way setMatchId does.
        this.matchId = matchId;
        this.team = team;
        this.homeTeamName = homeTeamName;
        this.enHomeTeamName = enHomeTeamName;
        this.awayTeamName = awayTeamName;
        this.enAwayTeamName = enAwayTeamName;
        this.homeNum = homeNum;
        this.awayNum = awayNum;
        this.occurTime = occurTime;
        this.matchTime = matchTime;
        this.tcHostTeamName = tcHostTeamName;
        this.tcAwayTeamName = tcAwayTeamName;
    }

    public int getAwayNum() {
        return awayNum;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getEnAwayTeamName() {
        return enAwayTeamName;
    }

    public String getEnHomeTeamName() {
        return enHomeTeamName;
    }

    public long getEventId() {
        return eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public int getHomeNum() {
        return homeNum;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    @Override
    public int getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public long getOccurTime() {
        return occurTime;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public int getTeam() {
        return team;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setAwayNum(int awayNum) {
        this.awayNum = awayNum;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setEnAwayTeamName(String enAwayTeamName) {
        this.enAwayTeamName = enAwayTeamName;
    }

    public void setEnHomeTeamName(String enHomeTeamName) {
        this.enHomeTeamName = enHomeTeamName;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setHomeNum(int homeNum) {
        this.homeNum = homeNum;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setOccurTime(long occurTime) {
        this.occurTime = occurTime;
    }

    public void setTcHostTeamName(String tcHostTeamName) {
        this.tcHostTeamName = tcHostTeamName;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Includes sportId and matchId from PsBean, and leaves out eventId, typeId, occurTime and
     * matchTime.
     */
    @Override
    public String toString() {
        return "EventBean{" +
                ", team=" + team +
                ", homeTeamName='" + homeTeamName + '\'' +
                ", enHomeTeamName='" + enHomeTeamName + '\'' +
                ", tcHostTeamName='" + tcHostTeamName + '\'' +
                ", awayTeamName='" + awayTeamName + '\'' +
                ", tcAwayTeamName='" + tcAwayTeamName + '\'' +
                ", enAwayTeamName='" + enAwayTeamName + '\'' +
                ", homeNum=" + homeNum +
                ", awayNum=" + awayNum +
                ", totalNum=" + totalNum +
                ", eventType=" + eventType +
                ", sportId=" + sportId +
                ", matchId=" + matchId +
                '}';
    }
}
