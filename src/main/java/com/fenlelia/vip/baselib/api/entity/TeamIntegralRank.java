/*
 * Holds one team's standings statistics as received and converts some of them on the way out. Each
 * rate getter divides a stored percentage by 100, each average getter formats a Float through
 * NumberUtils.floatToString, and getScore adds host and guest goals. The count fields are strings
 * returned unchanged.
 */
package com.fenlelia.vip.baselib.api.entity;

import com.fenlelia.vip.baselib.utils.NumberUtils;

import java.io.Serializable;

/**
 * 球队积分榜的队伍统计信息(场均等等)
 */
public class TeamIntegralRank implements Serializable {

    /**
     * Fixed stream version, so Java serialization keeps reading older serialized forms after
     * compatible changes to this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * totalGoals : 23
     * avgGoals : 0.76
     * avgLoseGoals : 0.7
     * hostScoreRate : 11.11
     * hostLoseGoalsRate : 6.38
     * shotsOnGoal : 0
     * avgShotsOnGoal : 0.0
     * hostShotsOnGoalRate : 0
     * goalKicks : 0
     * avgGoalKicks : 0.0
     * hostGoalKicksRate : 0
     * penalties : 10
     * avgPenalties : 0.43
     * hostPenaltiesRate : 25
     * adWR : 63.64
     * hostGoalsRate : 66.67
     * drawNum : 2
     * winNum : 5
     * rank : 1
     * loseNum : 4
     * fullName : 杭州绿城威望队
     * totalNum : 11
     * loseGoals : 21
     * logo : zzh5J9icQ3YLXY
     */

    private String totalGoals;// 球队进球数
    private Float avgGoals;// 场均进球
    private Float avgLoseGoals; // 场均失球
    /**
     * hostScoreRate and adWR are primitive floats and read as 0 when absent; the other rates are
     * boxed Floats and can stay null.
     */
    private float hostScoreRate;// 球队进球率
    private Float hostLoseGoalsRate; // 球队失球率
    private String shotsOnGoal;// 射正数
    private Float avgShotsOnGoal; // 场均射正数
    private Float hostShotsOnGoalRate; // 球队射正率
    private String goalKicks;// 射门数
    private Float avgGoalKicks; // 场均射门
    private Float hostGoalKicksRate;// 球队射门率
    private String penalties;// 点球数
    private Float avgPenalties; // 场均点球
    private Float hostPenaltiesRate; // 球队点球率
    private float adWR;// 胜率
    private Float hostGoalsRate; // 球队进球率
    private String drawNum;// 平场数
    private String winNum;// 胜场数
    private String rank;// 排名
    private String loseNum;// 负场数
    private String fullName;//全名
    private String totalNum; // 场次数
    private String loseGoals; // 失球数
    private String logo; // 球队的logo

    private Integer hostScore; // 主队进球数
    private Integer guestScore; // 客队进球数

    public String getDrawNum() {
        return drawNum;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Turns the stored percentage into a fraction in float arithmetic: 11.11 becomes about 0.1111.
     */
    public float getHostScoreRate() {
        return hostScoreRate / 100;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public String getWinNum() {
        return winNum;
    }

    public String getAvgGoals() {
        return NumberUtils.floatToString(avgGoals);
    }

    public String getAvgLoseGoals() {
        return NumberUtils.floatToString(avgLoseGoals);
    }

    public String getAvgGoalKicks() {
        return NumberUtils.floatToString(avgGoalKicks);
    }

    public String getAvgPenalties() {
        return NumberUtils.floatToString(avgPenalties);
    }

    public String getAvgShotsOnGoal() {
        return NumberUtils.floatToString(avgShotsOnGoal);
    }

    public String getGoalKicks() {
        return goalKicks;
    }

    public String getLogo() {
        return logo;
    }

    public String getLoseGoals() {
        return loseGoals;
    }

    public String getPenalties() {
        return penalties;
    }

    public String getRank() {
        return rank;
    }

    public String getShotsOnGoal() {
        return shotsOnGoal;
    }

    public String getTotalGoals() {
        return totalGoals;
    }

    public String getTotalNum() {
        return totalNum;
    }

    /**
     * Unboxes a Float before dividing, so it throws NullPointerException if the value was never
     * set; the same holds for the other boxed rate getters below.
     */
    public float getHostGoalKicksRate() {
        return hostGoalKicksRate / 100;
    }

    public float getHostGoalsRate() {
        return hostGoalsRate / 100;
    }

    public float getHostLoseGoalsRate() {
        return hostLoseGoalsRate / 100;
    }

    public float getHostPenaltiesRate() {
        return hostPenaltiesRate / 100;
    }

    public float getHostShotsOnGoalRate() {
        return hostShotsOnGoalRate / 100;
    }

    /**
     * Win rate as a fraction: an adWR of 63.64 yields about 0.6364.
     */
    public float getWRate() {
        return adWR / 100;
    }

    /**
     * Adds the two goal counts, counting a missing side as 0: 2 and null give "2", and 2 and 3
     * give "5". Only when both are null is "" returned, so a caller can tell no data from a total
     * of 0.
     */
    public String getScore() {
        int score = 0;
        if (hostScore != null)
            score += hostScore;
        if (guestScore != null)
            score += guestScore;
        if (hostScore == null && guestScore == null)
            return "";
        else
            return String.valueOf(score);
    }

}
