/*
 * Serializable summary of a soccer league: champion teams, the top players by assists, goals and
 * appearances, player and team counts, total market value with its unit, and average age, height
 * and weight. It can be built empty and filled field by field, or built through the nine-argument
 * constructor.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;

public class SoccerSurveyInfo implements Serializable {


    /**
     * 卫冕冠军队
     */
    public CommonSurveyInfoTeam defendingChampionTeam;
    /**
     * 助攻最多的球员
     */
    public SoccerSurveyInfoPlayer mostAssistPlayed;

    /**
     * 获得联赛冠军最多的球队
     */
    public CommonSurveyInfoTeam mostChampionTeam;
    /**
     * 进球最多的球员
     */
    public SoccerSurveyInfoPlayer mostGoalPlayed;
    /**
     * 出场次数最多的球员
     */
    public SoccerSurveyInfoPlayer mostMatchesPlayed;
    /**
     * 球员数量
     */
    public int playerNum;
    /**
     * 球队数量
     */
    public int teamNum;
    /**
     * 联赛总身价数
     */
    public float teamValue;
    /**
     * 联赛总身价单位
     */
    public String teamValueUnit;
    /**
     * 球员平均年龄
     */
    public double avgAge;
    /**
     * 平均身高
     */
    public double avgHeight;
    /**
     * 平均体重
     */
    public double avgWeight;


    /**
     * Leaves every reference null and every number at zero, so callers fill the public fields
     * afterwards.
     */
    public SoccerSurveyInfo() {
    }

    /**
     * Sets nine fields only; avgAge, avgHeight and avgWeight are not parameters and stay 0.0, so
     * callers must assign them separately.
     */
    public SoccerSurveyInfo(CommonSurveyInfoTeam defendingChampionTeam,
                            SoccerSurveyInfoPlayer mostAssistPlayed,
                            CommonSurveyInfoTeam mostChampionTeam,
                            SoccerSurveyInfoPlayer mostGoalPlayed,
                            SoccerSurveyInfoPlayer mostMatchesPlayed,
                            int playerNum,
                            int teamNum,
                            float teamValue,
                            String teamValueUnit) {
        this.defendingChampionTeam = defendingChampionTeam;
        this.mostAssistPlayed = mostAssistPlayed;
        this.mostChampionTeam = mostChampionTeam;
        this.mostGoalPlayed = mostGoalPlayed;
        this.mostMatchesPlayed = mostMatchesPlayed;
        this.playerNum = playerNum;
        this.teamNum = teamNum;
        // teamValue carries no unit by itself; the matching unit is held separately in
        // teamValueUnit.
        this.teamValue = teamValue;
        this.teamValueUnit = teamValueUnit;
    }
}
