/*
 * Decodes Base64 text with Android's Base64 in DEFAULT mode; the instance method only calls the
 * static one.
 */
package codec;

import android.util.Base64;

/** Base64 text to bytes. */
public class Base64Codec {
    public byte[] decode(String text) {
        return decodeBase64(text);
    }

    public static byte[] decodeBase64(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
