package app.support;

/**
 * The levels of the anchor home groups, top to bottom, and the H5 paths of the anchor apply and
 * certify pages (hidden text, so empty).
 */
public final class LevelGroupType {
    public static final int BANNER = 1;
    public static final int TODAY_HOT = 2;
    public static final int HOT_MATCH = 3;
    public static final int SPECIAL = 4;

    private LevelGroupType() {
    }

    public static String getApplyPath() {
        return "";
    }

    public static String getCertifyPath() {
        return "";
    }
}
