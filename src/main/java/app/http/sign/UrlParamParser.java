/*
 * Turns a URL's query into a key-to-value map; with no '?' or a decoding failure it returns an
 * empty map, never null.
 */
package app.http.sign;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlParamParser {

    public static Map<String, String> parseQuery(String url) {
        Map<String, String> paramMap = new HashMap<>();
        try {
            // The whole URL is decoded before splitting, so '+' becomes a space and an escaped '&'
            // or '=' acts as a separator; a malformed escape throws into the catch.
            String paramStr = URLDecoder.decode(url, "utf-8");
            // 取出queryString
            if (paramStr.indexOf('?') != -1) {// 判断是否有?
                // Everything after the first '?' is taken as the query.
                paramStr = paramStr.substring(paramStr.indexOf('?') + 1);
            } else {
                return paramMap;
            }
            // 取出每个参数和值
            String[] params = paramStr.split("&");
            for (int i = 0; i < params.length; i++) {
                // A pair without '=' is kept with an empty value; empty segments are skipped.
                // A repeated key keeps its last value.
                if (params[i].isEmpty()) {
                    continue;
                }
                int eq = params[i].indexOf("=");
                String k = eq == -1 ? params[i] : params[i].substring(0, eq);
                String v = eq == -1 ? "" : params[i].substring(eq + 1);
                paramMap.put(k, v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramMap;
    }
}
