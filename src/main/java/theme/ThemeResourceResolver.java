package theme;

/**
 * Checks a resource id from attributes before the skinned views use it: an id without a package
 * part (0 or a bare number) gives 0, so the caller falls back to its default.
 */
public final class ThemeResourceResolver {
    private ThemeResourceResolver() {
    }

    public static int resolve(int resId) {
        return (resId >>> 24) == 0 ? 0 : resId;
    }

    public static int resolveColorRes(int resId) {
        return resolve(resId);
    }
}
