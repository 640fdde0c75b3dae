package util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Builds the value of the X-JSL-API-AUTH header of a domain-service request: the time in seconds and the MD5
 * of token, URL and time, so the server can check that the caller holds the token. No token gives "" (no header).
 */
public final class AuthHelper {
    private AuthHelper() {
    }

    public static String buildAuth(Context context, String token, String url) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(url)) {
            return "";
        }
        long time = System.currentTimeMillis() / 1000;
        return time + "-" + HashUtils.md5(token + url + time);
    }
}
