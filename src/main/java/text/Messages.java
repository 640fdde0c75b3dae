package text;

/** Texts of the capture viewer's content list. */
public final class Messages {
    public static final String clipLabel = "capture";
    public static final String copied = "Copied";
    public static final String dataLoaded = "Loaded";

    private Messages() {
    }
}
