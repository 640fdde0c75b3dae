/*
 * Defines the numeric score-status codes a match feed reports, the four overall match states and
 * the event type ids, and turns them into display text and checks. The four-argument getSCString
 * picks a label for each code and sport. For live football it derives the match minute either from
 * the feed clock in seconds or from wall-clock time since machtTime. The five-argument overload
 * applies the overall match status first and falls back to the four-argument one. getMatchStatus
 * folds each score code into UNCOMING, GOING, FINISH or UNKNOW, and the is* helpers test codes
 * through it or against fixed sets; every member is static and nothing here is mutable.
 */
package com.fenlelia.vip.baselib.data.match;

import com.fenlelia.vip.baselib.utils.DateUtils2;

/** 静态配置项 */
public class ConstantStatusCode {
    /** 状态值 - 未来赛事 */
    public static final int UNCOMING = 1;
    /** 状态值 - 进行中 */
    public static final int GOING = 2;
    /** 状态值 - 完场 */
    public static final int FINISH = 3;
    /** 状态值 - 其它 */
    public static final int UNKNOW = 4;

    /** 0:未开赛 */
    public static final int SC_0 = 0;
    /** 1:上半场 */
    public static final int SC_1 = 1;
    /** 2:下半场 */
    public static final int SC_2 = 2;
    /** 传统 20:加时 */
    public static final int SC_20 = 20;
    /** 传统 30:暂停 */
    public static final int SC_30 = 30;
    /** 传统 40:取消 */
    public static final int SC_40 = 40;
    /** 传统 41:延期 */
    public static final int SC_41 = 41;
    /** 传统 42:推迟 */
    public static final int SC_42 = 42;
    /** 传统 43:中断 */
    public static final int SC_43 = 43;
    /** 100:完场 */
    public static final int SC_100 = 100;
    /** 10:第一节 */
    public static final int SC_10 = 10;
    /** 11:第一节 */
    public static final int SC_11 = 11;
    /** 12:第二节 */
    public static final int SC_12 = 12;
    /** 13:第三节 */
    public static final int SC_13 = 13;
    /** 14:第四节 */
    public static final int SC_14 = 14;
    /** 21:加时 */
    public static final int SC_21 = 21;
    /** 22:加时 */
    public static final int SC_22 = 22;
    /** 25:点球阶段 */
    public static final int SC_25 = 25;
    /** 31:半场 */
    public static final int SC_31 = 31;
    /** 32:加时 */
    public static final int SC_32 = 32;
    /** 33:加时 */
    public static final int SC_33 = 33;
    /** 34:加时赛阶段 */
    public static final int SC_34 = 34;
    /** 35:点球阶段 */
    public static final int SC_35 = 35;
    /** 36:点球阶段 */
    public static final int SC_36 = 36;
    // 棒球比分状态

    /** 301：第一局 */
    public static final int SC_301 = 301;
    /** 302：第二局 */
    public static final int SC_302 = 302;
    /** 303：第三局 */
    public static final int SC_303 = 303;
    /** 304：第四局 */
    public static final int SC_304 = 304;
    /** 305：第五局 */
    public static final int SC_305 = 305;
    /** 306：第六局 */
    public static final int SC_306 = 306;
    /** 307：第七局 */
    public static final int SC_307 = 307;
    /** 308：第八局 */
    public static final int SC_308 = 308;
    /** 309：第九局 */
    public static final int SC_309 = 309;
    /** 310：加时 */
    public static final int SC_310 = 310;
    /**
     * Codes 311 to 320 have no case in getSCString, so they show "未知", and getMatchStatus sends
     * them to its default, UNCOMING.
     */
    public static final int SC_311 = 311;
    public static final int SC_312 = 312;
    public static final int SC_313 = 313;
    public static final int SC_314 = 314;
    public static final int SC_315 = 315;
    public static final int SC_316 = 316;
    public static final int SC_317 = 317;
    public static final int SC_318 = 318;
    public static final int SC_319 = 319;
    public static final int SC_320 = 320;

    /** 网球比分状态 */
    /** 501:第1盘 */
    public static final int SC_501 = 501;
    /** 502:第2盘 */
    public static final int SC_502 = 502;
    /** 503:第3盘 */
    public static final int SC_503 = 503;
    /** 504:第4盘 */
    public static final int SC_504 = 504;
    /** 505:第5盘 */
    public static final int SC_505 = 505;
    /** 506:第6盘 */
    public static final int SC_506 = 506;
    /** 507:第7盘 */
    public static final int SC_507 = 507;

