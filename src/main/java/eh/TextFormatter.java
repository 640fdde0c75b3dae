package eh;

/**
 * Text of a server field for display: null reads as an empty string.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String format(String text) {
        return text == null ? "" : text;
    }
}
