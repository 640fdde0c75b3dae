/*
 * Reads a stored on/off flag for each news category from MMKV, where a flag that was never stored
 * counts as on.
 */
package app.settings;

import app.util.MmkvUtils;

/**
 * Whether the news feed shows each category: a stored flag per category, on until it is turned off.
 */
public final class NewsCategorySettings {
    /**
     * Key prefix: with it, isSerieAEnabled reads the key "NEWS_CATEGORY_serie_a". Any writer must
     * use that exact spelling, or the flag stays at its default.
     */
    private static final String PREFIX = "NEWS_CATEGORY_";

    private NewsCategorySettings() {
    }

    private static boolean isEnabled(String category) {
        // A default of true means a category shows until it is turned off; only a stored false
        // hides it.
        return MmkvUtils.getBoolOrDefault(PREFIX + category, true);
    }

    public static boolean isPremierLeagueEnabled() {
        return isEnabled("premier_league");
    }

    public static boolean isSerieAEnabled() {
        return isEnabled("serie_a");
    }

    public static boolean isBundesligaEnabled() {
        return isEnabled("bundesliga");
    }

    public static boolean isLigue1Enabled() {
        return isEnabled("ligue_1");
    }

    public static boolean isDomesticEnabled() {
        return isEnabled("domestic");
    }

    public static boolean isLaLigaEnabled() {
        return isEnabled("la_liga");
    }

    public static boolean isInternationalEnabled() {
        return isEnabled("international");
    }

    public static boolean isBasketballEnabled() {
        return isEnabled("basketball");
    }

    public static boolean isInsiderEnabled() {
        return isEnabled("insider");
    }

    public static boolean isFeaturedEnabled() {
        return isEnabled("featured");
    }
}
