/*
 * Routes a URL to the Aliyun, Tencent or Huawei signer by the cdn name, "aliyun", "tencent" or
 * "hw" in any case, passing the token and signType through.
 */
package com.ralnoria.tydomain.provider.cdn;

import util.AppLog;

import java.util.Map;

public class CdnUrlSigner {
    public static String signByCdn(String url, Map<String, String> headers, String value, String cdn, String token, String signType) {
        AppLog.log("url=" + url + ", cdn=" + cdn + ", signType=" + signType);

        if ("aliyun".equalsIgnoreCase(cdn)) {
            return new AliyunUrlSigner().signUrl(url, token, headers, value, signType);
        } else if ("tencent".equalsIgnoreCase(cdn)) {
            return new TencentUrlSigner().signUrl(url, token, headers, value, signType);
        } else if ("hw".equalsIgnoreCase(cdn)) {
            return new HuaweiUrlSigner().signUrl(url, token, headers, value, signType);
        }

        // Any other CDN name yields null, which CdnSignManager.signUrl treats as no signature.
        return null;
    }
}
