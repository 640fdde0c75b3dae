/*
 * Holds shared user settings through the settings constant. SettingsState has a private
 * constructor and one static instance, and its fields are static, so the whole process sees a
 * single set of values. enabled and level can be read back; sound, vibration, night mode,
 * auto-play and language have setters only. The defaults are enabled true, level and language 1,
 * and the four toggles false.
 */
package app.state2;

public interface StateHolder {
    final class SettingsState {
        /**
         * This is the only SettingsState that can be created. Any write through it changes the
         * static fields read by every caller.
         */
        static final SettingsState instance = new SettingsState();
        private static boolean vibrationEnabled;
        private static boolean soundEnabled;
        private static boolean nightMode;
        private static boolean autoPlay;
        private static boolean enabled = true;
        private static int level = 1;

        private static int language = 1;

        private SettingsState() {

        }

        public final void setLanguage(int language) {
            SettingsState.language = language;
        }

        public final int getLevel() {
            return level;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public final void setNightMode(boolean nightMode) {
            SettingsState.nightMode = nightMode;
        }

        /**
         * Any int is accepted, with no range check, and getLevel returns exactly what was last
         * stored.
         */
        public final void setLevel(int level) {
            SettingsState.level = level;
        }

        public final void setAutoPlay(boolean autoPlay) {
            SettingsState.autoPlay = autoPlay;
        }

        public final void setEnabled(boolean enabled) {
            SettingsState.enabled = enabled;
        }

        public final void setSoundEnabled(boolean soundEnabled) {
            SettingsState.soundEnabled = soundEnabled;
        }

        public final void setVibrationEnabled(boolean vibrationEnabled) {
            SettingsState.vibrationEnabled = vibrationEnabled;
        }
    }
    /**
     * This field is implicitly public static final, making StateHolder.settings the single access
     * point to the shared state.
     */
    SettingsState settings = SettingsState.instance;
}