    /** 404:未知状态 */
    public static final int SC_404 = 404;

    /** 事件类型 */
    public interface Event {
        /** 事件 - 得分 */
        int SCORE = 9;
        /** 事件 - 黄牌 */
        int YELLOW_CARD_EVENT = 18;
        /** 事件 - 红牌 */
        int RED_CARDS = 22;
        /** 事件 - 角球 */
        int CORNER_KICKS = 30;
    }

    /** 比分描述 */
    public static String getSCString(long machtTime, int status, int machSeconds, int sportType) {
        // Every branch of the switch below assigns result, so this initial text is never returned.
        String result = "第一盘";
        // A negative start time is clamped to 0, so with no feed clock the elapsed-minute branches
        // get a very large value, which the first and second halves cap to "45+" and "90+".
        if (machtTime < 0) {
            machtTime = 0;
        }
        int minutes;
        // status is a score-status code; sportType 1 is football, 2 basketball, 3 baseball and 5
        // tennis, as getBallNameBySportType names them.
        switch (status) {
            case SC_0:
                result = "未开始";
                break;
            case SC_1:
                // Only football turns the first half into a minute; every other sport shows the
                // half name.
                if (sportType == 1) {
                    if (machSeconds == 0) {
                        // With no clock from the feed, the minute is the time since machtTime
                        // rounded up, and never below 0. For example, 47 minutes elapsed
                        // gives 47, which shows as "45+".
                        minutes = (int) Math.ceil((System.currentTimeMillis() - machtTime)
                                * 1.0f
                                / 60000);
                        if (minutes < 0) {
                            minutes = 0;
                        }
                    }else {
                        // A feed clock in seconds wins over wall time and is rounded up to whole
                        // minutes, e.g. machSeconds 130 gives ceil(2.17) = 3.
                        minutes = (int) Math.ceil(machSeconds * 1.0f / 60);
                    }
                    if (minutes > 45) {
                        result = "45+";
                    } else {
                        result = String.valueOf(minutes);
                    }
                } else {
                    result = "上半场";
                }
                break;
            case SC_2:
                if (sportType == 1) {
                    // The second half counts from machtTime, less 15 minutes for half-time.
                    // Above 90 it shows "90+".
                    if (machSeconds == 0) {
                        // For example, 62 minutes since machtTime gives 62 - 15 = 47.
                        minutes = (int) Math.ceil((System.currentTimeMillis() - machtTime)
                                * 1.0f
                                / 60000) - 15;
                        if (minutes < 0) {
                            minutes = 0;
                        }
                    }else {
                        // The feed clock is not reduced by 15, unlike the wall-time path; 5460
                        // seconds gives 91 and shows "90+".
                        minutes = (int) Math.ceil(machSeconds * 1.0f / 60);
                    }
                    if (minutes > 90) {
                        result = "90+";
                    } else {
                        result = String.valueOf(minutes);
                    }
                } else {
                    result = "下半场";
                }
                break;
            case SC_10:
                // SC_10 depends on sport: basketball, tennis and baseball get a period name, and
                // every other sport, football included, gets a bare minute count computed like the
                // second half, with no cap.
                if (sportType == 2) {
                    result = "第一节";
                } else if (sportType == 5) {
                    result = "第一盘";
                } else if (sportType == 3) {
                    result = "第一局";
                } else {
                    if (machSeconds == 0) {
                        minutes = (int) Math.ceil((System.currentTimeMillis() - machtTime) * 1.0f / 60000) - 15;
                        if (minutes < 0) {
                            minutes = 0;
                        }
                    }else {
                        minutes = (int) Math.ceil(machSeconds * 1.0f / 60);
                    }
                    result = String.valueOf(minutes);
                }
                break;
            case SC_11:
                result = "第一节";
                break;
            case SC_12:
                result = "第二节";
                break;
            case SC_13:
                result = "第三节";
                break;
            case SC_14:
                result = "第四节";
                break;
            // Extra-time codes: football shows the feed minute, or "90+" when there is no feed
            // clock; every other sport shows "加".
            case SC_20:
            case SC_21:
            case SC_22:
            case SC_32:
            case SC_33:
            case SC_34:
                if (sportType == 1) {
                    if (machSeconds == 0) {
                        result = "90+";
                    } else {
                        // For example, 5520 seconds gives 92.
                        result = String.valueOf((int) Math.ceil(machSeconds * 1.0f / 60));
                    }
                } else {
                    result = "加";
                }
                break;
            // Penalty codes show "点球" for every sport.
            case SC_25:
            case SC_35:
            case SC_36:
                result = "点球";
                break;
            case SC_30:
                result = "暂停";
                break;
            case SC_31:
                result = "中";
                break;
            case SC_40:
                result = "取消";
                break;
            case SC_41:
                result = "延期";
                break;
            case SC_42:
                result = "推迟";
                break;
            case SC_43:
                result = "中断";
                break;
            case SC_100:
                result = "完场";
                break;
            case SC_301:
                result = "第一局";
                break;
            case SC_302:
                result = "第二局";
                break;
            case SC_303:
                result = "第三局";
                break;
            case SC_304:
                result = "第四局";
                break;
            case SC_305:
                result = "第五局";
                break;
            case SC_306:
                result = "第六局";
                break;
            case SC_307:
                result = "第七局";
                break;
            case SC_308:
                result = "第八局";
                break;
            case SC_309:
                result = "第九局";
                break;
            case SC_310:
                result = "加时";
                break;
            case SC_501:
                result = "第一盘";
                break;
            case SC_502:
                result = "第二盘";
                break;
            case SC_503:
                result = "第三盘";
                break;
            case SC_504:
                result = "第四盘";
                break;
            case SC_505:
                result = "第五盘";
                break;
            case SC_506:
                result = "第六盘";
                break;
            case SC_507:
                result = "第七盘";
                break;
            // Any code not listed, including SC_404 and 311 to 320, falls here.
            default:
                result = "未知";
                break;
        }
        // Basketball live periods (SC_1, SC_2, SC_11 to SC_14 and SC_20) get the formatted game
        // clock appended after a space, using the absolute value of machSeconds; SC_10 is not in
        // this set, so its text stays "第一节" alone.
        if (sportType == 2) {
            if (status == SC_11 || status == SC_12 || status == SC_13 || status == SC_14
                    || status == SC_1 || status == SC_2 || status == SC_20) {
                StringBuffer buffer = new StringBuffer(result);
                buffer.append(" ");
                buffer.append(DateUtils2.INSTANCE.formatDuration(Math.abs(machSeconds)));
                result = buffer.toString();
                buffer.setLength(0);
            }
        }
        return result;
    }



