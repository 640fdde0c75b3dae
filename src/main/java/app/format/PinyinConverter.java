/*
 * Converts Chinese text to pinyin without tone marks using the jpinyin library. It returns an
 * empty string when the library throws PinyinException.
 */
package app.format;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

public class PinyinConverter {

    public static String toPinyin(String input) {
        String result = "";
        try {
            result = PinyinHelper.convertToPinyinString(input, "", PinyinFormat.WITHOUT_TONE);
            return result;
        } catch (PinyinException e) {
            e.printStackTrace();
        }
        return result;

    }
}
