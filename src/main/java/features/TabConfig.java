/*
 * Fixed switches for the news tabs and the tab menu: each of the thirteen static methods returns
 * true, takes no input and reads no state, so every caller that branches on one of them always
 * takes its enabled path.
 */
package features;

/**
 * No remote switch is configured here, so every news tab and the tab menu is shown.
 */
public final class TabConfig {
    /**
     * Private so the class is used only through its static methods and is never instantiated.
     */
    private TabConfig() {
    }

    public static boolean isMenuEnabled() {
        return true;
    }

    public static boolean isVideoListEnabled() {
        return true;
    }

    public static boolean isHotListEnabled() {
        return true;
    }

    public static boolean isPremierLeagueEnabled() {
        return true;
    }

    public static boolean isSerieAEnabled() {
        return true;
    }

    public static boolean isBundesligaEnabled() {
        return true;
    }

    public static boolean isLigue1Enabled() {
        return true;
    }

    public static boolean isChineseLeagueEnabled() {
        return true;
    }

    public static boolean isLaLigaEnabled() {
        return true;
    }

    public static boolean isInternationalEnabled() {
        return true;
    }

    public static boolean isBasketballEnabled() {
        return true;
    }

    public static boolean isSpecialEnabled() {
        return true;
    }

    public static boolean isFeaturedEnabled() {
        return true;
    }
}
