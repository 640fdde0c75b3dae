/*
 * Holds win, draw and lose counts, each with a float percentage, set through a single constructor
 * that takes them in the order draw, lose, win. Because int and float alternate, swapping two
 * outcome pairs still compiles.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;

public class CommonSurveyDigitalOdStat implements Serializable {
    public int drawNum;
    public float drawPercent;
    public int loseNum;
    public float losePercent;
    public int winNum;
    public float winPercent;

    public CommonSurveyDigitalOdStat(int drawNum, float drawPercent, int loseNum, float losePercent, int winNum, float winPercent) {
        this.drawNum = drawNum;
        this.drawPercent = drawPercent;
        this.loseNum = loseNum;
        this.losePercent = losePercent;
        this.winNum = winNum;
        this.winPercent = winPercent;
    }
}
