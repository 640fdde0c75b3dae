package crypto;

import util.HashUtils;

/** SHA-256 signatures of upload headers, as lower-case hex. */
public final class HashUtil {
    private static final HashUtil INSTANCE = new HashUtil();

    private HashUtil() {
    }

    public static HashUtil getInstance() {
        return INSTANCE;
    }

    public String hash(String text) {
        return HashUtils.hash(text);
    }
}
