/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding, using a key given as Base64 text, and
 * returns the ciphertext as single-line Base64.
 */
package app.support;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    public static String encrypt(String data, String aesKey) {
        // Any failure, such as a key that does not decode to 16, 24 or 32 bytes, is printed and
        // leaves this empty string as the result.
        String encrypted = "";
        try {
            // 将 AES Key Base64 解码后生成密钥
            byte[] raw = Base64.decode(aesKey.getBytes("utf-8"), Base64.DEFAULT);
            SecretKeySpec secretKey = new SecretKeySpec(raw, "AES");

            // 使用 AES/ECB/PKCS5Padding 模式
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            // 加密并进行 Base64 编码
            byte[] encryptedBytes = cipher.doFinal(data.getBytes("utf-8"));
            encrypted = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);

            // 去除换行符
            encrypted = encrypted.replaceAll("\r", "").replaceAll("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }
}
