package app.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** URL-encodes a value (UTF-8) for a request parameter; null becomes "". */
public class StringEncoder {

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
