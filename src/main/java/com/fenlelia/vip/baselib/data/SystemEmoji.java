/*
 * Builds emoji strings from Unicode code points and gathers a fixed run of them into a list.
 */
package com.fenlelia.vip.baselib.data;

import java.util.ArrayList;
import java.util.List;

public class SystemEmoji {

    public static String getEmojiStringByUnicode(int unicode){
        // Character.toChars returns two chars for code points above 0xFFFF, so every string built
        // here has length 2.
        return String.valueOf(Character.toChars(unicode));
    }


    /**
     * 得到表情集合
     */
    public static List<String> getEmojis(){
        List<String> emojis = new ArrayList<>();
        // The inclusive range yields 80 entries, and every call builds them into a new list.
        for(int i = 0x1F600; i <= 0x1F64F; i++){
            emojis.add(getEmojiStringByUnicode(i));
        }
        return emojis;
    }

}
