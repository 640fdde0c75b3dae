/*
 * Parses per-match period scores and statistics into a MatchListPeriodAndStatsResponse keyed by
 * match ID. Each line is periods^stats. The periods part is a comma-separated list, and each
 * entry's position decides whether parsePeriodItem or parseScoreItem reads it and which setter of
 * MatchScheduleTodayPeriodBean receives the result. The stats part goes to parseStatsItem. All
 * three item parsers share the line's MatchPeriodAndStatsBean and write any positive match ID they
 * find into it, so the map key comes from whichever item last carried one. parse() is the entry
 * point and returns null when anything throws.
 */
package app.match.parse;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchPeriodAndStatsBean;

import java.util.HashMap;
import java.util.List;

public class MatchScheduleParser {

    private List<String> lines;

    public MatchScheduleParser(List<String> lines) {
        this.lines = lines;
    }

    /**
     * 解析阶段信息: matchId|team1|team2|typeCode|typeId
     */
    private MatchScheduleTodayPeriodItemBean parsePeriodItem(String strings,MatchPeriodAndStatsBean match) {
        // An empty slot, or the literal text "null" in any letter case, means no period, so the
        // setter receives null.
        if (TextUtils.isEmpty(strings) || "null".equalsIgnoreCase(strings)) {
            return null;
        }
        String[] split = TextParseUtils.split(strings, "\\|");
        if (split == null) {
            return null;
        }
        //拼装数据
        MatchScheduleTodayPeriodItemBean matchScheduleTodayPeriodItemBean = new MatchScheduleTodayPeriodItemBean();
        // Fields are positional: "12|2|1|X|3" gives matchId 12, team1 2, team2 1, typeCode "X" and
        // typeId 3. Missing trailing fields keep the bean's defaults.
        if (split.length > 0) {
            matchScheduleTodayPeriodItemBean.matchId = TextParseUtils.parseInt(split[0]);
        }
        if (split.length > 1) {
            matchScheduleTodayPeriodItemBean.team1 = TextParseUtils.parseInt(split[1]);
        }
        if (split.length > 2) {
            matchScheduleTodayPeriodItemBean.team2 = TextParseUtils.parseInt(split[2]);
        }
        if (split.length > 3) {
            matchScheduleTodayPeriodItemBean.typeCode = split[3];
        }
        if (split.length > 4) {
            matchScheduleTodayPeriodItemBean.typeId = TextParseUtils.parseInt(split[4]);
        }

        // Only a positive ID is copied to the shared bean, so a slot with a missing or zero ID
        // cannot erase an ID found in an earlier slot.
        if (matchScheduleTodayPeriodItemBean.matchId > 0) {
            match.matchId = matchScheduleTodayPeriodItemBean.matchId;
        }
        return matchScheduleTodayPeriodItemBean;
    }


    /**
     * 解析比分: matchId|主队|客队
     */
    private MatchScheduleTodayPeriodItemScoreBean parseScoreItem(String strings,MatchPeriodAndStatsBean match) {
        // Only empty input is rejected here. The text "null" is parsed as a one-field item whose
        // matchId reads as 0, giving a score bean whose team values stay at their defaults.
        if (TextUtils.isEmpty(strings)) {
            return null;
        }
        // The input is non-empty at this point, so TextParseUtils.split cannot return null and
        // split.length is at least 1.
        String[] split = TextParseUtils.split(strings, "\\|");
        //拼装数据
        MatchScheduleTodayPeriodItemScoreBean scoreItemBean = new MatchScheduleTodayPeriodItemScoreBean();
        int matchId = 0;
        if (split.length > 0) {
            //matchId
            matchId = TextParseUtils.parseInt(split[0]);
        }
        if (split.length > 1) {
            scoreItemBean.team1 = TextParseUtils.parseInt(split[1]);
        }
        if (split.length > 2) {
            scoreItemBean.team2 = TextParseUtils.parseInt(split[2]);
        }


        //赋值matchBean
        if (matchId > 0) {
            match.matchId = matchId;
        }

        return scoreItemBean;
    }

