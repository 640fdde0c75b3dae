/*
 * Builds emoji strings for a picker. providerEmoji turns one fixed block of code points into
 * strings. The two paging methods slice that list into EmojiData pages of 49 or 51 emojis, and add
 * an empty string to the end of each page. Nothing is cached, so each call rebuilds the full list.
 */
package com.fenlelia.vip.baselib.data;

import java.util.ArrayList;
import java.util.List;

public class EmojiDataProvider {


    /**
     * 根据Unicode编码获取到字符串
     *
     * @param unicodeStr 表情的Unicode码点
     * @return 对应的表情字符串
     */
    private static String getEmojiStringByUnicode(int unicodeStr) {

        // Code points above 0xFFFF come back from Character.toChars as a surrogate pair, so each
        // returned string has length 2.
        return new String(Character.toChars(unicodeStr));
    }


    public static List<String> providerEmoji() {
        List<String> emojies = new ArrayList<>();
        // The range 0x1F600..0x1F64F is inclusive, so it yields 80 strings in code-point order.
        for (int i = 0x1F600; i <= 0x1F64F; i++) {
            emojies.add(getEmojiStringByUnicode(i));
        }

        return emojies;
    }

    public static List<EmojiData> providerEmojiData() {
        try {
            List<EmojiData> dataLis = new ArrayList<>();
            List<String> emojis = providerEmoji();
            int maxPer = 49;
            int listSize = emojis.size();
            // This is ceiling division: (80 + 48) / 49 = 2 pages. The first page gets 49 emojis
            // and the second gets the remaining 31.
            int pageSize = (listSize + maxPer - 1) / maxPer;

            for (int page = 0; page < pageSize; page++) {
                int toIndex = (page + 1) * maxPer;
                if (toIndex > listSize) {
                    toIndex = listSize;
                }
                List<String> pageEmojis = new ArrayList<>(emojis.subList(page * maxPer, toIndex));
                // The empty string goes after the slice, so the two pages hold 50 and 32 entries.
                pageEmojis.add("");
                EmojiData data = new EmojiData(pageEmojis);
                dataLis.add(data);
            }
            return dataLis;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<EmojiData> providerLandscapeEmojiData() {
        try {
            List<EmojiData> dataLis = new ArrayList<>();
            List<String> emojis = providerEmoji();
            int maxPer = 51;
            int listSize = emojis.size();
            // (80 + 50) / 51 = 2 pages, holding 51 and 29 emojis. With the empty string added they
            // hold 52 and 30 entries.
            int pageSize = (listSize + maxPer - 1) / maxPer;

            for (int page = 0; page < pageSize; page++) {
                int toIndex = Math.min((page + 1) * maxPer, listSize);
                List<String> pageEmojis = new ArrayList<>(emojis.subList(page * maxPer, toIndex));
                pageEmojis.add("");
                EmojiData data = new EmojiData(pageEmojis);
                dataLis.add(data);
            }
            return dataLis;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

}
