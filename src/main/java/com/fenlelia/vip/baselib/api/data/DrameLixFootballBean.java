/*
 * Bundles a list of MatchPlanBean, a SoccerSurveyDigital and a SoccerSurveyInfo into one
 * Serializable object. All three are set together through the constructor, and each can be
 * replaced later through its setter. Java serialization of an instance succeeds only if the list
 * and both objects are serializable or null.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;
import java.util.List;

public class DrameLixFootballBean implements Serializable {
    private  List<MatchPlanBean>matchPlanBeans;
    private  SoccerSurveyDigital soccerSurveyDigital;
    private  SoccerSurveyInfo soccerSurveyInfo;

    /**
     * Stores the given references as they are; the list is not copied, so later changes made to it
     * by the caller show through getMatchPlanBeans.
     */
    public DrameLixFootballBean(List<MatchPlanBean> matchPlanBeans, SoccerSurveyDigital soccerSurveyDigital, SoccerSurveyInfo soccerSurveyInfo) {
        this.matchPlanBeans = matchPlanBeans;
        this.soccerSurveyDigital = soccerSurveyDigital;
        this.soccerSurveyInfo = soccerSurveyInfo;
    }

    public List<MatchPlanBean> getMatchPlanBeans() {
        return matchPlanBeans;
    }

    public SoccerSurveyDigital getSoccerSurveyDigital() {
        return soccerSurveyDigital;
    }

    public SoccerSurveyInfo getSoccerSurveyInfo() {
        return soccerSurveyInfo;
    }
    public void setMatchPlanBeans(List<MatchPlanBean> matchPlanBeans) {
        this.matchPlanBeans = matchPlanBeans;
    }

    public void setSoccerSurveyDigital(SoccerSurveyDigital soccerSurveyDigital) {
        this.soccerSurveyDigital = soccerSurveyDigital;
    }

    public void setSoccerSurveyInfo(SoccerSurveyInfo soccerSurveyInfo) {
        this.soccerSurveyInfo = soccerSurveyInfo;
    }
}
