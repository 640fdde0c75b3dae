/*
 * Holds a football match statistics snapshot decoded by Gson, on top of the PsBean match fields.
 * Each statistic, such as shots, attacks, possession, kicks, cards, passes, crosses, clearances,
 * aerials and throw-ins, is stored as a ScoreBean under its JSON name. A time string and an
 * mqttName string are stored beside them. Every field has its own getter and setter pair, and
 * nothing here computes or checks values, so a statistic missing from the JSON stays null and
 * callers must allow for that. toString prints the PsBean part followed by every statistic.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class FootballStatisticsSoccer extends PsBean {

    /**
     * shootOnGoal and shootOffGoal are separate ScoreBean values. Nothing here adds them together
     * or compares them.
     */
    @SerializedName("shootOnGoal")
    private ScoreBean shootOnGoal;
    @SerializedName("attack")
    private ScoreBean attack;
    /**
     * A plain string copied from the JSON key of the same name. Unlike the statistics, it is not a
     * ScoreBean.
     */
    @SerializedName("mqttName")
    private String mqttName;
    /**
     * Stored as a ScoreBean like the counts, in whatever form the decoder produced, with no
     * conversion here.
     */
    @SerializedName("possession")
    private ScoreBean possession;
    @SerializedName("cornerKicks")
    private ScoreBean cornerKicks;
    /**
     * Kept as the raw string from JSON. No parsing into a number or clock happens in this class.
     */
    @SerializedName("time")
    private String time;
    @SerializedName("yellowCards")
    private ScoreBean yellowCards;
    @SerializedName("shootOffGoal")
    private ScoreBean shootOffGoal;
    @SerializedName("redCards")
    private ScoreBean redCards;
    @SerializedName("dangerAttack")
    private ScoreBean dangerAttack;
    @SerializedName("pass")
    private ScoreBean pass;
    @SerializedName("fouls")
    private ScoreBean fouls;
    @SerializedName("freeKicks")
    private ScoreBean freeKicks;
    @SerializedName("goalKicks")
    private ScoreBean goalKicks;
    @SerializedName("bigChances")
    private ScoreBean bigChances;
    @SerializedName("accuratePasses")
    private ScoreBean accuratePasses;
    @SerializedName("longBalls")
    private ScoreBean longBalls;
    /**
     * Stored as its own ScoreBean, and no ratio or count is derived from longBalls here. The same
     * holds for crossesSuccess and crosses.
     */
    @SerializedName("longBallsSuccess")
    private ScoreBean longBallsSuccess;
    @SerializedName("crosses")
    private ScoreBean crosses;
    @SerializedName("crossesSuccess")
    private ScoreBean crossesSuccess;
    @SerializedName("clearances")
    private ScoreBean clearances;
    @SerializedName("aerialsWon")
    private ScoreBean aerialsWon;
    /**
     * throwIns is the last statistic, and toString prints it last.
     */
    @SerializedName("throwIns")
    private ScoreBean throwIns;

    public ScoreBean getAccuratePasses() {
        return accuratePasses;
    }

    public ScoreBean getAerialsWon() {
        return aerialsWon;
    }

    public ScoreBean getAttack() {
        return attack;
    }

    public ScoreBean getBigChances() {
        return bigChances;
    }

    public ScoreBean getClearances() {
        return clearances;
    }

    public ScoreBean getCornerKicks() {
        return cornerKicks;
    }

    public ScoreBean getCrosses() {
        return crosses;
    }

    public ScoreBean getCrossesSuccess() {
        return crossesSuccess;
    }

    public ScoreBean getDangerAttack() {
        return dangerAttack;
    }

    public ScoreBean getFouls() {
        return fouls;
    }

    public ScoreBean getFreeKicks() {
        return freeKicks;
    }

    public ScoreBean getGoalKicks() {
        return goalKicks;
    }

    public ScoreBean getLongBalls() {
        return longBalls;
    }

    public ScoreBean getLongBallsSuccess() {
        return longBallsSuccess;
    }

    /**
     * Forwards to PsBean unchanged, as setMatchId below does.
     */
    @Override
    public int getMatchId() {
        return super.getMatchId();
    }

    public String getMqttName() {
        return mqttName;
    }

    public ScoreBean getPass() {
        return pass;
    }

    public ScoreBean getPossession() {
        return possession;
    }

    public ScoreBean getRedCards() {
        return redCards;
    }

    public ScoreBean getShootOffGoal() {
        return shootOffGoal;
    }

    public ScoreBean getShootOnGoal() {
        return shootOnGoal;
    }

    public ScoreBean getThrowIns() {
        return throwIns;
    }

    public String getTime() {
        return time;
    }

    public ScoreBean getYellowCards() {
        return yellowCards;
    }

    public void setAccuratePasses(ScoreBean accuratePasses) {
        this.accuratePasses = accuratePasses;
    }

    public void setAerialsWon(ScoreBean aerialsWon) {
        this.aerialsWon = aerialsWon;
    }

    public void setAttack(ScoreBean attack) {
        this.attack = attack;
    }

    public void setBigChances(ScoreBean bigChances) {
        this.bigChances = bigChances;
    }

    public void setClearances(ScoreBean clearances) {
        this.clearances = clearances;
    }

    public void setCornerKicks(ScoreBean cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    public void setCrosses(ScoreBean crosses) {
        this.crosses = crosses;
    }

    public void setCrossesSuccess(ScoreBean crossesSuccess) {
        this.crossesSuccess = crossesSuccess;
    }

    public void setDangerAttack(ScoreBean dangerAttack) {
        this.dangerAttack = dangerAttack;
    }

    public void setFouls(ScoreBean fouls) {
        this.fouls = fouls;
    }

    public void setFreeKicks(ScoreBean freeKicks) {
        this.freeKicks = freeKicks;
    }

    public void setGoalKicks(ScoreBean goalKicks) {
        this.goalKicks = goalKicks;
    }

    public void setLongBalls(ScoreBean longBalls) {
        this.longBalls = longBalls;
    }

    public void setLongBallsSuccess(ScoreBean longBallsSuccess) {
        this.longBallsSuccess = longBallsSuccess;
    }

    @Override
    public void setMatchId(int matchId) {
        super.setMatchId(matchId);
    }

    public void setMqttName(String mqttName) {
        this.mqttName = mqttName;
    }

    public void setPass(ScoreBean pass) {
        this.pass = pass;
    }

    public void setPossession(ScoreBean possession) {
        this.possession = possession;
    }

    public void setRedCards(ScoreBean redCards) {
        this.redCards = redCards;
    }

    public void setShootOffGoal(ScoreBean shootOffGoal) {
        this.shootOffGoal = shootOffGoal;
    }

    public void setShootOnGoal(ScoreBean shootOnGoal) {
        this.shootOnGoal = shootOnGoal;
    }

    public void setThrowIns(ScoreBean throwIns) {
        this.throwIns = throwIns;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setYellowCards(ScoreBean yellowCards) {
        this.yellowCards = yellowCards;
    }

    /**
     * Starts with super.toString(), so the PsBean fields appear as a nested PsBean{...} block
     * inside this text. String concatenation writes a null statistic or string as null.
     */
    @Override
    public String toString() {
        return "FootballStatisticsSoccer{" +
                super.toString() +
                ", shootOnGoal=" + shootOnGoal +
                ", attack=" + attack +
                ", mqttName='" + mqttName + '\'' +
                ", possession=" + possession +
                ", cornerKicks=" + cornerKicks +
                ", time='" + time + '\'' +
                ", yellowCards=" + yellowCards +
                ", shootOffGoal=" + shootOffGoal +
                ", redCards=" + redCards +
                ", dangerAttack=" + dangerAttack +
                ", pass=" + pass +
                ", fouls=" + fouls +
                ", freeKicks=" + freeKicks +
                ", goalKicks=" + goalKicks +
                ", bigChances=" + bigChances +
                ", accuratePasses=" + accuratePasses +
                ", longBalls=" + longBalls +
                ", longBallsSuccess=" + longBallsSuccess +
                ", crosses=" + crosses +
                ", crossesSuccess=" + crossesSuccess +
                ", clearances=" + clearances +
                ", aerialsWon=" + aerialsWon +
                ", throwIns=" + throwIns +
                '}';
    }
}
