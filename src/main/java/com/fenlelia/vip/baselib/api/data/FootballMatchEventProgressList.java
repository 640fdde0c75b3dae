/*
 * One event in the list held by FootballMatchEventProgress, with identifiers, phase and status,
 * score texts, team, time fields, type and three int fields. Each field has a plain getter and
 * setter. The fields are package-private, so same-package code may access them without the
 * accessors.
 */
package com.fenlelia.vip.baselib.api.data;

public class FootballMatchEventProgressList {
    int id;
    String phase;
    String scores;
    int statusCode;
    String statusName;
    String subScore;
    int team;
    /**
     * Kept as a separate int from timePlayed; nothing here adds the two together.
     */
    int timeInjury;
    int timePlayed;
    int typeId;
    String typeName;
    int x;
    /**
     * The explicit 0 is the same as the default for an int field.
     */
    int xy = 0;

    public int getId() {
        return id;
    }

    public String getPhase() {
        return phase;
    }

    public String getScores() {
        return scores;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSubScore() {
        return subScore;
    }

    public int getTeam() {
        return team;
    }

    public int getTimeInjury() {
        return timeInjury;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getX() {
        return x;
    }

    public int getXy() {
        return xy;
    }

    /**
     * Reads the field y declared just below; in Java a field's place in the class does not matter
     * to methods.
     */
    public int getY() {
        return y;
    }

    int y;

    public void setId(int id) {
        this.id = id;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSubScore(String subScore) {
        this.subScore = subScore;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTimeInjury(int timeInjury) {
        this.timeInjury = timeInjury;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setXy(int xy) {
        this.xy = xy;
    }

    public void setY(int y) {
        this.y = y;
    }
}
