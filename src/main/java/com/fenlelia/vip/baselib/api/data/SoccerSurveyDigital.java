/*
 * Groups a match survey's statistics: three odds statistics, host and guest average statistics,
 * and finished and total counts, all supplied at once through the constructor.
 */
package com.fenlelia.vip.baselib.api.data;

import java.io.Serializable;

/**
 * Implements Serializable, so the referenced stat objects must also be serializable for Java
 * serialization of a non-null instance to succeed. All fields are public and can change after
 * construction.
 */
public class SoccerSurveyDigital implements Serializable {

    public CommonSurveyDigitalOdStat adAsiaOStat;
    public CommonSurveyDigitalOdStat adDxOStat;
    public CommonSurveyDigitalOdStat adEuroOStat;
    public int finishNum;
    public SoccerSurveyDigitalAvgStat hostAvgStat;
    public SoccerSurveyDigitalAvgStat guestAvgStat;
    public int totalNum;

    /**
     * Stores each argument as given, with no null check and no comparison of finishNum with
     * totalNum.
     */
    public SoccerSurveyDigital(CommonSurveyDigitalOdStat adAsiaOStat, CommonSurveyDigitalOdStat adDxOStat,
                               CommonSurveyDigitalOdStat adEuroOStat, int finishNum, SoccerSurveyDigitalAvgStat hostAvgStat,
                               SoccerSurveyDigitalAvgStat guestAvgStat, int totalNum) {
        this.adAsiaOStat = adAsiaOStat;
        this.adDxOStat = adDxOStat;
        this.adEuroOStat = adEuroOStat;
        this.finishNum = finishNum;
        this.hostAvgStat = hostAvgStat;
        this.guestAvgStat = guestAvgStat;
        this.totalNum = totalNum;
    }
}
