/*
 * Supplies a fixed network-failure message whenever the given error string is null or empty.
 */
package app.util;

import android.text.TextUtils;

public class ErrorMessages {

    public static String getOrDefaultError(String error) {
        return TextUtils.isEmpty(error) ? "网络出了小差，连接失败~" : error;
    }
}
