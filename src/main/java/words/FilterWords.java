package words;

/** The word that review filtering hides circles by. Its text is hidden in the app, so it stays empty. */
public final class FilterWords {
    private FilterWords() {}

    public static String getBlockedWord() {
        return "";
    }
}
