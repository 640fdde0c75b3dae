/*
 * Returns the lower-case hex MD5 digest of a string, or "" on any failure, including a null input.
 */
package app.util;

import java.security.MessageDigest;

public class Md5Utils {
    public static String md5(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so text outside ASCII hashes by that
            // encoding.
            byte[] bytes = digest.digest(string.getBytes());
            StringBuffer hexString = new StringBuffer();
            for (byte b : bytes) {
                // Masking turns the signed byte into 0–255, so -1 becomes 255 and prints as "ff".
                int value = b & 0xFF;
                String hex = Integer.toHexString(value);
                // Padding keeps every byte at two digits: 10 prints "a" and becomes "0a", so the
                // result is always 32 characters.
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
