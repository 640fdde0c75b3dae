package data;

import android.app.Activity;
import android.text.TextUtils;

import com.fenlelia.vip.baselib.data.UserAreaNo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.format.PinyinConverter;
import app.ui.areacode.AreaCodePicker;

/**
 * The areas of the area-code screens (the list the area picker holds), filed by the first letter
 * of their Chinese name's pinyin ("#" when it is no letter).
 */
public class AreaCodeListUtil {

    public static List<UserAreaNo> loadAreaNos(Activity activity) {
        return new ArrayList<>(new AreaCodePicker.Builder(activity, area -> { }).build().getAreaList());
    }

    public static String initialOf(UserAreaNo area) {
        String name = TextUtils.isEmpty(area.getZhName()) ? area.getEnName() : area.getZhName();
        String pinyin = TextUtils.isEmpty(name) ? "" : PinyinConverter.toPinyin(name);
        if (TextUtils.isEmpty(pinyin)) {
            pinyin = name == null ? "" : name;
        }
        String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
        return first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
    }

    /** The letters under which the areas are filed, in order. */
    public static List<String> buildIndexList(List<UserAreaNo> areas) {
        List<String> letters = new ArrayList<>();
        for (AreaCodeItem item : buildAreaCodeItems(areas)) {
            if (!letters.contains(item.getIndexKey())) {
                letters.add(item.getIndexKey());
            }
        }
        return letters;
    }

    /** The areas as rows, sorted by their letter (the order of the areas kept within a letter). */
    public static List<AreaCodeItem> buildAreaCodeItems(List<UserAreaNo> areas) {
        List<AreaCodeItem> items = new ArrayList<>();
        for (UserAreaNo area : areas) {
            items.add(new AreaCodeItem(area, initialOf(area)));
        }
        Collections.sort(items, Comparator.comparing(AreaCodeItem::getIndexKey, AreaCodeListUtil::compareLetters));
        return items;
    }

    /** "#" sorts after the letters. */
    public static int compareLetters(String a, String b) {
        boolean hashA = "#".equals(a);
        boolean hashB = "#".equals(b);
        if (hashA != hashB) {
            return hashA ? 1 : -1;
        }
        return a.compareTo(b);
    }
}
