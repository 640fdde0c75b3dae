/*
 * Describes one in-match event for a team: its time, a type id, a player name, a goal type and a
 * type value, plus an injury time that only its setter assigns. getTimeStr formats time and injury
 * time into a minute label, and getTypeId folds some goal types into the reported type. Equality
 * and hashing use the six constructor fields, so instances can serve as set or map keys for
 * de-duplication.
 */
package com.fenlelia.vip.baselib.data.match;

import java.util.Objects;

import app.util.StringUtils;

/**
 * 比赛状态
 */
public class MatchStatus {
    private int team;

    private int time;

    private int typeId;

    private String playerName;

    private int goalType;

    private String typeValue;

    /**
     * The constructor does not set this field, and equals and hashCode leave it out, so two events
     * differing only here compare equal.
     */
    private String injuryTime;

    public MatchStatus(int team, int time, int typeId, String playerName, int goalType, String typeValue) {
        this.team = team;
        this.time = time;
        this.typeId = typeId;
        this.playerName = playerName;
        this.goalType = goalType;
        this.typeValue = typeValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MatchStatus)) return false;

        MatchStatus matchStatus = (MatchStatus) obj;
        if (team != matchStatus.team) return false;
        if (time != matchStatus.time) return false;
        if (typeId != matchStatus.typeId) return false;
        if (goalType != matchStatus.goalType) return false;
        if (!Objects.equals(playerName, matchStatus.playerName)) return false;
        return Objects.equals(typeValue, matchStatus.typeValue);
    }

    public int getGoalType() {
        return goalType;
    }

    public String getInjuryTime() {
        return injuryTime;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getTeamId() {
        return team;
    }

    public int getTime() {
        return time;
    }

    public String getTimeStr() {
        StringBuilder sb = new StringBuilder();
        // Divides time by 60 and rounds up, so 61 gives 2 and prints 02', while 600 prints 10'; a
        // nonzero parsed injury time n then appends +n'.
        int minutes = (int) Math.ceil(time * 1.0f / 60);
        sb.append(minutes < 10 ? "0" : "").append(minutes).append("'");
        int injuryEx = StringUtils.parseIntOrZero(injuryTime);
        if (injuryEx != 0) {
            sb.append("+").append(injuryEx).append("'");
        }
        return sb.toString();
    }

    public int getTypeId() {
        // Only raw type 9 is remapped: goal type 2 reports 2, goal types 4 and 5 report 4, and
        // anything else keeps 9. equals and hashCode use the raw field, so two events with equal
        // getTypeId results may still differ.
        if (this.typeId == 9) {
            if (this.goalType == 2)
                return 2;
            else if (this.goalType == 4 || goalType == 5)
                return 4;
            else
                return this.typeId;
        } else {
            return this.typeId;
        }
    }

    public String getTypeValue() {
        return typeValue;
    }

    @Override
    public int hashCode() {
        int result = team;
        result = 31 * result + time;
        result = 31 * result + typeId;
        result = 31 * result + (playerName != null ? playerName.hashCode() : 0);
        result = 31 * result + goalType;
        result = 31 * result + (typeValue != null ? typeValue.hashCode() : 0);
        return result;
    }

    public void setGoalType(int goalType) {
        this.goalType = goalType;
    }

    public void setInjuryTime(String injuryTime) {
        this.injuryTime = injuryTime;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

}
