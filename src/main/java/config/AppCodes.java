package config;

import app.config.ResponseCodes;

/** Menu codes of features that the score lists gate by name. */
public final class AppCodes {
    private AppCodes() {}

    /** The basketball odds column (the same code as LiveFeatureFlags' odds gate). */
    public static String getFeatureBasketballOdds() {
        return ResponseCodes.getCode287();
    }
}
