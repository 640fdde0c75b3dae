package loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import data.AreaCodeListUtil;
import data.AreaNoItem;

/** Letter headers for the area rows, and the order that puts each header before its rows. */
public class AreaNoListUtil {

    /** Adds to groups one header for each letter that the items are filed under. */
    public static void fillGroups(List<AreaNoItem> groups, List<AreaNoItem> items) {
        List<String> letters = new ArrayList<>();
        for (AreaNoItem item : items) {
            if (!letters.contains(item.getInitial())) {
                letters.add(item.getInitial());
                groups.add(new AreaNoItem(AreaNoItem.TYPE_GROUP, item.getInitial(), "", item.getInitial()));
            }
        }
    }

    /** Sorts by letter ("#" last), a header before the rows of its letter; rows keep their order. */
    public static void sortByInitial(List<AreaNoItem> items) {
        Collections.sort(items, (a, b) -> {
            int byLetter = AreaCodeListUtil.compareLetters(a.getInitial(), b.getInitial());
            return byLetter != 0 ? byLetter : Integer.compare(a.getItemType(), b.getItemType());
        });
    }
}
