/*
 * Carries one tennis match's technical statistics for host and guest, filled by Gson from the JSON
 * keys named in each @SerializedName. Every counter starts at 0, so a key the JSON omits reads
 * back as 0. The plain getters and setters pass values through without any check. The match id
 * lives in the superclass and is only read and written here.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 网球 技术统计
 *
 */
public class TennisStat extends PsBean {

    /**
     * Read from the JSON key hostBreakScore, while the guest value beside it uses the key
     * guestBreakCount, so each side must be sent under its own key name.
     */
    @SerializedName("hostBreakScore")
    private int hostBreakScore = 0;

    @SerializedName("guestBreakCount")
    private int guestBreakCount = 0;//客队破发次数

    /**
     * Rates are whole ints. Gson reads a JSON 62 as 62, but a fractional value such as 62.5 makes
     * its int read throw NumberFormatException, so the payload has to carry whole numbers.
     */
    @SerializedName("hostBreakSuccessRate")
    private int hostBreakSuccessRate = 0;//主队破发成功率

    @SerializedName("guestBreakSuccessRate")
    private int guestBreakSuccessRate = 0;//客队破发成功率

    /**
     * Serve and return points are plain counts. Nothing here keeps host and guest consistent with
     * each other or with the rates above.
     */
    @SerializedName("hostServeScore")
    private int hostServeScore = 0;//主队发球得分

    @SerializedName("guestServeScore")
    private int guestServeScore = 0;//客队发球得分

    @SerializedName("hostFirstServeRate")
    private int hostFirstServeRate = 0;//主队一发得分率

    @SerializedName("guestFirstServeRate")
    private int guestFirstServeRate = 0;//客队一发得分率

    @SerializedName("hostServeCatchScore")
    private int hostServeCatchScore = 0;//主队接发球得分

    @SerializedName("guestServeCatchScore")
    private int guestServeCatchScore = 0;//客队接发球得分

    @SerializedName("hostServeDirectScore")
    private int hostServeDirectScore = 0;//主队直接得分

    @SerializedName("guestServeDirectScore")
    private int guestServeDirectScore = 0;//客队直接得分

    @SerializedName("hostDoubleHairMistake")
    private int hostDoubleHairMistake = 0;//主队双发失误

    @SerializedName("guestDoubleHairMistake")
    private int guestDoubleHairMistake = 0;//客队双发失误

    /**
     * Left null, not empty, when the JSON has no mqttName key, because no initializer is given.
     */
    @SerializedName("mqttName")
    private String mqttName;//mqtt名称

    public int getGuestBreakCount() {
        return guestBreakCount;
    }

    public int getGuestBreakSuccessRate() {
        return guestBreakSuccessRate;
    }

    public int getGuestDoubleHairMistake() {
        return guestDoubleHairMistake;
    }

    public int getGuestFirstServeRate() {
        return guestFirstServeRate;
    }

    public int getGuestServeCatchScore() {
        return guestServeCatchScore;
    }

    public int getGuestServeDirectScore() {
        return guestServeDirectScore;
    }

    public int getGuestServeScore() {
        return guestServeScore;
    }

    public int getHostBreakScore() {
        return hostBreakScore;
    }

    public int getHostBreakSuccessRate() {
        return hostBreakSuccessRate;
    }

    public int getHostDoubleHairMistake() {
        return hostDoubleHairMistake;
    }

    public int getHostFirstServeRate() {
        return hostFirstServeRate;
    }

    public int getHostServeCatchScore() {
        return hostServeCatchScore;
    }

    public int getHostServeDirectScore() {
        return hostServeDirectScore;
    }

    public int getHostServeScore() {
        return hostServeScore;
    }

    /**
     * matchId is not declared in this class. The field comes from the superclass, so both
     * overrides simply read and write that inherited value.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    public String getMqttName() {
        return mqttName;
    }

    /**
     * Setters store any int, negative values included, and no range or rate bound is enforced.
     */
    public void setGuestBreakCount(int guestBreakCount) {
        this.guestBreakCount = guestBreakCount;
    }

    public void setGuestBreakSuccessRate(int guestBreakSuccessRate) {
        this.guestBreakSuccessRate = guestBreakSuccessRate;
    }

    public void setGuestDoubleHairMistake(int guestDoubleHairMistake) {
        this.guestDoubleHairMistake = guestDoubleHairMistake;
    }

    public void setGuestFirstServeRate(int guestFirstServeRate) {
        this.guestFirstServeRate = guestFirstServeRate;
    }

    public void setGuestServeCatchScore(int guestServeCatchScore) {
        this.guestServeCatchScore = guestServeCatchScore;
    }

    public void setGuestServeDirectScore(int guestServeDirectScore) {
        this.guestServeDirectScore = guestServeDirectScore;
    }

    public void setGuestServeScore(int guestServeScore) {
        this.guestServeScore = guestServeScore;
    }

    public void setHostBreakScore(int hostBreakScore) {
        this.hostBreakScore = hostBreakScore;
    }

    public void setHostBreakSuccessRate(int hostBreakSuccessRate) {
        this.hostBreakSuccessRate = hostBreakSuccessRate;
    }

    public void setHostDoubleHairMistake(int hostDoubleHairMistake) {
        this.hostDoubleHairMistake = hostDoubleHairMistake;
    }

    public void setHostFirstServeRate(int hostFirstServeRate) {
        this.hostFirstServeRate = hostFirstServeRate;
    }

    public void setHostServeCatchScore(int hostServeCatchScore) {
        this.hostServeCatchScore = hostServeCatchScore;
    }

    public void setHostServeDirectScore(int hostServeDirectScore) {
        this.hostServeDirectScore = hostServeDirectScore;
    }

    public void setHostServeScore(int hostServeScore) {
        this.hostServeScore = hostServeScore;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMqttName(String mqttName) {
        this.mqttName = mqttName;
    }
}
