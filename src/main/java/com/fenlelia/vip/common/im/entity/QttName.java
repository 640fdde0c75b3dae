/*
 * Collects the string names that label pushed data by kind (score, status, statistics, events and
 * odds) for each sport. Most "_single" names are built by appending "_single" to a base name, so
 * renaming a base name also renames its single form. A few single names are literals instead, and
 * two odds names are read from StringConstants and are not final.
 */
package com.fenlelia.vip.common.im.entity;

import app.strings.StringConstants;

public class QttName {
    public static final String SCORE = "score";
    public static final String EVENT_EVENT = "event";
    public static final String MQTTNAME = "mqttName";
    public static final String EVENT_EVENTPHRASE = "eventPhrase";
    public static final String EVENT_THERMALMAPSOCCER = "thermalMapSoccer";
    public static final String EVENT_INDEX = "bookId";
    public static final String FOOTBALL_STATISTICS_SOCCER = "statisticsSoccer";
    /**
     * Evaluates to "statisticsSoccer_single"; the same suffix rule gives FOOTBALL_DATA_SINGLE
     * "soccerScoreStatic_single" and BASKETBALL_DATA_SINGLE "matchScoreBasketball_single".
     */
    public static final String FOOTBALL_STATISTICS_SOCCER_SINGLE = FOOTBALL_STATISTICS_SOCCER + "_single";

    //事件消息列表
    public static final String FOOT_EventMessageList = "eventMessageList";
    /**
     * 篮球Static
     足球Statics
     */
    public static final String BASKETBALL_STATIC = "basketballStatic";
    public static final String FOOTBALL_DATA = "soccerScoreStatic";
    //单节点QTTName
    public static final String FOOTBALL_DATA_SINGLE = FOOTBALL_DATA + "_single";

    public static final String BASKETBALL_PHRASE = "phrase";

    //篮球比分相关
    public static final String BASKETBALL_DATA = "matchScoreBasketball";
    //单节点QTTName
    public static final String BASKETBALL_DATA_SINGLE = BASKETBALL_DATA + "_single";
    //网球比分相关
    public static final String TENNISBALL_DATA = "matchScoreTennis";
    //单节点QTTName
    public static final String TENNISBALL_DATA_SINGLE = TENNISBALL_DATA + "_single";
    //网球统计
    public static final String TENNIS_STAT = "tennisStat";
    //网球单节点统计
    public static final String TENNIS_STAT_SINGLE = TENNIS_STAT+"_single";
    //棒球比分相关
    public static final String BASEBALL_DATA = "matchScoreBaseball";
    //单节点QTTName
    public static final String BASEBALL_DATA_SINGLE = BASEBALL_DATA + "_single";

    /**
     * Same text as the statusCode JSON key that SingleNodeBean maps its nested status object from.
     */
    public static final String ODS_SINGLENODE = "statusCode";

    /**
     * Read from StringConstants when this class is initialized; as non-final static fields they
     * can be reassigned at run time, and every later reader sees the new value.
     */
    public static String ODS_LOODSDATA = StringConstants.ODS_LOODSDATA_NAME;
    public static String ODS_COMPAREODS = StringConstants.ODS_COMPAREODS_NAME;

    /**
     * 电竞比分
     */
    public static final String SCORE_ESPORT = "esportScore";
    /**
     * 足球比分推送
     */
    public static final String SCORE_FOOTBALL = "score_football";
    public static final String SCORE_FOOTBALL_SINGLE = SCORE_FOOTBALL+"_single";
    public static final String STATUS_FOOTBALL_SINGLE = "status_football_single";

    /**
     * 篮球比分推送
     */
    public static final String SCORE_BASKETBALL = "score_basketball";
    public static final String SCORE_BASKETBALL_SINGLE = SCORE_BASKETBALL+"_single";
    public static final String STATUS_BASKETBALL_SINGLE = "status_basketball_single";

    /**
     * 网球比分推送
     */
    public static final String SCORE_TENNISBALL = "tennisScore";
    /**
     * Written out in full rather than built from SCORE_TENNISBALL, so it is
     * "score_tennisball_single", not "tennisScore_single"; the baseball pair below is written out
     * the same way.
     */
    public static final String SCORE_TENNISBALL_SINGLE = "score_tennisball_single";
    public static final String STATUS_TENNISBALL_SINGLE = "status_tennisball_single";

    /**
     * 棒球比分推送
     */
    public static final String SCORE_BASEBALL = "baseballScore";
    public static final String SCORE_BASEBALL_SINGLE = "score_baseball_single";
    public static final String STATUS_BASEBALL_SINGLE = "status_baseball_single";

    /**
     * 其他比分推送
     */
    public static final String SCORE_OTHER = "score_other";

    /**
     * 状态推送
     */
    public static final String STATUS = "status";
    /**
     * The single forms of these per-sport status names are literals, not built from these
     * constants, so renaming one does not rename the other.
     */
    public static final String STATUS_FOOTBALL = "status_football";
    public static final String STATUS_BASKETBALL = "status_basketball";
    public static final String STATUS_TENNISBALL = "status_tennisball";
    public static final String STATUS_BASEBALL = "status_baseball";

    //球员统计
    public static final String PLAYER_STATIC = "playerStaticsBasketBall";
}
