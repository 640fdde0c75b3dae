/*
 * Maps a raw push field name to the event-bus key used for one sport. mapKey branches on sport ID
 * 1, 2, 3 and 5, and on 6 or 101–104. The single flag picks a _single variant for score, status
 * and match-score fields, while statistics and pass-through fields ignore it. A null result means
 * the field has no key for that sport. Every other public method fixes a sport ID and flag and
 * calls mapKey, so each Lite or Detail method returns the same as the to...Key method with the
 * same sport and flag.
 */
package app.push;

import app.strings.StringConstants;

public class SportKeyMapper {
    /**
     * All four nested interfaces hold the same getBaseKey() value. mapKey matches CommonKeys for
     * sports 1 and 2, TennisKeys for 5 and BaseballKeys for 3, each as a pass-through key.
     */
    public interface GenericKeys {
        String genericKey = SportKeyMapper.getBaseKey();
    }

    public interface BaseballKeys {
        String baseballKey = SportKeyMapper.getBaseKey();
    }

    public interface TennisKeys {
        String tennisKey = SportKeyMapper.getBaseKey();
    }

    public interface CommonKeys  {
        String commonKey = SportKeyMapper.getBaseKey();
    }

    /**
     * Read through getBaseKey when each nested interface initializes its constant.
     */
    private static String baseKey = StringConstants.text153;

    static String getBaseKey() {
        return baseKey;
    }

    /**
     * 按运动ID把推送字段名映射为分发键，single 为 true 时使用单场键；无法映射时返回 null
     */
    public static String mapKey(int sportId, String key, boolean single) {
        // Sports outside 1, 2, 3, 5, 6 and 101–104 return null without reading key; for the
        // others, a null key throws NullPointerException at the first key.equals.
        if (sportId != 1) {
            if (sportId != 3) {
                if (sportId != 5) {
                    if (sportId != 2) {
                        // Only events maps here: mapKey(101, "events", false) gives esportScore,
                        // the single flag changes nothing, and any other field gives null.
                        if (sportId == 6 || sportId == 101 || sportId == 102 || sportId == 103 || sportId == 104) {
                            if (key.equals("events")) return "esportScore";
                            return null;
                        }
                        return null;
                    }
                    // Example: mapKey(2, "score", true) returns score_basketball_single; with
                    // false it returns score_basketball.
                    if (key.equals("score")) {
                        return single ? "score_basketball_single" : "score_basketball";
                    }
                    if (key.equals("status")) {
                        return single ? "status_basketball_single" : "status_basketball";
                    }
                    if (key.equals("matchScoreBasketball")) {
                        // 篮球赛况
                        return single ? "matchScoreBasketball_single" : "matchScoreBasketball";
                    }
                    // Statistics keep their name whatever the single flag is.
                    if (key.equals("basketballStatic")) {
                        // 篮球统计
                        return "basketballStatic";
                    }
                    // Returned unchanged, including the CommonKeys value; phrase passes only for
                    // basketball.
                    if (key.equals("bookId")
                            || key.equals(CommonKeys.commonKey)
                            || key.equals("playerStaticsBasketBall")
                            || key.equals("statusCode")
                            || key.equals("phrase")) {
                        return key;
                    }
                    return null;
                } else {
                    // Tennis scores arrive as tennisScore; a plain score field gives null for
                    // sport 5.
                    if (key.equals("tennisScore")) {
                        return single ? "score_tennisball_single" : "tennisScore";
                    }
                    if (key.equals("status")) {
                        return single ? "status_tennisball_single" : "status_tennisball";
                    }
                    if (key.equals("matchScoreTennis")) {
                        // 网球赛况
                        return single ? "matchScoreTennis_single" : "matchScoreTennis";
                    }
                    if (key.equals("tennisStat")) {
                        return "tennisStat";
                    }
                    if (key.equals("bookId")
                            || key.equals(TennisKeys.tennisKey)
                            || key.equals("statusCode")) {
                        return key;
                    }
                    return null;
                }
            } else {
                // Baseball has no statistics field; an unmatched key falls out of this branch to
                // the final null.
                if (key.equals("baseballScore")) {
                    return single ? "score_baseball_single" : "baseballScore";
                }
                if (key.equals("status")) {
                    return single ? "status_baseball_single" : "status_baseball";
                }
                if (key.equals("matchScoreBaseball")) {
                    return single ? "matchScoreBaseball_single" : "matchScoreBaseball";
                }
                if (key.equals("bookId")
                        || key.equals(BaseballKeys.baseballKey)
                        || key.equals("statusCode")) {
                    return key;
                }

            }
        } else {
            // mapKey(1, "status", false) returns status_football; with true it returns
            // status_football_single.
            if (key.equals("score")) {
                return single ? "score_football_single" : "score_football";
            }
            if (key.equals("status")) {
                return single ? "status_football_single" : "status_football";
            }
            if (key.equals("soccerScoreStatic")) {// 足球比分赛况推送(详细数据）
                return single ? "soccerScoreStatic_single" : "soccerScoreStatic";
            }
            if (key.equals("statisticsSoccer")) {// 足球技术统计
                return single ? "statisticsSoccer_single" : "statisticsSoccer";
            }
            // Football pass-through fields; eventPhrase, thermalMapSoccer and eventMessageList
            // pass only for sport 1.
            if (key.equals("thermalMapSoccer") || key.equals("bookId") || key.equals("eventPhrase") || key.equals(CommonKeys.commonKey) || key.equals("eventMessageList")) {
                return key;
            }

        }
        // Reached by unmatched football and baseball fields and by a null from no branch.
        return null;
    }

