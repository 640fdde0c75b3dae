/*
 * Holds one soccer heat-map point for a match as a Gson-mapped bean: which team, the time, a
 * danger value and a type id, plus an MQTT name. Getters and setters pass values through
 * unchecked.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 足球热力图
 *
 */
public class ThermalMapSoccer extends PsBean {

    /**
     * Any int is stored, and only 0 and 1 have the meanings given. A missing key leaves 0, which
     * reads as the host.
     */
    @SerializedName("team")
    private int team;//0.主队 1.客队

    @SerializedName("time")
    private int time = 0;//时间

    @SerializedName("dangerVal")
    private int dangerVal;//危险值

    @SerializedName("typeId")
    private int typeId;//类型

    @SerializedName("mqttName")
    private String mqttName;//mqtt名称

    public int getDangerVal() {
        return dangerVal;
    }

    @Override
    public int getMatchId() {
        return matchId;
    }

    public String getMqttName() {
        return mqttName;
    }

    public int getTeam() {
        return team;
    }

    public int getTime() {
        return time;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setDangerVal(int dangerVal) {
        this.dangerVal = dangerVal;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMqttName(String mqttName) {
        this.mqttName = mqttName;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
