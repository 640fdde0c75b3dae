/*
 * Builds the header column labels for each table type once, in a static initializer, and stores
 * each label list in a map under its integer type constant. getTabItems looks up a type and sends
 * the result through ValueUtils.emptyIfNull. Every list except the tabQuarters one begins with the
 * same 赛 label, followed by type-specific columns such as odds stages, goal buckets, time ranges
 * or shot ranges.
 */
package app.callbacks3;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.widget.TextSpec;

import app.strings.StringConstants;

/**
 * 各类型表头列配置
 */
public class TabConfig {

    /**
     * These are the keys of tabItems. The fields are public and not final, so reassigning one
     * after class initialization leaves its list stored under the old number, and a lookup with
     * the new value misses it.
     */
    public static int tabHitRate = 1;//命中率
    public static int tabResult = 2;//赛果
    public static int tabTotalGoalsOu = 3;//进球数
    public static int tabGoalsPerGame = 4;//场均进球数
    public static int tabGoalTiming = 5;//拿分时段
    public static int tabCornersCards = 6;//角球罚牌
    public static int tabHandicap = 7;//让球数
    public static int tabEmpty = 8;//空标题栏
    public static int tabShots = 9;//射门数
    public static int tabQuarters = 10;//场均分节数据


    /**
     * Filled only by the static block below, with exactly ten entries, one for each type constant
     * from 1 to 10.
     */
    private static Map<Integer, List<TextSpec>> tabItems = new HashMap<>();

    static {
        List<TextSpec> items1 = new ArrayList<>();
        items1.add(new TextSpec("赛"));
        items1.add(new TextSpec("首赔"));
        items1.add(new TextSpec("次赔"));
        items1.add(new TextSpec("末赔"));
        items1.add(new TextSpec("爆冷率"));
        tabItems.put(tabHitRate, items1);

        List<TextSpec> items2 = new ArrayList<>();
        items2.add(new TextSpec("赛"));
        items2.add(new TextSpec(StringConstants.text191));
        items2.add(new TextSpec(StringConstants.text192));
        items2.add(new TextSpec("主赢"));
        items2.add(new TextSpec("主输"));
        items2.add(new TextSpec("走"));
        tabItems.put(tabResult, items2);

        List<TextSpec> items3 = new ArrayList<>();
        items3.add(new TextSpec("赛"));
        items3.add(new TextSpec("大"));
        items3.add(new TextSpec("小"));
        items3.add(new TextSpec("\u22642"));
        items3.add(new TextSpec("\u22653"));
        tabItems.put(tabTotalGoalsOu, items3);

        List<TextSpec> items4 = new ArrayList<>();
        items4.add(new TextSpec("赛"));
        // The second argument is an Android ARGB int, here opaque dark grey. Only the average
        // column in this list and the total column in the goal-timing list pass it.
        items4.add(new TextSpec("场均", 0xFF333333));
        items4.add(new TextSpec("0球"));
        items4.add(new TextSpec("1球"));
        items4.add(new TextSpec("2球"));
        items4.add(new TextSpec("3球"));
        items4.add(new TextSpec("4球"));
        items4.add(new TextSpec("5球"));
        items4.add(new TextSpec("6球"));
        items4.add(new TextSpec("7+"));
        tabItems.put(tabGoalsPerGame, items4);

        // The variable names skip items5 and items6. Each list is keyed by its constant, not by
        // the number in its name, so items7 belongs to tabGoalTiming.
        List<TextSpec> items7 = new ArrayList<>();
        items7.add(new TextSpec("赛"));
        items7.add(new TextSpec("总", 0xFF333333));
        // After the total column come six 15-minute ranges, running from 0-15 to 76-90.
        items7.add(new TextSpec("0-15"));
        items7.add(new TextSpec("16-30"));
        items7.add(new TextSpec("31-45"));
        items7.add(new TextSpec("46-60"));
        items7.add(new TextSpec("61-75"));
        items7.add(new TextSpec("76-90"));
        tabItems.put(tabGoalTiming, items7);

        List<TextSpec> items8 = new ArrayList<>();
        items8.add(new TextSpec("赛"));
        items8.add(new TextSpec("角球"));
        items8.add(new TextSpec("场均"));
        items8.add(new TextSpec("罚牌"));
        items8.add(new TextSpec("场均"));
        tabItems.put(tabCornersCards, items8);

        List<TextSpec> items9 = new ArrayList<>();
        items9.add(new TextSpec("赛"));
        items9.add(new TextSpec(StringConstants.text164));
        items9.add(new TextSpec(StringConstants.text166));
        items9.add(new TextSpec("大"));
        items9.add(new TextSpec("小"));
        tabItems.put(tabHandicap, items9);

        // Placeholder header for tabEmpty: the leading label followed by three dashes.
        List<TextSpec> items10 = new ArrayList<>();
        items10.add(new TextSpec("赛"));
        items10.add(new TextSpec("-"));
        items10.add(new TextSpec("-"));
        items10.add(new TextSpec("-"));
        tabItems.put(tabEmpty, items10);

        List<TextSpec> items11 = new ArrayList<>();
        items11.add(new TextSpec("赛"));
        // Shot ranges use the same ≤ and ≥ escapes: ≤5, then four steps of five, then ≥26.
        items11.add(new TextSpec("\u22645"));
        items11.add(new TextSpec("6-10"));
        items11.add(new TextSpec("11-15"));
        items11.add(new TextSpec("16-20"));
        items11.add(new TextSpec("21-25"));
        items11.add(new TextSpec("\u226526"));
        tabItems.put(tabShots, items11);

        List<TextSpec> items12 = new ArrayList<>();
        // This is the one list that does not start with 赛. It opens with the average label,
        // followed by four periods and an overtime column.
        items12.add(new TextSpec("场均"));
        items12.add(new TextSpec("1节"));
        items12.add(new TextSpec("2节"));
        items12.add(new TextSpec("3节"));
        items12.add(new TextSpec("4节"));
        items12.add(new TextSpec("加时"));
        tabItems.put(tabQuarters, items12);
    }

    public static List<TextSpec> getTabItems(int type) {
        // tabItems.get returns null for an unmapped type such as 0 or 11, and that result passes
        // through ValueUtils.emptyIfNull before it is returned.
        return ValueUtils.emptyIfNull(tabItems.get(type));
    }
}
