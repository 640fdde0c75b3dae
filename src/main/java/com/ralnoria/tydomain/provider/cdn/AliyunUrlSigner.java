/*
 * Builds a signed CDN URL from an original URL and a token, choosing the scheme by signType. "A"
 * appends an auth_key query parameter carrying an expiry, a nonce, a uid and an MD5 over them, and
 * "B" inserts a minute timestamp and an MD5 into the path. Both upgrade http to https, and any
 * other type returns an empty string.
 */
package com.ralnoria.tydomain.provider.cdn;

import android.text.TextUtils;

import util.HashUtils;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Map;

public class AliyunUrlSigner {

    private String signAuthKeyUrl(String url, String cdnToken, Map<String, String> headers, String value) {
        URI uri = URI.create(url);
        String path = uri.getPath();
        long expire = getExpireTime();
        String rand = getFixedNonce();
        String uid = "0";
        // Joins path, expiry, nonce, uid and token with dashes before hashing, e.g. path "/a.jpg",
        // expiry E and token "k" hash the string "/a.jpg-E-0-0-k".
        String md5hash = HashUtils.md5(path + "-" + String.valueOf(expire) + "-" + rand + "-" + uid + "-" + cdnToken);
        String authKey = String.valueOf(expire) + "-" + rand + "-" + uid + "-" + md5hash.toLowerCase();
        String param = "auth_key=" + authKey;
        String signHttpUrl = url + (TextUtils.isEmpty(uri.getQuery()) ? "?" : "&") + param;
        if (!"https".equalsIgnoreCase(uri.getScheme())) {
            signHttpUrl = signHttpUrl.replaceFirst("http://", "https://");
        }
        return signHttpUrl;
    }

    private String signTimestampUrl(String url, String cdnToken, Map<String, String> headers, String value) {
        URI uri = URI.create(url);
        String path = uri.getPath();

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
        // Formats the current time to the minute in the device's default time zone, giving 12
        // digits.
        String timeStamp = df.format(System.currentTimeMillis());

        // Token, timestamp and path are concatenated with no separator before hashing.
        String key = cdnToken + timeStamp + path;
        String md5hash = HashUtils.md5(key);

        StringBuffer resultBuffer = new StringBuffer();
        resultBuffer.append(uri.getScheme());
        resultBuffer.append("://");
        resultBuffer.append(uri.getHost());
        resultBuffer.append("/");
        resultBuffer.append(timeStamp);
        resultBuffer.append("/");
        resultBuffer.append(md5hash.toLowerCase());
        resultBuffer.append(uri.getPath());
        // Printed before the query is appended, so the log line shows the URL without it.
        System.out.println("url:" + resultBuffer.toString());

        // The query is copied after the signed path; a fragment in the original URL is not carried
        // over.
        String newQuery = uri.getQuery();
        if (!TextUtils.isEmpty(newQuery)) {
            resultBuffer.append("?");
            resultBuffer.append(newQuery);
        }
        String signHttpUrl = resultBuffer.toString();
        if (!"https".equalsIgnoreCase(uri.getScheme())) {
            signHttpUrl = signHttpUrl.replaceFirst("http://", "https://");
        }
        return signHttpUrl;
    }

    private String getFixedNonce() {
        return "0";
    }

    private long getExpireTime() {
        // 1 小时有效期
        return System.currentTimeMillis() / 1000 + 60 * 60;
    }

    /**
     * signType is compared ignoring case.
     */
    public String signUrl(String url, String cdnToken, Map<String, String> headers, String value, String signType) {
        if ("B".equalsIgnoreCase(signType)) {
            return signTimestampUrl(url, cdnToken, headers, value);
        } else if ("A".equalsIgnoreCase(signType)) {
            return signAuthKeyUrl(url, cdnToken, headers, value);
        }
        return "";
    }
}
