/*
 * Reorders a score list into league groups: match entries are sorted by league name and match
 * status, then each run of matches with the same league name gets a LeagueListItem header in
 * front. The leagueItems map keeps the last header built for each league name across calls, so a
 * group's open or closed state survives a refresh. Closed groups keep their matches in the
 * header's itemList but leave them out of the returned list.
 */
package app.match.scoreview;

import app.format.PinyinConverter;

import com.fenlelia.vip.baselib.data.match.LeagueListItem;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.ListItem;

public class MatchListGrouper {

    /**
     * Keyed by league name; an entry is replaced, never removed, each time a header of that name
     * is built.
     */
    private Map<String, LeagueListItem> leagueItems = new HashMap<String, LeagueListItem>();
    /**
     * Only page type 2 with tab type 1 is regrouped; other cases and a null list come back
     * untouched. Otherwise the given list is cleared and refilled in place, and entries that are
     * not MatchScheduleScoreBean are dropped.
     */
    public List<ListItem> groupByLeague(BaseScoreListFragment fragment, List<ListItem> itemList) {
        if (fragment.getPageType() != 2
                || fragment.getTabType() != 1 ||itemList == null) {
            return itemList;
        }

        List<MatchScheduleScoreBean> groupList = new ArrayList<>();
        for (ListItem listItem : itemList) {
            if (listItem instanceof MatchScheduleScoreBean) {
                groupList.add((MatchScheduleScoreBean) listItem);
            }
        }

        // 比赛分组
        Collections.sort(groupList, new Comparator<MatchScheduleScoreBean>() {
            @Override
            public int compare(MatchScheduleScoreBean o1, MatchScheduleScoreBean o2) {
                // 0-9 排前面
                if (o1.getMatch().isNumberOrChar() && !o2.getMatch().isNumberOrChar()) {
                    return -1;
                }
                if (!o1.getMatch().isNumberOrChar() && o2.getMatch().isNumberOrChar()) {
                    return 1;
                }
                // 数字和字母按照数字顺序
                if (o1.getMatch().isNumberOrChar() && o2.getMatch().isNumberOrChar()) {
                    // When both first chars are digits or letters their difference decides, e.g.
                    // '1' against '3' gives -2, so '1' sorts first.
                    int fistChar = o1.getMatch().getFirstChar() - o2.getMatch().getFirstChar();
                    if (fistChar != 0) {
                        return fistChar;
                    }
                }
                // 否则就按照拼音顺序排序
                String member1 = o1.getMatch().getAllLeagueName();
                String member2 = o2.getMatch().getAllLeagueName();
                // Compares pinyin one character at a time, up to the shorter name. A name that is
                // a prefix of the other sorts first.
                int min = Math.min(member1.length(), member2.length());
                int returnValue = 0;
                for (int i = 0; i < min; i++) {
                    returnValue = PinyinConverter.toPinyin(String.valueOf(member1.charAt(i)))
                            .compareTo(PinyinConverter.toPinyin(String.valueOf(member2.charAt(i))));
                    if (returnValue != 0) {
                        return returnValue;
                    }
                }

                if (returnValue != 0) {
                    return returnValue;
                }
                // Names equal up to the shorter length: the shorter sorts first, e.g. lengths 2
                // and 4 give -2.
                if (member1.length() != member2.length()) {
                    return member1.length() - member2.length();
                }
                // 同一个联赛先按照比赛状态排序
                if (o1.getMatch().getStatus() == o2.getMatch().getStatus()) {
                    // 相同状态的比赛按照比赛时间先后排序
                    return (int) (o1.match.matchTime - o2.match.matchTime);
                }
                // Within one league, status 2 comes first, then 1, then 3, then any other; two
                // other differing statuses compare equal.
                if (o1.getMatch().getStatus() == 2) {
                    return -1;
                }
                if (o2.getMatch().getStatus() == 2) {
                    return 1;
                }
                if (o1.getMatch().getStatus() == 1) {
                    return -1;
                }
                if (o2.getMatch().getStatus() == 1) {
                    return 1;
                }
                if (o1.getMatch().getStatus() == 3) {
                    return -1;
                }
                if (o2.getMatch().getStatus() == 3) {
                    return 1;
                }
                return 0;
            }
        });

        List<ListItem> newItemList = new ArrayList<>();
        LeagueListItem leagueItem = null;
        // A header starts whenever a match's league name differs from the previous match's. E.g.
        // leagues A, A, B, all open, give [A, m0, m1, B, m2] with startPosition 0 and 2, counted
        // in the sorted match list rather than in the output.
        for (int i = 0; i < groupList.size(); i++) {
            MatchScheduleScoreBean item = groupList.get(i);
            MatchScheduleScoreBean preItem = (i - 1 >= 0) ? groupList.get(i - 1) : null;
            String leagueName = preItem == null ? "" : preItem.match.getLeagueName();
            if (preItem == null || !leagueName.equals(item.match.getLeagueName())) {
                // add a group item
                leagueItem = LeagueListItem.buildLeagueListItem(item.match);
                leagueItem.startPosition = i;
                newItemList.add(leagueItem);
                // A header of the same name from an earlier call passes its isOpen to the new one.
                LeagueListItem oldLeagueListItem = leagueItems.get(leagueItem.leagueName);
                if (oldLeagueListItem != null) {
                    leagueItem.isOpen = oldLeagueListItem.isOpen;
                }
                leagueItems.put(leagueItem.leagueName, leagueItem);
            }
            // Keyed by matchId, so a repeated id replaces the earlier entry; the match is stored
            // even when its group is closed.
            leagueItem.itemList.put(item.match.matchId, item);
            if (leagueItem.isOpen) {
                newItemList.add(item);
            }
        }
        itemList.clear();
        itemList.addAll(newItemList);
        return itemList;
    }
}
