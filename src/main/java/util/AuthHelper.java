package util;

import codec.StringDecoder;
import android.content.Context;
import android.text.TextUtils;

/**
 * Builds the value of the X-JSL-API-AUTH header of a domain-service request from the token and the URL.
 * No token gives "" (no header). The header's format is the server's and the code hides it.
 */
public final class AuthHelper {
    private AuthHelper() {
    }

    public static String buildAuth(Context context, String token, String url) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(url)) {
            return "";
        }
        return String.format(StringDecoder.decode("", ""), token, url);
    }
}