    /** 客户端 比分 描述
     * @return 根据赛事的状态，显示不同的比分 */
    public static String getSCString(long machtTime,int matchStatus, int scorestatus,int machSeconds,int sportType) {
        // matchStatus is checked first: UNCOMING yields short text that only score codes 41 and 42
        // override, FINISH (3) yields "完", and any other match status, GOING or UNKNOW included,
        // delegates to the four-argument overload with the score code.
        if (matchStatus == UNCOMING) { // 只有未开始的推迟和取消显示才是延期推迟
            if (scorestatus == 41) {
                return "延期";
            }
            if (scorestatus == 42) {
                return "推迟";
            }
            return "未";
        }else if (matchStatus == 3){
            return "完";
        }else {
            return getSCString(machtTime,scorestatus,machSeconds,sportType);
        }
    }
    /** 该比赛是否可播放视频 */
    public static boolean isCanPlayVideo(String status) {
        // Only these two exact strings return false; any other text, null included, counts as
        // playable.
        if ("未开赛".equals(status) || "未开".equals(status)) {
            return false;
        } else {
            return true;
        }
    }

    /** 根据比分状态值，返回比赛状态 */
    public static int getMatchStatus(int state) {
        // 0 is upcoming, 100 finished, the listed live codes GOING, and 40 to 43 and 404 UNKNOW;
        // any other value, such as 311 to 320 or a negative code, falls to UNCOMING.
        switch (state) {
            case SC_0:
                return ConstantStatusCode.UNCOMING;
            case SC_100:
                return ConstantStatusCode.FINISH;
            case SC_1:
            case SC_2:
            case SC_10:
            case SC_11:
            case SC_12:
            case SC_13:
            case SC_14:
            case SC_20: // 加时赛
            case SC_21:
            case SC_22:
            case SC_30:
            case SC_31:
            case SC_32:
            case SC_33:
            case SC_34:
            case SC_35:
            case SC_36:
            case SC_301:
            case SC_302:
            case SC_303:
            case SC_304:
            case SC_305:
            case SC_306:
            case SC_307:
            case SC_308:
            case SC_309:
            case SC_310:
            case SC_501:
            case SC_502:
            case SC_503:
            case SC_504:
            case SC_505:
            case SC_506:
            case SC_507:
            case SC_25:
                return ConstantStatusCode.GOING;
            case SC_40:
            case SC_41:
            case SC_42:
            case SC_43:
            case SC_404:
                return ConstantStatusCode.UNKNOW;
            default:
                return ConstantStatusCode.UNCOMING;
        }
    }

