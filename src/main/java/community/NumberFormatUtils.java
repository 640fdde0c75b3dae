/*
 * Formats a count string for display, shortening values above 9999 into units of 万 (ten thousand).
 */
package community;

import android.text.TextUtils;

import java.math.BigDecimal;

public class NumberFormatUtils {

    //数量格式化
    public static String formatCount(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        long num = 0L;
        try {
            num = Long.parseLong(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, "12345" becomes 1.2345, rounds half up to 1.2 and shows as "1.2万", while
        // "99999" rounds to "10.0万". Values up to 9999, and text that fails to parse (num stays
        // 0), come back unchanged.
        if (num > 9999) {
            //四舍五入
            BigDecimal b = BigDecimal.valueOf(num).divide(BigDecimal.valueOf(10000));
            float f = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            return f + "万";
        }
        return value;
    }

}
