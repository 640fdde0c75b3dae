/*
 * Applies one chosen language position to the settings of four sports. For each sport it stores
 * the position under that sport's own MMKV key and posts a LanguageEvent on that sport's
 * LiveEventBus channel. Each event carries the key and a numeric tag (1, 2, 3 or 5).
 */
package app.format;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.event.LanguageEvent;
import app.state2.AppSettings;
import app.state2.ModeHolder;
import app.state2.StateHolder;
import app.state2.ToggleHolder;
import app.util.MmkvUtils;

public class LanguageSettingHelper {

    /**
     * Every sport follows the same order: update the in-memory settings, write the MMKV key, then
     * post. Because of this order, the stored value is already written when a listener reacts to
     * the event.
     */
    public static void setLanguage(int position) {

        AppSettings.settings.setLanguage(position);
        MmkvUtils.putInt("f_language", position);
        LiveEventBus.get("key_setting_event_football").post(new LanguageEvent("f_language", 1));

        ModeHolder.settings.setLanguage(position);
        MmkvUtils.putInt("b_language_basket", position);
        LiveEventBus.get("key_setting_event_basketball").post(new LanguageEvent("b_language_basket", 2));

        StateHolder.settings.setLanguage(position);
        MmkvUtils.putInt("base_t_language_Base", position);
        LiveEventBus.get("key_setting_event_baseball").post(new LanguageEvent("base_t_language_Base", 3));

        ToggleHolder.settings.setLanguage(position);
        MmkvUtils.putInt("t_language_tenis", position);
        LiveEventBus.get("key_setting_event_tennisball").post(new LanguageEvent("t_language_tenis", 5));
    }
}
