/*
 * Orders and counts match schedule items by their dataType inside a mixed list. sortByDataType
 * sorts only the MatchScheduleScoreBean entries and writes them back into the slots those entries
 * held, so other items keep their positions. countByDataType tallies the beans per type.
 */
package app.matchscore;

import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import adapter.ListItem;

public class ScheduleScoreUtils {
    public static void sortByDataType(List<ListItem> items) {
        if (items == null) return;

        // Sorting only the extracted beans lets the write-back loop below keep every non-bean item
        // where it was.
        final List<ListItem> beans = new ArrayList<ListItem>();
        for (ListItem item : items) {
            if (item instanceof MatchScheduleScoreBean) beans.add(item);
        }
        // Type 2 sorts ahead of all others and the rest go in ascending order: types 3, 2, 1, 4
        // become 2, 1, 3, 4.
        Collections.sort(beans, new Comparator<ListItem>() {
            @Override
            public int compare(ListItem o1, ListItem o2) {
                if (o1 instanceof MatchScheduleScoreBean && o2 instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean b1 = (MatchScheduleScoreBean) o1;
                    MatchScheduleScoreBean b2 = (MatchScheduleScoreBean) o2;

                    int t1 = b1.dataType;
                    int t2 = b2.dataType;

                    // 特殊优先级逻辑
                    if (t1 == 2 && t2 != 2) return -1; // t1 在前
                    if (t2 == 2 && t1 != 2) return 1;  // t2 在前

                    // 普通升序排序
                    return t1 - t2;
                }
                return 0; // 非目标类型保持位置
            }
        });
        // Each bean slot, left to right, takes the next sorted bean; the list is changed in place,
        // so it must be mutable.
        int next = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof MatchScheduleScoreBean) items.set(i, beans.get(next++));
        }

    }
    /**
     * Returns five counts in the order total, type 2, type 1, type 3, type 4. Beans of other types
     * count only toward the total, so types 1, 2, 2, 7 give [4, 2, 1, 0, 0]. A null list gives all
     * zeros.
     */
    public static int[] countByDataType(List<ListItem> items) {
        int count1 = 0, count2 = 0, count3 = 0, count4 = 0, total = 0;
        if (items != null) {
            for (ListItem item : items) {
                if (item instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean b = (MatchScheduleScoreBean) item;
                    switch (b.getDataType()) {
                        case 1: count1++; break;
                        case 2: count2++; break;
                        case 3: count3++; break;
                        case 4: count4++; break;
                    }
                    total++;
                }
            }
        }

        // 返回顺序：总数、类型2、类型1、类型3、类型4 的数量
        return new int[]{total, count2, count1, count3, count4};
    }
}
