package filter;

/** Whether lists show all content; no review filtering is switched on in this build. */
public final class ContentFilter {
    private ContentFilter() {}

    public static boolean isShowAll() {
        return true;
    }
}
