/*
 * Holds one text phrase for a match decoded by Gson, with the match ids coming from PsBean. It
 * stores source and phraseId ints, a raw time string, a cnText string and an mqttName string.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class Phrase extends PsBean {

    @SerializedName("source")
    private int source;
    @SerializedName("time")
    private String time;
    @SerializedName("cnText")
    private String cnText;
    @SerializedName("mqttName")
    private String mqttName;
    @SerializedName("phraseId")
    private int phraseId;

    public String getCnText() {
        return cnText;
    }

    /**
     * Reads the inherited public matchId field directly, which gives the same value as PsBean's
     * getter. setMatchId below still goes through super.
     */
    @Override
    public int getMatchId() {
        return this.matchId;
    }

    public String getMqttName() {
        return mqttName;
    }

    public int getPhraseId() {
        return phraseId;
    }

    public int getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }

    public void setCnText(String cnText) {
        this.cnText = cnText;
    }

    @Override
    public void setMatchId(int matchId) {
        super.setMatchId(matchId);
    }

    public void setMqttName(String mqttName) {
        this.mqttName = mqttName;
    }

    public void setPhraseId(int phraseId) {
        this.phraseId = phraseId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
