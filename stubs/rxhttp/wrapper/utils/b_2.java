// Stand-in for an RxHttp utils class (minified b_2) as the sign code uses it: b() digests a string
// with MD5, c() writes bytes as lower-case hex.
package rxhttp.wrapper.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class b_2 {
    public static byte[] b(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String c(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte x : bytes) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }
}
