/*
 * Stores one team, time and value triple, set in the constructor and changeable through setters,
 * with no checks on range or sign.
 */
package com.fenlelia.vip.baselib.api.data;

/**
 * 描述 ：足球赛事内容——危险值 实体类
 */
public class FootballMathDangerValBean {

    /**
     * 球队
     */
    private int team;

    /**
     * 比赛时间
     */
    private int time ;

    /**
     * 危险值大小
     */
    private int dangerVal ;

    /**
     * Arguments go in the order team, time, value; swapping the ints would still compile but store
     * them in the wrong fields.
     */
    public FootballMathDangerValBean(int teamNum, int timeVal, int value){
        this.team = teamNum;
        this.time = timeVal;
        this.dangerVal = value;
    }

    public int getDangerVal() {
        return dangerVal;
    }

    public int getTeam() {
        return team;
    }

    public int getTime() {
        return time;
    }

    public void setDangerVal(int dangerVal) {
        this.dangerVal = dangerVal;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
