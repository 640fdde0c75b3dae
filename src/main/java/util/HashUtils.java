/*
 * md5 and hash run the named JDK digest over the text's UTF-8 bytes and return lowercase hex.
 * hashCode folds one value into an accumulator, seeded with 17 when none is given.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex digests of strings (MD5, SHA-256) and the 31-based hash-code combining of cache keys.
 */
public final class HashUtils {
    private static final int HASH_ACCUMULATOR = 17;

    private HashUtils() {
    }

    public static String md5(String text) {
        return digest("MD5", text);
    }

    public static String hash(String text) {
        return digest("SHA-256", text);
    }

    public static int hashCode(int value) {
        return hashCode(value, HASH_ACCUMULATOR);
    }

    public static int hashCode(int value, int accumulator) {
        // For example, hashCode(5) = 17*31+5 = 532, and chaining passes each result back as the
        // next accumulator. Overflow wraps silently.
        return accumulator * 31 + value;
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            // Masking with 0xff keeps negative bytes in 00–ff, so each byte gives exactly two
            // characters: 32 for MD5 and 64 for SHA-256.
            for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
