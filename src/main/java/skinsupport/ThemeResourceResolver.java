package skinsupport;

/**
 * Maps a resource id to the current skin's variant of it. The app ships one skin, so every id
 * maps to itself.
 */
public final class ThemeResourceResolver {
    private ThemeResourceResolver() {}

    public static int resolveColorRes(int resId) {
        return resId;
    }
}
