package config;

import app.common.SkinManager;

/**
 * The skin state as the screens ask it: night mode from the skin setting, and whether a special
 * (event) skin is on.
 */
public class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        return app.config3.SkinManager.getInstance().isNightMode();
    }

    public boolean hasSpecialSkin() {
        return SkinManager.getInstance().hasSpecialSkin();
    }
}
