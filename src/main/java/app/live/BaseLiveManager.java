package app.live;

import java.util.Locale;

/**
 * The request-signing step QuerySigner calls: a signature is the upper-case form of the hex digest
 * of the sorted query and app key.
 */
public class BaseLiveManager {
    public static String sign(String digest) {
        return digest.toUpperCase(Locale.ROOT);
    }
}
