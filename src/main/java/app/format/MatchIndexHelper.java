/*
 * Prepares lists of MatchIndex rows for a table. Value strings are normalised by type, rows are
 * filtered, and extra max, min and, for type 2, average rows are built from the data. matchesType
 * and isTypeOf map several ids to one base type, for example 1, 121, 13 and 132 to type 1.
 * buildTable drives the work: sortByField filters and orders a copy by a field read through
 * reflection, fillEnds copies the two extremes into the max and min rows through writeValue, and
 * summarize averages six value fields. No state is kept between calls.
 */
package app.format;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty.data.MatchIndex;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.resources4.StringRes2;

public class MatchIndexHelper {

    /**
     * Rewrites the value strings in place by type family. For 3 and 9, the X values go through
     * stripZeros and the others through formatFloat. For 2, all six use formatFloat. For 1, only
     * the Type1 and Type2 values are formatted and the X values stay as they are. Any other type,
     * and a null typeId, leaves the row unchanged.
     */
    public static void formatValues(MatchIndex matchIndex) {
        if (matchesType(matchIndex.getTypeId(), 3) || matchesType(matchIndex.getTypeId(), 9)) {
            matchIndex.setValue0ForType1(formatFloat(matchIndex.getValue0ForType1()));
            matchIndex.setValue0ForType2(formatFloat(matchIndex.getValue0ForType2()));
            matchIndex.setValue0ForTypeX(stripZeros(matchIndex.getValue0ForTypeX()));
            matchIndex.setValueForType1(formatFloat(matchIndex.getValueForType1()));
            matchIndex.setValueForType2(formatFloat(matchIndex.getValueForType2()));
            matchIndex.setValueForTypeX(stripZeros(matchIndex.getValueForTypeX()));
        } else if (matchesType(matchIndex.getTypeId(), 2)) {
            matchIndex.setValue0ForType1(formatFloat(matchIndex.getValue0ForType1()));
            matchIndex.setValue0ForType2(formatFloat(matchIndex.getValue0ForType2()));
            matchIndex.setValue0ForTypeX(formatFloat(matchIndex.getValue0ForTypeX()));
            matchIndex.setValueForType1(formatFloat(matchIndex.getValueForType1()));
            matchIndex.setValueForType2(formatFloat(matchIndex.getValueForType2()));
            matchIndex.setValueForTypeX(formatFloat(matchIndex.getValueForTypeX()));
        } else if (matchesType(matchIndex.getTypeId(), 1)) {
            matchIndex.setValue0ForType1(formatFloat(matchIndex.getValue0ForType1()));
            matchIndex.setValue0ForType2(formatFloat(matchIndex.getValue0ForType2()));
            matchIndex.setValueForType1(formatFloat(matchIndex.getValueForType1()));
            matchIndex.setValueForType2(formatFloat(matchIndex.getValueForType2()));
        }
    }

    /**
     * Null or empty input gives "-". Text that is not a float comes back unchanged, because the
     * parse exception is swallowed and the original value is returned.
     */
    public static String formatFloat(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return "-";
            }
            return String.format("", Float.parseFloat(value));
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * This is float division, so a zero count would give NaN or infinity rather than an exception.
     * summarize never passes zero, because it returns early on an empty list.
     */
    private static float computeAverage(float sum, int count) {
        return sum / count;

    }

    /**
     * Parses the text as a BigDecimal and drops trailing zeros without scientific notation, so
     * "2.50" gives "2.5" and "100.0" gives "100". Null or empty input gives "-", and unparsable
     * text is returned as given.
     */
    public static String stripZeros(String value) {

        try {
            if (TextUtils.isEmpty(value)) {
                return "-";
            }
            value = new BigDecimal(value).stripTrailingZeros().toPlainString();

        } catch (Exception e) {


        }
        return value;
    }