    /**
     * Returns the score code of a sport's opening period; unlisted sports get SC_10, which
     * getSCString shows for them as a minute count.
     */
    public static int getFirstPeriodStatus(int sportType) {
        switch (sportType) {
            case 1:
                return SC_1;
            case 2:
                return SC_11;
            case 3:
                return SC_301;
            case 5:
                return SC_501;
            default:
                return SC_10;
        }
    }

    /**
     * Maps sport ids to names; -2 is e-sports, and every unlisted id, 4 included, gives "其他".
     */
    public static String getBallNameBySportType(int sportType){
        switch (sportType) {
            case 1 :
                return "足球";
            case 2 :
                return "篮球";
            case 3 :
                return "棒球";
            case -2 :
                return "电竞";
            case 5 :
                return "网球";
            default:
                return "其他";
        }
    }

    /**
     * True when either the match status says FINISH or the score code is 100, so the two need not
     * agree.
     */
    public static boolean isFinish(int matchStatus, int scoreStatus) {
        return matchStatus==ConstantStatusCode.FINISH||scoreStatus == 100;
    }

    /**
     * Wider than isFinish: also true for an UNKNOW match status and for score codes 40 to 43, the
     * cancelled, postponed, delayed and interrupted states.
     */
    public static boolean isFinishQuit(int matchStatus, int scoreStatus) {
        return matchStatus==ConstantStatusCode.FINISH||matchStatus== ConstantStatusCode.UNKNOW
                ||scoreStatus == 100||scoreStatus == 40||scoreStatus == 41||scoreStatus == 42
                ||scoreStatus == 43||matchStatus==ConstantStatusCode.FINISH;
    }

    /**
     * isGoing, isFinished, isUnComing and isCancelled all classify through getMatchStatus, so they
     * inherit its default: an unlisted code reads as upcoming.
     */
    public static boolean isGoing(int statusCode) {
        return getMatchStatus(statusCode) == ConstantStatusCode.GOING;
    }

    public static boolean isFinished(int statusCode) {
        return getMatchStatus(statusCode) == ConstantStatusCode.FINISH;
    }

    public static boolean isUnComing(int statusCode) {
        return getMatchStatus(statusCode) == ConstantStatusCode.UNCOMING;
    }

    /**
     * True for 40 to 43 and also SC_404, since getMatchStatus folds them all into UNKNOW.
     */
    public static boolean isCancelled(int statusCode) {
        return getMatchStatus(statusCode) == ConstantStatusCode.UNKNOW;
    }

    public static boolean isHalfPlayType(int playType) {
        return  playType == 2 || playType == 1 ;
    }

    /**
     * Basketball counts only SC_20 as overtime; football counts 20, 21, 22, 32, 33 and 34, the
     * same set getSCString treats as extra time; every other sport returns false.
     */
    public static boolean isOverTime(int statusCode,int sportType ) {
        if (sportType == 2) {
            return statusCode == SC_20;
        } else {
            return sportType ==1 && (statusCode == SC_32 || statusCode == SC_33 || statusCode
                    == SC_34 || statusCode == SC_20 || statusCode == SC_21 || statusCode
                    == SC_22);
        }
    }

    /**
     * Checks the code alone, with no sport type, so 25, 35 and 36 count for any sport.
     */
    public static boolean isPenalties(int statusCode) {
        return statusCode == SC_35 || statusCode == SC_36 || statusCode == SC_25;
    }

    /**
     * Reuses machSeconds as the result in minutes; with no feed clock it applies the second-half
     * rule, elapsed minutes since machtTime less 15 and clamped at 0, e.g. 20 minutes elapsed
     * gives 5. Unlike getSCString, a negative machtTime is not clamped here.
     */
    public static int getFootballMatchTime(long machtTime, int machSeconds) {
        if (machSeconds == 0) {
            machSeconds = (int) Math.ceil((System.currentTimeMillis() - machtTime) * 1.0f
                    / 60000) - 15;
            if (machSeconds < 0) {
                machSeconds = 0;
            }
        }else {
            machSeconds = (int) Math.ceil(machSeconds * 1.0f / 60);
        }
        return machSeconds ;
    }
}