    /**
     * 解析比赛统计; 内容为空时各项均为 0
     */
    private MatchScheduleTodayStatsResponseItemBean parseStatsItem(String strings,MatchPeriodAndStatsBean match) {
        //初始化
        int matchId = 0, attacks_host = 0, attacks_guest = 0, redCard_host = 0, redCard_guest = 0, yellowCard_host = 0, yellowCard_guest = 0;

        String[] split;
        // Non-empty stats must have at least seven fields. A shorter one throws
        // ArrayIndexOutOfBoundsException, which nothing catches before parse(), so the whole batch
        // comes back null. Empty stats leave every count at 0. Values are read as attacks, red
        // cards and then yellow cards, but are passed to the constructor as red cards, yellow
        // cards and then attacks.
        if (!TextUtils.isEmpty(strings) && (split = TextParseUtils.split(strings, "\\|")) != null && split.length > 0) {
            //matchId
            matchId = TextParseUtils.parseInt(split[0]);
            //attacks_host
            attacks_host = TextParseUtils.parseInt(split[1]);
            //attacks_guest
            attacks_guest = TextParseUtils.parseInt(split[2]);
            //redCard_host 红卡
            redCard_host = TextParseUtils.parseInt(split[3]);
            //redCard_guest
            redCard_guest = TextParseUtils.parseInt(split[4]);
            //yellowCard_host 黄卡
            yellowCard_host = TextParseUtils.parseInt(split[5]);
            //yellowCard_guest
            yellowCard_guest = TextParseUtils.parseInt(split[6]);
        }

        //赋值matchBean
        if (matchId > 0) {
            match.matchId = matchId;
        }

        //构建返回的对象
        return new MatchScheduleTodayStatsResponseItemBean(
                matchId
                , redCard_host
                , redCard_guest
                , yellowCard_host
                , yellowCard_guest
                , attacks_host
                , attacks_guest
        );
    }

