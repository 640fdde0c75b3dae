package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * Carries match outcome statistics read from JSON by Gson. It holds counts and percentages for
 * home win, draw and guest win, and for over, under and draw on the Asia and Dx lines. It also
 * holds goal and total counts plus per-game basketball averages. Every value is a String, so
 * callers must parse counts before doing arithmetic. Each percentage field starts as "-", while
 * counts and averages start as null. A response that omits a key therefore yields a dash for a
 * percentage but null for a count. Getters return fields unchanged, and setters accept null.
 */
public class DrameLixInfo {
    //Asia=亚盘，Dx=大小
    //Num=总场次
    //per=百分比，无则-
    @SerializedName("homeWinNum")
    private String homeWinNum;

    /**
     * The dash survives parsing only because the implicit no-arg constructor runs field
     * initializers; a key present with an explicit JSON null still replaces it with null.
     */
    @SerializedName("homeWinPercent")
    private String homeWinPercent = "-";

    @SerializedName("drawNum")
    private String drawNum;

    @SerializedName("drawPercent")
    private String drawPercent = "-";

    @SerializedName("guestWinNum")
    private String guestWinNum;

    @SerializedName("guestWinPercent")
    private String guestWinPercent = "-";

    /**
     * Starts the three Asia groups (over, under, draw), each a count followed by its percentage;
     * the Dx groups below repeat the same pattern with Dx in place of Asia.
     */
    @SerializedName("overAsiaNum")
    private String overAsiaNum;

    @SerializedName("overAsiaPercent")
    private String overAsiaPercent = "-";

    @SerializedName("underAsiaNum")
    private String underAsiaNum;

    @SerializedName("underAsiaPercent")
    private String underAsiaPercent = "-";

    /**
     * Draw on the Asia line is counted separately from drawNum above, and nothing here checks that
     * the two agree.
     */
    @SerializedName("drawAsiaNum")
    private String drawAsiaNum;

    @SerializedName("drawAsiaPercent")
    private String drawAsiaPercent = "-";

    @SerializedName("overDxNum")
    private String overDxNum;

    @SerializedName("overDxPercent")
    private String overDxPercent = "-";

    @SerializedName("underDxNum")
    private String underDxNum;

    @SerializedName("underDxPercent")
    private String underDxPercent = "-";

    @SerializedName("drawDxNum")
    private String drawDxNum;

    @SerializedName("drawDxPercent")
    private String drawDxPercent = "-";

    //比分数
    @SerializedName("goalNum")
    private String goalNum;

    /**
     * Kept beside goalNum with no link in code; any ratio or per-match average built from the pair
     * is left to callers, who must parse both strings first.
     */
    @SerializedName("totalNum")
    private String totalNum;

    //篮球参数
    @SerializedName("avgGoal")
    private String avgGoal;

    @SerializedName("avgPoint")
    private String avgPoint;

    @SerializedName("avgBlock")
    private String avgBlock;

    @SerializedName("avgRebound")
    private String avgRebound;

    @SerializedName("avgSteal")
    private String avgSteal;

    @SerializedName("avgAssist")
    private String avgAssist;


    /**
     * These accessors return raw fields without substitution, so an absent count or average
     * reaches the caller as null and must be checked before display or parsing.
     */
    public String getAvgAssist() {
        return avgAssist;
    }

    public String getAvgBlock() {
        return avgBlock;
    }

    public String getAvgGoal() {
        return avgGoal;
    }

    public String getAvgPoint() {
        return avgPoint;
    }

    public String getAvgRebound() {
        return avgRebound;
    }

    public String getAvgSteal() {
        return avgSteal;
    }

    public String getDrawAsiaNum() {
        return drawAsiaNum;
    }

    /**
     * Returns "-" when neither the JSON nor a setter supplied a value, so a numeric parse of any
     * percentage getter must handle the dash as well as real numbers.
     */
    public String getDrawAsiaPercent() {
        return drawAsiaPercent;
    }

    public String getDrawDxNum() {
        return drawDxNum;
    }

