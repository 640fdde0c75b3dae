/*
 * Spells a non-negative int in Chinese numerals. format cuts the number into four-digit groups
 * from the low end, formatSection spells each group with 十/百/千, and each group is tagged with 万 or
 * 亿. Negative input yields an empty string.
 */
package app.format2;

/**
 * 将阿拉伯数字转为中文
 */
public class ChineseNumberFormatter {
    // 0-9对应的汉字
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    // 10, 100, 1000
    private static final String[] SMALL_UNITS = {"", "十", "百", "千"};
    // 10000, 100000000
    private static final String[] BIG_UNITS = {"", "万", "亿"};

    /**
     * 处理四位数以内的情况
     *
     * @param value 四位数一下的数字
     * @return 中文表示
     */
    private static String formatSection(int value) {
        StringBuilder sb = new StringBuilder();
        int unitPos = 0;
        // Starts true so trailing zeros are dropped and a run of zeros collapses to one 零, e.g.
        // 1001 becomes 一千零一.
        boolean justZero = true;

        while(value > 0) {
            // v: 0, 1, 2, ..., 9
            int v = value % 10;

            if(v != 0) {
                justZero = false;
                sb.insert(0, DIGITS[v] + SMALL_UNITS[unitPos]);
            }
            else {
                if(!justZero) {
                   sb.insert(0, DIGITS[v]);
                   justZero = true;
                }
            }

            unitPos += 1;
            value = value / 10;
        }

        return sb.toString();
    }

    public static String format(int value) {
        if(value == 0) {
            return DIGITS[0];
        }

        int unitPos = 0;
        StringBuilder sb = new StringBuilder();

        while(value > 0) {
            int part = value % 10000;
            String section = formatSection(part);
            if(part != 0) {
                sb.insert(0, section + BIG_UNITS[unitPos]);
            }
            value = value / 10000;
            // A group below 1000 with a higher group above it needs a leading 零, e.g. 10010 gives
            // 一万零一十. The charAt check blocks a second 零 when an empty group follows, as in
            // 100000001 → 一亿零一.
            if(value > 0 && part < 1000 && sb.length() > 0 && sb.charAt(0) != '零') {
                sb.insert(0, DIGITS[0]);
            }

            unitPos += 1;
        }

        return sb.toString();
    }
}