    // Keeps only entries with a numeric value in the given field, sorted ascending by it.
    private static List<MatchIndex> sortByField(List<MatchIndex> matchItems, String field) {
        // The sort works on a copy, so the caller's list keeps its order and size; the rows
        // themselves are the same objects, not clones.
        List<MatchIndex> conpys = new ArrayList<>();
        conpys.addAll(matchItems);
        for (Iterator<MatchIndex> it = conpys.iterator(); it.hasNext(); ) {
            MatchIndex matchIndex = it.next();
            try {
                if (matchIndex != null) {
                    String value = readValue(matchIndex, field);
                    // A row stays only when its formatted value is non-empty and
                    // NumberUtils.parseFloat returns something other than the Float.MIN_VALUE
                    // default passed to it. A "-" produced by formatFloat therefore removes the
                    // row.
                    if (!TextUtils.isEmpty(value) && NumberUtils.parseFloat(value, Float.MIN_VALUE) != Float.MIN_VALUE) {

                        continue;
                    }

                }
            } catch (Exception e) {

                e.printStackTrace();
            }
            // Null rows, non-numeric values and reflection failures all end here. Removing through
            // the iterator avoids a ConcurrentModificationException.
            it.remove();
        }
        Collections.sort(conpys, new Comparator<MatchIndex>() {
            @Override
            public int compare(MatchIndex lhs, MatchIndex rhs) {
                try {
                    String value1 = readValue(lhs, field);
                    String value2 = readValue(rhs, field);
                    float v1 = NumberUtils.parseFloat(value1, 0f);
                    float v2 = NumberUtils.parseFloat(value2, 0f);

                    // The comparison uses the sign of the difference instead of casting it to int,
                    // so a gap of 0.25 still orders the rows. A failed read makes the pair compare
                    // as equal.
                    float result = v1 - v2;

                    return (result > 0) ? 1 : ((result < 0) ? -1 : 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        return conpys;
    }

    /**
     * With isXml, base types 1, 9, 3 and 2 map to 13, 26, 14 and 12; without it they stay the
     * same, and any other input gives 0. isXpan left-pads the code with zeros to three digits, so
     * (3, true, true) gives "014" and (5, false, true) gives "000".
     */
    public static String typeCode(int yapanlei, boolean isXml, boolean isXpan) {
        int type = 0;
        if (yapanlei == 1) {
            if (isXml) {
                type = 13;
            } else {
                type = 1;
            }
        }
        if (yapanlei == 9) {
            if (isXml) {
                type = 26;
            } else {
                type = 9;
            }
        }
        if (yapanlei == 3) {
            if (isXml) {
                type = 14;
            } else {
                type = 3;
            }
        }

        if (yapanlei == 2) {
            if (isXml) {
                type = 12;
            } else {
                type = 2;
            }
        }
        StringBuilder typeBuilder = new StringBuilder(type + "");

        if (isXpan) {
            while (typeBuilder.length() < 3) typeBuilder.insert(0, "0");
        }
        return typeBuilder.toString();
    }

    /**
     * Accepts codes with or without the three-digit padding: "13" or "013" gives "1", "12" or
     * "012" gives "2", "14" or "014" gives "13", and "26" or "026" gives "9". Any other input,
     * null included, is returned as is.
     */
    public static String mapTypeCode(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("13", "1");
        map.put("013", "1");

        map.put("12", "2");
        map.put("012", "2");

        map.put("14", "13");
        map.put("014", "13");

        map.put("26", "9");
        map.put("026", "9");


        if (map.containsKey(type)) {
            return map.get(type);
        }
        return type;
    }

    /**
     * Uses the same family table as matchesType but takes int ids. Each of the types 1, 2, 3 and 9
     * accepts four ids, and any other type matches nothing.
     */
    public static boolean isTypeOf(int id, int type) {
        if (type == 1) {
            return id == 1 || id == 121 || id == 13 || id == 132;
        } else if (type == 2) {
            return id == 2 || id == 128 || id == 12 || id == 133;
        } else if (type == 3) {
            return id == 3 || id == 122 || id == 14 || id == 134;
        } else if (type == 9) {
            return id == 9 || id == 130 || id == 26 || id == 135;
        }
        return false;
    }

    /**
     * The comparison is exact string equality, so padded codes such as "013" are not recognised.
     */
    public static boolean matchesType(String typeId, int type) {

        if (typeId == null) {
            return false;
        }
        if (type == 1) {
            return typeId.equals("1") || typeId.equals("121") || typeId.equals("13") || typeId.equals("132");
        } else if (type == 2) {
            return typeId.equals("2") || typeId.equals("128") || typeId.equals("12") || typeId.equals("133");
        } else if (type == 3) {
            return typeId.equals("3") || typeId.equals("122") || typeId.equals("14") || typeId.equals("134");
        } else if (type == 9) {
            return typeId.equals("9") || typeId.equals("130") || typeId.equals("26") || typeId.equals("135");
        }
        return false;
    }

    // Reads a field by reflection and formats it according to the entry's type.
    private static String readValue(MatchIndex item, String fieldName) throws Exception {

        // getDeclaredField looks only at fields declared on the row's concrete class, so a name
        // that is not declared there throws NoSuchFieldException to the caller. The cast assumes
        // the field holds a String.
        Field field = item.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        String value = (String) field.get(item);


        if (matchesType(item.getTypeId(), 3) || matchesType(item.getTypeId(), 9)) {
            if (fieldName.contains("") || fieldName.contains("ovalue")) {
                return stripZeros(value);
            } else {
                return formatFloat(value);
            }
        } else if (matchesType(item.getTypeId(), 2)) {
            return formatFloat(value);
        }
        // Types outside families 2, 3 and 9 get the raw field value, which is read a second time
        // here.
        return (String) field.get(item);

    }

    /**
     * Uses the same reflection lookup as readValue. A null or empty value is stored as "-".
     */
    private static void writeValue(MatchIndex item, String fieldName, String value) throws Exception {

        Field field = item.getClass().getDeclaredField(fieldName);

        field.setAccessible(true);

        field.set(item, TextUtils.isEmpty(value) ? "-" : value);
    }

    /**
     * Accepts the four base types and the isXml codes that typeCode produces (13, 12, 14, 26), but
     * not the other ids that matchesType recognises.
     */
    public static boolean isSupportedType(int yapanlei) {
        return yapanlei == 1 || yapanlei == 13 || yapanlei == 2 || yapanlei == 12 || yapanlei == 3 || yapanlei == 14 || yapanlei == 9 || yapanlei == 26;
    }

    // Writes the first sorted value into the min row and the last into the max row.
    private static void fillEnds(List<MatchIndex> matchItems, List<MatchIndex> datas, String field) {
        // An empty list, for example when no row had a numeric value, leaves both summary rows
        // untouched. Reflection errors are printed and skipped.
        if (matchItems.isEmpty()) return;
        try {

            MatchIndex first = matchItems.get(0);
            MatchIndex last = matchItems.get(matchItems.size() - 1);
            // Despite the names, valueMax holds the first value, the smallest after an ascending
            // sort, and goes to index 1, the min row. valueMin comes from the last row and goes to
            // index 0, the max row. This only works if datas already holds both rows in that
            // order.
            String valueMax = readValue(first, field);
            String valueMin = readValue(last, field);

            writeValue(datas.get(1), field, valueMax);
            writeValue(datas.get(0), field, valueMin);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Any parse failure, null included, prints the trace and counts as 0, so in summarize a bad
     * value lowers the average instead of stopping it.
     */
    private static float parseFloatSafe(String s) {

        try {

            return Float.valueOf(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Sums each of the six value fields over the rows, skipping "-" entries, then divides every
     * sum by the full list size, with null rows counted. For example, "1.5", "-" and "2.5" in one
     * field give 4.0 / 3. The result is a new row flagged as major and as the average, named from
     * average_label. A null or empty list gives a blank MatchIndex.
     */
    public static MatchIndex summarize(List<MatchIndex> matchItems) {
        if (matchItems == null || matchItems.isEmpty()) {
            return new MatchIndex();
        }
        float sumV0 = 0, sumV1 = 0, sumV2 = 0, sumV3 = 0, sumV4 = 0, sumV5 = 0;
        for (MatchIndex matchItem : matchItems) {
            if (matchItem == null) {

                continue;
            }

            if (!matchItem.getValue0ForType1().equals("-")) {
                sumV0 += parseFloatSafe(matchItem.getValue0ForType1());
            }

            if (!matchItem.getValue0ForTypeX().equals("-")) {
                sumV1 += parseFloatSafe(matchItem.getValue0ForTypeX());
            }
            if (!matchItem.getValue0ForType2().equals("-")) {
                sumV2 += parseFloatSafe(matchItem.getValue0ForType2());
            }

            if (!matchItem.getValueForType1().equals("-")) {
                sumV3 += parseFloatSafe(matchItem.getValueForType1());
            }
            if (!matchItem.getValueForTypeX().equals("-")) {
                sumV4 += parseFloatSafe(matchItem.getValueForTypeX());
            }
            if (!matchItem.getValueForType2().equals("-")) {
                sumV5 += parseFloatSafe(matchItem.getValueForType2());
            }
        }

        MatchIndex matchIndex = new MatchIndex();
        matchIndex.setBookName(ResourceUtils.getString(StringRes2.average_label));
        matchIndex.setMajorFlag(true);

        int count = matchItems.size();

        matchIndex.setValue0ForType1(String.format("", computeAverage(sumV0, count)));
        matchIndex.setValue0ForTypeX(String.format("", computeAverage(sumV1, count)));
        matchIndex.setValue0ForType2(String.format("", computeAverage(sumV2, count)));

        matchIndex.setValueForType1(String.format("", computeAverage(sumV3, count)));
        matchIndex.setValueForTypeX(String.format("", computeAverage(sumV4, count)));
        matchIndex.setValueForType2(String.format("", computeAverage(sumV5, count)));
        matchIndex.setAvgBookId(true);
        return matchIndex;
    }

    /**
     * Filters the input into matchMajorItems, keeping only major rows when isBs is set, then
     * removes nulls. With fewer than two rows left, that list is returned without summary rows.
     * Otherwise it builds a max and a min row, fills in each field's extremes, adds an average row
     * for type 2, and returns the filtered input rows followed by the summary rows. A null or
     * empty input gives an empty list.
     */
    public static List<MatchIndex> buildTable(int yapan, boolean isBs, List<MatchIndex> matchItems) {

        List<MatchIndex> datas = new ArrayList<>();
        if (matchItems == null || matchItems.isEmpty())
            return datas;


        List<MatchIndex> matchMajorItems = new ArrayList<>();

        for (int i = 0; i < matchItems.size(); i++) {
            if (matchItems.get(i).getBookName().contains("") || matchItems.get(i).getBookName().contains("") || matchItems.get(i).getBookName().contains(""))
                continue;
            if (isBs && !matchItems.get(i).isMajorFlag())
                continue;
            matchMajorItems.add(matchItems.get(i));
        }

        Iterator<MatchIndex> iterator = matchMajorItems.iterator();
        while (iterator.hasNext()) {
            MatchIndex next = iterator.next();
            if (next == null) {

                iterator.remove();
            }
        }
        if (matchMajorItems.size() < 2) {

            return matchMajorItems;

        }

        // Only the max row receives a typeId. Both rows are flagged major, and setMaxBookId or
        // setMinBookId tells them apart.
        MatchIndex matchMaxIndex = new MatchIndex();
        MatchIndex matchMinIndex = new MatchIndex();

        matchMaxIndex.setTypeId(String.valueOf(yapan));
        matchMaxIndex.setTypeId(String.valueOf(yapan));
        matchMaxIndex.setBookName("");
        matchMaxIndex.setMajorFlag(true);

        matchMinIndex.setBookName("");
        matchMinIndex.setMajorFlag(true);


        matchMaxIndex.setMaxBookId(true);
        matchMinIndex.setMinBookId(true);

        // The order of these two adds matters, because fillEnds writes index 0 as the max row and
        // index 1 as the min row.
        datas.add(matchMaxIndex);
        datas.add(matchMinIndex);
        fillEnds(sortByField(matchMajorItems, ""), datas, "");
        fillEnds(sortByField(matchMajorItems, ""), datas, "");
        fillEnds(sortByField(matchMajorItems, ""), datas, "");

       // Each field is sorted on its own, so one summary row can hold values from different books.
       fillEnds(sortByField(matchMajorItems, "valueForType1"), datas, "valueForType1");
        fillEnds(sortByField(matchMajorItems, "valueForTypeX"), datas, "valueForTypeX");
        fillEnds(sortByField(matchMajorItems, "valueForType2"), datas, "valueForType2");
        fillEnds(sortByField(matchMajorItems, "retrunRate0"), datas, "retrunRate0");
        fillEnds(sortByField(matchMajorItems, "retrunRate"), datas, "retrunRate");

        List<MatchIndex> list1Yapan = sortByField(matchMajorItems, "");
        if (isTypeOf(yapan, 1)) {
            if (list1Yapan != null && list1Yapan.size() > 1) {
                Collections.reverse(list1Yapan);
            }
        }



        fillEnds(list1Yapan, datas, "");

        fillEnds(list1Yapan, datas, "ovalue0");

        fillEnds(list1Yapan, datas, "");
        List<MatchIndex> list2Yapan = sortByField(matchMajorItems, "ovalueNum");
        // For type family 1 the ovalueNum order is reversed, so the min row gets the largest
        // ovalueNum and the max row the smallest. The ovalue and ovalueSlash cells below are
        // copied from those same two rows rather than being sorted by their own values.
        if (isTypeOf(yapan, 1)) {
            if (list2Yapan != null && list2Yapan.size() > 1) {

                Collections.reverse(list2Yapan);
            }
        }
        fillEnds(list2Yapan, datas, "ovalueNum");

        fillEnds(list2Yapan, datas, "ovalue");

        fillEnds(list2Yapan, datas, "ovalueSlash");
        // Only type family 2 gets the average row. It is computed from the whole unfiltered input,
        // not from the major rows.
        if (isTypeOf(yapan, 2)) {

            datas.add(summarize(matchItems));
        }


        List<MatchIndex> matchMinorItems = new ArrayList<>();

        for (int i = 0; i < matchItems.size(); i++) {
            if (!matchItems.get(i).getBookName().contains("") && !matchItems.get(i).getBookName().contains("") && !matchItems.get(i).getBookName().contains("")) {
                // Applies the same isBs rule as the first pass, building a fresh list that holds
                // the kept input rows.
                if (!isBs || matchItems.get(i).isMajorFlag()) {

                    matchMinorItems.add(matchItems.get(i));
                }
            }
        }


        // Summary rows come last: max, then min, then the average row when there is one.
        matchMinorItems.addAll(datas);

        return matchMinorItems;

    }


}
