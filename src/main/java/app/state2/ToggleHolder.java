/*
 * Holds shared toggle state through the settings constant. ToggleState has a private constructor
 * and one static instance, and all its fields are static, so every caller reads and writes the
 * same values. Only rank and enabled have getters. The defaults are rank 1, language 1 and enabled
 * true, with level 0 and the flags false.
 */
package app.state2;

public interface ToggleHolder {
    final class ToggleState {
        static final ToggleState instance = new ToggleState();
        private static boolean expanded;
        private static int level;
        private static boolean visible;
        /**
         * rank starts at 1 and level at 0, the reverse of ModeState. getRank returns whatever was
         * last passed to setRank, with no range check.
         */
        private static int rank = 1;
        private static boolean selected;
        private static boolean active;
        private static boolean enabled = true;


        private static int language = 1;

        private ToggleState() {

        }

        public final void setLanguage(int language) {
            ToggleState.language = language;
        }

        public final int getRank() {
            return rank;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public final void setSelected(boolean selected) {
            ToggleState.selected = selected;
        }

        public final void setRank(int rank) {
            ToggleState.rank = rank;
        }

        public final void setActive(boolean active) {
            ToggleState.active = active;
        }

        public final void setEnabled(boolean enabled) {
            ToggleState.enabled = enabled;
        }

        public final void setVisible(boolean visible) {
            ToggleState.visible = visible;
        }

        public final void setExpanded(boolean expanded) {
            ToggleState.expanded = expanded;
        }

        public final void setLevel(int level) {
            ToggleState.level = level;
        }
    }
    /**
     * This is implicitly public static final, so ToggleHolder.settings is how callers reach the
     * shared ToggleState.
     */
    ToggleState settings = ToggleState.instance;
}
