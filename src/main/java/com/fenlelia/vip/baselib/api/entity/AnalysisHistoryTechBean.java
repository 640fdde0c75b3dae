/*
 * Holds win, draw, loss and total match counts as strings, plus a nested BBAnalysisHistoryTechBean
 * for basketball statistics. It is a plain holder with direct getters and setters.
 */
package com.fenlelia.vip.baselib.api.entity;

public class AnalysisHistoryTechBean {
    //胜
    private String winNum;
    //平
    private String drawNum;
    //负
    private String loseNum;
    //总场数
    private String totalNum;
    //篮球技术统计
    private BBAnalysisHistoryTechBean basketballMatchAverage;

    /**
     * No getter here substitutes a placeholder, so any of them may return null and callers must
     * check.
     */
    public BBAnalysisHistoryTechBean getBasketballMatchAverage() {
        return basketballMatchAverage;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getWinNum() {
        return winNum;
    }

    public void setBasketballMatchAverage(BBAnalysisHistoryTechBean basketballMatchAverage) {
        this.basketballMatchAverage = basketballMatchAverage;
    }

    public void setDrawNum(String drawNum) {
        this.drawNum = drawNum;
    }

    public void setLoseNum(String loseNum) {
        this.loseNum = loseNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setWinNum(String winNum) {
        this.winNum = winNum;
    }
}
