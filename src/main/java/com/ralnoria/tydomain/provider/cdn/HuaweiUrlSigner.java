/*
 * Signs CDN URLs the same two ways as the Aliyun signer, chosen by signType "A" or "B" with "" for
 * any other, and upgrades http to https. Its "A" scheme uses the current epoch second as the
 * timestamp and a random nonce, so two signatures of one URL differ.
 */
package com.ralnoria.tydomain.provider.cdn;

import android.text.TextUtils;

import util.HashUtils;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.UUID;

public class HuaweiUrlSigner {

    private String signAuthKeyUrl(String url, String cdnToken, Map<String, String> headers, String value) {
        URI uri = URI.create(url);
        String path = uri.getPath();
        // The current second, not a time ahead, goes into auth_key.
        long expire = getTimestamp();
        // A UUID string with its dashes removed, 32 hex characters.
        String rand = randomNonce();
        String uid = "0";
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
        // Minute-precision timestamp in the default time zone, 12 digits.
        String timeStamp = df.format(System.currentTimeMillis());

        // Token, timestamp and path are concatenated with no separator before hashing.
        String key = cdnToken + timeStamp + path;
        String md5hash = HashUtils.md5(key);

        // Appended after the signed path; a fragment in the original URL is not carried over.
        String newQuery = uri.getQuery();

        StringBuffer resultBuffer = new StringBuffer();
        resultBuffer.append(uri.getScheme());
        resultBuffer.append("://");
        resultBuffer.append(uri.getHost());
        resultBuffer.append("/");
        resultBuffer.append(timeStamp);
        resultBuffer.append("/");
        resultBuffer.append(md5hash.toLowerCase());
        resultBuffer.append(uri.getPath());
        // Logged before the query is added.
        System.out.println("url:" + resultBuffer.toString());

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


    private String randomNonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }


    /**
     * An unrecognised signType returns "", which CdnSignManager treats as unsigned.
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