    public String getDrawDxPercent() {
        return drawDxPercent;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public String getDrawPercent() {
        return drawPercent;
    }

    public String getGoalNum() {
        return goalNum;
    }

    public String getGuestWinNum() {
        return guestWinNum;
    }

    public String getGuestWinPercent() {
        return guestWinPercent;
    }

    public String getHomeWinNum() {
        return homeWinNum;
    }

    public String getHomeWinPercent() {
        return homeWinPercent;
    }

    public String getOverAsiaNum() {
        return overAsiaNum;
    }

    public String getOverAsiaPercent() {
        return overAsiaPercent;
    }

    public String getOverDxNum() {
        return overDxNum;
    }

    public String getOverDxPercent() {
        return overDxPercent;
    }

    /**
     * totalNum is read only here; no other method uses it, so any total shown on screen comes
     * straight from the JSON text.
     */
    public String getTotalNum() {
        return totalNum;
    }

    public String getUnderAsiaNum() {
        return underAsiaNum;
    }

    public String getUnderAsiaPercent() {
        return underAsiaPercent;
    }

    public String getUnderDxNum() {
        return underDxNum;
    }

    public String getUnderDxPercent() {
        return underDxPercent;
    }

    /**
     * Setters store values as given; passing null to a percentage setter removes the dash default
     * for good on that instance.
     */
    public void setAvgAssist(String avgAssist) {
        this.avgAssist = avgAssist;
    }

    public void setAvgBlock(String avgBlock) {
        this.avgBlock = avgBlock;
    }

    public void setAvgGoal(String avgGoal) {
        this.avgGoal = avgGoal;
    }

    public void setAvgPoint(String avgPoint) {
        this.avgPoint = avgPoint;
    }

    public void setAvgRebound(String avgRebound) {
        this.avgRebound = avgRebound;
    }

    public void setAvgSteal(String avgSteal) {
        this.avgSteal = avgSteal;
    }

    public void setDrawAsiaNum(String drawAsiaNum) {
        this.drawAsiaNum = drawAsiaNum;
    }

    public void setDrawAsiaPercent(String drawAsiaPercent) {
        this.drawAsiaPercent = drawAsiaPercent;
    }

    public void setDrawDxNum(String drawDxNum) {
        this.drawDxNum = drawDxNum;
    }

    public void setDrawDxPercent(String drawDxPercent) {
        this.drawDxPercent = drawDxPercent;
    }

    public void setDrawNum(String drawNum) {
        this.drawNum = drawNum;
    }

    public void setDrawPercent(String drawPercent) {
        this.drawPercent = drawPercent;
    }

    public void setGoalNum(String goalNum) {
        this.goalNum = goalNum;
    }

    public void setGuestWinNum(String guestWinNum) {
        this.guestWinNum = guestWinNum;
    }

    public void setGuestWinPercent(String guestWinPercent) {
        this.guestWinPercent = guestWinPercent;
    }

    public void setHomeWinNum(String homeWinNum) {
        this.homeWinNum = homeWinNum;
    }

    public void setHomeWinPercent(String homeWinPercent) {
        this.homeWinPercent = homeWinPercent;
    }

    public void setOverAsiaNum(String overAsiaNum) {
        this.overAsiaNum = overAsiaNum;
    }

    public void setOverAsiaPercent(String overAsiaPercent) {
        this.overAsiaPercent = overAsiaPercent;
    }

    public void setOverDxNum(String overDxNum) {
        this.overDxNum = overDxNum;
    }

    public void setOverDxPercent(String overDxPercent) {
        this.overDxPercent = overDxPercent;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnderAsiaNum(String underAsiaNum) {
        this.underAsiaNum = underAsiaNum;
    }

    public void setUnderAsiaPercent(String underAsiaPercent) {
        this.underAsiaPercent = underAsiaPercent;
    }

    public void setUnderDxNum(String underDxNum) {
        this.underDxNum = underDxNum;
    }

    public void setUnderDxPercent(String underDxPercent) {
        this.underDxPercent = underDxPercent;
    }
}