    /**
     * Builds one MatchPeriodAndStatsBean per line and keys the map by the match ID the item
     * parsers left in it. A repeated ID replaces the earlier bean, and a line where no item
     * carried a positive ID is stored under the bean's default ID.
     */
    private MatchListPeriodAndStatsResponse parsePeriods(List<String> strings) {
        HashMap<Integer, MatchPeriodAndStatsBean> map = new HashMap<>();
        for (String data : strings) {
            //准备所有比赛的对象以及阶段表信息
            MatchPeriodAndStatsBean matchPeriodAndStatsBean = new MatchPeriodAndStatsBean();
            // Null or empty lines are skipped. Because the split keeps empty fields, "a^" still
            // yields two parts, the second empty, which gives a stats item of zeros.
            String[] split1 = TextParseUtils.split(data, "\\^");
            if (split1 == null) {
                continue;
            }
            if (split1.length > 0) {
                //第一个多段字符串
                MatchScheduleTodayPeriodBean matchScheduleTodayPeriodBean = new MatchScheduleTodayPeriodBean();
                String data_1 = split1[0];
                // An empty periods part leaves the bean's period unset. A non-empty one is always
                // attached, even if every slot parsed to null.
                if (!TextUtils.isEmpty(data_1)) {
                    // The escaped comma matches a plain comma. Fields stay in position even when
                    // empty, because the split keeps them.
                    String[] split2 = TextParseUtils.split(data_1, "\\,");
                    if (split2 != null) {
                        if (split2.length > 0) {
                            // Slots 0 to 3 are period items stored in reverse, so slot 0 becomes
                            // period4 and slot 3 becomes period1. Slots 4 to 6 are score items for
                            // normaltime, overtime and current.
                            MatchScheduleTodayPeriodItemBean matchScheduleTodayPeriodItemBean = parsePeriodItem(split2[0],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setPeriod4(matchScheduleTodayPeriodItemBean);

                        }
                        if (split2.length > 1) {
                            MatchScheduleTodayPeriodItemBean matchScheduleTodayPeriodItemBean = parsePeriodItem(split2[1],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setPeriod3(matchScheduleTodayPeriodItemBean);
                        }
                        if (split2.length > 2) {
                            MatchScheduleTodayPeriodItemBean matchScheduleTodayPeriodItemBean = parsePeriodItem(split2[2],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setPeriod2(matchScheduleTodayPeriodItemBean);
                        }
                        if (split2.length > 3) {
                            MatchScheduleTodayPeriodItemBean matchScheduleTodayPeriodItemBean = parsePeriodItem(split2[3],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setPeriod1(matchScheduleTodayPeriodItemBean);
                        }
                        if (split2.length > 4) {
                            MatchScheduleTodayPeriodItemScoreBean matchScheduleTodayPeriodItemScoreBean = parseScoreItem(split2[4],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setNormaltime(matchScheduleTodayPeriodItemScoreBean);
                        }
                        if (split2.length > 5) {
                            MatchScheduleTodayPeriodItemScoreBean matchScheduleTodayPeriodItemScoreBean = parseScoreItem(split2[5],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setOvertime(matchScheduleTodayPeriodItemScoreBean);
                        }
                        if (split2.length > 6) {
                            MatchScheduleTodayPeriodItemScoreBean matchScheduleTodayPeriodItemScoreBean = parseScoreItem(split2[6],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setCurrent(matchScheduleTodayPeriodItemScoreBean);
                        }
                        // period 5 6 7 8 9 10
                        if (split2.length > 7) {
                            // Slots 7 to 12 fill period5 to period10 in forward order, unlike
                            // slots 0 to 3.
                            MatchScheduleTodayPeriodItemBean matchScheduleTodayPeriodItemBean = parsePeriodItem(split2[7],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setPeriod5(matchScheduleTodayPeriodItemBean);
                        }
                        if (split2.length > 8) {
                            MatchScheduleTodayPeriodItemBean matchScheduleTodayPeriodItemBean = parsePeriodItem(split2[8],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setPeriod6(matchScheduleTodayPeriodItemBean);
                        }
                        if (split2.length > 9) {
                            MatchScheduleTodayPeriodItemBean matchScheduleTodayPeriodItemBean = parsePeriodItem(split2[9],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setPeriod7(matchScheduleTodayPeriodItemBean);
                        }
                        if (split2.length > 10) {
                            MatchScheduleTodayPeriodItemBean matchScheduleTodayPeriodItemBean = parsePeriodItem(split2[10],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setPeriod8(matchScheduleTodayPeriodItemBean);
                        }
                        if (split2.length > 11) {
                            MatchScheduleTodayPeriodItemBean matchScheduleTodayPeriodItemBean = parsePeriodItem(split2[11],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setPeriod9(matchScheduleTodayPeriodItemBean);
                        }
                        if (split2.length > 12) {
                            MatchScheduleTodayPeriodItemBean matchScheduleTodayPeriodItemBean = parsePeriodItem(split2[12],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setPeriod10(matchScheduleTodayPeriodItemBean);
                        }
                        if (split2.length > 13) {
                            // Slots 13 to 17 are score items for aggregated, extra1, penalties, ot
                            // and pt. Any slot past 17 is ignored.
                            MatchScheduleTodayPeriodItemScoreBean matchScheduleTodayPeriodItemScoreBean = parseScoreItem(split2[13],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setAggregated(matchScheduleTodayPeriodItemScoreBean);
                        }
                        if (split2.length > 14) {
                            MatchScheduleTodayPeriodItemScoreBean matchScheduleTodayPeriodItemScoreBean = parseScoreItem(split2[14],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setExtra1(matchScheduleTodayPeriodItemScoreBean);
                        }
                        if (split2.length > 15) {
                            MatchScheduleTodayPeriodItemScoreBean matchScheduleTodayPeriodItemScoreBean = parseScoreItem(split2[15],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setPenalties(matchScheduleTodayPeriodItemScoreBean);
                        }
                        if (split2.length > 16) {
                            MatchScheduleTodayPeriodItemScoreBean matchScheduleTodayPeriodItemScoreBean = parseScoreItem(split2[16],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setOt(matchScheduleTodayPeriodItemScoreBean);
                        }
                        if (split2.length > 17) {
                            MatchScheduleTodayPeriodItemScoreBean matchScheduleTodayPeriodItemScoreBean = parseScoreItem(split2[17],matchPeriodAndStatsBean);
                            matchScheduleTodayPeriodBean.setPt(matchScheduleTodayPeriodItemScoreBean);
                        }
                    }
                    matchPeriodAndStatsBean.period = matchScheduleTodayPeriodBean;
                }
            }

            // The stats part is parsed after the periods, so its positive match ID, if it has one,
            // overrides the ID the period slots set.
            if (split1.length > 1) {
                //罚分
                MatchScheduleTodayStatsResponseItemBean matchScheduleTodayStatsResponseItemBean = parseStatsItem(split1[1],matchPeriodAndStatsBean);
                matchPeriodAndStatsBean.penalty = matchScheduleTodayStatsResponseItemBean;
            }
            // For example, "5|1|0|A|2,,,,5|3|1^5|10|8|0|0|1|2" keys the bean under 5. It gets
            // period4 from slot 0, a normaltime score of 3 to 1, and stats of 10 and 8 attacks, no
            // red cards, and 1 and 2 yellow cards.
            map.put(matchPeriodAndStatsBean.matchId, matchPeriodAndStatsBean);
        }

        return new MatchListPeriodAndStatsResponse(map);

    }


    /**
     * Returns null when lines is null or any line makes parsing throw, discarding the lines
     * already parsed.
     */
    public MatchListPeriodAndStatsResponse parse() {
        MatchListPeriodAndStatsResponse response = null;
        try {
            response = parsePeriods(lines);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

}
