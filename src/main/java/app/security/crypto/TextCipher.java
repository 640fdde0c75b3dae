/*
 * Contract for a versioned cipher that works on both strings and raw byte arrays.
 */
package app.security.crypto;

public interface TextCipher {

    /**
     * 获取算法版本号。
     * @return 版本号信息
     */
    String getVersion();

    //加解密操作
    String encrypt(String raw);
    byte[] encryptBytes(byte[] data);
    String decrypt(String enc);
}
