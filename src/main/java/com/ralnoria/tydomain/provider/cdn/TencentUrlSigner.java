/*
 * Signs CDN URLs by one of two schemes chosen by signType. "B" puts an expiry one hour ahead and
 * an MD5 of token, expiry and path into the path and upgrades http to https. "A" appends a "sign"
 * query parameter built from the expiry, a random nonce, uid "0" and an MD5, leaving the scheme as
 * given. Any other type returns "".
 */
package com.ralnoria.tydomain.provider.cdn;

import android.text.TextUtils;

import util.HashUtils;

import java.net.URI;
import java.util.Map;
import java.util.UUID;

public class TencentUrlSigner {
    private String signTimestampUrl(String url, String cdnToken, Map<String, String> headers, String value) {
        URI uri = URI.create(url);
        String path = uri.getPath();
        // Unlike the other signers' type B, this path segment is epoch seconds one hour ahead, not
        // a formatted minute, giving a path like "/E/H/a.jpg" for expiry E and hash H.
        String timeStamp = String.valueOf(getExpireTime());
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
        // Printed before the query is appended.
        System.out.println("url:" + resultBuffer.toString());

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

    private String randomNonce() {
        return UUID.randomUUID().toString().replace("-", "");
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
            return signWithSignParam(url, cdnToken, headers, value);
        }
        return "";
    }

    /**
     * Public, so it can also be called directly without a signType.
     */
    public String signWithSignParam(String url, String cdnToken, Map<String, String> headers, String value) {
        URI uri = URI.create(url);
        String path = uri.getPath();
        String expire = String.valueOf(getExpireTime());
        String urL_rand = randomNonce();
        String uid = "0";
        // Hash input has the form "path-expiry-nonce-0-token".
        String md5hash = HashUtils.md5(path + "-" + expire + "-" + urL_rand + "-" + uid + "-" + cdnToken);
        String signValue = "sign=" + expire + "-" + urL_rand + "-" + uid + "-" + md5hash.toLowerCase();
        return url + (TextUtils.isEmpty(uri.getQuery()) ? "?" : "&") + signValue;
    }

}
