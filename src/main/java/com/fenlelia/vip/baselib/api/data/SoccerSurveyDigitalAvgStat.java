/*
 * Serializable holder for averaged statistics, with double fields for basketball-style figures and
 * float fields for soccer figures such as corners, goals, goal kicks, shots on goal and cards.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;

public class SoccerSurveyDigitalAvgStat implements Serializable {
    /**
     * 助攻
     */
    public double assist;
    /**
     * 盖帽
     */
    public double blocks;
    /**
     * 投篮命中率
     */
    public double fieldGoalMadeRate;
    /**
     * 罚篮命中率
     */
    public double freeThrowRate;
    /**
     * 总得分
     */
    public double point;
    /**
     * 篮板
     */
    public double rebound;
    /**
     * 抢断
     */
    public double steals;
    /**
     * 3分球命中率
     */
    public double threePointerMadeRate;
    /**
     * 失误
     */
    public double turnovers;

    public float cornerKicks;
    public float goal;
    public float goalKicks;
    public float red;
    public float shotsOnGoal;
    public float yellow;


    /**
     * Sets only the six soccer floats; there is no other constructor and no setters, so the nine
     * double fields stay at their default of 0.0 unless a caller assigns them directly.
     */
    public SoccerSurveyDigitalAvgStat(float cornerKicks, float goal, float goalKicks, float red, float shotsOnGoal, float yellow) {
        this.cornerKicks = cornerKicks;
        this.goal = goal;
        this.goalKicks = goalKicks;
        this.red = red;
        this.shotsOnGoal = shotsOnGoal;
        this.yellow = yellow;
    }
}
