package app.format;

import p5.c_2;
import p5.d_2;
import p5.e_2;

public class PinyinConverter {

    public static String toPinyin(String input) {
        String result = "";
        try {
            result = e_2.b(input, "", d_2.WITHOUT_TONE);
            return result;
        } catch (c_2 e) {
            e.printStackTrace();
        }
        return result;

    }
}
