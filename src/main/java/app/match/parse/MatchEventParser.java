/*
 * Parses match event lines into a MatchEventListResponse keyed by match ID. Each line is
 * matchId^events, where the events are comma-separated type|eventId|time triples. Type 1 goes to
 * the host list and type 2 to the guest list, and both lists are sorted by time. parse() is the
 * entry point and turns any exception into a null result.
 */
package app.match.parse;

import com.fenlelia.vip.baselib.data.match.MatchEventBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchEventListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class MatchEventParser {

    private List<String> lines;

    public MatchEventParser(List<String> lines) {
        this.lines = lines;
    }

    private MatchEventListResponse parseEvents(List<String> strings) {
        //准备返回的Map对象
        HashMap<Integer, MatchEventBean> map = new HashMap<>();
        for (String data : strings) {
            MatchEventBean matchEventBean = new MatchEventBean();
            // Null or empty lines give a null split and are skipped. A line without "^" still
            // yields its match ID, with two empty event lists.
            String[] split = TextParseUtils.split(data, "\\^");
            if (split == null) continue;
            if (split.length > 0) {
                //拼装赛事ID
                matchEventBean.matchId = TextParseUtils.parseInt(split[0]);
            }
            //主队,客队
            List<MatchEventBean.EventBean> list_1 = new ArrayList<>();
            List<MatchEventBean.EventBean> list_2 = new ArrayList<>();
            if (split.length > 1) {
                String temp = split[1];
                String[] split2 = TextParseUtils.split(temp, ",");
                if (split2 != null && split2.length > 0) {
                    for (String r : split2) {
                        String[] split3 = TextParseUtils.split(r, "\\|");
                        if (split3 != null && split3.length > 0) {
                            // Any type other than 1 or 2 drops the event, including an unparsable
                            // type, which reads as 0.
                            int type = TextParseUtils.parseInt(split3[0]);  //1主 2客
                            MatchEventBean.EventBean eventBean = new MatchEventBean.EventBean();
                            if (split3.length > 1) {
                                eventBean.eventId = TextParseUtils.parseInt(split3[1]);
                            }
                            if (split3.length > 2) {
                                eventBean.time = TextParseUtils.parseInt(split3[2]);
                            }
                            //装进去
                            if (type == 1) {
                                list_1.add(eventBean);
                            } else if (type == 2) {
                                list_2.add(eventBean);
                            }
                        }
                    }
                }
            }
            //拼装对象
            matchEventBean.hostEvents = list_1;
            matchEventBean.guestEvents = list_2;
            //list进行排序
            sortByTime(list_1);
            // Sorting after assignment still works because the bean holds the same list objects.
            // For example, "7^1|3|45,1|9|10" gives host events ordered time 10, then time 45.
            sortByTime(matchEventBean.guestEvents);

            // A repeated match ID replaces the earlier bean, so the last line for a match wins.
            map.put(matchEventBean.matchId, matchEventBean);
        }
        return new MatchEventListResponse(map);

    }

    private void sortByTime(List<MatchEventBean.EventBean> list_2) {
        if (list_2 != null) {
            Collections.sort(list_2, new Comparator<MatchEventBean.EventBean>() {
                @Override
                public int compare(MatchEventBean.EventBean o1, MatchEventBean.EventBean o2) {
                    return o1.time - o2.time;
                }
            });
        }
    }


    /**
     * Returns null if lines is null or parsing throws, so callers must check the result.
     */
    public MatchEventListResponse parse() {
        MatchEventListResponse response = null;
        try {
            response = parseEvents(lines);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
