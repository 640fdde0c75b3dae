/*
 * Builds canonical sign strings from field maps and checks RSA signatures over them. verifySign
 * hashes the content with Md5Util. It then verifies a Base64 signature over that MD5 string's
 * UTF-8 bytes, using SHA1withRSA and a Base64 X.509 public key; any exception yields false.
 */
package com.fenlelia.vip.common.im;

import android.text.TextUtils;

import app.log.Logger;
import codec.Base64Codec;
import crypto.Md5Util;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Map;

public class RsaSignUtils {

    /**
     * Expects the key as Base64 of an X.509-encoded public key; a malformed key throws, and
     * verifySign turns that into false.
     */
    private static PublicKey loadPublicKey(String publicKey) throws Exception {
        byte[] certBytes = new Base64Codec().decode(publicKey);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(certBytes);
        return KeyFactory.getInstance("RSA").generatePublic(keySpec);
    }

    /**
     * Keys are sorted and empty keys skipped, e.g. {b=2, a=1, ""=x} gives "a=1&b=2"; a null value
     * is appended as "null".
     */
    public static String buildSignString(Map<String, String> signFields) {
        String[] keys = signFields.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // The separator goes only between written pairs, so a skipped first key leaves no
            // leading &.
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(key);
            sb.append("=");
            sb.append(signFields.get(key));
        }
        return sb.toString();
    }

    public static Boolean verifySign(String signContent, String sign, String publicKey) {
        if (TextUtils.isEmpty(signContent)) {
            return false;
        }
        // A missing sign or key is only logged, not rejected; the verification below then decides
        // the result.
        if (TextUtils.isEmpty(sign)) {
            Logger.infoTagged("RSAUtils", "被加签获得的sign不能为空");
        }
        if (TextUtils.isEmpty(publicKey)) {
            Logger.infoTagged("RSAUtils", "验签公钥不能为空");
        }
        try {
            // 1.被加签内容
            Logger.infoTagged("RSAUtils", "验签 1.被加签内容：" + signContent);

            // 2.被加签内容做MD5加密
            String md5 = Md5Util.md5(signContent);
            Logger.infoWithTag("RSAUtils", "验签 2.被加签内容做MD5加密：{}", md5);

            // 3.被加签获得的sign
            Logger.infoWithTag("RSAUtils", "验签 3.被加签获得的sign：{}", sign);

            PublicKey key = loadPublicKey(publicKey);
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            // The signature must cover the MD5 string, not the raw content.
            signature.update(md5.getBytes(StandardCharsets.UTF_8));
            boolean verifyResult = signature.verify(Base64Codec.decodeBase64(sign));
            // 4.验签结果
            Logger.infoTagged("RSAUtils", "验签 4.验签结果：" + verifyResult);
            return verifyResult;
        } catch (Exception e) {
            Logger.infoTagged("RSAUtils", "验签失败");
        }
        return false;
    }

}
