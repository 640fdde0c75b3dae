/*
 * Builds the signature values that SignInterceptor turns into headers. Parameters from a URL query
 * or a request body are flattened to a string: sorted key=value pairs for query and form data, raw
 * text for other bodies. signParams then appends a secret key and a timestamp, hashes the string
 * with MD5, and returns the hex digest with the timestamp and a random nonce.
 */
package app.http.sign;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import okio.Buffer;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.utils.Md5Util;

public class SignUtils {


    /**
     * 将参数转成字符串
     */
    public static String buildQueryString(Map<String, String> params, boolean encodeValue, boolean lowerCase) {
        // Entries are sorted by case-sensitive String.compareTo, empty keys are skipped and the
        // trailing '&' is cut, so {b=2, a=1} gives "a=1&b=2". Keys are lowercased only after
        // sorting, so the order follows the original case. Any exception, such as a null value
        // with encodeValue on, yields an empty string.
        try {
            List<Map.Entry<String, String>> integerlist = new ArrayList<>(params.entrySet());
            Collections.sort(integerlist, new Comparator<Map.Entry<String, String>>() {
                // 升序排序
                public int compare(Map.Entry<String, String> o1,
                                   Map.Entry<String, String> o2) {
                    return (o1.getKey()).toString().compareTo(o2.getKey());
                }
            });
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : integerlist) {
                if (TextUtils.isEmpty(entry.getKey())) continue;
                String key = entry.getKey();
                String value = entry.getValue();
                if (encodeValue) {
                    value = URLEncoder.encode(value, "utf-8");
                }
                sb.append((lowerCase ? key.toLowerCase() : key) + "=" + value).append("&");
            }
            String sortParams = sb.toString();
            if (!sortParams.isEmpty()) {
                sortParams = sortParams.substring(0, sortParams.length() - 1);
            }
            return sortParams;
        } catch (Exception e) {
            return "";
        }
    }

    public static Map<String, String> signUrlParams(String url) {
        // Values arrive already URL-decoded by parseQuery and are not re-encoded before hashing.
        Map<String, String> paramsMap = UrlParamParser.parseQuery(url);
        if (paramsMap == null) {
            paramsMap = new HashMap();
        }
        String params = buildQueryString(paramsMap, false, false);
        return signParams(params);
    }

    /**
     * @param body 参数实体类
     * @return 签名参数
     */
    public static Map<String, String> signBodyParams(RequestBody body) {
        // Form bodies sign their encoded names and values, sorted like a query, with a repeated
        // name keeping its last value. Any other body signs its raw UTF-8 text unsorted. A null
        // body or a failed write signs an empty string, so only the key and timestamp are hashed.
        String params = "";
        if (body != null) {
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                Map<String, String> paramsMap = new HashMap();
                if (formBody.size() > 0) {
                    for (int i = 0; i < formBody.size(); i++) {
                        paramsMap.put(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                }
                return signParams(buildQueryString(paramsMap, false, false));
            } else {
                try {
                    final Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    params = buffer.readUtf8();
                    buffer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return signParams(params);
    }

    private static Map<String, String> signParams(String params) {
        if (params == null) {
            params = "";
        }
        final String APP_SECRET = "YOUR_APP_SECRET";
        // The timestamp is the plugin clock plus 1000 ms; with params "a=1" and clock 5000, t is
        // 6000 and the hashed string is "a=1&key=<secret>&t=6000".
        String timestamp = String.valueOf(RxHttpPlugins.currentTimeMillis() + 1000L);
        String secret = "key=" + APP_SECRET + "&t=" + timestamp;
        if (!TextUtils.isEmpty(params)) {
            params = params + "&" + secret;
        } else {
            params = secret;
        }
        String sign = Md5Util.toHex(Md5Util.md5(params));
        // r is a random UUID with its dashes removed (32 hex characters) and is not hashed.
        String rdN = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> signMap = new HashMap();
        signMap.put("sign", sign);
        signMap.put("t", timestamp);
        signMap.put("r", rdN);
        return signMap;
    }
}
