/*
 * Holds one player event from a match lineup, such as a goal or a substitution, mapped from JSON
 * by Gson through the @SerializedName keys, plus a linked MatchLineupItemBean. Everything except
 * getShirtNumber is a plain accessor pair. The numeric and flag fields use wrapper types, so any
 * key missing from the JSON stays null rather than 0 or false.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLineupEventItem {


    @SerializedName("goalType")
    private Integer goalType;

    @SerializedName("injuryTime")
    private Integer injuryTime;

    private MatchLineupItemBean matchLineupItemBean;

    @SerializedName("picUrl")
    private String picUrl;

    @SerializedName("playerEnName")
    private String playerEnName;

    @SerializedName("playerId")
    private Integer playerId;

    @SerializedName("playerName")
    private String playerName;

    @SerializedName("position")
    private Integer position;

    @SerializedName("positionOften")
    private String positionOften;

    @SerializedName("resetTypeId")
    private Integer resetTypeId;

    @SerializedName("resetTypeName")
    private String resetTypeName;

    /**
     * A Boolean wrapper, so three states are possible: true, false, or null when the key is
     * absent. Unboxing a null into a boolean throws NullPointerException.
     */
    @SerializedName("secondPlayerFlag")
    private Boolean secondPlayerFlag;

    @SerializedName("shirtNumber")
    private String shirtNumber;

    /**
     * Minute of the event. Like injuryTime, it is an Integer that is null when the JSON omits it,
     * so callers doing arithmetic must check for null before unboxing.
     */
    @SerializedName("time")
    private Integer time;
    @SerializedName("typeId")
    private Integer typeId;
    @SerializedName("typeName")
    private String typeName;

    public Integer getGoalType() {
        return goalType;
    }

    public Integer getInjuryTime() {
        return injuryTime;
    }

    public MatchLineupItemBean getMatchLineupItemBean() {
        return matchLineupItemBean;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Integer getPosition() {
        return position;
    }

    public String getPositionOften() {
        return positionOften;
    }

    public Integer getResetTypeId() {
        return resetTypeId;
    }

    public String getResetTypeName() {
        return resetTypeName;
    }

    public Boolean getSecondPlayerFlag() {
        return secondPlayerFlag;
    }

    /**
     * Treats both a null field and the literal text "null" in any letter case (for example "NULL")
     * as missing. It writes "" back into the field, so later reads of the field also see "". A
     * null passed to setShirtNumber is normalized again on the next call.
     */
    public String getShirtNumber() {
        if (shirtNumber == null || "null".equalsIgnoreCase(shirtNumber)) {
            shirtNumber = "";
        }
        return shirtNumber;
    }

    public Integer getTime() {
        return time;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setGoalType(Integer goalType) {
        this.goalType = goalType;
    }

    public void setInjuryTime(Integer injuryTime) {
        this.injuryTime = injuryTime;
    }

    public void setMatchLineupItemBean(MatchLineupItemBean matchLineupItemBean) {
        this.matchLineupItemBean = matchLineupItemBean;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlayerEnName(String playerEnName) {
        this.playerEnName = playerEnName;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setPositionOften(String positionOften) {
        this.positionOften = positionOften;
    }

    public void setResetTypeId(Integer resetTypeId) {
        this.resetTypeId = resetTypeId;
    }

    public void setResetTypeName(String resetTypeName) {
        this.resetTypeName = resetTypeName;
    }

    public void setSecondPlayerFlag(Boolean secondPlayerFlag) {
        this.secondPlayerFlag = secondPlayerFlag;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