    // 足球
    public static String toFootballKey(String key) {
        // Non-single football key: toFootballKey("score") returns score_football and
        // toFootballKey("events") returns null.
        return SportKeyMapper.mapKey(1,key,false);
    }

    public static String toFootballSingleKey(String key) {
        return SportKeyMapper.mapKey(1,key,true);
    }

    // 篮球
    public static String toBasketballKey(String key) {
        return SportKeyMapper.mapKey(2,key,false);
    }

    public static String toBasketballSingleKey(String key) {
        return SportKeyMapper.mapKey(2,key,true);
    }

    // 网球
    public static String toTennisKey(String key) {
        return SportKeyMapper.mapKey(5,key,false);
    }
    public static String toTennisSingleKey(String key) {
        return SportKeyMapper.mapKey(5,key,true);
    }

    // 棒球
    public static String toBaseballKey(String key) {
        return SportKeyMapper.mapKey(3,key,false);
    }

    public static String toBaseballSingleKey(String key) {
        return SportKeyMapper.mapKey(3,key,true);
    }

    // 电竞
    public static String toEsport101Key(String key) {
        // Each esports helper returns esportScore for events and null for every other field.
        return SportKeyMapper.mapKey(101, key, false);
    }

    public static String toEsport102Key(String key) {
        return SportKeyMapper.mapKey(102, key, false);
    }

    public static String toEsport103Key(String key) {
        return SportKeyMapper.mapKey(103, key, false);
    }

    public static String toEsport104Key(String key) {
        return SportKeyMapper.mapKey(104, key, false);
    }

    public static String toEsport6Key(String key) {
        return SportKeyMapper.mapKey(6, key, false);
    }

    // Lite keys serve the list pages, detail keys the single-match page (mapKey's single).
    public static String footballLiteKey(String key) {
        // Same result as toFootballKey for every key; the detail variant matches
        // toFootballSingleKey.
        return mapKey(1, key, false);
    }

    public static String footballDetailKey(String key) {
        return mapKey(1, key, true);
    }

    public static String basketballLiteKey(String key) {
        return mapKey(2, key, false);
    }

    public static String basketballDetailKey(String key) {
        return mapKey(2, key, true);
    }

    public static String baseballLiteKey(String key) {
        return mapKey(3, key, false);
    }

    public static String baseballDetailKey(String key) {
        return mapKey(3, key, true);
    }

    public static String tennisLiteKey(String key) {
        return mapKey(5, key, false);
    }

    public static String tennisDetailKey(String key) {
        return mapKey(5, key, true);
    }

    public static String sport6EventKey(String key) {
        // Sport 6 shares the esports branch with 101–104, so this agrees with toEsport6Key.
        return mapKey(6, key, false);
    }

    public static String sport101EventKey(String key) {
        return mapKey(101, key, false);
    }

    public static String sport102EventKey(String key) {
        return mapKey(102, key, false);
    }

    public static String sport103EventKey(String key) {
        return mapKey(103, key, false);
    }

    public static String sport104EventKey(String key) {
        return mapKey(104, key, false);
    }
}
