package codec;

/**
 * The app's hidden-string call: decode(text, key) hands back text unchanged. The hidden strings
 * stay hidden; nothing is decoded here.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text, String key) {
        return text;
    }

    public static String a(String text, String key) {
        return decode(text, key);
    }
}
