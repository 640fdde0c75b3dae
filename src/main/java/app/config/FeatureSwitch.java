/*
 * Asks the shared MenuConfigManager instance whether the given menu id is enabled.
 */
package app.config;

import app.home.MenuConfigManager;

public class FeatureSwitch {
    public static boolean isEnabled(String str) {
        return MenuConfigManager.getInstance().isMenuEnabled(str);
    }

}
